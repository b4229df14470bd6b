/*
 * Binds CollegeRecommendActivity's views from a root view. Five views are looked up by id and
 * stored in the activity's fields, and four clickable views are wired to the activity's single
 * onViewClicked handler. The constructor does every lookup and listener setup at once. unbind
 * reverses it by nulling those fields and detaching the listeners. Each clickable view is also
 * kept in a field of this class, so unbind can still reach it after the activity's own references
 * are gone.
 */
package xix.exact.pigeon.ui.activity.college;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import xix.exact.pigeon.R;
import xix.exact.pigeon.widget.downMenu.DropDownMenu;

public class CollegeRecommendActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which is how a second unbind is detected.
   */
  public CollegeRecommendActivity target;

  /**
   * Kept only so unbind can detach this view's listener later; the same holds for the three view
   * fields below.
   */
  public View viewBtnBack;

  public View viewLayoutFilter;

  public View viewLayoutMain;

  public View viewLayoutSearch;

  @UiThread
  public CollegeRecommendActivity_ViewBinding(final CollegeRecommendActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view has the
    // wrong type, so the layout must contain all these ids.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.AppBarLayout = Utils.findRequiredViewAsType(source, R.id.AppBarLayout, "field 'AppBarLayout'", AppBarLayout.class);
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    // The debouncing listener suppresses rapid repeated clicks. All four listeners pass the
    // clicked view on, so onViewClicked can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_filter, "method 'onViewClicked'");
    viewLayoutFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_main, "method 'onViewClicked'");
    viewLayoutMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_search, "method 'onViewClicked'");
    viewLayoutSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollegeRecommendActivity target = this.target;
    // Guards against unbinding twice: target is cleared first, so any later call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.AppBarLayout = null;
    target.mDropDownMenu = null;
    target.mSwipeRefreshLayout = null;
    target.tvHint = null;

    // Detaching the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewLayoutFilter.setOnClickListener(null);
    viewLayoutFilter = null;
    viewLayoutMain.setOnClickListener(null);
    viewLayoutMain = null;
    viewLayoutSearch.setOnClickListener(null);
    viewLayoutSearch = null;
  }
}
