/*
 * Connects MajorFragment's three view fields to the views with matching ids in the inflated
 * layout, and clears them again on unbind.
 */
package xix.exact.pigeon.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xix.exact.pigeon.R;

public class MajorFragment_ViewBinding implements Unbinder {
    public MajorFragment target;

    @UiThread
    public MajorFragment_ViewBinding(MajorFragment target, View source) {
        this.target = target;

        // Each lookup fails at once if the view is missing or is not of the stated class, naming
        // the field in the message.
        target.mTitleRecyclerView = Utils.findRequiredViewAsType(source, R.id.mTitleRecyclerView, "field 'mTitleRecyclerView'", RecyclerView.class);
        target.tvMajorName = Utils.findRequiredViewAsType(source, R.id.tv_major_name, "field 'tvMajorName'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MajorFragment target = this.target;
        // A second unbind throws rather than doing nothing; target is cleared first, so this check
        // trips on every later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleRecyclerView = null;
        target.tvMajorName = null;
        target.mRecyclerView = null;
    }
}
