/*
 * Displays selectable expert labels as toggle-style chips, where each bean's select flag decides
 * how its chip looks. A change to that flag shows only when the row is bound again.
 */
package xix.exact.pigeon.ui.adapter.specialist;

import androidx.annotation.Nullable;

import butterknife.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xix.exact.pigeon.bean.SpecialistLabelBean;

public class SpecialistLabelAdapter extends BaseQuickAdapter<SpecialistLabelBean, BaseViewHolder> {

    public SpecialistLabelAdapter(@Nullable List<SpecialistLabelBean> data) {
        super(2131493239, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SpecialistLabelBean item) {
        // Selected chips get white text and one background, and unselected chips get another color
        // and another background.
        helper.setText(R.id.text,item.getLabel())
                .setTextColor(R.id.text,item.isSelect()?getContext().getResources().getColor(com.bytedance.sdk.openadsdk.R.color.white):getContext().getResources().getColor(2131099728))
                .setBackgroundResource(R.id.text, item.isSelect() ? 2131231104 : 2131231102)
        ;
    }
}
