/*
 * Binds a VipDialogFragment's two image views from an inflated view tree using ButterKnife, and
 * routes clicks on both to the fragment's single onViewClicked handler. The constructor fills the
 * fragment's fields and keeps each view so unbind can later detach its listener. unbind must run
 * at most once and clears both sides.
 */
package xix.exact.pigeon.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xix.exact.pigeon.R;

public class VipDialogFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  public VipDialogFragment target;

  public View ivVipView;

  public View ivCloseView;

  @UiThread
  public VipDialogFragment_ViewBinding(final VipDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_vip, "field 'ivVip' and method 'onViewClicked'");
    target.ivVip = Utils.castView(view, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    ivVipView = view;
    // Both listeners call the same handler, so onViewClicked must branch on the clicked view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    ivCloseView = view;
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
    VipDialogFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVip = null;
    target.iv_close = null;

    // Removing listeners stops the views from keeping the fragment reachable through the anonymous
    // listeners.
    ivVipView.setOnClickListener(null);
    ivVipView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
