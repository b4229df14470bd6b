/*
 * Connects LowerScoreActivity's fields and click handler to the views under a given root view. The
 * constructor looks up each required view by id, assigns it to the target, and routes clicks from
 * the VIP image, back button, float layout and home button to onViewClicked through debounced
 * listeners. unbind clears those fields and listeners, and it can run only once per binding.
 */
package xix.exact.pigeon.ui.activity.lower;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import xix.exact.pigeon.R;
import xix.exact.pigeon.widget.downMenu.DropDownMenu;

public class LowerScoreActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null value marks the binding as already cleared.
     */
    public LowerScoreActivity target;

    /**
     * The four clickable views are kept only so unbind can remove their listeners.
     */
    public View vipImgView;
    public View backView;
    public View floatView;
    public View toMainView;

    @UiThread
    public LowerScoreActivity_ViewBinding(final LowerScoreActivity target, View source) {
        this.target = target;

        View view;
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
        // iv_vip is both a field and a click source, so it is looked up once, cast for the field
        // and then given a listener.
        view = Utils.findRequiredView(source, R.id.iv_vip, "field 'layoutVipImg' and method 'onViewClicked'");
        target.layoutVipImg = Utils.castView(view, R.id.iv_vip, "field 'layoutVipImg'", ImageView.class);
        vipImgView = view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_float, "method 'onViewClicked'");
        floatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.toMain, "method 'onViewClicked'");
        toMainView = view;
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
        LowerScoreActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAppBarLayout = null;
        target.mTitle = null;
        target.mDropDownMenu = null;
        target.layoutVipImg = null;
        target.mSwipeRefreshLayout = null;

        // Removing the listeners means these views no longer hold the activity through their click
        // callbacks.
        vipImgView.setOnClickListener(null);
        vipImgView = null;
        backView.setOnClickListener(null);
        backView = null;
        floatView.setOnClickListener(null);
        floatView = null;
        toMainView.setOnClickListener(null);
        toMainView = null;
    }
}
