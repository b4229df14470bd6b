package xix.exact.pigeon.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.SchoolDetailBean;

/**
 * Displays enrollment plan rows with the major name, tuition, requirements and plan count, and
 * shades every other row.
 */
public class DetailsPlanAdapter extends BaseQuickAdapter<SchoolDetailBean.EnrollPlanList, BaseViewHolder> {

    public DetailsPlanAdapter(@Nullable List<SchoolDetailBean.EnrollPlanList> data) {
        super(R.layout.item_details_plan, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SchoolDetailBean.EnrollPlanList item) {
        helper.setText(R.id.tv_profession,item.getMajor_name())
                .setText(R.id.tv_tuition_fee,item.getTuition())
                .setText(R.id.tv_request,item.getMajor_demand())
                .setText(R.id.tv_enroll_num,item.getPlan_num());
        // Even adapter positions stay white and odd ones take the table row color. The color is
        // reset on every bind, so a recycled view never keeps the shade of its previous position.
        helper.setBackgroundColor(R.id.ll_root,(helper.getAdapterPosition()%2==0)? getContext().getResources().getColor(R.color.white): getContext().getResources().getColor(R.color.color_table_row));
    }
}
