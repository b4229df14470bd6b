package xix.exact.pigeon.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.AnalyseBean;

/**
 * Lists suggestion items as title and description rows, with a divider line under each row except
 * the final one.
 */
public class AnalyseInstructionsAdapter extends BaseQuickAdapter<AnalyseBean.SuggestItem, BaseViewHolder> {

    public AnalyseInstructionsAdapter(@Nullable List<AnalyseBean.SuggestItem> data) {
        super(R.layout.item_analyse_instructions, data);
    }

    /**
     * The divider is hidden only when the bound position equals size minus one, so with three
     * items only position 2 hides it.
     */
    @Override
    public void convert(BaseViewHolder helper, AnalyseBean.SuggestItem item) {
        helper.setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_content,item.getDescription())
                .setGone(R.id.view_line,helper.getAdapterPosition()==getData().size()-1);
    }
}
