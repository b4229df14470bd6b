/*
 * Connects SearchAllActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view in source, assigns it to the target's field, and routes clicks on five views
 * to onViewClicked. unbind reverses this by clearing the fields and listeners, and it may be
 * called only once.
 */
package xix.exact.pigeon.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.auth.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchAllActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null here marks the bindings as already cleared.
     */
    public SearchAllActivity target;

    /**
     * Views with click listeners are kept so unbind can detach them. Back, school and specialty
     * have no field on the activity and are reached only through these.
     */
    public View viewShare;
    public View viewHome;
    public View viewBack;
    public View viewSchool;
    public View viewSpecialty;

    @UiThread
    public SearchAllActivity_ViewBinding(final SearchAllActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType throw if the id is missing or the view has
        // another type, and they use the quoted description in the message, so a layout change
        // surfaces here at bind time.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_mTitle, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        viewShare = view;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the
        // clicked view. onViewClicked then dispatches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_home, "field 'ivHome' and method 'onViewClicked'");
        target.ivHome = Utils.castView(view, R.id.iv_home, "field 'ivHome'", ImageView.class);
        viewHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
        target.tvSchoolNu = Utils.findRequiredViewAsType(source, R.id.tv_school_nu, "field 'tvSchoolNu'", TextView.class);
        target.tvSpecialty = Utils.findRequiredViewAsType(source, R.id.tv_specialty, "field 'tvSpecialty'", TextView.class);
        target.tvSpecialtyNu = Utils.findRequiredViewAsType(source, R.id.tv_specialty_nu, "field 'tvSpecialtyNu'", TextView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.layoutIndicator = Utils.findRequiredViewAsType(source, R.id.layout_indicator, "field 'layoutIndicator'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_school, "method 'onViewClicked'");
        viewSchool = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_specialty, "method 'onViewClicked'");
        viewSpecialty = view;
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
        SearchAllActivity target = this.target;
        // Calling unbind a second time fails fast instead of touching views that are already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so the check above catches any later call.
        this.target = null;

        target.mTitle = null;
        target.ivShare = null;
        target.ivHome = null;
        target.etInput = null;
        target.mRecyclerView = null;
        target.tvSchool = null;
        target.tvSchoolNu = null;
        target.tvSpecialty = null;
        target.tvSpecialtyNu = null;
        target.magicIndicator = null;
        target.layoutIndicator = null;

        // Listeners are removed so the views no longer reach the activity through the anonymous
        // click handlers.
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewHome.setOnClickListener(null);
        viewHome = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSchool.setOnClickListener(null);
        viewSchool = null;
        viewSpecialty.setOnClickListener(null);
        viewSpecialty = null;
    }
}
