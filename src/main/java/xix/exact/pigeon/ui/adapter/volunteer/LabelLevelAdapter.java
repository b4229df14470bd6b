/*
 * Renders each school level as a selectable label chip, with its name, a background chosen by
 * isSelect(), and the primary colour for selected text or a fixed colour otherwise. Selection
 * lives in the beans, so flipping isSelect() and rebinding the row is what changes its look.
 */
package xix.exact.pigeon.ui.adapter.volunteer;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mobile.auth.R;

import java.util.List;

import xix.exact.pigeon.bean.SchoolLevelBean;

public class LabelLevelAdapter extends BaseQuickAdapter<SchoolLevelBean, BaseViewHolder> {

    public LabelLevelAdapter(@Nullable List<SchoolLevelBean> data) {
        super(2131493090, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SchoolLevelBean item) {
        helper.setText(2131297418, item.getName())
                .setBackgroundResource(2131297418, item.isSelect() ?
                        2131231101 : 2131231100)
                .setTextColor(2131297418, item.isSelect() ?
                        getContext().getResources().getColor(R.color.colorPrimary) : getContext().getResources().getColor(2131099728));
    }
}
