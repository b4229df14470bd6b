/*
 * Wraps a RelativeLayout root for ViewBinding; getRoot returns the public rootView field,
 * reassignable by any caller.
 */
package xix.exact.pigeon.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MajorEmptyViewBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
