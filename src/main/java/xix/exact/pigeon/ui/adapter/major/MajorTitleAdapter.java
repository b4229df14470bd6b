/*
 * Shows top-level major categories as selectable titles. Each bind changes the name color and the
 * row background from the bean's selection flag.
 */
package xix.exact.pigeon.ui.adapter.major;

import android.content.res.Resources;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xix.exact.pigeon.bean.AllMajorBean;

public class MajorTitleAdapter extends BaseQuickAdapter<AllMajorBean.DataBean.ListBean, BaseViewHolder> {
    public MajorTitleAdapter(@Nullable List<AllMajorBean.DataBean.ListBean> data) {
        super(2131493139, data);
    }

    @Override
    public void convert(BaseViewHolder holder, AllMajorBean.DataBean.ListBean item) {
        Resources resources = getContext().getResources();
        // A selected row gets the primary text color and the imported R's white background; an
        // unselected row gets the other two colors. Both views are written on each bind, so a
        // recycled row drops the previous selection.
        holder.setText(2131297528, item.getMajor_name())
                .setTextColor(2131297528, item.isSelect() ? resources.getColor(com.mobile.auth.R.color.colorPrimary) : resources.getColor(2131099728))
                .setBackgroundColor(2131296731, resources.getColor(item.isSelect() ? R.color.white : 2131099685));
    }

}
