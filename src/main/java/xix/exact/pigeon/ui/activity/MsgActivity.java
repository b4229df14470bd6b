/*
 * Shows the user's messages in a pull-to-refresh list and acts on them through a remote JSON API.
 * initData loads both the list and the user's profile; the list joins two server arrays. The code
 * treats an item's user_id of 0 as unread and sets it to -1 locally once read. Tapping an item's
 * link marks it read and routes by the link text to a VIP, web, article or volunteer-filling
 * screen; volunteer filling needs a score in the cached profile. A banner asking to enable
 * notifications is shown on each resume while they are off.
 */
package xix.exact.pigeon.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.util.TextInfo;

import java.util.List;

import app.common.ApiClient;
import app.callback.ResultCallback;
import app.util.ActivityUtils;
import app.util.NotificationUtils;

import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.MsgBean;
import xix.exact.pigeon.bean.UserInfoBean;
import xix.exact.pigeon.ui.activity.volunteer.FillVolunteerActivity;
import xix.exact.pigeon.ui.adapter.MsgAdapter;

public class MsgActivity extends BaseV1Activity {

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.layoutMsgOpen)
    public LinearLayout layoutMsgOpen;
    public MsgAdapter messageAdapter;
    /**
     * Cached profile from loadUserInfo. It stays null until that request succeeds, and stays null
     * if it fails.
     */
    public UserInfoBean userInfo;

    @Override
    public int getLayoutId() {
        return 2131492932;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        loadMessageList();
        loadUserInfo();
    }

    @Override
    public void initListener() {
        // The adapter starts with no data, and loadMessageList fills it when the response arrives.
        messageAdapter = new MsgAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(messageAdapter);
        // Change animations are off so that notifyItemChanged after a read redraws the row in
        // place without a crossfade.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
    }

    @Override
    public void afterViewsReady() {
        messageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // The item is taken before any removal, so deleteMessage still has its id after
                // the row is gone.
                MsgBean item = messageAdapter.getData().get(i);
                switch (view.getId()) {
                    case R.id.tv_delete:
                        // The row is removed locally first. The delete request runs afterwards,
                        // and its callbacks leave the list untouched.
                        messageAdapter.remove(item);
                        deleteMessage(item);
                        break;
                    case R.id.tv_link:
                        handleLinkClick(item);

                        // Redraws the row so the read state set inside handleLinkClick becomes
                        // visible.
                        messageAdapter.notifyItemChanged(i);
                        break;
                }
            }
        });


        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the whole list. loadMessageList stops the spinner on
                // both success and error.
                loadMessageList();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10022: the grade was entered in GradeActivity
        if (requestCode == 10022 && resultCode == RESULT_OK) {
            loadUserInfo();
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_read_all, R.id.iv_setting, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // Reports RESULT_OK to the caller on leaving, the same as the back key handling in
                // onKeyDown.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.tv_read_all:
                markAllRead();
                break;
            case R.id.iv_setting:
                NotificationUtils.openNotificationSettings(this);
                break;
            case R.id.iv_close:

                // Hidden only until the next onResume, which recomputes the banner's visibility.
                layoutMsgOpen.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();

        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on every resume, so coming back from the settings opened by iv_setting updates
        // the banner.
        boolean notificationsEnabled = NotificationUtils.isNotificationEnabled(this);
        if (notificationsEnabled) {
            layoutMsgOpen.setVisibility(View.GONE);
        } else {
            layoutMsgOpen.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 全部已读
     */
    public final void markAllRead() {
        // Only items still at user_id 0 are changed to -1 and redrawn; the others are skipped.
        // Example: user_ids [0, 5, 0] become [-1, 5, -1], and rows 0 and 2 are redrawn.
        List<MsgBean> data = messageAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            MsgBean messageData = data.get(i);
            if (messageData.getUser_id() != 0) {
                continue;
            }
            messageData.setUser_id(-1);
            messageAdapter.notifyItemChanged(i);
        }
        // A single request with an empty body is sent after the local update has already been
        // applied.
        ApiClient.postJsonDirect(this, "https://gaokao.service.example/misc/getMessageReadAll",
                new JSONObject(), new ResultCallback() {
                    @Override
                    public void onSuccess(int code, JSONObject data, String message) {

                    }

                    @Override
                    public void onError(int code, String message) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    public final void deleteMessage(MsgBean messageData) {
        JSONObject jsonObject = new JSONObject();
        // If putting the id fails, the error is only printed and the request is still sent.
        try {
            jsonObject.put("message_id", messageData.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(this, "https://gaokao.service.example/misc/getMessageDelete",
                jsonObject, new ResultCallback() {
                    @Override
                    public void onSuccess(int code, JSONObject data, String message) {

                    }

                    @Override
                    public void onError(int code, String message) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Called from handleLinkClick only for items that were at user_id 0. It sends the same
     * message_id body shape as deleteMessage.
     */
    public final void markMessageRead(MsgBean messageData) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("message_id", messageData.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(this, "https://gaokao.service.example/misc/getMessageRead",
                jsonObject, new ResultCallback() {
                    @Override
                    public void onSuccess(int code, JSONObject data, String message) {

                    }

                    @Override
                    public void onError(int code, String message) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    public final void loadMessageList() {
        ApiClient.postJsonDirect(this, "https://gaokao.service.example/misc/getMessageList",
                new JSONObject(), new ResultCallback() {
                    @Override
                    public void onSuccess(int code, JSONObject data, String message) {
                        // The spinner stops as soon as a successful response arrives, before any
                        // parsing.
                        mSwipeRefreshLayout.setRefreshing(false);
                        // Existing items are dropped first, so a refresh replaces the list instead
                        // of appending to it.
                        messageAdapter.getData().clear();
                        try {
                            // Both values must be JSON array strings for the list type token.
                            // list_1 items are added before list_2 items, so they appear first.
                            String list_1 = data.getString("list_1");
                            String list_2 = data.getString("list_2");
                            List<MsgBean> systemDataList = new Gson().fromJson(list_1, new TypeToken<List<MsgBean>>() {
                            }.getType());
                            List<MsgBean> messageDataList = new Gson().fromJson(list_2, new TypeToken<List<MsgBean>>() {
                            }.getType());
                            messageAdapter.addData(systemDataList);
                            messageAdapter.addData(messageDataList);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        // The error text is shown as a toast, and the previously shown items stay
                        // in place.
                        showToast(message);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    public final void handleLinkClick(MsgBean item) {
        // Marking read happens before the link check, so an item with an empty or "#" link is
        // still marked read.
        if (item.getUser_id() == 0) {
            item.setUser_id(-1);
            markMessageRead(item);
        }
        if (TextUtils.isEmpty(item.getLink_url()) || "#".equals(item.getLink_url())) {
            return;
        }
        // Prefix checks run in this order, and a link is routed by the first one it matches.
        // Example: "VIP2" ends with 2 and opens the VIP screen with level 2, while "VIP" or "VIP1"
        // opens it with no level extra.
        if (item.getLink_url().startsWith("VIP")) {
            if (item.getLink_url().endsWith("2")) {
                Intent intent = new Intent(activity, VipActivity.class);
                intent.putExtra("level", 2);
                startActivity(intent);
            } else {

                ActivityUtils.startActivity(VipActivity.class);
            }

        } else if ("性格测试".equals(item.getLink_url()) || "定位专业".equals(item.getLink_url())) {
            // Either of the two fixed labels opens the same assessment page, with the session
            // token appended to its query.
            Intent intent = new Intent(activity, HtmlActivity.class);
            intent.putExtra("link", "https://ceping.service.example?token=" + getToken());
            startActivity(intent);
        } else if (item.getLink_url().startsWith("http")) {
            // Any remaining link starting with "http" opens as a web page, titled with the message
            // title.
            Intent intent = new Intent(activity, HtmlActivity.class);
            intent.putExtra("link", item.getLink_url());
            intent.putExtra("title", item.getTitle());
            startActivity(intent);
        } else if (item.getLink_url().startsWith("文章")) {
            // The prefix is two characters, so substring(2) keeps the rest as the article id; for
            // example "文章42" gives "42".
            String id = item.getLink_url().substring(2);
            Intent intent = new Intent(activity, ArticleActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        } else if (item.getLink_url().startsWith("模拟填报")) {
            // Without a cached profile, this starts a fetch and does nothing more. The user has to
            // tap again after it loads.
            if (userInfo == null) {
                loadUserInfo();
                return;
            }
            // An empty score sends the user to enter a grade first. That result comes back through
            // onActivityResult, which reloads the profile.
            if (TextUtils.isEmpty(userInfo.getScore())){

                showGradeDialog();
            }else {

                ActivityUtils.startActivity(FillVolunteerActivity.class);
            }
        } else if (item.getLink_url().startsWith("首页")) {
            // The home link is handled by closing this screen.
            finish();
        }
    }

    public final void loadUserInfo() {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(activity, "https://gaokao.service.example/user/getUserInfo", jsonObject, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject data, String message) {
                // The whole data object is mapped onto UserInfoBean, replacing any earlier
                // profile.
                userInfo = new Gson().fromJson(data.toString(), UserInfoBean.class);
            }

            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    public final void showGradeDialog() {
        // This sets a global DialogX field, so later DialogX dialogs anywhere in the app also use
        // the light theme.
        DialogX.globalTheme = DialogX.THEME.LIGHT;
        MessageDialog messageDialog = MessageDialog.show(" ",
                "\n\n为了提升产品体验,请输入你\n成绩的信息！", "好的");
        messageDialog.setOkButton(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog dialog, View v) {

                Intent intent = new Intent(activity, GradeActivity.class);
                // Request code 10022 ties the grade screen's result back to onActivityResult.
                startActivityForResult(intent, 10022);
                return false;
            }
        });
        TextInfo builder = new TextInfo();
        builder.setFontSize(14);
        builder.setFontColor(Color.BLACK);
        messageDialog.setMessageTextInfo(builder);
        // Not cancelable, so back and outside taps cannot dismiss the dialog.
        messageDialog.setCancelable(false);
    }
}
