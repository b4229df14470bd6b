/*
 * Shows the year of each restrict-year entry as a single text row, using the list supplied at
 * construction. Implementing LoadMoreModule lets the base adapter attach its load-more support to
 * this list.
 */
package xix.exact.pigeon.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import xix.exact.pigeon.bean.BatchLine;

public class YearAdapter extends BaseQuickAdapter<BatchLine.RestrictYearBean, BaseViewHolder> implements LoadMoreModule {
    public YearAdapter(@Nullable List<BatchLine.RestrictYearBean> data) {
        super(2131493284, data);
    }

    @Override
    public void convert(BaseViewHolder helper, BatchLine.RestrictYearBean item) {
        helper.setText(2131297253,item.getYear());
    }
}
