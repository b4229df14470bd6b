// Stand-in for Aliyun one-key login (com.mobile.auth.gatewayauth.PhoneNumberAuthHelper): the environment check always fails, so no auth page is shown.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;
    private TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) { this.listener = listener; }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper(listener);
        else instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) { this.listener = listener; }

    public void setAuthSDKInfo(String secretInfo) { }

    public void checkEnvAvailable(int type) {
        final TokenResultListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onTokenFailed("{\"code\":\"600024\",\"msg\":\"one-key login is not available\"}"));
    }

    /**
     * The click listener, XML layouts and page style are dropped here, while the library's helper
     * applies them to its auth page.
     */
    public void setUIClickListener(AuthUIControlClickListener listener) { }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) { }

    public void removeAuthRegisterXmlConfig() { }

    public void removeAuthRegisterViewConfig() { }

    public void setAuthUIConfig(AuthUIConfig config) { }
}
