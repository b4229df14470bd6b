/*
 * Fills one row of the school comparison table for each list bean. It turns numeric flags into
 * Chinese yes/no and private/public labels, and registers llOperate so taps on it raise
 * child-click callbacks with the row position.
 */
package xix.exact.pigeon.ui.adapter.comparison;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.ComparisonDetailsBean;

public class ComparisonDetailsAdapter extends BaseQuickAdapter<ComparisonDetailsBean.ListBean, BaseViewHolder> {
    public ComparisonDetailsAdapter(@Nullable List<ComparisonDetailsBean.ListBean> data) {
        super(R.layout.comparison_item, data);
        // Only views registered here raise child-click events; the rest of the row only triggers
        // the ordinary item click.
        addChildClickViewIds(new int[]{R.id.llOperate});
    }

    @Override
    public void convert(BaseViewHolder holder, ComparisonDetailsBean.ListBean item) {
        holder.setText(R.id.tvSchool, item.getSchool_name())
                .setText(R.id.tvScore, item.getMin_score())
                .setText(R.id.tvCount, item.getPlan_number())
                .setText(R.id.tvEducation, item.getEducation_type())
                .setText(R.id.tv985, item.getIs_985() == 1 ? "是" : "否")
                .setText(R.id.tv211, item.getIs_211() == 1 ? "是" : "否")
                .setText(R.id.tvDoubleTop, item.getIs_double_top() == 1 ? "是" : "否")
                .setText(R.id.tvNature, item.getSchool_nature() == 1 ? "私立" : "公立")
                .setText(R.id.tvType, item.getSchool_type())
                .setText(R.id.tvRank, item.getRank())
        ;
    }
}
