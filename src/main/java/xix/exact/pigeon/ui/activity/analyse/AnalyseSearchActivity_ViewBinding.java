/*
 * Binds AnalyseSearchActivity's four view fields and routes taps on the back, toggle, home and
 * confirm views into its onViewClicked. unbind undoes both, so the views stop referring to the
 * activity.
 */
package xix.exact.pigeon.ui.activity.analyse;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xix.exact.pigeon.R;

public class AnalyseSearchActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which marks the binding as already released.
     */
    public AnalyseSearchActivity target;

    /**
     * The four clickable views are kept so unbind can detach the listeners set on them.
     */
    public View viewFinish;
    public View viewToggle;
    public View viewHome;
    public View viewConfirm;

    @UiThread
    public AnalyseSearchActivity_ViewBinding(final AnalyseSearchActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the layout lacks the id, and names the field or method in the
        // message.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
        viewFinish = view;
        // DebouncingOnClickListener ignores taps that arrive before its posted re-enable runs, so
        // a double tap does not call onViewClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_toggle, "method 'onViewClicked'");
        viewToggle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_home, "method 'onViewClicked'");
        viewHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        viewConfirm = view;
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
        AnalyseSearchActivity target = this.target;
        // A second unbind throws here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.etInput = null;
        target.mRecyclerView = null;
        target.tvCount = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // activity through the anonymous classes.
        viewFinish.setOnClickListener(null);
        viewFinish = null;
        viewToggle.setOnClickListener(null);
        viewToggle = null;
        viewHome.setOnClickListener(null);
        viewHome = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
