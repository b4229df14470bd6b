/*
 * Connects FillVolunteerActivity's fields to views in its layout and sends clicks on nine views to
 * its single onViewClicked handler. The constructor must run after the layout is inflated, because
 * each lookup requires the view to exist. Two views, the guide layout and the VIP layout, serve as
 * both a field and a click target. unbind reverses all of this once: it nulls the eleven fields,
 * removes the nine listeners and rejects a second call.
 */
package xix.exact.pigeon.ui.activity.volunteer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import xix.exact.pigeon.R;
import xix.exact.pigeon.widget.downMenu.DropDownMenu;

public class FillVolunteerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public FillVolunteerActivity target;

  /**
   * Each View field below holds a click target only so unbind can detach its listener; none is
   * read elsewhere in this class.
   */
  public View guideView;

  public View vipView;

  public View backView;

  public View submitView;

  public View selectView;

  public View clearView;

  public View helpView;

  public View saveView;

  public View nextView;

  @UiThread
  public FillVolunteerActivity_ViewBinding(final FillVolunteerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // names the field in its message so a layout mismatch is easy to trace.
    target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tvSelectCount'", TextView.class);
    target.tvSizeCount = Utils.findRequiredViewAsType(source, R.id.tv_size_count, "field 'tvSizeCount'", TextView.class);
    target.layout_volunteer_button = Utils.findRequiredViewAsType(source, R.id.layout_volunteer_button, "field 'layout_volunteer_button'", LinearLayout.class);
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", ImageView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LinearLayout.class);
    target.layoutType = Utils.findRequiredViewAsType(source, R.id.layout_type, "field 'layoutType'", LinearLayout.class);
    // The description names both the field and the method because this view is used for both; it
    // is fetched once as a plain View, and castView then types it for the field.
    view = Utils.findRequiredView(source, R.id.layout_guide_view, "field 'layoutGuideView' and method 'onViewClicked'");
    target.layoutGuideView = Utils.castView(view, R.id.layout_guide_view, "field 'layoutGuideView'", RelativeLayout.class);
    guideView = view;
    // Every handler forwards to the same onViewClicked, which must tell the nine views apart by
    // id; the debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    // Same pattern as the guide layout: one lookup supplies both the layoutVip field and the click
    // target.
    view = Utils.findRequiredView(source, R.id.layout_vip, "field 'layoutVip' and method 'onViewClicked'");
    target.layoutVip = Utils.castView(view, R.id.layout_vip, "field 'layoutVip'", LinearLayout.class);
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views are click targets only, so no target field is set and the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.ic_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select, "method 'onViewClicked'");
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "method 'onViewClicked'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.help, "method 'onViewClicked'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    nextView = view;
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
    FillVolunteerActivity target = this.target;
    // Reading target into a local and nulling the field first means a second call fails fast
    // instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views it no longer shows.
    target.tvSelectCount = null;
    target.tvSizeCount = null;
    target.layout_volunteer_button = null;
    target.ivGif = null;
    target.layoutLoading = null;
    target.layoutType = null;
    target.layoutGuideView = null;
    target.mTitle = null;
    target.magicIndicator = null;
    target.mDropDownMenu = null;
    target.layoutVip = null;

    // Detaching each listener removes the handler's reference to target, so the views can no
    // longer call into the activity.
    guideView.setOnClickListener(null);
    guideView = null;
    vipView.setOnClickListener(null);
    vipView = null;
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    selectView.setOnClickListener(null);
    selectView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
