/*
 * Shows search results as rows of school name plus an icon, and implements LoadMoreModule so the
 * base adapter can attach paged loading as more results are fetched.
 */
package xix.exact.pigeon.ui.adapter.chicken;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import xix.exact.pigeon.bean.SearchResultBean;

public class DiscernSearchAdapter extends BaseQuickAdapter<SearchResultBean.SchoolListBean, BaseViewHolder> implements LoadMoreModule {

    public DiscernSearchAdapter(@Nullable List<SearchResultBean.SchoolListBean> data) {
        super(2131493270, data);
    }

    @Override
    public void convert(BaseViewHolder holder, SearchResultBean.SchoolListBean item) {

        // The icon is one of two drawables, chosen by the item's isChicken flag.
        holder.setText(2131297453, item.getName())
                .setImageResource(2131296696, item.isChicken() ? 2131231028 : 2131231060);
    }
}
