/*
 * The binding is inflated in onCreateView, and its root becomes the sheet's content. The set-up
 * hooks run in onViewCreated, once that root exists, in the order initView, initListener,
 * initData.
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

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** Base of the ViewBinding bottom sheets: the subclass inflates its binding, then the set-up hooks run. */
public abstract class BaseBindingBottomDialogFragment<VB extends ViewBinding> extends BottomSheetDialogFragment {
    public FragmentActivity activity;
    private VB binding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity, or this cast throws ClassCastException. The field
        // is null until the fragment is attached.
        activity = (FragmentActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No container is passed to the subclass, unlike BaseBindingFragment. getBinding returns
        // null before this runs.
        binding = inflateBinding(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hooks run here rather than in onCreateView, so they can find views through
        // getBinding and the attached root.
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
