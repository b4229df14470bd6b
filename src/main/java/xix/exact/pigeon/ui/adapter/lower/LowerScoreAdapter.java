/*
 * Fills a load-more capable list of yearly score rows, one row per bean. Each bind writes five
 * text fields from the bean and stripes the row background by its position.
 */
package xix.exact.pigeon.ui.adapter.lower;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import xix.exact.pigeon.bean.LowerDetailsBean;

public class LowerScoreAdapter extends BaseQuickAdapter<LowerDetailsBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    public LowerScoreAdapter(@Nullable List<LowerDetailsBean.ListBean> data) {
        super(2131493123, data);
    }

    @Override
    public void convert(BaseViewHolder holder, LowerDetailsBean.ListBean item) {
        // Odd adapter positions take the first color and even ones the second, so rows alternate.
        // Position 3 gives 3 % 2 == 1 and the first color; position 4 gives the second. A position
        // of -1 gives -1 in Java, so it also takes the second.
        holder.setText(2131297578,item.getYear())
                .setText(2131297352,item.getBatch())
                .setText(2131297541,item.getSubject_type())
                .setText(2131297513,item.getScore_plan())
                .setText(2131297511,item.getScore_min())
                .setBackgroundColor(2131296731,holder.getAdapterPosition()%2 == 1? getContext().getResources().getColor(2131099811) : getContext().getResources().getColor(2131099826));
    }
}
