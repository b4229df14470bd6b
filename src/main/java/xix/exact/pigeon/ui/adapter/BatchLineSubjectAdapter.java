package xix.exact.pigeon.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.BatchLine;

/**
 * Shows each restriction type of a batch line as a single label, and implements LoadMoreModule so
 * the list can page in more entries through the library.
 */
public class BatchLineSubjectAdapter  extends BaseQuickAdapter<BatchLine.RestrictTypeBean, BaseViewHolder> implements LoadMoreModule {
    public BatchLineSubjectAdapter(@Nullable List<BatchLine.RestrictTypeBean> data) {
        super(R.layout.item_school_batch_line_subject, data);
    }

    /**
     * Only the type string is bound, so nothing else on the row changes from item to item.
     */
    @Override
    public void convert(BaseViewHolder helper, BatchLine.RestrictTypeBean item) {
        helper.setText(R.id.tv_subject,item.getType());
    }
}
