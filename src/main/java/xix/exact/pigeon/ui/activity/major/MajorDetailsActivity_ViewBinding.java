/*
 * Connects a MajorDetailsActivity to the views of its inflated layout and routes clicks on some of
 * those views back to it, in the Butter Knife binding style. The constructor looks up each view by
 * resource id inside the given root, casts it to the type of the matching activity field, and
 * stores it on the activity. Eight of those views also get a debounced click listener that
 * forwards to the activity's single onViewClicked handler. References to those eight views are
 * kept here so unbind can detach their listeners later. unbind may run once, after a successful
 * constructor, and clears every reference the constructor set.
 */
package xix.exact.pigeon.ui.activity.major;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import xix.exact.pigeon.R;
import xix.exact.pigeon.widget.CustomBarChart;
import xix.exact.pigeon.widget.ExpandTextView;
import xix.exact.pigeon.widget.downMenu.DropDownMenu;

/**
 * Implements Unbinder so the owner can hold this object as one handle and release every binding
 * with a single call.
 */
public class MajorDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Bound target, and also the flag that unbind checks: it is non-null from construction until the
   * first unbind.
   */
  public MajorDetailsActivity activity;

  /**
   * The eight click-wired views, kept only so unbind can remove their listeners; the activity's
   * own fields for the same views are cleared separately.
   */
  public View positionExpandView;
  public View subjectExpandView;
  public View collectView;
  public View backView;
  public View shareView;
  public View homeView;
  public View jobExpandView;
  public View closeView;

  /**
   * Must run on the UI thread with the root view already holding the layout. Every lookup is
   * required, so a missing id makes the Butter Knife helper throw, and binding stops partway with
   * the earlier fields already assigned.
   */
  @UiThread
  public MajorDetailsActivity_ViewBinding(MajorDetailsActivity activity, View view) {
    this.activity = activity;

    // The quoted description is used only to build the error message when the id is absent or the
    // view has an unexpected type.
    activity.nestedScrollView = Utils.findRequiredViewAsType(view, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    activity.tvMajorCode = Utils.findRequiredViewAsType(view, R.id.tv_major_code, "field 'tvMajorCode'", TextView.class);
    activity.ivEmptyEmployment = Utils.findRequiredViewAsType(view, R.id.iv_empty_employment, "field 'ivEmptyEmployment'", ImageView.class);
    activity.layoutCityChart = Utils.findRequiredViewAsType(view, R.id.layout_city_chart, "field 'layoutCityChart'", LinearLayout.class);
    activity.layoutAllEmployment = Utils.findRequiredViewAsType(view, R.id.layout_all_employment, "field 'layoutAllEmployment'", LinearLayout.class);
    // Click targets are found untyped first and then cast, so the same View can be stored on the
    // activity and also kept in positionExpandView for unbind.
    View positionExpand = Utils.findRequiredView(view, R.id.tv_position_expand, "field 'tvPositionExpand' and method 'onViewClicked'");
    activity.tvPositionExpand = Utils.castView(positionExpand, R.id.tv_position_expand, "field 'tvPositionExpand'", TextView.class);
    positionExpandView = positionExpand;
    // DebouncingOnClickListener drops a click that arrives too soon after one it has just handled,
    // and only then calls doClick. The handler reaches the activity through the captured
    // constructor parameter, not the field, so clearing the field in unbind alone would not stop
    // clicks; removing the listener does.
    positionExpand.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every click target shares this one handler, which receives the clicked view so it can
        // tell the eight sources apart by id.
        activity.onViewClicked(clickedView);
      }
    });
    activity.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    activity.mSubjectsRecyclerView = Utils.findRequiredViewAsType(view, R.id.subjects_rv, "field 'mSubjectsRecyclerView'", RecyclerView.class);
    View subjectExpand = Utils.findRequiredView(view, R.id.tv_subject_expand, "field 'tvSubjectExpand' and method 'onViewClicked'");
    activity.tvSubjectExpand = Utils.castView(subjectExpand, R.id.tv_subject_expand, "field 'tvSubjectExpand'", TextView.class);
    subjectExpandView = subjectExpand;
    subjectExpand.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    activity.expressContainer = Utils.findRequiredViewAsType(view, R.id.express_container, "field 'expressContainer'", FrameLayout.class);
    activity.tvSalary = Utils.findRequiredViewAsType(view, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    activity.mProvinceSalaryChart = Utils.findRequiredViewAsType(view, R.id.province_salary_chart, "field 'mProvinceSalaryChart'", LineChart.class);
    // The view is cast to ImageView, so the activity field must be declared as ImageView or a
    // supertype, whatever its prefix suggests.
    activity.tvProvinceSalaryNoData = Utils.findRequiredViewAsType(view, R.id.iv_province_salary_empty, "field 'tvProvinceSalaryNoData'", ImageView.class);
    activity.layoutProvinceSalary = Utils.findRequiredViewAsType(view, R.id.layout_province_salary, "field 'layoutProvinceSalary'", LinearLayout.class);
    activity.mTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'mTitle'", TextView.class);
    activity.tvSpecialtyName = Utils.findRequiredViewAsType(view, R.id.tv_specialty_name, "field 'tvSpecialtyName'", TextView.class);
    activity.tvEducationType = Utils.findRequiredViewAsType(view, R.id.tv_education_type, "field 'tvEducationType'", TextView.class);
    activity.tvEducationYear = Utils.findRequiredViewAsType(view, R.id.tv_education_year, "field 'tvEducationYear'", TextView.class);
    activity.magicIndicator = Utils.findRequiredViewAsType(view, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    activity.tvLevelName2 = Utils.findRequiredViewAsType(view, R.id.tv_level_name2, "field 'tvLevelName2'", TextView.class);
    activity.tvDegree = Utils.findRequiredViewAsType(view, R.id.tv_degree, "field 'tvDegree'", TextView.class);
    // The cast is to the app's own ExpandTextView, so the layout must place that widget at this
    // id; a plain TextView there would fail the type check.
    activity.tvDescription = Utils.findRequiredViewAsType(view, R.id.tv_description, "field 'tvDescription'", ExpandTextView.class);
    activity.layoutDesc = Utils.findRequiredViewAsType(view, R.id.layout_desc, "field 'layoutDesc'", LinearLayout.class);
    activity.mRecommendRecyclerView = Utils.findRequiredViewAsType(view, R.id.recommend_rv, "field 'mRecommendRecyclerView'", RecyclerView.class);
    activity.ivCityEmpty = Utils.findRequiredViewAsType(view, R.id.iv_city_empty, "field 'ivCityEmpty'", ImageView.class);
    activity.ivJobEmpty = Utils.findRequiredViewAsType(view, R.id.iv_job_empty, "field 'ivJobEmpty'", ImageView.class);
    // Likewise cast to the app's CustomBarChart, so the layout and the activity field must both
    // use that class.
    activity.cityChart = Utils.findRequiredViewAsType(view, R.id.city_chart, "field 'cityChart'", CustomBarChart.class);
    activity.mPositionRecyclerView = Utils.findRequiredViewAsType(view, R.id.position_recycler, "field 'mPositionRecyclerView'", RecyclerView.class);
    activity.layoutJobChart = Utils.findRequiredViewAsType(view, R.id.layout_job_chart, "field 'layoutJobChart'", LinearLayout.class);
    activity.similarRecyclerView = Utils.findRequiredViewAsType(view, R.id.similar_rv, "field 'similarRecyclerView'", RecyclerView.class);
    // Same pattern as the expand views: one lookup, one cast, one stored reference and one
    // debounced listener per clickable view.
    View collect = Utils.findRequiredView(view, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    activity.ivCollect = Utils.castView(collect, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    collectView = collect;
    collect.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    View back = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    activity.ivBack = Utils.castView(back, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = back;
    back.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    View share = Utils.findRequiredView(view, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    activity.ivShare = Utils.castView(share, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareView = share;
    share.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    View home = Utils.findRequiredView(view, R.id.iv_home, "field 'ivHome' and method 'onViewClicked'");
    activity.ivHome = Utils.castView(home, R.id.iv_home, "field 'ivHome'", ImageView.class);
    homeView = home;
    home.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    // This Toolbar is the AndroidX AppCompat class, so the layout must use that widget and not the
    // platform Toolbar.
    activity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    activity.toolbarLayout = Utils.findRequiredViewAsType(view, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    activity.centerAppbarLayout = Utils.findRequiredViewAsType(view, R.id.center_appbarlayout, "field 'centerAppbarLayout'", AppBarLayout.class);
    activity.tvPositionNoData = Utils.findRequiredViewAsType(view, R.id.iv_position_empty, "field 'tvPositionNoData'", ImageView.class);
    activity.layoutMagicIndicatorBg = Utils.findRequiredViewAsType(view, R.id.layout_magic_indicator_bg, "field 'layoutMagicIndicatorBg'", LinearLayout.class);
    activity.layoutPosition = Utils.findRequiredViewAsType(view, R.id.layout_position, "field 'layoutPosition'", LinearLayout.class);
    activity.layoutEmployment = Utils.findRequiredViewAsType(view, R.id.layout_employment, "field 'layoutEmployment'", LinearLayout.class);
    activity.jobRecyclerView = Utils.findRequiredViewAsType(view, R.id.job_recycler, "field 'jobRecyclerView'", RecyclerView.class);
    View jobExpand = Utils.findRequiredView(view, R.id.tv_job_expand, "field 'tvJobExpand' and method 'onViewClicked'");
    activity.tvJobExpand = Utils.castView(jobExpand, R.id.tv_job_expand, "field 'tvJobExpand'", TextView.class);
    jobExpandView = jobExpand;
    jobExpand.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    activity.dropDownMenu = Utils.findRequiredViewAsType(view, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    // Last of the eight click-wired views. Adding another one means adding a field, a listener
    // here and a matching removal in unbind, or its listener would outlive unbinding.
    View close = Utils.findRequiredView(view, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
    activity.iv_close = Utils.castView(close, R.id.iv_close, "field 'iv_close'", ImageView.class);
    closeView = close;
    close.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    // Last lookup; once it returns, every activity field listed in unbind has been assigned.
    activity.banner_fresco = Utils.findRequiredViewAsType(view, R.id.banner_fresco, "field 'banner_fresco'", BGABanner.class);
  }

  /**
   * CallSuper obliges any override to call this version, so the clearing below still happens.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reading the target and clearing the field before any other work makes a second call throw
    // IllegalStateException before it touches anything, so unbind is one-shot.
    MajorDetailsActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Clearing the activity's view fields releases the views even while the activity object stays
    // alive; activity code must not use these fields after unbinding, since they will be null.
    target.nestedScrollView = null;
    target.tvMajorCode = null;
    target.ivEmptyEmployment = null;
    target.layoutCityChart = null;
    target.layoutAllEmployment = null;
    target.tvPositionExpand = null;
    target.mSwipeRefreshLayout = null;
    target.mSubjectsRecyclerView = null;
    target.tvSubjectExpand = null;
    target.expressContainer = null;
    target.tvSalary = null;
    target.mProvinceSalaryChart = null;
    target.tvProvinceSalaryNoData = null;
    target.layoutProvinceSalary = null;
    target.mTitle = null;
    target.tvSpecialtyName = null;
    target.tvEducationType = null;
    target.tvEducationYear = null;
    target.magicIndicator = null;
    target.tvLevelName2 = null;
    target.tvDegree = null;
    target.tvDescription = null;
    target.layoutDesc = null;
    target.mRecommendRecyclerView = null;
    target.ivCityEmpty = null;
    target.ivJobEmpty = null;
    target.cityChart = null;
    target.mPositionRecyclerView = null;
    target.layoutJobChart = null;
    target.similarRecyclerView = null;
    target.ivCollect = null;
    target.ivBack = null;
    target.ivShare = null;
    target.ivHome = null;
    target.mToolbar = null;
    target.toolbarLayout = null;
    target.centerAppbarLayout = null;
    target.tvPositionNoData = null;
    target.layoutMagicIndicatorBg = null;
    target.layoutPosition = null;
    target.layoutEmployment = null;
    target.jobRecyclerView = null;
    target.tvJobExpand = null;
    target.dropDownMenu = null;
    target.iv_close = null;
    target.banner_fresco = null;

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listener holds the activity. These eight references are non-null here, because a constructor
    // that returned normally assigned all of them.
    positionExpandView.setOnClickListener(null);
    positionExpandView = null;
    subjectExpandView.setOnClickListener(null);
    subjectExpandView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    jobExpandView.setOnClickListener(null);
    jobExpandView = null;
    closeView.setOnClickListener(null);
    // At this point the instance holds no references; nothing here rebinds it, so binding again
    // needs a new instance.
    closeView = null;
  }
}
