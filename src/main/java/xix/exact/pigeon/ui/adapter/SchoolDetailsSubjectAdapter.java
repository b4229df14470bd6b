/*
 * Binds a plain list of strings, one chip per entry in item_school_details_subject, each shown
 * exactly as given; nothing else is read from the data.
 */
package xix.exact.pigeon.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xix.exact.pigeon.R;

/** Subject / major name chips. */
public class SchoolDetailsSubjectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SchoolDetailsSubjectAdapter(@Nullable List<String> data) {
        super(R.layout.item_school_details_subject, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_subject, item);
    }
}
