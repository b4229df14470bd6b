/*
 * Renders selectable degree-level chips in the shared single-text layout, with the look chosen by
 * each bean's selection flag.
 */
package xix.exact.pigeon.ui.adapter.rank;

import androidx.annotation.Nullable;

import butterknife.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xix.exact.pigeon.bean.RankSchool;

public class EducationRankAdapter extends BaseQuickAdapter<RankSchool.DegreeLevelBean, BaseViewHolder> {

    public EducationRankAdapter(@Nullable List<RankSchool.DegreeLevelBean> data) {
        super(2131493239, data);
    }

    @Override
    public void convert(BaseViewHolder holder, RankSchool.DegreeLevelBean item) {
        // Selected chips use the primary color and the first drawable; unselected ones use the
        // other pair. Each bind writes all three, so recycled chips reset.
        holder.setText(R.id.text, item.getName())
                .setTextColor(R.id.text, item.isSelect() ? getContext().getResources().getColor(com.mobile.auth.R.color.colorPrimary) : getContext().getResources().getColor(2131099727))
                .setBackgroundResource(R.id.text, item.isSelect() ? 2131231386 : 2131231385);
    }
}
