/*
 * Sets up the SDK's one-key login page each time start runs. It resets the agreement flag and
 * clears earlier registered layouts. It then installs a click listener that tracks the checkbox
 * and registers a custom layout whose views call back into the StateListener. Last, it sets the
 * page's look through AuthUIConfig. The listener and the layout share agreementChecked, so the
 * custom view's action goes through only after the SDK has reported the box as checked.
 */
package app.auth;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

import n.a.a.listener.StateListener;
import app.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.R;

public class OneKeyAuthPage extends AuthPage {

    /**
     * Receives onShow, onReset and onHide from the three clickable views of the custom layout.
     */
    public StateListener callback;

    /**
     * Kept besides the application context because the page's colors, drawables and dimensions are
     * read from its resources.
     */
    public Activity activity;

    /**
     * Mirrors the SDK checkbox. It is set false at each start to match setPrivacyState(false) and
     * otherwise changes only on event 700003.
     */
    public boolean agreementChecked;

    public OneKeyAuthPage(Activity activity, PhoneNumberAuthHelper authHelper, StateListener callback) {
        super(activity, authHelper);
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void start() {
        // Reset first so that a check from an earlier showing of the page cannot let the custom
        // view through.
        agreementChecked = false;
        // Clears any layout registered by an earlier start, so the helper holds only the one added
        // below.
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();

        // Sensor portrait by default; on API 26 only, the page follows the orientation of the
        // activity behind it instead.
        int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }
        authHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonString) {
                // Unparsable text becomes an empty object, so the opt lookups below give false or
                // empty strings instead of throwing.
                JSONObject jsonObj;
                try {
                    if (!TextUtils.isEmpty(jsonString)) {
                        jsonObj = new JSONObject(jsonString);
                    } else {
                        jsonObj = null;
                    }
                } catch (JSONException e) {
                    jsonObj = new JSONObject();
                }
                // Only the three codes below are acted on, and the other two only log; every other
                // code is ignored.
                switch (code) {
                    case "700001":
                        //切换其他登录方式
                        LogUtil.log("点击了授权页默认切换其他登录方式");
                        break;

                    case "700003":
                        //check box 状态发生改变
                        agreementChecked = jsonObj.optBoolean("isChecked");
                        LogUtil.log("checkbox状态变为" + jsonObj.optBoolean("isChecked"));
                        break;

                    case "700004":
                        //点击协议富文本文字
                        String name = jsonObj.optString("name");
                        String url = jsonObj.optString("url");
                        LogUtil.log("点击协议，" + "name: " + name + ", url: " + url);
                        break;

                    default:
                        break;
                }
            }
        });

        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();
        authHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                //设置授权页布局
                .setLayout(R.layout.auth_one_key_view, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        findViewById(R.id.customer_view_back).setOnClickListener(view2 -> {
                            callback.onShow();
                        });
                        findViewById(R.id.customer_view_login_btn).setOnClickListener(view2 -> {
                            callback.onReset();
                        });
                        // The toast is shown and onHide is skipped until the checkbox has been
                        // reported checked; for example, after start with no tap on the box,
                        // agreementChecked is false and a click only shows the toast.
                        findViewById(R.id.customer_view).setOnClickListener(view2 -> {
                            if (!agreementChecked) {
                                Toast.makeText(OneKeyAuthPage.this.context, "请阅读并勾选相关协议", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            callback.onHide();
                        });
                    }
                }).build());

        float density = activity.getResources().getDimension(R.dimen.size_46dp);
        // setPrivacyState(false) makes the SDK checkbox start unchecked, which matches the reset
        // of agreementChecked at the top of start; the checked and unchecked images come from the
        // app's own drawables.
        authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyOne("《隐私协议》", "https://agreements.example/copywriting/privateAgreement.html") //设置开发者隐私条款1名称和URL
                .setAppPrivacyTwo("《注册协议》", "https://agreements.example/copywriting/serviceAgreement.html")
                .setAppPrivacyColor(activity.getResources().getColor(R.color.colorRed), activity.getResources().getColor(com.mobile.auth.R.color.colorPrimary))
                .setNavHidden(true)
                .setNavReturnImgDrawable(activity.getResources().getDrawable(R.drawable.icon001))
                .setNavColor(activity.getResources().getColor(com.bytedance.sdk.openadsdk.R.color.white))
                .setNavReturnHidden(false)
                .setLogoHidden(true)
                .setSloganHidden(true)
                .setSwitchAccHidden(true)
                .setPrivacyState(false)
                .setCheckboxHidden(false)
                .setLightColor(false)
                .setLogBtnText(" ")
                .setLogBtnBackgroundDrawable(activity.getResources().getDrawable(R.drawable.login_btn_one_key_bg))
                .setLogBtnHeight(77)
                .setLogBtnOffsetY(300)
                .setNumFieldOffsetY(170)
                .setWebViewStatusBarColor(Color.TRANSPARENT)
                .setWebNavColor(0xffffffff )
                .setWebNavTextColor(activity.getResources().getColor(R.color.colorRed))
                .setStatusBarHidden(false)
                .setStatusBarColor(Color.TRANSPARENT)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LOW_PROFILE)
                .setWebNavTextSizeDp(20)
                .setNumberSizeDp(27)
                .setStatusBarColor(activity.getResources().getColor(com.mobile.auth.R.color.colorPrimary))
                .setCheckboxHidden(false)
                .setCheckedImgDrawable(activity.getResources().getDrawable(R.drawable.check2))
                .setUncheckedImgDrawable(activity.getResources().getDrawable(R.drawable.check1))
                .setNumberColor(activity.getResources().getColor(R.color.black_33))
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setSwitchAccText("其他登录方式")
                .setPrivacyOffsetY(410)
                .setPrivacyMargin(35)
                .setPrivacyTextSize(14)
                .setProtocolGravity(Gravity.LEFT) //协议文字对齐方式
                .setPageBackgroundPath("page_background_color")
                .setLogoImgPath("mytel_app_launcher")
                .setLogBtnBackgroundPath("login_btn_bg")
                .setHiddenLoading(true)

                .setScreenOrientation(screenOrientation)
                .create());
    }
}
