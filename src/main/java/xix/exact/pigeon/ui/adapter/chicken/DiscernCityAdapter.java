/*
 * Binds each ChickenSchoolBean to a row showing its province name, with background and text
 * colours switched on the item's select flag. The flag on the bean is the only selection state, so
 * the caller must change it and refresh the row for the highlight to move.
 */
package xix.exact.pigeon.ui.adapter.chicken;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xix.exact.pigeon.bean.ChickenSchoolBean;

public class DiscernCityAdapter extends BaseQuickAdapter<ChickenSchoolBean, BaseViewHolder> {

    public DiscernCityAdapter(@Nullable List<ChickenSchoolBean> dataSet) {
        super(2131493024, dataSet);
    }

    @Override
    public void convert(BaseViewHolder holder, ChickenSchoolBean item) {

        // A selected row gets the white colour resource as background and one text colour; an
        // unselected row gets a different colour resource for each.
        holder.setText(2131297488, item.getProvince_name())
                .setBackgroundColor(2131296731, item.isSelect() ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(2131099685))
                .setTextColor(2131297488, item.isSelect() ? getContext().getResources().getColor(2131099725) : getContext().getResources().getColor(2131099738));
    }
}
