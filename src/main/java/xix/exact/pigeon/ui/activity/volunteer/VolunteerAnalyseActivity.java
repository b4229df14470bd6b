/*
 * Shows the server's analysis of one volunteer application: the applicant type, score summary,
 * per-tier school counts, suggestions, city spread, enrolled majors and personality-test results.
 * initData reads the application id from the launching intent and calls requestAnalyse, whose
 * success callback parses the JSON into an AnalyseBean and passes it to bindAnalyse. bindAnalyse
 * fills the adapters and the two inflated test panels built in initListener, so those must exist
 * before any response arrives. Pull-to-refresh and the return from the test web page both run the
 * same request again, and each pass rebinds all sections.
 */
package xix.exact.pigeon.ui.activity.volunteer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.callback.ResultCallback;
import app.common.ApiClient;
import app.util.ActivityUtils;
import app.util.ClickUtils;
import app.util.DensityUtil;

import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.AnalyseBean;
import xix.exact.pigeon.ui.activity.HtmlActivity;
import xix.exact.pigeon.ui.activity.major.MajorDetailsActivity;
import xix.exact.pigeon.ui.adapter.AnalyseCityAdapter;
import xix.exact.pigeon.ui.adapter.AnalyseInstructionsAdapter;
import xix.exact.pigeon.ui.adapter.volunteer.AnalyseResultMajorAdapter;
import xix.exact.pigeon.ui.adapter.volunteer.VolunteerAnalyseAdapter;

public class VolunteerAnalyseActivity extends BaseV1Activity {

    /**
     * Request code shared by both test help icons; onActivityResult compares against it to reload
     * the analysis after the test web page closes.
     */
    public int requestCode = 1001;
    /**
     * 返回按钮
     */
    @BindView(2131296643)
    public ImageView ivBack;
    /**
     * 页面标题
     */
    @BindView(2131296877)
    public TextView mTitle;
    @BindView(2131297285)
    public Toolbar mToolbar;

    @BindView(2131296845)
    public AppBarLayout mAppBarLayout;
    @BindView(2131296876)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(2131296848)
    public RecyclerView mCityRecyclerView;
    @BindView(2131296875)
    public RecyclerView mSuggestRecyclerView;
    @BindView(2131296859)
    public RecyclerView mMajorRecyclerView;
    @BindView(2131296851)
    public CoordinatorLayout mCoordinatorLayout;
    @BindView(2131296864)
    public NestedScrollView mNestedScrollView;

    /**
     * 学校选择类型 - 稳 已选
     */
    @BindView(2131297576)
    public TextView tvWenSelected;

    /**
     * 学校选择类型 - 稳 还能选择
     */
    @BindView(2131297575)
    public TextView tvWenNotSelected;

    /**
     * 学校选择类型 - 冲 已选
     */
    @BindView(2131297357)
    public TextView tvChongSelected;

    /**
     * 学校选择类型 - 冲 还能选择
     */
    @BindView(2131297356)
    public TextView tvChongNotSelected;

    /**
     * 学校选择类型 - 保 已选
     */
    @BindView(2131297350)
    public TextView tvBaoSelected;
    /**
     * 学校选择类型 - 保 还能选择
     */
    @BindView(2131297349)
    public TextView tvBaoNoSelected;

    // 分数元素
    @BindView(2131297538)
    public TextView tvSubject;
    @BindView(2131297359)
    public TextView tvCity;
    @BindView(2131297510)
    public TextView tvScore;
    @BindView(2131297353)
    public TextView tvBatchScore;
    @BindView(2131297394)
    public TextView tvExcessScore;

    @BindView(2131297495)
    public TextView tvRankYear;
    @BindView(2131297493)
    public TextView tvRank;

    @BindView(2131297379)
    public TextView tvEditVolunteer;

    /**
     * Adapters are created empty in initListener and filled only through setNewInstance in the
     * bind methods.
     */
    public AnalyseCityAdapter cityAdapter;
    public AnalyseInstructionsAdapter suggestAdapter;
    public AnalyseResultMajorAdapter majorAdapter;

    @BindView(2131296646)
    public ImageView ivCategory;

    @BindView(R.id.layout)
    public LinearLayout layout;

    /**
     * 性格测试标签外层布局
     */
    @BindView(2131296829)
    public LinearLayout linearLayout;

    // MBTI
    public LinearLayout mbtiLayout;
    /**
     * Panels inflated by hand in initListener with no parent; they are only attached to
     * linearLayout inside bindAnalyse, which also decides their order.
     */
    public View mbtiView;
    public ImageView mbtiHelpIcon;
    public TextView mbtiResultText;
    public FlexboxLayout tagLayout;

    // Holland
    public LinearLayout hollandLayout;
    /**
     * Holland panel; its list shows the parsed Holland entries through analyseAdapter.
     */
    public View hollandView;
    public TextView hollandResultText;
    public ImageView hollandHelpIcon;
    public RecyclerView popupRecyclerView;
    public VolunteerAnalyseAdapter analyseAdapter;

    @BindView(2131296783)
    public LinearLayout layoutRate;

    @Override
    public int getLayoutId() {
        return 2131492958;
    }

    @Override
    public void initData() {
        // The id is read here and again in the refresh listener, so both use the same extra from
        // the launching intent.
        final String userAppId = getIntent().getStringExtra("application_id");
        final String jsonBean = getIntent().getStringExtra("bean");
        // The edit button stays in its layout state unless some activity reported by ActivityUtils
        // has the FillVolunteerActivity class name; the loop stops at the first match.
        for (Activity activity : ActivityUtils.getActivities()) {
            if (activity.getClass().getName().equals(FillVolunteerActivity.class.getName())) {
                tvEditVolunteer.setVisibility(View.VISIBLE);
                break;
            }
        }

        // The wait dialog is dismissed in both onSuccess and onError of requestAnalyse. A reload
        // from onActivityResult also reaches this line, so it shows the dialog again.
        showWaitDialog();
        requestAnalyse(userAppId);
    }

    @Override
    public void initListener() {
        // Inflated with a null parent because the views are added to linearLayout later, possibly
        // several times after removal.
        @SuppressLint("InflateParams") View inflateView = LayoutInflater.from(this).inflate(2131493116, null);
        @SuppressLint("InflateParams") View popupContentView = LayoutInflater.from(this).inflate(2131493114, null);

        // MBTI
        mbtiView = inflateView;
        // Holland
        hollandView = popupContentView;

        // mbti result text view
        mbtiResultText = inflateView.findViewById(2131297331);
        // holland result text view
        hollandResultText = popupContentView.findViewById(2131297329);

        mbtiHelpIcon = inflateView.findViewById(2131296681);
        hollandHelpIcon = popupContentView.findViewById(2131296667);
        mbtiLayout = inflateView.findViewById(2131296767);
        tagLayout = inflateView.findViewById(2131296861);
        hollandLayout = popupContentView.findViewById(2131296756);
        // 展示Holland类型列表
        popupRecyclerView = popupContentView.findViewById(2131296855);

        // Each adapter starts with null data and gets its list on each successful response.
        suggestAdapter = new AnalyseInstructionsAdapter(null);
        mSuggestRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSuggestRecyclerView.setAdapter(suggestAdapter);

        majorAdapter = new AnalyseResultMajorAdapter(null);
        mMajorRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mMajorRecyclerView.setAdapter(majorAdapter);

        cityAdapter = new AnalyseCityAdapter(null);
        mCityRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCityRecyclerView.setAdapter(cityAdapter);

        //创建动画效果
        mSwipeRefreshLayout.setProgressViewOffset(true, -20, DensityUtil.dp2px(100.0F));
        //设置进度条的颜色
        mSwipeRefreshLayout.setColorSchemeResources(com.mobile.auth.R.color.colorPrimary, com.mobile.auth.R.color.colorPrimary);

        // The tag layout is set to wrap so that interest tags and the trailing "more" view flow
        // onto new lines instead of overflowing.
        analyseAdapter = new VolunteerAnalyseAdapter(null);
        popupRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        popupRecyclerView.setAdapter(analyseAdapter);
        tagLayout.setFlexWrap(FlexWrap.WRAP);//设置换行
    }

    @Override
    public void initViews() {
        mTitle.setText(2131820782);
    }

    @Override
    public void afterViewsReady() {
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is negative while collapsing, so the absolute value is used. Divided
                // by the total scroll range it gives the toolbar alpha: with a range of 200 and an
                // offset of -100 the white background gets alpha 0.5.
                int offset = Math.abs(verticalOffset);
                float newAlpha = Math.abs(verticalOffset * 1.0f);
                mToolbar.setBackgroundColor(adjustAlpha(getResources().getColor(com.bytedance.sdk.openadsdk.R.color.white), newAlpha / appBarLayout.getTotalScrollRange()));
                // Below half the range the title and status bar use light content, above half they
                // use dark content. At exactly half (100 of 200) neither branch runs, so the
                // previous look is kept.
                if (offset < appBarLayout.getTotalScrollRange() / 2) {
                    mTitle.setTextColor(Color.WHITE);
                    ivBack.setImageResource(2131230832);
                    ImmersionBar mImmersionBar = ImmersionBar.with(activity);
                    mImmersionBar.statusBarDarkFont(false);
                    mImmersionBar.fitsSystemWindows(true);
                    mImmersionBar.statusBarColor(com.bytedance.sdk.openadsdk.R.color.white);
                    mImmersionBar.init();
                } else if (offset > appBarLayout.getTotalScrollRange() / 2) {
                    mTitle.setTextColor(Color.BLACK);
                    ivBack.setImageResource(2131231049);
                    ImmersionBar mImmersionBar = ImmersionBar.with(activity);
                    mImmersionBar.statusBarDarkFont(true);
                    mImmersionBar.fitsSystemWindows(true);
                    mImmersionBar.statusBarColor(com.bytedance.sdk.openadsdk.R.color.white);
                    mImmersionBar.init();
                }
            }
        });

        // A refresh without an application id stops the spinner at once. Otherwise the spinner is
        // stopped by requestAnalyse's onFinish.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                String userAppId = getIntent().getStringExtra("application_id");
                if (!TextUtils.isEmpty(userAppId)) {
                    requestAnalyse(userAppId);
                } else {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Refresh is allowed only while the app bar is fully expanded (offset 0). This
                // keeps a pull gesture from refreshing while the header is partly collapsed.
                if (verticalOffset >= 0) {
                    mSwipeRefreshLayout.setEnabled(true); // 启用下拉刷新功能
                } else {
                    mSwipeRefreshLayout.setEnabled(false);
                }
            }
        });

        // 点击进入专业详情页
        majorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The fast-click guard drops rapid repeat taps, so only one detail page opens per
                // burst.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // The position indexes the flat enrollment list built by showEnrollments, not the
                // school-major list.
                AnalyseBean.SchoolMajor.Enrollment enrollment = majorAdapter.getData().get(position);
                Intent intent = new Intent(VolunteerAnalyseActivity.this, MajorDetailsActivity.class);
                intent.putExtra("major_id", enrollment.getMajor_id());
                intent.putExtra("major_name", enrollment.getMajor());
                startActivity(intent);
            }
        });

        // MBTI 问号
        mbtiHelpIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent startIntent = new Intent();
                startIntent.setClass(VolunteerAnalyseActivity.this, HtmlActivity.class);
                startIntent.putExtra("link", "http://quiz.example?token=" + getToken());
                // Started for a result so that returning from the test page triggers
                // onActivityResult and a reload that can show the new test outcome.
                startActivityForResult(startIntent, requestCode);
            }
        });

        // Holland 问号
        hollandHelpIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent startIntent = new Intent();
                startIntent.setClass(VolunteerAnalyseActivity.this, HtmlActivity.class);
                startIntent.putExtra("link", "http://quiz.example?token=" + getToken());
                startActivityForResult(startIntent, requestCode);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter shadows the field, hence this.requestCode. Any result code is accepted, so
        // even backing out of the page reloads the data.
        if (requestCode == this.requestCode) {
            //  刷新
            initData();
        }
    }

    @OnClick({2131296643, 2131297207, 2131297379})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131296643:
                finish();
                break;
            // After the fast-click check this id sets result code 1, opens FillVolunteerActivity
            // and closes this screen.
            case 2131297207:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // The custom result code 1 lets the caller tell this path apart from the edit
                // button's RESULT_OK.
                setResult(1);
                ActivityUtils.startActivity(FillVolunteerActivity.class);
                finish();
                break;
            case 2131297379:
                // Reports the edit choice back to the caller.
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    // 显示专业
    public final void showEnrollments(AnalyseBean responsePojo) {
        // Flattens the enrollments of every school major into one list in order. For example,
        // majors with 2 and 3 enrollments give 5 rows, the first two from the first major.
        List<AnalyseBean.SchoolMajor> list = responsePojo.getMajor();
        List<AnalyseBean.SchoolMajor.Enrollment> enrollments = new ArrayList<>();
        for (AnalyseBean.SchoolMajor schoolMajor : list) {
            schoolMajor.getEnrollments();
            List<AnalyseBean.SchoolMajor.Enrollment> enrollmentList = schoolMajor.getEnrollments();
            enrollments.addAll(enrollmentList);
        }
        // setNewInstance replaces the previous rows, so a refresh never duplicates entries.
        majorAdapter.setNewInstance(enrollments);
    }

    /**
     * 请求分析数据
     */
    public final void requestAnalyse(String applicationId) {
        // The body carries only the application id, under the same key used by the intent extra.
        JSONObject params = new JSONObject();
        try {
            params.put("application_id", applicationId);
        } catch (JSONException e) { e.printStackTrace(); }
        String url = "https://api.example" + "/application/analysis";
        // The callbacks touch views directly, so the UI state after a reply depends on which of
        // them run. Only onSuccess rebinds; onError leaves the old content on screen.
        ApiClient.postJsonDirect(this, url, params, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject data, String msg) {
                dismissWaitDialog();
                Gson gson = new Gson();
                // The data object is serialised back to text and parsed by Gson into the full
                // bean. Every section in bindAnalyse reads from this one object.
                AnalyseBean responsePojo = gson.fromJson(data.toString(), AnalyseBean.class);
                bindAnalyse(responsePojo);
            }

            @Override
            public void onError(int status, String message) {
                dismissWaitDialog();
            }

            @Override
            public void onFinish() {
                // Stops the spinner whether the call succeeded or failed, which pairs with
                // starting a refresh from the listener.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    public final void bindAnalyse(AnalyseBean responsePojo) {
        // Majors are bound first; the other sections follow in screen order.
        showEnrollments(responsePojo);

        // 申请者类型 [ 激进,保守,稳重]
        AnalyseBean.CategoryBean category = responsePojo.getCategory();
        // A missing category and an unrecognised name both fall back to the same default image, so
        // only the three known names change it.
        if (category == null) {
            ivCategory.setImageResource(2131231486);
        } else {
            switch (category.getName()) {
                case "conservative":
                    ivCategory.setImageResource(2131231482);
                    break;
                case "radical":
                    ivCategory.setImageResource(2131231487);
                    break;
                case "steady":
                    ivCategory.setImageResource(2131231488);
                    break;
                default:
                    ivCategory.setImageResource(2131231486);
                    break;
            }
        }

        // 分数
        AnalyseBean.TranscriptBean transcriptBean = responsePojo.getTranscript();
        tvCity.setText(transcriptBean.getProvince());
        // The score is suffixed with the unit character 分, so a score of 600 shows as "600分".
        tvScore.setText(transcriptBean.getScore() + "分");
        tvRank.setText(transcriptBean.getRank());
        tvRankYear.setText(transcriptBean.getRank_year());
        tvSubject.setText(transcriptBean.getSubject());
        tvBatchScore.setText(transcriptBean.getBatch_score());
        tvExcessScore.setText(transcriptBean.getExcess_score());

        // 学校选择封装
        AnalyseBean.GeneralBean generalBean = responsePojo.getGeneral();
        // Each of the three tiers (bao, chong, wen) fills a selected / still-selectable pair of
        // views.
        tvBaoNoSelected.setText(generalBean.getBao().getNot_selected());
        tvBaoSelected.setText(generalBean.getBao().getSelected());
        tvChongNotSelected.setText(generalBean.getChong().getNot_selected());
        tvChongSelected.setText(generalBean.getChong().getSelected());
        tvWenNotSelected.setText(generalBean.getWen().getNot_selected());
        tvWenSelected.setText(generalBean.getWen().getSelected());
        suggestAdapter.setNewInstance(responsePojo.getSuggest_item());

        // 城市分布
        cityAdapter.setMaxCount(responsePojo.getDistribution().getCities_count());
        // The maximum city count is set before the list, so it is in place when the new rows are
        // bound.
        cityAdapter.setNewInstance(responsePojo.getDistribution().getCities());

        AnalyseBean.EvaluationBean evaluationBean = responsePojo.getEvaluation();

        // 测试结果 HOLLAND
        String hollandStr = evaluationBean.getHolland();
        // 测试结果 MBTI
        String mbtiStr = evaluationBean.getMbti();
        // Both panels are removed before the branches add them again. A view that still has a
        // parent cannot be added a second time, which would fail on every refresh after the first.
        Gson gson = new Gson();
        // 先删除全部
        linearLayout.removeView(hollandView);
        linearLayout.removeView(mbtiView);
        // 均为空，隐藏结果,展示入口问号icon
        if ((TextUtils.isEmpty(hollandStr) && TextUtils.isEmpty(mbtiStr))) {
            // Neither test is done: both panels keep their help icons visible and hide their
            // result areas, with Holland added first.
            hollandHelpIcon.setVisibility(View.VISIBLE);
            mbtiHelpIcon.setVisibility(View.VISIBLE);
            hollandLayout.setVisibility(View.GONE);
            mbtiLayout.setVisibility(View.GONE);
            linearLayout.addView(hollandView);
            linearLayout.addView(mbtiView);
        } else {
            // holland
            if (!TextUtils.isEmpty(hollandStr) && (TextUtils.isEmpty(mbtiStr))) {
                // Holland-only case: the Holland result is shown, and MBTI shows only its help
                // icon so the user can still take that test.
                hollandLayout.setVisibility(View.VISIBLE);
                hollandHelpIcon.setVisibility(View.GONE);

                mbtiHelpIcon.setVisibility(View.VISIBLE);
                mbtiLayout.setVisibility(View.GONE);
                linearLayout.addView(hollandView);
                linearLayout.addView(mbtiView);

                // The Holland string holds a JSON array of entries. Their names are joined without
                // separators, so entries named X and Y produce "你是XY型人".
                Type type = new com.google.gson.reflect.TypeToken<List<AnalyseBean.EvaluationBean.HollandBean>>() {}.getType();
                List<AnalyseBean.EvaluationBean.HollandBean> evaluationList =
                        gson.fromJson(hollandStr, type);
                StringBuilder hollandName = new StringBuilder();
                for (AnalyseBean.EvaluationBean.HollandBean hollandBean : evaluationList) {
                    hollandName.append(hollandBean.getName());
                }
                hollandResultText.setText("你是" + hollandName + "型人");
                analyseAdapter.setNewInstance(evaluationList);
                // Returns early because MBTI is empty in this branch and the tag code below needs
                // an MBTI result.
                return;
            }

            // MBTI
            if (!TextUtils.isEmpty(mbtiStr)) {
                // HOLLAND => 仅有MBTI
                if (TextUtils.isEmpty(hollandStr)) {
                    // MBTI-only case: the MBTI panel is added before the Holland panel, the
                    // reverse of the other branches.
                    mbtiLayout.setVisibility(View.VISIBLE);
                    hollandLayout.setVisibility(View.GONE);
                    hollandHelpIcon.setVisibility(View.VISIBLE);
                    mbtiHelpIcon.setVisibility(View.GONE);
                    linearLayout.addView(mbtiView);
                    linearLayout.addView(hollandView);
                } else {
                    // 同等显示 [ Holland MBTI ]
                    mbtiLayout.setVisibility(View.VISIBLE);
                    hollandLayout.setVisibility(View.VISIBLE);
                    hollandHelpIcon.setVisibility(View.GONE);
                    mbtiHelpIcon.setVisibility(View.GONE);
                    // 先加Holland
                    linearLayout.addView(hollandView);
                    linearLayout.addView(mbtiView);
                    // 转换Holland对象
                    Type type =
                            new TypeToken<List<AnalyseBean.EvaluationBean.HollandBean>>() {}
                                    .getType();
                    // Same Holland parsing as the Holland-only branch; the code is repeated here
                    // because this branch then goes on to bind MBTI.
                    List<AnalyseBean.EvaluationBean.HollandBean> evaluationList =
                            gson.fromJson(hollandStr, type);
                    StringBuilder hollandName = new StringBuilder();
                    for (AnalyseBean.EvaluationBean.HollandBean hollandBean : evaluationList) {
                        hollandName.append(hollandBean.getName());
                    }
                    hollandResultText.setText("你是" + hollandName + "型人");
                    analyseAdapter.setNewInstance(evaluationList);
                }

                // 转换MBTI对象
                AnalyseBean.EvaluationBean.MbitBean mbitBean = gson.fromJson(mbtiStr, AnalyseBean.EvaluationBean.MbitBean.class);
                // The MBTI string is a JSON object holding the type tag and a list of job
                // interests.
                mbtiResultText.setText("你是" + mbitBean.getTag() + "型人"); // mbti的结果
                List<String> jobInterestList = mbitBean.getJob_interest();
                // Tags are cleared before rebuilding, because the tag layout keeps its children
                // across refreshes.
                tagLayout.removeAllViews(); //清除所有标签
                // Each interest becomes a styled TextView. Margins are set after addView because
                // only then does the view carry FlexboxLayout layout params.
                for (String tag : jobInterestList) {
                    TextView textView = new TextView(this);
                    textView.setBackgroundResource(2131231485);
                    textView.setText(tag);
                    textView.setTextSize(12.0F);
                    textView.setGravity(Gravity.CENTER);
                    textView.setPadding(DensityUtil.dp2px(10.0F), DensityUtil.dp2px(3.0F), DensityUtil.dp2px(10.0F), DensityUtil.dp2px(3.0F));
                    textView.setTextColor(getResources().getColor(2131099747));
                    tagLayout.addView(textView);
                    ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                    if (layoutParams instanceof FlexboxLayout.LayoutParams) {
                        // 重设置margin
                        ((FlexboxLayout.LayoutParams) layoutParams).setMargins(0, DensityUtil.dp2px(3.0F), DensityUtil.dp2px(10.0F), DensityUtil.dp2px(3.0F));
                    }
                    // Stops after the second item, so at most two interest tags are shown. With
                    // five interests only the first two appear, followed by the "more" view.
                    if (tagLayout.getFlexItemCount() == 2) {
                        break;
                    }
                }

                // 初始化查看更多入口
                TextView moreView = new TextView(this);
                // The "查看更多" view is always appended after the tags and opens the full result
                // page, started without a result request, so returning from it does not reload.
                moreView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 跳转页面
                        Intent startIntent = new Intent();
                        startIntent.setClass(VolunteerAnalyseActivity.this, HtmlActivity.class);
                        startIntent.putExtra("link", "http://quiz.example/pages/result2/result2");
                        startActivity(startIntent);
                    }
                });
                moreView.setBackgroundResource(2131231485);
                moreView.setText("查看更多");
                moreView.setTextSize(12.0F);
                moreView.setGravity(Gravity.CENTER);
                moreView.setPadding(DensityUtil.dp2px(10.0F), DensityUtil.dp2px(3.0F), DensityUtil.dp2px(10.0F), DensityUtil.dp2px(3.0F));
                moreView.setTextColor(getResources().getColor(2131099747));
                tagLayout.addView(moreView);
                ViewGroup.LayoutParams layoutParams = moreView.getLayoutParams();
                if (layoutParams instanceof FlexboxLayout.LayoutParams) {
                    ((FlexboxLayout.LayoutParams) layoutParams).setMargins(0, DensityUtil.dp2px(3.0F), DensityUtil.dp2px(10.0F), DensityUtil.dp2px(3.0F));
                }
            }
        }
    }

    /**
     * 根据alpha值调整颜色的alpha
     *
     * @param color color
     * @param alpha alpha
     * @return int
     */
    @ColorInt
    public int adjustAlpha(@ColorInt int color, float alpha) {
        // Keeps the RGB channels and scales only the existing alpha.
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // The cast truncates, so opaque white (alpha 255) scaled by 0.5 gives 127, not 128. A
        // factor above 1 would push the value past 255.
        int newAlpha = (int) (Color.alpha(color) * alpha);
        return Color.argb(newAlpha, red, green, blue);
    }
}
