/*
 * Connects ArticleActivity to its layout. The constructor fills the four @BindView fields from the
 * source view and gives each of the four header buttons a debounced listener that forwards to
 * onViewClicked. The four view fields keep those buttons so unbind can detach their listeners and
 * clear the activity's references.
 */
package xix.exact.pigeon.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xix.exact.pigeon.R;

public class ArticleActivity_ViewBinding implements Unbinder {
    /**
     * target is non-null from construction until unbind, and its null value marks the bindings as
     * cleared.
     */
    public ArticleActivity target;

    public View viewBack;

    public View viewLogout;

    public View viewToMain;

    public View viewUserInfo;

    @UiThread
    public ArticleActivity_ViewBinding(final ArticleActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given type.
        // The quoted description names the field in that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tvTitle'", TextView.class);
        target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tv_created_at, "field 'tvCreatedAt'", TextView.class);
        target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", WebView.class);
        // One local variable is reused for each button, and its value is saved to a field before
        // being overwritten.
        view = Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
        viewBack = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.logout_tv, "method 'onViewClicked'");
        viewLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.to_main_tv, "method 'onViewClicked'");
        viewToMain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_info_tv, "method 'onViewClicked'");
        viewUserInfo = view;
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
        ArticleActivity target = this.target;
        // A second unbind call throws here instead of failing on null fields further down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields are null, so any code touching them must run
        // before unbind.
        target.mTitle = null;
        target.tvTitle = null;
        target.tvCreatedAt = null;
        target.tvContext = null;

        // Listeners are removed before the fields are nulled, so the views no longer hold
        // references back to the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewLogout.setOnClickListener(null);
        viewLogout = null;
        viewToMain.setOnClickListener(null);
        viewToMain = null;
        viewUserInfo.setOnClickListener(null);
        viewUserInfo = null;
    }
}
