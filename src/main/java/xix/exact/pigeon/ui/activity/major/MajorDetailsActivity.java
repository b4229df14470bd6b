/*
 * Shows the details of one major, chosen by the "major_id" intent extra, across three tabs: an
 * overview, employment prospects and a list of schools that offer the major. initData shows the
 * passed name at once and then starts loadMajorInfo and loadBanner. A successful major load fills
 * the text fields, both charts and the lists, then loads the filter options and requests the first
 * page of schools. The filter choices live as select flags on the city and nature adapter items,
 * and loadSchoolList reads them along with the shared PageState counter. afterViewsReady registers
 * listeners on adapters that initListener creates, so initListener must run first.
 */
package xix.exact.pigeon.ui.activity.major;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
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
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialogx.DialogX;
import com.mobile.auth.R;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import app.callback.ResultCallback;
import app.common.ApiClient;
import app.util.ActivityUtils;
import app.util.AppUtil;
import app.util.ClickUtils;
import app.util.DensityUtil;

import com.github.mikephil.charting.formatter.PercentFormatter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.Banner;
import xix.exact.pigeon.bean.CityListBean;
import xix.exact.pigeon.bean.CollegeFilterBean;
import xix.exact.pigeon.bean.MajorDetailsBean;
import xix.exact.pigeon.bean.NatureListBean;
import xix.exact.pigeon.bean.SchoolDetailBean;
import xix.exact.pigeon.ui.activity.ArticleActivity;
import xix.exact.pigeon.ui.activity.HtmlActivity;
import xix.exact.pigeon.ui.activity.MainActivity;
import xix.exact.pigeon.ui.activity.SchoolDetailsActivity;
import xix.exact.pigeon.ui.activity.VipActivity;
import xix.exact.pigeon.ui.activity.login.LoginActivity;
import xix.exact.pigeon.ui.activity.video.VideoActivity;
import xix.exact.pigeon.ui.adapter.SchoolDetailsSubjectAdapter;
import xix.exact.pigeon.ui.adapter.SubjectLabelAdapter;
import xix.exact.pigeon.ui.adapter.college.CollegeNatureAdapter;
import xix.exact.pigeon.ui.adapter.major.MajorDetailsRecommendAdapter;
import xix.exact.pigeon.ui.adapter.major.MajorJobAdapter;
import xix.exact.pigeon.ui.adapter.major.SimilarMajorAdapter;
import xix.exact.pigeon.ui.adapter.rank.CityAdapter;
import xix.exact.pigeon.widget.CommItemDecoration;
import xix.exact.pigeon.widget.CustomBarChart;
import xix.exact.pigeon.widget.ExpandTextView;
import xix.exact.pigeon.widget.downMenu.DropDownMenu;

/**
 * 专业详情页面
 */
public class MajorDetailsActivity extends BaseV1Activity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.toolbar_layout)
    public CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_home)
    public ImageView ivHome;
    @BindView(R.id.iv_share)
    public ImageView ivShare;

    /**
     * A pull on this layout calls loadMajorInfo again. The app bar offset listener enables the
     * layout only while the header is fully expanded.
     */
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Filled by loadBanner. Tapping iv_close hides the banner together with the close icon.
     */
    @BindView(R.id.banner_fresco)
    public BGABanner banner_fresco;

    @BindView(R.id.iv_close)
    public ImageView iv_close;

    /**
     * Its offset changes drive the toolbar alpha, the title and icon colours, the status bar font,
     * the tab strip background and whether swipe refresh is enabled.
     */
    @BindView(R.id.center_appbar_layout)
    public AppBarLayout centerAppbarLayout;

    /**
     * Set to white only when the app bar is fully collapsed and transparent at any other offset,
     * so the tabs stay readable once the header has scrolled away.
     */
    @BindView(R.id.layout_magic_indicator_bg)
    public LinearLayout layoutMagicIndicatorBg;

    @BindView(R.id.tv_specialty_name)
    public TextView tvSpecialtyName;
    @BindView(R.id.tv_major_code)
    public TextView tvMajorCode;
    @BindView(R.id.tv_degree)
    public TextView tvDegree;
    @BindView(R.id.tv_salary)
    public TextView tvSalary;
    @BindView(R.id.tv_education_year)
    public TextView tvEducationYear;
    @BindView(R.id.tv_education_type)
    public TextView tvEducationType;

    @BindView(R.id.iv_collect)
    public ImageView ivCollect;
    /**
     * Receives the major description parsed as HTML in renderMajor.
     */
    @BindView(R.id.tv_specialty)
    public ExpandTextView tvDescription;

    /**
     * Uses a FlexboxLayoutManager, so course labels wrap like words. It shows the first eight
     * courses until the expand button is tapped.
     */
    @BindView(R.id.mSubjectsRecyclerView)
    public RecyclerView mSubjectsRecyclerView;
    @BindView(R.id.nestedScrollView)
    public NestedScrollView nestedScrollView;
    //课程-展开按钮
    @BindView(R.id.tv_subject_expand)
    public TextView tvSubjectExpand;

    @BindView(R.id.layout_city_chart)
    public LinearLayout layoutCityChart;
    @BindView(R.id.layout_job_chart)
    public LinearLayout layoutJobChart;
    /**
     * Bar chart of employment share per area. Its x-axis labels are looked up in majorBean by bar
     * index (see setupCityChart).
     */
    @BindView(R.id.city_chart)
    public CustomBarChart cityChart;
    @BindView(R.id.iv_city_empty)
    public ImageView ivCityEmpty;

    @BindView(R.id.ivJobEmpty)
    public ImageView ivJobEmpty;

    /**
     * Lists industries, at most four until tv_job_expand is tapped.
     */
    @BindView(R.id.jobRecyclerView)
    public RecyclerView jobRecyclerView;

    //岗位-展开按钮
    @BindView(R.id.tv_job_expand)
    public TextView tvJobExpand;

    @BindView(R.id.layout_all_employment)
    public LinearLayout layoutAllEmployment;
    @BindView(R.id.iv_empty_employment)
    public ImageView ivEmptyEmployment;

    /**
     * Line chart of salary per province, drawn by drawSalaryChart and configured once in
     * setupProvinceSalaryChart.
     */
    @BindView(R.id.mProvinceSalaryChart)
    public LineChart mProvinceSalaryChart;

    @BindView(R.id.layout_employment)
    public LinearLayout layoutEmployment;

    @BindView(R.id.tv_province_salary_no_data)
    public ImageView tvProvinceSalaryNoData;

    @BindView(R.id.layout_province_salary)
    public LinearLayout layoutProvinceSalary;

    /**
     * Two-column grid of positions, at most eight until tv_position_expand is tapped.
     */
    @BindView(R.id.mPositionRecyclerView)
    public RecyclerView mPositionRecyclerView;

    @BindView(R.id.tv_position_expand)
    public TextView tvPositionExpand;
    @BindView(R.id.layout_position)
    public LinearLayout layoutPosition;
    /**
     * Shows the major type from MajorDetailsBean.getMajor_type.
     */
    @BindView(R.id.tv_degree_2)
    public TextView tvLevelName2;
    /**
     * Tapping an item here opens a fresh MajorDetailsActivity for the similar major.
     */
    @BindView(R.id.similarRecyclerView)
    public RecyclerView similarRecyclerView;
    /**
     * Paged list of schools offering the major. It is loaded by loadSchoolList, filtered by
     * dropDownMenu and extended through the adapter's load-more module.
     */
    @BindView(R.id.mRecommendRecyclerView)
    public RecyclerView mRecommendRecyclerView;
    /**
     * Tab strip built in setupMagicIndicator. It is not tied to a ViewPager; tab clicks toggle
     * view visibility directly.
     */
    @BindView(R.id.magicIndicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.layout_desc)
    public LinearLayout layoutDesc;
    /**
     * Holds the two filter panels (city and school nature) whose confirm buttons reload the school
     * list from page 1.
     */
    @BindView(R.id.dropDownMenu)
    public DropDownMenu dropDownMenu;
    @BindView(R.id.tv_position_no_data)
    public ImageView tvPositionNoData;
    /**
     * The index order matters: setupMagicIndicator treats index 0 as the overview, 1 as employment
     * and any other index as the school list.
     */
    public static final String[] tabTitles = {"专业概况", "就业前景", "开设院校"};

    @BindView(R.id.express_container)
    public FrameLayout expressContainer;

    /**
     * Page counter shared by the filter confirm buttons, loadMajorInfo and the load-more listener.
     * All of them send pageState.page through loadSchoolList.
     */
    public PageState pageState = new PageState();
    /**
     * Moves the indicator line to the clicked tab, since no pager reports page changes.
     */
    public FragmentContainerHelper magicIndicatorHelper = new FragmentContainerHelper();
    /**
     * Null until the first successful loadMajorInfo. The expand handlers check it for null, while
     * the city chart's x-axis formatter reads it without a check.
     */
    public MajorDetailsBean majorBean;
    public CityAdapter cityAdapter;
    public CollegeNatureAdapter natureAdapter;
    /**
     * Tab titles for dropDownMenu. Position i pairs with pageViews position i, so city comes
     * before nature in both arrays.
     */
    public String[] filterTitles = new String[]{"学校所在地", "全部院校"};
    public List<View> pageViews = new ArrayList<>();
    public MajorDetailsRecommendAdapter recommendAdapter;
    public LinearLayoutManager linearLayoutManager;
    /**
     * Shown by recommendAdapter when the first page of schools comes back empty.
     */
    public View emptyView;
    /**
     * Reset buttons only clear the selection flags. Confirm buttons apply the selection and reload
     * the school list.
     */
    public SuperButton cityResetButton;
    public SuperButton cityConfirmButton;
    public SuperButton natureResetButton;
    public SuperButton natureConfirmButton;
    public MajorJobAdapter jobAdapter;
    public SubjectLabelAdapter positionAdapter;
    public SimilarMajorAdapter similarAdapter;
    public SchoolDetailsSubjectAdapter subjectAdapter;


    /**
     * The returned layout must contain every view id bound above, or binding fails.
     */
    @Override
    public int getLayoutId() {
        return 2131492929;
    }

    @Override
    public void initData() {
        // The name from the intent gives the screen a title before the network answer arrives.
        // renderMajor later overwrites both texts with the server's name.
        String majorName = getIntent().getStringExtra("major_name");
        mTitle.setText(majorName);
        // When no name is passed, the specialty name keeps the layout's text, while the title is
        // still set to that value.
        if (!TextUtils.isEmpty(majorName)) {
            tvSpecialtyName.setText(majorName);
        }
        // The major info and banner requests are independent; neither callback depends on the
        // other.
        loadMajorInfo();
        loadBanner();
    }

    @Override
    public void initViews() {

    }

    /**
     * Starts with light status bar text to match the expanded, image-backed header. The app bar
     * offset listener switches it to dark text once the header is more than half collapsed.
     */
    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarDarkFont(false);
        immersionBar.statusBarColor(com.bytedance.sdk.openadsdk.R.color.white);
        immersionBar.init();
    }

    /**
     * Creates every adapter and filter panel that afterViewsReady later attaches listeners to. The
     * chart setup here only configures styling; data arrives after loadMajorInfo succeeds.
     */
    @Override
    public void initListener() {
        DialogX.globalTheme = DialogX.THEME.LIGHT;
        setupMagicIndicator();
        setupCityChart();
        setupProvinceSalaryChart();
        setupToolbarLayout();

        // Passes the same colour twice, so the spinner keeps a single colour.
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        // The spinner starts 20 px above the top and comes to rest 100 dp down, which dp2px
        // converts to pixels.
        mSwipeRefreshLayout.setProgressViewOffset(true, -20, DensityUtil.dp2px(100.0F));

        linearLayoutManager = new LinearLayoutManager(this);
        // Adapters start with null data and are filled later through setNewInstance.
        recommendAdapter = new MajorDetailsRecommendAdapter(null);
        subjectAdapter = new SchoolDetailsSubjectAdapter(null);

        mSubjectsRecyclerView.setLayoutManager(new FlexboxLayoutManager(this));
        mSubjectsRecyclerView.setAdapter(subjectAdapter);
        mRecommendRecyclerView.setLayoutManager(linearLayoutManager);
        mRecommendRecyclerView.addItemDecoration(new CommItemDecoration(this, LinearLayoutManager.VERTICAL,
                resolveColor(2131099685), DensityUtil.dp2px(1.0F)));
        mRecommendRecyclerView.setAdapter(recommendAdapter);

        // Inflated against the recycler view so its layout params resolve, but not attached
        // (false); the adapter attaches it when a first page is empty.
        emptyView = LayoutInflater.from(this).inflate(2131493133, mRecommendRecyclerView, false);


        //-----------就业前景--------------------------
        jobAdapter = new MajorJobAdapter(null);
        jobRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        jobRecyclerView.setAdapter(jobAdapter);


        positionAdapter = new SubjectLabelAdapter(null);
        // Two columns, so the default eight positions fill four rows.
        mPositionRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mPositionRecyclerView.setAdapter(positionAdapter);

        similarAdapter = new SimilarMajorAdapter(null);
        similarRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        similarRecyclerView.setAdapter(similarAdapter);
        //-----------就业前景--------------------------

        cityAdapter = new CityAdapter(null);
        natureAdapter = new CollegeNatureAdapter(null);
        // Each filter panel is a four-column grid with its own reset and confirm button, looked up
        // by the same ids inside each inflated view.
        View cityView = getLayoutInflater().inflate(2131492986, null);
        RecyclerView cityRecyclerView = cityView.findViewById(R.id.recyclerView);
        cityResetButton = cityView.findViewById(R.id.reset_button);
        cityConfirmButton = cityView.findViewById(R.id.confirm_button);
        cityRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        View natureView = getLayoutInflater().inflate(2131493189, null);
        RecyclerView natureRecyclerView = natureView.findViewById(R.id.recyclerView);
        natureResetButton = natureView.findViewById(R.id.reset_button);
        natureConfirmButton = natureView.findViewById(R.id.confirm_button);
        natureRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        natureRecyclerView.setAdapter(natureAdapter);
        cityRecyclerView.setAdapter(cityAdapter);
        // Content shown under the drop-down tabs.
        View contentView = getLayoutInflater().inflate(2131493256, null);
        pageViews.add(cityView);
        pageViews.add(natureView);
        // Pairs each title with the panel view at the same index.
        dropDownMenu.setDropDownMenu(Arrays.asList(filterTitles), pageViews, contentView);

    }

    @Override
    public void afterViewsReady() {
        // Each banner item loads its image_url into the ImageView through Glide.
        banner_fresco.setAdapter(new BGABanner.Adapter<ImageView, Banner.ListBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, Banner.ListBean model, int position) {
                // centerCrop fills the banner slot, dontAnimate avoids a fade on each page flip,
                // and DiskCacheStrategy.ALL caches both the source and the transformed image.
                RequestOptions options = new RequestOptions()
                        .dontAnimate()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(activity)
                        .load(model.getImage_url())
                        .apply(options)
                        .into(itemView);
            }
        });
        // Routes a banner tap by its link_url string; the checks run in order and the first match
        // wins.
        banner_fresco.setDelegate(new BGABanner.Delegate<ImageView, Banner.ListBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, Banner.ListBean model, int position) {
                // Debounces repeated taps through ClickUtils.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // An empty link or "#" marks a banner with no destination, so nothing happens.
                if (TextUtils.isEmpty(model.getLink_url()) || "#".equals(model.getLink_url())) {
                    return;
                }
                // Any link starting with "VIP" opens the membership screen. If it also ends in "2"
                // (for example "VIP2"), the level extra is set to 2; otherwise no level is passed.
                if (model.getLink_url().startsWith("VIP")) {
                    if (model.getLink_url().endsWith("2")) {
                        Intent intent = new Intent(activity, VipActivity.class);
                        intent.putExtra("level", 2);
                        startActivity(intent);
                    } else {
                        ActivityUtils.startActivity(VipActivity.class);
                    }
                } else if ("性格测试".equals(model.getLink_url()) || "定位专业".equals(model.getLink_url())) {
                    //跳转测试页面
                    Intent intent = new Intent(activity, HtmlActivity.class);
                    // Both test entries open the same web page, with the user's current token
                    // appended as a query parameter.
                    intent.putExtra("link", "https://assess.campus-app.example?token=" + getToken());
                    startActivity(intent);
                } else {
                    // Web links open in HtmlActivity and use the banner name as the page title.
                    if (model.getLink_url().startsWith("http")) {
                        Intent intent = new Intent(activity, HtmlActivity.class);
                        intent.putExtra("link", model.getLink_url());
                        intent.putExtra("title", model.getName());
                        startActivity(intent);
                        return;
                    }
                    // The article id is whatever follows the two-character prefix, so "文章123"
                    // becomes "123".
                    if (model.getLink_url().startsWith("文章")) {
                        String articleId = model.getLink_url().substring(2);
                        Intent intent = new Intent(activity, ArticleActivity.class);
                        intent.putExtra("id", articleId);
                        startActivity(intent);
                        return;
                    }
                    // This case matches on the banner name, not the link. A banner that matches no
                    // rule does nothing.
                    if (model.getName().startsWith("视频列表")) {
                        ActivityUtils.startActivity(VideoActivity.class);
                    }
                }
            }
        });


        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reload the whole major. While the spinner is showing, loadMajorInfo skips the
                // wait dialog.
                loadMajorInfo();
            }
        });

        centerAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the header is fully expanded and reaches minus
                // getTotalScrollRange when it is fully collapsed.
                int abs = Math.abs(verticalOffset);

                // The toolbar fades in with scroll. For a range of 400 and an offset of -100,
                // alpha is 0.25, so an opaque white becomes alpha 63 through withAlpha.
                mToolbar.setBackgroundColor(withAlpha(getResources().getColor(com.bytedance.sdk.openadsdk.R.color.white),
                        Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));

                // The style flips at half the range using integer division. With a range of 400,
                // an abs of 199 gives the white style and 201 the dark style; at exactly 200
                // neither branch runs and the previous style stays.
                if (abs < appBarLayout.getTotalScrollRange() / 2) {
                    mTitle.setTextColor(Color.WHITE);
                    ivBack.setImageResource(2131230832);
                    ivHome.setImageResource(2131231085);
                    ivShare.setImageResource(2131231086);
                    ImmersionBar immersionBar = ImmersionBar.with(activity);
                    immersionBar.statusBarDarkFont(false);
                    immersionBar.fitsSystemWindows(true);
                    immersionBar.statusBarColor(com.bytedance.sdk.openadsdk.R.color.white);
                    immersionBar.init();

                } else if (abs > appBarLayout.getTotalScrollRange() / 2) {
                    ImmersionBar immersionBar = ImmersionBar.with(activity);
                    immersionBar.statusBarDarkFont(true);
                    immersionBar.fitsSystemWindows(true);
                    immersionBar.statusBarColor(com.bytedance.sdk.openadsdk.R.color.white);
                    immersionBar.init();
                    mTitle.setTextColor(Color.BLACK);
                    ivBack.setImageResource(2131231049);
                    ivHome.setImageResource(2131231083);
                    ivShare.setImageResource(2131231084);
                }

                // Only an exact full collapse gives the tab strip a white background.
                if (abs == appBarLayout.getTotalScrollRange()) {
                    // Collapse
                    layoutMagicIndicatorBg.setBackgroundColor(Color.WHITE);
                } else if (abs < appBarLayout.getTotalScrollRange()) {
                    layoutMagicIndicatorBg.setBackgroundColor(Color.TRANSPARENT);
                }

                // Refresh is allowed only when the header is fully expanded, so pulling down
                // mid-scroll scrolls the page instead of triggering a reload.
                if (verticalOffset >= 0) {
                    mSwipeRefreshLayout.setEnabled(true);
                } else {
                    mSwipeRefreshLayout.setEnabled(false);
                }
            }
        });
        // Opens the similar major with only major_id. Because no major_name is passed, the new
        // screen's title stays blank until its info loads.
        similarAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                MajorDetailsBean.SimilarMajorListBean data = similarAdapter.getData().get(position);
                Intent intent = new Intent(MajorDetailsActivity.this, MajorDetailsActivity.class);
                intent.putExtra("major_id", data.getId());
                startActivity(intent);
            }
        });
        // Opens the school details screen with the school's id and Chinese name taken from the
        // tapped row.
        recommendAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                SchoolDetailBean.RecommendSchoolListBean data = recommendAdapter.getData().get(position);
                Intent intent = new Intent(MajorDetailsActivity.this, SchoolDetailsActivity.class);
                intent.putExtra("school_id", data.getId());
                intent.putExtra("school_name", data.getName_cn());
                startActivity(intent);
            }
        });

        // Tapping a city only flips its flag and redraws that cell; no request is sent until
        // confirm.
        cityAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                CityListBean cityListBean = cityAdapter.getData().get(position);
                cityListBean.setSelect(!cityListBean.isSelect());
                cityAdapter.notifyItemChanged(position);
            }
        });
        // Same toggle behaviour for school nature items.
        natureAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                NatureListBean natureListBean = natureAdapter.getData().get(position);
                natureListBean.setSelect(!natureListBean.isSelect());
                natureAdapter.notifyItemChanged(position);
            }
        });
        // Clears every city flag in place. It does not reload the list or change the tab's checked
        // state; only confirm does that.
        cityResetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                for (CityListBean cityListBean : cityAdapter.getData()) {
                    if (cityListBean.isSelect()) {
                        cityListBean.setSelect(false);
                    }
                }
                cityAdapter.notifyDataSetChanged();
            }
        });
        // Confirm starts over at page 1, marks the tab as checked if at least one city is
        // selected, and reloads the school list with the current selections.
        cityConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                pageState.resetPage();
                boolean flag = false;
                for (CityListBean cityListBean : cityAdapter.getData()) {
                    if (cityListBean.isSelect()) {
                        flag = true;
                        break;
                    }
                }
                if (flag) {
                    dropDownMenu.setTabChecked(true);
                } else {
                    dropDownMenu.setTabChecked(false);
                }
                loadSchoolList();
            }
        });
        // Mirrors the city confirm for nature, so the tab's checked mark reflects only the panel
        // confirmed most recently.
        natureConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                pageState.resetPage();
                boolean flag = false;
                for (NatureListBean natureListBean : natureAdapter.getData()) {
                    if (natureListBean.isSelect()) {
                        flag = true;
                        break;
                    }
                }
                if (flag) {
                    dropDownMenu.setTabChecked(true);
                } else {
                    dropDownMenu.setTabChecked(false);
                }
                loadSchoolList();
            }
        });
        // Clears every nature flag without reloading, like the city reset.
        natureResetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                for (NatureListBean natureListBean : natureAdapter.getData()) {
                    if (natureListBean.isSelect()) {
                        natureListBean.setSelect(false);
                    }
                }
                natureAdapter.notifyDataSetChanged();
            }
        });
        // Load-more fires automatically at the end of the list, even when one page doesn't fill
        // the screen. Each trigger asks for pageState.page, which a successful load has already
        // advanced.
        recommendAdapter.getLoadMoreModule().setAutoLoadMore(true);
        recommendAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        recommendAdapter.getLoadMoreModule().setOnLoadMoreListener(new com.chad.library.adapter.base.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadSchoolList();
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_home, R.id.iv_collect,
            R.id.iv_close, R.id.tv_job_expand, R.id.tv_position_expand,
            R.id.tv_subject_expand,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Closes only this screen.
                finish();
                break;
            case R.id.iv_close:
                banner_fresco.setVisibility(View.GONE);
                iv_close.setVisibility(View.GONE);
                break;
            case R.id.iv_home:
                // Finishes every activity except MainActivity, returning to the home screen.
                ActivityUtils.finishOtherActivities(MainActivity.class);
                break;
            case R.id.iv_collect:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Without a token, login opens for a result (request code 10012) instead of
                // sending the collect request.
                if (TextUtils.isEmpty(getToken())) {
                    startActivityForResult(new Intent(this, LoginActivity.class), 10012);
                } else {
                    collectMajor();
                }
                break;
            case R.id.iv_share:
                // Calls AppUtil.share with false.
                AppUtil.share(false);
                break;
            // Toggles between the first four industries and the full list. With six industries,
            // four are shown and 4 < 6, so all six appear; on the next tap 6 is not below 6, so it
            // shrinks back to four.
            case R.id.tv_job_expand:
                if (majorBean != null) {
                    if (jobAdapter.getData().size() < majorBean.getIndustry().size()) {
                        jobAdapter.setNewInstance(majorBean.getIndustry());
                        tvJobExpand.setText("收起");
                    } else {
                        if (majorBean.getIndustry().size() > 4) {
                            jobAdapter.setNewInstance(majorBean.getIndustry().subList(0, 4));
                            tvJobExpand.setText("展开全部");
                        } else {
                            jobAdapter.setNewInstance(majorBean.getIndustry());
                        }
                    }
                }
                break;
            // Same toggle as the industries, with a limit of eight positions.
            case R.id.tv_position_expand:
                if (majorBean != null) {
                    if (positionAdapter.getData().size() < majorBean.getPosition().size()) {
                        positionAdapter.setNewInstance(majorBean.getPosition());
                        tvPositionExpand.setText("收起");
                    } else {
                        if (majorBean.getPosition().size() > 8) {
                            positionAdapter.setNewInstance(majorBean.getPosition().subList(0, 8));
                            tvPositionExpand.setText("展开全部");
                        } else {
                            positionAdapter.setNewInstance(majorBean.getPosition());
                        }
                    }
                }
                break;
            // Same toggle as the positions with a limit of eight courses, but the collapsed label
            // reads "查看更多" rather than "展开全部".
            case R.id.tv_subject_expand:
                if (majorBean != null) {
                    if (subjectAdapter.getData().size() < majorBean.getOfferCourse().size()) {
                        subjectAdapter.setNewInstance(majorBean.getOfferCourse());
                        tvSubjectExpand.setText("收起");
                    } else {
                        if (majorBean.getOfferCourse().size() > 8) {
                            subjectAdapter.setNewInstance(majorBean.getOfferCourse().subList(0, 8));
                            tvSubjectExpand.setText("查看更多");
                        } else {
                            subjectAdapter.setNewInstance(majorBean.getOfferCourse());
                        }
                    }
                }
                break;
        }
    }

    /**
     * Sends the token, the intent's major_id and a type value of 2 to the collection endpoint. The
     * icon then follows the collection_status in the reply: 0 picks the first drawable and any
     * other value the second, the same mapping renderMajor uses.
     */
    public final void collectMajor() {
        String major_id = getIntent().getStringExtra("major_id");
        JSONObject object = new JSONObject();
        try {
            object.put("token", getToken());
            object.put("object_id", major_id);
            object.put("type", 2);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(this, "https://api.campus-app.example/collection/action", object, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject response, String header) {
                try {
                    int collectionStatus = response.getInt("collection_status");
                    // A reply without collection_status throws JSONException, which is only
                    // printed, so the icon stays unchanged.
                    ivCollect.setImageResource(collectionStatus == 0 ? 2131230984 : 2131230985);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                // A failed request shows the server's message as a toast.
                showToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Requests the banner list with fixed type and channel_type values and feeds it to
     * banner_fresco, whose adapter and click delegate are set in afterViewsReady.
     */
    public final void loadBanner() {
        JSONObject object = new JSONObject();
        try {
            object.put("type", "9");
            object.put("channel_type", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(activity, "https://api.campus-app.example/misc/getBannerList", object, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject response, String header) {
                // Gson maps the whole response object onto Banner.
                Banner banner = new Gson().fromJson(response.toString(), Banner.class);
                // Autoplay and the page dots are useful only with two or more images. With zero or
                // one image both are turned off.
                if (banner.getList().size() > 1) {
                    banner_fresco.setAutoPlayAble(true);
                    banner_fresco.setIndicatorVisibility(true);
                } else {
                    banner_fresco.setAutoPlayAble(false);
                    banner_fresco.setIndicatorVisibility(false);
                }
                banner_fresco.setData(banner.getList(), null);
            }

            @Override
            public void onError(int errorCode, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Page counter for the school list. It starts at 1, moves forward after each successful load
     * and goes back to 1 when a filter is confirmed or the major info is reloaded.
     */
    public class PageState {
        /**
         * The 1-based page number that loadSchoolList sends with each request.
         */
        public int page = 1;

        public boolean isFirstPage() {
            return page == 1;
        }

        /**
         * Called after every successful load, even one that returned no rows.
         */
        public void nextPage() {
            page++;
        }

        public void resetPage() {
            page = 1;
        }
    }

    /**
     * 根据透明度 把颜色生成支持透明度处理的颜色
     */
    public int withAlpha(int color, float alpha) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int baseAlpha = Color.alpha(color);

        // Scales the colour's own alpha by the fraction. For example, 255 × 0.5 gives 127 after
        // truncation, while the red, green and blue parts are kept.
        int a = (int) (baseAlpha * alpha);

        return Color.argb(a, red, green, blue);
    }

    /**
     * Returns the shared static array itself, which the tab adapter uses for both the tab count
     * and the titles.
     */
    public static String[] getTabTitles() {
        return tabTitles;
    }

    /**
     * Fetches the major by the intent's major_id and rebuilds the whole screen from the reply. It
     * is the entry point for both the first load and pull-to-refresh.
     */
    public final void loadMajorInfo() {

        // The blocking wait dialog is shown only when the swipe spinner isn't already running;
        // onFinish undoes whichever one was used.
        if (!mSwipeRefreshLayout.isRefreshing()) {
            showWaitDialog();
        }
        String major_id = getIntent().getStringExtra("major_id");
        JSONObject object = new JSONObject();
        try {
            object.put("major_id", major_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(this, "https://api.campus-app.example/school/getMajorInfo", object, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject response, String header) {
                try {
                    // major_info is read as a string and parsed separately by Gson into
                    // MajorDetailsBean.
                    String major_info = response.getString("major_info");
                    majorBean = new Gson().fromJson(major_info, MajorDetailsBean.class);
                    // renderMajor runs before the charts so visibility is set first. The bean is
                    // stored in the field before loadCityChartData because the city chart's axis
                    // formatter reads majorBean.
                    renderMajor(majorBean);
                    loadCityChartData(majorBean);
                    showSalarySection(majorBean);
                    loadFilterOptions();

                    // The school list always restarts at page 1 after a major load and uses
                    // whatever filter flags the adapters hold when loadSchoolList runs.
                    pageState.resetPage();
                    loadSchoolList();

                    // Returns to the top so a refreshed page starts from its header.
                    nestedScrollView.scrollTo(0, 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {

            }

            @Override
            public void onFinish() {
                // Checks the spinner again so only the indicator that loadMajorInfo started is
                // cleared.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    dismissWaitDialog();
                }
            }
        });
    }

    /**
     * Builds one bar per area, with x equal to the list index and y equal to the employment share.
     * An empty list returns early and leaves the chart untouched; renderMajor shows the empty
     * image in that case.
     */
    public final void loadCityChartData(MajorDetailsBean majorBean) {
        List<MajorDetailsBean.AreaBean> areaList = majorBean.getArea();
        if (areaList.isEmpty()) {
            return;
        }
        XAxis xAxis = cityChart.getXAxis();
        // One label per bar. The axis formatter from setupCityChart turns each index back into
        // that area's name.
        xAxis.setLabelCount(areaList.size());

        ArrayList<BarEntry> barEntries = new ArrayList<>();
        for (int i = 0; i < areaList.size(); i++) {
            barEntries.add(new BarEntry(i, areaList.get(i).getEmployment_area_proportion()));
        }

        BarDataSet set1 = new BarDataSet(barEntries, "");
        set1.setColor(resolveColor(2131099717));
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);
        // Each bar value is labelled through PercentFormatter, which adds a percent sign.
        data.setValueFormatter(new PercentFormatter());

        // The width is a fraction of one x unit, so bars take 30% of each slot.
        data.setBarWidth(0.3f);

        data.setValueTextSize(9);

        cityChart.setNoDataTextColor(resolveColor(2131099780));

        cityChart.setData(data);
        cityChart.invalidate();
    }

    /**
     * Shows either the salary chart or the no-data image, never both, depending on whether any
     * province salaries came back.
     */
    public final void showSalarySection(MajorDetailsBean majorBean) {
        List<MajorDetailsBean.ProvinceSalary> provinceSalary = majorBean.getProvince_salary();
        if (provinceSalary.isEmpty()) {
            mProvinceSalaryChart.setVisibility(View.GONE);
            tvProvinceSalaryNoData.setVisibility(View.VISIBLE);
        } else {
            mProvinceSalaryChart.setVisibility(View.VISIBLE);
            tvProvinceSalaryNoData.setVisibility(View.GONE);
            drawSalaryChart(provinceSalary);
        }
    }

    /**
     * Copies the bean into the header texts and lists and decides which employment sub-sections
     * are visible. Lists longer than their limit start truncated and show an expand button.
     */
    public final void renderMajor(MajorDetailsBean bean) {
        tvSpecialtyName.setText(bean.getName());
        mTitle.setText(bean.getName());
        tvDegree.setText(bean.getDegree());
        // The salary is shown with a yuan sign in front.
        tvSalary.setText("￥" + bean.getSalary());
        tvEducationYear.setText(bean.getSchool_system());
        tvEducationType.setText(bean.getType());
        tvMajorCode.setText(bean.getLevel_code3());
        // 0 means not collected and picks the first drawable; any other value picks the second.
        ivCollect.setImageResource(bean.getCollection_status() == 0 ? 2131230984 : 2131230985);

        // Every "h3" in the text becomes "p", so "<h3>x</h3>" renders as the paragraph "<p>x</p>"
        // rather than a heading.
        String describe = bean.getDescribe().replace("h3", "p");
        tvDescription.setText(Html.fromHtml(describe));
        tvDescription.setTextSize(14);
        tvLevelName2.setText(bean.getMajor_type());
        similarAdapter.setNewInstance(bean.getSimilar_major_list());
        // The course list may be null. It is truncated to eight courses, with the expand button
        // shown when there are more.
        if (bean.getOfferCourse() != null) {
            List<String> offerCourse = bean.getOfferCourse();
            if (offerCourse.size() > 8) {
                tvSubjectExpand.setVisibility(View.VISIBLE);
                subjectAdapter.setNewInstance(offerCourse.subList(0, 8));
            } else {
                tvSubjectExpand.setVisibility(View.GONE);
                subjectAdapter.setNewInstance(offerCourse);
            }
        }
        // Only when both area and industry data are empty is the whole employment block replaced
        // by one empty image.
        if (bean.getArea().isEmpty() && bean.getIndustry().isEmpty()) {
            layoutAllEmployment.setVisibility(View.GONE);
            ivEmptyEmployment.setVisibility(View.VISIBLE);
        } else {
            if (!bean.getArea().isEmpty()) {
                cityChart.setVisibility(View.VISIBLE);
            } else {
                ivCityEmpty.setVisibility(View.VISIBLE);
            }
            if (!bean.getIndustry().isEmpty()) {
                // More than four industries start collapsed to the first four, with tv_job_expand
                // offering the rest.
                if (bean.getIndustry().size() > 4) {
                    jobAdapter.setNewInstance(bean.getIndustry().subList(0, 4));
                    tvJobExpand.setVisibility(View.VISIBLE);
                } else {
                    tvJobExpand.setVisibility(View.GONE);
                    jobAdapter.setNewInstance(bean.getIndustry());
                }
                jobRecyclerView.setVisibility(View.VISIBLE);
            } else {
                ivJobEmpty.setVisibility(View.VISIBLE);
            }
            // Positions may be null. More than eight start collapsed to the first eight.
            if (bean.getPosition() != null && !bean.getPosition().isEmpty()) {
                mPositionRecyclerView.setVisibility(View.VISIBLE);
                tvPositionNoData.setVisibility(View.GONE);

                if (bean.getPosition().size() > 8) {
                    positionAdapter.setNewInstance(bean.getPosition().subList(0, 8));
                    tvPositionExpand.setVisibility(View.VISIBLE);
                } else {
                    tvPositionExpand.setVisibility(View.GONE);
                    positionAdapter.setNewInstance(bean.getPosition());
                }
            } else {
                tvPositionNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Draws province names on the x-axis and salaries as one line. The chart is zoomed so that
     * about ten provinces fit in view and the rest can be reached by dragging.
     */
    public final void drawSalaryChart(List<MajorDetailsBean.ProvinceSalary> provinceSalary) {

        // Zoom factor on x is size / 10. With 25 provinces the ratio is 2.5, showing about ten at
        // a time; with 5 it is 0.5.
        float ratio = provinceSalary.size() / 10F;
        // scale up
        mProvinceSalaryChart.fitScreen();
        mProvinceSalaryChart.zoom(ratio, 1F, 0F, 0F);

        XAxis xAxis = mProvinceSalaryChart.getXAxis();
        //设置个数
        xAxis.setLabelCount(provinceSalary.size());

        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<ILineDataSet> sets = new ArrayList<ILineDataSet>();
        ArrayList<Entry> yVals = new ArrayList<Entry>();
        // Entry i uses x = i, so the IndexAxisValueFormatter below can map x back to the province
        // name stored at xVals[i].
        for (int i = 0; i < provinceSalary.size(); i++) {
            xVals.add(provinceSalary.get(i).getSsmc());
            yVals.add(new Entry(i, provinceSalary.get(i).getSalary()));
        }

        LineDataSet set = new LineDataSet(yVals, "");
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(resolveColor(R.color.colorPrimary));
        set.setCircleColor(resolveColor(R.color.colorPrimary));
        set.setLineWidth(1f);
        // A zero circle radius and no drawn values leave a plain line.
        set.setCircleRadius(0f);
        set.setDrawCircleHole(false);
        set.setValueTextSize(18f);
        set.setDrawValues(false);
        set.setDrawFilled(false);

        xAxis.setValueFormatter(new IndexAxisValueFormatter(xVals));
        xAxis.setLabelRotationAngle(-45);
        // The axis maximum equals the province count, which leaves space after the last point at
        // index size − 1. Together with the −0.3 minimum this pads both ends.
        xAxis.setAxisMaximum(xVals.size());

        sets.add(set);

        LineData lineData = new LineData(sets);
        // Values are truncated to whole numbers, so 8123.9 becomes "8123".
        lineData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });
        mProvinceSalaryChart.setData(lineData);
        mProvinceSalaryChart.invalidate();
    }

    /**
     * Posts the selected city ids, the selected nature values, the current page and a limit of
     * "10". The reply either replaces the list (page 1) or is appended to it.
     */
    public final void loadSchoolList() {
        String major_id = getIntent().getStringExtra("major_id");

        JSONArray provinceArray = new JSONArray();
        JSONArray natureArray = new JSONArray();
        // Only items whose select flag is set are sent. Empty arrays are still sent when nothing
        // is selected.
        for (CityListBean cityListBean : cityAdapter.getData()) {
            if (cityListBean.isSelect()) {
                provinceArray.put(cityListBean.getId());
            }
        }
        for (NatureListBean natureListBean : natureAdapter.getData()) {
            if (natureListBean.isSelect()) {
                natureArray.put(natureListBean.getValue());
            }
        }

        JSONObject object = new JSONObject();
        try {
            object.put("major_id", major_id);
            object.put("province_list", provinceArray);
            object.put("nature_list", natureArray);
            object.put("page", pageState.page);
            object.put("limit", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(this, "https://api.campus-app.example/school/getSchoolListByMajor", object, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject response, String header) {
                // Load-more is re-enabled first, so a list that ended earlier can page again after
                // a filter change.
                recommendAdapter.getLoadMoreModule().setEnableLoadMore(true);
                try {
                    String list = response.getString("list");
                    List<SchoolDetailBean.RecommendSchoolListBean> schools =
                            new Gson().fromJson(list, new TypeToken<List<SchoolDetailBean.RecommendSchoolListBean>>() {
                            }.getType());
                    // Page 1 replaces the adapter data, so a new filter or refresh drops earlier
                    // rows. An empty first page shows the empty view.
                    if (pageState.isFirstPage()) {
                        recommendAdapter.setNewInstance(schools);
                        if (schools.isEmpty()) {
                            recommendAdapter.setEmptyView(emptyView);
                        }
                    } else {
                        // later pages are appended
                        recommendAdapter.addData((Collection<SchoolDetailBean.RecommendSchoolListBean>) schools);
                    }
                    // An empty page disables load-more and marks the end; otherwise the spinner is
                    // cleared for the next trigger.
                    if (schools.isEmpty()) {
                        recommendAdapter.getLoadMoreModule().setEnableLoadMore(false);
                        recommendAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        recommendAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    // The page advances even after an empty result. For example, pages 1 and 2
                    // return rows, page 3 returns none, and the counter becomes 4.
                    pageState.nextPage();
                } catch (JSONException | JsonParseException e) {
                    // A parse failure marks load-more as failed without advancing, so a retry asks
                    // for the same page.
                    e.printStackTrace();
                    recommendAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                // A network error does the same: load-more stays enabled and shows the failure,
                // and the page counter is unchanged.
                recommendAdapter.getLoadMoreModule().setEnableLoadMore(true);
                recommendAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public final void loadFilterOptions() {
        JSONObject object = new JSONObject();
        try {
            object.put("page", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(this, "https://api.campus-app.example/application/filter", new JSONObject(), new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject response, String header) {
                // The whole response maps to CollegeFilterBean. Both filter adapters get fresh
                // lists, so selection flags on the old item objects no longer count.
                CollegeFilterBean collegeFilterBean = new Gson().fromJson(response.toString(), CollegeFilterBean.class);
                natureAdapter.setNewInstance(collegeFilterBean.getNatureList());
                cityAdapter.setNewInstance(collegeFilterBean.getCityList());
            }

            @Override
            public void onError(int errorCode, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Builds the three-tab strip. adjustMode spreads the tabs evenly across the width.
     */
    public final void setupMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows tabTitles, so adding a title adds a tab that falls into the
                // default branch of the click switch.
                return getTabTitles() == null ? 0 : getTabTitles().length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgeSportPagerTitleView = new BadgePagerTitleView(context);

                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // The tab text comes from getTabTitles at the same index the click handler
                // switches on.
                colorTransitionPagerTitleView.setText(getTabTitles()[index]);
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setNormalColor(resolveColor(2131099748));
                colorTransitionPagerTitleView.setSelectedColor(resolveColor(R.color.colorPrimary));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Collapses the header on every tab tap so the chosen content starts right
                        // under the tab strip.
                        centerAppbarLayout.setExpanded(false);
                        // Tab 0 shows the description block and tab 1 the employment block, both
                        // inside nestedScrollView. Any other index hides the scroll view and shows
                        // the filter menu with the school list.
                        switch (index) {
                            case 0:
                                nestedScrollView.setVisibility(View.VISIBLE);
                                layoutDesc.setVisibility(View.VISIBLE);
                                mRecommendRecyclerView.setVisibility(View.GONE);
                                layoutEmployment.setVisibility(View.GONE);
                                dropDownMenu.setVisibility(View.GONE);
                                break;
                            case 1:
                                nestedScrollView.setVisibility(View.VISIBLE);
                                dropDownMenu.setVisibility(View.GONE);
                                layoutEmployment.setVisibility(View.VISIBLE);
                                mRecommendRecyclerView.setVisibility(View.GONE);
                                layoutDesc.setVisibility(View.GONE);
                                break;
                            default:
                                nestedScrollView.setVisibility(View.GONE);
                                dropDownMenu.setVisibility(View.VISIBLE);
                                mRecommendRecyclerView.setVisibility(View.VISIBLE);
                                break;
                        }
                        // Moves the indicator line to the tapped tab, since no pager is attached.
                        magicIndicatorHelper.handlePageSelected(index);
                    }
                });

                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // MODE_EXACTLY gives a fixed 27 dp line, 3 dp high with rounded ends, instead of
                // matching the title width.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 27));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
                indicator.setColors(resolveColor(R.color.colorPrimary));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        magicIndicatorHelper.attachMagicIndicator(magicIndicator);
    }

    /**
     * Static setup for the area bar chart: no touch, no description or legend, a bottom x-axis
     * with names, and a hidden left axis with its minimum at 0.
     */
    public final void setupCityChart() {
        cityChart.setTouchEnabled(false);
        cityChart.setDrawBarShadow(false);
        cityChart.setDrawValueAboveBar(true);

        cityChart.getDescription().setEnabled(false);

        // Both axes animate over 1000 ms with linear easing when data is set.
        cityChart.animateY(1000, Easing.Linear);
        cityChart.animateX(1000, Easing.Linear);

        cityChart.setNoDataText("暂无数据");
        cityChart.setNoDataTextColor(resolveColor(2131099772));

        XAxis xAxis = cityChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis rightAxis = cityChart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setDrawLabels(false);

        xAxis.setAxisLineWidth(1f);
        xAxis.setAxisLineColor(getResources().getColor(2131099791));

        YAxis leftAxis = cityChart.getAxisLeft();
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawZeroLine(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setGridLineWidth(0.8f);
        leftAxis.setAxisLineWidth(1f);
        // Bars start at 0 so the shares compare from a common baseline.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Formats a left-axis value as a whole-number percentage, for example 12.7 becomes
                // "12%".
                return (int) value + "%";
            }
        });

        Description description = new Description();
        description.setEnabled(false);
        cityChart.setDescription(description);
        cityChart.getLegend().setEnabled(false);

        // Maps a bar index to its area name through majorBean. The cast truncates, so 2.0 reads
        // area 2. The chart has data only after loadCityChartData, which runs once majorBean is
        // set.
        xAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return majorBean.getArea().get((int) value).getEmployment_area();
            }
        });
    }

    /**
     * Static setup for the salary line chart. Touch and drag are switched off and then on again,
     * and the later calls take effect: the chart ends up draggable with scaling off, so only the
     * zoom set in drawSalaryChart applies.
     */
    public final void setupProvinceSalaryChart() {
        mProvinceSalaryChart.setTouchEnabled(false);
        mProvinceSalaryChart.setDragEnabled(false);

        mProvinceSalaryChart.setDrawGridBackground(true);
        mProvinceSalaryChart.setGridBackgroundColor(resolveColor(com.bytedance.sdk.openadsdk.R.color.white));
        mProvinceSalaryChart.getDescription().setEnabled(false);

        mProvinceSalaryChart.setTouchEnabled(true);

        mProvinceSalaryChart.setDragDecelerationFrictionCoef(0.9f);
        mProvinceSalaryChart.setDragEnabled(true);// 设置启用或禁用拖动
        mProvinceSalaryChart.setScaleEnabled(false);// 设置启用或禁用缩放x和y轴
        mProvinceSalaryChart.setDrawGridBackground(false);// 设置一个值，该值指示绘图区域后面是否绘制背景矩形。
        mProvinceSalaryChart.setHighlightPerDragEnabled(true);// 设置启用/禁用突出显示时拖动

        mProvinceSalaryChart.setPinchZoom(true);// 设置启用和禁用捏缩放每轴

        YAxis rightAxis = mProvinceSalaryChart.getAxisRight();
        rightAxis.setDrawLabels(false);
        rightAxis.setEnabled(false);
        rightAxis.setDrawLabels(false);
        rightAxis.setDrawZeroLine(true);
        rightAxis.setDrawGridLines(false);

        Legend legend = mProvinceSalaryChart.getLegend();
        legend.setEnabled(false);

        XAxis xAxis = mProvinceSalaryChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setGridColor(resolveColor(2131099684));
        xAxis.setCenterAxisLabels(false);
        xAxis.setAxisLineColor(resolveColor(2131099788));
        // The −0.3 minimum keeps the first point off the left edge, and granularity 1 stops labels
        // from appearing at fractional indexes.
        xAxis.setAxisMinimum(-0.3F);
        xAxis.setLabelCount(10);
        xAxis.setGranularity(1F);
        xAxis.setGranularityEnabled(true);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGridLineWidth(1f);

        YAxis leftAxis = mProvinceSalaryChart.getAxisLeft();
        // The salary axis starts at 0 with about six whole-number labels and horizontal grid
        // lines.
        leftAxis.setAxisMinimum(0);
        leftAxis.setLabelCount(6);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setGranularity(1);
        leftAxis.setEnabled(true);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(resolveColor(2131099684));
        leftAxis.setAxisLineColor(resolveColor(2131099788));
        leftAxis.setAxisLineWidth(1f);
    }

    /**
     * The collapsing layout's own title is turned off, since mTitle displays the name and its
     * colour changes with scroll in the offset listener.
     */
    public final void setupToolbarLayout() {
        toolbarLayout.setTitleEnabled(false);
        toolbarLayout.setExpandedTitleGravity(Gravity.CENTER);
        toolbarLayout.setCollapsedTitleGravity(Gravity.CENTER);
        toolbarLayout.setExpandedTitleColor(Color.WHITE);
        toolbarLayout.setCollapsedTitleTextColor(Color.WHITE);
    }
}
