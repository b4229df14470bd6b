/*
 * Looks up the dialog's views, stores them in its fields, and routes four clickable views to
 * onViewClicked; unbind later undoes all of this. The constructor needs the inflated layout root
 * as source. Every lookup is required, so a missing or wrongly typed view throws instead of
 * leaving a field null.
 */
package xix.exact.pigeon.ui.dialog;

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

public class SpecialistLabelDialog_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the dialog's fields; unbind sets it to null, which marks this binding
   * as used up.
   */
  public SpecialistLabelDialog target;

  /**
   * The four clickable views are held here, apart from the dialog's fields, so unbind can remove
   * their listeners. image_cancel has no field on the dialog at all.
   */
  public View viewReset;

  public View viewSure;

  public View viewSubmit;

  public View viewCancel;

  @UiThread
  public SpecialistLabelDialog_ViewBinding(SpecialistLabelDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mLabelRecyclerView = Utils.findRequiredViewAsType(source, R.id.mLabelRecyclerView, "field 'mLabelRecyclerView'", RecyclerView.class);
    target.layoutLabel = Utils.findRequiredViewAsType(source, R.id.layout_label, "field 'layoutLabel'", LinearLayout.class);
    target.mRegionRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRegionRecyclerView, "field 'mRegionRecyclerView'", RecyclerView.class);
    target.layoutRegion = Utils.findRequiredViewAsType(source, R.id.layout_region, "field 'layoutRegion'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    viewReset = view;
    // DebouncingOnClickListener drops clicks that come too soon after a previous one, so a quick
    // double tap on confirm does not call onSelected twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLabelTitle = Utils.findRequiredViewAsType(source, R.id.tv_label_title, "field 'tvLabelTitle'", TextView.class);
    target.tvRegionTitle = Utils.findRequiredViewAsType(source, R.id.tv_region_title, "field 'tvRegionTitle'", TextView.class);
    target.layoutSubmit = Utils.findRequiredViewAsType(source, R.id.layout_submit, "field 'layoutSubmit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is looked up only to attach its click listener; the dialog keeps no field for it.
    view = Utils.findRequiredView(source, R.id.image_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null. After this call the
   * dialog's bound view fields are null, so dialog code that touches them must not run afterward.
   */
  @Override
  @CallSuper
  public void unbind() {
    SpecialistLabelDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mLabelRecyclerView = null;
    target.layoutLabel = null;
    target.mRegionRecyclerView = null;
    target.layoutRegion = null;
    target.tvReset = null;
    target.tvSure = null;
    target.tvLabelTitle = null;
    target.tvRegionTitle = null;
    target.layoutSubmit = null;
    target.tvSubmit = null;

    // Removing the listeners drops the references from the views back to this binding and, through
    // it, to the dialog.
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
