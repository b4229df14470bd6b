/*
 * Binds a DiscernSchoolActivity's title, input field, counters, title layout and three lists,
 * looking each up by id in source and storing it on the target. It sends clicks on the discern
 * button and on three toolbar views to the target's single onViewClicked handler. unbind reverses
 * this exactly once: it clears the target's fields, detaches every listener and refuses a second
 * call.
 */
package xix.exact.pigeon.ui.activity.chicken;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;

import xix.exact.pigeon.R;

public class DiscernSchoolActivity_ViewBinding implements Unbinder {
  private DiscernSchoolActivity target;

  /**
   * Kept only so unbind can detach the click listener later; backView, loginView and homeView
   * serve the same purpose.
   */
  private View superDiscernView;

  private View backView;

  private View loginView;

  private View homeView;

  /**
   * Must run on the UI thread. Each Utils lookup throws if an id is missing from source or the
   * view has another class, so the activity's layout must contain every id used here.
   */
  @UiThread
  public DiscernSchoolActivity_ViewBinding(final DiscernSchoolActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.comm_toolbar_tv_title, "field 'mTitle'", TextView.class);
    // This view is both a field and a click target. It is found once untyped, then cast, and that
    // same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.super_discern, "field 'superDiscern' and method 'onViewClicked'");
    target.superDiscern = Utils.castView(view, R.id.super_discern, "field 'superDiscern'", SuperButton.class);
    superDiscernView = view;
    // The debouncing listener ignores a repeat click that arrives before it re-enables itself on
    // the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tvSchoolNu = Utils.findRequiredViewAsType(source, R.id.tv_school_nu, "field 'tvSchoolNu'", TextView.class);
    target.tvSchoolNu2 = Utils.findRequiredViewAsType(source, R.id.tv_school_nu2, "field 'tvSchoolNu2'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
    target.mCityRecyclerView = Utils.findRequiredViewAsType(source, R.id.city_rv, "field 'mCityRecyclerView'", RecyclerView.class);
    target.mSchoolRecyclerView = Utils.findRequiredViewAsType(source, R.id.school_rv, "field 'mSchoolRecyclerView'", RecyclerView.class);
    target.mSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'mSearchRecyclerView'", RecyclerView.class);
    // The three toolbar views get no field on the target, only a listener. All four listeners call
    // the same onViewClicked, which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.comm_toolbar_iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comm_toolbar_tv_login, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comm_toolbar_iv_Home, "method 'onViewClicked'");
    homeView = view;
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
    // Clearing this.target before anything else makes a second call fail with
    // IllegalStateException instead of touching the activity again.
    DiscernSchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.superDiscern = null;
    target.etInput = null;
    target.tvSchoolNu = null;
    target.tvSchoolNu2 = null;
    target.layoutTitle = null;
    target.mCityRecyclerView = null;
    target.mSchoolRecyclerView = null;
    target.mSearchRecyclerView = null;

    // Removing each listener drops the anonymous class that holds the activity, so these views no
    // longer keep it reachable.
    superDiscernView.setOnClickListener(null);
    superDiscernView = null;
    backView.setOnClickListener(null);
    backView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    homeView.setOnClickListener(null);
    homeView = null;
  }
}
