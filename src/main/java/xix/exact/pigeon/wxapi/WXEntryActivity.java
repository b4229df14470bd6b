/*
 * Receives WeChat's callback intent and hands it to the OpenSDK, which calls onReq or onResp. For
 * a send-message response it posts WeiXin with type 2 and the error code on the default EventBus,
 * then finishes; onNewIntent repeats the handling when an intent reaches an existing instance.
 */
package xix.exact.pigeon.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import xix.exact.pigeon.eventbean.WeiXin;

/** WeChat share result: posts WeiXin(2, errCode) for the waiting share screens, then closes. */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that getIntent returns the latest callback rather than the one that created
        // the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) EventBus.getDefault().post(new WeiXin(2, resp.errCode));
        // Finishes for every response type, so the activity never stays on screen.
        finish();
    }
}
