/*
 * Connects CollegesTypeActivity's view fields and click handlers to its inflated layout and
 * releases them on unbind. The constructor finds each required view in source, assigns five fields
 * and routes clicks on back, next and fill to onViewClicked. unbind clears those fields and
 * listeners, and it can do so only once.
 */
package xix.exact.pigeon.ui.activity.volunteer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xix.exact.pigeon.R;

public class CollegesTypeActivity_ViewBinding implements Unbinder {
  public CollegesTypeActivity target;

  /**
   * The click views are kept so unbind can remove their listeners.
   */
  public View backView;

  public View nextView;

  public View fillView;

  @UiThread
  public CollegesTypeActivity_ViewBinding(final CollegesTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong class, naming
    // the field in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mNatureRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_nature, "field 'mNatureRecyclerView'", RecyclerView.class);
    target.mLevelRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_level, "field 'mLevelRecyclerView'", RecyclerView.class);
    target.mTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'mTypeRecyclerView'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onViewClicked,
    // which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fill, "method 'onViewClicked'");
    fillView = view;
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
    CollegesTypeActivity target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mNatureRecyclerView = null;
    target.mLevelRecyclerView = null;
    target.mTypeRecyclerView = null;
    target.tvCount = null;

    // Removing the listeners drops each handler's reference to target, so the views no longer
    // reach the activity.
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    fillView.setOnClickListener(null);
    fillView = null;
  }
}
