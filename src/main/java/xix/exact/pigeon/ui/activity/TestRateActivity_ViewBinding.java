/*
 * Connects TestRateActivity to its layout. The constructor looks up each required view in source,
 * casts it and stores it in the activity's fields. It then attaches a debouncing click listener to
 * eight views, all of which call target.onViewClicked. The view fields keep those eight views so
 * that unbind can detach their listeners. unbind clears every field the constructor set, plus
 * target, and a second call throws IllegalStateException, so it must run once, after the
 * constructor.
 */
package xix.exact.pigeon.ui.activity;

import android.view.View;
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
import com.allen.library.SuperButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import xix.exact.pigeon.widget.NewDashboardView;

/**
 * Fills TestRateActivity's @BindView fields and routes its @OnClick views, in the form ButterKnife generates.
 */
public class TestRateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on null here to detect a repeated call.
   */
  public TestRateActivity target;

  /**
   * Each of these fields holds a clickable view under its resource id so unbind can remove its
   * listener. Seven of them are also bound to target fields; 2131296791 is held only here.
   */
  public View view2131296643;
  public View view2131296698;
  public View view2131296668;
  public View view2131297225;
  public View view2131296791;
  public View view2131297404;
  public View view2131296814;
  public View view2131297398;

  /**
   * View lookups and listener registration touch the view tree, so this constructor is marked to
   * run on the UI thread.
   */
  @UiThread
  public TestRateActivity_ViewBinding(final TestRateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // and the quoted text names the field in that error. Removing a view from the layout without
    // removing its line here makes the screen fail as it opens.
    target.centerAppbarLayout = Utils.findRequiredViewAsType(source, 2131296436, "field 'centerAppbarLayout'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, 2131297285, "field 'mToolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, 2131297286, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    // ivBack uses the same id as the first click binding below, so that one view is both a field
    // and a click source.
    target.ivBack = Utils.findRequiredViewAsType(source, 2131296643, "field 'ivBack'", ImageView.class);
    // tvLine is typed as plain View, so any view class under that id is accepted.
    target.tvLine = Utils.findRequiredViewAsType(source, 2131297424, "field 'tvLine'", View.class);
    target.mTitle = Utils.findRequiredViewAsType(source, 2131296877, "field 'mTitle'", TextView.class);
    target.ivHome = Utils.findRequiredViewAsType(source, 2131296668, "field 'ivHome'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, 2131296698, "field 'ivShare'", ImageView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, 2131296876, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecommendRecyclerView = Utils.findRequiredViewAsType(source, 2131297054, "field 'mRecommendRecyclerView'", RecyclerView.class);
    target.majorRecyclerView = Utils.findRequiredViewAsType(source, 2131296882, "field 'majorRecyclerView'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, 2131296961, "field 'nestedScrollView'", NestedScrollView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, 2131296679, "field 'ivLogo'", ImageView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, 2131297505, "field 'tvSchoolName'", TextView.class);
    target.tvSchool_info = Utils.findRequiredViewAsType(source, 2131297504, "field 'tvSchool_info'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, 2131297404, "field 'tvGrade'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, 2131297493, "field 'tvRank'", TextView.class);
    target.layoutRecommend = Utils.findRequiredViewAsType(source, 2131296784, "field 'layoutRecommend'", LinearLayout.class);
    target.newDashView = Utils.findRequiredViewAsType(source, 2131296963, "field 'newDashView'", NewDashboardView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, 2131297375, "field 'tvDetail'", TextView.class);
    target.layoutEnrollProportion = Utils.findRequiredViewAsType(source, 2131296747, "field 'layoutEnrollProportion'", LinearLayout.class);
    target.tvEnrollProportion = Utils.findRequiredViewAsType(source, 2131297389, "field 'tvEnrollProportion'", TextView.class);
    target.tvForecastScore = Utils.findRequiredViewAsType(source, 2131297399, "field 'tvForecastScore'", TextView.class);
    target.tvForecastSchoolRank = Utils.findRequiredViewAsType(source, 2131297398, "field 'tvForecastSchoolRank'", TextView.class);
    target.layoutForecast = Utils.findRequiredViewAsType(source, 2131296749, "field 'layoutForecast'", LinearLayout.class);
    target.layoutDesc = Utils.findRequiredViewAsType(source, 2131296742, "field 'layoutDesc'", LinearLayout.class);
    target.tvMajorDetail = Utils.findRequiredViewAsType(source, 2131297433, "field 'tvMajorDetail'", TextView.class);
    target.tvForecastReference = Utils.findRequiredViewAsType(source, 2131297397, "field 'tvForecastReference'", TextView.class);
    target.layoutMajor = Utils.findRequiredViewAsType(source, 2131296769, "field 'layoutMajor'", LinearLayout.class);
    target.tvSubjectTitle = Utils.findRequiredViewAsType(source, 2131297540, "field 'tvSubjectTitle'", TextView.class);
    target.layoutVipHint = Utils.findRequiredViewAsType(source, 2131296814, "field 'layoutVipHint'", LinearLayout.class);
    target.layoutVipMore = Utils.findRequiredViewAsType(source, 2131296817, "field 'layoutVipMore'", LinearLayout.class);
    target.superTitle = Utils.findRequiredViewAsType(source, 2131297223, "field 'superTitle'", SuperButton.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, 2131296773, "field 'layoutNoData'", LinearLayout.class);
    target.superVip = Utils.findRequiredViewAsType(source, 2131297225, "field 'superVip'", SuperButton.class);
    target.tvVipHint = Utils.findRequiredViewAsType(source, 2131297568, "field 'tvVipHint'", TextView.class);
    // One local variable is reused for every click target. Each view is copied into its own field
    // before the next lookup overwrites it.
    View view;
    // findRequiredView checks only that the view is present, not its type; the string names
    // onViewClicked in the error it throws.
    view = Utils.findRequiredView(source, 2131296643, "method 'onViewClicked'");
    view2131296643 = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession until it re-enables
    // itself, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method, so the activity must tell the sources apart by
        // the view or id passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296698, "method 'onViewClicked'");
    view2131296698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296668, "method 'onViewClicked'");
    view2131296668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297225, "method 'onViewClicked'");
    view2131297225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id has click handling but no field in the activity; onViewClicked is its only tie to
    // the code.
    view = Utils.findRequiredView(source, 2131296791, "method 'onViewClicked'");
    view2131296791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297404, "method 'onViewClicked'");
    view2131297404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296814, "method 'onViewClicked'");
    view2131296814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297398, "method 'onViewClicked'");
    view2131297398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A subclass overriding unbind must call this version, or the fields and listeners stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    TestRateActivity target = this.target;
    // The check runs before anything is changed, so a repeated call throws and leaves everything
    // as it was.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to the layout; code that reads them
    // after unbind gets null.
    target.centerAppbarLayout = null;
    target.mToolbar = null;
    target.toolbarLayout = null;
    target.ivBack = null;
    target.tvLine = null;
    target.mTitle = null;
    target.ivHome = null;
    target.ivShare = null;
    target.mSwipeRefreshLayout = null;
    target.mRecommendRecyclerView = null;
    target.majorRecyclerView = null;
    target.nestedScrollView = null;
    target.ivLogo = null;
    target.tvSchoolName = null;
    target.tvSchool_info = null;
    target.tvGrade = null;
    target.tvRank = null;
    target.layoutRecommend = null;
    target.newDashView = null;
    target.tvDetail = null;
    target.layoutEnrollProportion = null;
    target.tvEnrollProportion = null;
    target.tvForecastScore = null;
    target.tvForecastSchoolRank = null;
    target.layoutForecast = null;
    target.layoutDesc = null;
    target.tvMajorDetail = null;
    target.tvForecastReference = null;
    target.layoutMajor = null;
    target.tvSubjectTitle = null;
    target.layoutVipHint = null;
    target.layoutVipMore = null;
    target.superTitle = null;
    target.layoutNoData = null;
    target.superVip = null;
    target.tvVipHint = null;

    // Each listener is removed before its field is nulled, because the field is the only handle to
    // that view. The listeners hold target, so leaving them attached keeps the activity reachable
    // from its views.
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296698.setOnClickListener(null);
    view2131296698 = null;
    view2131296668.setOnClickListener(null);
    view2131296668 = null;
    view2131297225.setOnClickListener(null);
    view2131297225 = null;
    view2131296791.setOnClickListener(null);
    view2131296791 = null;
    view2131297404.setOnClickListener(null);
    view2131297404 = null;
    view2131296814.setOnClickListener(null);
    view2131296814 = null;
    view2131297398.setOnClickListener(null);
    view2131297398 = null;
  }
}
