/*
 * Binds MajorListActivity's views. The constructor looks up the title, drop-down menu and refresh
 * layout by id and assigns them to the activity's fields. It routes clicks on search, back, toggle
 * and home to onViewClicked through debouncing listeners, and keeps each clicked view so unbind
 * can detach the listeners and clear every reference.
 */
package xix.exact.pigeon.ui.activity.major;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xix.exact.pigeon.R;
import xix.exact.pigeon.widget.downMenu.DropDownMenu;

public class MajorListActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null marks bindings already released.
     */
    public MajorListActivity target;

    public View viewSearch;
    public View viewBack;
    public View viewToggle;
    public View viewHome;

    @UiThread
    public MajorListActivity_ViewBinding(MajorListActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from source; the quoted text names the
        // field or method for that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title , "field 'mTitle'", TextView.class);
        target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu , "field 'dropDownMenu'", DropDownMenu.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout , "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.search , "method 'onViewClicked'");
        viewSearch = view;
        // All four listeners call the same method, which dispatches on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.back , "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.toggle , "method 'onViewClicked'");
        viewToggle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.home , "method 'onViewClicked'");
        viewHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MajorListActivity target = this.target;
        // A second unbind throws instead of repeating the cleanup.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;
        target.dropDownMenu = null;
        target.mSwipeRefreshLayout = null;

        // Listeners are detached before the references are dropped, so these views no longer call
        // into the activity.
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewToggle.setOnClickListener(null);
        viewToggle = null;
        viewHome.setOnClickListener(null);
        viewHome = null;
    }
}
