/*
 * Connects ConsultDetailActivity to its layout through ButterKnife. The constructor looks up every
 * required view in source, fills the activity's text, list and layout fields, and routes taps on
 * the consult area, back, login and home views to onViewClicked(View), which switches on the id.
 * unbind() clears the fields and the four listeners once, and throws on a second call.
 */
package xix.exact.pigeon.ui.activity.consult;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xix.exact.pigeon.R;

public class ConsultDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  private ConsultDetailActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener, because only layoutConsult
   * also has a field on the activity.
   */
  private View backView;

  private View loginView;

  private View homeView;

  private View layoutConsultView;

  @UiThread
  public ConsultDetailActivity_ViewBinding(final ConsultDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing from the layout or its view has another
    // type, so binding fails at construction rather than later with a null field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.m_Recycler_view, "field 'mRecycler'", RecyclerView.class);
    target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tv_created_at, "field 'tvCreatedAt'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvConsult = Utils.findRequiredViewAsType(source, R.id.tv_consult, "field 'tvConsult'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // A single lookup serves both the layoutConsult field and its click listener; castView checks
    // that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.layout_consult, "field 'layoutConsult' and method 'onViewClicked'");
    target.layoutConsult = Utils.castView(view, R.id.layout_consult, "field 'layoutConsult'", LinearLayout.class);
    layoutConsultView = view;
    // DebouncingOnClickListener turns rapid repeated taps into one call, on top of the isFastClick
    // check the activity makes for login and home.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // login and home have no fields, yet they are required: a layout without them fails here.
    view = Utils.findRequiredView(source, R.id.login, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home, "method 'onViewClicked'");
    homeView = view;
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
    ConsultDetailActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the released views be collected while the activity object lives on.
    target.mTitle = null;
    target.tvNick = null;
    target.tvQuestion = null;
    target.mRecycler = null;
    target.tvCreatedAt = null;
    target.tvMoney = null;
    target.tvConsult = null;
    target.tvCount = null;
    target.layoutConsult = null;

    // Removing the listeners drops the anonymous classes that still refer to the activity.
    layoutConsultView.setOnClickListener(null);
    layoutConsultView = null;
    backView.setOnClickListener(null);
    backView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    homeView.setOnClickListener(null);
    homeView = null;
  }
}
