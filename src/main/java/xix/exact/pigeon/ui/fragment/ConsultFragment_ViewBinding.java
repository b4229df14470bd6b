/*
 * Connects ConsultFragment to its views with ButterKnife. The constructor stores the recycler
 * view, refresh layout and customer-service image in the fragment, then attaches debounced click
 * listeners to the image and the description text, both forwarding to onViewClicked. The two
 * clicked views are kept here so unbind can detach their listeners, and a second unbind call
 * throws.
 */
package xix.exact.pigeon.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xix.exact.pigeon.R;

public class ConsultFragment_ViewBinding implements Unbinder {
  public ConsultFragment fragment;

  public View ivConsultCustomerView;

  public View consultDescView;

  @UiThread
  public ConsultFragment_ViewBinding(final ConsultFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    fragment.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    // The customer-service image is both a field and a click target, so one lookup serves both;
    // castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_consult_customer, "field 'ivConsultCustomer' and method 'onViewClicked'");
    fragment.ivConsultCustomer = Utils.castView(view, R.id.iv_consult_customer, "field 'ivConsultCustomer'", ImageView.class);
    ivConsultCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_consult_desc, "method 'onViewClicked'");
    consultDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultFragment target = fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.ivConsultCustomer = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // unbound fragment.
    ivConsultCustomerView.setOnClickListener(null);
    ivConsultCustomerView = null;
    consultDescView.setOnClickListener(null);
    consultDescView = null;
  }
}
