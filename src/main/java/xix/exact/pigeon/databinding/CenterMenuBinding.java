/*
 * Exposes a LinearLayout root through getRoot, reading a public field that starts null until
 * callers assign it.
 */
package xix.exact.pigeon.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CenterMenuBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
