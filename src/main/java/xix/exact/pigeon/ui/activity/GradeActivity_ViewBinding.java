/*
 * Binds sixteen view fields of GradeActivity from the given source view. It also wires five
 * clickable views (submit, province row, back, action and home) to the activity's single
 * onViewClicked, which receives the clicked view and must tell them apart by id. Submit and the
 * province row are both a field and a click source, so each is fetched once and then cast. The
 * five click views are held here so unbind can remove their listeners before nulling all sixteen
 * fields; unbind works once and throws on a second call.
 */
package xix.exact.pigeon.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;

import xix.exact.pigeon.R;

public class GradeActivity_ViewBinding implements Unbinder {
  public GradeActivity target;

  public View viewSubmit;

  public View viewProvince;

  public View viewBack;

  public View viewAction;

  public View viewHome;

  @UiThread
  public GradeActivity_ViewBinding(final GradeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws during construction if the id is absent or of another type, so every
    // listed id must exist in the layout the activity inflates.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.tvProvincesHint = Utils.findRequiredViewAsType(source, R.id.tv_provinces_hint, "field 'tvProvincesHint'", TextView.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.mFlexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexboxLayout, "field 'mFlexboxLayout'", FlexboxLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.etScore = Utils.findRequiredViewAsType(source, R.id.et_score, "field 'etScore'", EditText.class);
    target.etRank = Utils.findRequiredViewAsType(source, R.id.et_rank, "field 'etRank'", EditText.class);
    // Fetched untyped first so the same view can be kept as the click source; castView then checks
    // that it is a TextView before assigning tvSubmit.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_province, "field 'layoutProvince' and method 'onViewClicked'");
    // Follows the same field-plus-click pattern as submit, with the row checked as a LinearLayout.
    target.layoutProvince = Utils.castView(view, R.id.layout_province, "field 'layoutProvince'", LinearLayout.class);
    viewProvince = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.type_recycler_view, "field 'mTypeRecyclerView'", RecyclerView.class);
    // No type check is made here, so the field takes any View found under this id.
    target.viewKeybord = Utils.findRequiredView(source, R.id.viewkeybord, "field 'viewKeybord'");
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.NestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.tvNu = Utils.findRequiredViewAsType(source, R.id.tv_nu, "field 'tvNu'", TextView.class);
    target.tvYearTitle = Utils.findRequiredViewAsType(source, R.id.tv_year_title, "field 'tvYearTitle'", TextView.class);
    // The toolbar buttons are bound after the content fields and, like submit and the province
    // row, all call onViewClicked with the clicked view.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action, "method 'onViewClicked'");
    viewAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_home, "method 'onViewClicked'");
    viewHome = view;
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
    // Target is read and cleared first, so a second unbind throws instead of nulling fields of an
    // already released activity.
    GradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.tvProvincesHint = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.mFlexboxLayout = null;
    target.mRecyclerView = null;
    target.etScore = null;
    target.etRank = null;
    target.tvSubmit = null;
    target.tvHint = null;
    target.layoutProvince = null;
    target.mTypeRecyclerView = null;
    target.viewKeybord = null;
    target.mNestedScrollView = null;
    target.tvNu = null;
    target.tvYearTitle = null;

    // Clears each listener before dropping its view reference, so no button keeps a debouncing
    // listener that still points at the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewProvince.setOnClickListener(null);
    viewProvince = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAction.setOnClickListener(null);
    viewAction = null;
    viewHome.setOnClickListener(null);
    viewHome = null;
  }
}
