/*
 * Binds each CityBean to a chip in item_hot_city, showing its alias name and marking the chip
 * selected when getIsSelect is true.
 */
package xix.exact.pigeon.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.CityBean;

/** Hot-city chips; a selected city is drawn highlighted. */
public class HotCityAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {
    public HotCityAdapter(@Nullable List<CityBean> data) {
        super(R.layout.item_hot_city, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CityBean item) {
        holder.setText(R.id.tv_city, item.getAlias_name());
        // Set on every bind, true or false, so a recycled chip never keeps another city's
        // highlight.
        holder.getView(R.id.tv_city).setSelected(item.getIsSelect());
    }
}
