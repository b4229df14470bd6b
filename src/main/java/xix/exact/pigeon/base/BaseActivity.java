/*
 * Base screen for the app's AppCompat activities, built around a ViewBinding whose class is the
 * subclass's type argument. onCreate finds that class by reflection, calls its static inflate,
 * sets the root as content view, then runs the setup hooks in a fixed order. A down-tap outside
 * the focused EditText drops its focus and hides the soft keyboard. The font scale is held at 1,
 * and pause/resume are reported to MobclickAgent. loadBanners fetches a banner list and shows the
 * first entry in an AdFragment; it also runs when request 10012 comes back RESULT_OK with a stored
 * token.
 */
package xix.exact.pigeon.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

import app.common.ApiClient;
import app.callback.ResultCallback;
import app.util.SpUtil;

import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.bean.Banner;
import xix.exact.pigeon.ui.dialog.AdFragment;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {

    /**
     * Set in onCreate before any setup hook runs; stays null if the reflective inflate throws.
     */
    public T binding;

    /**
     * Returns true only for an EditText touched strictly outside its window box. Example: field at
     * (100,200), 300x80, spans x 100..400 and y 200..280, so a tap at (50,250) returns true. A tap
     * on an edge also counts as outside. Null or non-EditText views return false.
     */
    public final boolean clearFocusOutside(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom) {
                return false;
            }
            // Turning focusable off drops the current focus; touch-mode focus is then re-enabled
            // so a later tap can focus the field again.
            v.setFocusable(false);
            v.setFocusableInTouchMode(true);
            return true;
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, so each gesture is tested once, at its start.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (clearFocusOutside(v, ev)) {
                // v is non-null here, because clearFocusOutside returns false for null.
                hideKeyboard(v.getWindowToken());
            }
        }
        // The window gets the event first; super runs only when the window does not consume it.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * A null token does nothing. HIDE_NOT_ALWAYS leaves a keyboard that the user opened
     * explicitly.
     */
    public final void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (im != null) {
                im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    //请求广告列表并弹出第一条广告
    public final void loadBanners() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "7");
            jsonObject.put("channel_type", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJsonDirect(this, "https://api.example/misc/getBannerList", jsonObject, new ResultCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response, String msg) {
                Gson gson = new Gson();
                // Only the first list entry is shown; an empty list shows nothing.
                Banner bean = gson.fromJson(response.toString(), Banner.class);
                if (!bean.getList().isEmpty()) {
                    AdFragment adFragment = AdFragment.newInstance(bean.getList().get(0));
                    if (!adFragment.isVisible()) {
                        // Shown under the tag "ad" with this activity's fragment manager.
                        adFragment.show(getSupportFragmentManager(), "ad");
                    }
                }
            }

            // Errors and onFinish are ignored, so a failed request shows no ad.
            @Override
            public void onError(int statusCode, String msg) {
            }
        });
    }

    //控制字体大小不随系统字体大小改变
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Runs on every getResources call but updates only when the scale differs. Example: a
        // system scale of 1.3 is reset to 1, so sp sizes render as at the default.
        if (resources != null && resources.getConfiguration().fontScale != 1) {//非默认值
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * Reads key "token" from SpUtil; an empty value means no token.
     */
    public String getToken() {
        return SpUtil.getString("token");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Banners reload only when request 10012 returns RESULT_OK and a token is now stored.
        if (requestCode == 10012 && resultCode == RESULT_OK && !TextUtils.isEmpty(getToken())) {
            this.loadBanners();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 通过泛型参数反射调用 inflate 创建 ViewBinding
        ParameterizedType type = (ParameterizedType) this.getClass().getGenericSuperclass();
        Class<T> tClass = (Class<T>) type.getActualTypeArguments()[0];
        Method method = null;
        try {
            // The static inflate(LayoutInflater) is invoked with a null receiver.
            method = tClass.getDeclaredMethod("inflate", LayoutInflater.class);
            binding = (T) method.invoke(null, getLayoutInflater());
            setContentView(binding.getRoot());

        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // On failure, binding stays null and no content view is set, yet the hooks below still
            // run.
            e.printStackTrace();
        }
        // Hook order: init, setupData, setupViews, setupListeners, setupAfterInit, setupDialogs.
        // Only setupViews must be overridden.
        init();
        setupData();
        setupViews();
        setupListeners();
        setupAfterInit();
        setupDialogs();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 统计
     */
    @Override
    public void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume in onResume.
        MobclickAgent.onPause(this);
    }

    /**
     * 统计
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public void init() {
    }

    /**
     * Required hook. It runs after init and setupData, so their results are already in place.
     */
    public abstract void setupViews();

    public void setupListeners() {
    }

    public void setupData() {
    }

    public void setupAfterInit() {
    }

    public void setupDialogs() {
    }
}
