/*
 * Opens a WeChat customer-service chat when the QR image is tapped. onCreate creates the WeChat
 * API handle, and the click handler checks the installed WeChat's supported API level before
 * sending the chat request. The back icon just finishes.
 */
package xix.exact.pigeon.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import xix.exact.pigeon.base.BaseBindingActivity;
import xix.exact.pigeon.databinding.ActivityGroupExchangeBinding;

public class GroupExchangeActivity extends BaseBindingActivity<ActivityGroupExchangeBinding> {

    public IWXAPI wxApi;

    @Override
    public void initListener() {
        getBinding().ivBack.setOnClickListener(view -> finish());
        getBinding().ivQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCustomerService();
            }
        });
    }

    public final void openCustomerService() {
        // wxApi is assigned in onCreate, before any click can arrive; if the reported level is
        // below the check, nothing is sent and the user sees no message.
        int wxSdkVersion = wxApi.getWXAppSupportAPI();
        // Only WeChat versions supporting the open customer-service chat API
        if (wxSdkVersion >= 671090490) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_CORP_ID";
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
            wxApi.sendReq(req);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate; openCustomerService reads it only on a click, so this
        // later assignment is enough.
        wxApi  = WXAPIFactory.createWXAPI(activity,"YOUR_WX_APP_ID");
    }

    @NonNull
    @Override
    public ActivityGroupExchangeBinding inflateBinding(@NonNull LayoutInflater inflater) {
        return ActivityGroupExchangeBinding.inflate(inflater);
    }
}
