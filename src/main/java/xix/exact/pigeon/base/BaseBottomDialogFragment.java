/*
 * Gives bottom-sheet dialogs a shared lifecycle. onAttach stores the host activity. onCreateView
 * inflates the layout from getLayoutId and binds ButterKnife fields to it. onViewCreated then
 * calls initListener before initData, so both hooks can use the bound views. Each subclass must
 * return a real layout id from getLayoutId.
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

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import butterknife.ButterKnife;

/** Base of the ButterKnife bottom sheets: inflates the layout, binds, then the set-up hooks run. */
public abstract class BaseBottomDialogFragment extends BottomSheetDialogFragment {
    public FragmentActivity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the fragment is hosted by a FragmentActivity.
        activity = (FragmentActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding happens before the view is returned, so bound fields are ready when
        // onViewCreated runs the hooks; the returned Unbinder is not kept.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListener();
        initData();
    }

    public abstract int getLayoutId();

    public void initListener() {
    }

    public void initData() {
    }
}
