/*
 * Connects VipActivity to its layout. The constructor finds each required view in source, casts it
 * and assigns it to the activity's field. It then puts a debouncing click listener on five views,
 * each of which forwards to target.onViewClicked. Those five views are also kept here so unbind
 * can detach their listeners. unbind nulls target, every bound field and the listeners; a second
 * call throws IllegalStateException, so it runs once, after the constructor.
 */
package xix.exact.pigeon.ui.activity;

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

/**
 * Fills VipActivity's @BindView fields and routes its @OnClick views, in the form ButterKnife generates.
 */
public class VipActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind recognises that it
   * already ran.
   */
  public VipActivity target;

  /**
   * Kept only to remove click listeners in unbind. All five of these ids are also bound to
   * VipActivity fields, for example layoutPay and tvLevel.
   */
  public View view2131296643;
  public View view2131296774;
  public View view2131296797;
  public View view2131296748;
  public View view2131297420;

  /**
   * View lookups and listener setup touch the view tree, so this constructor is marked for the UI
   * thread.
   */
  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not found in source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.forecastCityPicker = Utils.findRequiredViewAsType(source, 2131296572, "field 'forecastCityPicker'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, 2131296643, "field 'ivBack'", ImageView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, 2131296805, "field 'layoutTitle'", RelativeLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, 2131296268, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, 2131296876, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, 2131296877, "field 'mTitle'", TextView.class);
    target.layoutShare = Utils.findRequiredViewAsType(source, 2131296797, "field 'layoutShare'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, 2131297285, "field 'mToolbar'", Toolbar.class);
    target.vipGit = Utils.findRequiredViewAsType(source, 2131297617, "field 'vipGit'", ImageView.class);
    target.tvVipStr = Utils.findRequiredViewAsType(source, 2131297571, "field 'tvVipStr'", TextView.class);
    target.tvVipPeriod = Utils.findRequiredViewAsType(source, 2131297569, "field 'tvVipPeriod'", TextView.class);
    target.tvSharePrice = Utils.findRequiredViewAsType(source, 2131297523, "field 'tvSharePrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, 2131297485, "field 'tvPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, 2131297466, "field 'tvOriginalPrice'", TextView.class);
    target.layoutPay = Utils.findRequiredViewAsType(source, 2131296774, "field 'layoutPay'", RelativeLayout.class);
    target.layoutVip = Utils.findRequiredViewAsType(source, 2131296810, "field 'layoutVip'", LinearLayout.class);
    target.layoutView = Utils.findRequiredViewAsType(source, 2131296809, "field 'layoutView'", LinearLayout.class);
    target.layoutVipMeal = Utils.findRequiredViewAsType(source, 2131296816, "field 'layoutVipMeal'", LinearLayout.class);
    target.layoutCoupon = Utils.findRequiredViewAsType(source, 2131296741, "field 'layoutCoupon'", LinearLayout.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, 2131297368, "field 'tvCouponPrice'", TextView.class);
    target.layoutVip3Hint = Utils.findRequiredViewAsType(source, 2131296813, "field 'layoutVip3Hint'", LinearLayout.class);
    target.tvVip3Hint = Utils.findRequiredViewAsType(source, 2131297567, "field 'tvVip3Hint'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, 2131297420, "field 'tvLevel'", TextView.class);
    target.layoutEquity = Utils.findRequiredViewAsType(source, 2131296748, "field 'layoutEquity'", LinearLayout.class);
    target.ivVipLevel = Utils.findRequiredViewAsType(source, 2131296709, "field 'ivVipLevel'", ImageView.class);
    // One local variable serves each click target and is copied into its own field before the next
    // lookup reuses it.
    View view;
    view = Utils.findRequiredView(source, 2131296643, "method 'onViewClicked'");
    view2131296643 = view;
    // The debouncing listener drops clicks that come in quick succession, so one tap on the pay or
    // share area calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views share one handler, so VipActivity must tell them apart by the view or id
        // it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296774, "method 'onViewClicked'");
    view2131296774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296797, "method 'onViewClicked'");
    view2131296797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296748, "method 'onViewClicked'");
    view2131296748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297420, "method 'onViewClicked'");
    view2131297420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Overrides in a subclass must call this, or the fields and listeners are left in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    VipActivity target = this.target;
    // Checked before any change, so a second call throws and modifies nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in VipActivity that reads these fields gets null.
    target.forecastCityPicker = null;
    target.ivBack = null;
    target.layoutTitle = null;
    target.mNestedScrollView = null;
    target.mSwipeRefreshLayout = null;
    target.mTitle = null;
    target.layoutShare = null;
    target.mToolbar = null;
    target.vipGit = null;
    target.tvVipStr = null;
    target.tvVipPeriod = null;
    target.tvSharePrice = null;
    target.tvPrice = null;
    target.tvOriginalPrice = null;
    target.layoutPay = null;
    target.layoutVip = null;
    target.layoutView = null;
    target.layoutVipMeal = null;
    target.layoutCoupon = null;
    target.tvCouponPrice = null;
    target.layoutVip3Hint = null;
    target.tvVip3Hint = null;
    target.tvLevel = null;
    target.layoutEquity = null;
    target.ivVipLevel = null;

    // Listeners hold target, so they are removed before the fields are nulled; otherwise the views
    // would still reach the activity.
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
    view2131296797.setOnClickListener(null);
    view2131296797 = null;
    view2131296748.setOnClickListener(null);
    view2131296748 = null;
    view2131297420.setOnClickListener(null);
    view2131297420 = null;
  }
}
