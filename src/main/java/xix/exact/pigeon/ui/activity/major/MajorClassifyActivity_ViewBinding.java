/*
 * Binds MajorClassifyActivity's views. The constructor stores mTitle, tvSpecialtyName,
 * tvEducationType and mRecyclerView on the target and sends clicks on the back, service and home
 * buttons to onViewClicked through debouncing listeners. unbind nulls those fields, removes the
 * listeners, and throws if the bindings were already cleared.
 */
package xix.exact.pigeon.ui.activity.major;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xix.exact.pigeon.R;

public class MajorClassifyActivity_ViewBinding implements Unbinder {
  public MajorClassifyActivity target;

  /**
   * Button views are kept only so that unbind can detach their click listeners.
   */
  public View backView;

  public View serviceView;

  public View homeView;

  @UiThread
  public MajorClassifyActivity_ViewBinding(final MajorClassifyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if its id is absent from the layout or has the wrong
    // view type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.tvSpecialtyName = Utils.findRequiredViewAsType(source, R.id.tv_specialty_name, "field 'tvSpecialtyName'", TextView.class);
    target.tvEducationType = Utils.findRequiredViewAsType(source, R.id.tv_education_type, "field 'tvEducationType'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // These buttons are looked up as plain Views because only their click events are needed, not
    // fields.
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
    MajorClassifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails with IllegalStateException instead of
    // reaching views that were already nulled.
    this.target = null;

    target.mTitle = null;
    target.tvSpecialtyName = null;
    target.tvEducationType = null;
    target.mRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    homeView.setOnClickListener(null);
    homeView = null;
  }
}
