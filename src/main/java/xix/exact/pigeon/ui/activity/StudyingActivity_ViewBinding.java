/*
 * Binds StudyingActivity to a root view. It looks up the title and QR views, assigns them to the
 * activity's fields, and attaches debouncing click listeners on the QR, back, contact and go views
 * that all forward to onViewClicked. The four clicked views are kept in fields so that unbind can
 * detach their listeners. unbind works once: it clears target first and then nulls the fields and
 * listeners, and a second call throws IllegalStateException.
 */
package xix.exact.pigeon.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xix.exact.pigeon.R;

public class StudyingActivity_ViewBinding implements Unbinder {
  public StudyingActivity target;

  public View qrView;

  public View backView;

  public View contactView;

  public View goView;

  @UiThread
  public StudyingActivity_ViewBinding(final StudyingActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitle'", TextView.class);
    // The QR view is looked up once and serves both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.ivQr, "field 'ivQr' and method 'onViewClicked'");
    target.ivQr = Utils.castView(view, R.id.ivQr, "field 'ivQr'", ImageView.class);
    qrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llContact, "method 'onViewClicked'");
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llGo, "method 'onViewClicked'");
    goView = view;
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
    StudyingActivity target = this.target;
    // This check makes a second unbind throw here before it can touch the view fields, which are
    // already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.ivQr = null;

    qrView.setOnClickListener(null);
    qrView = null;
    backView.setOnClickListener(null);
    backView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    goView.setOnClickListener(null);
    goView = null;
  }
}
