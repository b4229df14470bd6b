/*
 * Runs the home screen. initView builds the floating help button, the header card margins, the
 * horizontal specialist list, the pie chart and the banner carousel. initData then fires separate
 * network requests, and their callbacks fill those views. Two cards share the space under the
 * header: the score-entry card shows when the fetched user info has no score, and the score
 * summary card shows otherwise. A user info response with a score also fires the school-count
 * request that fills the three counters and the pie. Most tap handlers read the userInfo field,
 * which only the user-info callback sets, to choose between login, score entry, a reload or a
 * target screen. Results from launched screens and ValueHolder events re-run the same loaders, and
 * each article-type response rebuilds the tab pages and their indicator together.
 */
package xix.exact.pigeon.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mobile.auth.R;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.callback.IntChangeListener;
import app.callback.ResultCallback;
import lib.app.common.widget.FloatButton;
import app.util.ClickUtils;
import app.util.DensityUtil;
import app.util.ActivityUtils;
import app.util.LogUtil;
import app.util.SpUtil;
import app.model.ValueHolder;
import app.common.ApiClient;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.base.BaseFragment;
import xix.exact.pigeon.bean.ArtTitle;
import xix.exact.pigeon.bean.Banner;
import xix.exact.pigeon.bean.SpecialistBean;
import xix.exact.pigeon.bean.UserInfoBean;
import xix.exact.pigeon.bean.VolunteerData;
import xix.exact.pigeon.ui.activity.ArticleActivity;
import xix.exact.pigeon.ui.activity.BatchLineActivity;
import xix.exact.pigeon.ui.activity.GradeActivity;
import xix.exact.pigeon.ui.activity.GroupExchangeActivity;
import xix.exact.pigeon.ui.activity.HelpActivity;
import xix.exact.pigeon.ui.activity.HtmlActivity;
import xix.exact.pigeon.ui.activity.MsgActivity;
import xix.exact.pigeon.ui.activity.PickSchoolActivity;
import xix.exact.pigeon.ui.activity.SearchAllActivity;
import xix.exact.pigeon.ui.activity.SportApplyActivity;
import xix.exact.pigeon.ui.activity.VipActivity;
import xix.exact.pigeon.ui.activity.college.CollegeRecommendActivity;
import xix.exact.pigeon.ui.activity.enroll.EnrollRateActivity;
import xix.exact.pigeon.ui.activity.login.LoginActivity;
import xix.exact.pigeon.ui.activity.lower.LowerScoreActivity;
import xix.exact.pigeon.ui.activity.major.MajorListActivity;
import xix.exact.pigeon.ui.activity.specialist.SpecialistDetailActivity;
import xix.exact.pigeon.ui.activity.volunteer.FillVolunteerActivity;
import xix.exact.pigeon.ui.activity.volunteer.VolunteerActivity;
import xix.exact.pigeon.ui.adapter.specialist.SpecialistCardAdapter;
import xix.exact.pigeon.ui.dialog.AdFragment;
import xix.exact.pigeon.ui.dialog.AlgorithmDescFragment;
import xix.exact.pigeon.widget.MyViewPagerAdapter;
import xix.exact.pigeon.widget.shadow.ShadowLayout;

/**
 * The host must implement IntChangeListener, either as the parent fragment or as the activity;
 * onAttach casts it, and every call here passes index 1.
 */
public class MainFragment extends BaseFragment {



    @BindView(R.id.ivSearch)
    public ImageView ivSearch;
    @BindView(R.id.ivMsg)
    public ImageView ivMsg;
    @BindView(R.id.layoutTime)
    public LinearLayout layoutTime;
    @BindView(R.id.tvOneCount)
    public TextView tvOneCount;
    @BindView(R.id.tvTwoCount)
    public TextView tvTwoCount;
    @BindView(R.id.tvThirdCount)
    public TextView tvThirdCount;
    @BindView(R.id.mTooblr)
    public Toolbar mTooblr;
    @BindView(R.id.mAppBarLayout)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.mSmartRefreshLayout)
    public SwipeRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.bannerFresco)
    public BGABanner bannerFresco;
    @BindView(R.id.mMagicIndicator)
    public MagicIndicator mMagicIndicator;
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;
    @BindView(R.id.layoutHeader)
    public LinearLayout layoutHeader;
    @BindView(R.id.cardGradeLayout)
    public ShadowLayout cardGradeLayout;
    @BindView(R.id.cardEditGradeLayout)
    public ShadowLayout cardEditGradeLayout;
    @BindView(R.id.specialistRecyclerView)
    public RecyclerView specialistRecyclerView;
    @BindView(R.id.mPieChart)
    public PieChart mPieChart;
    @BindView(R.id.tvDays)
    public TextView tvDays;
    @BindView(R.id.tvDistance)
    public TextView tvDistance;
    @BindView(R.id.tvDayStr)
    public TextView tvDayStr;
    @BindView(R.id.layoutSearch)
    public LinearLayout layoutSearch;
    @BindView(R.id.tvSearchHint)
    public TextView tvSearchHint;
    @BindView(R.id.tvMsgUn)
    public TextView tvMsgUn;
    @BindView(R.id.tvCity)
    public TextView tvCity;
    @BindView(R.id.tvGrade)
    public TextView tvGrade;
    @BindView(R.id.tvRank)
    public TextView tvRank;
    @BindView(R.id.tvSubject)
    public TextView tvSubject;
    @BindView(R.id.tvVolunteerMsg)
    public TextView tvVolunteerMsg;


    /**
     * Replaced by a new instance on every setupTabIndicator call, so it always refers to the
     * navigator built for the latest article-type response.
     */
    public CommonNavigator commonNavigator;
    /**
     * Holds one ArtFragment per entry of the last article-type list, index for index with titles;
     * setupTabPages clears and refills it.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Null until the first getUserInfo response arrives; tap handlers treat null as not yet loaded
     * and request it again instead of navigating.
     */
    public UserInfoBean userInfo;
    /**
     * Total from the last school-count response; when it is zero, that callback leaves the summary
     * card's visibility as it was.
     */
    public int allCount;


    /**
     * Receives notifyItem(1) from the banner, a click target and a help-screen result; assigned in
     * onAttach, so it is set before any of those can fire.
     */
    public IntChangeListener parentCallback;

    public MainFragment() {
        new FragmentContainerHelper();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    /**
     * setHeader creates specialistAdapter, and initTitle dereferences it when attaching the item
     * listener, so initTitle depends on this method having run first.
     */
    @Override
    public void initView(View view) {
        setHeader();
        setPie();
        setBanner();
    }




    /**
     * The carousel starts empty; loadTopBanner supplies its items, and this method only says how
     * each item is drawn and what a tap does.
     */
    public final void setBanner() {
        bannerFresco.setAdapter(new BGABanner.Adapter<ImageView, Banner.ListBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, Banner.ListBean model, int position) {
                // Center-crops each image, skips Glide's transition animation, and caches both the
                // source and the transformed image on disk.
                RequestOptions options = new RequestOptions()
                        .dontAnimate()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(getActivity()).load(model.getImage_url())
                        .apply(options)
                        .into(itemView);
            }
        });

        bannerFresco.setDelegate(new BGABanner.Delegate<ImageView, Banner.ListBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, Banner.ListBean model, int position) {
                // Drops a tap that ClickUtils reports as too soon after the previous one, so a
                // double tap cannot open two screens.
                if (ClickUtils.isFastClick()) {
                    return;
                }

                // Login is checked before the link is inspected, so without a token even an item
                // with no link opens the login screen.
                if (!hasLogin()) {
                    openLogin();
                    return;
                }


                // An empty link or a bare "#" means the item is display only.
                if (TextUtils.isEmpty(model.getLink_url()) || "#".equals(model.getLink_url())) {
                    return;
                }

                // Branch order matters, because the first matching test wins. For example, "VIP2"
                // opens the VIP screen with level 2, while "VIP" or "VIP1" opens it with no extra.
                if (model.getLink_url().startsWith("VIP")) {
                    if (model.getLink_url().endsWith("2")) {
                        Intent intent = new Intent(getActivity(), VipActivity.class);
                        intent.putExtra("level", 2);
                        startActivity(intent);
                    } else {
                        ActivityUtils.startActivity(VipActivity.class);
                    }
                } else if ("性格测试".equals(model.getLink_url()) || "定位专业".equals(model.getLink_url())) {
                    Intent intent = new Intent(getActivity(), HtmlActivity.class);
                    intent.putExtra("link", "https://assessment.example?token=" + getToken());
                    startActivity(intent);
                } else if (model.getLink_url().startsWith("http")) {
                    Intent intent = new Intent(getActivity(), HtmlActivity.class);
                    intent.putExtra("link", model.getLink_url());
                    intent.putExtra("title", model.getName());
                    startActivity(intent);
                } else if (model.getLink_url().startsWith("文章")) {
                    String id = model.getLink_url().substring(2);
                    Intent intent = new Intent(getActivity(), ArticleActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else if (model.getLink_url().startsWith("模拟填报")) {
                    // While user info is still missing, the tap only starts a reload, and the user
                    // has to tap again once it arrives.
                    if (userInfo == null) {
                        loadUserInfo();
                    } else if (TextUtils.isEmpty(userInfo.getScore())) {
                        openGrade();
                    } else {
                        ActivityUtils.startActivity(FillVolunteerActivity.class);
                    }
                } else if (model.getLink_url().contains("专家")) {
                    parentCallback.notifyItem(1);
                } else if (model.getLink_url().contains("专业")) {
                    ActivityUtils.startActivity(MajorListActivity.class);
                }

            }
        });
    }

    /**
     * Each request code comes from a launch in this class, and only a RESULT_OK return triggers
     * anything.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10022 comes from openGrade and startActivityOrLogin, including its login fallback, so
        // saving a score or logging in reloads the user, the article tabs and the unread badge.
        if (requestCode == 10022 && resultCode == Activity.RESULT_OK) {
            loadUserInfo();
            loadArticleTypes();
            loadUnreadCount();
        } else if (requestCode == 10113 && resultCode == Activity.RESULT_OK) {
            parentCallback.notifyItem(1);
        } else if (requestCode == 10012 && resultCode == Activity.RESULT_OK) {
            loadUnreadCount();
        }
    }

    /**
     * Counts as logged in whenever the token from the base class is non-empty; the token itself is
     * not checked here.
     */
    public final boolean hasLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public final void openLogin() {
        ActivityUtils.startActivity(LoginActivity.class);
    }

    /**
     * Uses request code 10022 so that onActivityResult reloads the cards after a score is saved.
     */
    public final void openGrade() {
        Intent intent = new Intent(getActivity(), GradeActivity.class);
        startActivityForResult(intent, 10022);
    }


    /**
     * Prefers the parent fragment as the callback target when this fragment is nested, and falls
     * back to the host activity otherwise.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            parentCallback = (IntChangeListener) parentFragment;
        } else {
            parentCallback = (IntChangeListener) context;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // This registration and the removal in onDestroyView are both guarded by the same
        // EventBus.getDefault().isRegistered(this) check, so an onStart that runs again on an already registered instance
        // does not call register(this) a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregisters here rather than in onStop, so events still arrive while the fragment is stopped
     * but its views still exist.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * A value of 0 forces the score-entry card into view without a request; any other value
     * reloads the user info, article tabs and unread count.
     */
    @Subscribe
    public void onEventMainThread(ValueHolder vh){
        if (vh.getValue() == 0){
            cardEditGradeLayout.setVisibility(View.VISIBLE);
            cardGradeLayout.setVisibility(View.GONE);
        } else {
            loadUserInfo();
            loadArticleTypes();
            loadUnreadCount();
        }

    }

    /**
     * The popup banner is requested only with a token, while the other loaders always run;
     * getUserInfo then simply goes out with an empty token.
     */
    @Override
    public void initData() {
        if (!TextUtils.isEmpty(getToken())) {
            loadBanners();
        }
        loadUserInfo();
        loadTopBanner();
        loadSpecialists();
        loadArticleTypes();
        loadUnreadCount();

    }

    /**
     * guideView is built against the activity in setHeader rather than inflated in this layout, so
     * its visibility is made to follow this page's visibility; it is null until setHeader runs.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.log("isVisibleToUser=" + isVisibleToUser);
        if (guideView != null && !isVisibleToUser) {
            guideView.getView().setVisibility(View.GONE);
        }
        if (guideView != null && isVisibleToUser) {
            guideView.getView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles the listed ids, a mix of raw resource values and R.id constants; each case below
     * picks a screen from the login state and the cached userInfo.
     */
    @OnClick({2131297388, 2131297393, 2131296637, 2131297517, 2131297527, 2131297441, 2131297440, 2131297439,
            2131297438, R.id.layoutSearch, 2131296724, R.id.tvCity, R.id.tvSubject, 2131296662, 2131297190,
            2131297195, 2131296699, 2131296680, 2131297163, R.id.ivMsg, 2131296408, 2131296409})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // This shared intent is used only by the school-search and assessment cases; the other
        // cases build their own or use ActivityUtils.
        Intent intent = new Intent();

        switch (view.getId()) {
            case 2131296408:
                if (!TextUtils.isEmpty(getToken())) {
                    ActivityUtils.startActivity(FillVolunteerActivity.class);
                } else {
                    openLogin();
                }
                break;
            case 2131296409:
                ActivityUtils.startActivity(GroupExchangeActivity.class);
                break;
            case 2131296637:
                AlgorithmDescFragment descFragment = new AlgorithmDescFragment();
                descFragment.show(getChildFragmentManager(), "Algorithm");
                break;
            // These five views share one handler, and startActivityOrLogin sends the user to login
            // under the same code 10022, so a successful login also reloads the cards.
            case 2131296662:
            case 2131296724:
            case R.id.tvCity:
            case 2131297517:
            case R.id.tvSubject:
                startActivityOrLogin(10022, GradeActivity.class);
                break;
            // Same three-step gate used by several cases: no token opens login, missing userInfo
            // triggers a reload and stops, and an empty score opens score entry before the target
            // screen is allowed.
            case 2131296680:
                if (!TextUtils.isEmpty(getToken())) {
                    if (userInfo == null) {
                        loadUserInfo();
                        return;
                    }
                    if (TextUtils.isEmpty(userInfo.getScore())) {
                        openGrade();
                    } else {
                        ActivityUtils.startActivity(LowerScoreActivity.class);
                    }
                } else {
                    openLogin();
                }
                break;
            // Opened for a result with code 10012 so that the unread badge refreshes on return.
            case R.id.ivMsg:
                if (!TextUtils.isEmpty(getToken())) {
                    Intent intentMsg = new Intent(activity, MsgActivity.class);
                    startActivityForResult(intentMsg, 10012);
                } else {

                    openLogin();
                }

                break;
            case 2131296699:
                parentCallback.notifyItem(1);
                break;
            case R.id.layoutSearch:
                ActivityUtils.startActivity(SearchAllActivity.class);
                break;
            case 2131297163:
                if (!TextUtils.isEmpty(getToken())) {
                    ActivityUtils.startActivity(SportApplyActivity.class);
                } else {
                    openLogin();
                }
                break;
            // After the score check, a non-zero getLocal_t1_regular_line() opens the fill screen;
            // a value of 0 opens the college recommendation screen.
            case 2131297190:
                if (!TextUtils.isEmpty(getToken())) {
                    if (userInfo == null) {
                        loadUserInfo();
                        return;
                    }
                    if (TextUtils.isEmpty(userInfo.getScore())) {
                        openGrade();
                    } else if (userInfo.getLocal_t1_regular_line() != 0) {
                        ActivityUtils.startActivity(FillVolunteerActivity.class);
                    } else {
                        ActivityUtils.startActivity(CollegeRecommendActivity.class);
                    }
                } else {
                    openLogin();
                }
                break;
            // Like the case above but without the score check, so a user with no score is still
            // routed by getLocal_t1_regular_line() alone.
            case 2131297195:
                if (!TextUtils.isEmpty(getToken())) {
                    if (userInfo == null) {
                        loadUserInfo();
                        return;
                    }
                    if (userInfo.getLocal_t1_regular_line() != 0) {
                        ActivityUtils.startActivity(FillVolunteerActivity.class);
                    } else {
                        ActivityUtils.startActivity(CollegeRecommendActivity.class);
                    }
                } else {
                    openLogin();
                }
                break;
            // Uses break instead of return when userInfo is null; nothing follows the switch, so
            // the effect is the same reload-and-stop.
            case 2131297388:
                if (!TextUtils.isEmpty(getToken())) {
                    if (userInfo == null) {
                        loadUserInfo();
                        break;
                    }
                    if (TextUtils.isEmpty(userInfo.getScore())) {
                        openGrade();
                    } else {
                        ActivityUtils.startActivity(EnrollRateActivity.class);
                    }
                } else {
                    openLogin();
                }
                break;
            // With a score and a zero getLocal_t1_regular_line(), this case shows a toast instead
            // of opening any screen.
            case 2131297393:
                if (!TextUtils.isEmpty(getToken())) {
                    if (userInfo != null) {
                        if (TextUtils.isEmpty(userInfo.getScore())) {
                            openGrade();
                        } else if (userInfo.getLocal_t1_regular_line() != 0) {
                            ActivityUtils.startActivity(VolunteerActivity.class);
                        } else {
                            showToast("暂不支持，请访问专科院校推荐模块；");
                        }
                    } else {
                        loadUserInfo();
                    }
                } else {
                    openLogin();
                }
                break;
            case 2131297438:
                if (!TextUtils.isEmpty(getToken())) {
                    if (userInfo == null) {
                        loadUserInfo();
                        break;
                    }
                    if (TextUtils.isEmpty(userInfo.getScore())) {
                        openGrade();
                    } else {
                        ActivityUtils.startActivity(CollegeRecommendActivity.class);
                    }
                } else {
                    openLogin();
                }
                break;
            case 2131297439:
                ActivityUtils.startActivity(BatchLineActivity.class);
                break;
            case 2131297440:
                ActivityUtils.startActivity(MajorListActivity.class);
                break;
            // search_type 1 is the only extra the school picker receives from this screen.
            case 2131297441:
                intent.setClass(getActivity(), PickSchoolActivity.class);
                intent.putExtra("search_type", 1);
                startActivity(intent);
                break;
            // The assessment page gets the session token as a query parameter, which is why this
            // case requires login first.
            case 2131297527:
                if (!TextUtils.isEmpty(getToken())) {
                    intent.setClass(getActivity(), HtmlActivity.class);
                    intent.putExtra("link", "https://assessment.example?token=" + getToken());
                    startActivity(intent);
                } else {
                    openLogin();
                }
                break;
            default:
                break;

        }
    }

    public final void setHeader() {
        WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");

        // Help button image: the tap opens the help screen with code 10113, whose OK result makes
        // the host switch to index 1.
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.mipmap.main_rd);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, HelpActivity.class);
                startActivityForResult(intent, 10113);
            }
        });

        // Placed near the right edge at mid-height. For example, a 1080x1920 px screen at density
        // 3 gives x = 1080 - 210 = 870 and y = 960, with a 201 px button.
        FloatButton.Builder builder = new FloatButton.Builder();
        builder.setActivity(getActivity());
        int dp70 = DensityUtil.dp2px(70);
        int screenWidth = DensityUtil.getScreenWidth(getActivity());
        builder.setX(screenWidth - dp70);
        int screenHeight = DensityUtil.getScreenHeight(getActivity());
        builder.setY(screenHeight / 2);
        builder.setSize(DensityUtil.dp2px(67));
        builder.setDraggable(false);
        builder.setView(imageView);
        guideView = builder.build();


        // Posting waits for the first layout pass, because getHeight() returns 0 before it. Both
        // cards get the same margins, so they occupy the same spot, and visibility decides which
        // one shows.
        layoutHeader.post(new Runnable() {
            @Override
            public void run() {
                int height = layoutHeader.getHeight();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cardEditGradeLayout.getLayoutParams();
                // The top margin is the header height minus 50dp, so the card overlaps the
                // header's bottom by 50dp; a 600 px header at density 3 gives a top margin of 450
                // px.
                params.setMargins(DensityUtil.dp2px(5), height - DensityUtil.dp2px(50), DensityUtil.dp2px(5), 0);
                cardEditGradeLayout.setLayoutParams(params);

                RelativeLayout.LayoutParams gradeCardParams = (RelativeLayout.LayoutParams) cardGradeLayout.getLayoutParams();
                gradeCardParams.setMargins(DensityUtil.dp2px(5), height - DensityUtil.dp2px(50), DensityUtil.dp2px(5), 0);
                cardGradeLayout.setLayoutParams(gradeCardParams);

            }
        });

        // The refresh spinner scales in and travels from -20 px to 100dp down, so it appears below
        // the overlapping header area.
        mSmartRefreshLayout.setProgressViewOffset(true, -20, DensityUtil.dp2px(100));
        mSmartRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        // Starts with no data; loadSpecialists later swaps in the server list with setNewInstance.
        specialistAdapter = new SpecialistCardAdapter(null);
        specialistRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        specialistRecyclerView.setAdapter(specialistAdapter);
    }

    /**
     * Without a token, the login screen is launched under the caller's request code instead of the
     * target, so onActivityResult treats a successful login like a return from the target.
     */
    public final void startActivityOrLogin(int rc, Class<?> clazz) {
        Intent intent = new Intent();
        if (TextUtils.isEmpty(getToken())) {
            intent.setClass(getActivity(), LoginActivity.class);
        } else {
            intent.setClass(getActivity(), clazz);
        }
        startActivityForResult(intent, rc);
    }

    @Override
    public void initTitle() {
        // A pull reloads four sources but not the unread count or the popup banner. The spinner is
        // cleared only in loadArticleTypes' success and error callbacks.
        mSmartRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadTopBanner();
                loadUserInfo();
                loadSpecialists();
                loadArticleTypes();
            }
        });



        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The toolbar background is white with alpha scaled by how far the bar has
                // collapsed. For example, an offset of -150 with a 300 px range gives ratio 0.5
                // and alpha 127.
                int offset = Math.abs(verticalOffset);
                mTooblr.setBackgroundColor(blendColor(getResources().getColor(com.bytedance.sdk.openadsdk.R.color.white), Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
                // The style switches at a third of the scroll range using integer division; a 300
                // px range switches at 100. At exactly 100, neither branch runs and the previous
                // style stays.
                if (offset < appBarLayout.getTotalScrollRange() / 3) {
                    tvDays.setTextColor(getResources().getColor(com.bytedance.sdk.openadsdk.R.color.white));
                    tvDistance.setTextColor(getResources().getColor(com.bytedance.sdk.openadsdk.R.color.white));
                    tvDayStr.setTextColor(getResources().getColor(com.bytedance.sdk.openadsdk.R.color.white));
                    layoutSearch.setBackgroundResource(R.drawable.shape_59_index_search_white);
                    ivSearch.setImageResource(R.mipmap.myself_s_search_grey);
                    tvSearchHint.setTextColor(getResources().getColor(R.color.hint_color));
                    ivMsg.setImageResource(R.mipmap.main_news_w);
                    // While the bar is mostly expanded, the status bar is transparent with light
                    // icons over the header image; it is re-initialised on each offset change in
                    // this band.
                    ImmersionBar immersionBar = ImmersionBar.with(activity);
                    immersionBar.statusBarDarkFont(false);
                    immersionBar.fitsSystemWindows(true);
                    immersionBar.statusBarColor(android.R.color.transparent);
                    immersionBar.init();
                } else if (offset > appBarLayout.getTotalScrollRange() / 3) {

                    tvDays.setTextColor(getResources().getColor(com.bytedance.sdk.openadsdk.R.color.black));
                    tvDistance.setTextColor(getResources().getColor(com.bytedance.sdk.openadsdk.R.color.black));
                    tvDayStr.setTextColor(getResources().getColor(com.bytedance.sdk.openadsdk.R.color.black));
                    layoutSearch.setBackgroundResource(R.drawable.shape_59_index_search);
                    ivSearch.setImageResource(R.mipmap.myself_s_search_grey);
                    tvSearchHint.setTextColor(getResources().getColor(R.color.hint_color));
                    ivMsg.setImageResource(R.mipmap.main_news);

                    // Once collapsed past the threshold, the status bar turns white with dark
                    // icons to match the now-opaque toolbar.
                    ImmersionBar immersionBar = ImmersionBar.with(activity);
                    immersionBar.statusBarDarkFont(true);
                    immersionBar.fitsSystemWindows(true);
                    immersionBar.statusBarColor(com.bytedance.sdk.openadsdk.R.color.white);
                    immersionBar.init();
                }

                // Pull-to-refresh only while the app bar is fully expanded
                if (verticalOffset >= 0) {
                    mSmartRefreshLayout.setEnabled(true);
                } else {
                    mSmartRefreshLayout.setEnabled(false);
                }
            }
        });

        // The position indexes the adapter's current data, so the tapped card's id is read from
        // the list that setNewInstance last installed.
        specialistAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                SpecialistBean.ListBean bean = specialistAdapter.getData().get(position);
                Intent intent = new Intent(getActivity(), SpecialistDetailActivity.class);
                intent.putExtra("expert_id", bean.getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Created in setHeader and filled by loadSpecialists; initTitle attaches its click listener.
     */
    public SpecialistCardAdapter specialistAdapter;


    /**
     * Tab titles, read live by the navigator adapter's getCount and getTitleView, so it must be
     * filled before setupTabIndicator builds the navigator.
     */
    public List<ArtTitle> titles = new ArrayList<>();


    /**
     * Sends an empty body and parses the whole response into SpecialistBean; the returned list
     * replaces the adapter's contents. Errors only show the message as a toast.
     */
    public final void loadSpecialists() {
        JSONObject params = new JSONObject();
        ApiClient.postJsonDirect(getActivity(), "https://api.example/expert/getList", params, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject responseJson, String msg) {
                Gson gson = new Gson();
                SpecialistBean bean = gson.fromJson(responseJson.toString(), SpecialistBean.class);
                specialistAdapter.setNewInstance(bean.getList());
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

    /**
     * Requests type "7" banners for the popup. Only the first item is used, and it is shown as a
     * dialog when its getUser_banner() is 0; failures are ignored.
     */
    public final void loadBanners() {
        JSONObject params = new JSONObject();
        try {
            params.put("type", "7");
            params.put("channel_type", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(getActivity(), "https://api.example/misc/getBannerList", params, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject responseJson, String msg) {
                Gson gson = new Gson();
                Banner banner = gson.fromJson(responseJson.toString(), Banner.class);

                if (!banner.getList().isEmpty()) {
                    Banner.ListBean listBean = banner.getList().get(0);
                    if (listBean.getUser_banner() == 0) {
                        AdFragment adFragment = AdFragment.newInstance(listBean);
                        if (!adFragment.isVisible()) {
                            adFragment.show(getChildFragmentManager(), "ad");
                        }
                    }

                }
            }

            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Unlike the other loaders it uses postJson, and it parses the "data" field as a JSON array of
     * ArtTitle. It also ends the pull-to-refresh spinner in both outcomes.
     */
    public final void loadArticleTypes() {
        ApiClient.postJson(activity, "https://api.example/articles/type", new JSONObject(), new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject responseJson, String msg) {
                mSmartRefreshLayout.setRefreshing(false);
                try {
                    String data = responseJson.getString("data");
                    Gson gson = new Gson();
                    List<ArtTitle> list = gson.fromJson(data, new TypeToken<List<ArtTitle>>(){}.getType());
                    // Clearing first keeps repeated refreshes from stacking duplicates. The fixed
                    // entry with id "0" is put first, so three server categories give four tabs.
                    titles.clear();
                    list.add(0, new ArtTitle("0", "推荐资讯"));
                    titles.addAll(list);

                    // The same list object was just copied into titles, so the pages built from it
                    // line up index by index with the tab titles.
                    setupTabPages(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {
                mSmartRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Rebuilds every page and a new adapter on each call instead of updating the old ones.
     */
    public final void setupTabPages(List<ArtTitle> list) {
        fragments.clear();
        for (ArtTitle artTitle : list) {
            fragments.add(ArtFragment.newInstance(artTitle.getId()));
        }

        MyViewPagerAdapter viewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(viewPagerAdapter);
        // The offscreen limit equals the page count, so every category page stays alive once
        // created and swiping back does not reload it.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // The indicator is rebuilt and then notified after the new adapter is set, so tabs and
        // pages come from the same list.
        setupTabIndicator();
        commonNavigator.notifyDataSetChanged();
    }

    /**
     * Type "1" banners fill the top carousel; null is passed for the per-item tips, so none are
     * shown. Failures leave the previous items in place.
     */
    public final void loadTopBanner() {
        JSONObject params = new JSONObject();
        try {
            params.put("type", "1");
            params.put("channel_type", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(getActivity(), "https://api.example/misc/getBannerList", params, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject responseJson, String msg) {
                Gson gson = new Gson();
                Banner banner = gson.fromJson(responseJson.toString(), Banner.class);
                bannerFresco.setData(banner.getList(), null);
            }

            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Fetched only after a user info response with a score. It maps getChong to the first counter,
     * getWen to the second and getBao to the third, then fills the pie center text and slices.
     */
    public final void loadSchoolCount() {
        ApiClient.postJsonDirect(getActivity(), "https://api.example/CollegeFilling/schoolCount", new JSONObject(), new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject responseJson, String msg) {
                Gson gson = new Gson();
                VolunteerData volunteerData = gson.fromJson(responseJson.toString(), VolunteerData.class);
                allCount = volunteerData.getCount().getAll();
                if (allCount != 0) {
                    cardGradeLayout.setVisibility(View.VISIBLE);
                }
                tvOneCount.setText(String.valueOf(volunteerData.getCount().getChong()));
                tvTwoCount.setText(String.valueOf(volunteerData.getCount().getWen()));
                tvThirdCount.setText(String.valueOf(volunteerData.getCount().getBao()));
                setPieCenterText(String.valueOf(volunteerData.getCount().getAll()));
                updatePieChart(volunteerData);
            }

            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * The count is drawn 2.3 times larger, bold and dark, and the fixed suffix stays at normal
     * size in the hint color. For "12", characters 0 to 2 get the large style and the rest get the
     * plain one.
     */
    public final void setPieCenterText(String s) {

        // Base size for the whole center text; with the 2.3 span the count renders at about 23.
        mPieChart.setCenterTextSize(10f);

        SpannableString centerText = new SpannableString(s + "所\n适合我的大学");
        centerText.setSpan(new RelativeSizeSpan(2.3f), 0, s.length(), 0);
        centerText.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), 0);
        centerText.setSpan(new ForegroundColorSpan(getResColor(R.color.black_404040)), 0, s.length(), 0);
        centerText.setSpan(new RelativeSizeSpan(1.0f), s.length(), centerText.length(), 0);
        centerText.setSpan(new StyleSpan(Typeface.NORMAL), s.length(), centerText.length(), 0);
        centerText.setSpan(new ForegroundColorSpan(getResColor(R.color.hint_color)), s.length(), centerText.length(), 0);
        mPieChart.setCenterText(centerText);
    }

    /**
     * Reads an integer from "data" and shows it on the badge when positive; 0 or a negative value
     * hides it. A response without an integer "data" leaves the badge as it was.
     */
    public final void loadUnreadCount() {
        ApiClient.postJsonDirect(activity, "https://api.example/misc/getMessageUnReadNum", new JSONObject(), new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject responseJson, String msg) {
                try {
                    int readCount = responseJson.getInt("data");
                    if (readCount > 0) {
                        tvMsgUn.setVisibility(View.VISIBLE);
                        tvMsgUn.setText(String.valueOf(readCount));
                    } else {
                        tvMsgUn.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Sends the current token, which may be empty, and stores the parsed result in userInfo before
     * any view is touched, so the tap handlers can use it even if the score is missing.
     */
    public final void loadUserInfo() {
        JSONObject params = new JSONObject();
        try {
            params.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(activity, "https://api.example/user/getUserInfo", params, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject responseJson, String msg) {
                Gson gson = new Gson();
                userInfo = gson.fromJson(responseJson.toString(), UserInfoBean.class);
                // The current calendar year is concatenated in front of the province name, for
                // example 2024 followed by the province and "志愿填报".
                int year = Calendar.getInstance().get(Calendar.YEAR);
                // A non-empty score decides which of the two cards is shown; only in that case is
                // the mobile number saved and the school count requested.
                if (!TextUtils.isEmpty(userInfo.getScore())) {
                    SpUtil.put("mobile", userInfo.getMobile());
                    cardEditGradeLayout.setVisibility(View.GONE);
                    cardGradeLayout.setVisibility(View.VISIBLE);
                    tvGrade.setText(userInfo.getScore() + "分");
                    tvRank.setText(userInfo.getRank() + "名");
                    tvSubject.setText(userInfo.getProvince_name() + "/" + userInfo.getSubject_text_abbreviation());
                    loadSchoolCount();
                    tvVolunteerMsg.setText(year + userInfo.getProvince_name() + "志愿填报");
                } else {
                    cardEditGradeLayout.setVisibility(View.VISIBLE);
                    cardGradeLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Builds a new navigator each time. getCount tolerates a null titles list, but getTitleView
     * indexes it directly.
     */
    public final void setupTabIndicator() {
        commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(titles.get(index).getName());
                titleView.setNormalColor(getResColor(2131099725));
                titleView.setSelectedColor(getResColor(R.color.colorPrimary));
                // Tapping a tab moves the pager; the reverse direction, from swipes to tabs, comes
                // from the ViewPagerHelper binding below.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY gives the underline a fixed 27dp width under each tab instead of
                // matching the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 3.0));
                indicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 27.0));
                indicator.setRoundRadius(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 3.0));
                indicator.setColors(getResColor(R.color.colorPrimary));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    /**
     * Configures a ring chart: a 75% white hole holds the center text, drawing starts at the top
     * (-90 degrees), the legend and description are off, and the no-data text shows until
     * updatePieChart supplies data.
     */
    public final void setPie() {
        mPieChart.setUsePercentValues(false);
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setDragDecelerationFrictionCoef(0.95f);
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);
        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(110);
        mPieChart.setHoleRadius(75f);
        mPieChart.setRotationAngle(-90);
        mPieChart.setDrawCenterText(true);
        mPieChart.setRotationEnabled(true);
        mPieChart.setHighlightPerTapEnabled(true);
        mPieChart.setNoDataText("加载中...");
        mPieChart.setNoDataTextColor(getResColor(R.color.black_777777));

        mPieChart.getLegend().setEnabled(false);

        mPieChart.animateX(1400);
    }

    /**
     * Floating help button, created in setHeader and shown or hidden in setUserVisibleHint; null
     * before setHeader.
     */
    public FloatButton guideView;

    /**
     * Slices are added in the order bao, wen, chong, the reverse of the on-screen counters, and
     * value labels are turned off, so only the slice sizes show.
     */
    public final void updatePieChart(VolunteerData volunteerData) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(volunteerData.getCount().getBao()));
        entries.add(new PieEntry(volunteerData.getCount().getWen()));
        entries.add(new PieEntry(volunteerData.getCount().getChong()));
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");

        dataSet.setDrawValues(false);
        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(0f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        // Colors are applied by slice index, so the first three colors match the bao, wen and
        // chong slices.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(getResColor(R.color.bao));
        colors.add(getResColor(R.color.wen));
        colors.add(getResColor(R.color.orange_ff9901));
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);

        PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.WHITE);
        mPieChart.setData(pieData);
        // Highlights x 0 of data set 0, the bao slice, and passes true so that any selection
        // listener is notified; the highlight shifts that slice out by 5 px.
        mPieChart.highlightValue(0f, 0, true);
        mPieChart.invalidate();
    }

    /**
     * Keeps the red, green and blue of the color and scales only its alpha by ratio, truncating
     * toward zero. For example, white at ratio 0.5 gives alpha 127, because 255 * 0.5 = 127.5.
     */
    public int blendColor(int color, float ratio) {
        int a = Color.alpha(color);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return Color.argb((int)(a * ratio), r, g, b);
    }
}
