/*
 * Shows one school's detail page for the school whose id and name come in the "school_id" and
 * "school_name" intent extras. When a login token exists it first fetches user info, and then the
 * school info. The school info drives the rank grid, the description and plan cards, the
 * recommended-major tags, the charts, the major-score table and a tab indicator. Before any
 * response arrives, initListener must have created the adapters and configured the charts, because
 * the network callbacks write into them. The fields schoolDetail, userInfo, rankList and the year,
 * batch and subject-type lists hold that shared state. The updatingMajors flag stops the batch and
 * seat spinner listeners from refiltering while code replaces their items.
 */
package xix.exact.pigeon.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.mobile.auth.R;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.ApiClient;
import app.callback.ResultCallback;
import app.ui.shiftpick.ShiftLineAdapter;
import app.ui.shiftpick.ShiftLineNestedAdapter;
import app.ui.shiftpick.StringListAdapter;
import app.util.ActivityUtils;
import app.util.AppUtil;
import app.util.ClickUtils;
import app.util.DensityUtil;
import app.util.SpUtil;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.KeyValueBean;
import xix.exact.pigeon.bean.SchoolDetailBean;
import xix.exact.pigeon.bean.UserInfoBean;
import xix.exact.pigeon.ui.activity.login.LoginActivity;
import xix.exact.pigeon.ui.adapter.DetailRecommendAdapter;
import xix.exact.pigeon.ui.adapter.DetailsPlanAdapter;
import xix.exact.pigeon.ui.adapter.DetailsRankAdapter;
import xix.exact.pigeon.ui.adapter.SchoolDetailsSubjectAdapter;
import xix.exact.pigeon.ui.adapter.SchoolMajorScoreAdapter;
import xix.exact.pigeon.ui.adapter.school.SchoolResearchTeachingAdapter;
import xix.exact.pigeon.widget.CommItemDecoration;
import xix.exact.pigeon.widget.ExpandTextView;
import xix.exact.pigeon.widget.GridSpaceItemDecoration;

/**
 * The screen has two load paths. initData calls loadUserInfo, which calls loadSchoolInfo with a
 * flag that is true when the user has a score. loadSchoolInfo then calls bindSchoolDetail and
 * initMagicIndicator. Views are injected by ButterKnife, and clicks reach onViewClicked or the
 * listeners set up in afterViewsReady.
 */
public class SchoolDetailsActivity extends BaseV1Activity {

    @BindView(R.id.center_appbar_layout)
    public AppBarLayout centerAppbarLayout;
    @BindView(R.id.toolbar_layout)
    public CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.m_toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.m_expressContainer)
    public FrameLayout mExpressContainer;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.m_title)
    public TextView mTitle;
    @BindView(R.id.iv_collect)
    public ImageView ivCollect;
    @BindView(R.id.iv_home)
    public ImageView ivHome;
    @BindView(R.id.iv_share)
    public ImageView ivShare;
    @BindView(R.id.m_Swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.m_nestedScrollView)
    public NestedScrollView mNestedScrollView;
    @BindView(R.id.tv_lineInvisible)
    public CardView tvLineInvisible;
    @BindView(R.id.layout_chat)
    public LinearLayout layoutChat;
    @BindView(R.id.iv_logo)
    public ImageView ivLogo;
    @BindView(R.id.tv_schoolName)
    public TextView tvSchoolName;
    @BindView(R.id.m_recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_expand)
    public TextView tvExpand;
    @BindView(R.id.layout_subject)
    public CardView layoutSubject;
    @BindView(R.id.tv_description)
    public ExpandTextView tvDescription;
    @BindView(R.id.layout_desc)
    public CardView layoutDesc;
    @BindView(R.id.m_plan_recyclerView)
    public RecyclerView mPlanRecyclerView;
    @BindView(R.id.tv_planExpand)
    public TextView tvPlanExpand;
    @BindView(R.id.tv_planTitle)
    public TextView tvPlanTitle;
    @BindView(R.id.layout_plan)
    public CardView layoutPlan;
    @BindView(R.id.m_rank_recyclerView)
    public RecyclerView mRankRecyclerView;
    @BindView(R.id.tv_rankExpand)
    public TextView tvRankExpand;
    @BindView(R.id.layout_researchTeachingInfo)
    public CardView layoutResearchTeachingInfo;
    @BindView(R.id.m_research_recyclerView)
    public RecyclerView mResearchRecyclerView;
    @BindView(R.id.tv_MinScore_empty)
    public TextView tv_MinScore_empty;
    @BindView(R.id.m_MinScoreChart)
    public BarChart mMinScoreChart;
    @BindView(R.id.tv_majorScoreEmpty)
    public TextView tvMajorScoreEmpty;
    @BindView(R.id.spinnerMajorYear)
    public AppCompatSpinner spinnerMajorYear;
    @BindView(R.id.spinnerMajorBatch)
    public AppCompatSpinner spinnerMajorBatch;
    @BindView(R.id.spinnerMajorSeat)
    public AppCompatSpinner spinnerMajorSeat;
    @BindView(R.id.m_majorScore_recyclerView)
    public RecyclerView mMajorScoreRecyclerView;
    @BindView(R.id.layout_major_table)
    public LinearLayout layoutMajorTable;
    @BindView(R.id.layout_major)
    public LinearLayout layoutMajor;
    @BindView(R.id.tv_label)
    public TextView tvLabel;
    @BindView(R.id.m_chartRecyclerView)
    public RecyclerView mChartRecyclerView;
    @BindView(R.id.tv_chartTitle)
    public TextView tvChartTitle;
    @BindView(R.id.tv_barChartTitle)
    public TextView tvBarChartTitle;
    @BindView(R.id.mLineChart)
    public LineChart mChart;
    @BindView(R.id.layout_lineChart)
    public LinearLayout layoutLineChart;
    @BindView(R.id.spinner2)
    public AppCompatSpinner spinner2;
    @BindView(R.id.spinner1)
    public AppCompatSpinner spinner1;
    @BindView(R.id.layout_chart)
    public LinearLayout layoutChart;
    @BindView(R.id.layout_recommend)
    public LinearLayout layoutRecommend;
    @BindView(R.id.magicIndicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.layout_magicIndicator_bg)
    public LinearLayout layoutMagicIndicatorBg;
    @BindView(R.id.m_recommend_recyclerView)
    public RecyclerView mRecommendRecyclerView;
    @BindView(R.id.super_vip)
    public SuperButton superVip;
    @BindView(R.id.tv_vip_more)
    public LinearLayout layoutVipMore;
    @BindView(R.id.iv_chatNoDate)
    public ImageView ivChatNoDate;
    @BindView(R.id.layout_vip)
    public FrameLayout layout_vip;
    /**
     * Stays null until the first successful school-info response. Click handlers check it before
     * reading lists, and showShiftLine and the major filters read it directly.
     */
    public SchoolDetailBean schoolDetail;
    /**
     * Set from each getUserInfo response. It stays null when there is no token, so
     * bindSchoolDetail then takes the non-VIP branch and leaves the plan title unchanged.
     */
    public UserInfoBean userInfo;
    public SchoolDetailsSubjectAdapter subjectAdapter;
    public DetailsPlanAdapter planAdapter;
    public SchoolResearchTeachingAdapter researchAdapter;
    /**
     * Rebuilt on every school-info response from the nonzero world rankings. The rank expand link
     * switches the grid between the first four entries and this whole list.
     */
    public ArrayList<KeyValueBean> rankList;
    public DetailsRankAdapter rankAdapter;
    public ShiftLineAdapter shiftLineAdapter;
    public ShiftLineNestedAdapter listBeanAdapter;
    public DetailRecommendAdapter recommendAdapter;

    /**
     * These adapters feed the year, batch and seat (subject type) spinners that filter the
     * major-score table.
     */
    public StringListAdapter yearAdapter, batchAdapter, seatAdapter;
    public SchoolMajorScoreAdapter majorScoreAdapter;
    /**
     * Each list holds distinct values from the loaded majors in first-seen order. bindSchoolDetail
     * fills years; filterMajorsByYear and the seat listener rebuild batches and subjectTypes.
     */
    public List<String> years = new ArrayList<>(), batches = new ArrayList<>(), subjectTypes = new ArrayList<>();
    /**
     * Set to true while code swaps spinner items or reloads the table. The batch and seat
     * listeners check it and return early, so the selection events fired by that swap do not
     * trigger another filter pass.
     */
    public boolean updatingMajors = false;
    /**
     * Rebuilt by loadSchoolInfo with two titles, or three when the chart section is shown. The
     * scroll listener selects tabs by index against this list.
     */
    public List<String> tabTitles = new ArrayList<>();
    /**
     * Tab clicks and the scroll listener both move the indicator through this helper, which keeps
     * the highlighted tab in one place.
     */
    public FragmentContainerHelper indicatorHelper = new FragmentContainerHelper();

    /**
     * Request codes 10012 (login) and 10025 (VIP) are started from this class. An OK result
     * reloads user info, which in turn reloads the school info with the new token, VIP and score
     * state.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10012 || requestCode == 10025) {
            if (resultCode == RESULT_OK) {
                loadUserInfo();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return 2131492942;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Back sets RESULT_OK so the caller can react, then finishes the screen. The method returns
     * false for every key, so no key event is reported as handled, not even back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
        return false;
    }

    /**
     * The bound ids mix R constants and raw integers. Each case below needs its id listed here to
     * receive clicks.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_home, R.id.tv_expand, 2131296779, R.id.super_vip, R.id.tv_vip_more, R.id.tv_rankExpand, R.id.layout_vip, R.id.iv_collect, R.id.tv_planExpand, 2131297206})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_vip_more:
            case R.id.super_vip:
            case R.id.layout_vip:
            case 2131297206:
                // Without a token the user goes to login with code 10012; otherwise to the VIP
                // screen with code 10025. Either OK result makes onActivityResult reload the page.
                if (TextUtils.isEmpty(getToken())) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivityForResult(intent, 10012);
                } else {
                    Intent intent = new Intent(this, VipActivity.class);
                    startActivityForResult(intent, 10025);
                }
                break;
            case R.id.iv_back:
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.iv_home:
                // isFastClick drops repeated taps so a double tap does not run the action twice.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                ActivityUtils.finishOtherActivities(MainActivity.class);
                break;
            case R.id.iv_share:
                AppUtil.share(false);
                break;
            case R.id.iv_collect:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // 判断是否登录
                if (TextUtils.isEmpty(getToken())) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivityForResult(intent, 10012);
                } else {
                    collectSchool();
                }
                break;
            // This raw-id button needs both a login and a loaded schoolDetail. openTestRate then
            // fetches fresh user info before deciding where to go.
            case 2131296779:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // 判断是否登录
                if (TextUtils.isEmpty(getToken())) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivityForResult(intent, 10012);
                } else {
                    if (schoolDetail != null) {
                        openTestRate();
                    }
                }
                break;
            case R.id.tv_expand:
                // This toggles between a preview and the full list. Example with 12 majors: the
                // preview shows 8; a tap shows all 12 and the label changes to collapse; the next
                // tap goes back to the first 8. With 8 or fewer majors the full list is set again
                // and the label stays as it was.
                if (schoolDetail != null) {
                    if (subjectAdapter.getData().size() < schoolDetail.getRecommended_major().size()) {
                        subjectAdapter.setNewInstance(schoolDetail.getRecommended_major());
                        tvExpand.setText("收起");
                    } else {
                        if (schoolDetail.getRecommended_major().size() > 8) {
                            subjectAdapter.setNewInstance(schoolDetail.getRecommended_major().subList(0, 8));
                            tvExpand.setText("查看更多");
                        } else {
                            subjectAdapter.setNewInstance(schoolDetail.getRecommended_major());
                        }
                    }
                }
                break;
            case R.id.tv_planExpand:
                // Same toggle as the majors, with a preview of 3 plans. Example with 5 plans: 3 →
                // 5 → 3.
                if (schoolDetail != null) {
                    if (planAdapter.getData().size() < schoolDetail.getEnroll_plan_list().size()) {
                        planAdapter.setNewInstance(schoolDetail.getEnroll_plan_list());
                        tvPlanExpand.setText("收起");
                    } else {
                        if (schoolDetail.getEnroll_plan_list().size() > 3) {
                            planAdapter.setNewInstance(schoolDetail.getEnroll_plan_list().subList(0, 3));
                            tvPlanExpand.setText("查看更多");
                        } else {
                            planAdapter.setNewInstance(schoolDetail.getEnroll_plan_list());
                        }
                    }
                }
                break;
            case R.id.tv_rankExpand:
                // rankList is required here because it is built outside schoolDetail. The preview
                // size is 4. With exactly 4 ranks the full list and the preview are the same, and
                // bindSchoolDetail never shows this link in that case.
                if (schoolDetail != null && rankList != null) {
                    if (rankAdapter.getData().size() < rankList.size()) {
                        rankAdapter.setNewInstance(rankList);
                        tvRankExpand.setText("收起");
                    } else {
                        if (rankList.size() >= 4) {
                            rankAdapter.setNewInstance(rankList.subList(0, 4));
                            tvRankExpand.setText("查看更多");
                        } else {
                            rankAdapter.setNewInstance(rankList);
                        }
                    }
                }
                break;
        }
    }

    /**
     * The collapsing layout's own title is disabled, so the gravity and color settings only matter
     * if it is turned back on. The visible title is mTitle, whose text loadSchoolInfo sets.
     */
    public final void initToolbar() {
        toolbarLayout.setTitleEnabled(false);
        toolbarLayout.setExpandedTitleGravity(Gravity.CENTER);
        toolbarLayout.setCollapsedTitleGravity(Gravity.CENTER);
        toolbarLayout.setExpandedTitleColor(Color.WHITE);
        toolbarLayout.setCollapsedTitleTextColor(Color.WHITE);
    }

    /**
     * Shown when the fetched user info has an empty score. The dialog cannot be cancelled, so the
     * OK button, which opens GradeActivity, is the only way out.
     */
    public final void showGradeDialog() {
        DialogX.globalTheme = DialogX.THEME.LIGHT;
        com.kongzue.dialogx.dialogs.MessageDialog confirmDialog = com.kongzue.dialogx.dialogs.MessageDialog.show(
                "",
                "\n\n为了提升产品体验,请输入您\n成绩的信息",
                "好的");
        confirmDialog.setOkButton(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                ActivityUtils.startActivity(GradeActivity.class);
                return false;
            }
        });
        confirmDialog.setCancelable(false);
    }

    /**
     * Sets the initial status-bar style. The app-bar offset listener restyles the bar again once
     * the header starts collapsing.
     */
    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarDarkFont(false);
        immersionBar.statusBarColor(2131099686);
        immersionBar.init();
    }

    @Override
    public void initData() {
        // During a pull-to-refresh the swipe spinner already shows progress, so the wait dialog
        // opens only for the first load.
        if (!mSwipeRefreshLayout.isRefreshing()) {
            showWaitDialog();
        }
        // Without a token the school info loads directly with the flag false (no chart section).
        // With a token, user info comes first so the flag can reflect the user's score.
        if (TextUtils.isEmpty(getToken())) {
            loadSchoolInfo(false);
        } else {
            loadUserInfo();
        }
    }

    @Override
    public void initListener() {
        initToolbar();
        DialogX.globalTheme = DialogX.THEME.LIGHT;

        // Both scheme entries use the same color, so the refresh spinner stays in a single color.
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        // The refresh indicator scales in and moves from 20 px above the top down to 100 dp.
        mSwipeRefreshLayout.setProgressViewOffset(true, -20, DensityUtil.dp2px(100));

        // Adapters start with null data and are filled once a school-info response arrives.
        subjectAdapter = new SchoolDetailsSubjectAdapter(null);
        // A flexbox manager lets the major tags wrap across lines.
        mRecyclerView.setLayoutManager(new FlexboxLayoutManager(this));
        mRecyclerView.setAdapter(subjectAdapter);

        // 初始化 RecyclerView 和 Adapter
        planAdapter = new DetailsPlanAdapter(null);
        mPlanRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPlanRecyclerView.setAdapter(planAdapter);

        researchAdapter = new SchoolResearchTeachingAdapter(null);
        mResearchRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mResearchRecyclerView.setAdapter(researchAdapter);


        // 录取分数线
        initMinScoreChart();

        majorScoreAdapter = new SchoolMajorScoreAdapter(null);
        mMajorScoreRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mMajorScoreRecyclerView.setAdapter(majorScoreAdapter);

        View own = LayoutInflater.from(this).inflate(2131493264, mResearchRecyclerView, false);

        recommendAdapter = new DetailRecommendAdapter(null);
        mRecommendRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds a 1 dp vertical-list divider between recommended schools.
        mRecommendRecyclerView.addItemDecoration(new CommItemDecoration(this, LinearLayout.VERTICAL, resolveColor(2131099685), DensityUtil.dp2px(1)));
        mRecommendRecyclerView.setAdapter(recommendAdapter);
        // 录取分数线
        initLineChart();

        // spinner2 picks a shift-line group. Its selection reloads spinner1, which picks an entry
        // within that group and redraws both charts.
        shiftLineAdapter = new ShiftLineAdapter(this);
        listBeanAdapter = new ShiftLineNestedAdapter(this);
        spinner2.setAdapter(shiftLineAdapter);
        spinner1.setAdapter(listBeanAdapter);

        yearAdapter = new StringListAdapter(this);
        batchAdapter = new StringListAdapter(this);
        seatAdapter = new StringListAdapter(this);

        spinnerMajorYear.setAdapter(yearAdapter);
        spinnerMajorBatch.setAdapter(batchAdapter);
        spinnerMajorSeat.setAdapter(seatAdapter);

        rankAdapter = new DetailsRankAdapter(null);
        // A two-column grid with 8 dp spacing for the rank cards.
        mRankRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRankRecyclerView.addItemDecoration(new GridSpaceItemDecoration(2, DensityUtil.dp2px(8), DensityUtil.dp2px(8)));
        mRankRecyclerView.setAdapter(rankAdapter);
    }

    @Override
    public void afterViewsReady() {
        // Pull-to-refresh reruns the same token-dependent load path as the first load.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        centerAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the header is fully expanded and falls to
                // -totalScrollRange when it is fully collapsed, so offset is the distance
                // collapsed so far.
                int offset = Math.abs(verticalOffset);
                // The white toolbar background fades in with collapse. Example: with a range of
                // 400 and an offset of -100 the ratio is 0.25, so the alpha is 255 × 0.25 = 63.
                mToolbar.setBackgroundColor(blendColorAlpha(getResources().getColor(com.bytedance.sdk.openadsdk.R.color.white), Math.abs(verticalOffset * 1f) / appBarLayout.getTotalScrollRange()));
                // Less than half collapsed uses white title text, light icons and a light
                // status-bar font; more than half switches to dark. At exactly half neither branch
                // runs and the previous style stays.
                if (offset < (appBarLayout.getTotalScrollRange() / 2)) {//滑动小于二分之一设置为透明样式
                    mTitle.setTextColor(Color.WHITE);
                    ivBack.setImageResource(2131230832);
                    ivHome.setImageResource(2131231085);
                    ivShare.setImageResource(2131231086);
                    ImmersionBar immersionBar = ImmersionBar.with(activity);
                    immersionBar.statusBarDarkFont(false);
                    immersionBar.fitsSystemWindows(true);
                    immersionBar.statusBarColor(com.bytedance.sdk.openadsdk.R.color.white);
                    immersionBar.init();
                } else if (offset > (appBarLayout.getTotalScrollRange() / 2)) {//大于二分之一设置露出颜色
                    ImmersionBar up = ImmersionBar.with(activity);
                    up.statusBarDarkFont(true);
                    up.fitsSystemWindows(true);
                    up.statusBarColor(com.bytedance.sdk.openadsdk.R.color.white);
                    up.init();
                    mTitle.setTextColor(Color.BLACK);
                    ivBack.setImageResource(2131231049);
                    ivHome.setImageResource(2131231083);
                    ivShare.setImageResource(2131231084);
                }

                // Only a fully collapsed header gives the tab bar a white background; otherwise it
                // is transparent.
                if (offset == appBarLayout.getTotalScrollRange()) {
                    layoutMagicIndicatorBg.setBackgroundColor(Color.WHITE);
                } else if (offset < appBarLayout.getTotalScrollRange()) {
                    layoutMagicIndicatorBg.setBackgroundColor(Color.TRANSPARENT);
                }
                // Refresh is enabled only when the header is fully expanded, so a pull gesture
                // inside a collapsed header does not start a reload.
                if (verticalOffset >= 0) {
                    mSwipeRefreshLayout.setEnabled(true);
                } else {
                    mSwipeRefreshLayout.setEnabled(false);
                }
            }
        });

        // Groups with an empty list are skipped.
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // shiftLineAdapter holds ShiftLineBean items, set by loadSchoolInfo, so the
                // position maps straight to a group.
                SchoolDetailBean.ShiftLineBean shiftLineBean = (SchoolDetailBean.ShiftLineBean) shiftLineAdapter.getItem(i);
                if (!shiftLineBean.getList().isEmpty()) {
                    // showShiftLine resets spinner1's items, and spinner1's own listener then
                    // redraws the charts for the selected entry.
                    showShiftLine(i);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                SchoolDetailBean.ShiftLineBean.ListBeanX listBeanX = (SchoolDetailBean.ShiftLineBean.ListBeanX) listBeanAdapter.getItem(i);
                if (!listBeanX.getList().isEmpty()) {
                    // The line chart must be updated before the bar chart, because updateBarChart
                    // reads the line chart's data sets.
                    updateLineChart(listBeanX);
                    updateBarChart(listBeanX);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerMajorYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                String selectedYear = (String) yearAdapter.getItem(position);
                // The year is taken from the spinner's current selection, which is the item at
                // this position.
                String year = spinnerMajorYear.getSelectedItem().toString();

                // This listener does not check updatingMajors. Each year pick rebuilds the batch
                // and seat lists and resets the table to that year's first batch and first subject
                // type.
                filterMajorsByYear(year);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        spinnerMajorBatch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String year = spinnerMajorYear.getSelectedItem().toString();

                // The year is read before this check; everything after it is skipped while code is
                // swapping spinner items.
                if (updatingMajors) return;

                String batch = (String) batchAdapter.getItem(position);
                String seat = spinnerMajorSeat.getSelectedItem().toString();

                // The table is emptied and then filled with every major whose batch, year and
                // subject type all match the three spinners.
                majorScoreAdapter.getData().clear();
                majorScoreAdapter.notifyDataSetChanged();
                for (SchoolDetailBean.Majors data : schoolDetail.getMajors()) {
                    if (data.getBatch().equals(batch) && year.equals(data.getYear()) && seat.equals(data.getSubject_type())) {
                        majorScoreAdapter.addData(data);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        spinnerMajorSeat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Returning here keeps the seatAdapter.setItems call below from re-entering this
                // listener's filter logic.
                if (updatingMajors) return;

                String year = spinnerMajorYear.getSelectedItem().toString();
                String batch = spinnerMajorBatch.getSelectedItem().toString();
                String subjectType = (String) seatAdapter.getItem(position);

                // The table is cleared and refilled first; the fallback below runs only when no
                // major matches the three selections.
                majorScoreAdapter.getData().clear();
                majorScoreAdapter.notifyDataSetChanged();

                List<SchoolDetailBean.Majors> majors = schoolDetail.getMajors();
                for (SchoolDetailBean.Majors data : majors) {
                    if (data.getBatch().equals(batch)
                            && year.equals(data.getYear())
                            && subjectType.equals(data.getSubject_type())) {
                        majorScoreAdapter.addData(data);
                    }
                }

                // When the chosen subject type has no rows in the selected batch, this rebuilds
                // the batches that do have that type in the year and loads the first of them.
                // Example: the year is 2023, the batch is A and the type is X, but X only appears
                // under batch B. Then batches becomes [B] and the table shows the 2023/B/X rows.
                if (majorScoreAdapter.getData().isEmpty()) {
                    batches.clear();

                    for (SchoolDetailBean.Majors data : majors) {
                        if (data.getSubject_type().equals(subjectType)
                                && year.equals(data.getYear())
                                && !batches.contains(data.getBatch())) {
                            batches.add(data.getBatch());
                        }
                    }

                    updatingMajors = true;
                    // The seat spinner's items are replaced while the flag is set, so the
                    // selection events this causes are ignored.
                    seatAdapter.setItems(subjectTypes);

                    // batches.get(0) is evaluated as an argument before filterMajors clears the
                    // batches list, so the chosen batch survives that clear.
                    filterMajors(year, batches.get(0), subjectType);

                    updatingMajors = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // Opens a new instance of this screen for the tapped school. It passes the same two extras
        // that loadSchoolInfo reads.
        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 防正快速双击事件
                if (ClickUtils.isFastClick()) {
                    return;
                }
                SchoolDetailBean.RecommendSchoolListBean item = recommendAdapter.getData().get(position);
                Intent intent = new Intent(SchoolDetailsActivity.this, SchoolDetailsActivity.class);
                intent.putExtra("school_id", item.getId());
                intent.putExtra("school_name", item.getSchool());
                startActivity(intent);
            }
        });

        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scrolling down selects tab 2 once the recommend section is reached or the
                // content bottom is visible, or tab 1 once past the plan card's top.
                if (scrollY > oldScrollY) {
                    Rect scrollBounds = new Rect();
                    mNestedScrollView.getHitRect(scrollBounds);
                    if (mNestedScrollView.getChildAt(0).getHeight() <= mNestedScrollView.getHeight() + scrollY || scrollY >= layoutRecommend.getTop()) {
                        indicatorHelper.handlePageSelected(2);  // 设置当前选中的索引
                    } else if (scrollY >= layoutPlan.getTop()) {
                        indicatorHelper.handlePageSelected(1);  // 设置当前选中的索引

                    }
                }
                // Scrolling up selects tabTitles.size() - 2 while inside a visible chart section;
                // with three titles that is index 1, the chart tab. Above the chart section, or at
                // the top, tab 0 is selected.
                if (scrollY < oldScrollY) {
                    if (scrollY >= layoutChart.getTop() && layoutChart.getVisibility() == View.VISIBLE && scrollY < layoutChart.getBottom()) {
                        indicatorHelper.handlePageSelected(tabTitles.size() - 2);  // 设置当前选中的索引
                    } else if (scrollY < layoutChart.getTop() || scrollY == 0) {
                        indicatorHelper.handlePageSelected(0);  // 设置当前选中的索引
                    }
                }
            }
        });

        // Uses the same login-or-VIP routing and request codes as the VIP cases in onViewClicked.
        superVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断是否登录
                if (TextUtils.isEmpty(getToken())) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    startActivityForResult(intent, 10012);
                } else {
                    Intent intent = new Intent(activity, VipActivity.class);
                    startActivityForResult(intent, 10025);
                }
            }
        });
    }

    /**
     * Posts the token, this screen's school id and type 1. The returned collection_status sets the
     * collect icon: 0 selects one drawable and any other value the other, the same mapping
     * bindSchoolDetail uses.
     */
    public final void collectSchool() {
        String schoolId = getIntent().getStringExtra("school_id");
        JSONObject params = new JSONObject();
        try {
            params.put("token", getToken());
            params.put("object_id", schoolId);
            params.put("type", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJsonDirect(this, "https://api.example/collection/action", params, new ResultCallback() {
            @Override
            public void onSuccess(int statusCode, JSONObject response, String msg) {
                try {
                    int collection_status = response.getInt("collection_status");
                    ivCollect.setImageResource(collection_status == 0 ? 2131230984 : 2131230985);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int statusCode, String msg) {
                // On failure only the server message is shown and the icon keeps its current
                // state.
                showToast(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Fetches user info again so the score check uses current data instead of the userInfo cached
     * at load time. It also stores the VIP flag in SpUtil.
     */
    public final void openTestRate() {
        showWaitDialog();
        JSONObject params = new JSONObject();
        try {
            params.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(this, "https://api.example/user/getUserInfo", params, new ResultCallback() {
            @Override
            public void onSuccess(int statusCode, JSONObject response, String msg) {
                dismissWaitDialog();
                userInfo = new Gson().fromJson(response.toString(), UserInfoBean.class);
                SpUtil.put("vip", userInfo.isVip());
                // A non-empty score and a loaded schoolDetail open TestRateActivity. Its batch
                // extra is forwarded from this screen's own intent, which may be null. Otherwise
                // the grade dialog asks for a score.
                if (!TextUtils.isEmpty(userInfo.getScore()) && schoolDetail != null) {
                    Intent intent = new Intent(SchoolDetailsActivity.this, TestRateActivity.class);
                    String batch = getIntent().getStringExtra("batch");
                    intent.putExtra("school_id", schoolDetail.getId());
                    intent.putExtra("batch", batch);
                    intent.putExtra("school_name", schoolDetail.getSchool_name());
                    startActivity(intent);
                } else {
                    showGradeDialog();
                }
            }

            @Override
            public void onError(int statusCode, String msg) {
                dismissWaitDialog();
                // Status 10002 shows the logged-in-elsewhere dialog. For other errors the wait
                // dialog is closed and nothing more happens.
                if (statusCode == 10002) {
                    showLoginElsewhereDialog();
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Keeps the RGB channels and scales only the alpha. Example: opaque white with a ratio of 0.5
     * gives alpha 127 (255 × 0.5 truncated). The offset listener always passes a ratio between 0
     * and 1.
     */
    public int blendColorAlpha(int color, float ratio) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        int a = Color.alpha(color);
        a = (int) (a * ratio);
        return Color.argb(a, r, g, b);
    }

    /**
     * loadUserInfo passes true only when the user has a non-empty score; initData and the error
     * paths pass false. The title is set from the intent extra right away, before the response
     * arrives.
     */
    public final void loadSchoolInfo(boolean refresh) {
        String schoolId = getIntent().getStringExtra("school_id");
        String schoolName = getIntent().getStringExtra("school_name");
        mTitle.setText(schoolName);
        JSONObject params = new JSONObject();
        try {
            params.put("school_id", schoolId);
            params.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJsonDirect(this, "https://api.example/school/getSchoolInfo", params, new ResultCallback() {
            @Override
            public void onSuccess(int statusCode, JSONObject response, String msg) {
                try {
                    // The titles are cleared first so each response rebuilds the tabs from
                    // scratch.
                    tabTitles.clear();
                    // school_info is read twice: as a string for Gson, and as an object for the
                    // rank map that the bean is not used for.
                    String schoolInfo = response.getString("school_info");
                    // Rankings of 0 are dropped and the rest are kept as strings, in the order the
                    // JSON object iterates its keys. A missing or non-numeric ranking counts as 0
                    // and is dropped.
                    JSONObject world_rank_info = response.getJSONObject("school_info").optJSONObject("world_rank_info");
                    if (world_rank_info == null) world_rank_info = new JSONObject();
                    Iterator<String> keys = world_rank_info.keys();
                    rankList = new ArrayList<>();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        int ranking = world_rank_info.optInt(key);
                        if (ranking != 0) {
                            KeyValueBean keyValueBean = new KeyValueBean(key, ranking + "");
                            rankList.add(keyValueBean);

                        }
                    }
                    // Up to 4 ranks are shown in full with no expand link. Example: 6 ranks show
                    // the first 4 and reveal the link, which expands to all 6.
                    if (rankList.size() <= 4) {
                        rankAdapter.setNewInstance(rankList);
                        tvRankExpand.setVisibility(View.GONE);
                    } else {
                        rankAdapter.setNewInstance(rankList.subList(0, 4));
                        tvRankExpand.setVisibility(View.VISIBLE);
                    }
                    // schoolDetail is assigned before binding and before showShiftLine, because
                    // both read the field.
                    schoolDetail = new Gson().fromJson(schoolInfo, SchoolDetailBean.class);
                    bindSchoolDetail(schoolDetail);
                    // The true path shows the chart section and three tabs and hides the VIP
                    // prompts. It then loads shift-line groups, or shows the no-data image when
                    // none exist.
                    if (refresh) {
                        ivChatNoDate.setVisibility(View.GONE);
                        layoutChat.setVisibility(View.VISIBLE);
                        tvChartTitle.setVisibility(View.VISIBLE);
                        tvBarChartTitle.setVisibility(View.VISIBLE);
                        layoutLineChart.setVisibility(View.VISIBLE);
                        tabTitles.add("院校简介");
                        tabTitles.add("录取分数线");
                        tabTitles.add("招生计划");

                        layoutVipMore.setVisibility(View.GONE);
                        tvLineInvisible.setVisibility(View.GONE);
                        if (schoolDetail.getShift_line() != null && !schoolDetail.getShift_line().isEmpty()) {
                            shiftLineAdapter.setItems(schoolDetail.getShift_line());
                            shiftLineAdapter.notifyDataSetChanged();
                            layoutChart.setVisibility(View.VISIBLE);
                            // Group 0 is charted right away; a later spinner2 pick selects a
                            // different group.
                            showShiftLine(0);
                        } else {
                            layoutChat.setVisibility(View.GONE);
                            ivChatNoDate.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tabTitles.add("院校简介");
                        tabTitles.add("招生计划");
                        layoutVipMore.setVisibility(View.VISIBLE);
                        tvLineInvisible.setVisibility(View.VISIBLE);
                        layoutChart.setVisibility(View.GONE);
                    }
                    // The indicator is rebuilt last so its count and titles match the tabTitles
                    // list just filled.
                    initMagicIndicator();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int statusCode, String msg) {
                showToast(msg);
            }

            @Override
            public void onFinish() {
                // Stops the pull-to-refresh spinner and closes the wait dialog opened by initData.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                dismissWaitDialog();
            }
        });
    }

    /**
     * The first entry, if any, is charted, and listBeanAdapter is reloaded so
     * spinner1 offers this group's entries.
     */
    public final void showShiftLine(int index) {
        // The index must be valid for getShift_line(). The chart title joins the user's province
        // name, the group name and a fixed suffix.
        List<SchoolDetailBean.ShiftLineBean.ListBeanX> list = schoolDetail.getShift_line().get(index).getList();
        tvChartTitle.setText(schoolDetail.getUser_info_province_name() + schoolDetail.getShift_line().get(index).getName() + "历年录取人数");
        if (!list.isEmpty()) {
            updateLineChart(list.get(0));
            updateBarChart(list.get(0));
        }
        listBeanAdapter.setItems(list);
        listBeanAdapter.notifyDataSetChanged();
    }

    public final void initMinScoreChart() {
        // Touch is disabled, so the bar chart is display only. The animations are started once
        // here, at setup time.
        mMinScoreChart.setTouchEnabled(false); // 图表是否可点击
        mMinScoreChart.setDrawBarShadow(false); //隐藏蓝蓝色的阴影背景 默认为false
        mMinScoreChart.setDrawValueAboveBar(true); // 数值是否在柱状的上方
        mMinScoreChart.getDescription().setEnabled(false);
        mMinScoreChart.animateY(1000, Easing.Linear); // 设置Y轴动画
        mMinScoreChart.animateX(1000, Easing.Linear); // 设置X轴动画
        mMinScoreChart.setNoDataText("暂无数据");
        mMinScoreChart.setNoDataTextColor(resolveColor(2131099772));
        mMinScoreChart.getLegend().setEnabled(false);// Lable
        //x轴
        XAxis xAxis = mMinScoreChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // 把x轴放在底部
        xAxis.setDrawGridLines(false);  // 设置x轴网格，柱线
        xAxis.setDrawAxisLine(true);
        //右边Y轴
        YAxis rightYaxis = mMinScoreChart.getAxisRight();
        rightYaxis.setEnabled(false);

        //左边Y轴
        YAxis yAxis = mMinScoreChart.getAxisLeft();
        yAxis.setEnabled(true);
        yAxis.setDrawLabels(true);
        yAxis.setDrawAxisLine(false);
        yAxis.setAxisLineColor(getResources().getColor(2131099816));
        yAxis.setDrawZeroLine(true);
        yAxis.setDrawGridLines(true);
        yAxis.setZeroLineWidth(0.8f);
        yAxis.setGridLineWidth(0.5f);
        // The left axis starts at 0.1, just above zero.
        yAxis.setAxisMinimum(0.1f);
    }

    /**
     * Builds a new navigator from tabTitles on each call, so the tabs always match the latest
     * load.
     */
    public final void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returning 0 for a null list lets the navigator build with no tabs.
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(tabTitles.get(index));
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setNormalColor(resolveColor(2131099748));
                colorTransitionPagerTitleView.setSelectedColor(resolveColor(R.color.colorPrimary));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        indicatorHelper.handlePageSelected(index);  // 设置当前选中的索引
                        // The header collapses before scrolling so the target section's top lands
                        // under the toolbar and tab bar.
                        centerAppbarLayout.setExpanded(false);
                        // The match is on title text, not index, because the tab count varies.
                        // "院校简介" scrolls to the description and "录取分数线" to the chart; any other
                        // title scrolls to the recommend section.
                        if ("院校简介".equals(tabTitles.get(index))) {
                            mNestedScrollView.scrollTo(0, layoutDesc.getTop());
                        } else if ("录取分数线".equals(tabTitles.get(index))) {
                            mNestedScrollView.scrollTo(0, layoutChart.getTop());
                        } else {
                            mNestedScrollView.scrollTo(0, layoutRecommend.getTop());
                        }

                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a line of the given width (27 dp) under each tab, regardless
                // of the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 27.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
                indicator.setColors(resolveColor(R.color.colorPrimary));
                return indicator;

            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Attaching makes handlePageSelected calls from clicks and scrolling move this indicator.
        indicatorHelper.attachMagicIndicator(magicIndicator);
    }

    /**
     * 初始化折现图
     */
    public final void initLineChart() {
        //设置不可触摸
        mChart.setTouchEnabled(false);
        //设置不可拖动
        mChart.setDragEnabled(false);
        //启用图表网格背景
        mChart.setDrawGridBackground(true);
        //设置图表网格背景颜色
        mChart.setGridBackgroundColor(resolveColor(2131099686));

        mChart.getDescription().setEnabled(false);
        //修饰右边Y轴

        YAxis yAxisRight = mChart.getAxisRight();
        yAxisRight.setDrawLabels(false);
        yAxisRight.setEnabled(false);
        //隐藏右边Y轴数值
        yAxisRight.setDrawLabels(false);
        //绘制零线
        yAxisRight.setDrawZeroLine(true);
        //取消右边Y轴的网格线
        yAxisRight.setDrawGridLines(false);
        // 图例
        mChart.getLegend().setEnabled(false);
        //修饰X轴 ，这个X轴是在最下面的
        XAxis xAxis = mChart.getXAxis();
        xAxis.setEnabled(true);
        //关闭x轴网格线
        xAxis.setDrawGridLines(false);
        //取消x轴实线
        xAxis.setDrawAxisLine(false);
        //设置x轴网格线颜色
        xAxis.setGridColor(resolveColor(2131099684));
        //不居中显示刻度标签
        xAxis.setCenterAxisLabels(false);
        xAxis.setAxisLineColor(resolveColor(2131099788));
        // A slightly negative minimum leaves a margin before the first point, at index 0.
        xAxis.setAxisMinimum(-0.3f);
        // Granularity 1 keeps one label per integer index, so each year label lines up with its
        // point.
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGridLineWidth(0.8f);
        //修饰左边Y轴
        YAxis yAxis = mChart.getAxisLeft();
        //隐藏Y轴数值
        yAxis.setDrawLabels(false);
        // The hidden left axis starts at 0, so the filled area rises from zero enrollment.
        yAxis.setAxisMinimum(0);
        //设置Y轴标签数量
        yAxis.setLabelCount(7);
        //隐藏左边轴线
        yAxis.setDrawZeroLine(false);
        yAxis.setDrawAxisLine(false);
        //绘制网格线
        yAxis.setDrawGridLines(true);
        yAxis.setGridColor(resolveColor(2131099684));
        yAxis.setGridLineWidth(0.8f);
        yAxis.setAxisLineColor(resolveColor(2131099788));
        yAxis.setAxisLineWidth(1f);
    }

    /**
     * 折线图显示历年录取人数
     */
    public final void updateLineChart(SchoolDetailBean.ShiftLineBean.ListBeanX dataListBeanXES) {
        List<SchoolDetailBean.ShiftLineBean.ListBeanX.ListBean> data = dataListBeanXES.getList();
        //设置x轴个数
        AxisBase xAxis = mChart.getXAxis();
        // One label per data point.
        xAxis.setLabelCount(data.size());
        //lable
        List<String> lables = new ArrayList<>();
        //折现图的集合
        List<ILineDataSet> mLineDataSets = new ArrayList<>();
        //数据点的集合
        List<Entry> yValue = new ArrayList<Entry>();
        //循环赛选出每项的数据
        for (int i = 0; i < data.size(); i++) {
            // The x value is the list index and the label is the year with "年". Example: years
            // 2021 and 2022 give points (0, enroll0) and (1, enroll1), labelled "2021年" and
            // "2022年".
            String xValue = data.get(i).getYear() + "年";
            lables.add(xValue);
            yValue.add(new Entry(i, data.get(i).getEnroll()));
        }
        //数据集对象
        LineDataSet dataSet = new LineDataSet(yValue, dataListBeanXES.getName());
        //设置折现的填充数字以下的颜色
        if (Utils.getSDKInt() >= 18) {
            dataSet.setFillColor(resolveColor(2131099838));
        } else {
            dataSet.setFillColor(Color.BLACK);
        }

        //折线颜色
        dataSet.setColor(resolveColor(R.color.colorPrimary));
        //折线图点上的小圈的外部的颜色
        dataSet.setCircleColor(resolveColor(R.color.colorPrimary));
        //线宽
        dataSet.setLineWidth(1f);
        //折线的圈圈的大小
        dataSet.setCircleRadius(0f);
        //不绘制圈圈中间的空心
        dataSet.setDrawCircleHole(false);
        //折线的字体大小
        dataSet.setValueTextSize(11f);
        //是否启用绘制值
        dataSet.setDrawValues(true);
        //是否填充
        dataSet.setDrawFilled(true);

        //赋值给x轴
        xAxis.setValueFormatter(new IndexAxisValueFormatter(lables));
        // Setting the axis maximum to the label count leaves one empty slot after the last index.
        // Example: 2 labels give indices 0 to 1 on an axis that ends at 2.
        xAxis.setAxisMaximum(lables.size());

        //把折线放入集合
        mLineDataSets.add(dataSet);
        //绑定数据
        LineData data2 = new LineData(mLineDataSets);
        //数值显示为整数
        data2.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Values are cast to int, so fractions are cut off rather than rounded.
                return String.valueOf((int) value);
            }
        });

        //把数据绑定值折线图
        mChart.setData(data2);
        // A newly built LineDataSet uses linear mode, so this loop switches it to horizontal
        // bezier and keeps the fill on.
        for (ILineDataSet iSet : mChart.getData().getDataSets()) {
            LineDataSet set = (LineDataSet) iSet;
            set.setDrawFilled(true);
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                set.setMode(LineDataSet.Mode.LINEAR);
            } else {
                set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            }
        }
        //重绘mChart
        mChart.invalidate();
    }

    /**
     * 柱状图显示历年最低分
     */
    public final void updateBarChart(SchoolDetailBean.ShiftLineBean.ListBeanX dataListBeanXES) {
        //获取到数据集合
        List<SchoolDetailBean.ShiftLineBean.ListBeanX.ListBean> data = dataListBeanXES.getList();
        //设置x轴个数
        AxisBase xAxis = mMinScoreChart.getXAxis();
        // One label per data point, matching the bar entries built below.
        xAxis.setLabelCount(data.size());
        //lable
        List<String> lables = new ArrayList<>();
        //柱状图的集合
        List<IBarDataSet> set = new ArrayList<IBarDataSet>();
        //数据点的集合
        List<BarEntry> yValue = new ArrayList<>();
        //循环赛选出每项的数据
        for (int i = 0; i < data.size(); i++) {
            String xValue = data.get(i).getYear() + "年";
            lables.add(xValue);
            // score_min must be a numeric string. A null or non-numeric value ends this method
            // here, so the bar chart is not updated.
            try {
                // Each bar sits at list index i, with score_min as its height.
                yValue.add(new BarEntry(i, Float.parseFloat(data.get(i).getScore_min())));
            } catch (NumberFormatException | NullPointerException e) {
                return;
            }
        }
        //数据集对象
        BarDataSet dataSet = new BarDataSet(yValue, dataListBeanXES.getName());

        //柱子颜色
        dataSet.setColor(resolveColor(R.color.colorPrimary));
        //数值的字体大小
        dataSet.setValueTextSize(11f);
        //是否启用绘制值
        dataSet.setDrawValues(true);
        //赋值给x轴
        xAxis.setValueFormatter(new IndexAxisValueFormatter(lables));
        // Mirrors the line chart: one empty slot after the last bar.
        xAxis.setAxisMaximum(lables.size());
        //把柱子放入集合
        set.add(dataSet);

        BarData data2 = new BarData(set);
        //设置柱宽
        data2.setBarWidth(0.2f);
        //数值显示为整数
        data2.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });
        //把数据绑定到柱状图
        mMinScoreChart.setData(data2);
        // This reads mChart's data, so updateLineChart must have run first. Both callers call it
        // just before this method.
        for (ILineDataSet iSet : mChart.getData().getDataSets()) {
            LineDataSet set2 = (LineDataSet) iSet;
            set2.setDrawFilled(true);
            if (set2.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                set2.setMode(LineDataSet.Mode.LINEAR);
            } else {
                set2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            }
        }
        //重绘mChart
        mMinScoreChart.invalidate();
    }

    /**
     * Stores the VIP flag in SpUtil, then loads school info with the flag true only when the
     * user's score is non-empty.
     */
    public final void loadUserInfo() {
        JSONObject params = new JSONObject();
        try {
            params.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(this, "https://api.example/user/getUserInfo", params, new ResultCallback() {
            @Override
            public void onSuccess(int statusCode, JSONObject response, String msg) {
                userInfo = new Gson().fromJson(response.toString(), UserInfoBean.class);
                SpUtil.put("vip", userInfo.isVip());
                loadSchoolInfo(!TextUtils.isEmpty(userInfo.getScore()));
            }

            @Override
            public void onError(int statusCode, String msg) {
                // 10002 ends at the logged-in-elsewhere dialog without loading school info. Any
                // other error still loads the page without score-based sections.
                if (statusCode == 10002) {
                    showLoginElsewhereDialog();
                } else {
                    loadSchoolInfo(false);
                }
            }

            @Override
            public void onFinish() {
                // Only the refresh spinner is stopped here; the wait dialog stays open until the
                // school-info request finishes.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * 已在别处登录
     */
    public final void showLoginElsewhereDialog() {
        // The dialog cannot be cancelled. Its button opens the login screen and finishes this one.
        DialogX.globalTheme = DialogX.THEME.LIGHT;
        com.kongzue.dialogx.dialogs.MessageDialog confirmDialog = com.kongzue.dialogx.dialogs.MessageDialog.show(
                "",
                "账号已在其他地方登录，请重新登录",
                "确定");
        confirmDialog.setOkButton(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                ActivityUtils.startActivity(LoginActivity.class);
                finish();
                return false;
            }
        });
        confirmDialog.setCancelable(false);
    }

    /**
     * The major-score table is only for VIP users with majors; other users see the VIP prompt. The
     * rest of the method fills the logo, description, collect icon, plan, research, labels, name,
     * majors and recommendations.
     */
    public final void bindSchoolDetail(SchoolDetailBean schoolDetail) {
        List<SchoolDetailBean.Majors> majors = schoolDetail.getMajors();

        if (userInfo != null && userInfo.isVip()) {
            layout_vip.setVisibility(View.GONE);
            if (!majors.isEmpty()) {
                layoutMajor.setVisibility(View.VISIBLE);
                tvMajorScoreEmpty.setVisibility(View.GONE);
                layoutMajorTable.setVisibility(View.VISIBLE);
                // Distinct years are collected in first-seen order, and the table starts on the
                // first of them.
                for (SchoolDetailBean.Majors major : majors) {
                    if (!years.contains(major.getYear())) {
                        years.add(major.getYear());
                    }
                }
                yearAdapter.setItems(years);

                filterMajorsByYear(years.get(0));
            } else {
                tvMajorScoreEmpty.setVisibility(View.VISIBLE);
                layoutMajor.setVisibility(View.GONE);
                layoutMajorTable.setVisibility(View.GONE);
            }
        } else {
            layoutMajor.setVisibility(View.GONE);
            tvMajorScoreEmpty.setVisibility(View.GONE);
            layoutMajorTable.setVisibility(View.GONE);
            layout_vip.setVisibility(View.VISIBLE);
        }

        // 校徽
        if (!isDestroyed()) {
            Glide.with(getApplicationContext()).load(schoolDetail.getImage()).circleCrop().into(ivLogo);
        }

        // 简介
        String description = schoolDetail.getDescription();
        // Plain substring replacement also changes closing tags. Example:
        // "<h3>A</h3><strong>B</strong>" becomes "<p>A</p><p>B</p>". The description must not be
        // null here.
        String htmlString = description.replace("h3", "p").replace("strong", "p");
        tvDescription.setText(Html.fromHtml(htmlString));

        ivCollect.setImageResource(schoolDetail.getCollection_status() == 0 ? 2131230984 : 2131230985);

        // 招生计划
        if (schoolDetail.getEnroll_plan_list() != null && !schoolDetail.getEnroll_plan_list().isEmpty()) {

            layoutPlan.setVisibility(View.VISIBLE);
            // The plan title is set only when the user info has a province, but the text itself
            // uses the school's user_info_province_name.
            if (userInfo != null && userInfo.getProvince_name() != null) {
                tvPlanTitle.setText("(" + schoolDetail.getEnroll_plan_list_year() + "年" + schoolDetail.getUser_info_province_name() + ")");
            }
            planAdapter.setNewInstance(schoolDetail.getEnroll_plan_list());
            // More than 3 plans shows the first 3 with the expand link; 3 or fewer shows them all
            // with no link.
            if (schoolDetail.getEnroll_plan_list().size() > 3) {
                tvPlanExpand.setVisibility(View.VISIBLE);
                planAdapter.setNewInstance(schoolDetail.getEnroll_plan_list().subList(0, 3));
            } else {
                tvPlanExpand.setVisibility(View.GONE);
                planAdapter.setNewInstance(schoolDetail.getEnroll_plan_list());
            }
        } else {
            layoutPlan.setVisibility(View.GONE);
        }

        // 学科评估
        if (schoolDetail.getResearch_teaching_info() != null && !schoolDetail.getResearch_teaching_info().isEmpty()) {
            // The research card is only hidden here, never shown again, so its visibility comes
            // from the layout.
            researchAdapter.setNewInstance(schoolDetail.getResearch_teaching_info());
        } else {
            layoutResearchTeachingInfo.setVisibility(View.GONE);
        }


        List<String> list = schoolDetail.getSummary_label();
        StringBuilder sb = new StringBuilder();
        // The labels are joined with " | " and the last two characters are dropped. Example: ["A",
        // "B"] becomes "A | B | " (8 chars), cut to "A | B ". An empty list leaves the label
        // untouched.
        for (String s : list) {
            sb.append(s);
            sb.append(" | ");
        }
        if (sb.length() > 1) {
            tvLabel.setText(sb.toString().substring(0, sb.length() - 2));
        }
        // 校名
        tvSchoolName.setText(schoolDetail.getSchool_name());

        // 推荐专业
        if (schoolDetail.getRecommended_major().isEmpty()) {
            layoutSubject.setVisibility(View.GONE);
        } else {
            // More than 8 majors shows 8 with the expand link. A single one-character entry hides
            // the card. Any other list of 8 or fewer is shown in full.
            if (schoolDetail.getRecommended_major().size() > 8) {
                layoutSubject.setVisibility(View.VISIBLE);
                tvExpand.setVisibility(View.VISIBLE);

                subjectAdapter.setNewInstance(schoolDetail.getRecommended_major().subList(0, 8));

            } else {
                if (schoolDetail.getRecommended_major().size() == 1) {
                    if (schoolDetail.getRecommended_major().get(0).length() == 1) {
                        layoutSubject.setVisibility(View.GONE);
                    } else {
                        layoutSubject.setVisibility(View.VISIBLE);
                    }
                } else {
                    layoutSubject.setVisibility(View.VISIBLE);
                }

                tvExpand.setVisibility(View.GONE);
                subjectAdapter.setNewInstance(schoolDetail.getRecommended_major());
            }
        }

        // 推荐信息
        recommendAdapter.setNewInstance(schoolDetail.getRecommendSchoolList());

        //获取全球排名
        schoolDetail.getWorld_rank_info();
    }

    public final void filterMajorsByYear(String year) {
        // The flag is set so the spinner item swaps at the end do not trigger the batch and seat
        // listeners.
        updatingMajors = true;
        batches.clear();
        subjectTypes.clear();
        majorScoreAdapter.getData().clear();

        List<SchoolDetailBean.Majors> majors = schoolDetail.getMajors();
        if (!years.isEmpty()) {
            // The first pass collects the distinct subject types and batches for the year, in
            // first-seen order. The second pass loads only the rows for the first batch and the
            // first type. Example: year rows (B1, T2), (B2, T1) give batches [B1, B2] and types
            // [T2, T1], and only the B1/T2 rows are shown.
            for (SchoolDetailBean.Majors data : majors) {
                if (year.equals(data.getYear())) {
                    if (!subjectTypes.contains(data.getSubject_type()))
                        subjectTypes.add(data.getSubject_type());
                    if (!batches.contains(data.getBatch()))
                        batches.add(data.getBatch());
                }
            }

            for (SchoolDetailBean.Majors data : majors) {
                if (data.getYear().equals(year) && data.getBatch().equals(batches.get(0))) {
                    if (data.getSubject_type().equals(subjectTypes.get(0))) {
                        majorScoreAdapter.addData(data);
                    }
                }
            }
        }

        // The spinners get the lists rebuilt above, which resets their choices to match the table.
        batchAdapter.setItems(batches);
        seatAdapter.setItems(subjectTypes);

        updatingMajors = false;
    }

    /**
     * Appends rows that match all three values without clearing the table first; the seat listener
     * has already emptied it. The batch and type lists are cleared at the start.
     */
    public final void filterMajors(String year, String batch, String subjectType) {
        batches.clear();
        subjectTypes.clear();

        List<SchoolDetailBean.Majors> majors = schoolDetail.getMajors();
        if (!years.isEmpty()) {
            for (SchoolDetailBean.Majors data : majors) {
                if (data.getYear().equals(year)) {
                    if (data.getBatch().equals(batch)) {
                        if (data.getSubject_type().equals(subjectType)) {
                            majorScoreAdapter.addData(data);
                        }
                    }
                }
            }
        }
    }

}
