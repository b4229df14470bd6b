/*
 * Connects a SearchSchoolActivity to its layout. It assigns the title, share and home icons,
 * search input and result list to the activity's fields. It sends clicks on the share, home and
 * back icons to onViewClicked through debounced listeners. The clicked views are also held in
 * view1 to view3 so unbind can detach their listeners. unbind clears the target first and throws
 * if called a second time.
 */
package xix.exact.pigeon.ui.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xix.exact.pigeon.R;

/**
 * SearchSchoolActivity 的视图注入绑定
 */
public class SearchSchoolActivity_ViewBinding implements Unbinder {
  /**
   * 绑定目标
   */
  public SearchSchoolActivity target;
  
  /**
   * 搜索学校页面绑定
   */
  @UiThread
  public SearchSchoolActivity_ViewBinding(SearchSchoolActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // When one view is both a field and a click source, a single findRequiredView lookup serves
    // both, and castView checks its type. The text names both uses in the error raised if the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'ivHome' and method 'onViewClicked'");
    target.ivHome = Utils.castView(view, R.id.iv_home, "field 'ivHome'", ImageView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);

    // The back icon is only a click source, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view3 = view;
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
    SearchSchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.ivShare = null;
    target.ivHome = null;
    target.etInput = null;
    target.mRecyclerView = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }

  public View view1;

  public View view2;

  public View view3;
}
