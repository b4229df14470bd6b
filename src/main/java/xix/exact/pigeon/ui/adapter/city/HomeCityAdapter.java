/*
 * Lists AllCityBean.ListBean cities as chips showing the alias name. On each bind, a selected item
 * gets the colorPrimary text colour and one background drawable, and an unselected item gets
 * another colour and another drawable, all read from the item's select flag.
 */
package xix.exact.pigeon.ui.adapter.city;

import androidx.annotation.Nullable;

import butterknife.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xix.exact.pigeon.bean.AllCityBean;

public class HomeCityAdapter extends BaseQuickAdapter<AllCityBean.ListBean, BaseViewHolder> {

    public HomeCityAdapter(@Nullable List<AllCityBean.ListBean> dataSet) {
        super(2131493239, dataSet);
    }

    @Override
    public void convert(BaseViewHolder holder, AllCityBean.ListBean item) {
        holder.setText(R.id.text, item.getAlias_name())
                .setTextColor(R.id.text, item.isSelect() ? getContext().getResources().getColor(com.mobile.auth.R.color.colorPrimary) : getContext().getResources().getColor(2131099728))
                .setBackgroundResource(R.id.text, item.isSelect() ? 2131231386 : 2131231385);
    }
}
