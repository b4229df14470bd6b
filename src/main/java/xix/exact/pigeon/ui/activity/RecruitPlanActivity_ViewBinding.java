/*
 * Binds views under a layout root onto a RecruitPlanActivity's fields and wires click listeners,
 * then undoes both in unbind. The constructor looks up each view by numeric ID under source and
 * assigns the typed views to the activity. It also keeps its own references to the six clickable
 * views so unbind can detach their listeners later. Each listener forwards to the activity's
 * single onViewClicked method. The constructor runs on the UI thread before unbind, and unbind can
 * run only once per instance.
 */
package xix.exact.pigeon.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RecruitPlanActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets this to null, which also marks the binding
     * as spent.
     */
    public RecruitPlanActivity target;

    /**
     * Kept only so unbind can remove the listener; tvCity is both an activity field and a click
     * source.
     */
    public View tvCityView;

    public View backView;

    public View shareView;

    public View homeView;

    public View reduceSubjectView;

    public View reduceSchoolView;

    @UiThread
    public RecruitPlanActivity_ViewBinding(final RecruitPlanActivity target, View source) {
        this.target = target;

        // Reused holder for each view that also gets a listener, so one lookup result can be cast,
        // stored and wired without a second search.
        View view;
        // Throws if the ID is missing under source or the view is not a TextView, and the quoted
        // string names the field in that error. If a later lookup fails, the assignments made
        // before it stay in place.
        target.tvPlanStr = Utils.findRequiredViewAsType(source, 2131297477, "field 'tvPlanStr'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, 2131296877, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, 2131297359, "field 'tvCity' and method 'onViewClicked'");
        target.tvCity = Utils.castView(view, 2131297359, "field 'tvCity'", TextView.class);
        tvCityView = view;
        // The debouncing listener drops repeat taps that arrive before it re-enables, so a quick
        // double tap calls onViewClicked once. The listener captures target, which is why unbind
        // must clear it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.layoutSelect = Utils.findRequiredViewAsType(source, 2131296795, "field 'layoutSelect'", RelativeLayout.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, 2131296881, "field 'magicIndicator'", MagicIndicator.class);
        target.etInput = Utils.findRequiredViewAsType(source, 2131296538, "field 'etInput'", EditText.class);
        target.layoutSearch = Utils.findRequiredViewAsType(source, 2131296794, "field 'layoutSearch'", RelativeLayout.class);
        target.cardEtput = Utils.findRequiredViewAsType(source, 2131296431, "field 'cardEtput'", CardView.class);
        target.mSearchRecyclerView = Utils.findRequiredViewAsType(source, 2131296871, "field 'mSearchRecyclerView'", RecyclerView.class);
        target.cardRusult = Utils.findRequiredViewAsType(source, 2131296433, "field 'cardRusult'", CardView.class);
        target.tvSubjectType = Utils.findRequiredViewAsType(source, 2131297541, "field 'tvSubjectType'", TextView.class);
        target.tvSchoolType = Utils.findRequiredViewAsType(source, 2131297509, "field 'tvSchoolType'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131296868, "field 'mRecyclerView'", RecyclerView.class);
        // Back, share, home and the two reduce views bind only a click, not a field, so the
        // activity holds no reference to them. All of them route to the same onViewClicked, where
        // the passed view is the only clue to the source.
        view = Utils.findRequiredView(source, 2131296643, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, 2131296698, "method 'onViewClicked'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, 2131296668, "method 'onViewClicked'");
        homeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, 2131296792, "method 'onViewClicked'");
        reduceSubjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, 2131296793, "method 'onViewClicked'");
        reduceSchoolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and nulling this.target first makes a second call fail with
        // IllegalStateException instead of clearing twice.
        RecruitPlanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPlanStr = null;
        target.mTitle = null;
        target.tvCity = null;
        target.layoutSelect = null;
        target.magicIndicator = null;
        target.etInput = null;
        target.layoutSearch = null;
        target.cardEtput = null;
        target.mSearchRecyclerView = null;
        target.cardRusult = null;
        target.tvSubjectType = null;
        target.tvSchoolType = null;
        target.mRecyclerView = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so these
        // views no longer keep it reachable.
        tvCityView.setOnClickListener(null);
        tvCityView = null;
        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        homeView.setOnClickListener(null);
        homeView = null;
        reduceSubjectView.setOnClickListener(null);
        reduceSubjectView = null;
        reduceSchoolView.setOnClickListener(null);
        reduceSchoolView = null;
    }
}
