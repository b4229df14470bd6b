/*
 * Holds a SwipeRefreshLayout root in a public, non-final field that getRoot returns as is, null
 * until assigned.
 */
package xix.exact.pigeon.databinding;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityVolunteerMajorBinding implements ViewBinding {
    @NonNull
    public SwipeRefreshLayout rootView;

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }
}
