/*
 * Shows the VIP membership purchase screen: a three-column grid of membership plans, a price panel
 * for the selected plan, and either a buy panel or a benefits panel depending on the user's
 * current VIP level. Data flows in order: initData calls loadUserInfo when a token exists, and
 * that always chains into loadProducts; without a token, only loadProducts runs. Plan taps and the
 * server's first plan update the shared selectedPosition and userInfo, which the click handlers
 * then read to decide between paying, showing benefits or switching pages. Payment builds a WeChat
 * PayReq from the order response, and the result comes back as a WeiXin EventBus event that
 * triggers a user-info refresh.
 */
package xix.exact.pigeon.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.common.ApiClient;
import app.model.ValueHolder;
import app.callback.IntChangeListener;
import app.callback.ResultCallback;
import app.util.DensityUtil;
import app.util.AppUtil;
import app.util.SpUtil;
import app.util.ToastUtil;
import app.util.ActivityUtils;

import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseFragment;
import xix.exact.pigeon.bean.PayInfoBean;
import xix.exact.pigeon.bean.UserInfoBean;
import xix.exact.pigeon.eventbean.WeiXin;
import xix.exact.pigeon.ui.activity.HtmlActivity;
import xix.exact.pigeon.ui.activity.MainActivity;
import xix.exact.pigeon.ui.activity.login.LoginActivity;
import xix.exact.pigeon.ui.adapter.VipMealAdapter;
import xix.exact.pigeon.widget.GridSpaceItemDecoration;

/**
 * 类描述：VIP会员
 */
public class VipFragment extends BaseFragment {


    /**
     * ButterKnife-bound views from the fragment_vip layout; they are only usable after binding has
     * run, which every method below relies on without null checks.
     */
    @BindView(R.id.layout_title)
    public RelativeLayout layoutTitle;
    @BindView(R.id.mToolbar)
    public Toolbar mToolbar;
    @BindView(R.id.layout_view)
    public LinearLayout layoutView;
    @BindView(R.id.layout_vip_meal)
    public LinearLayout layoutVipMeal;
    @BindView(R.id.status_view)
    public View statusView;
    @BindView(R.id.mScrollView)
    public NestedScrollView mNestedScrollView;
    @BindView(R.id.tv_sharePrice)
    public TextView tvSharePrice;
    @BindView(R.id.tv_originalPrice)
    public TextView tvOriginalPrice;

    @BindView(R.id.tv_price)
    public TextView tvPrice;

    @BindView(R.id.layout_pay)
    public RelativeLayout layoutPay;

    @BindView(R.id.layout_vip)
    public LinearLayout layoutVip;

    @BindView(R.id.layout_equity)
    public LinearLayout layoutEquity;

    @BindView(R.id.tv_vip_hint)
    public TextView tvVip3Hint;

    @BindView(R.id.forecastCityPicker)
    public RecyclerView forecastCityPicker;

    @BindView(R.id.my_title)
    public TextView mTitle;

    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.vipGit)
    public ImageView vipGit;

    @BindView(R.id.layout_share)
    public RelativeLayout layoutShare;

    @BindView(R.id.tv_level)
    public TextView tvLevel;

    @BindView(R.id.tv_vip_str)
    public TextView tvVipStr;
    @BindView(R.id.tv_coupon_price)
    public TextView tvCouponPrice;
    @BindView(R.id.layout_coupon)
    public LinearLayout layoutCoupon;

    @BindView(R.id.iv_vip_level)
    public ImageView ivVipLevel;

    @BindView(R.id.layout_vip_3_hint)
    public LinearLayout layoutVip3Hint;

    /**
     * Created with no data in initListener; loadProducts replaces its list through setNewInstance,
     * and initTitle attaches the item click listener, so initListener must run before initTitle.
     */
    public VipMealAdapter mealAdapter;

    /**
     * Index into mealAdapter's data for the plan currently checked; loadProducts resets it to 0
     * and a plan tap sets it, and startPay, the equity click and the tv_level click read it.
     */
    public int selectedPosition;

    /**
     * Null until loadUserInfo succeeds, and set back to null by a ValueHolder event with value 0;
     * the plan-tap handler uses null to mean a guest view.
     */
    public UserInfoBean userInfo;

    /**
     * Created and registered in initListener, and used by startPay to hand the order to WeChat.
     */
    public IWXAPI wxApi;

    /**
     * Receives the page index chosen by the tv_level click.
     */
    public IntChangeListener pageSwitcher;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement IntChangeListener: the parent fragment when nested, otherwise
        // the activity; any other host makes the cast throw ClassCastException at attach time.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            pageSwitcher = (IntChangeListener) parentFragment;
        } else {
            pageSwitcher = (IntChangeListener) context;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onStart; the isRegistered check keeps unregister from
        // failing if onStart never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Fetches the plan list and preselects the first plan so the price panel is never blank. Both
     * success and error stop the pull-to-refresh spinner. This is the last step of every refresh
     * path: it runs directly for guests and after loadUserInfo for signed-in users.
     */
    public final void loadProducts() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", getToken());
            jsonObject.put("channel", 0);
            // Three plans are requested, one per column of the three-span grid set up in
            // initListener.
            jsonObject.put("limit", 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(VipFragment.this.getActivity(), "https://api.example/vip/getOnlineProductList", jsonObject, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject jsonObjectData, String msg) {
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                PayInfoBean o = new Gson().fromJson(jsonObjectData.toString(), PayInfoBean.class);
                List<PayInfoBean.ListBean> payList = o.getList();
                // An empty list skips preselection and leaves selectedPosition unchanged, but
                // setNewInstance below still runs and clears the grid.
                if (!payList.isEmpty()) {
                    selectedPosition = 0;
                    payList.get(0).setCheck(true);
                    PayInfoBean.ListBean listBean = payList.get(0);
                    String sellingPrice = listBean.getSelling_price();
                    // Drops a trailing ".00" so whole prices show without decimals: "199.00"
                    // becomes "199", while "199.50" is shown as is. The endsWith check ensures
                    // lastIndexOf finds the trailing occurrence.
                    if (sellingPrice.endsWith(".00")) {
                        String s = sellingPrice.substring(0, sellingPrice.lastIndexOf(".00"));
                        tvPrice.setText(s);
                    } else {
                        tvPrice.setText(sellingPrice);
                    }
                    tvSharePrice.setText("最高减免" + listBean.getShare_price() + "元");
                    tvOriginalPrice.setText("原价 ¥" + listBean.getOriginal_price());
                    // The "up to N yuan off" label is shown only for plans with sharing enabled;
                    // otherwise it is hidden and only the struck-through original price remains.
                    if (listBean.isShared()) {
                        tvSharePrice.setVisibility(View.VISIBLE);
                    } else {
                        tvSharePrice.setVisibility(View.GONE);
                        tvOriginalPrice.setText("原价 ¥" + listBean.getOriginal_price());
                    }
                    // The strike-through bit is OR-ed into the existing paint flags, so the text
                    // keeps its other flags while the original price is crossed out.
                    tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                mealAdapter.setNewInstance(payList);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(int code, String msg) {
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Fetches the signed-in user's profile, caches the VIP flag, and picks the benefits panel for
     * members and the buy panel for others. loadProducts then runs whether the call succeeds or
     * fails, so the plan grid always loads.
     */
    public final void loadUserInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(VipFragment.this.getActivity(), "https://api.example/user/getUserInfo", jsonObject, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject object, String msg) {
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                userInfo = new Gson().fromJson(object.toString(), UserInfoBean.class);
                // Stores the VIP flag under the "vip" key in SpUtil, so code elsewhere can read
                // membership without another request.
                SpUtil.put("vip", userInfo.isVip());
                if (userInfo.isVip()) {
                    userInfo.getVipInfo();
                    layoutEquity.setVisibility(View.VISIBLE);
                    layoutVip.setVisibility(View.GONE);
                } else {
                    layoutEquity.setVisibility(View.GONE);
                    layoutVip.setVisibility(View.VISIBLE);
                }
                loadProducts();
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String msg) {
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // On failure userInfo keeps its previous value (null if never loaded), and the
                // plan grid is still fetched.
                loadProducts();
            }
        });
    }

    /**
     * Creates an order for the selected plan and passes the signed response to WeChat. Callers
     * check for a token first, and the request is sent with the plan's id as vipProId.
     */
    public final void startPay() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", getToken());
            List<PayInfoBean.ListBean> datas = mealAdapter.getData();
            // Guards against an out-of-range index, for example a pay tap before any plans have
            // loaded (size 0, index 0); returning here also skips the analytics event and the
            // request.
            if (selectedPosition >= datas.size()) {
                return;
            }
            PayInfoBean.ListBean listBean = datas.get(selectedPosition);
            jsonObject.put("vipProId", listBean.getId());
            // The analytics event is recorded before the order request, so it counts order
            // attempts whatever the server replies.
            recordOrderEvent(listBean.getSelling_price());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(VipFragment.this.getActivity(), "https://api.example/pay/genVip", jsonObject, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject object, String msg) {
                // All seven fields come from the order response. If any key is missing, getString
                // throws, sendReq is skipped and a failure message is shown.
                PayReq req = new PayReq();
                try {
                    req.appId = object.getString("appid");
                    req.nonceStr = object.getString("noncestr");
                    req.packageValue = object.getString("package");
                    req.sign = object.getString("sign");
                    req.partnerId = object.getString("partnerid");
                    req.prepayId = object.getString("prepayid");
                    req.timeStamp = object.getString("timestamp");
                    wxApi.sendReq(req);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    ToastUtil.show("充值失败,请重新尝试");
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(int code, String msg) {
                // Network or server errors show the same retry message as a malformed order
                // response.
                ToastUtil.show("充值失败,请重新尝试");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10012 is the request code used for every login launch in onViewClicked; results for
        // other request codes are ignored here.
        if (requestCode != 10012) {
            return;
        }
        // User info is reloaded only when login returned RESULT_OK and a token is now stored; a
        // cancelled login leaves the screen as it was.
        if (resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(getToken())) {
            loadUserInfo();
        }
    }

    /**
     * Levels 1 to 3 pick the matching badge, and only level 3 shows the extra hint row with the
     * agreement link. Any other level leaves the badge and hint as they were.
     */
    public final void updateVipLevelIcon(int level) {
        switch (level) {
            case 1:
                layoutVip3Hint.setVisibility(View.GONE);
                ivVipLevel.setImageResource(R.drawable.vip_1);
                break;
            case 2:
                layoutVip3Hint.setVisibility(View.GONE);
                ivVipLevel.setImageResource(R.drawable.vip_2);
                break;
            case 3:
                layoutVip3Hint.setVisibility(View.VISIBLE);
                ivVipLevel.setImageResource(R.drawable.vip_3);
                break;
        }
    }

    @Override
    public void initListener() {

        // The refresh spinner scales in and comes to rest 100dp down, below the toolbar overlay.
        mSwipeRefreshLayout.setProgressViewOffset(true, -20, DensityUtil.dp2px(100.0F));
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);

        // The WeChat API must be registered with the app id before sendReq in startPay can reach
        // the WeChat app.
        wxApi = WXAPIFactory.createWXAPI(activity, "WX_APP_ID_PLACEHOLDER", true);
        wxApi.registerApp("WX_APP_ID_PLACEHOLDER");

        // The GIF is cached on disk as its decoded resource, not as source data.
        RequestOptions options1 = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(this)
                .asGif()
                .load(R.drawable.vip_gif)
                .apply(options1)
                .into(vipGit);

        mealAdapter = new VipMealAdapter(null);
        forecastCityPicker.setLayoutManager(new GridLayoutManager(activity, 3));
        forecastCityPicker.addItemDecoration(new GridSpaceItemDecoration(3, 0, DensityUtil.dp2px(12.0F)));
        forecastCityPicker.setAdapter(mealAdapter);
        // With no item animator, the notifyItemChanged calls made when the checked plan changes
        // redraw at once, without the default change animation.
        forecastCityPicker.setItemAnimator(null);

        // The hint text must contain both 《 and 》: without them start is -1 and end is 0, which
        // setSpan rejects. The span covers the bracketed title, brackets included, because end is
        // one past 》.
        String vip3Hint = tvVip3Hint.getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(tvVip3Hint.getText().toString());//创建SpannableStringBuilder
        int start = vip3Hint.indexOf("《");//协议名称在文字中的开始位置
        int end = vip3Hint.indexOf("》") + 1;//协议名称在文字中的结束位置
        // A LinkMovementMethod is needed so taps on the TextView reach the ClickableSpan's
        // onClick.
        tvVip3Hint.setMovementMethod(LinkMovementMethod.getInstance());
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openAgreement();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Only the link colour is set here; the base class's default link styling is not
                // applied.
                ds.setColor(getResources().getColor(R.color.colorPrimary));
            }
        };
        builder.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvVip3Hint.setText(builder);
    }

    @Override
    public void initData() {
        // The token decides the path: with one, loadUserInfo runs and then chains to loadProducts;
        // without one, only the plan list loads. Pull-to-refresh calls this same method.
        if (!TextUtils.isEmpty(getToken())) {
            loadUserInfo();
        } else {
            loadProducts();
        }
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vip;
    }

    /**
     * Every action that needs an account first checks the token and, if it is missing, opens login
     * with request code 10012, so onActivityResult can reload afterwards.
     */
    @OnClick({R.id.layout_pay, R.id.layout_share, R.id.layout_equity, R.id.tv_level})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_share:
                if (TextUtils.isEmpty(getToken())) {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 10012);
                } else if (userInfo == null) {
                    // A signed-in user whose profile has not loaded yet gets a reload instead of a
                    // share; tapping again after it arrives shares with the user id.
                    loadUserInfo();
                } else {
                    AppUtil.share(userInfo.getId());
                }
                break;
            case R.id.layout_pay:
            case R.id.tv_buy:
                if (TextUtils.isEmpty(getToken())) {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 10012);
                } else {
                    startPay();
                }
                break;
            // Compares the user's level with the selected plan: buying is allowed only as an
            // upgrade. For example, a level 1 member who selects a level 2 or 3 plan pays, and a
            // level 2 member pays only for level 3. Every other combination calls
            // ActivityUtils.finishOtherActivities with MainActivity.
            case R.id.layout_equity: {
                if (TextUtils.isEmpty(getToken())) {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 10012);
                    return;
                }
                PayInfoBean.ListBean listBean = mealAdapter.getData().get(selectedPosition);
                if (userInfo.getVipInfo().getLevel() == 1) {
                    if (listBean.getLevel() == 2 || listBean.getLevel() == 3) {
                        startPay();
                    } else {
                        ActivityUtils.finishOtherActivities(MainActivity.class);
                    }
                } else if (userInfo.getVipInfo().getLevel() == 2) {
                    if (listBean.getLevel() == 3) {
                        startPay();
                    } else {
                        ActivityUtils.finishOtherActivities(MainActivity.class);
                    }
                } else {
                    ActivityUtils.finishOtherActivities(MainActivity.class);
                }
                break;
            }
            case R.id.tv_level: {
                // Positions 0 and 1 send page 0 to the host and any later position sends page 1;
                // for example, the third plan (index 2) leads to page 1.
                if (selectedPosition > 1) {
                    pageSwitcher.notifyItem(1);
                } else {
                    pageSwitcher.notifyItem(0);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Sends a custom analytics event with a fixed order tag and the plan's selling price string.
     */
    public final void recordOrderEvent(String orderPrice) {
        Map<String, Object> map = new HashMap<>();
        map.put("order", "下单");
        map.put("price", orderPrice);
        MobclickAgent.onEventObject(VipFragment.this.getActivity(), "1001001", map);
    }

    /**
     * Asks the server for the service agreement and opens it in HtmlActivity. Network errors are
     * ignored without feedback.
     */
    public final void openAgreement() {
        JSONObject jsonObject = new JSONObject();
        ApiClient.postJsonDirect(VipFragment.this.getActivity(), "https://api.example/misc/expertServiceAgreement", jsonObject, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject jsonObjectData, String msg) {
                String content;
                try {
                    // The response's "content" value is passed as the "link" extra; if the key is
                    // missing, getString throws and nothing opens.
                    content = jsonObjectData.getString("content");
                    Intent intent = new Intent(getActivity(), HtmlActivity.class);
                    intent.putExtra("link", content);
                    intent.putExtra("title", "准报志愿1对1咨询服务协议");
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    @Override
    public void initTitle() {
        // Pull-to-refresh reruns the same token-dependent load chain as the first display.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

        // Handles a plan tap: moves the single check mark, updates the badge, then redraws the
        // price area according to whether a profile is loaded and how the plan's level compares
        // with the user's level.
        mealAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedPosition = position;
            List<PayInfoBean.ListBean> datas = mealAdapter.getData();
            PayInfoBean.ListBean listBean = datas.get(position);
            // selectedPosition is already updated before this check, so tapping the checked plan
            // again keeps the index and returns without redrawing anything.
            if (listBean.isCheck()) {
                return;
            } else {
                listBean.setCheck(true);
                mealAdapter.notifyItemChanged(position);
            }
            // Unchecks every other plan, so at most one plan is checked after any tap.
            for (int i = 0; i < datas.size(); i++) {
                if (i != position) {
                    PayInfoBean.ListBean b = datas.get(i);
                    b.setCheck(false);
                    mealAdapter.notifyItemChanged(i);
                }
            }
            updateVipLevelIcon(listBean.getLevel());
            // The share label is hidden first and only shown again below for plans with sharing
            // enabled, so a label from the previous plan never lingers.
            tvSharePrice.setVisibility(View.GONE);
            // Guests always see the buy panel with the plan's prices and never see the coupon row,
            // whatever the plan's level.
            if (userInfo == null) {
                layoutCoupon.setVisibility(View.GONE);
                if (listBean.getLevel() <= 1) {
                    layoutEquity.setVisibility(View.GONE);
                    layoutVip.setVisibility(View.VISIBLE);
                    String sellingPrice = listBean.getSelling_price();
                    if (sellingPrice.endsWith(".00")) {
                        String s = sellingPrice.substring(0, sellingPrice.lastIndexOf(".00"));
                        tvPrice.setText(s);
                    } else {
                        tvPrice.setText(sellingPrice);
                    }
                    tvSharePrice.setText("最高减免" + listBean.getShare_price() + "元");
                    tvOriginalPrice.setText("原价 ¥" + listBean.getOriginal_price());
                    if (listBean.isShared()) {
                        tvSharePrice.setVisibility(View.VISIBLE);
                    } else {
                        tvOriginalPrice.setText("原价 ¥" + listBean.getOriginal_price());
                    }
                    tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else if (listBean.getLevel() == 2) {
                    layoutEquity.setVisibility(View.GONE);
                    layoutVip.setVisibility(View.VISIBLE);
                    String sellingPrice = listBean.getSelling_price();
                    if (sellingPrice.endsWith(".00")) {
                        String s = sellingPrice.substring(0, sellingPrice.lastIndexOf(".00"));
                        tvPrice.setText(s);
                    } else {
                        tvPrice.setText(sellingPrice);
                    }
                    tvSharePrice.setText("最高减免" + listBean.getShare_price() + "元");
                    tvOriginalPrice.setText("原价 ¥" + listBean.getOriginal_price());
                    if (listBean.isShared()) {
                        tvSharePrice.setVisibility(View.VISIBLE);
                    } else {
                        tvOriginalPrice.setText("原价 ¥" + listBean.getOriginal_price());
                    }
                    tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    layoutEquity.setVisibility(View.GONE);
                    layoutVip.setVisibility(View.VISIBLE);
                    String sellingPrice = listBean.getSelling_price();
                    if (sellingPrice.endsWith(".00")) {
                        String s = sellingPrice.substring(0, sellingPrice.lastIndexOf(".00"));
                        tvPrice.setText(s);
                    } else {
                        tvPrice.setText(sellingPrice);
                    }
                    tvSharePrice.setText("最高减免" + listBean.getShare_price() + "元");
                    tvOriginalPrice.setText("原价 ¥" + listBean.getOriginal_price());
                    if (listBean.isShared()) {
                        tvSharePrice.setVisibility(View.VISIBLE);
                    } else {
                        tvOriginalPrice.setText("原价 ¥" + listBean.getOriginal_price());
                    }
                    tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }
            } else {
                // For signed-in users, a plan at or below the current level shows that tier's
                // benefits; a higher plan shows the buy panel. For example, a level 2 member
                // tapping a level 1 plan sees the gold benefits, and tapping a level 3 plan sees
                // the level 3 price.
                int currentLevel = userInfo.getVipInfo().getLevel();
                int selectedLevel = listBean.getLevel();
                switch (selectedLevel) {
                    case 1:
                        if (currentLevel >= 1) {
                            layoutVip.setVisibility(View.GONE);
                            layoutEquity.setVisibility(View.VISIBLE);
                            tvLevel.setText("尊享黄金会员权益");
                            tvLevel.setTextColor(getResources().getColor(R.color.colorVip_1));
                        } else {
                            // The coupon row appears only when the plan has a non-zero coupon
                            // amount, and its text states the deducted amount.
                            if (listBean.getCoupon_price() != 0) {
                                tvCouponPrice.setText("优惠券已抵扣" + listBean.getCoupon_price() + "元");
                                layoutCoupon.setVisibility(View.VISIBLE);
                            } else {
                                layoutCoupon.setVisibility(View.GONE);
                            }
                            layoutEquity.setVisibility(View.GONE);
                            layoutVip.setVisibility(View.VISIBLE);
                            String sellingPrice = listBean.getSelling_price();
                            if (sellingPrice.endsWith(".00")) {
                                String s = sellingPrice.substring(0, sellingPrice.lastIndexOf(".00"));
                                tvPrice.setText(s);
                            } else {
                                tvPrice.setText(sellingPrice);
                            }
                            tvSharePrice.setText("最高减免" + listBean.getShare_price() + "元");
                            tvOriginalPrice.setText("原价 ¥" + listBean.getOriginal_price());
                            if (listBean.isShared()) {
                                tvSharePrice.setVisibility(View.VISIBLE);
                            } else {
                                tvOriginalPrice.setText("原价 ¥" + listBean.getOriginal_price());
                            }
                            tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        }
                        break;
                    case 2:
                        if (currentLevel >= 2) {
                            layoutVip.setVisibility(View.GONE);
                            layoutEquity.setVisibility(View.VISIBLE);
                            tvLevel.setText("尊享铂金会员权益");
                            tvLevel.setTextColor(getResources().getColor(R.color.colorVip_2));
                        } else {
                            if (listBean.getCoupon_price() != 0) {
                                tvCouponPrice.setText("优惠券已抵扣" + listBean.getCoupon_price() + "元");
                                layoutCoupon.setVisibility(View.VISIBLE);
                            } else {
                                layoutCoupon.setVisibility(View.GONE);
                            }
                            layoutEquity.setVisibility(View.GONE);
                            layoutVip.setVisibility(View.VISIBLE);
                            String sellingPrice = listBean.getSelling_price();
                            if (sellingPrice.endsWith(".00")) {
                                String s = sellingPrice.substring(0, sellingPrice.lastIndexOf(".00"));
                                tvPrice.setText(s);
                            } else {
                                tvPrice.setText(sellingPrice);
                            }
                            tvSharePrice.setText("最高减免" + listBean.getShare_price() + "元");
                            tvOriginalPrice.setText("原价 ¥" + listBean.getOriginal_price());
                            if (listBean.isShared()) {
                                tvSharePrice.setVisibility(View.VISIBLE);
                            } else {
                                tvOriginalPrice.setText("原价 ¥" + listBean.getOriginal_price());
                            }
                            tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        }
                        break;
                    case 3:
                        // Level 3 benefits need an exact match, since no level above 3 is handled;
                        // unlike the other tiers, the title colour is left unchanged.
                        if (currentLevel == 3) {
                            layoutVip.setVisibility(View.GONE);
                            layoutEquity.setVisibility(View.VISIBLE);
                            tvLevel.setText("尊享黑金会员权益");
                        } else {
                            if (listBean.getCoupon_price() != 0) {
                                tvCouponPrice.setText("优惠券已抵扣" + listBean.getCoupon_price() + "元");
                                layoutCoupon.setVisibility(View.VISIBLE);
                            } else {
                                layoutCoupon.setVisibility(View.GONE);
                            }
                            layoutEquity.setVisibility(View.GONE);
                            layoutVip.setVisibility(View.VISIBLE);
                            String sellingPrice = listBean.getSelling_price();
                            if (sellingPrice.endsWith(".00")) {
                                String s = sellingPrice.substring(0, sellingPrice.lastIndexOf(".00"));
                                tvPrice.setText(s);
                            } else {
                                tvPrice.setText(sellingPrice);
                            }
                            tvSharePrice.setText("最高减免" + listBean.getShare_price() + "元");
                            tvOriginalPrice.setText("原价 ¥" + listBean.getOriginal_price());
                            if (listBean.isShared()) {
                                tvSharePrice.setVisibility(View.VISIBLE);
                            } else {
                                tvOriginalPrice.setText("原价 ¥" + listBean.getOriginal_price());
                            }
                            tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        }
                        break;
                }
            }

        });

        // Switches the toolbar between a transparent style over the header and a solid white
        // style, using the scroll direction and a 50dp threshold.
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scrolling down to 50dp or more gives a white toolbar and status bar with dark
                // text and dark status icons.
                if (scrollY > oldScrollY) {
                    if (scrollY >= DensityUtil.dp2px(50.0F)) {
                        mToolbar.setBackgroundColor(getResources().getColor(com.bytedance.sdk.openadsdk.R.color.white));
                        statusView.setBackgroundColor(getResources().getColor(com.bytedance.sdk.openadsdk.R.color.white));
                        mTitle.setTextColor(getResources().getColor(com.bytedance.sdk.openadsdk.R.color.black));

                        ImmersionBar mImmersionBar = ImmersionBar.with(activity);
                        mImmersionBar.statusBarDarkFont(true);
                        mImmersionBar.fitsSystemWindows(true);
                        mImmersionBar.statusBarColor(com.bytedance.sdk.openadsdk.R.color.white);
                        mImmersionBar.init();
                    }
                }
                // Scrolling up to 50dp or less restores the transparent bars, white title and
                // light status icons. Because each branch needs its own direction, a scroll that
                // stops still changes nothing.
                if (scrollY < oldScrollY) {
                    if (scrollY <= DensityUtil.dp2px(50.0F)) {
                        mToolbar.setBackgroundColor(0);
                        statusView.setBackgroundColor(0);
                        mTitle.setTextColor(Color.WHITE);

                        ImmersionBar mImmersionBar = ImmersionBar.with(activity);
                        mImmersionBar.statusBarDarkFont(false);
                        mImmersionBar.fitsSystemWindows(true);
                        mImmersionBar.statusBarColor(android.R.color.transparent);
                        mImmersionBar.init();
                    }
                }
            }
        });
    }

    /**
     * A value of 0 drops the cached profile and shows the guest plan list. Any other value reloads
     * the profile, which then reloads the plans.
     */
    @Subscribe
    public void onEventMainThread(ValueHolder event) {
        if (event.getValue() == 0) {
            userInfo = null;
            loadProducts();
        } else {
            loadUserInfo();
        }
    }

    /**
     * Only events of type 3 are handled. Error code 0 with a stored token starts a refresh; any
     * other code shows the retry message.
     */
    @Subscribe
    public void onEventMainThread(WeiXin event) {
        //支付结果
        if (event.getType() == 3) {
            if (event.getErrCode() == 0) {
                if (!TextUtils.isEmpty(getToken())) {
                    // Posting ValueHolder(1) notifies every subscriber, this fragment's own
                    // ValueHolder handler included, which also calls loadUserInfo.
                    EventBus.getDefault().post(new ValueHolder(1));
                    loadUserInfo();
                }
            } else {
                ToastUtil.show("充值失败,请重新尝试");
            }
        }
    }

    /**
     * Registering in onStart and unregistering in onDestroyView means payment and login events
     * only arrive between those two calls; the isRegistered check prevents a second registration
     * on later starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
