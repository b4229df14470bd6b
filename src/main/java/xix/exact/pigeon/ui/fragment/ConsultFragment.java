/*
 * Shows a list of consultation teachers grouped into three sections and handles what a user can do
 * with them. initData picks the request chain by login state: with no token it loads only the
 * teacher list, and with a token it loads user info first and loads the list only when that
 * succeeds. showTeacherList flattens the response into header and teacher sections for the
 * adapter. Taps on teacher rows check VIP status, then open a booking or detail screen. Returning
 * from booking, EventBus events and a qualifying WeChat result all re-run initData, and VIP
 * payment goes through onConfirm to the WeChat SDK.
 */
package xix.exact.pigeon.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kongzue.dialogx.interfaces.OnBindView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.common.ApiClient;
import app.model.ValueHolder;
import app.callback.ResultCallback;
import app.util.ActivityUtils;
import app.util.ClickUtils;

import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseFragment;
import xix.exact.pigeon.bean.ConsultListBean;
import xix.exact.pigeon.bean.TeacherBean;
import xix.exact.pigeon.bean.TeacherSection;
import xix.exact.pigeon.bean.UserInfoBean;
import xix.exact.pigeon.eventbean.WeiXin;
import xix.exact.pigeon.ui.activity.VipActivity;
import xix.exact.pigeon.ui.activity.consult.ByConsultActivity;
import xix.exact.pigeon.ui.activity.consult.ConsultDescActivity;
import xix.exact.pigeon.ui.activity.MsgActivity;
import xix.exact.pigeon.ui.activity.consult.TeacherDetailsActivity;
import xix.exact.pigeon.ui.activity.login.LoginActivity;
import xix.exact.pigeon.ui.adapter.consult.TeacherQuickAdapter;
import xix.exact.pigeon.ui.dialog.PayDialogFragment;

/**
 * Implements PayConfirmListener, so a pay dialog can hand back the chosen VIP product id through
 * onConfirm.
 */
public class ConsultFragment extends BaseFragment implements PayDialogFragment.PayConfirmListener {

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.iv_consult_customer)
    public ImageView ivConsultCustomer;


    /**
     * Created in initListener; initTitle registers listeners on it, so initListener must have run
     * before initTitle.
     */
    public TeacherQuickAdapter adapter;
    /**
     * Null until requestUserInfo succeeds, so it stays null for a session without a token; while
     * it is null, child-view taps on teacher rows do nothing.
     */
    public UserInfoBean userInfo;
    /**
     * WeChat SDK handle created and registered in initListener; requestVipPayment sends its
     * payment requests through it.
     */
    public IWXAPI wxApi;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_consult;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initData() {
        // With a token, requestTeacherList is chained from requestUserInfo's onSuccess, so a
        // failed user-info request leaves the list as it was.
        if (TextUtils.isEmpty(getToken())) {
            requestTeacherList();
        } else {
            requestUserInfo();
        }
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initListener() {
        // registerApp uses the same id as createWXAPI and runs here, before any payment request
        // can be sent.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data; showTeacherList later supplies the sections through
        // setNewInstance.
        adapter = new TeacherQuickAdapter(R.layout.item_teacher_consult, R.layout.item_teacher_consult_header, null);
        mRecyclerView.setAdapter(adapter);
        // Inflating with the RecyclerView as parent but attachToRoot false gives the header proper
        // layout params while leaving addHeaderView to attach it.
        View headerView = getLayoutInflater().inflate(R.layout.layout_header_consult_text, mRecyclerView, false);
        adapter.addHeaderView(headerView);
    }

    @Override
    public void initTitle() {
        // Pull-to-refresh goes through initData, so without a token only the teacher list reloads.
        // The spinner stops in requestTeacherList's onFinish, or in requestUserInfo's onError when
        // the chain breaks early.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Reads from the fragment's typed adapter field rather than the listener's adapter
                // parameter, and casts the section's object directly to TeacherBean.
                TeacherSection teacherSection = (TeacherSection) ConsultFragment.this.adapter.getData().get(position);
                TeacherBean bean = (TeacherBean) teacherSection.getObject();
                if (userInfo != null) {
                    if (!userInfo.isVip()) {
                        showVipDialog();
                        return;
                    }
                    if (bean.getIs_serving() == 0) {
                        onTeacherSelected(bean);
                    } else {
                        if (bean.getRemain_times() == 0) {
                            showToast("暂不支持，提问次数已用尽");
                        } else {
                            Intent intent = new Intent(getContext(), ByConsultActivity.class);
                            intent.putExtra("name", bean.getName());
                            intent.putExtra("consultation_id", bean.getConsultation_id());
                            // Request code 1001 is matched in onActivityResult, where RESULT_OK
                            // re-runs initData.
                            startActivityForResult(intent, 1001);
                        }
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                TeacherSection teacherSection = (TeacherSection) ConsultFragment.this.adapter.getData().get(position);
                // Header sections built in showTeacherList carry a tag string instead of a
                // TeacherBean, so this check makes taps on headers do nothing.
                if (teacherSection.getObject() instanceof TeacherBean) {
                    TeacherBean bean = (TeacherBean) teacherSection.getObject();
                    Intent intent = new Intent(getContext(), TeacherDetailsActivity.class);
                    // The whole TeacherBean goes in as an extra, so it must be Serializable or
                    // Parcelable for putExtra to accept it.
                    intent.putExtra("bean", bean);
                    startActivity(intent);
                }
            }
        });
    }

    public final void onTeacherSelected(TeacherBean teacherBean) {
    }

    public final void showVipDialog() {
        // The clickable image in this layout is found by raw id; tapping it opens the VIP screen
        // and dismisses the dialog. The mask colour is set to transparent, so the screen behind is
        // not tinted.
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.layout_dialog_consult_vip) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                final ImageView ivVip = v.findViewById(2131296684);
                ivVip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityUtils.startActivity(VipActivity.class);
                        dialog.dismiss();
                    }
                });
            }
        }).setMaskColor(getResources().getColor(R.color.transparent));
    }


    public final void requestTeacherList() {
        JSONObject paramObj = new JSONObject();
        try {
            paramObj.put("token", this.getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(getActivity(), "https://app.example/teachers/index", paramObj, new ResultCallback() {
            @Override
            public void onSuccess(int statusCode, JSONObject data, String message) {
                // Maps the whole data object onto ConsultListBean; showTeacherList then rebuilds
                // the adapter's list from it.
                Gson gson = new Gson();
                ConsultListBean consultListBean = gson.fromJson(data.toString(), ConsultListBean.class);
                showTeacherList(consultListBean);
            }

            @Override
            public void onFinish() {
                // The isRefreshing check skips the call on the first load, when no pull-to-refresh
                // was started.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onError(int statusCode, String message) {

            }
        });
    }

    public final void requestUserInfo() {
        JSONObject paramObj = new JSONObject();
        try {
            paramObj.put("token", this.getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(getActivity(), "https://app.example/user/getUserInfo", paramObj, new ResultCallback() {
            @Override
            public void onSuccess(int statusCode, JSONObject data, String message) {
                Gson gson = new Gson();
                // userInfo is assigned before the list request is sent, so the VIP check in the
                // child-click listener has it by the time rows can be tapped.
                userInfo = gson.fromJson(data.toString(), UserInfoBean.class);
                requestTeacherList();
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int statusCode, String message) {
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Builds one list from the three groups in a fixed order: application, major, counterattack.
     * Each group adds a header section when its tag is non-empty, then one section per teacher. In
     * a group of two or more, the first teacher gets tag -1 and the last gets -2, while middle
     * teachers and a lone teacher keep the default. Example: three teachers yield -1, unset, -2.
     */
    public final void showTeacherList(ConsultListBean bean) {
        List<TeacherSection> list = new ArrayList<>();
        ConsultListBean.ApplicationBean application = bean.getApplication();
        if (!TextUtils.isEmpty(application.getTag())) {
            list.add(new TeacherSection(true, application.getTag()));
        }
        List<TeacherBean> beans = application.getList();
        for (int i = 0; i < beans.size(); i++) {
            TeacherSection section = new TeacherSection(false, beans.get(i));
            // With a single teacher, size is 1, so neither branch fires: the first condition fails
            // on size != 1 and the second on size > 1.
            if (i == 0 && beans.size() != 1) {
                section.setTag(-1);
            } else if (beans.size() > 1 && i == beans.size() - 1) {
                section.setTag(-2);
            }
            list.add(section);
        }

        ConsultListBean.MajorBean major = bean.getMajor();
        if (!TextUtils.isEmpty(major.getTag())) {
            list.add(new TeacherSection(true, major.getTag()));
        }
        beans = major.getList();
        for (int i = 0; i < beans.size(); i++) {
            TeacherSection section = new TeacherSection(false, beans.get(i));
            if (i == 0 && beans.size() != 1) {
                section.setTag(-1);
            } else if (beans.size() > 1 && i == beans.size() - 1) {
                section.setTag(-2);
            }
            list.add(section);
        }
        ConsultListBean.CounterattackBean counterattack = bean.getCounterattack();
        if (!TextUtils.isEmpty(counterattack.getTag())) {
            list.add(new TeacherSection(true, counterattack.getTag()));
        }
        beans = counterattack.getList();
        for (int i = 0; i < beans.size(); i++) {
            TeacherSection section = new TeacherSection(false, beans.get(i));
            if (i == 0 && beans.size() != 1) {
                section.setTag(-1);
            } else if (beans.size() > 1 && i == beans.size() - 1) {
                section.setTag(-2);
            }
            list.add(section);
        }
        // setNewInstance replaces the adapter's whole list, so a refresh does not append
        // duplicates.
        adapter.setNewInstance(list);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the booking screen reloads; any other result leaves the
        // list as it is.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            initData();
        }
    }

    @Subscribe
    public void onEventMainThread(ValueHolder valueHolder) {
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with registration in onStart; both isRegistered guards keep a repeated onStart or
        // an unregistered destroy from misusing the bus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void onEventMainThread(WeiXin weiXin) {
        // Reloads only when the event has type 3, errCode 0 and a token is present; other WeiXin
        // events are ignored.
        if (weiXin.getType() == 3) {
            if (weiXin.getErrCode() == 0 && !TextUtils.isEmpty(getToken())) {
                initData();
            }
        }
    }

    @OnClick({R.id.tv_consult_desc, R.id.iv_consult_customer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_consult_desc:
                ActivityUtils.startActivity(ConsultDescActivity.class);
                break;
            case R.id.iv_consult_customer:
                // Without a token the customer-service tap opens login instead of MsgActivity.
                if (TextUtils.isEmpty(getToken())) {
                    ActivityUtils.startActivity(LoginActivity.class);
                } else {
                    ActivityUtils.startActivity(MsgActivity.class);
                }
                break;
        }
    }

    @Override
    public void onConfirm(String pid) {
        // Passes the product id chosen in the pay dialog straight to requestVipPayment.
        requestVipPayment(pid);
    }

    // 请求支付会员
    public final void requestVipPayment(String vipProId) {
        JSONObject paramObj = new JSONObject();
        try {
            paramObj.put("token", this.getToken());
            paramObj.put("vipProId", vipProId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(getActivity(), "https://app.example/pay/genVip", paramObj, new ResultCallback() {
            @Override
            public void onSuccess(int statusCode, JSONObject data, String message) {
                // getString throws when a key is missing, so sendReq is reached only after all
                // seven fields are read. Otherwise the catch shows a retry toast and nothing is
                // sent.
                PayReq req = new PayReq();
                try {
                    req.appId = data.getString("appid");
                    req.nonceStr = data.getString("noncestr");
                    req.packageValue = data.getString("package");
                    req.sign = data.getString("sign");
                    req.partnerId = data.getString("partnerid");
                    req.prepayId = data.getString("prepayid");
                    req.timeStamp = data.getString("timestamp");
                    wxApi.sendReq(req);
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("充值失败,请重新尝试");
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int statusCode, String message) {
                // Server or network errors show the callback's message as a toast.
                showToast(message);
            }
        });
    }
}
