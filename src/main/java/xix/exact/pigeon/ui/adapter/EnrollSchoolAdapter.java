package xix.exact.pigeon.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.SearchResultBean;

/**
 * Lists search-result schools by name and shows a fixed "（专科）" tag only for those whose education
 * type is "专科", with load-more paging through LoadMoreModule.
 */
public class EnrollSchoolAdapter extends BaseQuickAdapter<SearchResultBean.SchoolListBean, BaseViewHolder> implements LoadMoreModule {
    public EnrollSchoolAdapter(@Nullable List<SearchResultBean.SchoolListBean> data) {
        super(R.layout.item_enroll_school, data);
    }

    /**
     * Calling equals on the literal means a null education type hides the tag instead of throwing.
     */
    @Override
    public void convert(BaseViewHolder helper, SearchResultBean.SchoolListBean item) {
        helper.setText(R.id.tv_enroll_school,item.getName())
                .setGone(R.id.tv_specialty,!"专科".equals(item.getEducation_type()))
                .setText(R.id.tv_specialty,"（专科）");
    }
}
