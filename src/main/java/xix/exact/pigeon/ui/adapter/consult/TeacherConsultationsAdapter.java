/*
 * Lists a specialist's past consultations as rows of question text and creation date. No
 * child-click views are registered, and LoadMoreModule supports paging.
 */
package xix.exact.pigeon.ui.adapter.consult;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.SpecialistDetailBean;

public class TeacherConsultationsAdapter extends BaseQuickAdapter<SpecialistDetailBean.ConsultationsBean, BaseViewHolder> implements LoadMoreModule {
    public TeacherConsultationsAdapter(@Nullable List<SpecialistDetailBean.ConsultationsBean> data) {
        super(R.layout.teacher_consultations_item, data);
    }

    @Override
    public void convert(BaseViewHolder holder, SpecialistDetailBean.ConsultationsBean item) {
        holder.setText(R.id.tvContent, item.getQuestion())
                .setText(R.id.tvDate, item.getCreated_at());
    }
}
