/*
 * Shows one consultation question with its images and a consult button whose label and action
 * depend on the details' is_serving and remain_times values. initData reads the "bean" extra and
 * loads the details by its id. The response fills the text views, the image grid and the button,
 * and is kept in questionDetails for the click handler. Tapping the consult area either opens
 * ByConsultActivity or shows a pay dialog. Confirming payment fetches WeChat pay parameters and
 * sends the pay request, and a matching WeiXin event reloads the details.
 */
package xix.exact.pigeon.ui.activity.consult;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.common.ApiClient;
import app.callback.ResultCallback;
import app.util.ActivityUtils;
import app.util.AppUtil;
import app.util.ClickUtils;
import xix.exact.pigeon.util.PictureImageEngine;

import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.ConsultQuestionDetails;
import xix.exact.pigeon.bean.SpecialistDetailBean;
import xix.exact.pigeon.eventbean.WeiXin;
import xix.exact.pigeon.ui.activity.MainActivity;
import xix.exact.pigeon.ui.adapter.consult.ImageAdapter;
import xix.exact.pigeon.ui.dialog.PayDialogFragment;
import xix.exact.pigeon.widget.FullyGridLayoutManager;

public class ConsultDetailActivity extends BaseV1Activity implements PayDialogFragment.PayConfirmListener {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.m_Recycler_view)
    RecyclerView mRecycler;
    @BindView(R.id.tv_created_at)
    TextView tvCreatedAt;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_consult)
    TextView tvConsult;
    @BindView(R.id.layout_consult)
    LinearLayout layoutConsult;
    @BindView(R.id.tv_count)
    TextView tvCount;
    List<String> images = new ArrayList<>();
    private ImageAdapter imageAdapter;
    /**
     * Created in initListener; requestPay sends through it, so payment works only after
     * initListener has run.
     */
    private IWXAPI wxApi;
    /**
     * Read from the "bean" extra; only its id is used, to load the details.
     */
    private SpecialistDetailBean.ConsultationsBean consultation;
    /**
     * Null until the first detail response arrives, and replaced on each reload.
     */
    private ConsultQuestionDetails questionDetails;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consult_detail;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void initData() {
        // If the extra is absent, nothing is loaded and the views keep their layout contents.
        consultation = (SpecialistDetailBean.ConsultationsBean) getIntent().getSerializableExtra("bean");
        if (consultation != null) {
            loadDetail(consultation.getId());
        }

    }

    @Override
    protected void initListener() {
        // The API is created and registered with the same app id, before any pay request is sent
        // through it.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(manager);
        // Three columns with 5dp gaps converted to pixels for this screen, and no gap along the
        // outer edges.
        mRecycler.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 5), false));
        // Starts empty; loadDetail fills it with full image addresses.
        imageAdapter = new ImageAdapter(null);
        mRecycler.setAdapter(imageAdapter);

    }

    @Override
    protected void initViews() {
        mTitle.setText("咨询详情");
    }

    @Override
    protected void afterViewsReady() {
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                List<LocalMedia> localMedias = new ArrayList<>();
                // The whole list is rebuilt on each tap in adapter order, so the tapped position
                // points at the same image in the preview.
                for (String image : imageAdapter.getData()) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(image);
                    localMedias.add(localMedia);
                }
                PictureSelector.create(ConsultDetailActivity.this).themeStyle(R.style.picture_default_style).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT).isNotPreviewDownload(true).imageEngine(PictureImageEngine.getInstance()).openExternalPreview(position, localMedias);
            }
        });

    }

    private void loadDetail(int id) {

        // onFinish closes this dialog on success and on error. An error also shows its message.
        showWaitDialog();
        JSONObject object = new JSONObject();
        try {
            object.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(this, "https://api.example/consultationDetail/show", object, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject response, String message) {
                // Stored in a field so onViewClicked and showPayDialog act on the latest details.
                questionDetails = new Gson().fromJson(response.toString(), ConsultQuestionDetails.class);
                tvCreatedAt.setText(questionDetails.getCreated_at());
                tvQuestion.setText(questionDetails.getQuestion());
                tvNick.setText(("匿名用户" + questionDetails.getUser_mobile() + "的提问"));
                // The images value is itself a JSON array string that Gson parses into a list of
                // relative paths.
                List<String> list = new Gson().fromJson(questionDetails.getImages(), new TypeToken<List<String>>() {
                }.getType());
                // Old entries are dropped first, so reloading after payment does not duplicate the
                // images.
                imageAdapter.getData().clear();
                for (String imgAddress : list) {
                    // The domain is joined as is with no separator added: domain "D/" and path
                    // "a.jpg" give "D/a.jpg".
                    imageAdapter.addData((questionDetails.getDomain() + imgAddress));
                }
                // With is_serving 0, the fee per 5 times and the online label are shown. When
                // serving, 5 remaining shows the start label and leaves the fee unset, and 0 shows
                // the fee again. Any other count, for example 3, shows the continue label plus a
                // note with 3.
                if (questionDetails.getIs_serving() != 1) {
                    tvMoney.setText(questionDetails.getFee() + "/5次");
                    tvConsult.setText("在线咨询");
                } else {
                    if (questionDetails.getRemain_times() == 5) {
                        tvConsult.setText("立即咨询");
                    } else {
                        if (questionDetails.getRemain_times() == 0) {
                            tvMoney.setText(questionDetails.getFee() + "/5次");
                            tvConsult.setText("线上咨询");
                        } else {
                            tvConsult.setText("继续咨询");
                            tvCount.setText("（剩余" + questionDetails.getRemain_times() + "次咨询机会）");
                        }
                    }

                }

            }

            @Override
            public void onError(int code, String message) {
                showToast(message);
            }

            @Override
            public void onFinish() {
                dismissWaitDialog();
            }
        });
    }

    @OnClick({R.id.back, R.id.login, R.id.home, R.id.layout_consult})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.login:
                // When isFastClick returns true, the tap is ignored.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                AppUtil.share(false);
                break;
            case R.id.home:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                ActivityUtils.finishOtherActivities(MainActivity.class);
                break;
            case R.id.layout_consult:
                // Until the details have loaded, taps on the consult area do nothing.
                if (questionDetails != null) {
                    if (questionDetails.getIs_serving() == 1) {
                        // name is passed along from this screen's own extras, and consultation_id
                        // comes from the loaded details. Request code 1001 is matched in
                        // onActivityResult.
                        String name = getIntent().getStringExtra("name");
                        Intent intent = new Intent(ConsultDetailActivity.this, ByConsultActivity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("consultation_id", questionDetails.getConsultation_id());
                        startActivityForResult(intent, 1001);
                    } else {
                        // When is_serving is not 1, the user has to pay before consulting.
                        showPayDialog(questionDetails);
                    }
                }
                break;
        }
    }

    // Successful payment: close the pay dialog and reload the details
    @Subscribe
    public void onEventMainThread(WeiXin weiXin) {
        // Only events with type 3 and errCode 0 are acted on; all others are ignored.
        if (weiXin.getType() == 3) {
            if (weiXin.getErrCode() == 0) {
                if (!TextUtils.isEmpty(getToken())) {
                    // payDialog is null if no pay dialog was opened on this screen.
                    if (payDialog != null) {
                        payDialog.dismissAllowingStateLoss();
                    }
                    // Reruns the load from the original intent extra, so the button label and
                    // remaining count reflect the payment.
                    initData();
                }
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from ByConsultActivity is passed up to this screen's caller and closes this
        // screen as well; any other result keeps it open.
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registration in onStart; the isRegistered checks matter because onStart can
        // run many times and EventBus rejects registering the same subscriber twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void requestPay(String vipId) {
        JSONObject object = new JSONObject();
        try {
            // The server receives the user's token and the product id chosen in the pay dialog.
            object.put("token", getToken());
            object.put("vipProId", vipId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(this, "https://api.example/pay/genVip", object, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject response, String message) {
                PayReq payReq = new PayReq();
                try {
                    // All seven fields are copied from the response. A missing key throws
                    // JSONException, which is caught, and no pay request is sent.
                    payReq.appId = response.getString("appid");
                    payReq.nonceStr = response.getString("noncestr");
                    payReq.packageValue = response.getString("package");
                    payReq.sign = response.getString("sign");
                    payReq.partnerId = response.getString("partnerid");
                    payReq.prepayId = response.getString("prepayid");
                    payReq.timeStamp = response.getString("timestamp");
                    // The outcome of this request comes back to onEventMainThread as a WeiXin
                    // event.
                    wxApi.sendReq(payReq);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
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

    /**
     * Kept so the WeiXin event handler can dismiss the dialog after a successful payment.
     */
    private PayDialogFragment payDialog;

    private void showPayDialog(ConsultQuestionDetails data) {
        // The dialog receives the consultation fee, the protocol page address and the product id
        // from the loaded details.
        payDialog = PayDialogFragment.newInstance(data.getFee(), "https://api.example/Copywriting/protocolPigeon", data.getProduct_id());
        payDialog.show(getSupportFragmentManager(), "pay");
    }

    @Override
    public void onConfirm(String vipId) {
        requestPay(vipId);
    }
}
