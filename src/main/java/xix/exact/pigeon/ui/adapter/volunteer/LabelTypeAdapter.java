/*
 * Renders each school type as a tappable label: name text plus a background and text colour chosen
 * from isSelect(). The adapter holds no selection state of its own; whichever beans have the flag
 * set appear selected after the next bind, so any number can look selected at once.
 */
package xix.exact.pigeon.ui.adapter.volunteer;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mobile.auth.R;

import java.util.List;

import xix.exact.pigeon.bean.SchoolTypeListBean;

public class LabelTypeAdapter extends BaseQuickAdapter<SchoolTypeListBean, BaseViewHolder> {

    public LabelTypeAdapter(@Nullable List<SchoolTypeListBean> data) {
        super(2131493090, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SchoolTypeListBean item) {
        helper.setText(2131297418, item.getName())
                .setBackgroundResource(2131297418, item.isSelect() ?
                        2131231101 : 2131231100)
                .setTextColor(2131297418, item.isSelect() ?
                        getContext().getResources().getColor(R.color.colorPrimary) : getContext().getResources().getColor(2131099728));
    }
}
