/*
 * Binds each major of one school into a swipeable row showing its name, plan count, subject
 * demand, tuition, years and an optional forecast rate, and nests a VolunteerScoreAdapter for its
 * score history by year. The years and the editable and showForecastPercent flags come in through
 * the constructor and apply to every row. The checked look is read from each bean's majorCheck.
 * VolunteerDetailsAdapter builds one per school card and listens for the registered child clicks.
 */
package xix.exact.pigeon.ui.adapter.volunteer;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.VolunteerSchoolBean;
import xix.exact.pigeon.widget.EasySwipeMenuLayout;

public class VolunteerMajorAdapter extends BaseQuickAdapter<VolunteerSchoolBean.ListBean.EnrollmentsBean, BaseViewHolder>
        implements LoadMoreModule {

    /**
     * When true, tv_menu_all and ll_container are hidden and right swipe is allowed; when false,
     * they are shown and swipe is off.
     */
    public boolean editable;
    public boolean showForecastPercent;
    public String enrollmentYear;
    public String scoreYear;

    public VolunteerMajorAdapter(@Nullable List<VolunteerSchoolBean.ListBean.EnrollmentsBean> data, String enrollmentYear, String scoreYear, boolean editable, boolean showForecastPercent) {
        super(R.layout.item_volunteer_major, data);
        this.enrollmentYear=enrollmentYear;
        this.editable=editable;
        this.scoreYear=scoreYear;
        this.showForecastPercent=showForecastPercent;

        // Clicks on these ids reach whoever sets an OnItemChildClickListener on this adapter.
        addChildClickViewIds(R.id.tv_menu_all, R.id.tv_menu_delete, R.id.ll_content);
    }

    @Override
    public void convert(BaseViewHolder holder, VolunteerSchoolBean.ListBean.EnrollmentsBean bean) {
        // tv_specific is hidden when major equals major_name, so getMajor must be non-null. A
        // tuition of "-" is shown as is, while "5000" becomes "5000元/年". The rate is hidden when
        // the forecast is empty, "0" or "-", or when showing it is turned off.
        holder.setText(R.id.tv_major_name, bean.getMajor_name())
                .setText(R.id.tv_tents, bean.getPlan_num())
                .setText(R.id.tv_kmyq, bean.getSubject_demand())
                .setText(R.id.tv_nf, enrollmentYear)
                .setText(R.id.tv_specific, bean.getMajor())
                .setGone(R.id.tv_specific,bean.getMajor().equals(bean.getMajor_name()))
                .setText(R.id.tv_xf, "-".equals(bean.getTuition()) ? bean.getTuition() : bean.getTuition() + "元/年")
                .setGone(R.id.tv_menu_all, editable)
                .setText(R.id.tv_measure, scoreYear)
                .setGone(R.id.tv_luqulv, TextUtils.isEmpty(bean.getForecast_percent())
                         ||"0".equals(bean.getForecast_percent())
                         ||"-".equals(bean.getForecast_percent())
                          ||!showForecastPercent)
                .setText(R.id.tv_luqulv, "录取率" + bean.getForecast_percent() + "%")
                .setGone(R.id.ll_container, editable)
                .setImageResource(R.id.iv_check_select, bean.isMajorCheck() ? R.drawable.rectangle_roundcorner_orange_bg : R.drawable.rectangle_stroke_grey_roundcorner_bg)
                .setText(R.id.tv_add_txt, bean.isMajorCheck() ? "已加入志愿" : "加入志愿表");
        // The divider is hidden only on the first row.
        holder.setGone(R.id.v_line, holder.getAbsoluteAdapterPosition() == 0);

        EasySwipeMenuLayout ccmsmlSwipe = holder.getView(R.id.ccmsml_swipe);
        ccmsmlSwipe.setCanRightSwipe(editable);
        ccmsmlSwipe.close();

        // Rows without score history hide ll_score; other rows get a new score adapter on each
        // bind.
        if (bean.getScoreList() == null ||bean.getScoreList().isEmpty()){
            holder.setGone(R.id.ll_score,true);
        }else {
            holder.setGone(R.id.ll_score,false);
            VolunteerScoreAdapter scoreAdapter = new VolunteerScoreAdapter(bean.getScoreList());
            RecyclerView rvScore = holder.getView(R.id.rv_score);
            rvScore.setLayoutManager(new LinearLayoutManager(getContext()));
            rvScore.setAdapter(scoreAdapter);
        }
        // Checked majors get the blue outline and the others get white.
        holder.getView(R.id.ll_container).setBackgroundResource(bean.isMajorCheck() ? R.drawable.stroke_roundcorner_blue_bg : R.drawable.stroke_roundcorner_white_bg);
    }
}
