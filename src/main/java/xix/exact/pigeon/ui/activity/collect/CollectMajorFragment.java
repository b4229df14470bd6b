/*
 * Shows a paged list of MajorCollectBean rows, requested with type 2 and ten per page, with
 * pull-to-refresh and automatic load-more; tapping a row opens MajorDetailsActivity. initListener
 * creates the adapter and empty view, and initTitle adds the handlers to them, so initListener
 * must run first. Each onResume and each pull reloads from page 1. Every successfully parsed
 * response advances PageState, which loadData reads for the next request.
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
import xix.exact.pigeon.bean.MajorCollectBean;
import xix.exact.pigeon.ui.activity.major.MajorDetailsActivity;
import xix.exact.pigeon.ui.adapter.CollectMajorAdapter;
import xix.exact.pigeon.widget.CommItemDecoration;

public class CollectMajorFragment extends BaseFragment {

  @BindView(R.id.mRecyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.mSwipeRefreshLayout)
  SwipeRefreshLayout mSwipeRefreshLayout;

  private CollectMajorAdapter adapter;

  /**
   * Inflated against the list without being attached; it is handed to the adapter only when page 1
   * comes back empty.
   */
  private View emptyView;

  /*
   * pageState
   */
  private PageState pageState = new PageState();

  @Override
  public int getLayoutId() {
    return R.layout.fragment_collect_major;
  }

  @Override
  public void initView(View rootView) {

  }

  @Override
  public void initTitle() {
    // The callback's adapter parameter shadows the field, so the row is read from the field. Its
    // id and name are passed on as extras.
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        MajorCollectBean bean = CollectMajorFragment.this.adapter.getData().get(position);
        Intent intent = new Intent(getActivity(), MajorDetailsActivity.class);
        intent.putExtra("major_id", bean.getId());
        intent.putExtra("major_name", bean.getMajor_name());
        startActivity(intent);
      }
    });
    mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        reloadFirstPage();
      }
    });
    // load-more settings
    adapter.getLoadMoreModule().setAutoLoadMore(true);
    // Keeps load-more on even when the loaded rows do not fill the screen, so a short first page
    // can still trigger the request for the next page.
    adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        loadNextPage();
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    reloadFirstPage();
  }

  @Override
  public void initListener() {
    adapter = new CollectMajorAdapter(null);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    mRecyclerView.setAdapter(adapter);
    mRecyclerView.addItemDecoration(new CommItemDecoration(getActivity(), RecyclerView.VERTICAL, getResources().getColor(R.color.colorLight), DensityUtil.dp2px(5.0F)));

    // emptyView初始化
    emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.comm_empty_list, mRecyclerView, false);
  }

  /*
   * Load
   */
  public void loadData() {
    JSONObject reqParams = new JSONObject();
    try {
      // page is read when the request is built: 1 after a reset, then 2, 3 and so on after each
      // successful parse.
      reqParams.put("token", getToken());
      reqParams.put("type", 2);
      reqParams.put("page", pageState.page);
      reqParams.put("limit", 10);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    ApiClient.postJsonDirect(getActivity(), "https://api.service.example/collection/lists", reqParams, new ResultCallback() {
      @Override
      public void onSuccess(int code, JSONObject data, String msg) {
        try {
          String dataList = data.getString("list");
          List<MajorCollectBean> majorCollectBeans = new Gson().fromJson(dataList, new TypeToken<List<MajorCollectBean>>() {
          }.getType());
          // On page 1 the rows are replaced, and an empty reply also installs the empty view.
          // Later pages are appended to the existing rows.
          if (pageState.isFirstPage()) {
            if (majorCollectBeans.isEmpty()) {
              adapter.setNewInstance(majorCollectBeans);
              adapter.setEmptyView(emptyView);
            } else {
              adapter.setNewInstance(majorCollectBeans);
            }
          } else {
            adapter.addData((Collection<MajorCollectBean>) majorCollectBeans);
          }

          // Trace with limit 10: a reply of 10 or of 3 items completes loading and advances page.
          // Only an empty reply calls loadMoreEnd, so a short last page still costs one more
          // request that returns nothing.
          if (majorCollectBeans.isEmpty()) {
            adapter.getLoadMoreModule().loadMoreEnd();
          } else {
            adapter.getLoadMoreModule().loadMoreComplete();
          }
          pageState.nextPage();
        } catch (JSONException | JsonParseException e) {
          e.printStackTrace();
          adapter.getLoadMoreModule().loadMoreFail();
        }
      }

      @Override
      public void onFinish() {
        // Stops the spinner when the request came from a pull. Loads started by load-more or
        // onResume do not set refreshing, so nothing changes for them.
        if (mSwipeRefreshLayout.isRefreshing()) {
          mSwipeRefreshLayout.setRefreshing(false);
        }
      }

      @Override
      public void onError(int code, String msg) {
        // page is not advanced, so a retry requests the same page.
        adapter.getLoadMoreModule().loadMoreFail();
      }
    });
  }

  /*
   * pull down to refresh and pull up to load more
   */

  private void loadNextPage() {
    loadData();
  }

  private void reloadFirstPage() {
    // Load-more is turned off before page is reset, so it cannot request another page while page 1
    // is being fetched.
    adapter.getLoadMoreModule().setEnableLoadMore(false);
    pageState.reset();
    loadData();
  }

  /**
   * Holds the 1-based number of the next page to request. reset sets it back to 1, and only a
   * successful parse advances it.
   */
  private class PageState {
    private int page = 1;

    private boolean isFirstPage() {
      return page == 1;
    }

    private void nextPage() {
      page++;
    }

    private void reset() {
      page = 1;
    }
  }

}
