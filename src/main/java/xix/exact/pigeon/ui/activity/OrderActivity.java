/*
 * Lists the user's consult orders in a RecyclerView, fetching them a page at a time by posting the
 * current page number to the order endpoint. The page counter starts at 1 and advances only after
 * a non-empty page arrives. Pull-to-refresh, or an OK result from any screen opened with request
 * code 1001, resets it to 1. Page 1 replaces the list and later pages are appended. Each
 * loadOrders call takes a new sequence number, so a success reply that arrives after a newer
 * request has been made is dropped. Tapping a row opens a screen chosen by the order's type, and
 * the refund button opens the refund screen.
 */
package xix.exact.pigeon.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.mobile.auth.R;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.Collection;
import java.util.List;

import app.callback.ResultCallback;
import app.common.ApiClient;
import app.util.ActivityUtils;
import app.util.AppUtil;
import app.util.ClickUtils;

import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.ConsultOrderBean;
import xix.exact.pigeon.ui.activity.specialist.SpecialistDetailActivity;
import xix.exact.pigeon.ui.adapter.consult.ConsultOrderAdapter;

/**
 * Shows the user's orders page by page. Pull-to-refresh starts again at page 1, and the
 * load-more listener requests the following page.
 */
public class OrderActivity extends BaseV1Activity {
    @BindView(R.id.mTitle)
    public TextView mTitle;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    public ConsultOrderAdapter adapter;
    public View emptyView;
    /**
     * Page to request next, shared by loadOrders, the refresh listener and onActivityResult.
     */
    public PageCounter pager = new PageCounter();
    /**
     * Incremented by every loadOrders call; a success callback whose captured value no longer
     * matches it is treated as stale.
     */
    private int requestSeq;

    /**
     * Numbering starts at 1, and isFirstPage decides in loadOrders whether results replace or
     * extend the list.
     */
    public class PageCounter {
        public int page = 1;

        public boolean isFirstPage() {
            return page == 1;
        }

        public void nextPage() {
            page++;
        }

        public void reset() {
            page = 1;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public void initViews() {
        mTitle.setText("我的订单");
    }

    @Override
    public void afterViewsReady() {
        // Relies on the adapter that initListener has already created; with a null adapter the
        // listener registrations below would throw a NullPointerException.
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pager.reset();
                loadOrders();
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.tvRefund) {
                    ConsultOrderBean bean = OrderActivity.this.adapter.getData().get(position);
                    Intent intent = new Intent(OrderActivity.this, OrderRefundActivity.class);
                    // The whole order goes to the refund screen, so the bean must be Serializable
                    // or Parcelable for this putExtra call.
                    intent.putExtra("bean", bean);
                    // Uses the same request code 1001 as the row taps, so an OK result from any of
                    // these screens reloads the list from page 1 in onActivityResult.
                    startActivityForResult(intent, 1001);
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ConsultOrderBean bean = OrderActivity.this.adapter.getData().get(position);
                // The order type decides which page is opened
                switch (bean.getType()) {
                    // Type 1 passes the order's level to the VIP screen; types other than 1, 2 and
                    // 3 match no case, and the tap does nothing.
                    case 1: {
                        int level = bean.getLevel();
                        Intent intent = new Intent(activity, VipActivity.class);
                        intent.putExtra("level", level);
                        startActivityForResult(intent, 1001);
                        break;
                    }
                    case 2: {
                        startActivityForResult(new Intent(activity, SportApplyActivity.class), 1001);
                        break;
                    }
                    case 3: {
                        Intent intent = new Intent(activity, SpecialistDetailActivity.class);
                        // Type 3 opens the specialist detail page for the order's expert id.
                        intent.putExtra("expert_id", bean.getExpert_id());
                        startActivityForResult(intent, 1001);
                        break;
                    }
                }
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more requests pager.page, which the previous non-empty response has already
                // advanced.
                OrderActivity.this.loadOrders();
            }
        });
    }

    @Override
    public void initData() {
        // The wait dialog is dismissed in either the success or the error callback of loadOrders.
        showWaitDialog();
        loadOrders();
    }

    @Override
    public void initListener() {
        // Starts with no data; the empty view is inflated here but attached only when a page comes
        // back empty.
        adapter = new ConsultOrderAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty, mRecyclerView, false);
    }

    public final void loadOrders() {
        // Example: a refresh while a page-3 request is pending raises the counter from 3 to 4, so
        // the page-3 reply is ignored when it lands.
        final int seq = ++requestSeq;
        JSONObject object = new JSONObject();
        try {
            object.put("page", pager.page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson(this, "https://app.example/order/index", object, new ResultCallback() {

            @Override
            public void onSuccess(int retCode, JSONObject result, String message) {
                // The dialog is dismissed before the staleness check, so a superseded reply still
                // closes it.
                dismissWaitDialog();
                if (seq != requestSeq) return;
                try {
                    // The data field holds a JSON array string, which Gson turns into the bean
                    // list.
                    String data = result.getString("data");
                    Gson gson = new Gson();
                    List<ConsultOrderBean> list = gson.fromJson(data, new TypeToken<List<ConsultOrderBean>>() {
                    }.getType());
                    if (pager.isFirstPage()) {
                        // Page 1 replaces whatever the adapter held, which is how a refresh clears
                        // the old rows.
                        adapter.setNewInstance(list);
                    } else {
                        // Later pages are appended to the loaded ones
                        adapter.addData((Collection<ConsultOrderBean>) list);
                    }
                    // Trace: page 1 returns 10 rows and the page becomes 2; page 2 returns none,
                    // so load-more ends and the page stays at 2.
                    if (list.isEmpty()) {
                        adapter.setEmptyView(emptyView);
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        pager.nextPage();
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                } catch (JSONException | JsonParseException e) {
                    e.printStackTrace();
                    // A parse failure marks load-more as failed without advancing the page, so a
                    // retry asks for the same page.
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onError(int retCode, String message) {
                dismissWaitDialog();
                showToast(message);
                // The page is not advanced on error either, so the next load-more repeats the same
                // request.
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onFinish() {
                // Stops the pull-to-refresh spinner once the request ends.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @OnClick({R.id.button_back, R.id.mAction, R.id.mHome})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_back:
                finish();
                break;
            case R.id.mAction:
                // Returns early when ClickUtils reports a rapid repeat, before the page is
                // shared.
                if (ClickUtils.isFastClick()) return;
                AppUtil.share(false);
                break;
            case R.id.mHome:
                ActivityUtils.finishOtherActivities(MainActivity.class);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results for request code 1001 trigger a reload, and the list restarts from page
        // 1.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            pager.reset();
            loadOrders();
        }
    }
}
