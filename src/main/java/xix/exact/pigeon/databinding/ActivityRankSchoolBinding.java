/*
 * Holds the layout's RelativeLayout root in a public, non-final field; getRoot returns whatever
 * that field currently references.
 */
package xix.exact.pigeon.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 院校排名活动布局数据绑定类
 */
public final class ActivityRankSchoolBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
