/*
 * Finds each view the analysis screen uses in the given view tree, stores it into a field of the
 * activity, and sends clicks from three views to the activity's single onViewClicked handler. The
 * constructor does every lookup and all listener wiring at once. unbind reverses this: it nulls
 * the activity's view fields and detaches the three listeners, reaching them through the view
 * references this class keeps. unbind may run only once per binding, because its first step clears
 * target and a second call finds it null.
 */
package xix.exact.pigeon.ui.activity.volunteer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.R;
import com.google.android.material.appbar.AppBarLayout;

public class VolunteerAnalyseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also marks whether the bindings have been cleared.
   */
  public VolunteerAnalyseActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The activity's own ivBack field is
   * nulled separately.
   */
  public View ivBackView;

  public View tvEditVolunteerView;

  /**
   * The activity has no field for this view. This reference is the only way unbind can reach it to
   * detach its listener.
   */
  public View rateClickView;

  /**
   * Must run on the UI thread with source as a root that contains every id below. A missing id, or
   * a view of the wrong type, makes the lookup throw, and the quoted description names the field
   * in the message. A layout change that drops one of these views therefore fails here at bind
   * time, not later as a null.
   */
  @UiThread
  public VolunteerAnalyseActivity_ViewBinding(final VolunteerAnalyseActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field and a listener.
    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, 2131296877, "field 'mTitle'", TextView.class);
    target.tvChongSelected = Utils.findRequiredViewAsType(source, 2131297357, "field 'tvChongSelected'", TextView.class);
    target.tvChongNotSelected = Utils.findRequiredViewAsType(source, 2131297356, "field 'tvChongNotSelected'", TextView.class);
    target.tvWenSelected = Utils.findRequiredViewAsType(source, 2131297576, "field 'tvWenSelected'", TextView.class);
    target.tvWenNotSelected = Utils.findRequiredViewAsType(source, 2131297575, "field 'tvWenNotSelected'", TextView.class);
    target.tvBaoSelected = Utils.findRequiredViewAsType(source, 2131297350, "field 'tvBaoSelected'", TextView.class);
    target.tvBaoNoSelected = Utils.findRequiredViewAsType(source, 2131297349, "field 'tvBaoNoSelected'", TextView.class);
    target.mCityRecyclerView = Utils.findRequiredViewAsType(source, 2131296848, "field 'mCityRecyclerView'", RecyclerView.class);
    target.mSuggestRecyclerView = Utils.findRequiredViewAsType(source, 2131296875, "field 'mSuggestRecyclerView'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, 2131296864, "field 'mNestedScrollView'", NestedScrollView.class);
    target.ivCategory = Utils.findRequiredViewAsType(source, 2131296646, "field 'ivCategory'", ImageView.class);
    // Views that take clicks are first looked up as a plain View, so the same reference can be
    // cast for the field, saved for unbind and given a listener.
    view = Utils.findRequiredView(source, 2131296643, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, 2131296643, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until a reset it posts to the main thread
    // has run, so a fast double tap reaches onViewClicked once. All three listeners call the same
    // handler, which has to tell the sources apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, 2131297285, "field 'mToolbar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, 2131296845, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, 2131296876, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, 2131297359, "field 'tvCity'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, 2131297538, "field 'tvSubject'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, 2131297510, "field 'tvScore'", TextView.class);
    target.tvRankYear = Utils.findRequiredViewAsType(source, 2131297495, "field 'tvRankYear'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, 2131297493, "field 'tvRank'", TextView.class);
    target.tvBatchScore = Utils.findRequiredViewAsType(source, 2131297353, "field 'tvBatchScore'", TextView.class);
    target.tvExcessScore = Utils.findRequiredViewAsType(source, 2131297394, "field 'tvExcessScore'", TextView.class);
    target.layoutRate = Utils.findRequiredViewAsType(source, 2131296783, "field 'layoutRate'", LinearLayout.class);
    target.mMajorRecyclerView = Utils.findRequiredViewAsType(source, 2131296859, "field 'mMajorRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, 2131297379, "field 'tvEditVolunteer' and method 'onViewClicked'");
    target.tvEditVolunteer = Utils.castView(view, 2131297379, "field 'tvEditVolunteer'", TextView.class);
    tvEditVolunteerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, 2131296829, "field 'linearLayout'", LinearLayout.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, 2131296851, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    // Bound only for its click, with no activity field.
    view = Utils.findRequiredView(source, 2131297207, "method 'onViewClicked'");
    rateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VolunteerAnalyseActivity target = this.target;
    // A second unbind fails loudly instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any field, so the binding counts as cleared as soon as the check
    // above passes.
    this.target = null;

    // Nulling the fields drops the activity's references to the views. After this, any activity
    // code that reads these fields gets null.
    target.mTitle = null;
    target.tvChongSelected = null;
    target.tvChongNotSelected = null;
    target.tvWenSelected = null;
    target.tvWenNotSelected = null;
    target.tvBaoSelected = null;
    target.tvBaoNoSelected = null;
    target.mCityRecyclerView = null;
    target.mSuggestRecyclerView = null;
    target.mNestedScrollView = null;
    target.ivCategory = null;
    target.ivBack = null;
    target.mToolbar = null;
    target.mAppBarLayout = null;
    target.mSwipeRefreshLayout = null;
    target.tvCity = null;
    target.tvSubject = null;
    target.tvScore = null;
    target.tvRankYear = null;
    target.tvRank = null;
    target.tvBatchScore = null;
    target.tvExcessScore = null;
    target.layoutRate = null;
    target.mMajorRecyclerView = null;
    target.tvEditVolunteer = null;
    target.linearLayout = null;
    target.mCoordinatorLayout = null;
    target.layout = null;

    // Each anonymous listener captures the final target. A listener left on a view would keep the
    // activity reachable through that view after teardown, and a click would still call
    // onViewClicked.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvEditVolunteerView.setOnClickListener(null);
    tvEditVolunteerView = null;
    rateClickView.setOnClickListener(null);
    rateClickView = null;
  }
}
