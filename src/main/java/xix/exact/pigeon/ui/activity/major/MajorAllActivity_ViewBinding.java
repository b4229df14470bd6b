/*
 * Wires up MajorAllActivity's layout. The constructor finds each required view by id and stores
 * mTitle, magicIndicator and layoutSearch on the target. It routes clicks on the search layout and
 * on the back, service and home buttons to onViewClicked through ButterKnife debouncing listeners.
 * unbind reverses all of this and may be called only once.
 */
package xix.exact.pigeon.ui.activity.major;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import xix.exact.pigeon.R;

public class MajorAllActivity_ViewBinding implements Unbinder {
  public MajorAllActivity target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  public View searchView;

  public View backView;

  public View serviceView;

  public View homeView;

  @UiThread
  public MajorAllActivity_ViewBinding(final MajorAllActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if an id is missing from the layout or has the wrong view
    // type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // layout_search is both a field and a click source. It is found once as a plain View, cast for
    // the field, and the same view then receives the listener.
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'layoutSearch' and method 'onViewClicked'");
    target.layoutSearch = Utils.castView(view, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_service, "method 'onViewClicked'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_home, "method 'onViewClicked'");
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
    MajorAllActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.magicIndicator = null;
    target.layoutSearch = null;

    // Removing the listeners drops their references to the activity.
    searchView.setOnClickListener(null);
    searchView = null;
    backView.setOnClickListener(null);
    backView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    homeView.setOnClickListener(null);
    homeView = null;
  }
}
