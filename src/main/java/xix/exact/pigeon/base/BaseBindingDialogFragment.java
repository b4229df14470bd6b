/*
 * Works the same way as the bottom-sheet base, but on a plain DialogFragment. The activity is
 * captured on attach, the binding is inflated in onCreateView, and initView, initListener and
 * initData run after the view is created.
 */
package xix.exact.pigeon.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import androidx.fragment.app.DialogFragment;

/** Base of the ViewBinding dialogs: the subclass inflates its binding, then the set-up hooks run. */
public abstract class BaseBindingDialogFragment<VB extends ViewBinding> extends DialogFragment {
    public FragmentActivity activity;
    private VB binding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // This cast fails with ClassCastException unless the host is a FragmentActivity.
        activity = (FragmentActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The subclass inflates without a container, and the root it returns becomes the dialog's
        // content.
        binding = inflateBinding(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned the root, so getBinding is already set.
        initView();
        initListener();
        initData();
    }

    @NonNull
    public abstract VB inflateBinding(@NonNull LayoutInflater inflater);

    public VB getBinding() {
        return binding;
    }

    public void initView() {
    }

    public void initListener() {
    }

    public void initData() {
    }
}
