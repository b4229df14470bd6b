/*
 * Drives the account tab. With a token it fetches the user profile, coupon state and school count
 * from the API and fills the header views; without one it shows logged-out defaults. initData and
 * the swipe refresh each choose between loadUserInfo and resetUserViews, and EventBus events and
 * settings results make the same choice later. Row and banner clicks check the token first:
 * without one they open login, with one they open the feature page, sometimes through
 * startProtectedActivity so the result returns under a request code that onActivityResult handles.
 * userInfo is set only by a successful profile load, and it gates the entries that depend on a
 * score.
 */
package xix.exact.pigeon.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.dialogs.MessageDialog;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.common.ApiClient;
import app.common.VipStatus;
import app.model.ValueHolder;
import app.callback.IntChangeListener;
import app.callback.ResultCallback;
import app.util.ActivityUtils;
import app.util.ClickUtils;
import xix.exact.pigeon.util.TimeUtils;
import app.util.SpUtil;

import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseFragment;
import xix.exact.pigeon.bean.Banner;
import xix.exact.pigeon.bean.UserInfoBean;
import xix.exact.pigeon.bean.VolunteerData;
import xix.exact.pigeon.ui.activity.AboutActivity;
import xix.exact.pigeon.ui.activity.ArticleActivity;
import xix.exact.pigeon.ui.activity.BitActivity;
import xix.exact.pigeon.ui.activity.CouponsActivity;
import xix.exact.pigeon.ui.activity.GradeActivity;
import xix.exact.pigeon.ui.activity.HelpActivity;
import xix.exact.pigeon.ui.activity.HtmlActivity;
import xix.exact.pigeon.ui.activity.OrderActivity;
import xix.exact.pigeon.ui.activity.SettingActivity;
import xix.exact.pigeon.ui.activity.VipActivity;
import xix.exact.pigeon.ui.activity.collect.CollectActivity;
import xix.exact.pigeon.ui.activity.college.CollegeRecommendActivity;
import xix.exact.pigeon.ui.activity.MsgActivity;
import xix.exact.pigeon.ui.activity.login.LoginActivity;
import xix.exact.pigeon.ui.activity.video.VideoActivity;
import xix.exact.pigeon.ui.activity.volunteer.FillVolunteerActivity;

/**
 * @description 我的
 */
public class CenterFragment extends BaseFragment {
    /**
     * Request codes passed to startActivityForResult. onActivityResult has cases only for the
     * message, help and setting codes, so results returned under the other two codes get no
     * handling here.
     */
    private static final int REQUEST_CODE_ACTIVITY_LOGIN = 10001;
    private static final int REQUEST_CODE_LOGIN_BEFORE_GRADE = 10022;
    private static final int REQUEST_CODE_LOGIN_BEFORE_MSG = 10025;
    private static final int REQUEST_CODE_SETTING = 10115;
    private static final int REQUEST_CODE_HELP = 10113;
    @BindView(R.id.mSmartRefreshLayout)
    public SwipeRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ivVip)
    public ImageView ivVip;
    @BindView(R.id.tvVipStatus)
    public TextView tvVipStatus;
    @BindView(R.id.tvMoreInfo)
    public TextView tvMoreInfo;
    @BindView(R.id.tvPhone)
    public TextView tvPhone;
    @BindView(R.id.tvGrade)
    public TextView tvGrade;
    @BindView(R.id.tvScore)
    public TextView tvScore;
    @BindView(R.id.tvSchool)
    public TextView tvSchool;
    @BindView(R.id.iv_consult_msg)
    public ImageView ivConsultMsg;
    @BindView(R.id.banner_guide_content)
    public BGABanner bannerFresco;
    /**
     * Assigned only in loadUserInfo's success callback, so it stays null until a profile load
     * succeeds; the click and banner handlers treat null the same as a missing score.
     */
    public UserInfoBean userInfo;
    /**
     * Renders the VIP expiry as year, month and day with the Chinese unit characters, for example
     * 2024年03月05日.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    public IWXAPI wxApi;
    /**
     * Resolved in onAttach from the parent fragment or the host; notifyItem(n) asks the owner to
     * switch to item n.
     */
    public IntChangeListener callback;//切换fragment
    /**
     * Written here from the school count response and nowhere read in this class.
     */
    public int schoolCount;

    /**
     * Posts an empty JSON body and shows count.all from the response in tvSchool. loadUserInfo
     * calls it only when the user has a non-empty score.
     */
    public final void loadSchoolCount() {
        JSONObject jsonObject = new JSONObject();
        ApiClient.postJsonDirect(getActivity(), "https://api.service.example/CollegeFilling/schoolCount", jsonObject, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject result, String desp) {
                // The whole response is parsed into VolunteerData; a response without a count
                // object would fail on getCount().getAll() inside the callback.
                VolunteerData volunteerData = new Gson().fromJson(result.toString(), VolunteerData.class);
                tvSchool.setText(String.valueOf(volunteerData.getCount().getAll()));
                schoolCount = volunteerData.getCount().getAll();
            }

            @Override
            public void onError(int code, String desp) {

            }

            @Override
            public void onFinish() {


            }
        });
    }

    /**
     * Requests the profile for the current token and updates every header view from it.
     * loadCouponState runs right after the request is posted and does not wait for this response.
     */
    public final void loadUserInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A put with a String key cannot realistically throw here; the catch only satisfies
            // the checked JSONException.
            jsonObject.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // onFinish stops the refresh spinner, so a pull-to-refresh ends whether the request
        // succeeds or fails.
        ApiClient.postJsonDirect(getActivity(), "https://api.service.example/user/getUserInfo", jsonObject, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject result, String desp) {
                userInfo = new Gson().fromJson(result.toString(), UserInfoBean.class);
                tvGrade.setText(userInfo.getRank());
                // An empty score shows 0 and skips loadSchoolCount, so tvSchool keeps whatever
                // value it already had.
                if (!TextUtils.isEmpty(userInfo.getScore())) {
                    loadSchoolCount();
                    tvScore.setText(userInfo.getScore());
                } else {
                    tvScore.setText("0");
                }
                // Stores the VIP flag and the full profile in VipStatus so other screens can read
                // them without another request.
                VipStatus.setVip(userInfo.isVip());
                VipStatus.saveUserInfo(userInfo);
                // Only numbers longer than six characters are masked and shown; a shorter or empty
                // number leaves tvPhone with its previous text.
                if (!TextUtils.isEmpty(userInfo.getMobile()) && userInfo.getMobile().length() > 6) {
                    StringBuilder stringBuilder = new StringBuilder();
                    char c = ' ';
                    for (int i = 0; i < userInfo.getMobile().length(); i++) {
                        c = userInfo.getMobile().charAt(i);
                        // Indices 3 to 6 become asterisks, so 12345678901 is shown as 123****8901
                        // and every character outside that range is kept.
                        if (i >= 3 && i <= 6) {
                            stringBuilder.append('*');
                        } else {
                            stringBuilder.append(c);
                        }
                    }
                    tvPhone.setText(stringBuilder);
                }
                // The logged-in layout hides the extra hint and shows the VIP line and icon;
                // resetUserViews reverses these three visibility changes.
                tvMoreInfo.setVisibility(View.GONE);

                tvVipStatus.setVisibility(View.VISIBLE);
                SpUtil.put("vip", userInfo.isVip());
                ivVip.setVisibility(View.VISIBLE);
                // VIP users see the expiry date and a level icon; other users see an upgrade
                // prompt and a fourth fixed icon.
                if (userInfo.isVip()) {
                    int level = userInfo.getVipInfo().getLevel();
                    // The validity period is multiplied by 1000 before TimeUtils formats it with
                    // dateFormat.
                    tvVipStatus.setText("有效期至：" + TimeUtils.format(userInfo.getVip_valid_period() * 1000, dateFormat));
                    // Level 1 and level 2 each have their own image, and any other level,
                    // including 0 or 3, falls through to the third.
                    ivVip.setImageResource(level == 1 ? 2131231456 : level == 2 ? 2131231458 : 2131231461);
                } else {
                    tvVipStatus.setText("升级为VIP，准确查大学录取率");
                    ivVip.setImageResource(2131231466);
                }

            }

            @Override
            public void onError(int code, String desp) {

            }

            @Override
            public void onFinish() {
                // Runs on the finish path for both success and error, so the pull-to-refresh
                // indicator is always cleared after a profile load.
                mSmartRefreshLayout.setRefreshing(false);
            }
        });

        // Refreshes the message-dot visibility together with the profile, because the badge
        // depends on the logged-in account.
        loadCouponState();
    }

    /**
     * Opens the customer-service chat through wxApi only when the installed app reports an API
     * level at or above the checked constant; below it the click does nothing.
     */
    public final void openCustomerService() {
        if (wxApi.getWXAppSupportAPI() >= 671090490) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_CORP_ID";
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
            wxApi.sendReq(req);
        }
    }

    /**
     * Opens login without a request code, so no result returns to onActivityResult; the profile
     * reload after login comes through the EventBus handler.
     */
    public final void openLoginActivity() {
        ActivityUtils.startActivity(LoginActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_function_center;
    }

    @Override
    public void initWidgets() {
        // wxApi must be created here before any customer-service click, because
        // openCustomerService uses it without a null check.
        wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");
        initBanner();
    }

    @Override
    public void initListener() {
        // A pull repeats the initData choice but does not reload banners: with a token it reloads
        // the profile, and without one it resets the views, which also stops the spinner.
        mSmartRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!TextUtils.isEmpty(getToken())) {
                    loadUserInfo();
                } else {
                    resetUserViews();
                }
            }
        });
    }


    /**
     * Three of the bound ids are literal numbers and not R.id names; the switch below matches on
     * those same literals.
     */
    @OnClick({R.id.zhuanye_tiaojian, R.id.ll_my_volunteer, R.id.ll_phone_number, R.id.all_order, R.id.golden_vip, R.id.ll_dingyue, R.id.ll_tuiguang, R.id.ll_guanyu, R.id.ll_bangzhu, R.id.consult_msg, 2131297200, R.id.iv_setting, 2131296760, 2131296656})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The coupons entry needs a token; without one it opens login instead of the coupon
            // list.
            case 2131297200: { //优惠券
                if (ClickUtils.isFastClick()) return;
                if (TextUtils.isEmpty(getToken())) {
                    openLoginActivity();
                } else {
                    ActivityUtils.startActivity(CouponsActivity.class);
                }
            }
            break;
            case R.id.consult_msg: //消息
                if (ClickUtils.isFastClick()) return;
                if (TextUtils.isEmpty(getToken())) {
                    openLoginActivity();
                } else {
                    // The token was just checked, so startProtectedActivity opens the message
                    // screen directly under the message request code, and onActivityResult then
                    // reloads the coupon state and may switch tabs.
                    startProtectedActivity(REQUEST_CODE_LOGIN_BEFORE_MSG, MsgActivity.class);
                }
                break;
            case R.id.ll_my_volunteer: //模拟填报
                if (ClickUtils.isFastClick()) return;
                if (!TextUtils.isEmpty(getToken())) {
                    // A missing profile or empty score sends the user to score entry first. With a
                    // score, a non-zero local_t1_regular_line opens the filling page and zero
                    // opens the college recommendations.
                    if (userInfo == null || TextUtils.isEmpty(userInfo.getScore())) {
                        startProtectedActivity(REQUEST_CODE_LOGIN_BEFORE_GRADE, GradeActivity.class);
                    } else {
                        if (userInfo.getLocal_t1_regular_line() != 0) {
                            ActivityUtils.startActivity(FillVolunteerActivity.class);
                        } else {
                            ActivityUtils.startActivity(CollegeRecommendActivity.class);
                        }
                    }
                } else {
                    openLoginActivity();
                }
                break;
            case R.id.ll_phone_number: //查询成绩-填写成绩
                if (ClickUtils.isFastClick()) return;
                startProtectedActivity(REQUEST_CODE_LOGIN_BEFORE_GRADE, GradeActivity.class);
                break;
            case R.id.all_order: //全部订单
                if (ClickUtils.isFastClick()) return;
                if (TextUtils.isEmpty(getToken())) {
                    openLoginActivity();
                } else {
                    ActivityUtils.startActivity(OrderActivity.class);
                }
                break;
            case R.id.golden_vip:
                // No fast-click guard here. Logged-in VIPs are sent to item 0 through callback,
                // non-VIPs to the purchase page, and nothing happens before userInfo has loaded.
                if (TextUtils.isEmpty(getToken())) {
                    openLoginActivity();
                } else if (userInfo != null) {
                    if (userInfo.isVip()) {
                        callback.notifyItem(0);
                    } else {
                        ActivityUtils.startActivity(VipActivity.class);
                    }
                }
                break;
            case 2131296760: //登录
                if (TextUtils.isEmpty(getToken())) {
                    // The login request code has no case in onActivityResult, so after login the
                    // header refresh relies on the EventBus event.
                    startProtectedActivity(REQUEST_CODE_ACTIVITY_LOGIN, LoginActivity.class);
                }
                break;
            case 2131296656: //客服
                if (ClickUtils.isFastClick()) return;
                openCustomerService();
                break;

            case R.id.zhuanye_tiaojian:
                if (ClickUtils.isFastClick()) return;
                if (!TextUtils.isEmpty(getToken())) {
                    // Without a score this entry shows the score dialog instead of opening the
                    // page directly.
                    if (userInfo == null || TextUtils.isEmpty(userInfo.getScore())) {
                        showGradeInputDialog();
                    } else {
                        ActivityUtils.startActivity(BitActivity.class);
                    }
                } else {
                    openLoginActivity();
                }

                break;
            case R.id.iv_setting: //设置
                // Settings returns under REQUEST_CODE_SETTING, and RESULT_OK resets the header to
                // the logged-out look.
                startActivityForResult(new Intent(getActivity(), SettingActivity.class), REQUEST_CODE_SETTING);
                break;
            case R.id.ll_dingyue:
                if (ClickUtils.isFastClick()) return;
                if (TextUtils.isEmpty(getToken())) {
                    openLoginActivity();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), HtmlActivity.class);
                    // The token is appended to the query string so the web page can identify the
                    // user.
                    intent.putExtra("link", "https://assess.service.example?token=" + getToken());
                    startActivity(intent);
                }
                break;
            case R.id.ll_tuiguang: //收藏
                if (ClickUtils.isFastClick()) return;
                if (!TextUtils.isEmpty(getToken())) {
                    ActivityUtils.startActivity(CollectActivity.class);
                } else {
                    openLoginActivity();
                }
                break;
            case R.id.ll_guanyu: //关于
                if (ClickUtils.isFastClick()) return;
                // About also uses REQUEST_CODE_SETTING, so a RESULT_OK from it resets the views
                // just like settings does.
                startActivityForResult(new Intent(getActivity(), AboutActivity.class), REQUEST_CODE_SETTING);
                break;
            case R.id.ll_bangzhu: //帮助
                if (ClickUtils.isFastClick()) return;
                // A RESULT_OK from help switches the owner to item 1.
                startActivityForResult(new Intent(getActivity(), HelpActivity.class), REQUEST_CODE_HELP);
                break;
        }
    }

    /**
     * Sets the global DialogX theme to light, which affects later dialogs too, then shows a
     * message whose only button opens score entry under the grade request code.
     */
    public final void showGradeInputDialog() {
        DialogX.globalTheme = DialogX.THEME.LIGHT;
        MessageDialog dialog = MessageDialog.show("", "\n\n输入成绩卡,大数据为您准确推荐\n合适院校", "输入成绩");
        dialog.setOkButton(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                Intent intent = new Intent(getActivity(), GradeActivity.class);
                startActivityForResult(intent, REQUEST_CODE_LOGIN_BEFORE_GRADE);
                return false;
            }
        });
        // The dialog cannot be dismissed by cancelling, so the user has to use its button.
        dialog.setCancelable(false);
    }

    /**
     * Runs the same token check as the refresh listener and then always requests banners, whether
     * or not the user is logged in.
     */
    @Override
    public void initData() {
        if (!TextUtils.isEmpty(getToken())) {
            loadUserInfo();
        } else {
            resetUserViews();
        }
        loadBanners();
    }


    /**
     * Installs the image adapter and the click delegate once; loadBanners later supplies the data
     * through setData.
     */
    public final void initBanner() {
        bannerFresco.setAdapter(new BGABanner.Adapter<ImageView, Banner.ListBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, Banner.ListBean model, int position) {
                RequestOptions options = new RequestOptions()
                        .dontAnimate()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                // Glide is bound to the host activity, caches both source and transformed images
                // on disk, and centre-crops without a fade.
                Glide.with(getActivity()).load(model.getImage_url()).apply(options).into(itemView);
            }
        });
        // Every banner tap needs a token. The link_url prefix, tested in order, picks the target:
        // VIP, the two personality keywords, http, the article prefix, the simulation prefix, and
        // finally the banner name for the video list.
        bannerFresco.setDelegate(new BGABanner.Delegate<ImageView, Banner.ListBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, Banner.ListBean model, int position) {
                if (ClickUtils.isFastClick()) return;
                if (!isLoggedIn()) {
                    openLoginActivity();
                } else {
                    // An empty link or a lone hash marks a banner that does nothing when tapped.
                    if (TextUtils.isEmpty(model.getLink_url()) || "#".equals(model.getLink_url())) {
                        return; //阻断
                    }
                    if (model.getLink_url().startsWith("VIP")) {
                        // A VIP link ending in 2, such as VIP2, opens the purchase page with level
                        // 2 preselected; any other VIP link opens it without that extra.
                        if(model.getLink_url().endsWith("2")){
                            Intent intent = new Intent(getActivity(), VipActivity.class);
                            intent.putExtra("level",2);
                            startActivity(intent);
                        }else {
                            ActivityUtils.startActivity(VipActivity.class);
                        }
                    } else if ("性格测试".equals(model.getLink_url()) || "定位专业".equals(model.getLink_url())) {
                        //性格测试
                        Intent intent = new Intent();
                        // Both personality keywords open the same assessment page with the token,
                        // the same target as the ll_dingyue row.
                        intent.setClass(getActivity(), HtmlActivity.class);
                        intent.putExtra("link", "https://assess.service.example?token=" + getToken());
                        startActivity(intent);
                    } else if (model.getLink_url().startsWith("http")) { //外链
                        // Any other link starting with http opens in the in-app web page, with the
                        // banner name as the title.
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), HtmlActivity.class);
                        intent.putExtra("link", model.getLink_url());
                        intent.putExtra("title", model.getName());
                        startActivity(intent);
                    } else if (model.getLink_url().startsWith("文章")) {
                        // The article prefix is two characters long, so substring(2) keeps only
                        // the id: a link of 文章123 opens article 123.
                        String id = model.getLink_url().substring(2);
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), ArticleActivity.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                    } else if (model.getLink_url().startsWith("模拟填报")) {
                        // Like the menu entry, a missing score shows the score dialog before the
                        // filling page can open.
                        if (userInfo == null || TextUtils.isEmpty(userInfo.getScore())) {
                            showGradeInputDialog();
                        } else {
                            ActivityUtils.startActivity(FillVolunteerActivity.class);
                        }
                    } else if (model.getName().startsWith("视频列表")) {
                        // This last branch tests the banner name, not the link, and a banner that
                        // matches no branch is ignored.
                        ActivityUtils.startActivity(VideoActivity.class);
                    }
                }
            }
        });
    }

    /**
     * 加载广告
     */
    public final void loadBanners() {
        // Requests the banner list with type 8 and channel type 1.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "8");
            jsonObject.put("channel_type", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(getActivity(), "https://api.service.example/misc/getBannerList", jsonObject, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject result, String desp) {
                Banner banner = new Gson().fromJson(result.toString(), Banner.class);
                // Auto-play and the page indicator are turned on only when more than one banner
                // arrives; a single banner or an empty list stays static.
                if (banner.getList().size() > 1) {
                    bannerFresco.setAutoPlayAble(true);
                    bannerFresco.setIndicatorVisibility(true);
                } else {
                    bannerFresco.setAutoPlayAble(false);
                    bannerFresco.setIndicatorVisibility(false);
                }
                bannerFresco.setData(banner.getList(), null);
            }

            @Override
            public void onError(int code, String desp) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 登录后查询状态
     */
    public final void loadCouponState() {
        // Posts an empty body, so the response depends on what ApiClient adds to the request.
        // state 0 hides the message dot and any other value shows it.
        ApiClient.postJsonDirect(activity, "https://api.service.example/coupon/getCouponState", new JSONObject(), new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject result, String desp) {
                try {
                    // A response without a state field throws JSONException, which is caught, and
                    // the dot keeps its current visibility.
                    if (result.getInt("state") == 0) {
                        ivConsultMsg.setVisibility(View.GONE);
                    } else {
                        ivConsultMsg.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String desp) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Returns true for any non-empty token; this class never checks whether the token is still
     * valid.
     */
    public final boolean isLoggedIn() {
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * 未登录样式
     */
    public final void resetUserViews() {
        // Restores the logged-out look: the VIP line hidden, the login prompt and hint shown, the
        // three counters reset to 0 and the spinner stopped. userInfo is not cleared.
        tvVipStatus.setVisibility(View.GONE);
        ivVip.setVisibility(View.GONE);
        tvPhone.setText("欢迎注册/登录");
        tvMoreInfo.setVisibility(View.VISIBLE);
        tvSchool.setText("0");
        tvScore.setText("0");
        tvGrade.setText("0");
        // Needed because the refresh listener calls this method on its logged-out path, and no
        // request's onFinish would stop the spinner there.
        mSmartRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The parent fragment takes priority over the host activity; whichever is used must
        // implement IntChangeListener, or the cast throws ClassCastException.
        Fragment fragment = getParentFragment();
        if (fragment != null) {
            callback = (IntChangeListener) fragment;
        } else {
            callback = (IntChangeListener) context;
        }
    }

    @Override
    public void initView(View rootView) {
        // The isRegistered check prevents a second registration if initView runs again, which
        // EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Without a token it opens login instead but keeps the target's request code, so the result
     * still comes back to the matching case in onActivityResult.
     */
    public final void startProtectedActivity(int requestCode, Class<?> activityClass) {
        Intent intent = new Intent();
        if (TextUtils.isEmpty(getToken())) {
            intent.setClass(getActivity(), LoginActivity.class);
        } else {
            intent.setClass(getActivity(), activityClass);
        }
        // Started from the fragment, so the result returns to this fragment's onActivityResult.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_LOGIN_BEFORE_MSG:
                // After the message screen, or a login opened in its place, the coupon state is
                // reloaded if a token now exists.
                if (!TextUtils.isEmpty(getToken())) {
                    loadCouponState();
                }
                // The message screen can send back a tab extra, defaulting to 0, and the owner
                // switches to that item.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    int tab = data.getIntExtra("tab", 0);
                    callback.notifyItem(tab);
                }
                break;
            // Help returning RESULT_OK always selects item 1.
            case REQUEST_CODE_HELP:
                if (resultCode == Activity.RESULT_OK) {
                    callback.notifyItem(1);
                }
                break;
            // RESULT_OK from settings or about resets the header, and no profile request is made.
            case REQUEST_CODE_SETTING:
                if (resultCode == Activity.RESULT_OK) {
                    resetUserViews();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters when the view is destroyed, matching the registration in initView, so no
        // events reach the destroyed views.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEventMainThread(ValueHolder holder){
        // An event value of 0 switches to the logged-out look, and any other value reloads the
        // profile together with the coupon state.
        if(holder.getValue() == 0) {
            resetUserViews();
        }else {
            loadUserInfo();
        }
    }

}
