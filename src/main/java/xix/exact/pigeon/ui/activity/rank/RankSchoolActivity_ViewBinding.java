/*
 * Connects RankSchoolActivity to its inflated layout and disconnects it again. The constructor
 * assigns tv_title, magic_indicator and recyclerView to the activity's fields by id. It then sends
 * clicks on back_btn, search_btn and home_btn to onViewClicked. The button views are kept so that
 * unbind can remove their listeners, and unbind clears every reference exactly once.
 */
package xix.exact.pigeon.ui.activity.rank;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import xix.exact.pigeon.R;

public class RankSchoolActivity_ViewBinding implements Unbinder {
    public RankSchoolActivity target;

    public View backBtnView;
    public View searchBtnView;
    public View homeBtnView;

    @UiThread
    public RankSchoolActivity_ViewBinding(final RankSchoolActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        // The view must exist and be a MagicIndicator, or findRequiredViewAsType throws. The
        // quoted text names the field in that error.
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        backBtnView = view;
        // Each button gets its own debouncing listener, which drops rapid repeat clicks and
        // forwards the clicked view, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_btn, "method 'onViewClicked'");
        searchBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_btn, "method 'onViewClicked'");
        homeBtnView = view;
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
        RankSchoolActivity target = this.target;
        // Calling unbind twice fails here, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.magicIndicator = null;
        target.mRecyclerView = null;

        // Each listener is detached before its view reference is cleared, so the buttons no longer
        // hold the activity through their listeners.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        searchBtnView.setOnClickListener(null);
        searchBtnView = null;
        homeBtnView.setOnClickListener(null);
        homeBtnView = null;
    }
}
