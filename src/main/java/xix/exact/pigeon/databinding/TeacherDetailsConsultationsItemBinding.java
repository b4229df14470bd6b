/*
 * Holds a LinearLayout root for view binding; getRoot returns the view last assigned to the public
 * rootView field.
 */
package xix.exact.pigeon.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TeacherDetailsConsultationsItemBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
