/*
 * Renders a mixed list of search hits that may hold both CityBean and AllCityBean.ListBean
 * objects, all in the same row layout, and branches on the runtime type of each item.
 */
package xix.exact.pigeon.ui.adapter.city;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xix.exact.pigeon.bean.AllCityBean;
import xix.exact.pigeon.bean.CityBean;

public class SearchCityAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public SearchCityAdapter(@Nullable List<Object> dataSet) {
        super(2131492987, dataSet);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {

        // A city row also fills in the province name text. Both kinds set the name and the icon's
        // selected state from the select flag, and an object of any other type matches neither
        // branch, so the row's views are left as they were.
        if (item instanceof CityBean) {
            CityBean model = ((CityBean) item);
            holder.setText(2131297453, model.getAlias_name())
                    .setText(2131297487, model.getProvince_name());

            ImageView iconView = (ImageView) holder.getView(2131296672);
            iconView.setSelected(model.isSelect());
        } else if (item instanceof AllCityBean.ListBean) {
            AllCityBean.ListBean model = (AllCityBean.ListBean) item;
            holder.setText(2131297453, model.getAlias_name());

            ImageView iconView = (ImageView) holder.getView(2131296672);
            iconView.setSelected(model.isSelect());
        }
    }
}
