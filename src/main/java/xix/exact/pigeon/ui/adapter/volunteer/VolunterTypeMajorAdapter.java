/*
 * Binds each major into a row whose name text is colorPrimary when isCheck is set and color_333333
 * otherwise. The row background is white when isSelect is set and color_E9EEF4 otherwise, and the
 * two flags are read independently.
 */
package xix.exact.pigeon.ui.adapter.volunteer;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.AllMajorBean;

public class VolunterTypeMajorAdapter extends BaseQuickAdapter<AllMajorBean.DataBean.ListBean, BaseViewHolder> {

    public VolunterTypeMajorAdapter(@Nullable List<AllMajorBean.DataBean.ListBean> data) {
        super(R.layout.item_volunter_type_major, data);
    }

    @Override
    public void convert(BaseViewHolder holder, AllMajorBean.DataBean.ListBean bean) {
        holder.setText(R.id.tv_text,bean.getMajor_name())
                .setTextColor(R.id.tv_text,bean.isCheck()? getContext().getResources().getColor(R.color.colorPrimary):getContext().getResources().getColor(R.color.color_333333))
                .setBackgroundColor(R.id.ll_all,bean.isSelect()?getContext().getResources().getColor(R.color.white):getContext().getResources().getColor(R.color.color_E9EEF4));
    }
}
