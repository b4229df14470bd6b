/*
 * Shows the membership plans the server offers, lets the user pick one, and pays for it through
 * the WeChat SDK. Loading runs as a chain: initData calls loadUserInfo, and whether that succeeds
 * or fails it calls requestProductList, which fills mealAdapter and preselects the plan named by
 * the "level" extra. A plan tap updates the check marks, the level icon, and either the price
 * panel or the benefits panel, chosen by comparing the plan level with the loaded user's level;
 * userInfo and selectedPosition are the state these steps share. The pay button and some
 * benefits-panel taps run startPay, which turns the server's order into a PayReq. The outcome
 * comes back as a WeiXin event, and success closes the screen with RESULT_OK. EventBus
 * registration is made in onStart and dropped in onDestroy.
 */
package xix.exact.pigeon.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.openadsdk.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.PayInfoBean;
import xix.exact.pigeon.bean.UserInfoBean;
import app.callback.ResultCallback;
import app.model.ValueHolder;
import xix.exact.pigeon.eventbean.WeiXin;
import app.common.ApiClient;
import xix.exact.pigeon.ui.adapter.VipMealAdapter;
import app.util.ActivityUtils;
import app.util.AppUtil;
import app.util.ClickUtils;
import app.util.DensityUtil;
import app.util.SpUtil;
import app.util.ToastUtil;
import xix.exact.pigeon.widget.GridSpaceItemDecoration;

public class VipActivity extends BaseV1Activity {

    /**
     * Despite its name, this view holds the three-column grid of plans that mealAdapter backs.
     */
    @BindView(2131296572)
    public RecyclerView forecastCityPicker;
    @BindView(2131296643)
    public ImageView ivBack;
    @BindView(2131296805)
    public RelativeLayout layoutTitle;
    @BindView(2131296268)
    public NestedScrollView mNestedScrollView;
    @BindView(2131296876)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(2131296877)
    public TextView mTitle;
    @BindView(2131296797)
    public RelativeLayout layoutShare;
    @BindView(2131297285)
    public Toolbar mToolbar;
    @BindView(2131297617)
    public ImageView vipGit;
    @BindView(2131297571)
    public TextView tvVipStr;
    @BindView(2131297569)
    public TextView tvVipPeriod;
    @BindView(2131297523)
    public TextView tvSharePrice;
    @BindView(2131297485)
    public TextView tvPrice;
    @BindView(2131297466)
    public TextView tvOriginalPrice;
    @BindView(2131296774)
    public RelativeLayout layoutPay;
    @BindView(2131296810)
    public LinearLayout layoutVip;
    @BindView(2131296809)
    public LinearLayout layoutView;
    @BindView(2131296816)
    public LinearLayout layoutVipMeal;
    @BindView(2131296741)
    public LinearLayout layoutCoupon;
    @BindView(2131297368)
    public TextView tvCouponPrice;
    @BindView(2131296813)
    public LinearLayout layoutVip3Hint;
    @BindView(2131297567)
    public TextView tvVip3Hint;
    @BindView(2131297420)
    public TextView tvLevel;
    @BindView(2131296748)
    public LinearLayout layoutEquity;
    @BindView(2131296709)
    public ImageView ivVipLevel;
    /**
     * Created and registered in initListener, so startPay only works after that has run.
     */
    public IWXAPI wxApi;
    /**
     * Null until loadUserInfo succeeds, and cleared again by a value-0 ValueHolder event. While it
     * is null, plan taps take the branch that shows no coupon and never shows the benefits panel,
     * and share and benefits-panel taps are ignored.
     */
    public UserInfoBean userInfo;
    /**
     * Index into mealAdapter's data that startPay and the benefits click read. It is set when the
     * user taps a plan and when the list is loaded with the preselected level.
     */
    public int selectedPosition;
    /**
     * Created in initListener with no data. afterViewsReady attaches its click listener, so
     * initListener must run first. requestProductList supplies the list.
     */
    public VipMealAdapter mealAdapter;

    @Override
    public void initData() {
        loadUserInfo();
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        // These status bar settings are only the starting state; the scroll listener in
        // afterViewsReady reapplies ImmersionBar with a dark or light font as the page moves.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(mToolbar);
        immersionBar.statusBarDarkFont(false);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.white);
        immersionBar.init();
    }

    @Override
    public int getLayoutId() {
        return 2131492956;
    }

    @Override
    public void initViews() {
        mTitle.setText(2131820781);
    }

    @Override
    public void initListener() {
        // The refresh spinner starts 20px above the top and settles 100dp down, below the toolbar
        // area.
        mSwipeRefreshLayout.setProgressViewOffset(true, -20, DensityUtil.dp2px(100));
        mSwipeRefreshLayout.setColorSchemeResources(com.mobile.auth.R.color.colorPrimary,
                com.mobile.auth.R.color.colorPrimary);
        // The same app id is passed to registerApp, so that sendReq in startPay is accepted by
        // WeChat for this app.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The header GIF is cached on disk as the decoded resource, so returning to the screen
        // does not decode the source again.
        Glide.with(this)
                .asGif()
                .load(2131231451)
                .apply(options)
                .into(vipGit);
        // No data yet; requestProductList later replaces the list through setNewInstance.
        mealAdapter = new VipMealAdapter(null);
        forecastCityPicker.setLayoutManager(new GridLayoutManager(activity, 3));
        forecastCityPicker.addItemDecoration(new GridSpaceItemDecoration(3, 0, DensityUtil.dp2px(12)));
        // Without an item animator, the notifyItemChanged calls made on selection swap the check
        // marks without the default change animation.
        forecastCityPicker.setItemAnimator(null);
        forecastCityPicker.setAdapter(mealAdapter);
        // The clickable part runs from the 《 through the 》 inclusive, which is why end adds 1.
        // With 《 at index 5 and 》 at index 10, the span covers indexes 5 to 10. The hint text must
        // contain both brackets, 《 first; otherwise setSpan gets a negative or reversed range and
        // throws.
        String vip3Hint = tvVip3Hint.getText().toString();
        SpannableStringBuilder styledText = new SpannableStringBuilder(tvVip3Hint.getText().toString());
        int start = vip3Hint.indexOf("《");
        int end = vip3Hint.indexOf("》") + 1;
        // ClickableSpan only receives clicks when the TextView uses LinkMovementMethod.
        tvVip3Hint.setMovementMethod(LinkMovementMethod.getInstance());
        styledText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openServiceAgreement();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Because super is not called, the link gets only the primary color and no
                // underline.
                ds.setColor(getResources().getColor(com.mobile.auth.R.color.colorPrimary));
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvVip3Hint.setText(styledText);
    }

    @Override
    public void afterViewsReady() {
        // Pull-to-refresh reruns the whole load chain. loadUserInfo skips the wait dialog while
        // the spinner is showing.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        mealAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // selectedPosition is stored before the early return below, so tapping the
                // already-checked plan still leaves it pointing at that plan.
                selectedPosition = position;
                PayInfoBean.ListBean item = mealAdapter.getData().get(position);
                if (item.isCheck()) return;
                item.setCheck(true);
                mealAdapter.notifyItemChanged(position);
                List<PayInfoBean.ListBean> data = mealAdapter.getData();
                // Unchecking every other row keeps exactly one plan checked, and each change is
                // redrawn one row at a time.
                for (int i = 0; i < data.size(); i++) {
                    if (i != position) {
                        data.get(i).setCheck(false);
                        mealAdapter.notifyItemChanged(i);
                    }
                }
                updateLevelHint(item.getLevel());
                // The discount line is hidden on every tap and shown again below only for a shared
                // plan.
                tvSharePrice.setVisibility(View.GONE);
                // With no user loaded, every plan level shows the price panel the same way and the
                // coupon row stays hidden.
                if (userInfo == null){
                    layoutCoupon.setVisibility(View.GONE);
                    if (item.getLevel() > 1){
                        if (item.getLevel() == 2){
                            layoutEquity.setVisibility(View.GONE);
                            layoutVip.setVisibility(View.VISIBLE);
                            String selling_price = item.getSelling_price();
                            // A whole-yuan price drops its ".00": "100.00" has lastIndexOf(".00")
                            // at 3, so "100" is shown. A price such as "19.90" is shown unchanged.
                            if (selling_price.endsWith(".00")) {
                                String substring = selling_price.substring(0, selling_price.lastIndexOf(".00"));
                                tvPrice.setText(substring);
                            } else {
                                tvPrice.setText(selling_price);
                            }
                            tvSharePrice.setText("最高减免" + item.getShare_price() + "元");
                            tvOriginalPrice.setText("原价 ¥" + item.getOriginal_price());
                            // tvSharePrice is hidden on every tap above and made VISIBLE here
                            // only for a shared plan.
                            if (item.isShared()) {
                                tvSharePrice.setVisibility(View.VISIBLE);
                            } else {
                                tvOriginalPrice.setText("原价 ¥" + item.getOriginal_price());
                            }
                            tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        }else {
                            layoutEquity.setVisibility(View.GONE);
                            layoutVip.setVisibility(View.VISIBLE);
                            String selling_price = item.getSelling_price();
                            if (selling_price.endsWith(".00")) {
                                String substring = selling_price.substring(0, selling_price.lastIndexOf(".00"));
                                tvPrice.setText(substring);
                            } else {
                                tvPrice.setText(selling_price);
                            }
                            tvSharePrice.setText("最高减免" + item.getShare_price() + "元");
                            tvOriginalPrice.setText("原价 ¥" + item.getOriginal_price());
                            if (item.isShared()) {
                                tvSharePrice.setVisibility(View.VISIBLE);
                            } else {
                                tvOriginalPrice.setText("原价 ¥" + item.getOriginal_price());
                            }
                            tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        }
                    }else {
                        layoutEquity.setVisibility(View.GONE);
                        layoutVip.setVisibility(View.VISIBLE);
                        String selling_price = item.getSelling_price();
                        if (selling_price.endsWith(".00")) {
                            String substring = selling_price.substring(0, selling_price.lastIndexOf(".00"));
                            tvPrice.setText(substring);
                        } else {
                            tvPrice.setText(selling_price);
                        }
                        tvSharePrice.setText("最高减免" + item.getShare_price() + "元");
                        tvOriginalPrice.setText("原价 ¥" + item.getOriginal_price());
                        if (item.isShared()) {
                            tvSharePrice.setVisibility(View.VISIBLE);
                        } else {
                            tvOriginalPrice.setText("原价 ¥" + item.getOriginal_price());
                        }
                        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                }else {
                    // The plan level is compared with the user's current level. A plan the user
                    // already has, or one below it, shows the benefits panel with a title for that
                    // plan level. A higher plan shows the price panel, with a coupon row when
                    // coupon_price is non-zero. For example, a level-2 user tapping plan 1 sees
                    // benefits, and tapping plan 3 sees the price panel. Plan levels other than 1
                    // to 3 change nothing beyond the check marks and the hidden discount line.
                    int level = userInfo.getVipInfo().getLevel();
                    int level1 = item.getLevel();
                    switch (level1) {
                        case 3:
                            // Plan 3 shows benefits only for a user at exactly level 3, while the
                            // cases below use at-or-above.
                            if (level == 3) {
                                layoutVip.setVisibility(View.GONE);
                                layoutEquity.setVisibility(View.VISIBLE);
                                tvLevel.setText("尊享黑金会员权益");
                            } else {
                                if (item.getCoupon_price() != 0){
                                    // The coupon amount is joined into the text as its number, for
                                    // example a coupon_price of 10 gives "优惠券已抵扣10元".
                                    tvCouponPrice.setText("优惠券已抵扣"+item.getCoupon_price()+"元");
                                    layoutCoupon.setVisibility(View.VISIBLE);
                                }else{
                                    layoutCoupon.setVisibility(View.GONE);
                                }
                                layoutEquity.setVisibility(View.GONE);
                                layoutVip.setVisibility(View.VISIBLE);
                                String selling_price = item.getSelling_price();
                                if (selling_price.endsWith(".00")) {
                                    String substring = selling_price.substring(0, selling_price.lastIndexOf(".00"));
                                    tvPrice.setText(substring);
                                } else {
                                    tvPrice.setText(selling_price);
                                }
                                tvSharePrice.setText("最高减免" + item.getShare_price() + "元");
                                tvOriginalPrice.setText("原价 ¥" + item.getOriginal_price());
                                if (item.isShared()) {
                                    tvSharePrice.setVisibility(View.VISIBLE);
                                } else {
                                    tvOriginalPrice.setText("原价 ¥" + item.getOriginal_price());
                                }
                                tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            }
                            break;
                        case 2:
                            if (level >= 2) {
                                layoutVip.setVisibility(View.GONE);
                                layoutEquity.setVisibility(View.VISIBLE);
                                tvLevel.setText("尊享铂金会员权益");
                            } else {
                                if (item.getCoupon_price() != 0){
                                    tvCouponPrice.setText("优惠券已抵扣"+item.getCoupon_price()+"元");
                                    layoutCoupon.setVisibility(View.VISIBLE);
                                }else{
                                    layoutCoupon.setVisibility(View.GONE);
                                }
                                layoutEquity.setVisibility(View.GONE);
                                layoutVip.setVisibility(View.VISIBLE);
                                String selling_price = item.getSelling_price();
                                if (selling_price.endsWith(".00")) {
                                    String substring = selling_price.substring(0, selling_price.lastIndexOf(".00"));
                                    tvPrice.setText(substring);
                                } else {
                                    tvPrice.setText(selling_price);
                                }
                                tvSharePrice.setText("最高减免" + item.getShare_price() + "元");
                                tvOriginalPrice.setText("原价 ¥" + item.getOriginal_price());
                                if (item.isShared()) {
                                    tvSharePrice.setVisibility(View.VISIBLE);
                                } else {
                                    tvOriginalPrice.setText("原价 ¥" + item.getOriginal_price());
                                }
                                tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            }
                            break;
                        case 1:
                            if (level >= 1) {
                                layoutVip.setVisibility(View.GONE);
                                layoutEquity.setVisibility(View.VISIBLE);
                                tvLevel.setText("尊享黄金会员权益");
                            } else {
                                if (item.getCoupon_price() != 0){
                                    tvCouponPrice.setText("优惠券已抵扣"+item.getCoupon_price()+"元");
                                    layoutCoupon.setVisibility(View.VISIBLE);
                                }else{
                                    layoutCoupon.setVisibility(View.GONE);
                                }
                                layoutEquity.setVisibility(View.GONE);
                                layoutVip.setVisibility(View.VISIBLE);
                                String selling_price = item.getSelling_price();
                                if (selling_price.endsWith(".00")) {
                                    String substring = selling_price.substring(0, selling_price.lastIndexOf(".00"));
                                    tvPrice.setText(substring);
                                } else {
                                    tvPrice.setText(selling_price);
                                }
                                tvSharePrice.setText("最高减免" + item.getShare_price() + "元");
                                tvOriginalPrice.setText("原价 ¥" + item.getOriginal_price());
                                if (item.isShared()) {
                                    tvSharePrice.setVisibility(View.VISIBLE);
                                } else {
                                    tvOriginalPrice.setText("原价 ¥" + item.getOriginal_price());
                                }
                                tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            }
                            break;
                    }
                }
            }
        });
        // 根据滚动方向和距离切换标题栏配色
        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Both checks need a scroll direction. Scrolling down past 50dp turns the toolbar
            // white with dark text and a dark status bar font. Only scrolling back up to 50dp or
            // less restores the transparent style. So a page left at 60dp after scrolling up from
            // 80dp stays white.
            if (scrollY > oldScrollY && scrollY >= DensityUtil.dp2px(50)) {
                mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
                mTitle.setTextColor(getResources().getColor(R.color.black));
                ivBack.setImageResource(2131231049);
                ImmersionBar immersionBar = ImmersionBar.with(activity);
                immersionBar.statusBarDarkFont(true);
                immersionBar.fitsSystemWindows(true);
                immersionBar.statusBarColor(R.color.white);
                immersionBar.init();
            }
            if (scrollY < oldScrollY && scrollY <= DensityUtil.dp2px(50)) {
                mToolbar.setBackgroundColor(Color.TRANSPARENT);
                mTitle.setTextColor(Color.WHITE);
                ivBack.setImageResource(2131230832);
                ImmersionBar immersionBar = ImmersionBar.with(activity);
                immersionBar.statusBarDarkFont(false);
                immersionBar.fitsSystemWindows(true);
                immersionBar.statusBarColor(android.R.color.transparent);
                immersionBar.init();
            }
        });
    }

    /**
     * The wait dialog opened here is dismissed on error, or otherwise by requestProductList's
     * callbacks, since success goes straight on to that request.
     */
    public final void loadUserInfo() {
        if (!mSwipeRefreshLayout.isRefreshing()) showWaitDialog();
        JSONObject params = new JSONObject();
        try {
            // A JSONException here is only logged, and the request is still sent.
            params.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(this, "https://api.example/user/getUserInfo", params, new ResultCallback() {
            @Override
            public void onError(int code, String msg) {
                // On failure userInfo keeps its previous value, null on the first load, and the
                // plans are still loaded.
                dismissWaitDialog();
                requestProductList();
            }

            @Override
            public void onSuccess(int code, JSONObject obj, String errMsg) {
                userInfo = new Gson().fromJson(obj.toString(), UserInfoBean.class);
                // The vip flag is saved in SpUtil before the plan list is requested.
                SpUtil.put("vip", userInfo.isVip());
                requestProductList();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration lasts from the first onStart until destroy, so pay and share events are
        // still received while the activity is stopped, for example while WeChat is in front.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEventMainThread(ValueHolder event) {
        // A value of 0 drops the loaded user before reloading the plans. Any other value,
        // including the ValueHolder(1) this screen posts after paying, only reloads them.
        if (event.getValue() == 0) {
            userInfo = null;
            requestProductList();
        } else {
            requestProductList();
        }
    }

    @Subscribe
    public void onEventMainThread(WeiXin event) {
        // Type 2 is handled as a completed share and type 3 as a payment result; other types are
        // ignored. An errCode of 0 counts as a successful payment.
        if (event.getType() == 2) {
            shareVip();
        } else if(event.getType() == 3){
            if (event.getErrCode() == 0) {
                // Posting ValueHolder(1) tells every subscriber to refresh, this activity
                // included, before it sets RESULT_OK and finishes.
                EventBus.getDefault().post(new ValueHolder(1));
                setResult(RESULT_OK);
                finish();
            } else {
                ToastUtil.show("充值失败,请重新尝试");
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @OnClick({2131296643, 2131296774, 2131296797, 2131296748, 2131297420})
    public void onViewClicked(View view) {
        if (view.getId() == 2131296643) {
            finish();
        } else if (view.getId() == 2131296797) {
            // Sharing needs a loaded user, because the share uses the user's id.
            if (ClickUtils.isFastClick() || userInfo == null) return;
            AppUtil.share(userInfo.getId());
        } else if (view.getId() == 2131296774 || view.getId() == 2131297225) {
            // ClickUtils.isFastClick guards against a double tap creating two orders.
            if (ClickUtils.isFastClick()) return;
            startPay();
        } else if (view.getId() == 2131296748) {
            // A value-0 event can clear userInfo while this panel is shown, so the tap is ignored then.
            if (userInfo == null) return;
            // Picking a higher plan than the current level starts a payment. Any other plan
            // returns to MainActivity and closes the rest.
            PayInfoBean.ListBean item = mealAdapter.getData().get(selectedPosition);
            if(userInfo.getVipInfo().getLevel()==1){
                if (item.getLevel()==2 || item.getLevel() == 3){
                    startPay();
                }else{
                    ActivityUtils.finishOtherActivities(MainActivity.class);
                }
            }else if(userInfo.getVipInfo().getLevel()==2){
                if (item.getLevel()==3){
                    startPay();
                }else{
                    ActivityUtils.finishOtherActivities(MainActivity.class);
                }
            }else{
                ActivityUtils.finishOtherActivities(MainActivity.class);
            }
        } else if (view.getId() == 2131297420) {
            Intent intent = new Intent();
            // The result tab follows the selected index: positions 0 and 1 give tab 0, and
            // position 2 (the third plan) gives tab 1.
            if (selectedPosition > 1){
                intent.putExtra("tab",1);
            }else{
                intent.putExtra("tab",0);
            }
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    public final void startPay() {
        // The guard also covers an empty list: a selectedPosition of 0 with no plans returns
        // before any request is made.
        if (selectedPosition >= mealAdapter.getData().size()) return;
        JSONObject params = new JSONObject();
        try {
            params.put("token", getToken());
            PayInfoBean.ListBean item = mealAdapter.getData().get(selectedPosition);
            params.put("vipProId", item.getId());
            // The analytics event is sent with the selling price when the order is requested,
            // before the server answers.
            reportOrder(item.getSelling_price());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(this, "https://api.example/pay/genVip", params, new ResultCallback() {
            @Override
            public void onError(int code, String msg) {
                // A failed order only shows the server's message; no pay request is made.
                showToast(msg);
            }

            @Override
            public void onSuccess(int code, JSONObject obj, String errMsg) {
                // Every field of the WeChat pay request is copied from the server response. If any
                // key is missing, getString throws, the exception is logged, and sendReq is never
                // called.
                PayReq req = new PayReq();
                try {
                    req.appId = obj.getString("appid");
                    req.nonceStr = obj.getString("noncestr");
                    req.packageValue = obj.getString("package");
                    req.sign = obj.getString("sign");
                    req.partnerId = obj.getString("partnerid");
                    req.prepayId = obj.getString("prepayid");
                    req.timeStamp = obj.getString("timestamp");
                    // The payment result comes back asynchronously and is handled by
                    // onEventMainThread(WeiXin) as a type 3 event.
                    wxApi.sendReq(req);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public final void requestProductList() {
        JSONObject params = new JSONObject();
        try {
            params.put("token", getToken());
            // The request asks for at most three plans, which fit one row of the three-column
            // grid.
            params.put("channel", 0);
            params.put("limit", 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(this, "https://api.example/vip/getOnlineProductList", params, new ResultCallback() {
            @Override
            public void onError(int code, String msg) {
                // A paid screen posts ValueHolder(1), reloads here and closes before the answer comes.
                if (isDestroyed()) return;
                if (mSwipeRefreshLayout.isRefreshing()) mSwipeRefreshLayout.setRefreshing(false);
                dismissWaitDialog();
            }

            @Override
            public void onSuccess(int code, JSONObject obj, String errMsg) {
                if (isDestroyed()) return;
                if (mSwipeRefreshLayout.isRefreshing()) mSwipeRefreshLayout.setRefreshing(false);
                dismissWaitDialog();
                PayInfoBean infoBean = new Gson().fromJson(obj.toString(), PayInfoBean.class);
                List<PayInfoBean.ListBean> list = infoBean.getList();
                // The list replaces the adapter's data in full, so a reload also drops any
                // previous check mark.
                mealAdapter.setNewInstance(list);
                // The "level" extra (default 1) picks the plan to preselect at index level - 1.
                // With level 3 and three plans, index 2 is checked. With level 3 and only two
                // plans, nothing is preselected and selectedPosition keeps its old value. The
                // extra must be at least 1, because 0 would index -1.
                int level = getIntent().getIntExtra("level", 1);
                if (!list.isEmpty() && list.size() >= level) {
                    selectedPosition = level - 1;
                    list.get(level - 1).setCheck(true);
                    PayInfoBean.ListBean bean = list.get(level - 1);
                    // Unlike a tap, this shows the price exactly as received, so "100.00" keeps
                    // its decimals. The level icon and the benefits panel are also left untouched.
                    tvPrice.setText(bean.getSelling_price());
                    tvSharePrice.setText("最高减免" + bean.getShare_price() + "元");
                    tvOriginalPrice.setText("原价 ¥" + bean.getOriginal_price());
                    // When shared, the discount line is made visible. Otherwise the original price
                    // is written a second time and the line is hidden.
                    if (bean.isShared()){
                        tvSharePrice.setVisibility(View.VISIBLE);
                    }else {
                        tvSharePrice.setVisibility(View.GONE);
                        tvOriginalPrice.setText("原价 ¥" + bean.getOriginal_price());
                    }
                    // ORing in the strike-through flag keeps the paint's other flags set.
                    tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public final void shareVip() {
        JSONObject params = new JSONObject();
        try {
            params.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A failed share report is ignored. On success the plans are reloaded so that each plan's
        // shared state and discount line are refreshed.
        ApiClient.postJsonDirect(this, "https://api.example/misc/vipShared", params, new ResultCallback() {
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onSuccess(int code, JSONObject obj, String errMsg) {
                requestProductList();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public final void reportOrder(String price) {
        Map<String, Object> map = new HashMap<>();
        map.put("order", "下单");
        map.put("price", price);
        // This is an analytics custom event with a fixed event id. It records the order label and
        // the selling price string, for example "100.00".
        MobclickAgent.onEventObject(this, "1001001",map);
    }

    /**
     * 展示vip等级图标和提示
     */
    public final void updateLevelHint(int pos) {
        // Only plan level 3 shows layoutVip3Hint, the hint whose agreement link opens
        // openServiceAgreement. Levels 1 and 2 hide it, and any other value leaves both the icon
        // and the hint as they were.
        switch (pos) {
            case 1:
                layoutVip3Hint.setVisibility(View.GONE);
                ivVipLevel.setImageResource(2131231457);
                break;
            case 2:
                layoutVip3Hint.setVisibility(View.GONE);
                ivVipLevel.setImageResource(2131231459);
                break;
            case 3:
                layoutVip3Hint.setVisibility(View.VISIBLE);
                ivVipLevel.setImageResource(2131231462);
                break;
            default:
                break;
        }

    }

    public final void openServiceAgreement() {
        JSONObject params = new JSONObject();
        // The request carries no token. Errors are ignored, so a failed call leaves the tap with
        // no visible effect.
        ApiClient.postJsonDirect(this, "https://api.example/misc/expertServiceAgreement", params, new ResultCallback() {
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onSuccess(int code, JSONObject response, String errMsg) {
                try {
                    // The response's "content" is passed on as the page link for HtmlActivity,
                    // along with a fixed title. If the key is missing, the exception is only
                    // logged and nothing opens.
                    String content = response.getString("content");
                    Intent intent = new Intent(VipActivity.this, HtmlActivity.class);
                    intent.putExtra("link", content);
                    intent.putExtra("title", "准志愿1对1咨询服务协议");
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
