/*
 * Binds SpecialistFragment's layout views to its fields and later clears them. The constructor
 * looks up each view by id in the given root view and casts it to the field's type, and unbind
 * sets those fields back to null. Utils' required lookups throw if an id is missing from the
 * layout, and the quoted field name appears in that error.
 */
package xix.exact.pigeon.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.auth.R;

public class SpecialistFragment_ViewBinding implements Unbinder {
  public SpecialistFragment target;

  @UiThread
  public SpecialistFragment_ViewBinding(SpecialistFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecyclerView'", RecyclerView.class);
    target.layoutView = Utils.findRequiredViewAsType(source, R.id.layout_view, "field 'layoutView'", LinearLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.statusView = Utils.findRequiredView(source, R.id.status_view, "field 'statusView'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialistFragment target = this.target;
    // A second call throws instead of doing nothing; target is cleared at once, so the check holds
    // for the next call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment no longer holds references to its old views.
    target.mRecyclerView = null;
    target.layoutView = null;
    target.mNestedScrollView = null;
    target.statusView = null;
    target.mTitle = null;
    target.layoutTitle = null;
    target.mToolbar = null;
    target.mSwipeRefreshLayout = null;
  }
}
