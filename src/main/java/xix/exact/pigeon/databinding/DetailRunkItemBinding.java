/*
 * Holds a ConstraintLayout root in a public non-final field, and getRoot returns that reference
 * directly, null until assigned.
 */
package xix.exact.pigeon.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DetailRunkItemBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
