/*
 * Binds city rows (view type 2) in a node-tree adapter. Each row shows the city's alias name and a
 * selected-state icon. A tap flips the city's selection, redraws that row and then reports the
 * city to the listener given at construction.
 */
package app.ui.citypick;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.CityBean;

public class CityProvider extends com.chad.library.adapter.base.provider.BaseNodeProvider {

    public OnCityClickListener listener;

    public CityProvider(OnCityClickListener listener) {
        this.listener = listener;
    }

    public interface OnCityClickListener {
        void onCityClick(CityBean cityBean);
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public void convert(BaseViewHolder helper, com.chad.library.adapter.base.entity.node.BaseNode item) {
        CityBean cityBean = (CityBean) item;
        helper.setText(R.id.option, cityBean.getAlias_name());
        ((ImageView) helper.getView(R.id.icon)).setSelected(cityBean.isSelect());
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, com.chad.library.adapter.base.entity.node.BaseNode data, int position) {
        super.onClick(helper, view, data, position);
        CityBean bean = (CityBean) data;
        bean.setSelect(!bean.isSelect());
        // The row is redrawn before the listener runs, so the listener already sees the flipped
        // isSelect value on the bean.
        getAdapter().notifyItemChanged(position);
        listener.onCityClick(bean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_option_city;
    }
}
