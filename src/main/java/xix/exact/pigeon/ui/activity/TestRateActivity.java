/*
 * Shows a student's estimated admission chance for one school, taking the school id, name and
 * optional batch from the launching intent. Loading runs as a chain: initData calls loadUserInfo,
 * whose success fills the student's score and rank, switches between the VIP and non-VIP layouts,
 * then calls loadEnrollProportion with the VIP flag. That second request fills the school header
 * and the recommended-school list, and for VIP users also calls updateForecastView, which builds
 * the half-circle gauge and the forecast rows. Pull-to-refresh and a successful return from the
 * VIP screen both restart the same chain, and the collapsing app bar restyles the toolbar as it
 * scrolls.
 */
package xix.exact.pigeon.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import app.callback.ResultCallback;
import app.common.ApiClient;
import app.util.ActivityUtils;
import app.util.AppUtil;
import app.util.ClickUtils;
import app.util.DensityUtil;

import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.DashboradBean;
import xix.exact.pigeon.bean.HighlightCR;
import xix.exact.pigeon.bean.MajorBean;
import xix.exact.pigeon.bean.SchoolDetailBean;
import xix.exact.pigeon.bean.TestRateBean;
import xix.exact.pigeon.bean.UserInfoBean;
import xix.exact.pigeon.ui.activity.major.MajorDetailsActivity;
import xix.exact.pigeon.ui.adapter.DetailRecommendAdapter;
import xix.exact.pigeon.ui.adapter.MajorAdapter;
import xix.exact.pigeon.widget.CommItemDecoration;
import xix.exact.pigeon.widget.NewDashboardView;

public class TestRateActivity extends BaseV1Activity {

    @BindView(2131296436)
    public AppBarLayout centerAppbarLayout;
    @BindView(2131297285)
    public Toolbar mToolbar;
    @BindView(2131297286)
    public CollapsingToolbarLayout toolbarLayout;
    @BindView(2131296643)
    public ImageView ivBack;
    @BindView(2131297424)
    public View tvLine;
    @BindView(2131296877)
    public TextView mTitle;
    @BindView(2131296668)
    public ImageView ivHome;
    @BindView(2131296698)
    public ImageView ivShare;
    @BindView(2131296876)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(2131297054)
    public RecyclerView mRecommendRecyclerView;
    @BindView(2131296882)
    public RecyclerView majorRecyclerView;
    @BindView(2131296961)
    public NestedScrollView nestedScrollView;
    @BindView(2131296679)
    public ImageView ivLogo;
    @BindView(2131297505)
    public TextView tvSchoolName;
    @BindView(2131297504)
    public TextView tvSchool_info;
    @BindView(2131297404)
    public TextView tvGrade;
    @BindView(2131297493)
    public TextView tvRank;
    @BindView(2131296784)
    public LinearLayout layoutRecommend;
    @BindView(2131296963)
    public NewDashboardView newDashView;
    @BindView(2131297375)
    public TextView tvDetail;
    @BindView(2131296747)
    public LinearLayout layoutEnrollProportion;
    @BindView(2131297389)
    public TextView tvEnrollProportion;
    @BindView(2131297399)
    public TextView tvForecastScore;
    @BindView(2131297398)
    public TextView tvForecastSchoolRank;
    @BindView(2131296749)
    public LinearLayout layoutForecast;
    @BindView(2131296742)
    public LinearLayout layoutDesc;
    @BindView(2131297433)
    public TextView tvMajorDetail;
    @BindView(2131297397)
    public TextView tvForecastReference;
    @BindView(2131296769)
    public LinearLayout layoutMajor;
    @BindView(2131297540)
    public TextView tvSubjectTitle;
    @BindView(2131296814)
    public LinearLayout layoutVipHint;
    @BindView(2131296817)
    public LinearLayout layoutVipMore;
    @BindView(2131297223)
    public SuperButton superTitle;
    @BindView(2131296773)
    public LinearLayout layoutNoData;
    @BindView(2131297225)
    public SuperButton superVip;
    @BindView(2131297568)
    public TextView tvVipHint;

    /**
     * Null until the first user-info request succeeds; the VIP click handlers check for null, so
     * taps before that do nothing.
     */
    public UserInfoBean userInfo;
    public DetailRecommendAdapter recommendAdapter;
    public MajorAdapter majorAdapter;
    /**
     * Assigned in loadEnrollProportion from the intent, so the school-details click sends null
     * until that method has run.
     */
    public String schoolId;
    /**
     * Read from the intent in initViews and reused as the title and as the extra passed when the
     * school header is tapped.
     */
    public String schoolName;

    @Override
    public int getLayoutId() {
        return 2131492943;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field and the @OnClick handler, so the views are null before this
        // call returns.
        ButterKnife.bind(this);
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        // Light status-bar font, with the toolbar treated as the title bar so it sits below the
        // status bar; onOffsetChanged later switches the font as the header collapses.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.titleBar(2131297285);
        immersionBar.statusBarDarkFont(false);
        immersionBar.statusBarColor(R.color.white);
        immersionBar.init();
    }

    @Override
    public void initData() {
        // Also used as the pull-to-refresh handler, so a refresh reloads both the user and the
        // school data.
        loadUserInfo();
    }

    @Override
    public void initListener() {
        initToolbar();
        mRecommendRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters start empty and are filled by the network callbacks through
        // setNewInstance.
        recommendAdapter = new DetailRecommendAdapter(null);
        mRecommendRecyclerView.setAdapter(recommendAdapter);


        majorRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        majorAdapter = new MajorAdapter(null);
        // Adds a 1dp divider between major rows, converted from dp to pixels for the screen
        // density.
        majorRecyclerView.addItemDecoration(new CommItemDecoration(this,LinearLayoutManager.VERTICAL,resolveColor(2131099685), DensityUtil.dp2px(1.0F)));
        majorRecyclerView.setAdapter(majorAdapter);

        // The refresh spinner starts 20px above the top and rests 100dp down, clearing the
        // collapsing header.
        mSwipeRefreshLayout.setProgressViewOffset(true, -20, DensityUtil.dp2px(100.0F));
        mSwipeRefreshLayout.setColorSchemeResources(com.mobile.auth.R.color.colorPrimary,com.mobile.auth.R.color.colorPrimary);
    }

    @Override
    public void initViews() {
        // The toolbar title is set at once from the intent, before any request returns.
        schoolName = getIntent().getStringExtra("school_name");
        mTitle.setText(schoolName);
    }

    @Override
    public void afterViewsReady() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

        // Opens details for the tapped recommended school; the fast-click guard stops a double tap
        // from opening two screens.
        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // The position indexes the adapter's current list, which loadEnrollProportion
                // replaces on each load.
                SchoolDetailBean.RecommendSchoolListBean item = recommendAdapter.getData().get(i);
                Intent intent = new Intent(TestRateActivity.this, SchoolDetailsActivity.class);
                intent.putExtra("school_id",item.getId());
                intent.putExtra("school_name",item.getSchool_name());
                startActivity(intent);
            }
        });

        // Same pattern for the recommended-major list, passing the major's id and name to its
        // details screen.
        majorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                MajorBean item = majorAdapter.getData().get(i);
                Intent intent = new Intent(TestRateActivity.this, MajorDetailsActivity.class);
                intent.putExtra("major_id",item.getMajor_id());
                intent.putExtra("major_name",item.getMajor_name());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10025 must match the request code used when the VIP screen is started in onViewClicked.
        if (requestCode == 10025 && resultCode == RESULT_OK){
            //升级vip成功
            loadUserInfo();
        }
    }

    @OnClick({2131296643, 2131296698, 2131296668, 2131297225, 2131296791, 2131297404, 2131296814, 2131297398})
    public void onViewClicked(View view) {
        // Back and share skip the fast-click guard; the other actions return early on a rapid
        // second tap.
        switch (view.getId()) {
            case 2131296643:
                finish();
                break;
            case 2131297404:
            case 2131297398:
            case 2131296814:
            case 2131297225:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // The four VIP-prompt views share this branch: they open the VIP screen only once
                // user info has loaded and the user is not VIP, and do nothing for a VIP user.
                if (userInfo != null && !userInfo.isVip()){
                    Intent intent = new Intent(this, VipActivity.class);
                    startActivityForResult(intent, 10025);
                }
                break;
            case 2131296698:
                AppUtil.share(false);
                break;
            case 2131296668:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Closes every activity except MainActivity, returning to the main screen.
                ActivityUtils.finishOtherActivities(MainActivity.class);
                break;
            // Opens the full school page using the schoolId stored by loadEnrollProportion.
            case 2131296791: {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(this, SchoolDetailsActivity.class);
                intent.putExtra("school_id", schoolId);
                intent.putExtra("school_name", schoolName);
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * Posts the stored token; if putting it into the JSON fails, the request still goes out
     * without it.
     */
    public final void loadUserInfo() {
        JSONObject object = new JSONObject();
        try {
            object.put("token",getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(TestRateActivity.this, "https://api.example/user/getUserInfo",object ,new ResultCallback() {

            @Override
            public void onSuccess(int code, JSONObject result, String msg) {

                // The spinner is stopped here only when a pull-to-refresh started it; the wait
                // dialog belongs to the second request.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // Replaces userInfo on every success, so a later VIP check sees the freshest
                // status.
                userInfo = new Gson().fromJson(result.toString(),UserInfoBean.class);
                tvGrade.setText(String.format(userInfo.getScore()));
                tvRank.setText(userInfo.getRank());
                tvSubjectTitle.setText("符合【"+userInfo.getSubject_text()+"】选考推荐专业");
                boolean vip = userInfo.isVip();
                // VIP users get the detail text and lose the upgrade panel; the forecast itself is
                // filled later by updateForecastView.
                if (vip){
                    layoutVipMore.setVisibility(View.GONE);
                    tvDetail.setVisibility(View.VISIBLE);
                }else {
                    // Non-VIP users see a fixed placeholder instead of data: the proportion row is
                    // hidden, the upgrade hint and panel are shown and forecast values read as
                    // VIP-only.
                    layoutEnrollProportion.setVisibility(View.GONE);
                    layoutVipHint.setVisibility(View.VISIBLE);
                    superTitle.setVisibility(View.GONE);
                    List<HighlightCR> highlights = new ArrayList<>();
                    // A fixed gauge: a grey arc from 306° sweeping 54° plus a coloured arc from
                    // 180° sweeping 126°, which is what updateForecastView draws for a 70%
                    // proportion, since 180 × (100 − 70) / 100 = 54.
                    highlights.add(new HighlightCR(306,54, Color.parseColor("#F0F0F0")));
                    highlights.add(new HighlightCR(180,126, getResources().getColor(2131099765)));
                    DashboradBean dashboradBean = new DashboradBean();
                    dashboradBean.setHighlightCRList(highlights);
                    dashboradBean.setAllAngle(180);
                    dashboradBean.setStartAngle(0);
                    dashboradBean.setBigSliceCount(5);
                    dashboradBean.setSmallSliceCount(3);
                    dashboradBean.setMaxValue(100);
                    dashboradBean.setMinValue(0);
                    dashboradBean.setIsHalf(true);
                    newDashView.setDashboradBean(dashboradBean);
                    layoutVipMore.setVisibility(View.VISIBLE);
                    layoutMajor.setVisibility(View.GONE);
                    tvEnrollProportion.setText("-");
                    tvForecastScore.setText("VIP可见");
                    tvForecastSchoolRank.setText("VIP可见");

                    superTitle.setVisibility(View.GONE);
                    superTitle.setShapeSolidColor(resolveColor(2131099806));
                    superTitle.setTextColor(resolveColor(2131099717));
                    superTitle.setUseShape();
                }
                // The school request starts only after user info succeeds, because the layout it
                // fills depends on the VIP flag; on error the chain stops here.
                loadEnrollProportion(vip);
            }

            @Override
            public void onError(int code, String msg) {
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                showToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public final void initToolbar() {
        setSupportActionBar(mToolbar);

        // The visible title is the separate mTitle view, so the collapsing layout's own title is
        // turned off.
        toolbarLayout.setTitleEnabled(false);//去除标题
        toolbarLayout.setExpandedTitleGravity(Gravity.CENTER);//展开时文字居中显示
        toolbarLayout.setCollapsedTitleGravity(Gravity.CENTER);//折叠后文字居中显示
        toolbarLayout.setExpandedTitleColor(Color.WHITE);//还没有收缩时toolbarLayout中文字的颜色
        toolbarLayout.setCollapsedTitleTextColor(Color.WHITE);//收缩后toolbarLayout中的颜色

        // The offset i is 0 when the header is fully expanded and grows negative as it collapses,
        // down to minus the total scroll range.
        centerAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Toolbar alpha follows the scrolled fraction: with a range of 400 and an offset
                // of 100 the ratio is 0.25, so an opaque colour gets alpha (int)(255 × 0.25) = 63.
                int offset = Math.abs(i);
                //颜色过度效果
                mToolbar.setBackgroundColor(blendColor(getResources().getColor(R.color.white),
                    Math.abs(i * 1.0f) / appBarLayout.getTotalScrollRange()));
                // Past half the range the toolbar switches to a black title, alternate icons, a
                // divider line and a dark status-bar font; at exactly half neither branch runs and
                // the previous style stays.
                if (offset < appBarLayout.getTotalScrollRange() / 2) {
                    mTitle.setTextColor(Color.WHITE);
                    ivBack.setImageResource(2131230832);
                    ivHome.setImageResource(2131231085);
                    ivShare.setImageResource(2131231086);
                    tvLine.setVisibility(View.GONE);
                    ImmersionBar immersionBar = ImmersionBar.with(activity);
                    immersionBar.statusBarDarkFont(false);
                    immersionBar.fitsSystemWindows(true);
                    immersionBar.statusBarColor(R.color.white);
                    immersionBar.init();
                } else if (offset > appBarLayout.getTotalScrollRange() / 2) {
                    mTitle.setTextColor(Color.BLACK);
                    ivBack.setImageResource(2131231049);
                    ivHome.setImageResource(2131231083);
                    ivShare.setImageResource(2131231084);
                    tvLine.setVisibility(View.VISIBLE);
                    ImmersionBar immersionBar = ImmersionBar.with(activity);
                    immersionBar.statusBarDarkFont(true);
                    immersionBar.fitsSystemWindows(true);
                    immersionBar.statusBarColor(R.color.white);
                    immersionBar.init();
                }

                // Pull-to-refresh works only when the header is fully expanded, so a downward drag
                // while collapsed scrolls instead of refreshing.
                if (i >= 0) {
                    mSwipeRefreshLayout.setEnabled(true);
                } else {
                    mSwipeRefreshLayout.setEnabled(false);
                }
            }
        });
    }

    /**
     * Keeps the red, green and blue channels and scales only the alpha by ratio; a ratio of 0
     * gives a fully transparent colour and 1 leaves it unchanged.
     */
    public int blendColor(int color, float ratio) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        int a = Color.alpha(color);
        a = (int) (a * ratio);
        return Color.argb(a, r, g, b);
    }

    /**
     * hasVip comes from loadUserInfo and decides whether the forecast and the recommended list are
     * shown.
     */
    public final void loadEnrollProportion(boolean hasVip) {
        // During a pull-to-refresh the swipe spinner already shows progress, so the modal wait
        // dialog is shown only for the other loads.
        if (!mSwipeRefreshLayout.isRefreshing()) {
            showWaitDialog();
        }
        // The school id is read again on every load and kept in schoolId for the school-header
        // click.
        schoolId = getIntent().getStringExtra("school_id");
        String batch = getIntent().getStringExtra("batch");
        JSONObject object = new JSONObject();
        try {
            object.put("school_id",schoolId);
            // Batch is sent only when the intent carries a non-empty value.
            if (!TextUtils.isEmpty(batch)){
                object.put("batch",batch);
            }
            object.put("token",getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(this, "https://api.example/school/getEnrollProportionInfo",object ,new ResultCallback() {

            @Override
            public void onSuccess(int code, JSONObject result, String msg) {

                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // Called even after a refresh when no dialog was shown; onError, by contrast,
                // dismisses only when not refreshing.
                dismissWaitDialog();

                TestRateBean testRateBean = new Gson().fromJson(result.toString(),TestRateBean.class);
                TestRateBean.InfoBean info = testRateBean.getInfo();

                // The recommended schools are loaded for everyone, but only the VIP branch below
                // makes the list visible.
                recommendAdapter.setNewInstance(testRateBean.getList());
                if (hasVip){
                    mRecommendRecyclerView.setVisibility(View.VISIBLE);
                    updateForecastView(testRateBean.getInfo());
                }

                // Tags are joined with " | "; for tags a and b the builder holds "a | b | " and
                // its last two characters are cut off. With no tags the length check fails and the
                // previous text stays.
                List<String> tag = info.getTag();
                StringBuilder builder = new StringBuilder();
                for (String s : tag) {
                    builder.append(s + " | ");
                }
                if (builder.length() > 1){
                    String tags = builder.substring(0, builder.length() - 2);
                    tvSchool_info.setText(tags);
                }
                tvSchoolName.setText(info.getSchool_name());
                tvMajorDetail.setText(info.getMajor_reference());
                tvForecastReference.setText(info.getForecast_reference());

                // Glide is given this activity as its context, which is why the load is skipped
                // once the activity has been destroyed.
                if (!isDestroyed()) {
                    Glide.with(TestRateActivity.this)
                            .load(info.getImage())
                            .centerCrop()
                            .into(ivLogo);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // After a refresh only the spinner is stopped; otherwise the wait dialog shown at
                // the start is dismissed.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }else {
                    dismissWaitDialog();
                }
                showToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Builds the gauge from up to two arcs: an optional grey remainder arc and the coloured arc
     * starting at 180° whose colour depends on the forecast level.
     */
    public final void updateForecastView(TestRateBean.InfoBean infoBean) {
        List<HighlightCR> highlights = new ArrayList<>();
        HighlightCR highlightCR = new HighlightCR();
        highlightCR.setStartAngle(180);//设置开始角度
        tvDetail.setText(infoBean.getForecast_result().getDetail());
        // The level selects the colour scheme and which forecast rows appear in the switch below.
        int level = infoBean.getForecast_result().getLevel();
        // An empty or "-" proportion draws the same fixed 70% gauge as the non-VIP layout and
        // leaves the proportion text unchanged.
        if (TextUtils.isEmpty(infoBean.getEnroll_proportion()) || "-".equals(infoBean.getEnroll_proportion())) {
            highlights.add(new HighlightCR(306,54, Color.parseColor("#F0F0F0")));
            highlightCR.setSweepAngle(126);
        }else {

            // The proportion string is parsed as a double and rounded, so "69.6" becomes 70.
            long proportion = Math.round(Double.parseDouble(infoBean.getEnroll_proportion()));

            // At 0% a dash is shown and no grey arc is added; the coloured arc's sweep is not set
            // in this branch.
            if (proportion == 0){
                tvEnrollProportion.setText("—");
            }else {
                // The coloured and grey arcs together always cover 180°: for 70% the grey arc is
                // 54° from 306° and the coloured arc 126° from 180°, while 100% gives a 0° grey
                // arc and a 180° coloured one.
                int value = (int) (180 * ((100-proportion) / 100.0));
                highlights.add(new HighlightCR(360-value,value, Color.parseColor("#F0F0F0")));
                highlightCR.setSweepAngle(180 - value);
                tvEnrollProportion.setText(proportion+"%");
            }
        }
        // The recommended majors are replaced on each load; their section becomes visible only for
        // levels 1 to 3.
        majorAdapter.setNewInstance(infoBean.getRecommend_major());

        String     min = infoBean.getForecast_school_rank_min();
        // Long rank strings shrink three values to text size 13 so the rank range fits; the size
        // is never set back, so it stays small on later loads.
        if (infoBean.getForecast_school_rank_max().length() > 5 || min.length() > 5) {
            tvForecastScore.setTextSize(13);
            tvForecastSchoolRank.setTextSize(13);
            tvEnrollProportion.setTextSize(13);
        }

        // Levels 1, 2 and 3 share one pattern with different colours: show the proportion,
        // forecast rows, title badge and majors, and hide the VIP hint.
        switch (level) {
            case 1:
                highlightCR.setColor(resolveColor(2131099833));
                tvEnrollProportion.setTextColor(resolveColor(2131099833));
                layoutEnrollProportion.setVisibility(View.VISIBLE);
                layoutVipHint.setVisibility(View.GONE);
                layoutForecast.setVisibility(View.VISIBLE);
                superTitle.setVisibility(View.VISIBLE);
                layoutMajor.setVisibility(View.VISIBLE);
                superTitle.setText(infoBean.getForecast_result().getTitle());
                superTitle.setShapeSolidColor(resolveColor(2131099779));
                superTitle.setTextColor(resolveColor(2131099833));
                superTitle.setUseShape();
                tvForecastScore.setText(infoBean.getForecast_score());
                tvForecastSchoolRank.setText(infoBean.getForecast_school_rank_min()+"-"+infoBean.getForecast_school_rank_max());

                // A non-zero diff turns the score into a range: score 600 with diff 5 shows
                // "595-605". Score and diff must then parse as integers unless the score is "-".
                if (Double.parseDouble(infoBean.getForecast_score_diff()) != 0) {
                    if ("-".equals(infoBean.getForecast_score())){
                        tvForecastScore.setText(infoBean.getForecast_score());
                    }else {
                        tvForecastScore.setText((Integer.parseInt(infoBean.getForecast_score())-Integer.parseInt(infoBean.getForecast_score_diff())+"-"+(Integer.parseInt(infoBean.getForecast_score())+Integer.parseInt(infoBean.getForecast_score_diff()))));
                    }
                }else {
                    tvForecastScore.setText(infoBean.getForecast_score());
                }
                break;
            case 2:
                highlightCR.setColor(getResources().getColor(2131099717));
                tvEnrollProportion.setTextColor(resolveColor(2131099717));
                layoutEnrollProportion.setVisibility(View.VISIBLE);
                layoutVipHint.setVisibility(View.GONE);
                layoutForecast.setVisibility(View.VISIBLE);
                superTitle.setVisibility(View.VISIBLE);
                layoutMajor.setVisibility(View.VISIBLE);
                superTitle.setText(infoBean.getForecast_result().getTitle());
                superTitle.setShapeSolidColor(resolveColor(2131099806));
                superTitle.setTextColor(resolveColor(2131099717));

                tvForecastSchoolRank.setText(infoBean.getForecast_school_rank_min()+"-"+infoBean.getForecast_school_rank_max());
                superTitle.setUseShape();

                // Unlike level 1, levels 2 and 3 append 分 to the score when the diff is zero.
                if (Double.parseDouble(infoBean.getForecast_score_diff()) != 0) {
                    if ("-".equals(infoBean.getForecast_score())){
                        tvForecastScore.setText(infoBean.getForecast_score());
                    }else {
                        tvForecastScore.setText((Integer.parseInt(infoBean.getForecast_score())-Integer.parseInt(infoBean.getForecast_score_diff())+"-"+(Integer.parseInt(infoBean.getForecast_score())+Integer.parseInt(infoBean.getForecast_score_diff()))));
                    }
                }else {
                    // String.format inserts the score unchanged before the 分 suffix.
                    tvForecastScore.setText(String.format("%s分",infoBean.getForecast_score()));
                }
                break;
            case 3:
                highlightCR.setColor(getResources().getColor(2131099783));
                tvEnrollProportion.setTextColor(resolveColor(2131099783));
                layoutEnrollProportion.setVisibility(View.VISIBLE);
                layoutVipHint.setVisibility(View.GONE);
                layoutForecast.setVisibility(View.VISIBLE);
                superTitle.setVisibility(View.VISIBLE);
                layoutMajor.setVisibility(View.VISIBLE);
                superTitle.setText(infoBean.getForecast_result().getTitle());
                superTitle.setShapeSolidColor(resolveColor(2131099823));
                superTitle.setTextColor(resolveColor(2131099783));
                superTitle.setUseShape();
                tvForecastSchoolRank.setText(infoBean.getForecast_school_rank_min()+"-"+infoBean.getForecast_school_rank_max());
                if (Double.parseDouble(infoBean.getForecast_score_diff()) != 0) {
                    if ("-".equals(infoBean.getForecast_score())){
                        tvForecastScore.setText(infoBean.getForecast_score());
                    }else {
                        tvForecastScore.setText((Integer.parseInt(infoBean.getForecast_score())-Integer.parseInt(infoBean.getForecast_score_diff())+"-"+(Integer.parseInt(infoBean.getForecast_score())+Integer.parseInt(infoBean.getForecast_score_diff()))));
                    }
                }else {
                    tvForecastScore.setText(String.format("%s分",infoBean.getForecast_score()));
                }
                break;
            // Level 4 changes no views here; it still gets the coloured arc below, with the colour
            // left unset.
            case 4:

                break;
            // Any other level only hides the no-data layout before the gauge is drawn.
            default:
                layoutNoData.setVisibility(View.GONE);
        }

        // The coloured arc is added after the grey one, so it is the last entry in the list.
        highlights.add(highlightCR);

        // Same dial settings as the non-VIP placeholder: a 180° half dial from 0 to 100 with 5
        // major and 3 minor divisions.
        DashboradBean dashboradBean = new DashboradBean();
        dashboradBean.setHighlightCRList(highlights);
        dashboradBean.setAllAngle(180);
        dashboradBean.setStartAngle(0);
        dashboradBean.setBigSliceCount(5);
        dashboradBean.setSmallSliceCount(3);
        dashboradBean.setMaxValue(100);
        dashboradBean.setMinValue(0);
        dashboradBean.setIsHalf(true);
        newDashView.setDashboradBean(dashboradBean);
    }
}
