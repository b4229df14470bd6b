/*
 * Gives content fragments a shared lifecycle. onAttach stores the host under both activity and
 * mActivity. onCreateView inflates getLayoutId, binds ButterKnife and keeps the Unbinder, then
 * calls initView, initWidgets, initListener, initTitle and initData in that order before returning
 * the view. All hooks therefore see bound views but run before onViewCreated. onDestroyView
 * releases the bindings, and the toast and colour helpers use the stored activity.
 */
package xix.exact.pigeon.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kongzue.dialogx.dialogs.WaitDialog;

import app.util.SpUtil;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/** Base of the ButterKnife fragments: inflates getLayoutId(), binds, then runs the set-up hooks. */
public abstract class BaseFragment extends Fragment {
    public FragmentActivity activity;
    public FragmentActivity mActivity;
    public Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Both fields name the same host; the cast throws ClassCastException outside a
        // FragmentActivity.
        activity = mActivity = (FragmentActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Kept so onDestroyView can release these bindings when the view goes away.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initWidgets();
        initListener();
        initTitle();
        initData();
        return view;
    }

    public abstract int getLayoutId();

    public abstract void initView(View view);

    public void initWidgets() {
    }

    public void initListener() {
    }

    public void initTitle() {
    }

    public void initData() {
    }

    public String getToken() {
        return SpUtil.getString("token");
    }

    public void showToast(String msg) {
        // Uses the activity stored in onAttach, so call this only while the fragment is attached.
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    public void dismissWaitDialog() {
        // Dismisses through WaitDialog's static call with no context, unlike BaseV1Activity, which
        // passes itself.
        WaitDialog.dismiss();
    }

    public int getResColor(int id) {
        return ContextCompat.getColor(activity, id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a destroy of the view before any binding was stored.
        if (unbinder != null) unbinder.unbind();
    }
}
