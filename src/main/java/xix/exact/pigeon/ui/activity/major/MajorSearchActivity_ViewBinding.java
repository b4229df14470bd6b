/*
 * Connects MajorSearchActivity to its inflated layout and disconnects it again. The constructor
 * looks up tv_title, et_input and recyclerView by id and assigns them to the activity's fields. It
 * then routes clicks on back_btn, search_btn and home_btn to onViewClicked. The three button views
 * are kept so that unbind can detach their listeners, and unbind may run only once.
 */
package xix.exact.pigeon.ui.activity.major;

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

public class MajorSearchActivity_ViewBinding implements Unbinder {
    public MajorSearchActivity target;

    public View backBtnView;
    public View searchBtnView;
    public View homeBtnView;

    @UiThread
    public MajorSearchActivity_ViewBinding(final MajorSearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is of another type. The
        // quoted text names the field in that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        backBtnView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, and
        // all three buttons share the same onViewClicked, which switches on the view id.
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
        MajorSearchActivity target = this.target;
        // A second call fails here, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.etInput = null;
        target.mRecyclerView = null;

        // Removing each listener drops the anonymous listener that holds a reference to the
        // activity, and nulling the field releases the view.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        searchBtnView.setOnClickListener(null);
        searchBtnView = null;
        homeBtnView.setOnClickListener(null);
        homeBtnView = null;
    }
}
