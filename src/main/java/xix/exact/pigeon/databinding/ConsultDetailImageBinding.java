/*
 * Uses the picture library's SquareRelativeLayout as root, kept in a public field that getRoot
 * returns, null until assigned.
 */
package xix.exact.pigeon.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.widget.SquareRelativeLayout;

public final class ConsultDetailImageBinding implements ViewBinding {
    @NonNull
    public SquareRelativeLayout rootView;

    @Override
    @NonNull
    public SquareRelativeLayout getRoot() {
        return rootView;
    }
}
