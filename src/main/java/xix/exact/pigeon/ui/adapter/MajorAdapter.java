/*
 * Binds each MajorBean to an item_rate_major row, putting the major name and the value of
 * getMajorEnrollProportion into two text views without any formatting.
 */
package xix.exact.pigeon.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.MajorBean;

/** Recommended majors of the admission forecast: name and admission rate. */
public class MajorAdapter extends BaseQuickAdapter<MajorBean, BaseViewHolder> {
    public MajorAdapter(@Nullable List<MajorBean> data) {
        super(R.layout.item_rate_major, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MajorBean item) {
        holder.setText(R.id.tv_major_name, item.getMajor_name());
        holder.setText(R.id.tv_rate, item.getMajorEnrollProportion());
    }
}
