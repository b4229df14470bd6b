/*
 * Uses a RecyclerView itself as the ViewBinding root; getRoot returns the public rootView field as
 * last assigned.
 */
package xix.exact.pigeon.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutRecyclviewBinding implements ViewBinding {
  @NonNull
  public RecyclerView rootView;

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }
}
