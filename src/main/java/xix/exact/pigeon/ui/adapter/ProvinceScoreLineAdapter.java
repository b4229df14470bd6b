/*
 * Binds each BatchLine.RestrictDataBean to one row of a score-line table, putting batch, subject
 * type and score into three text views in that order, with no conversion of the values.
 */
package xix.exact.pigeon.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.BatchLine;

/** Score-line table rows: batch, subject type, score. */
public class ProvinceScoreLineAdapter extends BaseQuickAdapter<BatchLine.RestrictDataBean, BaseViewHolder> {
    public ProvinceScoreLineAdapter(@Nullable List<BatchLine.RestrictDataBean> data) {
        super(R.layout.item_province_score_line, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BatchLine.RestrictDataBean item) {
        holder.setText(R.id.tv_batch, item.getBatch());
        holder.setText(R.id.tv_type, item.getType());
        holder.setText(R.id.tv_score, item.getScore());
    }
}
