/*
 * Connects AgreeDialogFragment to its layout: it stores the text view and the two button views in
 * the fragment's fields and sends clicks on both buttons to onViewClicked. unbind clears those
 * fields and the listeners and may run only once.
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

public class AgreeDialogFragment_ViewBinding implements Unbinder {
  public AgreeDialogFragment target;

  public View noView;

  public View yesView;

  @UiThread
  public AgreeDialogFragment_ViewBinding(final AgreeDialogFragment target, View source) {
    this.target = target;

    View view;
    // The text view gets no click listener because its links are handled by spans set in initData.
    target.tvStr = Utils.findRequiredViewAsType(source, R.id.tv_str, "field 'tvStr'", TextView.class);
    // findRequiredView throws if this id is missing from the layout. The listener below is
    // debounced, so a quick double tap is delivered once.
    view = Utils.findRequiredView(source, R.id.no, "field 'no' and method 'onViewClicked'");
    target.no = Utils.castView(view, R.id.no, "field 'no'", TextView.class);
    noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yes, "field 'yes' and method 'onViewClicked'");
    target.yes = Utils.castView(view, R.id.yes, "field 'yes'", TextView.class);
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * A second call throws because target is already null. Clearing the fields and listeners drops
   * every reference from the views back to the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    AgreeDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStr = null;
    target.no = null;
    target.yes = null;

    noView.setOnClickListener(null);
    noView = null;
    yesView.setOnClickListener(null);
    yesView = null;
  }
}
