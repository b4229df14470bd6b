/*
 * Shows the user's collected schools as a paged list with pull-to-refresh and automatic load-more.
 * initListener creates the adapter, the row spacing and the empty view. initTitle then wires item
 * clicks, refresh and load-more onto that adapter, so it must run after initListener. Every load
 * goes through loadSchools, which posts the page number held in PageTracker with a limit of 10. It
 * replaces the list when that page is 1 and appends otherwise, and advances the page only after a
 * reply parses. Resume and pull-to-refresh both restart from page 1, while load-more continues
 * from the current page.
 */
package xix.exact.pigeon.ui.activity.collect;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.Collection;
import java.util.List;

import app.common.ApiClient;
import app.callback.ResultCallback;
import app.util.DensityUtil;

import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseFragment;
import xix.exact.pigeon.bean.RankSchool;
import xix.exact.pigeon.ui.activity.SchoolDetailsActivity;
import xix.exact.pigeon.ui.adapter.CollectSchoolAdapter;
import xix.exact.pigeon.widget.CommItemDecoration;

public class CollectSchoolFragment extends BaseFragment {

    /**
     * The response callback reads this page again when the reply arrives, so its value at that
     * moment decides whether the list is replaced or appended.
     */
    public PageTracker pageTracker = new PageTracker();

    public CollectSchoolAdapter adapter;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public View emptyView;

    @Override
    public void initView(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect_school;
    }

    @Override
    public void initListener() {
        // Starts with no data; the first successful page is installed with setNewInstance.
        adapter = new CollectSchoolAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        // Separates rows using the page background color and a height of 10dp, converted to
        // pixels.
        mRecyclerView.addItemDecoration(new CommItemDecoration(getActivity(), 1, getResources().getColor(R.color.color_page_background), DensityUtil.dp2px(10f)));
        // Inflated against the RecyclerView for layout params but not attached; it only appears
        // once handed to setEmptyView for an empty first page.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, mRecyclerView, false);
    }

    @Override
    public void initTitle() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads the fragment's adapter field rather than the callback parameter so the
                // list has its concrete bean type; position indexes that list.
                RankSchool.SchoolListBean bean = CollectSchoolFragment.this.adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), SchoolDetailsActivity.class);
                intent.putExtra("school_id", bean.getId());
                intent.putExtra("school_name", bean.getSchool_name());
                startActivity(intent);
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadFromFirstPage();
            }
        });

        // Auto load-more fires loadNextPage when the list is scrolled to its end, even when the
        // first page does not fill the screen.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });
    }

    // Holds the page number sent with the next request
    public class PageTracker {

        /**
         * One-based page counter; 1 marks a reload that replaces the list.
         */
        public int page = 1;

        public boolean isFirstPage() {
            return page == 1;
        }

        public void advancePage() {
            page += 1;
        }

        public void resetPage() {
            page = 1;
        }
    }

    /**
     * Builds the request from the current page. If a put fails, the error is only logged and the
     * request is still sent with whatever fields were set.
     */
    public void loadSchools() {
        JSONObject object = new JSONObject();
        try {
            object.put("token", getToken());
            object.put("type", 1);
            object.put("page", pageTracker.page);
            // Page size; a page that comes back empty is what ends load-more.
            object.put("limit", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(getActivity(), "https://service.example/collection/lists", object, new ResultCallback() {

            @Override
            public void onSuccess(int code, JSONObject res, String msg) {
                try {
                    // A missing "list" key throws JSONException here, and bad JSON throws
                    // JsonParseException; both are caught below and reported as a load-more
                    // failure.
                    String jsonStr = res.getString("list");
                    List<RankSchool.SchoolListBean> schools = new Gson().fromJson(jsonStr, new TypeToken<List<RankSchool.SchoolListBean>>() {
                    }.getType());
                    // On page 1 the whole list is replaced, so a reload drops rows from earlier
                    // pages. An empty first page also installs the empty view.
                    if (pageTracker.isFirstPage()) {
                        if (schools.isEmpty()) {
                            adapter.setEmptyView(emptyView);
                            adapter.setNewInstance(schools);
                        } else {
                            adapter.setNewInstance(schools);
                        }
                    } else {
                        // Later pages are appended to the rows already shown.
                        adapter.addData((Collection<RankSchool.SchoolListBean>) schools);
                    }
                    // Example: pages 1 and 2 return 10 rows each and page 3 returns none, so
                    // load-more ends and the counter moves on to 4. Any non-empty batch re-arms
                    // load-more, even a short one.
                    if (schools.isEmpty()) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                    // Advances only after a successful parse, so after a failure the next
                    // load-more asks for the same page again.
                    pageTracker.advancePage();
                } catch (JSONException | JsonParseException e) {
                    e.printStackTrace();
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                // Clears the pull-to-refresh spinner if it is showing.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Marks load-more as failed without touching the page, so a retry repeats the same
                // page.
                adapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    public final void loadNextPage() {
        loadSchools();
    }

    public final void reloadFromFirstPage() {
        // Turns load-more off while page 1 is requested, so scrolling cannot start loadNextPage
        // against a counter that is being reset.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        pageTracker.resetPage();
        loadSchools();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume.
        reloadFromFirstPage();
    }
}
