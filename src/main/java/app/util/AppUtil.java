package app.util;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import xix.exact.pigeon.App;

/**
 * WeChat sharing: the toolbar share button, the VIP invitation and the share sheet's link.
 */
public class AppUtil {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String APP_PAGE = "https://www.app.example/";

    /** Shares the app's page, to Moments when isFriend is true, otherwise to a chat. */
    public static void share(boolean isFriend) {
        share(isFriend, APP_PAGE, AppUtils.getAppName(), null);
    }

    /** Shares the VIP invitation of the given user to a chat. */
    public static void share(String userId) {
        share(false, APP_PAGE + "?user_id=" + userId, AppUtils.getAppName(), null);
    }

    public static void share(Boolean isFriend, String url, String title, Bitmap thumb) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(page);
        msg.title = title;
        if (thumb != null) {
            msg.setThumbImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = isFriend ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        WXAPIFactory.createWXAPI(App.getContext(), APP_ID).sendReq(req);
    }
}
