/*
 * Lists cities by their alias name, one row per CityBean in the list given at construction. A
 * child view in each row is registered for clicks, so a child-click listener set on this adapter
 * receives taps on it along with the row position.
 */
package xix.exact.pigeon.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xix.exact.pigeon.bean.CityBean;

public class SelectCityAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {
    public SelectCityAdapter(@Nullable List<CityBean> data) {
        super(2131493137, data);
        // Registering in the constructor means the id is known before any holder is created, so
        // every row gets the click wiring.
        addChildClickViewIds(new int[]{2131296658});
    }

    @Override
    public void convert(BaseViewHolder helper, CityBean item) {
        helper.setText(2131297428,item.getAlias_name());
    }
}
