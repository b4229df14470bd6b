/*
 * Shows a two-column, paged grid of videos fetched from the server, with pull-to-refresh,
 * automatic load-more and a tap that opens VideoDetailActivity for the chosen item. Every load
 * goes through fetchVideos, which sends the page held in pageState. On success it replaces the
 * list for the first page or appends to it for later pages, then advances the page. Refresh resets
 * pageState to page 1 before fetching, while load-more fetches whatever page is current.
 */
package xix.exact.pigeon.ui.activity.video;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import app.common.ApiClient;
import app.callback.ResultCallback;
import app.util.ActivityUtils;
import app.util.AppUtil;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.Collection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseBindingActivity;
import xix.exact.pigeon.bean.VideoBean;
import xix.exact.pigeon.databinding.ActivityVideoBinding;
import xix.exact.pigeon.ui.activity.MainActivity;
import xix.exact.pigeon.ui.adapter.video.VideoAdapter;

/**
 * 视频
 */
public class VideoActivity extends BaseBindingActivity<ActivityVideoBinding> {

    /**
     * Created empty in initView and filled by fetchVideos; initListener calls its load-more
     * module, so initView has to run before initListener.
     */
    public VideoAdapter adapter;
    /**
     * Inflated against the RecyclerView for its layout params but not attached; fetchVideos hands
     * it to the adapter when page 1 comes back empty.
     */
    public View emptyView;
    /**
     * Page counter shared by refresh, load-more and the request callbacks.
     */
    public PageState pageState = new PageState();

    @Override
    public void initData() {
        fetchVideos();
    }

    @Override
    public void initView() {
        getBinding().layoutTitle.tvTitle.setText("视频列表");
        adapter = new VideoAdapter(null);
        getBinding().recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        getBinding().recyclerView.setAdapter(adapter);
        emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty, getBinding().recyclerView, false);
    }


    @Override
    public void initListener() {
        getBinding().swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageState.resetPage();
                fetchVideos();
            }
        });

        // Load-more fires by itself as the list end comes into view, even when the first page does
        // not fill the screen, and each trigger calls loadMore.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        getBinding().appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 only while the app bar is fully expanded; collapsing makes
                // it negative and turns pull-to-refresh off, so a refresh can start only from the
                // expanded state.
                if (verticalOffset >= 0) {
                    //展开
                    getBinding().swipeRefreshLayout.setEnabled(true);
                } else {
                    //折叠
                    getBinding().swipeRefreshLayout.setEnabled(false);
                }
            }
        });

        getBinding().layoutTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getBinding().layoutTitle.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtil.share(false);
            }
        });

        getBinding().layoutTitle.ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.finishOtherActivities(MainActivity.class);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads the item from the field rather than from the wildcard-typed callback
                // parameter. The bean goes to the detail screen as the "video" extra, which
                // VideoDetailActivity reads back as a Serializable.
                VideoBean videoBean = VideoActivity.this.adapter.getData().get(position);
                startActivity(new Intent(activity, VideoDetailActivity.class).putExtra("video", videoBean));
            }
        });

    }


    /**
     * Each call asks for 8 items of pageState.page. For example, page 1 returning 8 items replaces
     * the list, marks load-more complete and moves to page 2. A later empty page ends load-more
     * and disables it.
     */
    public final void fetchVideos() {
        JSONObject data = new JSONObject();
        try {
            data.put("page", pageState.page);
            data.put("limit", 8);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson(this, "https://app-server.example/video/index", data, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject data, String msg) {
                getBinding().swipeRefreshLayout.setRefreshing(false);
                dismissWaitDialog();
                try {
                    String json = data.getString("data");
                    // The response's data field holds a JSON array string parsed into VideoBean
                    // objects; a missing field or a malformed array lands in the catch below.
                    List<VideoBean> videoList = new Gson().fromJson(json, new TypeToken<List<VideoBean>>() {
                    }.getType());
                    if (pageState.isFirstPage()) {
                        if (videoList.isEmpty()) {
                            adapter.setNewInstance(videoList);
                            adapter.setEmptyView(emptyView);
                        } else {
                            adapter.setNewInstance(videoList);
                        }
                    } else {
                        // The cast selects addData(Collection), not the setNewInstance used on the
                        // first page.
                        adapter.addData((Collection<VideoBean>) videoList);
                    }
                    // An empty result takes a different load-more path than a non-empty one,
                    // whatever page it came from.
                    if (videoList.isEmpty()) {
                        adapter.getLoadMoreModule().setEnableLoadMore(false);
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                    // Reached only after a successful parse, so a parse failure or an onError
                    // leaves the page unchanged and the next attempt asks for the same page again.
                    pageState.nextPage();
                } catch (JSONException | JsonParseException e) {
                    e.printStackTrace();
                    // Puts the load-more footer into its failed state instead of leaving it
                    // loading.
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String msg) {
                getBinding().swipeRefreshLayout.setRefreshing(false);
                // Only later pages report failure to the load-more module; a first-page error just
                // stops the refresh spinner and shows the message.
                if (!pageState.isFirstPage()) {
                    adapter.getLoadMoreModule().loadMoreFail();
                }
                showToast(msg);
            }
        });
    }

    /**
     * Called by the load-more listener; it relies on the previous successful response having
     * already advanced pageState to the next page.
     */
    public final void loadMore() {
        fetchVideos();
    }


    /**
     * One-based page number; isFirstPage is what switches fetchVideos between replacing and
     * appending the list.
     */
    public class PageState {
        public int page = 1;

        public void nextPage() {
            page++;
        }

        public boolean isFirstPage() {
            return page == 1;
        }

        public void resetPage() {
            page = 1;
        }
    }

    @Override
    public ActivityVideoBinding inflateBinding(@NonNull LayoutInflater inflater) {
        return ActivityVideoBinding.inflate(inflater);
    }
}
