/*
 * Unlike the dialog bases, all three hooks run inside onCreateView, before the root is returned,
 * and in the order initView, initData, initListener. The subclass receives the container when it
 * inflates. getToken and getResColor mirror the activity base's helpers, but the colour lookup
 * goes through the attached activity.
 */
package xix.exact.pigeon.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import app.util.SpUtil;

/** Base of the ViewBinding fragments: the subclass inflates its binding, then the set-up hooks run. */
public abstract class BaseBindingFragment<VB extends ViewBinding> extends Fragment {
    public FragmentActivity activity;
    private VB binding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity. getResColor depends on this field and cannot work
        // before attach.
        activity = (FragmentActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = inflateBinding(inflater, container);
        // The hooks run before the root is returned and before onViewCreated. Anything that needs
        // the view attached to its parent isn't ready yet. initData runs before initListener here.
        initView();
        initData();
        initListener();
        return binding.getRoot();
    }

    @NonNull
    public abstract VB inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    public VB getBinding() {
        return binding;
    }

    public void initView() {
    }

    public void initListener() {
    }

    public void initData() {
    }

    public String getToken() {
        return SpUtil.getString("token");
    }

    public int getResColor(int id) {
        // Resolves the colour through the host activity captured in onAttach, so calling this
        // before attach has no context to use.
        return ContextCompat.getColor(activity, id);
    }
}
