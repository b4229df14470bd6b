/*
 * Binds each MajorClassifyBean to an item_major_classify row that shows only getMajor_name; no
 * other bean field reaches the view.
 */
package xix.exact.pigeon.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.MajorClassifyBean;

/** Major categories: one row per major name. */
public class MajorClasslfyAdapter extends BaseQuickAdapter<MajorClassifyBean, BaseViewHolder> {
    public MajorClasslfyAdapter(@Nullable List<MajorClassifyBean> data) {
        super(R.layout.item_major_classify, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MajorClassifyBean item) {
        holder.setText(R.id.tv_major_name, item.getMajor_name());
    }
}
