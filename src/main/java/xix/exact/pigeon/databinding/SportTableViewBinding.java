/*
 * Holds a ConstraintLayout root for view binding; getRoot simply returns the view callers last
 * stored in the public rootView field.
 */
package xix.exact.pigeon.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SportTableViewBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
