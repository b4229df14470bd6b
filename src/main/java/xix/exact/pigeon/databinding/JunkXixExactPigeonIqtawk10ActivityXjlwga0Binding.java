/*
 * ViewBinding holding only a public LinearLayout field, rootView, which getRoot returns unchanged
 * to any caller.
 */
package xix.exact.pigeon.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class JunkXixExactPigeonIqtawk10ActivityXjlwga0Binding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
