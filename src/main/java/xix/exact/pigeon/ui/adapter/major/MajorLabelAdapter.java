/*
 * Renders selectable major labels, where the bean's selection flag drives the label's look.
 */
package xix.exact.pigeon.ui.adapter.major;

import android.content.res.Resources;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mobile.auth.R;

import java.util.List;

import xix.exact.pigeon.bean.LabelMajorBean;

public class MajorLabelAdapter extends BaseQuickAdapter<LabelMajorBean,BaseViewHolder> {
    public MajorLabelAdapter(@Nullable List<LabelMajorBean> data) {
        super(2131493132,data);
    }

    @Override
    public void convert(BaseViewHolder holder, LabelMajorBean item) {
        Resources resources = getContext().getResources();
        // Selection switches text color and background drawable together, so a selected label
        // changes both its tint and its shape. Both branches are written on each bind, so recycled
        // rows reset cleanly.
        holder.setText(2131297418,item.getName())
                .setTextColor(2131297418,item.isSelect()?resources.getColor(R.color.colorPrimary) :resources.getColor(2131099728))
                .setBackgroundResource(2131297418,item.isSelect()?2131230840 : 2131230841);
    }
}
