/*
 * Signs a user in with a phone number and an SMS code. sendSmsCode checks the number and, once the
 * server accepts, starts the 60-second countdown on the code button. login runs from the code
 * field; it checks the number, the code and the agreement box, then posts to the login endpoint.
 * On success it stores token, vip and mobile, and announces the sign-in on EventBus with
 * ValueHolder(1). When the response has complete set to false it opens GradeLoginActivity, then
 * closes this screen.
 */
package xix.exact.pigeon.ui.activity.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import app.callback.ResultCallback;
import app.common.ApiClient;
import app.model.ValueHolder;
import app.util.ActivityUtils;
import app.util.AppUtils;
import app.util.SmsCountDownTimer;
import app.util.SpUtil;
import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.ui.activity.HtmlActivity;

/** Phone + SMS code sign-in; the agreement box must be ticked. Returns RESULT_OK once signed in. */
public class LoginActivity extends BaseV1Activity {
    EditText etPhone;
    EditText etCode;
    CheckBox mCheckBox;
    TextView btCode;
    TextView tvAgreementStr;
    LinearLayout layoutPhoneLog;
    /**
     * Built in initViews with a 60000 ms total and 1000 ms ticks on btCode, and cancelled in
     * onDestroy so it stops with the screen.
     */
    private SmsCountDownTimer countDownTimer;
    /**
     * Set when a login request is sent and reset when it fails. It stays true after success, since
     * the screen then finishes. This stops the watcher and the done action from posting twice.
     */
    private boolean loggingIn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initViews() {
        countDownTimer = new SmsCountDownTimer(60 * 1000, 1000, btCode, this);
    }

    @Override
    public void initListener() {
        // There is no login button: the request goes out once the 4-digit code is complete, or on
        // the keyboard's done action.
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires only when the length becomes exactly 4, as when the fourth digit is typed.
                // Pasting a longer code skips this and needs the done action.
                if (s.length() == 4) login();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Returning true consumes every editor action, so the keyboard's default handling does not
        // run.
        etCode.setOnEditorActionListener((v, actionId, event) -> {
            login();
            return true;
        });
    }

    public void onViewClicked(View view) {
        // Ids not listed in the switch are ignored.
        switch (view.getId()) {
            case R.id.backView:
                finish();
                break;
            case R.id.bt_code:
                sendSmsCode();
                break;
            case R.id.tv_user_agreement:
                openAgreement("https://www.app.example/copywriting/serviceAgreement.html", "注册服务协议");
                break;
            case R.id.tv_login_privacy:
                openAgreement("https://www.app.example/copywriting/privateAgreement.html", "隐私服务协议");
                break;
        }
    }

    private void openAgreement(String link, String title) {
        Intent intent = new Intent(this, HtmlActivity.class);
        intent.putExtra("link", link);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    private void sendSmsCode() {
        String mobile = etPhone.getText().toString().trim();
        // Only the length is checked, so any 11 characters pass, digits or not.
        if (mobile.length() != 11) {
            showToast("请填写正确的手机号");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson(this, "https://api.app.example/user/sendCode", jsonObject, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject data, String message) {
                // The countdown starts only after the server accepts the send, so a failed request
                // does not start it.
                countDownTimer.start();
                showToast("发送成功！");
            }

            @Override
            public void onError(int code, String message) {
                showToast(message);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void login() {
        // Checked first, so a trigger while a request is pending returns with no toast.
        if (loggingIn) return;
        final String mobile = etPhone.getText().toString().trim();
        if (mobile.length() != 11) {
            showToast("请输入正确的手机号");
            return;
        }
        String code = etCode.getText().toString().trim();
        // Only a minimum of 4 is enforced; longer codes pass and are sent.
        if (code.length() < 4) {
            showToast("请输入正确的验证码");
            return;
        }
        if (!mCheckBox.isChecked()) {
            showToast("请先阅读并同意用户协议与隐私政策");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            // Sent as a number, so leading zeros are lost: "0123" goes out as 123. Non-digits
            // throw NumberFormatException, which is caught below as a bad code.
            jsonObject.put("code", Integer.parseInt(code));
            jsonObject.put("source", AppUtils.getAppName());
            jsonObject.put("channel", 2);
            jsonObject.put("client_id", AppUtils.getDeviceId());
        } catch (JSONException | NumberFormatException e) {
            showToast("请输入正确的验证码");
            return;
        }
        // Set only after every check passes, so rejected input leaves the next trigger free to try
        // again.
        loggingIn = true;
        showWaitDialog();
        ApiClient.postJsonDirect(this, "https://api.app.example/user/login", jsonObject, new ResultCallback() {
            @Override
            public void onSuccess(int resultCode, JSONObject data, String message) {
                dismissWaitDialog();
                try {
                    // getString throws if token is absent, before anything is stored; the catch
                    // below then resets loggingIn and the screen stays open.
                    SpUtil.put("token", data.getString("token"));
                    // optBoolean gives false when vip is absent.
                    SpUtil.put("vip", data.optBoolean("vip"));
                    SpUtil.put("mobile", mobile);
                    EventBus.getDefault().post(new ValueHolder(1));
                    setResult(RESULT_OK);
                    // complete defaults to true, so only an explicit false opens
                    // GradeLoginActivity, and that screen is started before this one finishes.
                    if (!data.optBoolean("complete", true)) {
                        ActivityUtils.startActivity(GradeLoginActivity.class);
                    }
                    finish();
                } catch (JSONException e) {
                    loggingIn = false;
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int resultCode, String message) {
                loggingIn = false;
                dismissWaitDialog();
                showToast(message);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initViews has created the timer.
        if (countDownTimer != null) countDownTimer.cancel();
    }
}
