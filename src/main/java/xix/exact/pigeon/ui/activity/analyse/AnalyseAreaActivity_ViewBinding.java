/*
 * Connects the activity's view fields and click handling to the inflated layout. The constructor
 * looks up each view by ID, fails if a required one is missing, and stores it in the target's
 * field. The five clickable views get debouncing listeners that all route to onViewClicked, and
 * references to them are kept so unbind can detach those listeners.
 */
package xix.exact.pigeon.ui.activity.analyse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xix.exact.pigeon.R;

public class AnalyseAreaActivity_ViewBinding implements Unbinder {
  public AnalyseAreaActivity target;

  public View closeView;

  public View filterView;

  public View homeView;

  public View clearView;

  public View confirmView;

  @UiThread
  public AnalyseAreaActivity_ViewBinding(final AnalyseAreaActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup checks the view's type as well as its presence, naming the field in the error
    // message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mAreaRecyclerView = Utils.findRequiredViewAsType(source, R.id.mAreaRecyclerView, "field 'mAreaRecyclerView'", RecyclerView.class);
    target.mProvinceRecyclerView = Utils.findRequiredViewAsType(source, R.id.mProvinceRecyclerView, "field 'mProvinceRecyclerView'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    // The same local is reused for each clickable view, so the named field must be set before it
    // is overwritten.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    // The debouncing listener drops clicks that follow too closely, on top of any check in
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter, "method 'onViewClicked'");
    filterView = view;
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
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'onViewClicked'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears every view field of the activity and detaches the five click listeners so no view keeps
   * a reference to it.
   */
  @Override
  @CallSuper
  public void unbind() {
    AnalyseAreaActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mAreaRecyclerView = null;
    target.mProvinceRecyclerView = null;
    target.tvCount = null;
    target.layoutEmpty = null;

    closeView.setOnClickListener(null);
    closeView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
