/*
 * Lists the articles of one category in a single-column list and pages through them from a JSON
 * endpoint, eight at a time. The category id comes from the bundle built by newInstance and is
 * read in onCreate. initView resets the PageCounter to page 1 and requests the first page, and the
 * adapter's load-more module asks for each following page as the user scrolls. PageCounter is
 * shared by the request and its callback: the request sends the current page, and a successful
 * response advances it. Tapping an article opens it, or sends the user to login when no token is
 * held.
 */
package xix.exact.pigeon.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.Collection;
import java.util.List;

import app.callback.ResultCallback;
import app.common.ApiClient;
import app.util.ActivityUtils;
import app.util.DensityUtil;

import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseBindingFragment;
import xix.exact.pigeon.bean.ArticleBean;
import xix.exact.pigeon.databinding.FragmentArtBinding;
import xix.exact.pigeon.ui.activity.ArticleActivity;
import xix.exact.pigeon.ui.activity.login.LoginActivity;
import xix.exact.pigeon.ui.adapter.ArticleAdapter;
import xix.exact.pigeon.widget.CommItemDecoration;

public class ArtFragment extends BaseBindingFragment<FragmentArtBinding> {

    public ArticleAdapter adapter;
    public String artId;
    /**
     * Holds the next page to request. It advances only after a successful, parsed response, so a
     * page that failed is requested again on retry.
     */
    public PageCounter pageCounter = new PageCounter();

    @Override
    public void initData() {
        adapter = new ArticleAdapter(null);
        getBinding().recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        getBinding().recyclerView.addItemDecoration(new CommItemDecoration(activity, 1, getResColor(R.color.colorDivider), DensityUtil.dp2px(1.0F)));
        getBinding().recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // Auto load-more calls loadArticles when the end of the list is reached, even when the
        // first page does not fill the screen.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() { //加载下更多
            @Override
            public void onLoadMore() {
                loadArticles(artId);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opening an article needs a login token; an empty or missing token sends the user
                // to the login screen instead.
                if (TextUtils.isEmpty(getToken())) {
                    ActivityUtils.startActivity(LoginActivity.class);
                } else {
                    // position indexes the adapter's data list, and that item's id is passed to
                    // the article screen under the "id" extra.
                    ArticleBean articleBean = ArtFragment.this.adapter.getData().get(position);
                    Intent intent = new Intent(getActivity(), ArticleActivity.class);
                    intent.putExtra("id", articleBean.getId());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 文章分页器
     */
    public class PageCounter {

        public int page = 1;

        public boolean isFirstPage() {
            return this.page == 1;
        }

        public void nextPage() {
            this.page ++;
        }

        public void reset() {
            this.page = 1;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.artId = getArguments().getString("art_id");
        }
    }

    public static ArtFragment newInstance(String artId) {
        ArtFragment fragment = new ArtFragment();
        Bundle args = new Bundle();
        args.putString("art_id", artId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentArtBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentArtBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        // Resetting before the first load makes the callback replace the list rather than append
        // to it.
        pageCounter.reset();
        loadArticles(this.artId);
    }

    /**
     * 加载分类下的文章
     */
    public final void loadArticles(String artId) {
        JSONObject json = new JSONObject();
        try {
            json.put("page", this.pageCounter.page);
            json.put("type_id", artId);
            // This limit must match the size check in onSuccess, where a page shorter than 8 is
            // taken as the last one.
            json.put("limit", 8);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson(getActivity(), "https://api.example/articles/index", json, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject data, String message) {
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                try {
                    String responseData = data.getString("data");

                    Gson gson = new Gson();
                    List<ArticleBean> articleList = gson.fromJson(responseData, new TypeToken<List<ArticleBean>>() {}.getType());
                    // The Collection cast picks addData instead of the setNewInstance call on
                    // the first page.
                    if (pageCounter.isFirstPage()) {
                        // Page 1 replaces the adapter contents and every later page is appended,
                        // so reloading from page 1 clears stale items.
                        adapter.setNewInstance(articleList);
                    } else {
                        adapter.addData((Collection<ArticleBean>) articleList);
                    }

                    // Example: page 1 returns 8 items, so loadMoreComplete keeps paging and page
                    // becomes 2. Page 2 then returns 3 items, which are appended; loadMoreEnd
                    // stops further loads and page becomes 3.
                    if (articleList.size() < 8) {
                        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(true);
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                    pageCounter.nextPage();

                } catch (JSONException | JsonParseException e) {
                    e.printStackTrace();
                    // The page counter is not advanced here, so a retry requests the same page.
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onError(int code, String message) {
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                // A network or server error likewise leaves the page unchanged and shows the
                // load-more failure state.
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
