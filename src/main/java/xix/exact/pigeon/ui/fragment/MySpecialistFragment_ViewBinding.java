/*
 * Binds MySpecialistFragment's RecyclerView and SwipeRefreshLayout to their ids in the inflated
 * layout, and nulls both on unbind.
 */
package xix.exact.pigeon.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xix.exact.pigeon.R;

public class MySpecialistFragment_ViewBinding implements Unbinder {
    public MySpecialistFragment target;

    @UiThread
    public MySpecialistFragment_ViewBinding(MySpecialistFragment target, View source) {
        this.target = target;

        // A missing view, or one of another class, fails here with the field named in the message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MySpecialistFragment target = this.target;
        // Nulling target first makes any repeated unbind throw instead of clearing fields that are
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}
