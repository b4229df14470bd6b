/*
 * Binds the city-selection screen. The constructor finds each required view in the source tree,
 * assigns 27 of them to activity fields, and attaches a debouncing click listener to 14 views, all
 * of which call the activity's one onViewClicked method. Nine of the clicked views are also stored
 * on the activity; five (back, search click, home arrow, home, city) are held only by this class.
 * unbind nulls the activity fields and detaches all 14 listeners, and it throws if called a second
 * time.
 */
package xix.exact.pigeon.ui.activity.volunteer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class VolunteerCityActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and checked there to reject a repeated call.
   */
  public VolunteerCityActivity target;

  /**
   * Each of the fourteen View fields pairs with exactly one clickable view. They exist so unbind
   * can detach the listeners; each is set once in the constructor and nulled in unbind.
   */
  public View ivHomeCheckView;

  public View ivHotCheckView;

  public View layoutSelectedView;

  public View layoutSureView;

  public View maskClickView;

  public View tvClearView;

  public View selectLayoutView;

  public View layoutSearchView;

  public View tvCancelView;

  /**
   * ivBackView, searchClickView, homeArrowClickView, homeClickView and cityClickView have no
   * activity field, so these are the only references to those views held in the binding.
   */
  public View ivBackView;

  public View searchClickView;

  public View homeArrowClickView;

  public View homeClickView;

  public View cityClickView;

  /**
   * Must run on the UI thread with source as the root that contains every id used below. A missing
   * view, or one of the wrong type, makes the lookup throw, and the quoted description names the
   * field and method in the message. A layout edit that removes one of these ids fails here, at
   * bind time.
   */
  @UiThread
  public VolunteerCityActivity_ViewBinding(final VolunteerCityActivity target, View source) {
    this.target = target;

    // Scratch reference reused for every view that gets a click listener.
    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, 2131296877, "field 'mTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, 2131297285, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, 2131297286, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.centerAppbarLayout = Utils.findRequiredViewAsType(source, 2131296436, "field 'centerAppbarLayout'", AppBarLayout.class);
    target.ivHomeArrow = Utils.findRequiredViewAsType(source, 2131296669, "field 'ivHomeArrow'", ImageView.class);
    // Each clickable view with a field follows the same steps: find it as a View, cast it for the
    // field (the cast throws on a type mismatch), save it for unbind, then attach the listener.
    view = Utils.findRequiredView(source, 2131296670, "field 'ivHomeCheck' and method 'onViewClicked'");
    target.ivHomeCheck = Utils.castView(view, 2131296670, "field 'ivHomeCheck'", ImageView.class);
    ivHomeCheckView = view;
    // Every listener forwards to the same onViewClicked, which must branch on the View it
    // receives. The debouncing base class ignores a second click until a reset it posts to the
    // main thread has run, so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivHotArrow = Utils.findRequiredViewAsType(source, 2131296671, "field 'ivHotArrow'", ImageView.class);
    view = Utils.findRequiredView(source, 2131296672, "field 'ivHotCheck' and method 'onViewClicked'");
    target.ivHotCheck = Utils.castView(view, 2131296672, "field 'ivHotCheck'", ImageView.class);
    ivHotCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mHotRecyclerView = Utils.findRequiredViewAsType(source, 2131296857, "field 'mHotRecyclerView'", RecyclerView.class);
    target.tvSelectCount = Utils.findRequiredViewAsType(source, 2131297518, "field 'tvSelectCount'", TextView.class);
    view = Utils.findRequiredView(source, 2131296796, "field 'layoutSelected' and method 'onViewClicked'");
    target.layoutSelected = Utils.castView(view, 2131296796, "field 'layoutSelected'", LinearLayout.class);
    layoutSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, 2131297367, "field 'tvCount'", TextView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, 2131296746, "field 'layoutEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, 2131296802, "field 'layoutSure' and method 'onViewClicked'");
    target.layoutSure = Utils.castView(view, 2131296802, "field 'layoutSure'", LinearLayout.class);
    layoutSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Stored as a plain View with no cast, so any view type under this id is accepted.
    view = Utils.findRequiredView(source, 2131296884, "field 'maskView' and method 'onViewClicked'");
    target.maskView = view;
    maskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297360, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, 2131297360, "field 'tvClear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSelectRecyclerView = Utils.findRequiredViewAsType(source, 2131296872, "field 'mSelectRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, 2131297126, "field 'selectLayout' and method 'onViewClicked'");
    target.selectLayout = Utils.castView(view, 2131297126, "field 'selectLayout'", LinearLayout.class);
    selectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mHomeRecyclerView = Utils.findRequiredViewAsType(source, 2131296856, "field 'mHomeRecyclerView'", RecyclerView.class);
    target.mAllRecyclerView = Utils.findRequiredViewAsType(source, 2131296844, "field 'mAllRecyclerView'", RecyclerView.class);
    target.mMunicipalityRecyclerView = Utils.findRequiredViewAsType(source, 2131296862, "field 'mMunicipalityRecyclerView'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, 2131296545, "field 'etSearch'", EditText.class);
    target.mSearchRecyclerView = Utils.findRequiredViewAsType(source, 2131296871, "field 'mSearchRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, 2131296794, "field 'layoutSearch' and method 'onViewClicked'");
    target.layoutSearch = Utils.castView(view, 2131296794, "field 'layoutSearch'", LinearLayout.class);
    layoutSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutCity = Utils.findRequiredViewAsType(source, 2131296737, "field 'layoutCity'", LinearLayout.class);
    view = Utils.findRequiredView(source, 2131297354, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, 2131297354, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSearch = Utils.findRequiredViewAsType(source, 2131296697, "field 'ivSearch'", ImageView.class);
    // Found only for its click. No activity field is assigned, so ivBackView is the only reference
    // kept to this view.
    view = Utils.findRequiredView(source, 2131296643, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like the back view, this view and the next three are bound only to the click handler, with
    // no activity field.
    view = Utils.findRequiredView(source, 2131296698, "method 'onViewClicked'");
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296668, "method 'onViewClicked'");
    homeArrowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296758, "method 'onViewClicked'");
    homeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296757, "method 'onViewClicked'");
    cityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called at most once, after which the activity's view fields are null and none of the
   * fourteen views calls back into it.
   */
  @Override
  @CallSuper
  public void unbind() {
    VolunteerCityActivity target = this.target;
    // A repeated unbind throws here instead of touching fields and listeners that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding is marked as cleared before any other field is touched.
    this.target = null;

    // Drops the activity's references to every bound view. Activity code that reads these fields
    // after unbind sees null.
    target.mTitle = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.centerAppbarLayout = null;
    target.ivHomeArrow = null;
    target.ivHomeCheck = null;
    target.ivHotArrow = null;
    target.ivHotCheck = null;
    target.mHotRecyclerView = null;
    target.tvSelectCount = null;
    target.layoutSelected = null;
    target.tvCount = null;
    target.layoutEmpty = null;
    target.layoutSure = null;
    target.maskView = null;
    target.tvClear = null;
    target.mSelectRecyclerView = null;
    target.selectLayout = null;
    target.mHomeRecyclerView = null;
    target.mAllRecyclerView = null;
    target.mMunicipalityRecyclerView = null;
    target.etSearch = null;
    target.mSearchRecyclerView = null;
    target.layoutSearch = null;
    target.layoutCity = null;
    target.tvCancel = null;
    target.ivSearch = null;

    // The anonymous listeners capture the final target. A listener left attached would keep the
    // activity reachable from its view and would still call onViewClicked, so each listener is
    // removed before its reference is dropped.
    ivHomeCheckView.setOnClickListener(null);
    ivHomeCheckView = null;
    ivHotCheckView.setOnClickListener(null);
    ivHotCheckView = null;
    layoutSelectedView.setOnClickListener(null);
    layoutSelectedView = null;
    layoutSureView.setOnClickListener(null);
    layoutSureView = null;
    maskClickView.setOnClickListener(null);
    maskClickView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    selectLayoutView.setOnClickListener(null);
    selectLayoutView = null;
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    // The five views with no activity field are detached here too. Skipping them would leave
    // listeners still calling into the unbound activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    homeArrowClickView.setOnClickListener(null);
    homeArrowClickView = null;
    homeClickView.setOnClickListener(null);
    homeClickView = null;
    cityClickView.setOnClickListener(null);
    cityClickView = null;
  }
}
