/*
 * Connects ByConsultActivity to its layout through ButterKnife. The constructor looks up each
 * required view in source and stores it in the activity's fields. Taps on the super_by view and
 * the back view both go to onViewClicked with the tapped view, so the activity tells them apart by
 * id. unbind() undoes all of this once, clearing the fields and both listeners.
 */
package xix.exact.pigeon.ui.activity.consult;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;

import xix.exact.pigeon.R;

public class ByConsultActivity_ViewBinding implements Unbinder {
  private ByConsultActivity target;

  /**
   * Kept so unbind can detach this view's listener, even though superBy is also stored on the
   * target.
   */
  private View superByView;

  /**
   * The activity has no field for the back view, so this reference is the only way unbind can
   * reach its listener.
   */
  private View backView;

  @UiThread
  public ByConsultActivity_ViewBinding(final ByConsultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so a layout without any of these ids fails here rather than later with a null field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.super_by, "field 'superBy' and method 'onViewClicked'");
    target.superBy = Utils.castView(view, R.id.super_by, "field 'superBy'", SuperButton.class);
    superByView = view;
    // DebouncingOnClickListener turns rapid repeated taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etStr = Utils.findRequiredViewAsType(source, R.id.et_str, "field 'etStr'", EditText.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.m_recycler, "field 'mRecycler'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.m_nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    ByConsultActivity target = this.target;
    // Clearing target first means a second unbind fails at this check instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.superBy = null;
    target.etStr = null;
    target.mRecycler = null;
    target.tvCount = null;
    target.mNestedScrollView = null;

    // Removing the listeners drops the anonymous classes that still refer to the activity.
    superByView.setOnClickListener(null);
    superByView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
