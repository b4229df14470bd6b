/*
 * Connects CenterFragment to its inflated layout with ButterKnife. The constructor looks up ten
 * views by id and stores them in the fragment's fields. It then finds fourteen more views and
 * gives each a debounced click listener that forwards to the fragment's onViewClicked. Those
 * fourteen views are also kept in this object's own fields so unbind can later detach their
 * listeners. The constructor must run on the UI thread once the layout exists, and unbind may run
 * only once, because a second call throws.
 */
package xix.exact.pigeon.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import xix.exact.pigeon.R;

/**
 * Implements ButterKnife's Unbinder, so the fragment can later release every view reference and
 * click listener this binding installed.
 */
public class CenterFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind, which sets it to null and uses that null as its
   * already-unbound marker.
   */
  public CenterFragment fragment;

  /**
   * Each clickTargetN field keeps one clickable view found in the constructor, so unbind can clear
   * its listener and then drop the reference.
   */
  public View clickTarget1;

  public View clickTarget2;

  public View clickTarget3;

  public View clickTarget4;

  public View clickTarget5;

  public View clickTarget6;

  public View clickTarget7;

  public View clickTarget8;

  public View clickTarget9;

  public View clickTarget10;

  public View clickTarget11;

  public View clickTarget12;

  public View clickTarget13;

  public View clickTarget14;

  @UiThread
  public CenterFragment_ViewBinding(final CenterFragment fragment, View source) {
    // Each findRequiredViewAsType call throws if the id is absent from source or the view is not
    // of the given class; the quoted string names the field in that error message.
    this.fragment = fragment;

    fragment.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    fragment.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    fragment.tvVipStatus = Utils.findRequiredViewAsType(source, R.id.tv_vip_status, "field 'tvVipStatus'", TextView.class);
    fragment.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SwipeRefreshLayout.class);
    fragment.tvMoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_more_info, "field 'tvMoreInfo'", TextView.class);
    fragment.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    fragment.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    fragment.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    fragment.ivConsultMsg = Utils.findRequiredViewAsType(source, R.id.iv_consult_msg, "field 'ivConsultMsg'", ImageView.class);
    fragment.bannerFresco = Utils.findRequiredViewAsType(source, R.id.banner_fresco, "field 'bannerFresco'", BGABanner.class);
    // These fourteen views are looked up by raw numeric ids rather than R constants. Any id
    // missing from the layout makes findRequiredView throw, so the layout must contain every one
    // of them.
    clickTarget1 = Utils.findRequiredView(source, 2131297203, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one. Because all fourteen listeners call the same onViewClicked, that method must
    // tell the views apart by the View it receives.
    clickTarget1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    clickTarget2 = Utils.findRequiredView(source, 2131297224, "method 'onViewClicked'");
    clickTarget2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    clickTarget3 = Utils.findRequiredView(source, 2131297209, "method 'onViewClicked'");
    clickTarget3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    clickTarget4 = Utils.findRequiredView(source, 2131297204, "method 'onViewClicked'");
    clickTarget4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    clickTarget5 = Utils.findRequiredView(source, 2131297187, "method 'onViewClicked'");
    clickTarget5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    clickTarget6 = Utils.findRequiredView(source, 2131296710, "method 'onViewClicked'");
    clickTarget6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    clickTarget7 = Utils.findRequiredView(source, 2131296760, "method 'onViewClicked'");
    clickTarget7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    clickTarget8 = Utils.findRequiredView(source, 2131297197, "method 'onViewClicked'");
    clickTarget8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    clickTarget9 = Utils.findRequiredView(source, 2131297226, "method 'onViewClicked'");
    clickTarget9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    clickTarget10 = Utils.findRequiredView(source, 2131296656, "method 'onViewClicked'");
    clickTarget10.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    clickTarget11 = Utils.findRequiredView(source, 2131297208, "method 'onViewClicked'");
    clickTarget11.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    clickTarget12 = Utils.findRequiredView(source, 2131297200, "method 'onViewClicked'");
    clickTarget12.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    clickTarget13 = Utils.findRequiredView(source, 2131297212, "method 'onViewClicked'");
    clickTarget13.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    // The last target follows the same pattern; any clickable view added here needs its own field
    // and matching cleanup lines in unbind.
    clickTarget14 = Utils.findRequiredView(source, 2131297522, "method 'onViewClicked'");
    clickTarget14.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing fragment first means a second unbind call hits the null check and throws
    // IllegalStateException instead of running the cleanup twice.
    CenterFragment target = fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    // Nulling the fragment's view fields lets those views be collected after the fragment's view
    // is destroyed, even while the fragment instance itself lives on.
    target.tvPhone = null;
    target.ivVip = null;
    target.tvVipStatus = null;
    target.mSmartRefreshLayout = null;
    target.tvMoreInfo = null;
    target.tvScore = null;
    target.tvSchool = null;
    target.tvGrade = null;
    target.ivConsultMsg = null;
    target.bannerFresco = null;

    // Removing each listener breaks the link from the view to the fragment that the anonymous
    // listener holds; the field is then nulled so this binding keeps no views.
    clickTarget1.setOnClickListener(null);
    clickTarget1 = null;
    clickTarget2.setOnClickListener(null);
    clickTarget2 = null;
    clickTarget3.setOnClickListener(null);
    clickTarget3 = null;
    clickTarget4.setOnClickListener(null);
    clickTarget4 = null;
    clickTarget5.setOnClickListener(null);
    clickTarget5 = null;
    clickTarget6.setOnClickListener(null);
    clickTarget6 = null;
    clickTarget7.setOnClickListener(null);
    clickTarget7 = null;
    clickTarget8.setOnClickListener(null);
    clickTarget8 = null;
    clickTarget9.setOnClickListener(null);
    clickTarget9 = null;
    clickTarget10.setOnClickListener(null);
    clickTarget10 = null;
    clickTarget11.setOnClickListener(null);
    clickTarget11 = null;
    clickTarget12.setOnClickListener(null);
    clickTarget12 = null;
    clickTarget13.setOnClickListener(null);
    clickTarget13 = null;
    clickTarget14.setOnClickListener(null);
    clickTarget14 = null;
  }
}
