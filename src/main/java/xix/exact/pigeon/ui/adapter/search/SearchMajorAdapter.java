/*
 * Fills each row of a major search list with the major's name and type, using a different layout
 * resource than the all-majors list. LoadMoreModule enables paging at the end of the list.
 */
package xix.exact.pigeon.ui.adapter.search;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import xix.exact.pigeon.bean.SearchResultBean;

public class SearchMajorAdapter extends BaseQuickAdapter<SearchResultBean.MajorListBean, BaseViewHolder> implements LoadMoreModule {
    public SearchMajorAdapter(@Nullable List<SearchResultBean.MajorListBean> data) {
        super(2131493272, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SearchResultBean.MajorListBean item) {
        // Unlike the all-majors row, no color or background here depends on the type.
        helper.setText(2131297453, item.getName())
                .setText(2131297552, item.getType())
        ;
    }
}
