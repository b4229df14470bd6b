/*
 * Returns the RelativeLayout stored in its public rootView field whenever a ViewBinding caller
 * asks getRoot for the root view.
 */
package xix.exact.pigeon.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityConsultDetailBinding implements ViewBinding {

    @NonNull
    public RelativeLayout rootView;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
