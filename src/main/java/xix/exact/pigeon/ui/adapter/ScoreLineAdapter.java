/*
 * Types a list adapter on score-line data items; convert sets nothing on the row, and the
 * constructor passes a zero layout and no data list to the base adapter.
 */
package xix.exact.pigeon.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import xix.exact.pigeon.bean.ScoreLineBean;

public class ScoreLineAdapter extends BaseQuickAdapter<ScoreLineBean.DataBean, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper, ScoreLineBean.DataBean item) {

    }

    protected ScoreLineAdapter() {
        super(0, null);
    }
}
