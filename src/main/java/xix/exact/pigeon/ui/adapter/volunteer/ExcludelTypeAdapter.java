/*
 * Shows each exclude filter condition as a chip whose background and text colour follow the item's
 * isSelect() flag: the primary colour when selected, a fixed colour otherwise.
 */
package xix.exact.pigeon.ui.adapter.volunteer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mobile.auth.R;

import xix.exact.pigeon.bean.ExcludeFilterBean;

public class ExcludelTypeAdapter extends BaseQuickAdapter<ExcludeFilterBean, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, ExcludeFilterBean item) {
        helper.setText(2131297418, item.getCondition())
                .setBackgroundResource(2131297418, item.isSelect() ?
                        2131231101 : 2131231100)
                .setTextColor(2131297418, item.isSelect() ?
                        getContext().getResources().getColor(R.color.colorPrimary) : getContext().getResources().getColor(2131099728));
    }

    /**
     * Protected, so only subclasses or same-package code can create it; it passes a layout id of 0
     * and a null data list.
     */
    protected ExcludelTypeAdapter() {
        super(0, null);
    }
}
