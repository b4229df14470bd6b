package app.ui.citypick;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.CityBean;

/**
 * Row provider for cities. The listener must be non-null, because every click calls it.
 */
public class CityProvider extends g.c.a.a.a.i.a {

    public OnCityClickListener listener;

    public CityProvider(OnCityClickListener listener) {
        this.listener = listener;
    }

    public interface OnCityClickListener {
        void onCityClick(CityBean cityBean);
    }

    @Override
    public int f() {
        return 2;
    }

    @Override
    public void a(BaseViewHolder helper, g.c.a.a.a.e.d.b item) {
        CityBean cityBean = (CityBean) item;
        helper.setText(R.id.option, cityBean.getAlias_name());
        ((ImageView) helper.getView(R.id.icon)).setSelected(cityBean.isSelect());
    }

    @Override
    public void c(BaseViewHolder helper, View view, g.c.a.a.a.e.d.b data, int position) {
        super.c(helper, view, data, position);
        CityBean bean = (CityBean) data;
        // This toggles only this city. The parent province's flag is not recomputed here.
        bean.setSelect(!bean.isSelect());
        // Only this row is redrawn, because no other row changes.
        a_5().notifyItemChanged(position);
        listener.onCityClick(bean);
    }

    @Override
    public int g() {
        return R.layout.item_option_city;
    }
}
