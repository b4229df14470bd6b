/*
 * Renders selectable school-level chips in the shared single-text layout. The adapter can also
 * count how many of its beans are currently selected.
 */
package xix.exact.pigeon.ui.adapter.rank;

import androidx.annotation.Nullable;

import butterknife.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xix.exact.pigeon.bean.SchoolLevelBean;

public class SchoolRankAdapter extends BaseQuickAdapter<SchoolLevelBean, BaseViewHolder> {

    public SchoolRankAdapter(@Nullable List<SchoolLevelBean> data) {
        super(2131493239, data);
    }

    /**
     * Walks the adapter's current data and counts beans whose isSelect is true. An empty list
     * returns 0, and the count is recomputed on every call.
     */
    public int getSelectedCount() {
        int count = 0;
        List<SchoolLevelBean> temp = getData();
        for (SchoolLevelBean i : temp) {
            if (i.isSelect()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void convert(BaseViewHolder holder, SchoolLevelBean item) {
        // Selection sets the text color and background drawable together. All three calls run on
        // each bind, so recycled chips never keep stale styling.
        holder.setText(R.id.text, item.getName())
                .setTextColor(R.id.text, item.isSelect() ? getContext().getResources().getColor(com.mobile.auth.R.color.colorPrimary) : getContext().getResources().getColor(2131099727))
                .setBackgroundResource(R.id.text, item.isSelect() ? 2131231386 : 2131231385);
    }
}
