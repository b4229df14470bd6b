/*
 * Collects a name, phone number and message for an appointment with one expert and submits it,
 * taking non-VIP users through a WeChat payment before the screen closes. The expert from the
 * intent extra "bean" supplies the id for loadExpertInfo, whose response replaces detail and sets
 * the submit button label to plain submit or submit-and-pay. submitAppointment checks the phone,
 * posts the form, and for non-VIP users goes on to requestVipOrder, which hands the signed order
 * to the WeChat API. The screen then waits for a WeiXin event of type 3 on the EventBus, which is
 * registered in onStart and unregistered in onDestroy.
 */
package xix.exact.pigeon.ui.activity.specialist;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import xix.exact.pigeon.R;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.common.ApiClient;
import app.model.ValueHolder;
import app.callback.ResultCallback;
import app.util.ActivityUtils;
import app.util.AppUtil;

import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.SpecialistDetailBean;
import xix.exact.pigeon.eventbean.WeiXin;
import xix.exact.pigeon.ui.activity.MainActivity;

/**
 * 专家预约提交
 */
public class AppointSpecialistActivity extends BaseV1Activity {

    /**
     * Assigned by AppointSpecialistActivity_ViewBinding; etNick's content alone decides whether
     * the submit button is enabled.
     */
    @BindView(R.id.et_nick)
    public EditText etNick;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.super_submit)
    public SuperButton superSubmit;
    @BindView(R.id.tv_title)
    public TextView mTitle;

    /**
     * Starts as the serialized extra "bean" and is replaced by the parsed server response in
     * loadExpertInfo; its user_status VIP flag picks the submit flow, and its info id and vip_id
     * fill the request bodies.
     */
    public SpecialistDetailBean detail;

    /**
     * Created and registered in initListener; requestVipOrder sends its payment request through
     * this instance, while openCustomerService builds its own local one instead.
     */
    public IWXAPI api;

    @Override
    public int getLayoutId() {
        return R.layout.activity_appoint_specialist;
    }

    @Override
    public void initData() {
        loadExpertInfo();
    }

    @Override
    public void initListener() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // getSerializableExtra returns null when no "bean" extra was passed, and loadExpertInfo
        // dereferences detail without a check.
        detail = (SpecialistDetailBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    public void initViews() {
        mTitle.setText("专家预约");
    }

    @Override
    public void afterViewsReady() {
        // Each keystroke in the nickname or phone field re-runs updateSubmitButton, although only
        // the nickname decides the result.
        etNick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because unregistering a subscriber that is not registered makes EventBus log an
        // error.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Only type 3 events are handled, and any other type is ignored. An errCode of 0 first posts
     * ValueHolder(1) for other subscribers. Any other errCode also closes with RESULT_OK, so the
     * caller cannot tell success from failure by the result code.
     */
    @Subscribe
    public void onEventMainThread(WeiXin weixinEvent) {
        int type = weixinEvent.getType();
        if (type == 3) {
            if (weixinEvent.getErrCode() == 0) {
                //支付成功
                EventBus.getDefault().post(new ValueHolder(1));
                setResult(RESULT_OK);
                finish();
            } else {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again on each return to the foreground, so the check prevents a second
        // registration, which EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * All five views are wired to this method by the binding class through a debouncing listener.
     */
    @OnClick({R.id.iv_back, R.id.super_home, R.id.super_action, R.id.super_submit, R.id.super_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.super_home:
                //主页
                ActivityUtils.finishOtherActivities(MainActivity.class);
                break;
            case R.id.super_action:
                AppUtil.share(false);
                break;
            case R.id.super_service:
                openCustomerService();
                break;
            case R.id.super_submit:
                //提交上传
                submitAppointment();
                break;
        }
    }

    /**
     * Sends the token and the current expert's id. On success the whole response becomes detail,
     * and the VIP flag chooses the button label.
     */
    public final void loadExpertInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", getToken());
            jsonObject.put("expert_id", detail.getInfo().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(this, "https://api.example/expert/getInfo", jsonObject, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject response, String message) {
                dismissWaitDialog();
                // Later reads of detail, such as vip_id in submitAppointment, come from this
                // response and no longer from the intent extra.
                detail = new Gson().fromJson(response.toString(), SpecialistDetailBean.class);
                if (detail.getUser_status().isVip_status()) {
                    superSubmit.setText("提交");
                } else {
                    superSubmit.setText("提交并支付");
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String message) {
                // On failure detail keeps its intent value and the button label is left unchanged.
                dismissWaitDialog();
            }
        });
    }

    /**
     * Uses a local API instance without registerApp. Nothing happens when the installed app's
     * supported API level is below the threshold.
     */
    public final void openCustomerService() {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        if (api.getWXAppSupportAPI() >= 671090490) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_CORP_ID"; // 企业ID
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"; // 客服URL
            api.sendReq(req);
        }
    }

    /**
     * For example, typing "A" enables the button with white text, and clearing the field disables
     * it with black_8_alpha text; setUseShape reapplies the button's shape after the state change.
     */
    public final void updateSubmitButton() {
        String nick = etNick.getText().toString();
        if (!TextUtils.isEmpty(nick)) {
            superSubmit.setEnabled(true);
            superSubmit.setTextColor(resolveColor(R.color.white));
        } else {
            superSubmit.setEnabled(false);
            superSubmit.setTextColor(resolveColor(R.color.black_8_alpha));
        }
        superSubmit.setUseShape();
    }

    /**
     * The phone check counts characters only: "12345678901" passes, while "1234" or an empty field
     * shows a toast and sends nothing. Nickname and content are not validated here.
     */
    public final void submitAppointment() {
        String nick = etNick.getText().toString();
        String content = etContent.getText().toString();
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            showToast("请填写正确的手机号!");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("username", nick);
            jsonObject.put("mobile", phone);
            jsonObject.put("content", content);
            // When detail is null, expert_id is left out of the request and the token is still
            // added.
            if (detail != null) {
                jsonObject.put("expert_id", detail.getInfo().getId());
            }
            jsonObject.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson(this, "https://api.example/expert/submit", jsonObject, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject response, String message) {
                try {
                    // A true "data" means the appointment was stored. False shows the server
                    // message. A missing key throws a JSONException, which is only printed, so the
                    // user sees nothing.
                    boolean data = response.getBoolean("data");
                    if (data) {
                        // For non-VIP users the appointment is already stored at this point; the
                        // screen stays open until the payment result event arrives, or closes if
                        // the order request fails.
                        if (!detail.getUser_status().isVip_status()) {
                            requestVipOrder(detail.getInfo().getVip_id());
                        } else {
                            showToast("预约成功！");
                            setResult(RESULT_OK);
                            finish();
                        }
                    } else {
                        showToast(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String message) {
                showToast(message);
            }
        });
    }

    /**
     * Requests a VIP order for the given product id and copies the seven signed fields of the
     * response into a PayReq. If any field is missing, the JSONException stops before sendReq, so
     * no payment starts and the screen stays open.
     */
    public final void requestVipOrder(String vipProId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vipProId", vipProId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(activity, "https://api.example/pay/genVip", jsonObject, new ResultCallback() {

            @Override
            public void onSuccess(int code, JSONObject response, String message) {
                PayReq request = new PayReq();
                try {
                    request.appId = response.getString("appid");
                    request.nonceStr = response.getString("noncestr");
                    request.packageValue = response.getString("package");
                    request.sign = response.getString("sign");
                    request.partnerId = response.getString("partnerid");
                    request.prepayId = response.getString("prepayid");
                    request.timeStamp = response.getString("timestamp");
                    // The payment outcome comes back as a WeiXin event, handled in
                    // onEventMainThread.
                    api.sendReq(request);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String message) {
                showToast(message);
                // A failed order still closes with RESULT_OK, even though the appointment itself
                // was already submitted.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
