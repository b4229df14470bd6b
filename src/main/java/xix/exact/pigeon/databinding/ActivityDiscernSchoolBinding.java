/*
 * Exposes the LinearLayout held in its public rootView field as the root view that ViewBinding
 * callers get from getRoot.
 */
package xix.exact.pigeon.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityDiscernSchoolBinding implements ViewBinding {

    @NonNull
    public LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
