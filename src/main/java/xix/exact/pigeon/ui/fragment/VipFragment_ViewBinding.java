/*
 * Binds VipFragment's layout views to its fields and sends clicks on four of them, the share,
 * level, equity and pay views, to the fragment's onViewClicked. The clicked view is passed along,
 * so one handler can tell them apart. Each of those four is looked up as a plain View, kept in a
 * field of this class and then cast for the fragment field. That lets unbind detach its listener
 * after the fragment's fields are cleared. The constructor expects a root view holding every id,
 * and unbind may run once; a second call throws.
 */
package xix.exact.pigeon.ui.fragment;

import android.view.View;
import android.widget.ImageView;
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.auth.R;

public class VipFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the bindings as released.
   */
  public VipFragment target;

  /**
   * This and the next three views are kept only so that unbind can remove their click listeners.
   */
  public View shareView;

  public View levelView;

  public View equityView;

  public View payView;

  @UiThread
  public VipFragment_ViewBinding(final VipFragment target, View source) {
    this.target = target;

    // Reused for each clickable view; each listener captures target rather than this local, so
    // reassigning it between lookups does not affect earlier listeners.
    View view;
    target.forecastCityPicker = Utils.findRequiredViewAsType(source, R.id.rv_member_benefits, "field 'forecastCityPicker'", RecyclerView.class);
    target.tvVip3Hint = Utils.findRequiredViewAsType(source, R.id.tv_vip_3_hint, "field 'tvVip3Hint'", TextView.class);
    target.layoutVip3Hint = Utils.findRequiredViewAsType(source, R.id.layout_vip_3_hint, "field 'layoutVip3Hint'", LinearLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, 2131296268, "field 'mNestedScrollView'", NestedScrollView.class);
    target.statusView = Utils.findRequiredView(source, R.id.status_view, "field 'statusView'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvSharePrice = Utils.findRequiredViewAsType(source, R.id.tv_share_price, "field 'tvSharePrice'", TextView.class);
    // The description names both the field and the method and is used in the error message if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.layout_share, "field 'layoutShare' and method 'onViewClicked'");
    // castView checks the widget type separately, so a mismatched type in the layout fails here
    // with the field name.
    target.layoutShare = Utils.castView(view, R.id.layout_share, "field 'layoutShare'", RelativeLayout.class);
    shareView = view;
    // DebouncingOnClickListener passes a click to doClick and ignores rapid repeats until it
    // re-enables itself, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_prices, "field 'tvOriginalPrice'", TextView.class);
    target.layoutVip = Utils.findRequiredViewAsType(source, R.id.layout_vip, "field 'layoutVip'", LinearLayout.class);
    // The level text view follows the same lookup, keep and listen pattern as the share view.
    view = Utils.findRequiredView(source, R.id.tv_level, "field 'tvLevel' and method 'onViewClicked'");
    target.tvLevel = Utils.castView(view, R.id.tv_level, "field 'tvLevel'", TextView.class);
    levelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The equity layout is the third clickable view, also handled by onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout_equity, "field 'layoutEquity' and method 'onViewClicked'");
    target.layoutEquity = Utils.castView(view, R.id.layout_equity, "field 'layoutEquity'", LinearLayout.class);
    equityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutView = Utils.findRequiredViewAsType(source, R.id.layout_view, "field 'layoutView'", LinearLayout.class);
    target.vipGit = Utils.findRequiredViewAsType(source, R.id.vip_git, "field 'vipGit'", ImageView.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", TextView.class);
    target.layoutCoupon = Utils.findRequiredViewAsType(source, R.id.layout_coupon, "field 'layoutCoupon'", LinearLayout.class);
    // The pay layout is the last clickable view; its listener is removed at the end of unbind.
    view = Utils.findRequiredView(source, R.id.layout_pay, "field 'layoutPay' and method 'onViewClicked'");
    target.layoutPay = Utils.castView(view, R.id.layout_pay, "field 'layoutPay'", RelativeLayout.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ivVipLevel = Utils.findRequiredViewAsType(source, R.id.vip_level, "field 'ivVipLevel'", ImageView.class);
    target.layoutVipMeal = Utils.findRequiredViewAsType(source, R.id.layout_vip_meal, "field 'layoutVipMeal'", LinearLayout.class);
    target.tvVipStr = Utils.findRequiredViewAsType(source, R.id.tv_vip_str, "field 'tvVipStr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipFragment target = this.target;
    // target is nulled before the fields, so a repeated unbind trips this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound fragment field is nulled, including the four clickable ones whose views are
    // still held by this class.
    target.forecastCityPicker = null;
    target.tvVip3Hint = null;
    target.layoutVip3Hint = null;
    target.mNestedScrollView = null;
    target.statusView = null;
    target.mTitle = null;
    target.layoutTitle = null;
    target.mToolbar = null;
    target.tvSharePrice = null;
    target.layoutShare = null;
    target.tvPrice = null;
    target.tvOriginalPrice = null;
    target.layoutVip = null;
    target.tvLevel = null;
    target.layoutEquity = null;
    target.layoutView = null;
    target.vipGit = null;
    target.tvCouponPrice = null;
    target.layoutCoupon = null;
    target.layoutPay = null;
    target.mSwipeRefreshLayout = null;
    target.ivVipLevel = null;
    target.layoutVipMeal = null;
    target.tvVipStr = null;

    // Listeners are removed through the kept views because the fragment's fields are already null;
    // clearing each listener also drops its reference to target.
    shareView.setOnClickListener(null);
    shareView = null;
    levelView.setOnClickListener(null);
    levelView = null;
    equityView.setOnClickListener(null);
    equityView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
