/*
 * Shows each school nature as a label chip: the name is displayed, and the bean's isSelect() flag
 * alone picks both the background drawable and the text colour. The same item is drawn differently
 * only after its flag changes and the row is bound again.
 */
package xix.exact.pigeon.ui.adapter.volunteer;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mobile.auth.R;

import java.util.List;

import xix.exact.pigeon.bean.NatureListBean;

public class LabelNatureAdapter extends BaseQuickAdapter<NatureListBean, BaseViewHolder> {

    public LabelNatureAdapter(@Nullable List<NatureListBean> data) {
        // Uses the same label layout id as the level and type adapters, so all three kinds of
        // chips share one look.
        super(2131493090, data);
    }

    @Override
    public void convert(BaseViewHolder helper, NatureListBean item) {
        helper.setText(2131297418, item.getName())
                .setBackgroundResource(2131297418, item.isSelect() ?
                        2131231101 : 2131231100)
                .setTextColor(2131297418, item.isSelect() ?
                        getContext().getResources().getColor(R.color.colorPrimary) : getContext().getResources().getColor(2131099728));
    }
}
