/*
 * Binds the views of an OrderRefundActivity layout to the activity's fields with ButterKnife and
 * sends clicks on two views to its onViewClicked method. The constructor looks up every view in
 * the given source view and must run before the activity reads those fields. unbind reverses the
 * work by nulling the fields and removing both listeners, and it may be called only once.
 */
package xix.exact.pigeon.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderRefundActivity_ViewBinding implements Unbinder {
  public OrderRefundActivity target;

  /**
   * Kept so unbind can detach the click listener from the tvSubmit view; the number in the name
   * matches the id the view was found by.
   */
  public View view2131297542;

  public View view2131296643;

  @UiThread
  public OrderRefundActivity_ViewBinding(final OrderRefundActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, 2131296877, "field 'mTitle'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, 2131297341, "field 'tvAmount'", TextView.class);
    target.etStr = Utils.findRequiredViewAsType(source, 2131296546, "field 'etStr'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, 2131297367, "field 'tvCount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131296868, "field 'mRecyclerView'", RecyclerView.class);
    // Looked up once as a plain View so that the same object can be cast into tvSubmit, stored for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, 2131297542, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, 2131297542, "field 'tvSubmit'", TextView.class);
    view2131297542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, 2131296539, "field 'etName'", EditText.class);
    // This view gets a click listener but is not assigned to any field on the activity.
    view = Utils.findRequiredView(source, 2131296643, "method 'onViewClicked'");
    view2131296643 = view;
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
    OrderRefundActivity target = this.target;
    // Because target is nulled first, a second unbind call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.tvAmount = null;
    target.etStr = null;
    target.tvCount = null;
    target.mRecyclerView = null;
    target.tvSubmit = null;
    target.etName = null;

    // Removing the listeners drops the anonymous classes' hold on the old activity.
    view2131297542.setOnClickListener(null);
    view2131297542 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
  }
}
