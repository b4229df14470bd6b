/*
 * Connects ProvinceLineActivity's three @BindView fields and its @OnClick handler to the layout
 * with ButterKnife. The constructor finds the title, list and city views in the source view. It
 * then attaches one listener to each of the four clickable views, and each listener calls
 * onViewClicked. unbind nulls the fields and listeners and throws if called a second time.
 */
package xix.exact.pigeon.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProvinceLineActivity_ViewBinding implements Unbinder {
  public ProvinceLineActivity target;

  public View view2131296643;

  public View view2131296698;

  public View view2131296668;

  public View view2131296795;

  @UiThread
  public ProvinceLineActivity_ViewBinding(final ProvinceLineActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, 2131296877, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131296868, "field 'mRecyclerView'", RecyclerView.class);
    // Each lookup fails at bind time if the layout lacks the id, and the error text names the
    // field.
    target.tvCity = Utils.findRequiredViewAsType(source, 2131297359, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, 2131296643, "method 'onViewClicked'");
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296698, "method 'onViewClicked'");
    view2131296698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296668, "method 'onViewClicked'");
    view2131296668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296795, "method 'onViewClicked'");
    view2131296795 = view;
    // Taps on this view reach the province picker branch of onViewClicked;
    // DebouncingOnClickListener filters rapid repeats before doClick runs.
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
    ProvinceLineActivity target = this.target;
    // Clearing target first makes any later call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
    target.tvCity = null;

    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296698.setOnClickListener(null);
    view2131296698 = null;
    view2131296668.setOnClickListener(null);
    view2131296668 = null;
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
  }
}
