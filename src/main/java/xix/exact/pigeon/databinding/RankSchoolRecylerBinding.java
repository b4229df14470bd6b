/*
 * Holds a RecyclerView root for view binding; getRoot returns the view last assigned to the public
 * rootView field.
 */
package xix.exact.pigeon.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RankSchoolRecylerBinding implements ViewBinding {
  @NonNull
  public RecyclerView rootView;

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }
}
