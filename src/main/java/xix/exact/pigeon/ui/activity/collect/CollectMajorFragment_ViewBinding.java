/*
 * Looks up the fragment's list and refresh layout by id in source and stores them on it; unbind
 * nulls them again. No click listeners are bound here.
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

public class CollectMajorFragment_ViewBinding implements Unbinder {
  private CollectMajorFragment target;

  @UiThread
  public CollectMajorFragment_ViewBinding(CollectMajorFragment target, View source) {
    this.target = target;

    // Both ids must exist in the fragment's layout with these view classes, or the lookup throws.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectMajorFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
