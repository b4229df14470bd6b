/*
 * Binds the settings screen's views into a SettingActivity. The constructor looks up each view by
 * id in the given root, stores the typed views in the activity's fields and attaches click
 * listeners; unbind reverses this. Seven views forward clicks to the activity's single
 * onViewClicked handler, and the title view is bound without a listener. The binding keeps its own
 * reference to each clickable view, so unbind can detach listeners even after the activity's
 * fields are nulled, and unbind may run only once per instance.
 */
package xix.exact.pigeon.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import xix.exact.pigeon.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; once it is null the bindings are gone and a
   * second unbind throws.
   */
  public SettingActivity target;

  /**
   * Raw clickable views are kept here, apart from the activity's typed fields, because unbind
   * needs them to remove the listeners.
   */
  public View superPushView;

  public View superClearView;

  public View superWriteOffView;

  public View superQuitView;

  public View superAgreeView;

  public View superPrivateView;

  public View backView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails instead of returning null when the id is absent from the layout, so
    // every field below is non-null after construction; the description string only feeds that
    // error message.
    view = Utils.findRequiredView(source, R.id.super_push, "field 'superPush' and method 'onViewClicked'");
    target.superPush = Utils.castView(view, R.id.super_push, "field 'superPush'", SuperTextView.class);
    superPushView = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling the handler; every
    // bound view passes itself, so onViewClicked tells them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_clear, "field 'superClear' and method 'onViewClicked'");
    target.superClear = Utils.castView(view, R.id.super_clear, "field 'superClear'", SuperTextView.class);
    superClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_write_off, "field 'superWriteOff' and method 'onViewClicked'");
    target.superWriteOff = Utils.castView(view, R.id.super_write_off, "field 'superWriteOff'", SuperTextView.class);
    superWriteOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_quit, "field 'superQuit' and method 'onViewClicked'");
    target.superQuit = Utils.castView(view, R.id.super_quit, "field 'superQuit'", SuperTextView.class);
    superQuitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.super_agree, "field 'superAgree' and method 'onViewClicked'");
    target.superAgree = Utils.castView(view, R.id.super_agree, "field 'superAgree'", SuperTextView.class);
    superAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_private, "field 'superPrivate' and method 'onViewClicked'");
    target.superPrivate = Utils.castView(view, R.id.super_private, "field 'superPrivate'", SuperTextView.class);
    superPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field on the activity, only its listener and this binding's
    // reference, which is why unbind clears backView but no target field for it.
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
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a repeated unbind fail at the check above
    // instead of touching the fields again.
    this.target = null;

    target.superPush = null;
    target.superClear = null;
    target.superWriteOff = null;
    target.superQuit = null;
    target.mTitle = null;
    target.superAgree = null;
    target.superPrivate = null;

    superPushView.setOnClickListener(null);
    superPushView = null;
    superClearView.setOnClickListener(null);
    superClearView = null;
    superWriteOffView.setOnClickListener(null);
    superWriteOffView = null;
    superQuitView.setOnClickListener(null);
    superQuitView = null;
    superAgreeView.setOnClickListener(null);
    superAgreeView = null;
    superPrivateView.setOnClickListener(null);
    superPrivateView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
