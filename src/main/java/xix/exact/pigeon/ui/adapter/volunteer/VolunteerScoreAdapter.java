/*
 * Binds each score-history entry of a major into a row of three text views, showing the year, the
 * minimum score and the minimum rank exactly as given.
 */
package xix.exact.pigeon.ui.adapter.volunteer;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.VolunteerSchoolBean;

public class VolunteerScoreAdapter extends BaseQuickAdapter<VolunteerSchoolBean.ListBean.EnrollmentsBean.ScoreList, BaseViewHolder> implements LoadMoreModule {

    public VolunteerScoreAdapter(@Nullable List<VolunteerSchoolBean.ListBean.EnrollmentsBean.ScoreList> data) {
        super(R.layout.item_volunteer_score, data);
    }

    @Override
    public void convert(BaseViewHolder holder, VolunteerSchoolBean.ListBean.EnrollmentsBean.ScoreList bean) {
        holder.setText(R.id.tv_nds, bean.getYear())
                .setText(R.id.tv_tfzs, bean.getScore_min())
                .setText(R.id.tv_min_rank, bean.getScore_min_rank());

    }
}
