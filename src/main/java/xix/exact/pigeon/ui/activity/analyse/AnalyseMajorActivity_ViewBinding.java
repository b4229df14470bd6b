/*
 * Attaches AnalyseMajorActivity's three annotated views to their fields and sends clicks on six
 * views to its onViewClicked, then undoes both on unbind. The constructor needs the activity's
 * inflated view tree; unbind may be called once.
 */
package xix.exact.pigeon.ui.activity.analyse;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.auth.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Keeps the target and each clicked view so unbind can reverse exactly what the constructor set.
 */
public class AnalyseMajorActivity_ViewBinding implements Unbinder {
    public AnalyseMajorActivity target;

    /**
     * Kept only so unbind can remove the listeners and drop the references.
     */
    public View view2131296643;
    public View view2131296668;
    public View view2131296698;
    public View view2131296787;
    public View view2131296794;
    public View view2131296802;

    @UiThread
    public AnalyseMajorActivity_ViewBinding(final AnalyseMajorActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has the wrong type; the string
        // names the field in that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);

        target.tvCount = Utils.findRequiredViewAsType(source, R.id.year, "field 'tvCount'", TextView.class);

        view2131296643 = Utils.findRequiredView(source, R.id.tv_final_add, "method 'onViewClicked'");
        // Each view gets a DebouncingOnClickListener, which drops rapid repeat clicks; all six
        // forward to the same onViewClicked, which switches on the view id.
        view2131296643.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view2131296698 = Utils.findRequiredView(source, R.id.iv_xiaoxi, "method 'onViewClicked'");
        view2131296698.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view2131296668 = Utils.findRequiredView(source, R.id.tv_title, "method 'onViewClicked'");
        view2131296668.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view2131296794 = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        view2131296794.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view2131296787 = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
        view2131296787.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view2131296802 = Utils.findRequiredView(source, R.id.tv_to_fill_volunteer, "method 'onViewClicked'");
        view2131296802.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AnalyseMajorActivity target = this.target;
        // The target is nulled right after this check, so a second unbind throws instead of
        // touching already-cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.magicIndicator = null;

        target.tvCount = null;
        // Listeners are removed before the references are dropped, so the views cannot call back
        // into the unbound activity.
        view2131296643.setOnClickListener(null);
        view2131296643 = null;
        view2131296698.setOnClickListener(null);
        view2131296698 = null;
        view2131296668.setOnClickListener(null);
        view2131296668 = null;
        view2131296794.setOnClickListener(null);
        view2131296794 = null;
        view2131296787.setOnClickListener(null);
        view2131296787 = null;
        view2131296802.setOnClickListener(null);
        view2131296802 = null;
    }
}
