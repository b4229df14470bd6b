/*
 * Binds each SubjectBean into a major list row showing the major name, a salary line that is
 * hidden when the salary is 0, and a collect icon whose selected state follows isSelect.
 */
package xix.exact.pigeon.ui.adapter.volunteer;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.SubjectBean;

public class VolunteerMajorListAdapter extends BaseQuickAdapter<SubjectBean, BaseViewHolder> implements LoadMoreModule {

    public VolunteerMajorListAdapter(@Nullable List<SubjectBean> data) {
        super(R.layout.item_volunteer_major_list, data);
    }

    @Override
    public void convert(BaseViewHolder holder, SubjectBean bean) {
        // For a salary of 8000, tv_money shows "¥8000".
        holder.setText(R.id.tv_major_title, bean.getMajor_name())
                .setText(R.id.tv_money, bean.getLevel_code())
                .setGone(R.id.tv_money, bean.getSalary() == 0)
                .setText(R.id.tv_money, "¥"+bean.getSalary());
        holder.getView(R.id.iv_collect).setSelected(bean.isSelect());
    }
}
