/*
 * Connects VolunteerFragment to its inflated layout: the constructor looks up each id in source,
 * casts it into the matching fragment field and, for clickable ids, attaches a listener that
 * forwards to onViewClicked. The clickable views are also kept in this object's own fields so that
 * unbind can detach their listeners. unbind nulls the fragment's view fields and this object's
 * references, so it must run after the constructor and only once; a second call throws.
 */
package xix.exact.pigeon.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xix.exact.pigeon.R;

public class VolunteerFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  public VolunteerFragment target;

  /**
   * Clickable views are kept here only so that unbind can remove their listeners.
   */
  public View viewAnalysis;

  public View viewLoginSimulate;

  public View viewSimpleDialog;

  public View viewGrade;

  public View viewSelectType;

  public View viewMajor;

  public View viewFillPriority2;

  public View viewFillPriority1;

  @UiThread
  public VolunteerFragment_ViewBinding(final VolunteerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field or method in that error.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'tvBatch'", TextView.class);
    // These two views both fill a fragment field and take clicks, so each is looked up once with
    // findRequiredView and then cast separately.
    view = Utils.findRequiredView(source, R.id.layout_analysis, "field 'layoutAnalysis' and method 'onViewClicked'");
    target.layoutAnalysis = Utils.castView(view, R.id.layout_analysis, "field 'layoutAnalysis'", LinearLayout.class);
    viewAnalysis = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread has
    // finished handling the first, then passes the view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_login_simulate, "field 'layoutLoginSimulate' and method 'onViewClicked'");
    target.layoutLoginSimulate = Utils.castView(view, R.id.layout_login_simulate, "field 'layoutLoginSimulate'", LinearLayout.class);
    viewLoginSimulate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // These ids have no field in the fragment; only the click listener is attached.
    view = Utils.findRequiredView(source, R.id.simpleDialog, "method 'onViewClicked'");
    viewSimpleDialog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_grade, "method 'onViewClicked'");
    viewGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selectType, "method 'onViewClicked'");
    viewSelectType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_major, "method 'onViewClicked'");
    viewMajor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fillPriority2, "method 'onViewClicked'");
    viewFillPriority2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fillPriority1, "method 'onViewClicked'");
    viewFillPriority1 = view;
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
    VolunteerFragment target = this.target;
    // Clearing target first makes any later unbind call fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCity = null;
    target.tvSubject = null;
    target.tvScore = null;
    target.tvBatch = null;
    target.layoutAnalysis = null;
    target.layoutLoginSimulate = null;
    target.tvRank = null;
    target.mSwipeRefreshLayout = null;

    // Removing the listeners drops the references that lead from the views back to the fragment.
    viewAnalysis.setOnClickListener(null);
    viewAnalysis = null;
    viewLoginSimulate.setOnClickListener(null);
    viewLoginSimulate = null;
    viewSimpleDialog.setOnClickListener(null);
    viewSimpleDialog = null;
    viewGrade.setOnClickListener(null);
    viewGrade = null;
    viewSelectType.setOnClickListener(null);
    viewSelectType = null;
    viewMajor.setOnClickListener(null);
    viewMajor = null;
    viewFillPriority2.setOnClickListener(null);
    viewFillPriority2 = null;
    viewFillPriority1.setOnClickListener(null);
    viewFillPriority1 = null;
  }
}
