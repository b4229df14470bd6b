/*
 * Renders selectable agency chips in a shared single-text layout. The bean's selection flag sets
 * the chip's text color and background.
 */
package xix.exact.pigeon.ui.adapter.rank;

import androidx.annotation.Nullable;

import butterknife.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xix.exact.pigeon.bean.SchoolAgencyBean;

public class AgencyAdapter extends BaseQuickAdapter<SchoolAgencyBean, BaseViewHolder> {

    public AgencyAdapter(@Nullable List<SchoolAgencyBean> data) {
        super(2131493239, data);
    }

    @Override
    public void convert(BaseViewHolder holder, SchoolAgencyBean item) {
        // Selected chips take the primary color and one drawable; others take a second color and
        // drawable. All three calls run on each bind, so recycled chips reset.
        holder.setText(R.id.text, item.getName())
                .setTextColor(R.id.text, item.isSelect() ? getContext().getResources().getColor(com.mobile.auth.R.color.colorPrimary) : getContext().getResources().getColor(2131099727))
                .setBackgroundResource(R.id.text, item.isSelect() ? 2131231386 : 2131231385);
    }
}
