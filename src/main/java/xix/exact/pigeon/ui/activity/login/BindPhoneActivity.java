/*
 * Binds a phone number by SMS code and logs the user in. initData reads either a union_id or card
 * account/password from the intent. The code button turns blue when the phone field holds 11
 * characters. sendSmsCode posts the number and starts a 60-second countdown once the server
 * accepts. After a successful login, a tip is shown and 1.5 s later the token and VIP data are
 * stored and push alias and tag are set. All activities are then closed, and GradeLoginActivity
 * opens if the profile is incomplete.
 */
package xix.exact.pigeon.ui.activity.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushTagCallback;
import com.umeng.message.common.inter.ITagManager;

import com.kongzue.dialogx.dialogs.TipDialog;
import com.meituan.android.walle.WalleChannelReader;

import app.common.ApiClient;
import app.callback.ResultCallback;
import app.model.ValueHolder;
import app.util.ActivityUtils;
import app.util.AppUtils;
import app.util.LogUtil;
import app.util.SmsCountDownTimer;
import app.util.SpUtil;

import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.App;
import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.widget.PowerfulEditText;

/**
 * 绑定手机号
 */
public class BindPhoneActivity extends BaseV1Activity {

    @BindView(R.id.et_card)
    PowerfulEditText etCard;
    @BindView(R.id.bt_code)
    TextView btCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_login)
    ImageView tvLogin;
    /**
     * When union_id is non-empty, login sends it. Otherwise login sends cardAccount and
     * cardPassword.
     */
    private String union_id;
    private PushAgent pushAgent;
    private String cardPassword;
    private String cardAccount;
    private SmsCountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        union_id = getIntent().getStringExtra("union_id");
        cardAccount = getIntent().getStringExtra("card_account");
        cardPassword = getIntent().getStringExtra("card_password");
    }

    @Override
    public void initListener() {
        //友盟相关
        pushAgent = PushAgent.getInstance(activity);
        // Set up for 60 s in 1 s ticks on btCode, but only started after sendCode succeeds.
        countDownTimer = new SmsCountDownTimer(60 * 1000, 1000, btCode, this);
    }

    @Override
    public void afterViewsReady() {
        etCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Only styling changes here. The length is checked after trimming, while
                // sendSmsCode re-checks the untrimmed text, so " 13800000000" turns the button
                // blue but is rejected on tap.
                String inputContent = etCard.getText().toString().trim();
                if (inputContent.length() == 11) {
                    btCode.setBackgroundResource(R.drawable.shape_bt_solid_one_hundred_blue);
                    btCode.setTextColor(resolveColor(com.mobile.auth.R.color.colorPrimary));
                } else {
                    btCode.setBackgroundResource(R.drawable.shape_bt_solid_one_hundred_grey);
                    btCode.setTextColor(resolveColor(R.color.white));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @OnClick({R.id.back, R.id.tv_login, R.id.bt_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_login:
                login();
                break;
            case R.id.bt_code:
                sendSmsCode();
                break;
        }
    }

    private void sendSmsCode() {
        String mobile = etCard.getText().toString();
        // Only emptiness and a length of exactly 11 are checked, not whether the characters are
        // digits.
        if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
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
                // The countdown starts only after the server accepts the request, so a failed send
                // leaves the button usable.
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
        // Uses the channel stored in the package, or "vivo" when none is found. It is joined with
        // the app name to form the "source" field.
        String channel = WalleChannelReader.getChannel(App.getContext(), "vivo");
        final String mobile = etCard.getText().toString();
        if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
            showToast("请输入正确的手机号");
            return;
        }
        String password = etPassword.getText().toString();
        // At least four characters are required before parsing.
        if (TextUtils.isEmpty(password) || password.length() < 4) {
            showToast("请输入正确的验证码");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            // parseInt rejects non-digits, which leads to the NumberFormatException branch below:
            // a toast, then return before any request. Leading zeros are lost, e.g. "0123" is sent
            // as 123.
            jsonObject.put("code", Integer.parseInt(password));
            jsonObject.put("source", channel + AppUtils.getAppName());
            jsonObject.put("channel", 2);
            jsonObject.put("client_id", AppUtils.getDeviceId());
            // With org.json, putting a null card value removes that key, so absent intent extras
            // leave the fields out of the body.
            if (!TextUtils.isEmpty(union_id)) {
                jsonObject.put("union_id", union_id);
            } else {
                jsonObject.put("card_account", cardAccount);
                jsonObject.put("card_password", cardPassword);
            }
        } catch (NumberFormatException e) {
            showToast("请输入正确的验证码");
            return;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This sets the theme globally, so every DialogX dialog shown afterwards uses the dark
        // theme, not just these.
        DialogX.globalTheme = DialogX.THEME.DARK;
        WaitDialog.show("");
        ApiClient.postJsonDirect(BindPhoneActivity.this, "https://api.app.example/user/login", jsonObject, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject data, final String message) {
                // The success tip is shown at once, and storing the session is delayed by 1500 ms
                // so the tip stays visible before activities close.
                TipDialog.show("恭喜，操作成功", WaitDialog.TYPE.SUCCESS);

                runDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Values are saved one by one. If a later key such as vip_info is
                            // missing, the JSONException skips the alias, the event and the
                            // finish, but token, vip and mobile stay stored.
                            String token = data.getString("token");
                            boolean vip = data.getBoolean("vip");
                            SpUtil.put("token", token);
                            SpUtil.put("vip", vip);
                            SpUtil.put("mobile", mobile);
                            JSONObject vip_info = data.getJSONObject("vip_info");
                            String level = vip_info.getString("level");
                            setPushAlias(level, mobile);
                            // Posts ValueHolder(1) on the default EventBus.
                            org.greenrobot.eventbus.EventBus.getDefault().post(new ValueHolder(1));
                            setResult(RESULT_OK);
                            boolean complete = data.getBoolean("complete");
                            // All activities are finished first. GradeLoginActivity is started
                            // only when complete is false, and this activity is finished either
                            // way.
                            ActivityUtils.finishAllActivities();
                            if (!complete) {
                                ActivityUtils.startActivity(GradeLoginActivity.class);
                            }
                            finish();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, 1500);

            }


            @Override
            public void onError(int code, String message) {
                // Closes the wait dialog before showing the server's message, since no tip dialog
                // replaces it on this path.
                dismissWaitDialog();
                showToast(message);
            }

            @Override
            public void onFinish() {

            }
        });


    }

    private void setPushAlias(String level, String phone) {
        //设置唯一标识
        pushAgent.setAlias(phone, "uid", new UPushAliasCallback() {

            @Override
            public void onMessage(boolean isSuccess, String message) {
            }
        });
        // The tag is "vip" plus the level, e.g. level "2" gives "vip2". Only its success flag is
        // logged.
        pushAgent.getTagManager().addTags(new UPushTagCallback<ITagManager.Result>() {

            @Override
            public void onMessage(final boolean isSuccess, final ITagManager.Result result) {
                LogUtil.log("addTag=" + isSuccess);
            }
        }, "vip" + level);

    }
}
