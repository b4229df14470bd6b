/*
 * Shows one article fetched from the server and offers a small header menu. initData reads the
 * "id" extra and posts it with the user token to the article endpoint. The callback fills the
 * title, date and HTML body, which is shown in the WebView that initListener configures. The
 * header's user-info button calls checkUserInfo, which sends the user to FillVolunteerActivity
 * when a score exists, to a grade prompt when it does not, and to a relogin prompt on error code
 * 10002. The wait dialog opened before each request is closed in onSuccess and onError, not in
 * onFinish.
 */
package xix.exact.pigeon.ui.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.interfaces.BaseDialog;

import com.kongzue.dialogx.dialogs.MessageDialog;

import app.common.ApiClient;
import app.callback.ResultCallback;
import app.util.ActivityUtils;
import app.util.AppUtil;
import app.util.SpUtil;

import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.UserInfoBean;
import xix.exact.pigeon.ui.activity.login.LoginActivity;
import xix.exact.pigeon.ui.activity.volunteer.FillVolunteerActivity;

public class ArticleActivity extends BaseV1Activity {

    /**
     * mTitle holds the fixed header caption set in initViews, while tvTitle and tvCreatedAt
     * receive the article's own title and date.
     */
    @BindView(R.id.tv_title)
    public TextView mTitle;
    @BindView(R.id.tv_title_1)
    public TextView tvTitle;
    @BindView(R.id.tv_created_at)
    public TextView tvCreatedAt;
    /**
     * Despite its name, tvContext is a WebView and renders the article body as HTML.
     */
    @BindView(R.id.tv_context)
    public WebView tvContext;

    @Override
    public int getLayoutId() {
        return R.layout.article_layout;
    }

    @Override
    public void initViews() {
        mTitle.setText("文章详情");
    }

    @Override
    public void initData() {
        showWaitDialog();
        // If the extra is absent this is null, and org.json's put with a null value removes the
        // key, so the request then carries no "id" at all.
        String id = getIntent().getStringExtra("id");
        JSONObject obj = new JSONObject();
        try {
            obj.put("id", id);
            obj.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(ArticleActivity.this, "https://app.example/articles/show", obj, new ResultCallback() {
            @Override
            public void onSuccess(int retCode, JSONObject retObj, String msg) {
                dismissWaitDialog();
                try {
                    // getString throws if any key is missing, and all three reads happen before
                    // any setText. So if only "content" is absent, the title and date stay blank
                    // too.
                    String title = retObj.getString("title");
                    String createdAt = retObj.getString("created_at");
                    String content = retObj.getString("content");

                    tvTitle.setText(title);
                    tvCreatedAt.setText(createdAt);
                    // A null base URL means relative links in the body have no real origin to
                    // resolve against. The body is read as UTF-8 HTML.
                    tvContext.loadDataWithBaseURL(null,
                            content,
                            "text/html", "utf-8", null);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int retCode, String msg) {
                // Only the dialog is closed; the views stay empty and no message is shown.
                dismissWaitDialog();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void initListener() {
        // This hook only configures the WebView; the click handlers are wired through @OnClick.
        tvContext.setHorizontalScrollBarEnabled(false);
        tvContext.setVerticalScrollBarEnabled(false);
        WebSettings mWebSettings = tvContext.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许js弹出窗口
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);//自适应屏幕
        mWebSettings.setBlockNetworkImage(false);//解决网络图片不显示问题
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);//设置渲染的优先级
        mWebSettings.setGeolocationEnabled(true);//启用定位
        mWebSettings.setDomStorageEnabled(true);//开启本地DOM存储
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setNeedInitialFocus(false);//调用requestFocus时不为WebView设置初始焦点节点
        mWebSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        mWebSettings.setBuiltInZoomControls(true);//显示放大缩小 设置是否支持缩放
        // 300 renders text at three times the normal size.
        mWebSettings.setTextZoom(300);//设置文本的显示倍数，默认为100，用来做为文字大小的调整
        // setMixedContentMode exists only from API 21. Compatibility mode lets some http resources
        // load inside https content.
        if (Build.VERSION.SDK_INT >= 21) {
            tvContext.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Can be started only from the user_info_tv click. Success always closes the dialog first,
     * then branches on the parsed score.
     */
    public final void checkUserInfo() {
        showWaitDialog();

        JSONObject obj = new JSONObject();
        try {
            obj.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(ArticleActivity.this, "https://app.example/user/getUserInfo", obj, new ResultCallback() {
            @Override
            public void onSuccess(int retCode, JSONObject retObj, String msg) {
                dismissWaitDialog();
                // Gson maps the whole response object onto UserInfoBean by field name.
                UserInfoBean baseInfo = new Gson().fromJson(retObj.toString(), UserInfoBean.class);
                // The vip flag is stored whichever branch follows, so it is refreshed on every
                // successful check.
                SpUtil.put("vip", baseInfo.isVip());
                // TextUtils.isEmpty is true for both null and "", so a missing score and an empty
                // score both lead to the grade prompt.
                if (!TextUtils.isEmpty(baseInfo.getScore())) {
                    ActivityUtils.startActivity(FillVolunteerActivity.class);
                } else {
                    showGradeDialog();
                }
            }

            @Override
            public void onError(int retCode, String msg) {
                dismissWaitDialog();
                // Only code 10002 opens the relogin prompt; every other error just closes the wait
                // dialog.
                if (retCode == 10002) {
                    showReloginDialog();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @OnClick({R.id.back_tv, R.id.logout_tv, R.id.to_main_tv, R.id.user_info_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.logout_tv:
                // The logout_tv button calls AppUtil.share with false; nothing here clears the
                // token or finishes the activity.
                AppUtil.share(false);
                break;
            case R.id.to_main_tv:
                ActivityUtils.finishOtherActivities(MainActivity.class);
                break;
            case R.id.user_info_tv:
                checkUserInfo();
                break;
            default:
                break;
        }
    }

    /**
     * OK opens LoginActivity and then finishes this activity, so back navigation does not return
     * to the article.
     */
    public final void showReloginDialog() {
        MessageDialog dialog = MessageDialog.show("", "\n\n账号已在其他地方登录，请重新登录", "确定");
        dialog.setOkButton(new com.kongzue.dialogx.interfaces.OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog dialog, View v) {
                ActivityUtils.startActivity(LoginActivity.class);
                finish();
                return false;
            }
        });
        // Not cancelable, so the back key or an outside tap cannot dismiss it; only OK closes it.
        dialog.setCancelable(false);
    }

    public final void showGradeDialog() {
        // Sets DialogX's global theme, which affects every later DialogX dialog in the app, not
        // only this one.
        DialogX.globalTheme= DialogX.THEME.LIGHT;
        MessageDialog dialog = MessageDialog.show("", "\n\n为了提升产品体验,请输入您\n成绩的信息", "好的");
        dialog.setOkButton(new com.kongzue.dialogx.interfaces.OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog dialog, View v) {
                // Unlike the relogin prompt, this one leaves ArticleActivity open beneath
                // GradeActivity.
                ActivityUtils.startActivity(GradeActivity.class);
                return false;
            }
        });
        dialog.setCancelable(false);
    }

}
