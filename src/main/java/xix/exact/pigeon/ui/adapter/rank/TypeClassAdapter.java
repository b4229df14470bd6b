/*
 * Renders selectable school-type chips in the shared single-text layout. The adapter can also
 * count how many of its beans are selected.
 */
package xix.exact.pigeon.ui.adapter.rank;

import androidx.annotation.Nullable;

import butterknife.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xix.exact.pigeon.bean.SchoolTypeListBean;

public class TypeClassAdapter extends BaseQuickAdapter<SchoolTypeListBean, BaseViewHolder> {
    public TypeClassAdapter(@Nullable List<SchoolTypeListBean> data) {
        super(2131493239, data);
    }

    /**
     * Counts beans in the current data whose isSelect is true by walking the whole list on each
     * call. An empty list gives 0, and a list with two selected beans out of five gives 2.
     */
    public int getSelectedCount() {
        int count = 0;
        List<SchoolTypeListBean> temp = getData();
        for (SchoolTypeListBean i : temp) {
            if (i.isSelect()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void convert(BaseViewHolder holder, SchoolTypeListBean item) {
        // The selection flag drives both text color and background drawable. All three values are
        // written on every bind, so recycled chips always match their own bean's state.
        holder.setText(R.id.text, item.getName())
                .setTextColor(R.id.text, item.isSelect() ? getContext().getResources().getColor(com.mobile.auth.R.color.colorPrimary) : getContext().getResources().getColor(2131099727))
                .setBackgroundResource(R.id.text, item.isSelect() ? 2131231386 : 2131231385);
    }
}
