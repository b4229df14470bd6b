/*
 * Connects AppointSpecialistActivity to its layout. The constructor finds the title, the three
 * text fields and the submit button by id and stores them in the activity's fields. It also
 * attaches debouncing click listeners to the submit, back, share, home and service views, and all
 * of them forward to onViewClicked. The views that carry listeners are kept here so unbind can
 * detach them, and unbind may run only once.
 */
package xix.exact.pigeon.ui.activity.specialist;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.bytedance.sdk.openadsdk.R;

public class AppointSpecialistActivity_ViewBinding implements Unbinder {
  public AppointSpecialistActivity target;

  public View superSubmitView;

  public View backView;

  public View actionView;

  public View homeView;

  public View serviceView;

  @UiThread
  public AppointSpecialistActivity_ViewBinding(final AppointSpecialistActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has a different type, naming
    // the field in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.etNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'etNick'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The submit button is both a field and a click target, so it is found once as a View, cast
    // for the field, and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.super_submit, "field 'superSubmit' and method 'onViewClicked'");
    target.superSubmit = Utils.castView(view, R.id.super_submit, "field 'superSubmit'", SuperButton.class);
    superSubmitView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has processed the re-enable it posts after the current click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back, share, home and service views have no activity fields; they are bound only for
    // their clicks.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_action, "method 'onViewClicked'");
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_home, "method 'onViewClicked'");
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_service, "method 'onViewClicked'");
    serviceView = view;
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
    AppointSpecialistActivity target = this.target;
    // A null target means unbind has already run, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so that they no longer reach the layout after
    // unbinding.
    target.mTitle = null;
    target.etNick = null;
    target.etPhone = null;
    target.etContent = null;
    target.superSubmit = null;

    // Each listener is removed before its reference is dropped, so the views stop holding the
    // target activity.
    superSubmitView.setOnClickListener(null);
    superSubmitView = null;
    backView.setOnClickListener(null);
    backView = null;
    actionView.setOnClickListener(null);
    actionView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
  }
}
