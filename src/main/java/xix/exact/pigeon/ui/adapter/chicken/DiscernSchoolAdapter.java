/*
 * Fills one list row per ChickenSchoolBean.ListBean with its school name, using the layout id
 * passed to the base adapter, and keeps no state beyond the data list it was given.
 */
package xix.exact.pigeon.ui.adapter.chicken;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xix.exact.pigeon.bean.ChickenSchoolBean;

public class DiscernSchoolAdapter extends BaseQuickAdapter<ChickenSchoolBean.ListBean, BaseViewHolder> {

    public DiscernSchoolAdapter(@Nullable List<ChickenSchoolBean.ListBean> dataSet) {
        super(2131493025, dataSet);
    }

    @Override
    public void convert(BaseViewHolder holder, ChickenSchoolBean.ListBean item) {
        holder.setText(2131297502, item.getSchool_name());
    }
}
