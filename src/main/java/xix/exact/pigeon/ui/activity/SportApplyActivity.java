/*
 * Runs the paid sports service screen: it loads two service packages from the server, shows their
 * prices and paid state, and lets the user buy an unpaid one through WeChat pay. Tapping a package
 * opens PayDialogFragment, whose confirmation comes back through onConfirm; that creates an order
 * on the server and sends the returned payment request to WeChat. The payment result arrives as an
 * EventBus WeiXin event. On success the dialog closes, other subscribers get a ValueHolder(1) and
 * the list reloads. meals holds the latest list and is null until the first load succeeds.
 */
package xix.exact.pigeon.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.common.ApiClient;
import app.callback.ResultCallback;
import app.model.ValueHolder;
import app.util.ActivityUtils;
import app.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.SportMeal;
import xix.exact.pigeon.eventbean.WeiXin;
import xix.exact.pigeon.ui.dialog.PayDialogFragment;

public class SportApplyActivity extends BaseV1Activity implements PayDialogFragment.PayConfirmListener {

    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(R.id.layout_vip_1)
    public LinearLayout layoutVip1;
    @BindView(R.id.layout_vip_2)
    public LinearLayout layoutVip2;
    @BindView(R.id.tv_vip_1_selling_price)
    public TextView tvVip1SellingPrice;
    @BindView(R.id.tv_vip_2_selling_price)
    public TextView tvVip2SellingPrice;
    @BindView(R.id.tv_vip_1_price)
    public TextView tvVip1Price;
    @BindView(R.id.tv_vip_1_desc)
    public TextView tvVip1Desc;
    @BindView(R.id.tv_vip_2_price)
    public TextView tvVip2Price;
    @BindView(R.id.tv_vip_2_desc)
    public TextView tvVip2Desc;
    /**
     * Kept so the payment result handler can dismiss the dialog that started the payment.
     */
    public PayDialogFragment payDialog;

    /**
     * Replaced on each successful load; only the first two entries are used, and only when there
     * are at least two.
     */
    public List<SportMeal> meals;
    public IWXAPI wxApi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sport_apply;
    }

    @Override
    public void init() {
        // The API must be created and registered before genSportsOrder sends a payment request
        // through it.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");
    }

    @Override
    public void initViews() {
        mTitle.setText(R.string.title_sport_fill);
    }

    @OnClick({R.id.back, R.id.pdf, R.id.layout_vip_1, R.id.layout_vip_2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.pdf:
                ActivityUtils.startActivity(PdfActivity.class);
                break;
            case R.id.layout_vip_1:
                // Taps before the list has loaded are ignored; with fewer than two packages
                // neither card reacts, which matches loadSportsList filling the cards only for two
                // or more.
                if (meals == null) return;
                if (meals.size() > 1) {
                    SportMeal sportMeal = meals.get(0);
                    // 0 is the unpaid state, so the dialog opens only for a package not yet
                    // bought; it gets the selling price, the agreement page and the package id
                    // that onConfirm later receives back.
                    if (sportMeal.getVip_sports() == 0) {
                        showPayDialog(sportMeal.getSelling_price(), "https://api.service.example/Copywriting/sportAgrPigeon", sportMeal.getId());
                    }
                }
                break;
            case R.id.layout_vip_2:
                if (meals == null) return;
                if (meals.size() > 1) {
                    SportMeal sportMeal = meals.get(1);
                    if (sportMeal.getVip_sports() == 0) {
                        showPayDialog(sportMeal.getSelling_price(), "https://api.service.example/Copywriting/sportAgrPigeon", sportMeal.getId());
                    }
                }
                break;
        }
    }


    public final void showPayDialog(String content, String url, String id) {
        payDialog = PayDialogFragment.newInstance(content, url, id);
        payDialog.show(getSupportFragmentManager(), "pay");
    }

    /**
     * PayConfirmListener callback; the id passed in is the package id handed to showPayDialog.
     */
    @Override
    public void onConfirm(String vipSpoId) {
        genSportsOrder(vipSpoId);
    }

    public final void genSportsOrder(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vipSpoId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On success all seven payment fields must be present; if any is missing, the
        // JSONException is caught before sendReq and no payment starts, and onError does nothing.
        ApiClient.postJsonDirect(this, "https://api.service.example/pay/genSports", jsonObject, new ResultCallback() {
            @Override
            public void onSuccess(int msgCode, JSONObject object, String message) {
                PayReq request = new PayReq();
                try {

                    request.appId = object.getString("appid");
                    request.nonceStr = object.getString("noncestr");
                    request.packageValue = object.getString("package");
                    request.sign = object.getString("sign");

                    request.partnerId = object.getString("partnerid");
                    request.prepayId = object.getString("prepayid");
                    request.timeStamp = object.getString("timestamp");


                    wxApi.sendReq(request);//调起微信
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int msgCode, String message) {

            }
        });

    }

    @Subscribe
    public void onEventMainThread(WeiXin weiXin) {
        // Only type 3 events are handled; errCode 0 is treated as success, and any other code
        // shows a retry message.
        if (weiXin.getType() == 3) {
            if (weiXin.getErrCode() == 0) {
                //充值
                if (payDialog != null) payDialog.dismissAllowingStateLoss();
                EventBus.getDefault().post(new ValueHolder(1));
                // Reloading switches a paid package's card to the paid texts and stops that card
                // from opening the dialog again.
                initData();
            } else {
                ToastUtil.show("充值失败,请重新尝试");
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the screen, so the check avoids a second registration,
        // which EventBus rejects; registration lasts until onDestroy, so results posted while the
        // screen is in the background are still received.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void initData() {
        loadSportsList();
    }

    public final void loadSportsList() {
        JSONObject params = new JSONObject();
        ApiClient.postJsonDirect(this, "https://api.service.example/sports/getOnlineSportsList", params, new ResultCallback() {
            @Override
            public void onSuccess(int msgCode, JSONObject object, String message) {
                try {
                    // The list arrives as a JSON string under "list" and is mapped through a
                    // TypeToken so the element type is kept.
                    meals = new Gson().fromJson(object.getString("list"), new TypeToken<List<SportMeal>>() {
                    }.getType());
                    // For example, two packages with selling prices 99 and 199 and vip_sports 0
                    // and 1 make the first card show 99元 with its service text and the second show
                    // the paid message; with zero or one package the texts are not set.
                    if (meals.size() > 1) {
                        //设置数据
                        SportMeal sportMeal1 = meals.get(0);
                        SportMeal sportMeal2 = meals.get(1);
                        //第一个
                        tvVip1SellingPrice.setText(sportMeal1.getSelling_price() + "元");
                        if (sportMeal1.getVip_sports() == 0) {//未交费
                            tvVip1Price.setText(sportMeal1.getSelling_price() + "元");
                            tvVip1Desc.setText("志愿填报会员群服务");
                        } else {
                            tvVip1Price.setText("支付成功");
                            tvVip1Desc.setText("报考小管家会尽快与您联系，请耐心等待！");
                        }
                        //第二个
                        tvVip2SellingPrice.setText(sportMeal2.getSelling_price() + "元");
                        if (sportMeal2.getVip_sports() == 0) {//未交费
                            tvVip2Price.setText(sportMeal2.getSelling_price() + "元");
                            tvVip2Desc.setText("专家服务+志愿方案");
                        } else {
                            tvVip2Price.setText("支付成功");
                            tvVip2Desc.setText("报考小管家会尽快与您联系，请耐心等待！");
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int msgCode, String message) {

            }
        });


    }
}
