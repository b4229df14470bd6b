/*
 * Connects a MainFragment to its inflated view tree. The constructor looks up 28 views and stores
 * them in the fragment's fields. It then puts a debouncing click listener on 22 views, and each
 * listener forwards to the fragment's single onViewClicked handler. The clicked views are also
 * kept in this object's own fields, so unbind can later detach their listeners and clear every
 * reference the constructor created. A binding lasts from construction until one call to unbind; a
 * second call throws.
 */
package xix.exact.pigeon.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.bingoogolapple.bgabanner.BGABanner;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.AppBarLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;
import xix.exact.pigeon.R;
import xix.exact.pigeon.widget.shadow.ShadowLayout;

/**
 * Fills MainFragment's @BindView fields and routes its @OnClick views, in the form ButterKnife generates.
 */
public class MainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is what marks the binding as
   * already cleared.
   */
  public MainFragment target;

  /**
   * Each view that received a click listener is kept here so unbind can remove it. The names carry
   * the integer id, or the id name where the lookup used an R.id constant.
   */
  public View view2131297388;
  public View view2131297393;
  public View view2131296637;
  public View view2131297517;
  public View view2131297527;
  public View view2131297441;
  public View view2131297440;
  public View view2131297439;
  public View view2131297438;
  public View viewlayoutSearch;
  public View view2131296724;
  public View viewtvCity;
  public View viewtvSubject;
  public View view2131296662;
  public View view2131297190;
  public View view2131297195;
  public View view2131296699;
  public View view2131296680;
  public View view2131297163;
  public View viewivMsg;
  public View view2131296408;
  public View view2131296409;

  /**
   * Runs on the main thread, and source is the root the ids are searched under. ButterKnife throws
   * IllegalStateException for a missing view or one of the wrong type, so a failure stops binding
   * partway and leaves later fields unset.
   */
  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    // Stored only for unbind; the click listeners below use the final parameter instead.
    this.target = target;

    // The description string is used only in the error message ButterKnife throws when this view
    // cannot be found or cast.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.ivMsg, "field 'ivMsg'", ImageView.class);
    target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layoutTime, "field 'layoutTime'", LinearLayout.class);
    target.tvOneCount = Utils.findRequiredViewAsType(source, R.id.tvOneCount, "field 'tvOneCount'", TextView.class);
    target.tvTwoCount = Utils.findRequiredViewAsType(source, R.id.tvTwoCount, "field 'tvTwoCount'", TextView.class);
    target.tvThirdCount = Utils.findRequiredViewAsType(source, R.id.tvThirdCount, "field 'tvThirdCount'", TextView.class);
    target.mTooblr = Utils.findRequiredViewAsType(source, R.id.mTooblr, "field 'mTooblr'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SwipeRefreshLayout.class);
    target.bannerFresco = Utils.findRequiredViewAsType(source, R.id.bannerFresco, "field 'bannerFresco'", BGABanner.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mMagicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layoutHeader, "field 'layoutHeader'", LinearLayout.class);
    target.cardGradeLayout = Utils.findRequiredViewAsType(source, R.id.cardGradeLayout, "field 'cardGradeLayout'", ShadowLayout.class);
    target.cardEditGradeLayout = Utils.findRequiredViewAsType(source, R.id.cardEditGradeLayout, "field 'cardEditGradeLayout'", ShadowLayout.class);
    target.specialistRecyclerView = Utils.findRequiredViewAsType(source, R.id.specialistRecyclerView, "field 'specialistRecyclerView'", RecyclerView.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.mPieChart, "field 'mPieChart'", PieChart.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tvDays, "field 'tvDays'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.tvDayStr = Utils.findRequiredViewAsType(source, R.id.tvDayStr, "field 'tvDayStr'", TextView.class);
    // layoutSearch, tvCity, tvSubject and ivMsg are bound as fields here and looked up again below
    // as click targets; both lookups return the same view.
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layoutSearch, "field 'layoutSearch'", LinearLayout.class);
    target.tvSearchHint = Utils.findRequiredViewAsType(source, R.id.tvSearchHint, "field 'tvSearchHint'", TextView.class);
    target.tvMsgUn = Utils.findRequiredViewAsType(source, R.id.tvMsgUn, "field 'tvMsgUn'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tvGrade, "field 'tvGrade'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tvSubject, "field 'tvSubject'", TextView.class);
    target.tvVolunteerMsg = Utils.findRequiredViewAsType(source, R.id.tvVolunteerMsg, "field 'tvVolunteerMsg'", TextView.class);
    // One reused local holds each clicked view just long enough to store it in its field and
    // attach its listener.
    View view;
    // Looked up without a type cast, since only setOnClickListener is needed. The id is an integer
    // literal, and the string names the handler in the missing-view error.
    view = Utils.findRequiredView(source, 2131297388, "method 'onViewClicked'");
    view2131297388 = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a re-enable
    // task posted to the main thread has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, so onViewClicked must tell the 22
        // controls apart by the view's id.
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
    view = Utils.findRequiredView(source, 2131296637, "method 'onViewClicked'");
    view2131296637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297517, "method 'onViewClicked'");
    view2131297517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297527, "method 'onViewClicked'");
    view2131297527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297441, "method 'onViewClicked'");
    view2131297441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297440, "method 'onViewClicked'");
    view2131297440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297439, "method 'onViewClicked'");
    view2131297439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297438, "method 'onViewClicked'");
    view2131297438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This lookup uses the R.id.layoutSearch constant, the same id the field binding above used.
    view = Utils.findRequiredView(source, R.id.layoutSearch, "method 'onViewClicked'");
    viewlayoutSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296724, "method 'onViewClicked'");
    view2131296724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCity and tvSubject are display fields above and click targets here, and each pair of
    // lookups resolves to one view.
    view = Utils.findRequiredView(source, R.id.tvCity, "method 'onViewClicked'");
    viewtvCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubject, "method 'onViewClicked'");
    viewtvSubject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296662, "method 'onViewClicked'");
    view2131296662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297190, "method 'onViewClicked'");
    view2131297190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297195, "method 'onViewClicked'");
    view2131297195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296699, "method 'onViewClicked'");
    view2131296699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296680, "method 'onViewClicked'");
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297163, "method 'onViewClicked'");
    view2131297163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivMsg joins the click targets by its R.id constant; the field bound earlier refers to the
    // same ImageView.
    view = Utils.findRequiredView(source, R.id.ivMsg, "method 'onViewClicked'");
    viewivMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296408, "method 'onViewClicked'");
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last of the 22 listeners. A new clickable view needs a field, a block like this
    // one and a matching pair in unbind, or its listener stays on the view after unbind.
    view = Utils.findRequiredView(source, 2131296409, "method 'onViewClicked'");
    view2131296409 = view;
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
    MainFragment target = this.target;
    // A second call finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops the fragment first; the local copy is still used to clear its fields
    // below.
    this.target = null;

    // From here on the fragment's view fields are null, so fragment code that runs after unbind
    // has to check them before use.
    target.ivSearch = null;
    target.ivMsg = null;
    target.layoutTime = null;
    target.tvOneCount = null;
    target.tvTwoCount = null;
    target.tvThirdCount = null;
    target.mTooblr = null;
    target.mAppBarLayout = null;
    target.mSmartRefreshLayout = null;
    target.bannerFresco = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.layoutHeader = null;
    target.cardGradeLayout = null;
    target.cardEditGradeLayout = null;
    target.specialistRecyclerView = null;
    target.mPieChart = null;
    target.tvDays = null;
    target.tvDistance = null;
    target.tvDayStr = null;
    target.layoutSearch = null;
    target.tvSearchHint = null;
    target.tvMsgUn = null;
    target.tvCity = null;
    target.tvGrade = null;
    target.tvRank = null;
    target.tvSubject = null;
    target.tvVolunteerMsg = null;

    // Removing the listener drops the anonymous class, and with it the captured fragment, from the
    // view. The view field is then cleared too.
    view2131297388.setOnClickListener(null);
    view2131297388 = null;
    view2131297393.setOnClickListener(null);
    view2131297393 = null;
    view2131296637.setOnClickListener(null);
    view2131296637 = null;
    view2131297517.setOnClickListener(null);
    view2131297517 = null;
    view2131297527.setOnClickListener(null);
    view2131297527 = null;
    view2131297441.setOnClickListener(null);
    view2131297441 = null;
    view2131297440.setOnClickListener(null);
    view2131297440 = null;
    view2131297439.setOnClickListener(null);
    view2131297439 = null;
    view2131297438.setOnClickListener(null);
    view2131297438 = null;
    // The four R.id-named click targets are released the same way. Nulling the fragment fields
    // above did not touch these separate references.
    viewlayoutSearch.setOnClickListener(null);
    viewlayoutSearch = null;
    view2131296724.setOnClickListener(null);
    view2131296724 = null;
    viewtvCity.setOnClickListener(null);
    viewtvCity = null;
    viewtvSubject.setOnClickListener(null);
    viewtvSubject = null;
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
    view2131297190.setOnClickListener(null);
    view2131297190 = null;
    view2131297195.setOnClickListener(null);
    view2131297195 = null;
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
    view2131297163.setOnClickListener(null);
    view2131297163 = null;
    viewivMsg.setOnClickListener(null);
    viewivMsg = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
  }
}
