/*
 * Assigns AdActivity's splash container from the layout and clears it on unbind. Binding throws if
 * the container id is missing, and a second unbind throws because target is already null.
 */
package xix.exact.pigeon.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xix.exact.pigeon.R;

public class AdActivity_ViewBinding implements Unbinder {
  public AdActivity target;

  @UiThread
  public AdActivity_ViewBinding(AdActivity target, View source) {
    this.target = target;

    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field releases the container view held by the activity.
    target.mSplashContainer = null;
  }
}
