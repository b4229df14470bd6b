/*
 * onCreate saves the activity, has the subclass inflate its binding, sets the binding's root as
 * the content view, then runs initView, initListener and initData in that order. getBinding
 * returns null until onCreate has run. The class also offers helpers for the wait dialog, toasts,
 * the stored token and resource colours.
 */
package xix.exact.pigeon.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.kongzue.dialogx.dialogs.WaitDialog;

import app.util.SpUtil;

/** Base of the ViewBinding screens: the subclass inflates its binding, then the set-up hooks run. */
public abstract class BaseBindingActivity<VB extends ViewBinding> extends AppCompatActivity {
    /**
     * Always this activity, kept so inner classes and lambdas can reach it without a qualified
     * this.
     */
    public AppCompatActivity activity;
    private VB binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // The binding must exist before setContentView and before the hooks run, so the hooks can
        // use getBinding.
        binding = inflateBinding(getLayoutInflater());
        setContentView(binding.getRoot());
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

    public void showWaitDialog() {
        WaitDialog.show(this, "");
    }

    public void dismissWaitDialog() {
        WaitDialog.dismiss(this);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public String getToken() {
        // Reads the "token" preference through SpUtil, which gives an empty string when none is
        // stored.
        return SpUtil.getString("token");
    }

    public int getResColor(int id) {
        return ContextCompat.getColor(this, id);
    }
}
