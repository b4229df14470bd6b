// Stand-in for the Pangle ads SDK entry (com.bytedance.sdk.openadsdk.TTAdSdk): no ad service; init answers fail on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager() {
        @Override
        public void requestPermissionIfNecessary(Context context) { }

        @Override
        public TTAdNative createAdNative(Context context) {
            // The timeout is ignored in this stub, so onTimeout never fires, unlike a real load
            // that can time out.
            return (slot, listener, timeout) -> new Handler(Looper.getMainLooper()).post(() -> listener.onError(-1, "no ad service"));
        }
    };

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.fail(-1, "no ad service"));
    }

    public static boolean isInitSuccess() { return false; }

    public static TTAdManager getAdManager() { return MANAGER; }
}
