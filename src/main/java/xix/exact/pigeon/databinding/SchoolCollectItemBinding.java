/*
 * Holds a CardView root for view binding; getRoot returns the view last assigned to the public
 * rootView field.
 */
package xix.exact.pigeon.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class SchoolCollectItemBinding implements ViewBinding {
  @NonNull
  public CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
