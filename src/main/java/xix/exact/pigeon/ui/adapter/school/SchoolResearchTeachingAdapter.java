/*
 * Binds each research-and-teaching entry of a school's details into a row inflated from one layout
 * resource. Implementing LoadMoreModule lets the hosting list attach the library's load-more
 * paging to this adapter.
 */
package xix.exact.pigeon.ui.adapter.school;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import xix.exact.pigeon.bean.SchoolDetailBean;

public class SchoolResearchTeachingAdapter extends BaseQuickAdapter<SchoolDetailBean.ResearchTeachingInfo, BaseViewHolder> implements LoadMoreModule {
    public SchoolResearchTeachingAdapter(@Nullable List<SchoolDetailBean.ResearchTeachingInfo> data) {
        super(2131493258, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SchoolDetailBean.ResearchTeachingInfo item) {
        // getV() fills the first text view and getK() the second, so swapping the two getters
        // swaps what the two views show.
        helper.setText(2131297417, item.getV())
                .setText(2131297558, item.getK());
    }
}
