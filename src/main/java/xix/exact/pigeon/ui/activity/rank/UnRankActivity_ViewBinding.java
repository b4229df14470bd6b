/*
 * Connects an UnRankActivity to its inflated layout. The constructor looks up the swipe-refresh
 * layout, title and drop-down menu by id and stores them in the activity's fields. It also routes
 * clicks on the back, share and home icons to the activity's onViewClicked. unbind may be called
 * at most once after construction; it clears those fields and detaches the three click listeners.
 */
package xix.exact.pigeon.ui.activity.rank;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xix.exact.pigeon.R;
import xix.exact.pigeon.widget.downMenu.DropDownMenu;

/**
 * UnRankActivity 的视图注入绑定
 */
public class UnRankActivity_ViewBinding implements Unbinder {
  /**
   * 绑定目标
   */
  public UnRankActivity target;

  /**
   * 非排名页面绑定
   */
  @UiThread
  public UnRankActivity_ViewBinding(UnRankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.drop_download_menu, "field 'mDropDownMenu'", DropDownMenu.class);

    // The three icons are not stored on the activity; each view is kept in view1 to view3 only so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view1 = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on one it already handled,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home, "method 'onViewClicked'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnRankActivity target = this.target;
    // Reading the target and clearing the field first makes a second unbind fail with
    // IllegalStateException before it touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mTitle = null;
    target.mDropDownMenu = null;

    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }

  public View view1;

  public View view2;

  public View view3;
}
