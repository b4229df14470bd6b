package xix.exact.pigeon.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.ObjectBean;

/**
 * Binds subjects to selectable rows: the subject name goes into tv_name, and the item's select
 * flag drives the selected state of iv_select.
 */
public class GradeSubjectAdapter extends BaseQuickAdapter<ObjectBean.ListBean, BaseViewHolder> {

    /**
     * The caller chooses the row layout, and convert looks up tv_name and iv_select in it.
     */
    public GradeSubjectAdapter(int layoutResId, @Nullable List<ObjectBean.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * The selected state is set again on every bind, so recycled rows reflect the current item's
     * flag.
     */
    @Override
    public void convert(BaseViewHolder helper, ObjectBean.ListBean item) {
        helper.setText(R.id.tv_name,item.getSubject_name());
        ((ImageView)helper.getView(R.id.iv_select)).setSelected(item.isSelect());
    }
}
