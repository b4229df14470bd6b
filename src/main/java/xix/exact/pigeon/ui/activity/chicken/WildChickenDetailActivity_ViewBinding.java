/*
 * Finds the title, description and list views of a WildChickenDetailActivity by id and stores them
 * on it. Clicks on the three toolbar views are routed to its onViewClicked. unbind undoes this
 * once: it clears the fields, detaches the listeners and forbids a second call.
 */
package xix.exact.pigeon.ui.activity.chicken;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xix.exact.pigeon.R;

public class WildChickenDetailActivity_ViewBinding implements Unbinder {
  private WildChickenDetailActivity target;

  /**
   * The target has no field for these toolbar views, so they are kept here only so unbind can
   * remove their listeners.
   */
  private View backView;

  private View loginView;

  private View homeView;

  @UiThread
  public WildChickenDetailActivity_ViewBinding(final WildChickenDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.comm_toolbar_tv_title, "field 'mTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    // The list is found by a numeric id, the same one used in the activity's @BindView. Both must
    // stay in step if the layout changes, or the lookup throws.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131296269, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.comm_toolbar_iv_back, "method 'onViewClicked'");
    backView = view;
    // Each listener is debounced, so a repeat tap before it re-enables is ignored. The id of v
    // tells onViewClicked which view was hit.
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
    WildChickenDetailActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of nulling them
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.tvDescription = null;
    target.mRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    homeView.setOnClickListener(null);
    homeView = null;
  }
}
