/*
 * Shows the enrollment entries of one school, one row per major with its name, description,
 * subject requirement and tuition. CollegeSchoolAdapter creates one for each school row it binds,
 * and this adapter implements LoadMoreModule.
 */
package xix.exact.pigeon.ui.adapter.college;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import xix.exact.pigeon.bean.CollegeSchoolBean;

public class CollegeMajorAdapter extends BaseQuickAdapter<CollegeSchoolBean.ListBean.EnrollmentsBean, BaseViewHolder> implements LoadMoreModule {

    public CollegeMajorAdapter(@Nullable List<CollegeSchoolBean.ListBean.EnrollmentsBean> data) {
        super(2131492988, data);
    }

    @Override
    public void convert(BaseViewHolder holder, CollegeSchoolBean.ListBean.EnrollmentsBean item) {

        // The tuition view is set twice, and the last call decides what shows: "-" is shown as is,
        // while for example "5000" becomes "5000元/年".
        holder.setText(2131297428, item.getMajor())
                .setText(2131297550, item.getTuition())
                .setText(2131297432, item.getMajor_description())
                .setText(2131297539, item.getSubject_demand())
                .setText(2131297550, "-".equals(item.getTuition()) ? item.getTuition() : item.getTuition() + "元/年");
    }
}
