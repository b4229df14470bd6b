/*
 * Holds a NestedScrollView root for view binding; getRoot simply returns the view last assigned to
 * the public rootView field.
 */
package xix.exact.pigeon.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class SearchEmptyLayoutBinding implements ViewBinding {
  @NonNull
  public NestedScrollView rootView;

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
