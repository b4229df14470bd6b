/*
 * Lists NatureListBean options as selectable chips and lets callers count how many are selected.
 * The select flag on each bean is the only selection state, read both when binding and when
 * counting.
 */
package xix.exact.pigeon.ui.adapter.college;

import androidx.annotation.Nullable;

import butterknife.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xix.exact.pigeon.bean.NatureListBean;

public class CollegeNatureAdapter extends BaseQuickAdapter<NatureListBean, BaseViewHolder> {

    public CollegeNatureAdapter(@Nullable List<NatureListBean> data) {
        super(2131493239, data);
    }

    /**
     * Walks the whole current data list on each call, so an empty list gives 0 and three items
     * with two selected give 2.
     */
    public int getSelectedCount() {
        int count = 0;
        for (NatureListBean item : getData()) {
            if (item.isSelect()) ++count;
        }
        return count;
    }

    @Override
    public void convert(BaseViewHolder holder, NatureListBean item) {
        holder.setText(R.id.text, item.getName())
                .setTextColor(R.id.text, item.isSelect() ? getContext().getResources().getColor(com.mobile.auth.R.color.colorPrimary) : getContext().getResources().getColor(2131099727))
                .setBackgroundResource(R.id.text, item.isSelect() ? 2131231386 : 2131231385);
    }
}
