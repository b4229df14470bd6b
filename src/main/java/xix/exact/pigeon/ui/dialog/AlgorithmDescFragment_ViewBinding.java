/*
 * Connects AlgorithmDescFragment to its layout: it stores the WebView in the fragment's webView
 * field and routes clicks on the close icon to the fragment's no-argument onViewClicked. unbind
 * clears the field and the listener.
 */
package xix.exact.pigeon.ui.dialog;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xix.exact.pigeon.R;

public class AlgorithmDescFragment_ViewBinding implements Unbinder {
  public AlgorithmDescFragment target;

  public View ivCloseView;

  @UiThread
  public AlgorithmDescFragment_ViewBinding(final AlgorithmDescFragment target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // Missing ids make findRequiredView throw. The close icon is not kept as a fragment field,
    // only here so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    // Clicks are debounced, so a fast double tap dismisses once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Callable once; a repeat call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    AlgorithmDescFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
