/*
 * Lists the chosen majors by name and registers iv_delete as a child-click view, so the host's
 * OnItemChildClickListener receives remove taps with the row position.
 */
package xix.exact.pigeon.ui.adapter.volunteer;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.SubjectBean;

public class VolunteerMajorSelectAdapter extends BaseQuickAdapter<SubjectBean, BaseViewHolder> implements LoadMoreModule {

    public VolunteerMajorSelectAdapter(@Nullable List<SubjectBean> data) {
        super(R.layout.item_select_major_list, data);
        addChildClickViewIds(R.id.iv_delete);
    }

    @Override
    public void convert(BaseViewHolder holder, SubjectBean bean) {
        holder.setText(R.id.tv_major_name, bean.getMajor_name());
    }
}
