/*
 * Binds CollegeMajorActivity's annotated fields to views in its layout and routes clicks on six
 * views to its onViewClicked. Each clickable view is also stored here so unbind can detach its
 * listener. The title-bar back, share and home views get only a click listener and no activity
 * field. unbind nulls target first, so a second call throws, then clears the fields and listeners.
 */
package xix.exact.pigeon.ui.activity.college;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xix.exact.pigeon.R;

public class CollegeMajorActivity_ViewBinding implements Unbinder {
  public CollegeMajorActivity target;

  /**
   * Kept only so unbind can remove the listeners set on these views.
   */
  public View layoutSearchView;
  public View layoutResetView;
  public View layoutSureView;
  public View backView;
  public View helpView;
  public View homeView;

  @UiThread
  public CollegeMajorActivity_ViewBinding(CollegeMajorActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    View view;
    // The description string names both the field and the method, and it appears in the exception
    // if the view is missing.
    view = Utils.findRequiredView(source, R.id.layoutSearch, "field 'layoutSearch' and method 'onViewClicked'");
    target.layoutSearch = Utils.castView(view, R.id.layoutSearch, "field 'layoutSearch'", LinearLayout.class);
    layoutSearchView = view;
    // Every bound click goes through ButterKnife's debouncing listener, which drops a repeated
    // click fired before the previous one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleRecyclerView = Utils.findRequiredViewAsType(source, R.id.mTitleRecyclerView, "field 'mTitleRecyclerView'", RecyclerView.class);
    target.tvMajorName = Utils.findRequiredViewAsType(source, R.id.tvMajorName, "field 'tvMajorName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layoutReset, "field 'layoutReset' and method 'onViewClicked'");
    target.layoutReset = Utils.castView(view, R.id.layoutReset, "field 'layoutReset'", LinearLayout.class);
    layoutResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layoutEmpty, "field 'layoutEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutSure, "field 'layoutSure' and method 'onViewClicked'");
    target.layoutSure = Utils.castView(view, R.id.layoutSure, "field 'layoutSure'", LinearLayout.class);
    layoutSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title-bar back button is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.mTitleImgLeft, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTitleImgRight, "method 'onViewClicked'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTitleHome, "method 'onViewClicked'");
    homeView = view;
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
    CollegeMajorActivity target = this.target;
    // Throws on a second unbind, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.layoutSearch = null;
    target.mTitleRecyclerView = null;
    target.tvMajorName = null;
    target.mRecyclerView = null;
    target.layoutReset = null;
    target.tvCount = null;
    target.layoutEmpty = null;
    target.layoutSure = null;

    // Removing each listener drops the views' reference to the activity through the click
    // callbacks.
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
    layoutResetView.setOnClickListener(null);
    layoutResetView = null;
    layoutSureView.setOnClickListener(null);
    layoutSureView = null;
    backView.setOnClickListener(null);
    backView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    homeView.setOnClickListener(null);
    homeView = null;
  }
}
