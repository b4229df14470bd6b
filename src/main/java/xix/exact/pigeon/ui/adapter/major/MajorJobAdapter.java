/*
 * Lists employment industries for a major. Each row shows the industry's share both as a
 * percentage label and as a progress bar.
 */
package xix.exact.pigeon.ui.adapter.major;

import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xix.exact.pigeon.bean.MajorDetailsBean;

public class MajorJobAdapter extends BaseQuickAdapter<MajorDetailsBean.IndustryBean, BaseViewHolder> {
    public MajorJobAdapter(@Nullable List<MajorDetailsBean.IndustryBean> data) {
        super(2131493134, data);
    }

    @Override
    public void convert(BaseViewHolder holder, MajorDetailsBean.IndustryBean item) {
        holder.setText(2131297384, item.getEmployment_industry())
                .setText(2131297367, item.getEmployment_industry_proportion() + "%");
        ProgressBar progressBar = holder.getView(2131297033);
        // The same integer feeds the label and the bar, so 35 shows "35%" and a bar progress of
        // 35. ProgressBar clamps values outside its configured range.
        progressBar.setProgress(item.getEmployment_industry_proportion());
    }
}
