package xix.exact.pigeon.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.MajorCollectBean;

/**
 * Shows collected majors as rows with the major's name and its tag text, using the same row layout
 * as the discover major list, with load-more paging through LoadMoreModule.
 */
public class CollectMajorAdapter  extends BaseQuickAdapter<MajorCollectBean, BaseViewHolder> implements LoadMoreModule {
    public CollectMajorAdapter(@Nullable List<MajorCollectBean> data) {
        super(R.layout.item_discover_major, data);
    }

    /**
     * Both texts are copied from the bean without any formatting.
     */
    @Override
    public void convert(BaseViewHolder helper, MajorCollectBean item) {
        helper.setText(R.id.tv_name,item.getMajor_name())
                .setText(R.id.tv_tag,item.getTag());
    }
}
