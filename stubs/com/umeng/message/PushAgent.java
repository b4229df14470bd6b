// Stand-in for Umeng push (com.umeng.message.PushAgent): registration answers with a locally made device token; no message ever arrives.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.common.inter.ITagManager;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler clickHandler;
    private Class<? extends UmengMessageService> serviceClass;
    private int displayNotificationNumber;

    private PushAgent(Context context) { this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context; }

    public static void setup(Context context, String appKey, String messageSecret) { getInstance(context); }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent(context);
        return instance;
    }

    /**
     * Always answers onSuccess, never onFailure, with a token made on the device rather than one
     * issued by the Umeng service.
     */
    public void register(UPushRegisterCallback callback) {
        String token = getRegistrationId();
        main.post(() -> callback.onSuccess(token));
    }

    public String getRegistrationId() {
        SharedPreferences sp = context.getSharedPreferences("upush_stand_in", Context.MODE_PRIVATE);
        String token = sp.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("device_token", token).apply();
        }
        return token;
    }

    /**
     * Alias and tag calls report success at once without reaching any server.
     */
    public void setAlias(String alias, String type, UPushAliasCallback callback) { main.post(() -> callback.onMessage(true, alias)); }

    public ITagManager getTagManager() {
        return (callback, tags) -> main.post(() -> callback.onMessage(true, new ITagManager.Result()));
    }

    /**
     * Handlers and settings are only stored, and nothing here ever calls them.
     */
    public void setMessageHandler(UmengMessageHandler handler) { messageHandler = handler; }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) { clickHandler = handler; }

    public void setDisplayNotificationNumber(int number) { displayNotificationNumber = number; }

    public void setPushIntentServiceClass(Class<? extends UmengMessageService> cls) { serviceClass = cls; }
}
