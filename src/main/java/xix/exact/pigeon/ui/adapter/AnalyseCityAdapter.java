/*
 * Binds each city in an analysis distribution to a ranked row showing its name, count, 1-based
 * index and a progress bar. The bar's scale comes from maxCount, which the caller sets through
 * setMaxCount before the rows bind.
 */
package xix.exact.pigeon.ui.adapter;

import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.AnalyseBean;

public class AnalyseCityAdapter extends BaseQuickAdapter<AnalyseBean.DistributionBean.CitiesBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Upper bound of every row's progress bar; it stays 0 until setMaxCount runs.
     */
    public int maxCount;

    public AnalyseCityAdapter(@Nullable List<AnalyseBean.DistributionBean.CitiesBean> data) {
        super(R.layout.item_analyse_city, data);
    }

    public void setMaxCount(int maxCount){
        this.maxCount=maxCount;
    }

    @Override
    public void convert(BaseViewHolder helper, AnalyseBean.DistributionBean.CitiesBean item) {
        helper.setText(R.id.tv_city,item.getName())
                .setText(R.id.tv_count,""+item.getCount())
                .setText(R.id.tv_index,""+(helper.getAdapterPosition()+1));
        ProgressBar progress=helper.getView(R.id.progress);
        // The max is set before the progress so the progress value is not held to a stale max;
        // with max 200 and count 50 the bar fills a quarter.
        progress.setMax(maxCount);
        progress.setProgress(item.getCount());
    }
}
