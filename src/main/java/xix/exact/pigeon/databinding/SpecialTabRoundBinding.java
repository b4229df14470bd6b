/*
 * Holds a FrameLayout root for view binding; getRoot returns the view callers last stored in
 * rootView.
 */
package xix.exact.pigeon.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SpecialTabRoundBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
