/*
 * Satisfies ViewBinding with a SquareRelativeLayout root from the picture library; getRoot returns
 * the public, reassignable rootView field.
 */
package xix.exact.pigeon.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.widget.SquareRelativeLayout;

public final class GvFilterImageBinding implements ViewBinding {
  @NonNull
  public SquareRelativeLayout rootView;

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }
}
