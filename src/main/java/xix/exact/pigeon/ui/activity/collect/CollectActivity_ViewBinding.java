/*
 * Finds a CollectActivity's title, tab strip and fragment container by id and stores them on it.
 * Clicks on the back, login and home toolbar views are routed to its onViewClicked. unbind clears
 * those fields, removes the three listeners and may be called only once.
 */
package xix.exact.pigeon.ui.activity.collect;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import xix.exact.pigeon.R;

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  /**
   * Kept only so unbind can detach the listener, because the activity has no field for the toolbar
   * views.
   */
  private View backView;

  private View loginView;

  private View homeView;

  @UiThread
  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has another class. The layout
    // must therefore hold these three ids and the three toolbar ids.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.comm_toolbar_tv_title, "field 'mTitle'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.comm_toolbar_iv_back, "method 'onViewClicked'");
    backView = view;
    // Debounced, so a repeat tap arriving before the listener re-enables itself is dropped.
    // onViewClicked distinguishes the views by id.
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
    CollectActivity target = this.target;
    // target is nulled first, so a second unbind throws here rather than clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.magicIndicator = null;
    target.fragmentContainer = null;

    backView.setOnClickListener(null);
    backView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    homeView.setOnClickListener(null);
    homeView = null;
  }
}
