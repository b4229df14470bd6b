/*
 * Keeps a CardView root in a public field; getRoot returns it unchanged, or null before
 * assignment.
 */
package xix.exact.pigeon.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class AnalyseSchoolItemBinding implements ViewBinding {
    @NonNull
    public CardView rootView;

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
