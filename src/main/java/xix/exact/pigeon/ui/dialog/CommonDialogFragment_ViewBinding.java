/*
 * Connects CommonDialogFragment to its layout: it stores the OK, cancel and message views in the
 * fragment's fields and sends clicks on the two buttons to onViewClicked. unbind nulls those
 * fields and removes the listeners, and it may run only once.
 */
package xix.exact.pigeon.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xix.exact.pigeon.R;

public class CommonDialogFragment_ViewBinding implements Unbinder {
  public CommonDialogFragment target;

  public View tvOkView;

  public View tvCancelView;

  @UiThread
  public CommonDialogFragment_ViewBinding(final CommonDialogFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id. The same view is both stored in the field and given a
    // debounced click listener, so a double tap fires a single callback.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The message view gets no listener; it is only stored so updateViews can set or hide its
    // text.
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
  }

  /**
   * The second call throws because target was nulled by the first. Clearing the views' listeners
   * stops them from keeping the fragment reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommonDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOk = null;
    target.tvCancel = null;
    target.tvMsg = null;

    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
