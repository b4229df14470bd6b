/*
 * Shows major search results as rows with a name and a type badge. The badge is styled by whether
 * the type equals one fixed literal string, and LoadMoreModule lets the list page in more results.
 */
package xix.exact.pigeon.ui.adapter.search;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mobile.auth.R;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import xix.exact.pigeon.bean.SearchResultBean;

public class AllMajorAdapter extends BaseQuickAdapter<SearchResultBean.MajorListBean, BaseViewHolder> implements LoadMoreModule {
    public AllMajorAdapter(@Nullable List<SearchResultBean.MajorListBean> data) {
        super(2131492966, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SearchResultBean.MajorListBean item) {
        // The type view is set three times in a row: its text, then a color and a background
        // chosen by the same equals test. Because the literal is the receiver of equals, a null
        // type does not throw and takes the primary-color branch.
        helper.setText(2131297435, item.getName())
                .setText(2131297383, item.getType())
                .setTextColor(2131297383, "本科".equals(item.getType()) ? getContext().getResources().getColor(2131099729) : getContext().getResources().getColor(R.color.colorPrimary))
                .setBackgroundResource(2131297383, "本科".equals(item.getType()) ? 2131231181 : 2131231099)
        ;
    }
}
