/*
 * Binds the views of SpecialistDetailActivity's layout to the activity's fields and wires five of
 * them to the activity's onViewClicked handler, then undoes all of it on unbind. The constructor
 * looks up each view by id in the given source view, casts it to the field's type and stores it on
 * the target. The five clickable views are also kept in this object's own fields, so unbind can
 * detach their listeners. unbind may run once only; afterwards the target's view fields are null
 * and clicks no longer reach the activity.
 */
package xix.exact.pigeon.ui.activity.specialist;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.google.android.flexbox.FlexboxLayout;

import xix.exact.pigeon.R;

public class SpecialistDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; it is non-null from construction until unbind, which uses
   * null to detect a repeated call.
   */
  public SpecialistDetailActivity target;

  /**
   * Kept apart from target.ivBack so unbind can still remove the listener after the target's field
   * has been nulled; the other four view fields below exist for the same reason.
   */
  public View viewIvBack;

  public View viewIvShare;

  public View viewIvHome;

  public View viewSuperAppointment;

  public View viewSuperVip;

  @UiThread
  public SpecialistDetailActivity_ViewBinding(final SpecialistDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is absent from source or the view has a different class,
    // and the quoted text names the field in that error.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.mFlexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexboxLayout, "field 'mFlexboxLayout'", FlexboxLayout.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", WebView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", WebView.class);
    target.ivCaseImg = Utils.findRequiredViewAsType(source, R.id.iv_case_img, "field 'ivCaseImg'", ImageView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    // Fetched first as a plain View so the one reference can be cast into the field, remembered
    // for unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops a tap that comes right after one it has just handled, so a
    // double tap calls onViewClicked once. All five clickable views share that handler, which
    // tells them apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'ivHome' and method 'onViewClicked'");
    target.ivHome = Utils.castView(view, R.id.iv_home, "field 'ivHome'", ImageView.class);
    viewIvHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.super_appointment, "field 'superAppointment' and method 'onViewClicked'");
    target.superAppointment = Utils.castView(view, R.id.super_appointment, "field 'superAppointment'", SuperButton.class);
    viewSuperAppointment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_vip, "field 'superVip' and method 'onViewClicked'");
    target.superVip = Utils.castView(view, R.id.super_vip, "field 'superVip'", SuperButton.class);
    viewSuperVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutAppointment = Utils.findRequiredViewAsType(source, R.id.layout_appointment, "field 'layoutAppointment'", LinearLayout.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.mConsultRecyclerView = Utils.findRequiredViewAsType(source, R.id.consultRecyclerView, "field 'mConsultRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialistDetailActivity target = this.target;
    // Because target is cleared just below, a second unbind fails on this check instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.mFlexboxLayout = null;
    target.tvIntroduce = null;
    target.tvContent = null;
    target.ivCaseImg = null;
    target.mNestedScrollView = null;
    target.ivBack = null;
    target.mTitle = null;
    target.ivShare = null;
    target.ivHome = null;
    target.layoutTitle = null;
    target.mToolbar = null;
    target.superAppointment = null;
    target.superVip = null;
    target.layoutAppointment = null;
    target.layoutTop = null;
    target.tvProvince = null;
    target.mConsultRecyclerView = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // holding on to the activity after unbind.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvHome.setOnClickListener(null);
    viewIvHome = null;
    viewSuperAppointment.setOnClickListener(null);
    viewSuperAppointment = null;
    viewSuperVip.setOnClickListener(null);
    viewSuperVip = null;
  }
}
