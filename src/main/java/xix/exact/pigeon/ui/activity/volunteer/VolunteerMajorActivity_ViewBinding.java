/*
 * Binds the views of a layout onto fields of a VolunteerMajorActivity and sends clicks on seven of
 * those views to the activity's single onViewClicked handler. The constructor looks up each view
 * by id under the given root, stores it in the activity, and attaches a debounced click listener
 * where a handler is bound. Each clickable view is also kept in a field here, so unbind can later
 * detach its listener. Call unbind at most once, after construction; it clears the activity's
 * fields, then the listeners.
 */
package xix.exact.pigeon.ui.activity.volunteer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xix.exact.pigeon.R;
import xix.exact.pigeon.widget.downMenu.DropDownMenu;

public class VolunteerMajorActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  public VolunteerMajorActivity target;

  /**
   * These view fields exist only so unbind can remove listeners, including from the back button
   * and the clear button, which have no field on the activity.
   */
  public View viewBtnLeftBack;

  public View viewTvEducation;

  public View viewLayoutSearch;

  public View viewTvDataClear;

  public View viewLayoutSelected;

  public View viewLayoutSure;

  public View viewMaskView;

  /**
   * Throws if any listed id is missing under source or its view is not of the expected type; the
   * quoted description names the field or method in that error message.
   */
  @UiThread
  public VolunteerMajorActivity_ViewBinding(final VolunteerMajorActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_education, "field 'tvEducation' and method 'onViewClicked'");
    target.tvEducation = Utils.castView(view, R.id.tv_education, "field 'tvEducation'", TextView.class);
    viewTvEducation = view;
    // Every click target funnels into the same onViewClicked, so the activity must tell views
    // apart by their id; the debouncing listener ignores a second click that arrives before the
    // first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'layoutSearch' and method 'onViewClicked'");
    target.layoutSearch = Utils.castView(view, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    viewLayoutSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.download_majorMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tvSelectCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_selected, "field 'layoutSelected' and method 'onViewClicked'");
    target.layoutSelected = Utils.castView(view, R.id.layout_selected, "field 'layoutSelected'", LinearLayout.class);
    viewLayoutSelected = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_sure, "field 'layoutSure' and method 'onViewClicked'");
    target.layoutSure = Utils.castView(view, R.id.layout_sure, "field 'layoutSure'", LinearLayout.class);
    viewLayoutSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mask_view, "field 'maskView' and method 'onViewClicked'");
    // Stored as a plain View, so unlike the other click targets no cast is applied.
    target.maskView = view;
    viewMaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSelectRecyclerView = Utils.findRequiredViewAsType(source, R.id.select_recyclerView, "field 'mSelectRecyclerView'", RecyclerView.class);
    target.selectView = Utils.findRequiredViewAsType(source, R.id.select_view, "field 'selectView'", LinearLayout.class);
    // Bound only for its click handler, so the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.btn_left_back, "method 'onViewClicked'");
    viewBtnLeftBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_clear, "method 'onViewClicked'");
    viewTvDataClear = view;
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
    VolunteerMajorActivity target = this.target;
    // A second call finds target already null and throws instead of touching fields that are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the binding no longer refers to the activity even if a
    // later step fails.
    this.target = null;

    // Dropping these references lets the activity stop holding views of the layout after
    // unbinding.
    target.mTitle = null;
    target.tvEducation = null;
    target.layoutSearch = null;
    target.mSwipeRefreshLayout = null;
    target.dropDownMenu = null;
    target.tvSelectCount = null;
    target.layoutSelected = null;
    target.tvCount = null;
    target.layoutEmpty = null;
    target.layoutSure = null;
    target.maskView = null;
    target.mSelectRecyclerView = null;
    target.selectView = null;

    // Listeners capture target, so removing them stops the views from keeping the activity
    // reachable; each view field is nulled only after its listener is removed.
    viewTvEducation.setOnClickListener(null);
    viewTvEducation = null;
    viewLayoutSearch.setOnClickListener(null);
    viewLayoutSearch = null;
    viewLayoutSelected.setOnClickListener(null);
    viewLayoutSelected = null;
    viewLayoutSure.setOnClickListener(null);
    viewLayoutSure = null;
    viewMaskView.setOnClickListener(null);
    viewMaskView = null;
    viewBtnLeftBack.setOnClickListener(null);
    viewBtnLeftBack = null;
    viewTvDataClear.setOnClickListener(null);
    viewTvDataClear = null;
  }
}
