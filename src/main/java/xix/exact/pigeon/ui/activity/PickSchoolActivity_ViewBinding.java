/*
 * Binds three fields of PickSchoolActivity with ButterKnife and sends clicks from six views to its
 * onViewClicked. The constructor finds each view in the source view and fails if any required id
 * is absent. It keeps the six clickable views in fields named after their ids. unbind clears the
 * three fields and the six listeners, and a second call throws.
 */
package xix.exact.pigeon.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xix.exact.pigeon.widget.downMenu.DropDownMenu;

public class PickSchoolActivity_ViewBinding implements Unbinder {
  public PickSchoolActivity target;

  /**
   * There is one field per clickable view, kept only so unbind can remove its listener; none of
   * these views is assigned to the activity.
   */
  public View view2131296643;

  public View view2131296698;

  public View view2131296668;

  public View view2131297116;

  public View view2131296790;

  public View view2131296782;

  @UiThread
  public PickSchoolActivity_ViewBinding(final PickSchoolActivity target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, 2131296876, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, 2131296877, "field 'mTitle'", TextView.class);
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, 2131296519, "field 'mDropDownMenu'", DropDownMenu.class);
    // All six clickable views call the same onViewClicked, so the activity must tell them apart by
    // the clicked view's id.
    view = Utils.findRequiredView(source, 2131296643, "method 'onViewClicked'");
    view2131296643 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the view to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296698, "method 'onViewClicked'");
    view2131296698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296668, "method 'onViewClicked'");
    view2131296668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297116, "method 'onViewClicked'");
    view2131297116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296790, "method 'onViewClicked'");
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296782, "method 'onViewClicked'");
    view2131296782 = view;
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
    PickSchoolActivity target = this.target;
    // target is cleared before the views, so from this point a repeat call throws rather than
    // touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mTitle = null;
    target.mDropDownMenu = null;

    // Removing each listener releases the anonymous class that holds the activity; the stored view
    // is then dropped.
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296698.setOnClickListener(null);
    view2131296698 = null;
    view2131296668.setOnClickListener(null);
    view2131296668 = null;
    view2131297116.setOnClickListener(null);
    view2131297116 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131296782.setOnClickListener(null);
    view2131296782 = null;
  }
}
