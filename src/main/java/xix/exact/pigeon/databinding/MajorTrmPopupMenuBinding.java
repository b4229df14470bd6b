/*
 * Uses the app's ShadowLayout widget as the ViewBinding root; getRoot returns the public rootView
 * field as currently assigned.
 */
package xix.exact.pigeon.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import xix.exact.pigeon.widget.shadow.ShadowLayout;

public final class MajorTrmPopupMenuBinding implements ViewBinding {
  @NonNull
  public ShadowLayout rootView;

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }
}
