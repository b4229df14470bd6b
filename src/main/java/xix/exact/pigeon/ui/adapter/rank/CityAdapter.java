/*
 * Renders selectable city chips in the shared single-text layout, styled by each bean's selection
 * flag.
 */
package xix.exact.pigeon.ui.adapter.rank;

import androidx.annotation.Nullable;

import butterknife.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xix.exact.pigeon.bean.CityListBean;

public class CityAdapter extends BaseQuickAdapter<CityListBean, BaseViewHolder> {

    public CityAdapter(@Nullable List<CityListBean> data) {
        super(2131493239, data);
    }

    @Override
    public void convert(BaseViewHolder holder, CityListBean item) {
        // Both the color and the drawable flip with isSelect on every bind. This keeps recycled
        // chips from showing another city's selection state.
        holder.setText(R.id.text, item.getName())
                .setTextColor(R.id.text, item.isSelect() ? getContext().getResources().getColor(com.mobile.auth.R.color.colorPrimary) : getContext().getResources().getColor(2131099727))
                .setBackgroundResource(R.id.text, item.isSelect() ? 2131231386 : 2131231385);
    }
}
