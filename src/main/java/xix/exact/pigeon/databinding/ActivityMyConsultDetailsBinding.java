/*
 * Holds the layout's LinearLayout root in a public, non-final field; getRoot returns whatever that
 * field currently references.
 */
package xix.exact.pigeon.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 我的咨询详情活动布局数据绑定类
 */
public final class ActivityMyConsultDetailsBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
