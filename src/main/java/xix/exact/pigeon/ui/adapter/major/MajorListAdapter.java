/*
 * Binds major rows for a load-more list. Each row takes seven text fields straight from the bean
 * plus a salary line that hides on zero.
 */
package xix.exact.pigeon.ui.adapter.major;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import xix.exact.pigeon.bean.SubjectBean;

public class MajorListAdapter extends BaseQuickAdapter<SubjectBean, BaseViewHolder> implements LoadMoreModule {
    public MajorListAdapter(@Nullable List<SubjectBean> data) {
        super(2131493136, data);
    }

    @Override
    public void convert(BaseViewHolder holder, SubjectBean item) {
        // A salary of 0 hides the salary view, but its text is still set, for example "¥0". A
        // salary of 8000 shows "¥8000". The visibility check runs against the raw number, not the
        // formatted text.
        holder.setText(2131297435, item.getMajor_name())
                .setText(2131296883, item.getLevel_code())
                .setText(2131297545, item.getTag())
                .setText(2131297579, item.getLength())
                .setText(2131297372, item.getDegree())
                .setText(2131297468, item.getParentMajorName())
                .setText(2131297405, item.getGrandfatherMajorName())
                .setGone(2131297500, item.getSalary() == 0)
                .setText(2131297500, "¥" + item.getSalary());
    }
}
