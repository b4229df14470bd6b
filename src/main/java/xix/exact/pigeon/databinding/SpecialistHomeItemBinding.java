/*
 * Holds the app's own ShadowLayout as a view-binding root; getRoot returns the view last assigned
 * to rootView.
 */
package xix.exact.pigeon.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import xix.exact.pigeon.widget.shadow.ShadowLayout;

public final class SpecialistHomeItemBinding implements ViewBinding {
  @NonNull
  public ShadowLayout rootView;

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }
}
