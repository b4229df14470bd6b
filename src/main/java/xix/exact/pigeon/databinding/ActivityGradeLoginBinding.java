/*
 * Returns the CoordinatorLayout stored in its public rootView field whenever a ViewBinding caller
 * asks getRoot for the root view.
 */
package xix.exact.pigeon.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityGradeLoginBinding implements ViewBinding {

    @NonNull
    public CoordinatorLayout rootView;

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
