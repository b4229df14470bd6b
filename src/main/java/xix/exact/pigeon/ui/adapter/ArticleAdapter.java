package xix.exact.pigeon.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.ArticleBean;

/**
 * Binds articles to home-list cards with time, title, summary, a read count and a cover image, and
 * supports the library's load-more paging through LoadMoreModule.
 */
public class ArticleAdapter extends BaseQuickAdapter<ArticleBean, BaseViewHolder> implements LoadMoreModule {

    public ArticleAdapter(@Nullable List<ArticleBean> data) {
        super(R.layout.item_article_home, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ArticleBean item) {
        helper.setText(R.id.tv_time,item.getCreated_at())
                .setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_content,item.getDescription())
                .setText(R.id.tv_reading_quantity,"阅读量："+item.getPv());
        // Glide loads the cover asynchronously into iv_cover; the request is tied to the adapter's
        // context, so it follows that context's lifecycle.
        Glide.with(getContext()).load(item.getCover()).into((ImageView) helper.getView(R.id.iv_cover));
    }
}
