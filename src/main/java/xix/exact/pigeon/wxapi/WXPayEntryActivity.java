/*
 * Takes WeChat's pay callback through the OpenSDK handler. For a pay response it posts WeiXin with
 * type 3 and the error code on the default EventBus and then closes; any other response type just
 * closes. A later callback that reaches a running instance is handled the same way through
 * onNewIntent.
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

/** WeChat pay result: posts WeiXin(3, errCode) for the waiting pay screens, then closes. */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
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
        // Replaces the stored intent so that getIntent reflects this newer callback.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) EventBus.getDefault().post(new WeiXin(3, resp.errCode));
        // Finishes whether or not the response was a payment.
        finish();
    }
}
