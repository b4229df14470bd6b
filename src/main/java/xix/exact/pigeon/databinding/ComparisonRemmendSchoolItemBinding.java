/*
 * Wraps a CardView root kept in a public field, returned unchanged by getRoot; the field may be
 * replaced at any time.
 */
package xix.exact.pigeon.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * 报考对比item
 */
public final class ComparisonRemmendSchoolItemBinding implements ViewBinding {
    @NonNull
    public CardView rootView;

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
