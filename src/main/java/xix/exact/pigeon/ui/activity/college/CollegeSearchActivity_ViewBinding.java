/*
 * Binds CollegeSearchActivity's title, input, list, count text and confirm layout into its fields,
 * and routes clicks on four views to its onViewClicked handler. unbind undoes this by nulling the
 * fields and removing the listeners. The confirm layout is looked up once and serves as both a
 * field and a click target.
 */
package xix.exact.pigeon.ui.activity.college;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xix.exact.pigeon.R;

public class CollegeSearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; once it is null, a repeated unbind throws.
   */
  public CollegeSearchActivity target;

  public View viewLayoutSure;

  public View viewBtnBack;

  public View viewLayoutFilter;

  public View viewLayoutMain;

  @UiThread
  public CollegeSearchActivity_ViewBinding(final CollegeSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // The description names both uses, so a missing id reports the field and the method together.
    view = Utils.findRequiredView(source, R.id.layout_sure, "field 'layoutSure' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout before storing it, and fails with the
    // given description otherwise.
    target.layoutSure = Utils.castView(view, R.id.layout_sure, "field 'layoutSure'", LinearLayout.class);
    viewLayoutSure = view;
    // Debouncing drops rapid repeat clicks. Each listener forwards the view so onViewClicked can
    // switch on its id, and the filter and main layouts share this route.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_filter, "method 'onViewClicked'");
    viewLayoutFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_main, "method 'onViewClicked'");
    viewLayoutMain = view;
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
    CollegeSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.etInput = null;
    target.mRecyclerView = null;
    target.tvCount = null;
    target.layoutSure = null;

    // The listeners capture the activity, so they are removed through the views kept here; the
    // activity's own layoutSure reference was already cleared above.
    viewLayoutSure.setOnClickListener(null);
    viewLayoutSure = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewLayoutFilter.setOnClickListener(null);
    viewLayoutFilter = null;
    viewLayoutMain.setOnClickListener(null);
    viewLayoutMain = null;
  }
}
