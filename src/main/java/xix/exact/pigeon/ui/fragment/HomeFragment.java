/*
 * Drives the app's home screen: a score card, a banner carousel, a paged article list, a
 * horizontal expert list, an unread-message badge and a pie chart of matching colleges. initView
 * builds the views, the banner adapter and the chart. initData starts separate network requests:
 * the profile, the banner, articles plus experts, the unread count, and an ad when a token exists.
 * Their callbacks fill the views. The userInfo field, filled by loadUserInfo, gates most entry
 * points: with no token they open login, with no profile they only reload it, and with no score
 * they open the grade screen. Grade, help and message screen results, ValueHolder events and
 * pull-to-refresh each re-run part of this loading.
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
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.mobile.auth.R;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.model.ValueHolder;
import app.common.ApiClient;
import app.callback.IntChangeListener;
import app.callback.ResultCallback;
import app.util.ActivityUtils;
import app.util.ClickUtils;
import app.util.LogUtil;
import app.util.SpUtil;
import app.util.DensityUtil;
import lib.app.common.widget.FloatButton;

import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.base.BaseFragment;
import xix.exact.pigeon.bean.ArticleBean;
import xix.exact.pigeon.bean.Banner;
import xix.exact.pigeon.bean.SpecialistBean;
import xix.exact.pigeon.bean.UserInfoBean;
import xix.exact.pigeon.bean.VolunteerData;
import xix.exact.pigeon.ui.activity.ArticleActivity;
import xix.exact.pigeon.ui.activity.GradeActivity;
import xix.exact.pigeon.ui.activity.HelpActivity;
import xix.exact.pigeon.ui.activity.HtmlActivity;
import xix.exact.pigeon.ui.activity.MsgActivity;
import xix.exact.pigeon.ui.activity.PickSchoolActivity;
import xix.exact.pigeon.ui.activity.ProvinceLineActivity;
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
import xix.exact.pigeon.ui.adapter.ArticleAdapter;
import xix.exact.pigeon.ui.adapter.specialist.SpecialistCardAdapter;
import xix.exact.pigeon.ui.dialog.AdFragment;
import xix.exact.pigeon.ui.dialog.AlgorithmDescFragment;
import xix.exact.pigeon.widget.CommItemDecoration;
import xix.exact.pigeon.widget.shadow.ShadowLayout;

/**
 * Overrides the BaseFragment hooks getLayoutId, initView, initData and initListener; the views
 * below are bound by ButterKnife from the layout that getLayoutId names.
 */
public class HomeFragment extends BaseFragment {

    /**
     * Article list; pages come from loadArticles, and the adapter's load-more module asks for the
     * next page as the user scrolls.
     */
    @BindView(2131296846)
    public RecyclerView mRecyclerView;
    /**
     * Pull-to-refresh container whose gesture calls refresh; both article callbacks stop its
     * spinner.
     */
    @BindView(2131296851)
    public SwipeRefreshLayout mSmartRefreshLayout;

    /**
     * Score summary card, shown when the profile has a score or the statistics total is non-zero.
     */
    @BindView(2131296431)
    public ShadowLayout cardGradeLayout;

    /**
     * Prompt card shown instead of the summary when the profile has no score or a ValueHolder
     * event carries 0.
     */
    @BindView(2131296429)
    public ShadowLayout cardEditGradeLayout;

    /**
     * Search bar; the scroll listener swaps its background between two drawables, and a click
     * opens the search screen.
     */
    @BindView(2131296773)
    public LinearLayout layoutSearch;
    /**
     * Header whose measured height sets the top margin of both score cards.
     */
    @BindView(2131296734)
    public LinearLayout layoutHeader;

    /**
     * Title bar that turns white when the page scrolls down and transparent again near the top.
     */
    @BindView(2131296784)
    public LinearLayout layoutTitle;

    @BindView(2131296783)
    public LinearLayout layoutTime;

    /**
     * Message icon whose image follows the title bar style; a click opens the message screen.
     */
    @BindView(2131296676)
    public ImageView ivMsg;
    @BindView(2131296686)
    public ImageView ivSearch;

    /**
     * Banner carousel filled by loadBanner; items load through Glide and route clicks by link
     * prefix.
     */
    @BindView(2131296371)
    public BGABanner bannerFresco;

    /**
     * Ring chart of three college counts from VolunteerData, with the statistics total shown as
     * its centre text.
     */
    @BindView(2131296991)
    public PieChart mPieChart;

    /**
     * Scroll container whose offsets drive the title bar and status bar styling.
     */
    @BindView(2131296940)
    public NestedScrollView nestedScrollView;

    /**
     * Horizontal expert list, reloaded on every loadArticles call.
     */
    @BindView(2131297126)
    public RecyclerView specialistRecyclerView;

    @BindView(2131297358)
    public TextView tvGrade;
    @BindView(2131297442)
    public TextView tvRank;
    @BindView(2131297485)
    public TextView tvSubject;
    @BindView(2131297330)
    public TextView tvDistance;
    @BindView(2131297325)
    public TextView tvDays;
    @BindView(2131297324)
    public TextView tvDayStr;
    @BindView(2131297463)
    public TextView tvSearchHint;
    /**
     * Unread badge, visible only when the server count is above zero.
     */
    @BindView(2131297401)
    public TextView tvMsgUn;
    @BindView(2131297313)
    public TextView tvCity;
    /**
     * Level counts from the statistics response, shown as plain numbers.
     */
    @BindView(2131297415)
    public TextView tvOneCount;
    @BindView(2131297498)
    public TextView tvTwoCount;
    @BindView(2131297494)
    public TextView tvThirdCount;


    public ArticleAdapter articleAdapter;
    /**
     * Page of articles to request next, shared by loadArticles, refresh and the load-more
     * listener.
     */
    public PageCounter pager = new PageCounter();

    /**
     * Null until the first successful profile response. Click handlers treat null as a reason to
     * call loadUserInfo instead of navigating.
     */
    public UserInfoBean userInfo;
    /**
     * Total from the statistics response; a non-zero value reveals the score card.
     */
    public int totalNumber;

    /**
     * Set in onAttach from the parent fragment or the host activity; receives notifyItem(1) from
     * one click target and from an OK help-screen result.
     */
    public IntChangeListener homeCallback;
    public SpecialistCardAdapter specialistAdapter;

    /**
     * Floating help button built in setupViews. Its view is shown or hidden by setUserVisibleHint.
     */
    public FloatButton popup;

    @Override
    public int getLayoutId() {
        return 2131493107;
    }

    @Override
    public void initView(View view) {
        setupViews();
        setupBanner();
        setupPieChart();
    }

    public final void setupViews() {
        WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
        // Content of the floating button; tapping it opens the help screen with request code
        // 10113, whose OK result calls homeCallback.notifyItem(1).
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(2131231001);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mActivity, HelpActivity.class), 10113);
            }
        });

        FloatButton.Builder builder = new FloatButton.Builder();
        builder.setActivity(getActivity());
        // X is the screen width minus dp2px(70), and the button is dp2px(67) wide, so its right
        // edge stays dp2px(3) inside the screen. Y is half the screen height.
        builder.setX(DensityUtil.getScreenWidth(getActivity()) - DensityUtil.dp2px(70));
        builder.setY(DensityUtil.getScreenHeight(getActivity()) / 2);
        builder.setSize(DensityUtil.dp2px(67));
        builder.setDraggable(false);
        builder.setView(imageView);
        popup = builder.build();
        // Posting defers the work until layoutHeader has been laid out; before layout, getHeight
        // returns 0 and both cards would sit at the top.
        layoutHeader.post(new Runnable() {
            @Override
            public void run() {
                int height = layoutHeader.getHeight();
                int padding = DensityUtil.dp2px(5);
                // Each card's top margin is the header height minus dp2px(50), so the cards
                // overlap the header bottom. The casts require the cards to sit in a
                // RelativeLayout.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) cardEditGradeLayout.getLayoutParams();
                lp.setMargins(padding, height - DensityUtil.dp2px(50), padding, 0);
                cardEditGradeLayout.setLayoutParams(lp);

                RelativeLayout.LayoutParams gradeCardParams = (RelativeLayout.LayoutParams) cardGradeLayout.getLayoutParams();
                gradeCardParams.setMargins(padding, height - DensityUtil.dp2px(50), padding, 0);
                cardGradeLayout.setLayoutParams(gradeCardParams);
            }
        });
        // Both adapters start without data and are filled later through setNewInstance or addData.
        articleAdapter = new ArticleAdapter(null);
        // A staggered grid with one span lays the articles out as a single vertical column.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.addItemDecoration(new CommItemDecoration(mActivity, 1, getResColor(2131099812), DensityUtil.dp2px(1)));
        mRecyclerView.setAdapter(articleAdapter);
        mSmartRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);

        // The expert adapter also starts without data and scrolls horizontally; loadArticles fills
        // it.
        specialistAdapter = new SpecialistCardAdapter(null);
        specialistRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        specialistRecyclerView.setAdapter(specialistAdapter);
    }

    public final void setupBanner() {
        bannerFresco.setAdapter(new BGABanner.Adapter<ImageView, Banner.ListBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, Banner.ListBean model, int position) {
                // Each banner image is centre-cropped, loads without a fade, and is cached on disk
                // in all its forms.
                RequestOptions options = new RequestOptions().dontAnimate().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(getActivity()).load(model.getImage_url()).apply(options).into(itemView);
            }
        });

        // Checks run in this order: fast repeat taps are dropped, a missing token opens login, and
        // an empty or "#" link does nothing. After that, the link's prefix picks the destination.
        bannerFresco.setDelegate(new BGABanner.Delegate<ImageView, Banner.ListBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, Banner.ListBean model, int position) {
                if (ClickUtils.isFastClick()) {
                    return;
                }

                if (!isLoggedIn()) {
                    toLogin();
                    return;
                }

                if (TextUtils.isEmpty(model.getLink_url()) || "#".equals(model.getLink_url())) {
                    return;
                }
                // A link starting with "VIP" and ending in "2", such as "VIP2", opens the VIP
                // screen with level 2; any other "VIP" link opens it with no extra.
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
                    intent.putExtra("link", "https://ceping.gaokao.example?token=" + getToken());
                    startActivity(intent);
                } else if (model.getLink_url().startsWith("http")) {
                    Intent intent = new Intent(getActivity(), HtmlActivity.class);
                    intent.putExtra("link", model.getLink_url());
                    intent.putExtra("title", model.getName());
                    startActivity(intent);
                } else if (model.getLink_url().startsWith("文章")) {
                    // The prefix is two characters long, so substring(2) leaves the id: a link of
                    // "文章15" opens ArticleActivity with id "15".
                    String id = model.getLink_url().substring(2);
                    Intent intent = new Intent(getActivity(), ArticleActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else if (model.getLink_url().startsWith("模拟填报")) {
                    // Uses the same profile rule as the click entries: reload when there is no
                    // profile, ask for a grade when there is no score, otherwise open the filling
                    // screen.
                    if (userInfo == null) {
                        loadUserInfo();
                    } else if (TextUtils.isEmpty(userInfo.getScore())) {
                        toGrade();
                    } else {
                        ActivityUtils.startActivity(FillVolunteerActivity.class);
                    }
                }
            }
        });

    }

    /**
     * A user counts as logged in when getToken returns a non-empty string.
     */
    public final boolean isLoggedIn() {
        return !TextUtils.isEmpty(getToken());
    }

    @Override
    public void initData() {
        // The ad request needs a token, so logged-out users never see the ad dialog.
        if (!TextUtils.isEmpty(getToken())) {
            showAdDialog();
        }
        loadUserInfo();
        loadBanner();
        loadArticles();
        loadUnreadCount();
    }

    public final void loadArticles() {
        // The request asks for page pager.page with 8 items. The fixed 8 also marks the last page
        // in the success callback, so both values must change together.
        JSONObject params = new JSONObject();
        try {
            params.put("page", pager.page);
            params.put("limit", 8);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        ApiClient.postJsonDirect(getActivity(), "https://api.gaokao.example/articles/index", params, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject response, String message) {
                // Stops the refresh spinner and turns load-more back on, since refresh turns it
                // off before reloading page 1.
                mSmartRefreshLayout.setRefreshing(false);
                articleAdapter.getLoadMoreModule().setEnableLoadMore(true);

                try {
                    String data = response.getString("data");
                    Gson gson = new Gson();
                    // The "data" field holds a JSON array of articles; a malformed array throws
                    // JsonParseException, which the catch below handles.
                    List<ArticleBean> articleBeanList = gson.fromJson(data, new TypeToken<List<ArticleBean>>() {
                    }.getType());

                    // The first page and later pages go through setNewInstance and addData; the
                    // Collection cast is what selects the second, so dropping it changes which one
                    // runs.
                    if (pager.isFirstPage()) {
                        articleAdapter.setNewInstance(articleBeanList);
                    } else {
                        articleAdapter.addData((Collection<ArticleBean>) articleBeanList);
                    }

                    // A short page ends paging. For example, 5 items call loadMoreEnd. A full page
                    // of 8 allows another request, and if that request returns 0 items, it ends
                    // paging.
                    if (articleBeanList.size() < 8) {
                        articleAdapter.getLoadMoreModule().setEnableLoadMoreEndClick(true);
                        articleAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        articleAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    // The page advances only after a successful parse, so a failed page is
                    // requested again with the same number.
                    pager.nextPage();
                } catch (JSONException | JsonParseException e) {
                    e.printStackTrace();
                    // A parse failure marks the load as failed; the page number stays the same.
                    articleAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onError(int code, String message) {
                mSmartRefreshLayout.setRefreshing(false);
                articleAdapter.getLoadMoreModule().setEnableLoadMore(true);
                // A network error also re-enables load-more and marks the load as failed, so the
                // user can retry the same page.
                articleAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onFinish() {

            }
        });

        // Experts are fetched with an empty body on every loadArticles call, including load-more
        // pages, and each response replaces the whole list.
        ApiClient.postJsonDirect(getActivity(), "https://api.gaokao.example/expert/getList", new JSONObject(), new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject response, String message) {
                Gson gson = new Gson();
                // The whole response is mapped onto SpecialistBean, and its list feeds the
                // horizontal adapter.
                SpecialistBean bean = gson.fromJson(response.toString(), SpecialistBean.class);
                specialistAdapter.setNewInstance(bean.getList());
            }

            @Override
            public void onError(int code, String message) {
                showToast(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public final void loadBanner() {
        JSONObject params = new JSONObject();
        try {
            // type "1" with channel_type "1" selects the carousel list; showAdDialog calls the
            // same endpoint with type "7".
            params.put("type", "1");
            params.put("channel_type", "1");
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        ApiClient.postJsonDirect(getActivity(), "https://api.gaokao.example/misc/getBannerList", params, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject response, String message) {
                Gson gson = new Gson();
                Banner banner = gson.fromJson(response.toString(), Banner.class);
                // The banner list replaces the carousel contents; null is passed for the second
                // argument of setData.
                bannerFresco.setData(banner.getList(), null);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String message) {

            }
        });

    }

    public final void callStatTotalCount() {
        // Called only from a profile response that has a score, so the chart and counts refresh
        // each time the profile reloads with a score.
        ApiClient.postJsonDirect(getActivity(), "https://api.gaokao.example/application/schoolsCountNewT", new JSONObject(), new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject response, String message) {
                Gson gson = new Gson();
                // The response is read twice: Gson maps the per-category counts for the chart, and
                // JSONObject reads the level and total numbers.
                VolunteerData data = gson.fromJson(response.toString(), VolunteerData.class);
                try {
                    // getInt throws when a key is missing, which skips every later step here,
                    // including the chart fill.
                    int one = response.getInt("level_one_number");
                    int two = response.getInt("level_two_number");
                    int three = response.getInt("level_three_number");
                    totalNumber = response.getInt("total_number");

                    // A total of 0 leaves the card's visibility unchanged; this method never hides
                    // it.
                    if (totalNumber != 0) {
                        cardGradeLayout.setVisibility(View.VISIBLE);
                    }

                    tvOneCount.setText(String.valueOf(one));
                    tvTwoCount.setText(String.valueOf(two));
                    tvThirdCount.setText(String.valueOf(three));

                    // The total is read again as a string so the centre text shows it exactly as
                    // the server sent it.
                    showCenterText(response.getString("total_number"));
                    fillPieChart(data);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    public final void loadUnreadCount() {
        ApiClient.postJsonDirect(mActivity, "https://api.gaokao.example/misc/getMessageUnReadNum", new JSONObject(), new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject response, String message) {
                try {
                    // The count comes from the "data" field. A count of 0 or less hides the badge;
                    // for example, 3 shows "3".
                    int num = response.getInt("data");
                    if (num > 0) {
                        tvMsgUn.setVisibility(View.VISIBLE);
                        tvMsgUn.setText(String.valueOf(num));
                    } else {
                        tvMsgUn.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    public final void loadUserInfo() {
        JSONObject params = new JSONObject();
        try {
            // The profile is requested with the current token, even when the token is empty.
            params.put("token", getToken());
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        ApiClient.postJsonDirect(getActivity(), "https://api.gaokao.example/user/getUserInfo", params, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject response, String message) {
                Gson gson = new Gson();
                // Each success replaces userInfo. Errors leave it as it was, so a null profile
                // stays null and the click entries keep reloading it.
                userInfo = gson.fromJson(response.toString(), UserInfoBean.class);

                if (!TextUtils.isEmpty(userInfo.getScore())) {
                    // A profile with a score stores the mobile number under "phone" and swaps the
                    // prompt card for the summary card.
                    SpUtil.put("phone", userInfo.getMobile());
                    cardEditGradeLayout.setVisibility(View.GONE);
                    cardGradeLayout.setVisibility(View.VISIBLE);
                    // Score and rank get unit suffixes; for example, a score of "600" and rank
                    // "1200" show as "600分" and "1200名".
                    tvGrade.setText(userInfo.getScore() + "分");
                    tvRank.setText(userInfo.getRank() + "名");
                    tvSubject.setText(userInfo.getProvince_name() + "/" + userInfo.getSubject_text_abbreviation());

                    // Statistics are fetched only after a score is known, so the chart and counts
                    // follow the current profile.
                    callStatTotalCount();

                    onScoreLoaded();
                } else {
                    // Without a score, the prompt card is shown and the summary card is hidden.
                    cardEditGradeLayout.setVisibility(View.VISIBLE);
                    cardGradeLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    public final void onScoreLoaded() {

    }

    public final void toLogin() {
        ActivityUtils.startActivity(LoginActivity.class);
    }

    /**
     * The callback comes from the parent fragment when nested, otherwise from the host activity.
     * Whichever is used must implement IntChangeListener, or the cast throws here.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            homeCallback = (IntChangeListener) parentFragment;
        } else {
            homeCallback = (IntChangeListener) context;
        }
    }

    @OnClick({2131297342, 2131297347, 2131296630, 2131297464, 2131297474, 2131297393, 2131297392, 2131297391,
            2131297390, 2131296773, 2131296706, 2131297313, 2131297485, 2131296655, 2131297160, 2131297165, 2131296688,
            2131296674, 2131297133, 2131296676})
    public void onViewClicked(View view) {
        // Only the test-page branch and the school-pick branch use this shared intent.
        Intent intent = new Intent();
        switch (view.getId()) {
            // Follows the common pattern: login without a token, a profile reload when there is
            // none, the grade screen when there is no score, otherwise the target screen.
            case 2131297342:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (TextUtils.isEmpty(getToken())) {
                    toLogin();
                } else {
                    if (userInfo == null) {
                        loadUserInfo();
                    } else if (TextUtils.isEmpty(userInfo.getScore())) {
                        toGrade();
                    } else {
                        ActivityUtils.startActivity(EnrollRateActivity.class);
                    }
                }

                break;
            case 2131297347:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (TextUtils.isEmpty(getToken())) {
                    toLogin();
                } else {

                    // With a token but no profile loaded, this entry only reloads the profile.
                    if (userInfo != null) {
                        if (!TextUtils.isEmpty(userInfo.getScore())) {
                            // A local line of 0 means this entry shows a toast instead of opening
                            // VolunteerActivity.
                            if (userInfo.getLocal_t1_regular_line() != 0) {
                                ActivityUtils.startActivity(VolunteerActivity.class);
                            } else {
                                showToast("暂不支持，请访问专科院校推荐模块；");
                            }
                        } else {
                            toGrade();
                        }
                    } else {
                        loadUserInfo();
                    }
                }
                break;
            case 2131297390:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (TextUtils.isEmpty(getToken())) {
                    toLogin();
                } else {
                    if (userInfo == null) {
                        loadUserInfo();
                    } else if (TextUtils.isEmpty(userInfo.getScore())) {
                        toGrade();
                    } else {
                        ActivityUtils.startActivity(CollegeRecommendActivity.class);
                    }
                }
                break;

            case 2131296674:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (!TextUtils.isEmpty(getToken())) {
                    if (userInfo == null) {
                        loadUserInfo();
                    } else if (TextUtils.isEmpty(userInfo.getScore())) {
                        toGrade();
                    } else {
                        ActivityUtils.startActivity(LowerScoreActivity.class);
                    }
                } else {
                    toLogin();
                }

                break;
            case 2131296688:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Hands control to the parent or host through homeCallback with the value 1.
                homeCallback.notifyItem(1);

                break;
            // These five ids all open the grade screen, or login when there is no token, with
            // request code 10022, so an OK result from either screen reloads the profile.
            case 2131296655:
            case 2131296706:
            case 2131297313:
            case 2131297464:
            case 2131297485:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                startActivityOrLogin(10022, GradeActivity.class);
                break;
            case 2131297160:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (TextUtils.isEmpty(getToken())) {
                    toLogin();
                } else {

                    // Returns right after starting the reload, so this tap never navigates; the
                    // user taps again once userInfo is set.
                    if (userInfo == null) {
                        loadUserInfo();
                        return;
                    }
                    if (TextUtils.isEmpty(userInfo.getScore())) {
                        toGrade();
                    } else {
                        // The local line chooses the screen: non-zero opens FillVolunteerActivity,
                        // and 0 falls back to CollegeRecommendActivity.
                        if (userInfo.getLocal_t1_regular_line() != 0) {
                            ActivityUtils.startActivity(FillVolunteerActivity.class);
                        } else {
                            ActivityUtils.startActivity(CollegeRecommendActivity.class);
                        }
                    }
                }
                break;
            case 2131297165:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Unlike the entry above, this one skips the score check and only needs a loaded
                // profile before choosing a screen by the local line.
                if (TextUtils.isEmpty(getToken())) {
                    toLogin();
                } else if (userInfo == null) {
                    loadUserInfo();
                } else if (userInfo.getLocal_t1_regular_line() != 0) {
                    ActivityUtils.startActivity(FillVolunteerActivity.class);
                } else {
                    ActivityUtils.startActivity(CollegeRecommendActivity.class);
                }
                break;
            case 2131297133:
                // This entry needs only a token; it checks neither the profile nor fast repeat
                // taps.
                if (TextUtils.isEmpty(getToken())) {
                    toLogin();
                } else {
                    ActivityUtils.startActivity(SportApplyActivity.class);
                }
                break;
            case 2131296773:
                if (ClickUtils.isFastClick()) {
                    return;
                }

                ActivityUtils.startActivity(SearchAllActivity.class);

                break;
            case 2131297474:
                //ceping
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Opens the same token-bearing test page that two banner links use.
                if (!TextUtils.isEmpty(getToken())) {
                    intent.setClass(getActivity(), HtmlActivity.class);
                    intent.putExtra("link", "https://ceping.gaokao.example?token=" + getToken());
                    startActivity(intent);
                } else {
                    toLogin();
                }
                break;
            case 2131296630:
                if (ClickUtils.isFastClick()) {
                    return;
                }

                // The algorithm description dialog is added to the child fragment manager under
                // the tag "Algorithm".
                new AlgorithmDescFragment().show(getChildFragmentManager(), "Algorithm");
                break;
            case 2131297391:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                ActivityUtils.startActivity(ProvinceLineActivity.class);
                break;

            case 2131297392:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                ActivityUtils.startActivity(MajorListActivity.class);
                break;
            case 2131297393:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Opens school picking with search_type 1.
                intent.setClass(getActivity(), PickSchoolActivity.class);
                intent.putExtra("search_type", 1);
                startActivity(intent);

                break;
            case 2131296676:

                // Opens messages with request code 10012, so an OK result refreshes the unread
                // badge.
                startActivityForResult(new Intent(mActivity, MsgActivity.class), 10012);
                break;
            default:
                break;
        }
    }

    /**
     * Request code 10022 makes an OK result from the grade screen reload the profile.
     */
    public final void toGrade() {
        Intent intent = new Intent(getActivity(), GradeActivity.class);
        startActivityForResult(intent, 10022);
    }

    /**
     * With no token, the login screen opens under the caller's request code, so onActivityResult
     * handles a login result the same way as a result from the target.
     */
    public final void startActivityOrLogin(int requestCode, Class<?> target) {
        Intent intent = new Intent();
        if (TextUtils.isEmpty(getToken())) {
            intent.setClass(getActivity(), LoginActivity.class);
        } else {
            intent.setClass(getActivity(), target);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code maps to one follow-up, and only a RESULT_OK result triggers it. Any
        // other code or result does nothing here.
        if (requestCode == 10022 && resultCode == Activity.RESULT_OK) {
            loadUserInfo();
        } else if (requestCode == 10113 && resultCode == Activity.RESULT_OK) {
            homeCallback.notifyItem(1);
        } else if (requestCode == 10012 && resultCode == Activity.RESULT_OK) {
            loadUnreadCount();
        }
    }

    public final void refresh() {
        loadBanner();
        loadUserInfo();
        // Load-more is switched off before the page resets, so it cannot request page 2 while page
        // 1 reloads; both article callbacks turn it back on.
        articleAdapter.getLoadMoreModule().setEnableLoadMore(false);
        // Resetting to page 1 makes the next success call setNewInstance, which replaces the list
        // instead of appending to it.
        pager.resetPage();
        loadArticles();
    }

    @Override
    public void initListener() {
        //接口分页
        articleAdapter.getLoadMoreModule().setAutoLoadMore(true);
        articleAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        articleAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadArticles();
            }
        });
        articleAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Logged-out taps open login with request code 10022, so a successful login
                // reloads the profile; the article itself does not open.
                if (TextUtils.isEmpty(getToken())) {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 10022);
                    return;
                }

                // The tapped position indexes the adapter's current data, which refresh and
                // load-more replace or extend.
                ArticleBean bean = articleAdapter.getData().get(position);
                Intent intent = new Intent(getActivity(), ArticleActivity.class);
                intent.putExtra("id", bean.getId());
                startActivity(intent);
            }
        });

        mSmartRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scrolling down at or past dp2px(10) switches to the light style: white bar, dark
                // text, dark status-bar font. For example, moving from 5 to 12 switches it; moving
                // from 2 to 8 does not.
                if (scrollY > oldScrollY && scrollY >= DensityUtil.dp2px(10)) {
                    layoutTitle.setBackgroundColor(getResources().getColor(com.bytedance.sdk.openadsdk.R.color.white));
                    tvDays.setTextColor(getResources().getColor(com.bytedance.sdk.openadsdk.R.color.black));
                    tvDistance.setTextColor(getResources().getColor(com.bytedance.sdk.openadsdk.R.color.black));
                    tvDayStr.setTextColor(getResources().getColor(com.bytedance.sdk.openadsdk.R.color.black));
                    layoutSearch.setBackgroundResource(2131231329);
                    ivSearch.setImageResource(2131231036);
                    tvSearchHint.setTextColor(getResources().getColor(2131099742));
                    ivMsg.setImageResource(2131230960);
                    // ImmersionBar restyles the status bar to match: dark icons on white, fitted
                    // to system windows.
                    com.gyf.immersionbar.ImmersionBar statusBar = com.gyf.immersionbar.ImmersionBar.with(mActivity);
                    statusBar.statusBarDarkFont(true);
                    statusBar.fitsSystemWindows(true);
                    statusBar.statusBarColor(com.bytedance.sdk.openadsdk.R.color.white);
                    statusBar.init();
                }
                // Scrolling up to within dp2px(50) of the top restores the transparent style with
                // white text and light status-bar icons. Between the two thresholds, the scroll
                // direction decides the style.
                if (scrollY < oldScrollY && scrollY <= DensityUtil.dp2px(50)) {
                    layoutTitle.setBackgroundColor(0);
                    tvDays.setTextColor(getResources().getColor(com.bytedance.sdk.openadsdk.R.color.white));
                    tvDistance.setTextColor(getResources().getColor(com.bytedance.sdk.openadsdk.R.color.white));
                    tvDayStr.setTextColor(getResources().getColor(com.bytedance.sdk.openadsdk.R.color.white));
                    layoutSearch.setBackgroundResource(2131231330);
                    ivSearch.setImageResource(2131231036);
                    tvSearchHint.setTextColor(getResources().getColor(2131099742));
                    ivMsg.setImageResource(2131230961);
                    com.gyf.immersionbar.ImmersionBar statusBar = com.gyf.immersionbar.ImmersionBar.with(mActivity);
                    statusBar.statusBarDarkFont(false);
                    statusBar.fitsSystemWindows(true);
                    statusBar.statusBarColor(android.R.color.transparent);
                    statusBar.init();
                }

            }
        });

        specialistAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ClickUtils.isFastClick()) {
                    return;
                }

                // The tapped expert's id goes to the detail screen as "expert_id".
                SpecialistBean.ListBean bean = specialistAdapter.getData().get(position);
                Intent intent = new Intent(getActivity(), SpecialistDetailActivity.class);
                intent.putExtra("expert_id", bean.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // 注册 EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.log("isVisibleToUser=" + isVisibleToUser);
        // popup is null until setupViews has run. After that, the floating button is visible only
        // while this page is visible to the user.
        if (popup != null && !isVisibleToUser) {
            popup.getView().setVisibility(View.GONE);
        }

        if (popup != null && isVisibleToUser) {
            popup.getView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 注销 EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEventMainThread(ValueHolder msgEvent) {
        // A value of 0 switches to the prompt card without a network call; any other value reloads
        // the profile, which then picks the card.
        if (msgEvent.getValue() == 0) {
            cardEditGradeLayout.setVisibility(View.VISIBLE);
            cardGradeLayout.setVisibility(View.GONE);
        } else {
            loadUserInfo();
        }
    }

    private void showAdDialog() {
        JSONObject params = new JSONObject();
        try {
            params.put("type", "7");
            params.put("channel_type", "1");
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        // Uses the banner endpoint with type "7". Only the first entry can appear as an ad dialog,
        // and only when its user_banner is 0.
        ApiClient.postJsonDirect(getActivity(), "https://api.gaokao.example/misc/getBannerList", params, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject response, String message) {
                Gson gson = new Gson();
                Banner banner = gson.fromJson(response.toString(), Banner.class);
                // An empty list shows nothing; this check comes before get(0).
                if (!banner.getList().isEmpty()) {
                    Banner.ListBean bean = banner.getList().get(0);
                    if (bean.getUser_banner() == 0) {
                        AdFragment adFragment = AdFragment.newInstance(bean);
                        if (!adFragment.isVisible()) {
                            adFragment.show(getChildFragmentManager(), "ad");
                        }
                    }
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    public final void setupPieChart() {
        // Configures the chart once: raw values instead of percentages, no description, and a
        // white hole covering 75 percent of the radius.
        mPieChart.setUsePercentValues(false);
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setDragDecelerationFrictionCoef(0.95f);

        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);

        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(110);

        mPieChart.setHoleRadius(75f);
        // A rotation of -90 degrees starts the first slice at the top of the ring instead of the
        // right.
        mPieChart.setRotationAngle(-90);

        // enable rotation of the chart by touch
        mPieChart.setDrawCenterText(true);
        mPieChart.setRotationEnabled(true);
        mPieChart.setHighlightPerTapEnabled(true);

        // This text stays visible until fillPieChart sets the data. The legend is hidden because
        // the colour meanings come from the level count views.
        mPieChart.setNoDataText("加载中...");
        mPieChart.setNoDataTextColor(getResColor(2131099771));

        Legend l = mPieChart.getLegend();
        l.setEnabled(false);

        // Animates the slices along the X axis over 1400 milliseconds.
        mPieChart.animateX(1400);
    }

    public final void fillPieChart(VolunteerData data) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        // Entries are added in a fixed order (bao, wen, chong), and the colour list below is
        // applied by the same index.
        entries.add(new PieEntry(data.getCount().getBao()));
        entries.add(new PieEntry(data.getCount().getWen()));
        entries.add(new PieEntry(data.getCount().getChong()));

        PieDataSet dataSet = new PieDataSet(entries, "Election Results");

        dataSet.setDrawValues(false);

        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(0f);

        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<>();

        // Colours are applied to entries by index, so the first three match the three entries in
        // the order they were added.
        colors.add(getResColor(2131099829));
        colors.add(getResColor(2131099834));
        colors.add(getResColor(2131099833));
        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);

        PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.WHITE);
        mPieChart.setData(pieData);

        // Highlights the first entry of the only data set and notifies any selection listener;
        // invalidate then redraws the chart.
        mPieChart.highlightValue(0, 0, true);
        mPieChart.invalidate();
    }

    /**
     * The number is drawn 2.3 times larger, bold and in one colour, and the fixed suffix is drawn
     * at normal size in another. For example, "120" puts the first spans on characters 0 to 3 and
     * the rest on the suffix.
     */
    public final void showCenterText(String text) {
        mPieChart.setCenterTextSize(10f);
        SpannableString centerText = new SpannableString(text + "所\n适合我的大学");
        centerText.setSpan(new RelativeSizeSpan(2.3f), 0, text.length(), 0);
        centerText.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), 0);
        centerText.setSpan(new ForegroundColorSpan(getResColor(2131099722)), 0, text.length(), 0);
        centerText.setSpan(new RelativeSizeSpan(1f), text.length(), centerText.length(), 0);
        centerText.setSpan(new StyleSpan(Typeface.NORMAL), text.length(), centerText.length(), 0);
        centerText.setSpan(new ForegroundColorSpan(getResColor(2131099742)), text.length(), centerText.length(), 0);

        mPieChart.setCenterText(centerText);
    }

    // Tracks the page of the article list to request next.
    public class PageCounter {
        /**
         * Starts at 1. The first page replaces the article list and any later page is appended;
         * nextPage runs after each successful page, and resetPage runs on refresh.
         */
        public int page = 1;

        public boolean isFirstPage() {
            return page == 1;
        }

        public void nextPage() {
            page++;
        }

        public void resetPage() {
            page = 1;
        }
    }
}
