/*
 * Keeps a NestedScrollView as this binding's root in a public, non-final field; getRoot returns
 * its current value unchanged.
 */
package xix.exact.pigeon.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * 用户登录活动布局数据绑定类
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public NestedScrollView rootView;

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
