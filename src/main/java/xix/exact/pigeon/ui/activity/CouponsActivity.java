/*
 * Lists the user's coupons. initListener creates the adapter and an empty-state view, initData
 * shows a wait dialog and loads the list, and afterViewsReady hooks coupon clicks and
 * pull-to-refresh. Every reload goes through loadCoupons: at start, on a swipe, and on return from
 * the VIP screen, which is opened from a coupon's status label. Views come from ButterKnife-bound
 * fields, and toolbar buttons arrive through onViewClicked.
 */
package xix.exact.pigeon.ui.activity;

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

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import app.common.ApiClient;
import app.callback.ResultCallback;
import app.util.ActivityUtils;
import app.util.ClickUtils;
import app.util.AppUtil;

import org.json.JSONObject;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.CouponsBean;
import xix.exact.pigeon.ui.adapter.CouponAdapter;

public class CouponsActivity extends BaseV1Activity {


    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    public CouponAdapter couponAdapter;
    public View emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupons;
    }

    @Override
    public void initData() {
        showWaitDialog();
        loadCoupons();
    }

    @Override
    public void initListener() {
        // The adapter is created here so that afterViewsReady can attach its click listener; that
        // method needs this one to have run first, or couponAdapter is null.
        couponAdapter = new CouponAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(couponAdapter);
        // Inflated once with the list as parent but not attached, so the adapter can show it when
        // a load returns no coupons.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, mRecyclerView, false);
    }

    @Override
    public void initViews() {
        mTitle.setText(R.string.coupons_title);
    }

    @Override
    public void afterViewsReady() {
        couponAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // Repeated quick taps are dropped so the VIP screen is not opened twice.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (view.getId() == R.id.tv_status) {
                    Intent intent = new Intent(CouponsActivity.this, VipActivity.class);
                    // Request code 101 is matched in onActivityResult, which reloads on any
                    // resultCode, including a cancelled return.
                    startActivityForResult(intent, 101);
                }
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCoupons();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            loadCoupons();
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_action, R.id.btn_home})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Back finishes at once and skips the other branches; back and share are not gated by
        // isFastClick, only home is.
        if (id == R.id.btn_back) {
            finish();
            return;
        }
        if (id == R.id.btn_action) {
            AppUtil.share(false);
        } else if (id == R.id.btn_home) {
            if (ClickUtils.isFastClick()) {
                return;
            }
            ActivityUtils.finishOtherActivities(MainActivity.class);
        }
    }

    /**
     * 加载用户优惠券
     */
    public final void loadCoupons() {
        // Posts an empty JSON body, and each reply replaces the whole adapter list.
        ApiClient.postJsonDirect(this, "https://api.example/coupon/getlist", new JSONObject(), new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject jsonObject, String msg) {
                dismissWaitDialog();
                CouponsBean bean = new Gson().fromJson(jsonObject.toString(), CouponsBean.class);
                couponAdapter.setNewInstance(bean.getList());
                // The empty view is set only when the returned list is empty; a non-empty reply
                // does not touch it here.
                if (bean.getList().isEmpty()) {
                    couponAdapter.setEmptyView(emptyView);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // On error the previous list stays as it was, and the server message is shown as a
                // toast.
                dismissWaitDialog();
                showToast(msg);
            }

            @Override
            public void onFinish() {
                // Stops the swipe spinner once the request finishes; loads not started by a swipe
                // leave it alone because it is not refreshing.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

}
