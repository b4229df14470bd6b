/*
 * Holds an AppCompat Toolbar as the binding's root in a public field, which getRoot returns
 * directly, null until assigned.
 */
package xix.exact.pigeon.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * toolbar
 */
public final class BaseToolbarLayoutBinding implements ViewBinding {
    @NonNull
    public Toolbar rootView;

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }
}
