/*
 * Shows one expert's detail page and drives the consultation, appointment and VIP payment flows
 * from it. loadDetail posts the expert id and token, parses the reply with Gson into detailBean,
 * and bindDetail fills the views and sets the two action buttons' labels from the payment and VIP
 * state. Clicks use detailBean to choose a route: login, the pay dialog, a consultation, an
 * appointment, or a VIP payment. Payments go out through the WeChat SDK, and their result returns
 * as a WeiXin EventBus event, which triggers a reload. Some activity results also reload the page,
 * and one closes it.
 */
package xix.exact.pigeon.ui.activity.specialist;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.callback.ResultCallback;
import app.model.ValueHolder;
import app.common.ApiClient;
import app.util.ActivityUtils;
import app.util.AppUtil;
import app.util.ClickUtils;
import app.util.DensityUtil;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.SpecialistDetailBean;
import xix.exact.pigeon.eventbean.WeiXin;
import xix.exact.pigeon.ui.activity.MainActivity;
import xix.exact.pigeon.ui.activity.consult.ByConsultActivity;
import xix.exact.pigeon.ui.activity.consult.ConsultDetailActivity;
import xix.exact.pigeon.ui.activity.login.LoginActivity;
import xix.exact.pigeon.ui.adapter.consult.TeacherConsultationsAdapter;
import xix.exact.pigeon.ui.dialog.PayDialogFragment;

/**
 * PayDialogFragment calls onConfirm on this activity when the user confirms an expert payment in
 * the dialog.
 */
public class SpecialistDetailActivity extends BaseV1Activity implements PayDialogFragment.PayConfirmListener {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.iv_avatar)
    public ImageView ivAvatar;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.flexbox_layout)
    public FlexboxLayout mFlexboxLayout;

    @BindView(R.id.tv_title)
    public TextView mTitle;
    @BindView(R.id.layout_title)
    public RelativeLayout layoutTitle;
    @BindView(R.id.iv_share)
    public ImageView ivShare;

    @BindView(R.id.consult_recyclerView)
    public RecyclerView mConsultRecyclerView;

    @BindView(R.id.tv_content)
    public WebView tvContent;

    @BindView(R.id.scrollview)
    public NestedScrollView mNestedScrollView;
    @BindView(R.id.layout_top)
    public LinearLayout layoutTop;
    @BindView(R.id.super_appointment)
    public SuperButton superAppointment;
    @BindView(R.id.layout_appointment)
    public LinearLayout layoutAppointment;
    @BindView(R.id.super_vip)
    public SuperButton superVip;
    @BindView(R.id.iv_home)
    public ImageView ivHome;

    @BindView(R.id.tv_introduce)
    public WebView tvIntroduce;

    @BindView(R.id.iv_case_img)
    public ImageView ivCaseImg;
    /**
     * Created empty in initListener and filled only by bindDetail, so its rows exist only after a
     * successful load.
     */
    public TeacherConsultationsAdapter consultationAdapter;
    public IWXAPI wxApi;
    /**
     * Held so a successful payment event can dismiss the dialog that started the payment.
     */
    public PayDialogFragment payDialog;
    /**
     * Null until the first successful loadDetail, and replaced on every later success; the click
     * handlers and onConfirm read it.
     */
    public SpecialistDetailBean detailBean;

    @BindView(R.id.tv_province)
    public TextView tvProvince;

    @Override
    public int getLayoutId() {
        return R.layout.activity_specialist_info_v1;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        // The wait dialog is dismissed in both onSuccess and onError of loadDetail, because
        // onFinish there does nothing.
        showWaitDialog();
        loadDetail();
    }

    @Override
    public void setupStatusBar() {
        // Starts with a light status-bar font; the scroll listener switches the font and toolbar
        // colours as the page scrolls.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    public void initListener() {
        // wxApi must exist before payVip or payExpert runs, because both hand their PayReq to it.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");

        // Configured here, before any loadDetail reply reaches bindDetail, so the HTML loads with
        // these settings.
        initWebViews();

        // Null data gives an empty list until bindDetail calls setNewInstance.
        consultationAdapter = new TeacherConsultationsAdapter(null);
        mConsultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mConsultRecyclerView.setAdapter(consultationAdapter);
    }

    @Override
    public void afterViewsReady() {
        // 设置 顶部渐隐
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 顶部渐隐渐显
                if (scrollY > oldScrollY) {
                    // 向下滑动
                    if (scrollY >= (layoutTop.getTop() - DensityUtil.dp2px(50))) {
                        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
                        mTitle.setTextColor(getResources().getColor(R.color.black));
                        ivBack.setImageResource(R.drawable.ic_back);
                        ivHome.setImageResource(R.drawable.ico_home);
                        ivShare.setImageResource(R.drawable.ico_share);
                        ImmersionBar
                                .with(activity)
                                .fitsSystemWindows(true)
                                .titleBar(R.id.toolbar)
                                .statusBarDarkFont(true)
                                .statusBarColor(R.color.white)
                                .init();
                    }
                }
                if (scrollY < oldScrollY) {
                    // 向上滑动
                    if (scrollY <= (layoutTop.getTop() - DensityUtil.dp2px(50))) {
                        mToolbar.setBackgroundColor(Color.TRANSPARENT);
                        mTitle.setTextColor(Color.WHITE);
                        ivBack.setImageResource(R.drawable.backimg);
                        ivHome.setImageResource(R.drawable.ico_home_white);
                        ivShare.setImageResource(R.drawable.ico_share_white);
                        ImmersionBar
                                .with(activity)
                                .fitsSystemWindows(true)
                                .titleBar(R.id.toolbar)
                                .statusBarDarkFont(false)
                                .statusBarColor(R.color.white)
                                .init();
                    }
                }
            }
        });

        // An item can only be clicked after bindDetail has filled the adapter, so detailBean is
        // already set here. Request code 1001 makes a RESULT_OK from the detail screen close this
        // page too.
        consultationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SpecialistDetailBean.ConsultationsBean consultationsBean = consultationAdapter.getData().get(position);
                Intent intent = new Intent(activity, ConsultDetailActivity.class);
                intent.putExtra("bean", consultationsBean);
                intent.putExtra("name", detailBean.getInfo().getName());
                startActivityForResult(intent, 1001);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from the consultation or appointment screens means the counts or status
        // changed, so the detail is fetched again.
        if (requestCode == 1011 || requestCode == 1012) {
            if (resultCode == Activity.RESULT_OK) {
                loadDetail();
            }
        }
        // 10012 is the login request both buttons start when there is no token; after login the
        // labels and status depend on the new token, so the page reloads.
        if (requestCode == 10012 && resultCode == Activity.RESULT_OK) {
            loadDetail();
        }

        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // Passes the detail screen's success back to this activity's caller before closing.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_home, R.id.super_appointment, R.id.super_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                AppUtil.share(false);
                break;
            case R.id.iv_home:
                ActivityUtils.finishOtherActivities(MainActivity.class);
                break;
            case R.id.super_appointment:
                // The fast-click guard comes before the login check, so a rapid second tap cannot
                // open the login or pay screen twice.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (TextUtils.isEmpty(getToken())) {
                    startActivityForResult(new Intent(this, LoginActivity.class), 10012);
                    return;
                }
                // Before the first successful load, a tap on this button does nothing.
                if (null != detailBean) {
                    // 付款咨询
                    if (detailBean.getInfo().getRemain_times() == 0) {
                        showPayDialog(detailBean.getInfo().getFee(), "https://app.example/Copywriting/protocolPigeon", detailBean.getInfo().getId());
                    } else {
                        Intent intent = new Intent(activity, ByConsultActivity.class);
                        intent.putExtra("name", detailBean.getInfo().getName());
                        intent.putExtra("consultation_id", detailBean.getInfo().getConsultation_id());
                        startActivityForResult(intent, 1012);
                    }
                }
                break;
            case R.id.super_vip:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (TextUtils.isEmpty(getToken())) {
                    startActivityForResult(new Intent(this, LoginActivity.class), 10012);
                    return;
                }
                // 详情尚未加载完成
                if (detailBean == null) {
                    break;
                }
                SpecialistDetailBean.UserStatusBean user_status = detailBean.getUser_status();
                boolean vip_status = user_status.isVip_status();
                boolean expert_appointment_status = user_status.isExpert_appointment_status();
                // Of the four status combinations, only an expert appointment without VIP leads to
                // a VIP payment. Both true cannot arrive here, because bindDetail disables the
                // button in that case. The other two open the appointment screen with the whole
                // bean.
                if (expert_appointment_status && !vip_status) {
                    payVip(detailBean.getInfo().getVip_id());
                } else {
                    startActivityForResult(new Intent(this, AppointSpecialistActivity.class)
                            .putExtra("bean", detailBean), 1012);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration lasts from onStart to onDestroy rather than to onStop, so the payment
        // result still arrives while the payment app is in front.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEventMainThread(WeiXin weiXin) {
        if (weiXin.getType() == 3 && weiXin.getErrCode() == 0) {
            // 支付成功
            if (payDialog != null) {
                // Dismissing with state loss allowed avoids an exception if the event arrives
                // after the activity has saved its state.
                payDialog.dismissAllowingStateLoss();
            }
            // Notifies other subscribers through a ValueHolder(1) event before this page refreshes
            // its own status.
            EventBus.getDefault().post(new ValueHolder(1));
            loadDetail();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check keeps repeated onStart calls from registering twice, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    // 获取专家详情
    public final void loadDetail() {
        // A missing expert_id extra is sent as 0.
        int expertId = getIntent().getIntExtra("expert_id", 0);
        JSONObject object = new JSONObject();
        try {
            object.put("token", getToken());
            object.put("expert_id", expertId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(this, "https://app.example/expert/getInfo", object, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject response, String msg) {
                dismissWaitDialog();
                // The whole response is parsed as the bean, and detailBean is overwritten before
                // binding. On error it keeps its earlier value, so the buttons still act on the
                // last successful load.
                detailBean = new Gson().fromJson(response.toString(), SpecialistDetailBean.class);
                bindDetail(detailBean);
            }

            @Override
            public void onError(int code, String msg) {
                dismissWaitDialog();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Both WebViews get the same settings except built-in zoom, which is on only for tvContent.
     * Text zoom is 250 percent. For mixed content, the later ALWAYS_ALLOW call is the one that
     * takes effect.
     */
    public final void initWebViews() {
        WebSettings introduceSettings = tvIntroduce.getSettings();
        tvIntroduce.setVerticalScrollBarEnabled(false);
        introduceSettings.setJavaScriptEnabled(true);
        introduceSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        introduceSettings.setUseWideViewPort(true);
        introduceSettings.setLoadWithOverviewMode(true);
        introduceSettings.setBlockNetworkImage(false);
        introduceSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        introduceSettings.setGeolocationEnabled(true);
        introduceSettings.setDomStorageEnabled(true);
        introduceSettings.setDatabaseEnabled(true);
        introduceSettings.setAppCacheEnabled(true);
        introduceSettings.setNeedInitialFocus(false);
        introduceSettings.setLoadsImagesAutomatically(true);
        introduceSettings.setBuiltInZoomControls(false);
        introduceSettings.setDisplayZoomControls(false);
        introduceSettings.setTextZoom(250);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tvIntroduce.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            introduceSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        WebSettings contentSettings = tvContent.getSettings();
        tvContent.setVerticalScrollBarEnabled(false);
        contentSettings.setJavaScriptEnabled(true);
        contentSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        contentSettings.setUseWideViewPort(true);
        contentSettings.setLoadWithOverviewMode(true);
        contentSettings.setBlockNetworkImage(false);
        contentSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        contentSettings.setGeolocationEnabled(true);
        contentSettings.setDomStorageEnabled(true);
        contentSettings.setDatabaseEnabled(true);
        contentSettings.setAppCacheEnabled(true);
        contentSettings.setNeedInitialFocus(false);
        contentSettings.setLoadsImagesAutomatically(true);
        contentSettings.setBuiltInZoomControls(true);
        contentSettings.setDisplayZoomControls(false);
        contentSettings.setTextZoom(250);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tvContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            contentSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    // 支付vip
    public final void payVip(String vipId) {
        // The key is vipProId here and vipExpId in payExpert. The two methods differ only in that
        // key and the endpoint.
        JSONObject object = new JSONObject();
        try {
            object.put("vipProId", vipId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(activity, "https://app.example/pay/genVip", object, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject response, String msg) {
                PayReq request = new PayReq();
                // Each field of the server's signed order is copied into the PayReq. If any field
                // is missing, getString throws, the request is never sent, and no message is
                // shown.
                try {
                    request.appId = response.getString("appid");
                    request.nonceStr = response.getString("noncestr");
                    request.packageValue = response.getString("package");
                    request.sign = response.getString("sign");
                    request.partnerId = response.getString("partnerid");
                    request.prepayId = response.getString("prepayid");
                    request.timeStamp = response.getString("timestamp");
                    // The payment result does not come back here. It arrives later as a WeiXin
                    // event in onEventMainThread.
                    wxApi.sendReq(request);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {
                showToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    // 支付专家咨询 vipExpId
    public final void payExpert(String vipExpId) {
        // Called only from onConfirm, after the user accepts the pay dialog.
        JSONObject object = new JSONObject();
        try {
            object.put("vipExpId", vipExpId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(activity, "https://app.example/pay/genExpert", object, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject response, String msg) {
                PayReq request = new PayReq();
                try {
                    request.appId = response.getString("appid");
                    request.nonceStr = response.getString("noncestr");
                    request.packageValue = response.getString("package");
                    request.sign = response.getString("sign");
                    request.partnerId = response.getString("partnerid");
                    request.prepayId = response.getString("prepayid");
                    request.timeStamp = response.getString("timestamp");
                    wxApi.sendReq(request);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // As in payVip, errors here are shown to the user.
                showToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public final void bindDetail(SpecialistDetailBean bean) {
        tvName.setText(bean.getInfo().getName());
        // A null base URL loads the server's HTML fragment with no origin of its own.
        tvContent.loadDataWithBaseURL(null, bean.getInfo().getContent(), "text/html", "utf-8", null);
        tvIntroduce.loadDataWithBaseURL(null, bean.getInfo().getIntroduce(), "text/html", "utf-8", null);
        // The load callback can arrive after the activity is destroyed, and Glide rejects a
        // destroyed activity, so images load only while it is alive.
        if (!isDestroyed()) {
            Glide.with(activity).load(bean.getInfo().getAvatar()).into(ivAvatar);
            Glide.with(activity).load(bean.getInfo().getCase_img()).into(ivCaseImg);
        }
        consultationAdapter.setNewInstance(bean.getConsultations());
        // The server separates provinces with "|", which are shown with the enumeration comma; for
        // example, "A|B" becomes "A、B".
        final String replace = bean.getInfo().getProvince().replace("|", "、");
        tvProvince.setText(replace);
        List<String> tags = bean.getInfo().getTag();
        // The tag chips are rebuilt on every bind, so clearing them first keeps a reload from
        // adding duplicates.
        mFlexboxLayout.removeAllViews();
        for (String top : tags) {
            TextView textView = new TextView(activity);
            textView.setBackgroundResource(R.drawable.shape_bg_f00fff_f600ff_radius_6_frame);
            textView.setText(top);
            textView.setTextSize(11);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(DensityUtil.dp2px(5), DensityUtil.dp2px(3), DensityUtil.dp2px(5), DensityUtil.dp2px(3));
            textView.setTextColor(getResources().getColor(R.color.colorPrimary));
            mFlexboxLayout.addView(textView);
            // The margin is set after addView because a new TextView has no LayoutParams until
            // FlexboxLayout gives it its own during addView.
            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            if (layoutParams instanceof FlexboxLayout.LayoutParams) {
                FlexboxLayout.LayoutParams flexboxLp = (FlexboxLayout.LayoutParams) layoutParams;
                flexboxLp.setMargins(0, 0, DensityUtil.dp2px(5), 0);
            }

        }


        SpecialistDetailBean.InfoBean info = bean.getInfo();

        // Without a token the button keeps its layout text. With one, the label depends on two
        // values. If is_serving is not 1 or no sessions remain, it shows the fee per five
        // sessions. Exactly 5 remaining gives the plain consult-now label, and for example 3
        // remaining gives the consult-now label with "剩余3次".
        if (!TextUtils.isEmpty(getToken())) {
            if (info.getIs_serving() != 1) {
                // 未付费
                superAppointment.setText("在线咨询" + info.getFee() + "元/5次");
            } else {
                // 付费了 是否用完
                if (info.getRemain_times() == 0) {
                    // 没有次数
                    superAppointment.setText("在线咨询" + info.getFee() + "元/5次");
                } else {
                    // 还有次数
                    if (detailBean.getInfo().getRemain_times() == 5) {
                        // 都没用
                        superAppointment.setText("立即咨询");
                    } else {
                        superAppointment.setText("立即咨询(剩余" + detailBean.getInfo().getRemain_times() + "次）");
                    }
                }
            }
        }


        // Each of the four combinations of vip_status and expert_appointment_status sets its own
        // label, and the four cases cannot overlap. Only the case where both are true disables the
        // button, which matches the routes onViewClicked takes for super_vip.
        SpecialistDetailBean.UserStatusBean user_status = bean.getUser_status();
        boolean expert_appointment_status = user_status.isExpert_appointment_status();
        boolean vip_status = user_status.isVip_status();
        if (!vip_status && !expert_appointment_status) {
            superVip.setText("预约填报方案");
            superVip.setEnabled(true);
            superVip.setUseShape();
        }

        if (!vip_status && expert_appointment_status) {
            superVip.setText("立即支付");
            superVip.setEnabled(true);
            superVip.setUseShape();
        }

        if (vip_status && !expert_appointment_status) {
            superVip.setText("立即预约");
            superVip.setEnabled(true);
            superVip.setUseShape();
        }

        if (vip_status && expert_appointment_status) {
            superVip.setText("专家服务中");
            superVip.setEnabled(false);
            superVip.setUseShape();
        }

    }

    public final void showPayDialog(String fee, String url, String payId) {
        // Each call makes a new dialog and overwrites payDialog, so the success event dismisses
        // only the most recent one.
        payDialog = PayDialogFragment.newInstance(fee, url, payId);
        payDialog.show(getSupportFragmentManager(), "pay");
    }

    @Override
    public void onConfirm(String payId) {
        // Pays with the current detailBean's info id, the same value that onViewClicked passed as
        // payId when the dialog was shown, unless a reload replaced the bean in between.
        payExpert(detailBean.getInfo().getId());
    }
}
