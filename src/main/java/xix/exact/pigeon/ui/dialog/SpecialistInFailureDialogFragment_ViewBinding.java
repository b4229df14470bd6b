/*
 * Butter Knife binding for the failure dialog: the constructor finds the message TextView and the
 * close view under source and routes debounced clicks on the close view to onViewClicked. unbind
 * can run once, clearing the field and the listener; a second call throws IllegalStateException.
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

public class SpecialistInFailureDialogFragment_ViewBinding implements Unbinder {
  public SpecialistInFailureDialogFragment target;

  public View view2131297086;

  @UiThread
  public SpecialistInFailureDialogFragment_ViewBinding(final SpecialistInFailureDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tvFailureStr = Utils.findRequiredViewAsType(source, R.id.tvFailureStr, "field 'tvFailureStr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvClose, "method 'onViewClicked'");
    view2131297086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialistInFailureDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFailureStr = null;

    // Clearing the listener drops the anonymous class's hold on target, so the fragment is no
    // longer reachable through the close view.
    view2131297086.setOnClickListener(null);
    view2131297086 = null;
  }
}
