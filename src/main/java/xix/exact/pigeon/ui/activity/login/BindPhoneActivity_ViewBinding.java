/*
 * Connects BindPhoneActivity's four fields and its click handler to the layout. bt_code and
 * tv_login are both fields and click targets, so each is looked up once, cast, and given a
 * debouncing listener that calls onViewClicked. back only gets a listener. unbind clears the
 * fields and listeners once, and throws on a repeat call.
 */
package xix.exact.pigeon.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xix.exact.pigeon.R;
import xix.exact.pigeon.widget.PowerfulEditText;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View viewBtCode;

  private View viewTvLogin;

  private View viewBack;

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", PowerfulEditText.class);
    // A single lookup serves both the field and the listener. castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.bt_code, "field 'btCode' and method 'onViewClicked'");
    target.btCode = Utils.castView(view, R.id.bt_code, "field 'btCode'", TextView.class);
    viewBtCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    // The login control is bound as an ImageView, matching the field's type in BindPhoneActivity.
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", ImageView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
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
    BindPhoneActivity target = this.target;
    // A null target means unbind already ran, so this call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCard = null;
    target.btCode = null;
    target.etPassword = null;
    target.tvLogin = null;

    // Removing the listeners stops the views from holding the activity through target.
    viewBtCode.setOnClickListener(null);
    viewBtCode = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
