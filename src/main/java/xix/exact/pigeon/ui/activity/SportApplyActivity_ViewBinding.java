/*
 * Binds SportApplyActivity's views. The constructor finds each required view by id in the source
 * root and assigns the typed title, package cards and price and description texts to the
 * activity's fields. It attaches click listeners to the two package cards, the back button and the
 * pdf button, and all four call target.onClick with the clicked view. The binding keeps its own
 * reference to each clickable view so unbind can detach the listeners after clearing the
 * activity's fields; unbind works once and throws on a second call.
 */
package xix.exact.pigeon.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xix.exact.pigeon.R;

public class SportApplyActivity_ViewBinding implements Unbinder {
  public SportApplyActivity target;

  public View layoutVip1View;

  public View layoutVip2View;

  /**
   * back and pdf have no fields on the activity; they are held here only so their listeners can be
   * removed.
   */
  public View backView;

  public View pdfView;

  @UiThread
  public SportApplyActivity_ViewBinding(final SportApplyActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // A missing id makes findRequiredView fail during construction, so the activity's fields stay
    // non-null until unbind.
    view = Utils.findRequiredView(source, R.id.layout_vip_1, "field 'layoutVip1' and method 'onClick'");
    target.layoutVip1 = Utils.castView(view, R.id.layout_vip_1, "field 'layoutVip1'", LinearLayout.class);
    layoutVip1View = view;
    // The debouncing listener filters rapid repeated taps; onClick tells the four views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_vip_2, "field 'layoutVip2' and method 'onClick'");
    target.layoutVip2 = Utils.castView(view, R.id.layout_vip_2, "field 'layoutVip2'", LinearLayout.class);
    layoutVip2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVip1SellingPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_1_selling_price, "field 'tvVip1SellingPrice'", TextView.class);
    target.tvVip2SellingPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_2_selling_price, "field 'tvVip2SellingPrice'", TextView.class);
    target.tvVip1Price = Utils.findRequiredViewAsType(source, R.id.tv_vip_1_price, "field 'tvVip1Price'", TextView.class);
    target.tvVip1Desc = Utils.findRequiredViewAsType(source, R.id.tv_vip_1_desc, "field 'tvVip1Desc'", TextView.class);
    target.tvVip2Price = Utils.findRequiredViewAsType(source, R.id.tv_vip_2_price, "field 'tvVip2Price'", TextView.class);
    target.tvVip2Desc = Utils.findRequiredViewAsType(source, R.id.tv_vip_2_desc, "field 'tvVip2Desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pdf, "method 'onClick'");
    pdfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SportApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind hit the check above.
    this.target = null;

    target.mTitle = null;
    target.layoutVip1 = null;
    target.layoutVip2 = null;
    target.tvVip1SellingPrice = null;
    target.tvVip2SellingPrice = null;
    target.tvVip1Price = null;
    target.tvVip1Desc = null;
    target.tvVip2Price = null;
    target.tvVip2Desc = null;

    layoutVip1View.setOnClickListener(null);
    layoutVip1View = null;
    layoutVip2View.setOnClickListener(null);
    layoutVip2View = null;
    backView.setOnClickListener(null);
    backView = null;
    pdfView.setOnClickListener(null);
    pdfView = null;
  }
}
