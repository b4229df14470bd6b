/*
 * Butter Knife binding for the payment sheet: the constructor finds the price text and the
 * checkbox, then gives the agreement view and the pay view one debounced click listener each. Both
 * listeners pass the clicked view to onViewClicked, whose switch on the view ID picks the action.
 * unbind can run once; calling it again throws IllegalStateException.
 */
package xix.exact.pigeon.ui.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xix.exact.pigeon.R;

public class SpecialistTeamPayFragment_ViewBinding implements Unbinder {
  public SpecialistTeamPayFragment target;

  public View view2131297207;

  public View view2131297108;

  @UiThread
  public SpecialistTeamPayFragment_ViewBinding(final SpecialistTeamPayFragment target, View source) {
    this.target = target;

    View view;
    target.tvSellingPrice = Utils.findRequiredViewAsType(source, R.id.tvSellingPrice, "field 'tvSellingPrice'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.mCheckBox, "field 'mCheckBox'", CheckBox.class);
    // Both listeners forward p0 instead of a fixed ID, so the case labels in onViewClicked must
    // equal the IDs these R.id lookups resolve to.
    view = Utils.findRequiredView(source, R.id.tvAgreement, "method 'onViewClicked'");
    view2131297207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPay, "method 'onViewClicked'");
    view2131297108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialistTeamPayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSellingPrice = null;
    target.mCheckBox = null;

    // Removing both listeners drops their references to target, so the fragment is no longer held
    // by its views after unbinding.
    view2131297207.setOnClickListener(null);
    view2131297207 = null;
    view2131297108.setOnClickListener(null);
    view2131297108 = null;
  }
}
