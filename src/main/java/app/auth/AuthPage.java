/*
 * Abstract base for the login authorization page: create always builds a OneKeyAuthPage, the
 * constructor keeps the application context and the helper, and subclasses implement start while
 * release does nothing by default.
 */
package app.auth;

import android.app.Activity;
import android.content.Context;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import n.a.a.listener.StateListener;

public abstract class AuthPage {
    public Context context;

    public PhoneNumberAuthHelper authHelper;

    public static AuthPage create(Activity activity, PhoneNumberAuthHelper authHelper, StateListener callback) {
        return new OneKeyAuthPage(activity, authHelper, callback);
    }

    public AuthPage(Activity activity, PhoneNumberAuthHelper authHelper) {
        this.context = activity.getApplicationContext();
        this.authHelper = authHelper;
    }

    public abstract void start();

    public void release() {
    }
}
