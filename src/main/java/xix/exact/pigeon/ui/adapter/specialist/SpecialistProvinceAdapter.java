/*
 * Displays provinces as selectable chips using the same layout, colors and backgrounds as the
 * expert label adapter, so both filters look alike. Each chip's look follows its bean's select
 * flag.
 */
package xix.exact.pigeon.ui.adapter.specialist;

import androidx.annotation.Nullable;

import butterknife.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xix.exact.pigeon.bean.ProvinceBean;

public class SpecialistProvinceAdapter extends BaseQuickAdapter<ProvinceBean, BaseViewHolder> {

    public SpecialistProvinceAdapter(@Nullable List<ProvinceBean> data) {
        super(2131493239, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ProvinceBean item) {
        // Both the color and the background are set again on every bind, which resets a chip from
        // a recycled holder to this item's state.
        helper.setText(R.id.text,item.getProvince())
                .setTextColor(R.id.text,item.isSelect()?getContext().getResources().getColor(com.bytedance.sdk.openadsdk.R.color.white):getContext().getResources().getColor(2131099728))
                .setBackgroundResource(R.id.text, item.isSelect() ? 2131231104 : 2131231102)
        ;
    }
}
