/*
 * Exposes a SwipeRefreshLayout stored in the public rootView field as this binding's root,
 * returned unchanged from getRoot for ViewBinding callers.
 */
package xix.exact.pigeon.databinding;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityCollegaRecommendBinding implements ViewBinding {

    @NonNull
    public SwipeRefreshLayout rootView;

    @NonNull
    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }
}
