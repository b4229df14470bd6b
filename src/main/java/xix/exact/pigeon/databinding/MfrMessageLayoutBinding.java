/*
 * Holds a FrameLayout root for ViewBinding; getRoot returns whatever value the public rootView
 * field holds at call time.
 */
package xix.exact.pigeon.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MfrMessageLayoutBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
