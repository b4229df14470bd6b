/*
 * Lists similar majors by name, hiding one view on the last row only.
 */
package xix.exact.pigeon.ui.adapter.major;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xix.exact.pigeon.bean.MajorDetailsBean;

public class SimilarMajorAdapter extends BaseQuickAdapter<MajorDetailsBean.SimilarMajorListBean,BaseViewHolder> {

    public SimilarMajorAdapter(@Nullable List<MajorDetailsBean.SimilarMajorListBean> data) {
        super(2131493277, data);
    }

    @Override
    public void convert(BaseViewHolder holder, MajorDetailsBean.SimilarMajorListBean item) {
        holder.setText(2131297429, item.getName());
        // The view is hidden only when this row is the final data item. With 4 items, position 3
        // hides it and positions 0 to 2 show it.
        holder.setGone(2131297610, holder.getAdapterPosition() == getData().size()-1);
    }
}
