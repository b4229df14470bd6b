/*
 * Binds a single TextView as the whole root; getRoot returns the public rootView field as
 * assigned.
 */
package xix.exact.pigeon.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProvinceDialogItemBinding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
