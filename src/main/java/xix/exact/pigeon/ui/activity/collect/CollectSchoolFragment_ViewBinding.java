/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout from its root view and clears both on
 * unbind. unbind nulls target before clearing the fields, so a second call throws instead of
 * failing silently.
 */
package xix.exact.pigeon.ui.activity.collect;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xix.exact.pigeon.R;

public class CollectSchoolFragment_ViewBinding implements Unbinder {
  public CollectSchoolFragment target;

  @UiThread
  public CollectSchoolFragment_ViewBinding(CollectSchoolFragment target, View source) {
    this.target = target;

    // Throws, naming the field in the message, if the id is missing from the layout or the view
    // has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectSchoolFragment target = this.target;
    // Guards against a second unbind once the bindings have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
