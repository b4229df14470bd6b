// Stand-in for the Pangle ad loader (com.bytedance.sdk.openadsdk.TTAdNative): the stand-in's loadSplashAd always answers onError.
package com.bytedance.sdk.openadsdk;

public interface TTAdNative {
    void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout);

    interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}
