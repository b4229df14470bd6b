/*
 * Connects VolunteerDetailsActivity to its layout: the constructor fills the title and both
 * RecyclerView fields and routes taps on the back, analyse and save buttons to onViewClicked, and
 * unbind undoes this.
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

public class VolunteerDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; a second unbind then throws.
     */
    public VolunteerDetailsActivity target;

    /**
     * Kept so unbind can detach their listeners.
     */
    public View backView;
    public View analyseView;
    public View saveView;

    @UiThread
    public VolunteerDetailsActivity_ViewBinding(final VolunteerDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted field or method name if the layout lacks that id.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mGoneRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_gone, "field 'mGoneRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener drops rapid repeat clicks before onViewClicked sees them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.analyse_btn, "method 'onViewClicked'");
        analyseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.save_btn, "method 'onViewClicked'");
        saveView = view;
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
        VolunteerDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated call reaches the check above.
        this.target = null;

        target.mTitle = null;
        target.mRecyclerView = null;
        target.mGoneRecyclerView = null;

        backView.setOnClickListener(null);
        backView = null;
        analyseView.setOnClickListener(null);
        analyseView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
