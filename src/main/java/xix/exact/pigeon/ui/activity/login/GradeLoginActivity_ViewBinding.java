/*
 * Binds the views of a grade-entry layout to fields on the activity and routes two of them to its
 * click handler. The constructor looks each required view up by id under the source view, casts it
 * to the field's type and stores it on the target. It also attaches debouncing click listeners to
 * the submit and province views. unbind reverses all of this and may run only once per binding.
 */
package xix.exact.pigeon.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;

import xix.exact.pigeon.R;

public class GradeLoginActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the target's fields; it is set to null during unbind, which is how
     * a second call is detected.
     */
    public GradeLoginActivity target;

    /**
     * Held apart from the target's field so unbind can still detach this view's listener after the
     * target's references are nulled.
     */
    public View submitView;

    public View provinceLayoutView;

    @UiThread
    public GradeLoginActivity_ViewBinding(final GradeLoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is absent under source or the view is not a
        // TextView; the quoted text names the field in that error.
        target.tvProvincesHint = Utils.findRequiredViewAsType(source, R.id.provinces_name, "field 'tvProvincesHint'", TextView.class);
        target.tvProvince = Utils.findRequiredViewAsType(source, R.id.province_name, "field 'tvProvince'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'tvCity'", TextView.class);
        target.mFlexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexbox_layout, "field 'mFlexboxLayout'", FlexboxLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.etScore = Utils.findRequiredViewAsType(source, R.id.et_score, "field 'etScore'", EditText.class);
        target.etRank = Utils.findRequiredViewAsType(source, R.id.et_rank, "field 'etRank'", EditText.class);
        // Fetched as a plain View first so the same reference can be cast into the field, stored
        // here and used as the click source.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", ImageView.class);
        submitView = view;
        // The debouncing listener drops a repeated tap that arrives before the previous click has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // v is the clicked view, so the single handler receives either the submit view or
                // the province layout.
                target.onViewClicked(v);
            }
        });
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_province, "field 'layoutProvince' and method 'onViewClicked'");
        target.layoutProvince = Utils.castView(view, R.id.layout_province, "field 'layoutProvince'", LinearLayout.class);
        provinceLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.type_recycler_view, "field 'mTypeRecyclerView'", RecyclerView.class);
        // No cast is needed here because the field takes a plain View.
        target.viewKeybord = Utils.findRequiredView(source, R.id.view_keybord, "field 'viewKeybord'");
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
        target.tvNu = Utils.findRequiredViewAsType(source, R.id.tv_nu, "field 'tvNu'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GradeLoginActivity target = this.target;
        // A second unbind call fails here rather than nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvProvincesHint = null;
        target.tvProvince = null;
        target.tvCity = null;
        target.mFlexboxLayout = null;
        target.mRecyclerView = null;
        target.etScore = null;
        target.etRank = null;
        target.tvSubmit = null;
        target.tvHint = null;
        target.layoutProvince = null;
        target.mTypeRecyclerView = null;
        target.viewKeybord = null;
        target.mNestedScrollView = null;
        target.tvNu = null;

        // Removing the listeners stops these views from keeping the anonymous listeners, and
        // through them the activity, reachable.
        submitView.setOnClickListener(null);
        submitView = null;
        provinceLayoutView.setOnClickListener(null);
        provinceLayoutView = null;
    }
}
