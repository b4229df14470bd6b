/*
 * Shows each child major's name in a selectable list, coloring the name by the bean's own
 * selection flag.
 */
package xix.exact.pigeon.ui.adapter.major;

import android.content.res.Resources;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mobile.auth.R;

import java.util.List;

import xix.exact.pigeon.bean.AllMajorBean;

public class MajorChildAdapter extends BaseQuickAdapter<AllMajorBean.DataBean.ListBean.ListsBeanX, BaseViewHolder> {
    public MajorChildAdapter(@Nullable List<AllMajorBean.DataBean.ListBean.ListsBeanX> data) {
        super(2131493138, data);
    }

    @Override
    public void convert(BaseViewHolder holder, AllMajorBean.DataBean.ListBean.ListsBeanX item) {
        Resources resources = getContext().getResources();
        // The color is written on every bind, both selected and unselected. That way a recycled
        // row never keeps the tint of the item it showed before. Selected rows use the primary
        // color from the imported R.
        holder.setText(2131297528,item.getMajor_name())
                .setTextColor(2131297528,item.isSelect()?resources.getColor(R.color.colorPrimary):resources.getColor(2131099728));
    }
}
