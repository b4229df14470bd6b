/*
 * Sets up Umeng push and analytics in two phases. preInit gives PushAgent its keys and
 * pre-initialises UMConfigure; init later completes UMConfigure, attaches the message and click
 * handlers, registers the device with PushAgent and finally registers the vendor push channels.
 * Both phases read the distribution channel through WalleChannelReader, falling back to "vivo"
 * when the package carries none. On successful registration the device gets an alias taken from
 * the stored mobile number. Every handler override runs the library's default behaviour and then
 * only logs the raw message.
 */
package n.a.a.g.push;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

import com.meituan.android.walle.WalleChannelReader;

import app.util.LogUtil;
import app.util.SpUtil;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

import xix.exact.pigeon.App;
import xix.exact.pigeon.push.MyCustomMessageService;

public class PushManager {
    /**
     * Log tag used by every log call in this class, read through getTag.
     */
    public static final String TAG = "a";

    public static String getTag() {
        return TAG;
    }

    // 友盟预初始化
    public static void preInit(Context context) {
        // Channel written into the package by Walle, or "vivo" when there is none; init reads it
        // the same way, so both UMConfigure calls get one channel.
        String channelName = WalleChannelReader.getChannel(App.getContext(), "vivo");
        // PushAgent.setup runs before UMConfigure.preInit so the push module has its app key and
        // message secret when the common SDK starts.
        PushAgent.setup(context, "YOUR_UMENG_APPKEY", "YOUR_UMENG_MESSAGE_SECRET");// 配置推送平台的key和应用密钥
        UMConfigure.preInit(context, "YOUR_UMENG_APPKEY", channelName);
    }

    /**
     * 设置消息的回调处理
     *
     * @param context
     */
    public static void setMessageHandlers(Context context) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.setDisplayNotificationNumber(0);
        /**
         * 消息到达时的回调处理
         */
        mPushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                // Each override here calls super first, keeping the library's default handling,
                // and only adds a log line with the raw message.
                super.dealWithCustomMessage(context, msg);
                LogUtil.log(getTag(), "custom receiver:" + msg.getRaw().toString());// 这里用log方便调试
            }

            /**
             * 消息到达时的回调处理
             * @param context
             * @param msg
             */
            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                super.dealWithNotificationMessage(context, msg);
                LogUtil.log(getTag(), "notification receiver:" + msg.getRaw().toString());// 这里用log方便调试
            }

            /**
             * 自定义通知栏样式的回调处理
             * @param context
             * @param msg
             * @return
             */
            @Override
            @Nullable
            public Notification getNotification(Context context, UMessage msg) {
                // No custom style is applied; the notification is whatever the library builds by
                // default.
                return super.getNotification(context, msg);
            }
        });
        /**
         * 消息的点击回调处理
         */
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void dismissNotification(Context context, UMessage msg) {
                // As on arrival, each click path performs the default action through super and
                // then logs.
                super.dismissNotification(context, msg);
                LogUtil.log(getTag(), "click dismissNotification: " + msg.getRaw().toString());// 这里用log方便调试
            }

            @Override
            public void launchApp(Context context, UMessage msg) {
                super.launchApp(context, msg);
                LogUtil.log(getTag(), "click launchApp: " + msg.getRaw().toString());// 这里用log方便调试
            }

            @Override
            public void openActivity(Context context, UMessage msg) {
                super.openActivity(context, msg);
                LogUtil.log(getTag(), "click openActivity: " + msg.getRaw().toString());// 这里用log方便调试
            }
        });
    }

    /**
     * 厂商通道注册
     *
     * @param context
     */
    public static void registerChannels(Context context) {
        //小米通道
        MiPushRegistar.register(context, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY", false);
        //华为通道
        HuaWeiRegister.register((Application) context.getApplicationContext());
        //oppo
        OppoRegister.register(context, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
        //vivo
        VivoRegister.register(context);
    }

    /**
     * 初始化推送
     *
     * @param context
     */
    public static void init(final Context context) {
        // Same channel lookup as preInit, so both phases report the same channel.
        String channelName = WalleChannelReader.getChannel(App.getContext(), "vivo");
        // Completes the setup begun in preInit with the same app key plus the message secret, for
        // a phone device type.
        UMConfigure.init(context, "YOUR_UMENG_APPKEY", channelName, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setProcessEvent(true);
        final PushAgent pushAgent = PushAgent.getInstance(context);
        // Pushed messages are handed to MyCustomMessageService as the intent service class.
        pushAgent.setPushIntentServiceClass(MyCustomMessageService.class);
        // Handlers are attached before register is called, so they are already in place when
        // registration completes.
        setMessageHandlers(context);
        pushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // 获取设备token
                Log.i(getTag(), "deviceToken --> " + deviceToken);
                //通过此方法获取设备token
                String registrationId = PushAgent.getInstance(context).getRegistrationId();
                // Alias source is the stored mobile number; when it is empty or missing the fixed
                // "123456" is used, so every such device gets that same alias of type "uid".
                String mobile = SpUtil.getString("mobile");
                if (TextUtils.isEmpty(mobile)) {
                    mobile = "123456";
                }
                // The setAlias result is only logged; a failure leaves the device without the
                // alias.
                pushAgent.setAlias(mobile, "uid", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean isSuccess, String message) {
                        Log.i(getTag(), "setAlias " + isSuccess + " msg:" + message);
                    }
                });
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                // On failure only the error code and description are logged and no alias is set.
                Log.e(getTag(), "register failure：--> code:" + errCode + ",desc:" + errDesc);
            }
        });
        // Runs right after register returns, without waiting for its callback, so the vendor
        // channels are registered whether registration succeeds or fails.
        registerChannels(context);
    }

}
