package xix.exact.pigeon.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** Grid that lays out all its rows at once and leaves scrolling to the scroll view it sits in. */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
