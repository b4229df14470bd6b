/*
 * Shows consultation description entries as plain title and content rows. LoadMoreModule lets the
 * host append further pages.
 */
package xix.exact.pigeon.ui.adapter.consult;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.ConsultDescBean;

public class ConsultDescAdapter extends BaseQuickAdapter<ConsultDescBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    public ConsultDescAdapter(@Nullable List<ConsultDescBean.DataBean> data) {
        super(R.layout.consult_desc_item, data);
    }

    @Override
    public void convert(BaseViewHolder holder, ConsultDescBean.DataBean item) {
        holder.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvDescContent, item.getContent());
    }
}
