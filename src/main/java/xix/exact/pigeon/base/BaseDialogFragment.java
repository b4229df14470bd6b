/*
 * Gives plain dialog fragments a shared lifecycle. The host activity is held from onAttach until
 * onDetach. onCreateView inflates the layout from getLayoutId and binds ButterKnife fields.
 * onViewCreated then calls initStatusBar followed by initData, and initData by default forwards to
 * populateViews.
 */
package xix.exact.pigeon.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.util.SpUtil;
import butterknife.ButterKnife;

/** Base of the ButterKnife dialogs: inflates the layout, binds, then fills the views. */
public abstract class BaseDialogFragment extends DialogFragment {
    public FragmentActivity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (FragmentActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initStatusBar();
        initData();
    }

    /**
     * Delegates to getLayoutResId, so a subclass may pick its layout by overriding either method.
     */
    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        // Zero is no layout resource, so a subclass that overrides neither layout method fails at
        // inflation.
        return 0;
    }

    public void initStatusBar() {
    }

    public void initData() {
        // A subclass that overrides initData without calling super skips populateViews.
        populateViews();
    }

    public void populateViews() {
    }

    public String getToken() {
        // Reads the "token" entry through SpUtil; what comes back when nothing is stored depends
        // on SpUtil.
        return SpUtil.getString("token");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment stops referring to the activity; the field stays null until the
        // next onAttach.
        activity = null;
    }
}
