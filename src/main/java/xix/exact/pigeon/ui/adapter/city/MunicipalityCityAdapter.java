/*
 * Binds each CityBean to a row showing its alias name and an icon whose selected state mirrors the
 * item's select flag, so a changed flag only shows after the row is rebound.
 */
package xix.exact.pigeon.ui.adapter.city;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xix.exact.pigeon.bean.CityBean;

public class MunicipalityCityAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {

    public MunicipalityCityAdapter(@Nullable List<CityBean> dataSet) {
        super(2131492987, dataSet);
    }

    @Override
    public void convert(BaseViewHolder holder, CityBean item) {
        holder.setText(2131297453, item.getAlias_name());
        ImageView iconView = (ImageView) holder.getView(2131296672);
        iconView.setSelected(item.isSelect());
    }
}
