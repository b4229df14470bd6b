/*
 * Assigns MsgActivity's list, refresh layout and notification banner fields from its layout. It
 * routes clicks on four views to the activity's single onClick, which tells them apart by view id.
 * Each clickable view is kept in its own field so that unbind can detach its listener later.
 * Lookups fail at bind time if a required view is missing or has the wrong type. Clicks go through
 * ButterKnife's debouncing listener, which drops repeated clicks that arrive before it re-enables
 * itself on the main thread.
 */
package xix.exact.pigeon.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xix.exact.pigeon.R;

public class MsgActivity_ViewBinding implements Unbinder {
  public MsgActivity activity;

  public View backView;

  public View readAllView;

  public View settingView;

  public View closeView;

  @UiThread
  public MsgActivity_ViewBinding(final MsgActivity activity, View source) {
    this.activity = activity;

    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    activity.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    activity.layoutMsgOpen = Utils.findRequiredViewAsType(source, R.id.layoutMsgOpen, "field 'layoutMsgOpen'", LinearLayout.class);
    View view;
    // The description string is what appears in the error if this view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read_all, "method 'onClick'");
    readAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before anything else, so a repeated unbind throws instead of
    // touching the views again.
    this.activity = null;

    activity.mRecyclerView = null;
    activity.mSwipeRefreshLayout = null;
    activity.layoutMsgOpen = null;

    // Listeners are removed before the fields are nulled, so these views no longer call into the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    readAllView.setOnClickListener(null);
    readAllView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
