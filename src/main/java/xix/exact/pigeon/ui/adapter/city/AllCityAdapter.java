/*
 * Drives a two-level node list of provinces and their cities: the constructor registers one
 * provider per level, and getItemType tells the base adapter which provider renders each flattened
 * node.
 */
package xix.exact.pigeon.ui.adapter.city;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import app.ui.citypick.CityProvider;
import app.ui.citypick.ProvinceProvider;

import xix.exact.pigeon.bean.AllCityBean;
import xix.exact.pigeon.bean.CityBean;

public class AllCityAdapter extends BaseNodeAdapter {

    public AllCityAdapter(CityProvider.OnCityClickListener cityClickListener,
                          ProvinceProvider.OnProvinceClickListener provinceClickListener) {
        super();
        // Provinces are added as full-span nodes, so in a grid each province header takes a whole
        // row above its cities.
        addFullSpanNodeProvider(new ProvinceProvider(provinceClickListener));
        addNodeProvider(new CityProvider(cityClickListener));
    }

    @Override
    public int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode item = data.get(position);
        if (item instanceof AllCityBean.ListBean) {
            return 1;
        } else if (item instanceof CityBean) {
            return 2;
        }
        // A node that is neither a province nor a city gets -1.
        return -1;
    }
}
