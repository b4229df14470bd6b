/*
 * Returns the FrameLayout stored in its public rootView field whenever a ViewBinding caller asks
 * getRoot for the root view.
 */
package xix.exact.pigeon.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityFillVolunteerBinding implements ViewBinding {

    @NonNull
    public FrameLayout rootView;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
