/*
 * Keeps a SwipeRefreshLayout as this binding's root in a public field callers may reassign;
 * getRoot simply returns its current value.
 */
package xix.exact.pigeon.databinding;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 专员活动布局数据绑定类
 */
public final class ActivitySpecialistBinding implements ViewBinding {
  @NonNull
  public SwipeRefreshLayout rootView;

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }
}
