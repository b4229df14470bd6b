/*
 * Uses an androidx Toolbar as the ViewBinding root; getRoot returns the public rootView field
 * without any lookup.
 */
package xix.exact.pigeon.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class HomeTitleLayoutBinding implements ViewBinding {
  @NonNull
  public Toolbar rootView;

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }
}
