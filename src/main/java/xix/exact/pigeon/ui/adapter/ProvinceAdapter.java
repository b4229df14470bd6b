/*
 * Binds each ProvinceBean to an item_province row, showing the province name and setting the
 * view's selected state from isSelect.
 */
package xix.exact.pigeon.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.ProvinceBean;

/** Province list with single selection drawn from ProvinceBean.select. */
public class ProvinceAdapter extends BaseQuickAdapter<ProvinceBean, BaseViewHolder> {
    public ProvinceAdapter(@Nullable List<ProvinceBean> data) {
        super(R.layout.item_province, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ProvinceBean item) {
        holder.setText(R.id.tv_province, item.getProvince());
        // Applied on every bind, true or false, so the highlight follows the bean and not a
        // recycled view; changing the selection means updating the beans and refreshing the rows.
        holder.getView(R.id.tv_province).setSelected(item.isSelect());
    }
}
