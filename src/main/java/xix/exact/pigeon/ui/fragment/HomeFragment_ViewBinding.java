/*
 * Connects HomeFragment's fields and click handler to its inflated view. The constructor looks up
 * every bound view by id and casts each to its field type. It then gives a set of views a shared
 * debouncing listener that forwards to target.onViewClicked, and keeps each of those views in a
 * field of this class. unbind undoes both in the same order: it clears the fragment's fields, then
 * detaches and forgets every listener. It may run only once per binding.
 */
package xix.exact.pigeon.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.bingoogolapple.bgabanner.BGABanner;
import com.github.mikephil.charting.charts.PieChart;
import xix.exact.pigeon.widget.shadow.ShadowLayout;

/**
 * Fills HomeFragment's @BindView fields and routes its @OnClick views, in the form ButterKnife generates.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  public HomeFragment target;

  /**
   * Each of these twenty fields keeps one view that received a click listener in the constructor,
   * so unbind can remove exactly those listeners later.
   */
  public View view2131297342;
  public View view2131297347;
  public View view2131296630;
  public View view2131297464;
  public View view2131297474;
  public View view2131297393;
  public View view2131297392;
  public View view2131297391;
  public View view2131297390;
  public View view2131296773;
  public View view2131296706;
  public View view2131297313;
  public View view2131297485;
  public View view2131296655;
  public View view2131297160;
  public View view2131297165;
  public View view2131296688;
  public View view2131296674;
  public View view2131297133;
  public View view2131296676;

  /**
   * Must run on the main thread, with source being the fragment's root view; every lookup below
   * searches under it.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing under source or
    // the view has another type, and puts the quoted text in that message. A layout change
    // therefore fails here at bind time rather than as a later null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131296846, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, 2131296851, "field 'mSmartRefreshLayout'", SwipeRefreshLayout.class);
    target.cardGradeLayout = Utils.findRequiredViewAsType(source, 2131296431, "field 'cardGradeLayout'", ShadowLayout.class);
    target.cardEditGradeLayout = Utils.findRequiredViewAsType(source, 2131296429, "field 'cardEditGradeLayout'", ShadowLayout.class);
    // This id is also one of the click targets below, so layoutSearch is both filled as a field
    // and wired to onViewClicked.
    target.layoutSearch = Utils.findRequiredViewAsType(source, 2131296773, "field 'layoutSearch'", LinearLayout.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, 2131296734, "field 'layoutHeader'", LinearLayout.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, 2131296784, "field 'layoutTitle'", LinearLayout.class);
    target.layoutTime = Utils.findRequiredViewAsType(source, 2131296783, "field 'layoutTime'", LinearLayout.class);
    // ivMsg's id is likewise wired for clicks at the end of the constructor.
    target.ivMsg = Utils.findRequiredViewAsType(source, 2131296676, "field 'ivMsg'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, 2131296686, "field 'ivSearch'", ImageView.class);
    target.bannerFresco = Utils.findRequiredViewAsType(source, 2131296371, "field 'bannerFresco'", BGABanner.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, 2131296991, "field 'mPieChart'", PieChart.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, 2131296940, "field 'nestedScrollView'", NestedScrollView.class);
    target.specialistRecyclerView = Utils.findRequiredViewAsType(source, 2131297126, "field 'specialistRecyclerView'", RecyclerView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, 2131297358, "field 'tvGrade'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, 2131297442, "field 'tvRank'", TextView.class);
    // tvSubject's id also gets a click listener further down.
    target.tvSubject = Utils.findRequiredViewAsType(source, 2131297485, "field 'tvSubject'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, 2131297330, "field 'tvDistance'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, 2131297325, "field 'tvDays'", TextView.class);
    target.tvDayStr = Utils.findRequiredViewAsType(source, 2131297324, "field 'tvDayStr'", TextView.class);
    target.tvSearchHint = Utils.findRequiredViewAsType(source, 2131297463, "field 'tvSearchHint'", TextView.class);
    target.tvMsgUn = Utils.findRequiredViewAsType(source, 2131297401, "field 'tvMsgUn'", TextView.class);
    // tvCity is also a click target further down.
    target.tvCity = Utils.findRequiredViewAsType(source, 2131297313, "field 'tvCity'", TextView.class);
    target.tvOneCount = Utils.findRequiredViewAsType(source, 2131297415, "field 'tvOneCount'", TextView.class);
    target.tvTwoCount = Utils.findRequiredViewAsType(source, 2131297498, "field 'tvTwoCount'", TextView.class);
    target.tvThirdCount = Utils.findRequiredViewAsType(source, 2131297494, "field 'tvThirdCount'", TextView.class);
    // One local is reused for every click lookup; the field written right after each lookup is
    // what keeps the view for unbind.
    View view;
    // findRequiredView checks only that the view is present, not its type, since a click listener
    // can go on any View; the quoted text names the method in the error.
    view = Utils.findRequiredView(source, 2131297342, "method 'onViewClicked'");
    view2131297342 = view;
    // ButterKnife's DebouncingOnClickListener shares one static flag across all its instances.
    // After a click, it ignores further clicks on any of these views until a task posted to the
    // main thread has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every view shares this one handler, which receives the clicked view; that view is how
        // onViewClicked tells the twenty apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297347, "method 'onViewClicked'");
    view2131297347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296630, "method 'onViewClicked'");
    view2131296630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297464, "method 'onViewClicked'");
    view2131297464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297474, "method 'onViewClicked'");
    view2131297474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297393, "method 'onViewClicked'");
    view2131297393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297392, "method 'onViewClicked'");
    view2131297392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297391, "method 'onViewClicked'");
    view2131297391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297390, "method 'onViewClicked'");
    view2131297390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same view as layoutSearch, now also given the click listener.
    view = Utils.findRequiredView(source, 2131296773, "method 'onViewClicked'");
    view2131296773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296706, "method 'onViewClicked'");
    view2131296706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same view as tvCity, which thus both shows text and forwards taps.
    view = Utils.findRequiredView(source, 2131297313, "method 'onViewClicked'");
    view2131297313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same view as tvSubject, which also forwards taps.
    view = Utils.findRequiredView(source, 2131297485, "method 'onViewClicked'");
    view2131297485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296655, "method 'onViewClicked'");
    view2131296655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297160, "method 'onViewClicked'");
    view2131297160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297165, "method 'onViewClicked'");
    view2131297165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296688, "method 'onViewClicked'");
    view2131296688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296674, "method 'onViewClicked'");
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297133, "method 'onViewClicked'");
    view2131297133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same view as ivMsg; it is the last listener set here, and unbind removes it last as well.
    view = Utils.findRequiredView(source, 2131296676, "method 'onViewClicked'");
    view2131296676 = view;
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
    // Copies target to a local so the field can be cleared before the fragment's fields are reset.
    HomeFragment target = this.target;
    // A null target means unbind already ran, so a second call stops here before touching cleared
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so this binding no longer refers to the fragment.
    this.target = null;

    // Nulls every field the constructor filled, so the fragment holds no views after its view is
    // gone, and any later access throws NullPointerException instead of using a detached view.
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.cardGradeLayout = null;
    target.cardEditGradeLayout = null;
    target.layoutSearch = null;
    target.layoutHeader = null;
    target.layoutTitle = null;
    target.layoutTime = null;
    target.ivMsg = null;
    target.ivSearch = null;
    target.bannerFresco = null;
    target.mPieChart = null;
    target.nestedScrollView = null;
    target.specialistRecyclerView = null;
    target.tvGrade = null;
    target.tvRank = null;
    target.tvSubject = null;
    target.tvDistance = null;
    target.tvDays = null;
    target.tvDayStr = null;
    target.tvSearchHint = null;
    target.tvMsgUn = null;
    target.tvCity = null;
    target.tvOneCount = null;
    target.tvTwoCount = null;
    target.tvThirdCount = null;

    // Each listener is an anonymous class that refers to the fragment. Detaching it stops the view
    // from keeping the fragment alive and from calling onViewClicked after unbind.
    view2131297342.setOnClickListener(null);
    // Clearing the field right after means this binding keeps no view either.
    view2131297342 = null;
    view2131297347.setOnClickListener(null);
    view2131297347 = null;
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
    view2131297464.setOnClickListener(null);
    view2131297464 = null;
    view2131297474.setOnClickListener(null);
    view2131297474 = null;
    view2131297393.setOnClickListener(null);
    view2131297393 = null;
    view2131297392.setOnClickListener(null);
    view2131297392 = null;
    view2131297391.setOnClickListener(null);
    view2131297391 = null;
    view2131297390.setOnClickListener(null);
    view2131297390 = null;
    view2131296773.setOnClickListener(null);
    view2131296773 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
    view2131297313.setOnClickListener(null);
    view2131297313 = null;
    view2131297485.setOnClickListener(null);
    view2131297485 = null;
    view2131296655.setOnClickListener(null);
    view2131296655 = null;
    view2131297160.setOnClickListener(null);
    view2131297160 = null;
    view2131297165.setOnClickListener(null);
    view2131297165 = null;
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131297133.setOnClickListener(null);
    view2131297133 = null;
    // Last pair; unbind goes through all twenty views in the constructor's order.
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
  }
}
