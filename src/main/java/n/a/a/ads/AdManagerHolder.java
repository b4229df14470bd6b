/*
 * Starts the TTAdSdk at most once per process and hands out its TTAdManager. initSdk, also reached
 * through initAds, builds a TTAdConfig with buildConfig and passes it to TTAdSdk.init, guarded by
 * the static initialized flag. getAdManager only forwards to TTAdSdk.getAdManager and does not
 * itself start the SDK. In the config's custom controller, each device-data hook returns false or
 * null except getDevOaid, which returns the OAID stored in SpUtil under "oaid".
 */
package n.a.a.ads;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.LocationProvider;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.mobile.auth.R;

import app.util.SpUtil;

public class AdManagerHolder {
    /**
     * Set as soon as TTAdSdk.init has been called, not inside success(), so any later initSdk call
     * skips init whichever callback the SDK reports.
     */
    public static boolean initialized;

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    public static void initSdk(Context context) {
        if (!initialized) {
            // Both callbacks only write the outcome to the log under tag TTAdManagerHolder; fail()
            // logs the SDK's error code and message, and nothing else is notified.
            TTAdSdk.init(context,
                    buildConfig(context),
                    new TTAdSdk.InitCallback() {
                        @Override
                        public void success() {
                            Log.i("TTAdManagerHolder", "success: " + TTAdSdk.isInitSuccess());
                        }

                        @Override
                        public void fail(int i, String s) {
                            Log.i("TTAdManagerHolder", "fail:  code = " + i + " msg = " + s);
                        }
                    });
            initialized = true;
        }
    }

    /**
     * Does no work of its own beyond initSdk, so it shares the same once-only guard.
     */
    public static void initAds(Context context) {
        initSdk(context);
    }

    /**
     * Builds a new config on each call; the app name is resolved from the app_name string resource
     * through the given context.
     */
    public static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId("YOUR_PANGLE_APP_ID")
                .appName(context.getString(R.string.app_name))
                .useTextureView(true) //使用TextureView控件播放视频
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(false)
                .directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
                .customController(new TTCustomController(){
                    @Override
                    public boolean isCanUseLocation() {
                        return false;
                    }
                    @Override
                    public boolean alist() {
                        return false;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return false;
                    }

                    @Override
                    public String getDevImei() {
                        return null;
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return false;
                    }

                    @Override
                    public String getMacAddress() {
                        return null;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return false;
                    }

                    @Override
                    public String getDevOaid() {
                        // The only hook that passes device data to the SDK, returning whatever
                        // SpUtil holds under "oaid".
                        return SpUtil.getString("oaid");
                    }

                    @Override
                    public LocationProvider getTTLocation() {
                        return null;
                    }

                }).build();
    }

}
