/*
 * Gives activities a shared start-up path. onCreate sets activity, mActivity and mContext to this,
 * sets the layout from getLayoutId, binds ButterKnife and applies the status bar. It then calls
 * initTitle, init, initViews, initListener, initData and afterViewsReady in that fixed order. Only
 * getLayoutId and initViews are required; the other hooks are empty by default. onDestroy releases
 * the bindings, and helper methods wrap the wait dialog, toasts, the stored token, colour lookup
 * and delayed main-thread posts.
 */
package xix.exact.pigeon.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialogx.dialogs.WaitDialog;

import app.util.SpUtil;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import xix.exact.pigeon.R;

/** Base of the ButterKnife screens: layout, binding, status bar, then the set-up hooks in order. */
public abstract class BaseV1Activity extends AppCompatActivity {
    public AppCompatActivity activity;
    public AppCompatActivity mActivity;
    public AppCompatActivity mContext;
    public Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Three aliases of the same instance, so subclass code can use any of the names.
        activity = mActivity = mContext = this;
        setContentView(getLayoutId());
        // Must follow setContentView, because ButterKnife looks the bound views up in the content
        // just set.
        unbinder = ButterKnife.bind(this);
        // Runs before every set-up hook, so an override of setupStatusBar is in effect before
        // views are configured.
        setupStatusBar();
        initTitle();
        init();
        initViews();
        initListener();
        initData();
        afterViewsReady();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected void init() {
    }

    protected void initTitle() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    protected void afterViewsReady() {
    }

    protected void setupStatusBar() {
        // Default bar: white background with dark icons, and fitsSystemWindows keeps the content
        // clear of the system bars.
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).statusBarColor(R.color.white).init();
    }

    public void showWaitDialog() {
        // Shows the wait dialog with an empty message; pair each call with dismissWaitDialog.
        WaitDialog.show(this, "");
    }

    public void dismissWaitDialog() {
        WaitDialog.dismiss(this);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public String getToken() {
        return SpUtil.getString("token");
    }

    public int resolveColor(int id) {
        return ContextCompat.getColor(this, id);
    }

    public int getResColor(int id) {
        // Same result as resolveColor; getColorCompat below is another alias for it.
        return resolveColor(id);
    }

    public int getColorCompat(int id) {
        return resolveColor(id);
    }

    public void runDelayed(Runnable r, long delayMillis) {
        // Posts r to the main thread after delayMillis milliseconds; a new Handler is made for
        // each call and none is kept.
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMillis);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds after the framework's own teardown; the null check covers an onCreate that ended
        // before binding.
        if (unbinder != null) unbinder.unbind();
    }
}
