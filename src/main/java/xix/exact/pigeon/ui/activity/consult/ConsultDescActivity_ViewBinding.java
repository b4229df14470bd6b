/*
 * Connects ConsultDescActivity to its layout through ButterKnife. The constructor fills the title
 * and list fields from source and routes taps on the back view to the activity's no-argument
 * onViewClicked. unbind() clears those fields and the listener, and throws if the bindings were
 * already cleared.
 */
package xix.exact.pigeon.ui.activity.consult;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xix.exact.pigeon.R;

public class ConsultDescActivity_ViewBinding implements Unbinder {
  private ConsultDescActivity target;

  /**
   * Held only so unbind can detach the back listener, since the activity has no field for this
   * view.
   */
  private View backView;

  @UiThread
  public ConsultDescActivity_ViewBinding(final ConsultDescActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Construction fails here if m_Recycler_view is missing or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_Recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    ConsultDescActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at the check above.
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;

    // Detaching the listener drops its reference back to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
