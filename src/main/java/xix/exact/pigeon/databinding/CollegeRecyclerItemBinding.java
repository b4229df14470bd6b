/*
 * Uses a RecyclerView itself as the binding root, stored in a public field that getRoot returns,
 * null until assigned.
 */
package xix.exact.pigeon.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CollegeRecyclerItemBinding implements ViewBinding {
    @NonNull
    public RecyclerView rootView;

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }
}
