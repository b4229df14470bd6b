/*
 * Shows a promotional banner image in a full-screen dialog and routes a tap on it to a screen
 * chosen from the banner's link text. The banner travels through the fragment arguments:
 * newInstance stores it, onCreate reads it back, and initData loads its image into ivAd. Both the
 * image and the close button first send a read report for the banner to the server. Only the image
 * tap goes on to handleAdClick, which sends a logged-out user to login and dismisses the dialog on
 * every path.
 */
package xix.exact.pigeon.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import app.callback.ResultCallback;
import app.common.ApiClient;
import app.util.ActivityUtils;
import app.util.SpUtil;

import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseDialogFragment;
import xix.exact.pigeon.bean.Banner;
import xix.exact.pigeon.ui.activity.ArticleActivity;
import xix.exact.pigeon.ui.activity.HtmlActivity;
import xix.exact.pigeon.ui.activity.VipActivity;
import xix.exact.pigeon.ui.activity.login.LoginActivity;
import xix.exact.pigeon.ui.activity.volunteer.FillVolunteerActivity;

public class AdFragment extends BaseDialogFragment {

    @BindView(R.id.iv_ad)
    public ImageView ivAd;
    /**
     * Read from the arguments in onCreate, so it is restored when the fragment is recreated; null
     * when no banner was passed, and then clicks on the image do nothing.
     */
    public Banner.ListBean banner;

    /**
     * Puts the banner in the arguments bundle under "param1", the same key onCreate reads, so the
     * value survives recreation where a field set directly would not.
     */
    public static AdFragment newInstance(Banner.ListBean banner) {
        AdFragment fragment = new AdFragment();
        Bundle args = new Bundle();
        args.putSerializable("param1", banner);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each guard returns silently, leaving ivAd blank: when the base class's activity is unset,
     * when there is no banner, or when the host activity is already destroyed.
     */
    @Override
    public void initData() {
        if (activity == null) return;
        if (banner == null) return;
        if (getActivity().isDestroyed()) return;
        Glide.with(getActivity())
                .load(banner.getImage_url())
                .into(ivAd);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ad;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set in onCreate, before the dialog and its view are built, to take effect.
        setStyle(STYLE_NO_TITLE, R.style.TranslucentNoTitle);

        if (getArguments() != null) {
            banner = (Banner.ListBean) getArguments().getSerializable("param1");
        }
    }

    @OnClick({R.id.iv_ad, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The banner check comes first because both reportBannerRead and handleAdClick read
            // banner fields.
            case R.id.iv_ad:
                if (banner == null) {
                    return;
                }
                reportBannerRead();
                handleAdClick();
                break;
            case R.id.iv_close:
                // Closing reports the banner as read too, but only when one exists; the dialog is
                // dismissed either way.
                if (banner != null) {
                    reportBannerRead();
                }
                dismiss();
                break;
            default:
                break;
        }

    }

    /**
     * Checks in a fixed order, and the first match wins. A link starting with "VIP" opens the VIP
     * screen, and "VIP2", ending in "2", passes level 2 as an extra. One of two fixed labels opens
     * the quiz page with the stored token appended. A link starting with "http" opens in
     * HtmlActivity with the banner name as title. A link starting with the two-character article
     * prefix opens ArticleActivity. The simulation prefix opens FillVolunteerActivity. An empty
     * link, "#", or any other text opens nothing.
     */
    public final void handleAdClick() {
        if (!isLoggedIn()) {
            ActivityUtils.startActivity(LoginActivity.class);
        } else {
            if (!TextUtils.isEmpty(banner.getLink_url())
                    && !"#".equals(banner.getLink_url())) {
                if (banner.getLink_url().startsWith("VIP")) {
                    if (banner.getLink_url().endsWith("2")) {
                        Intent intent = new Intent(getActivity(),
                                VipActivity.class);
                        intent.putExtra("level", 2);
                        startActivity(intent);
                    } else {
                        ActivityUtils.startActivity(VipActivity.class);
                    }
                } else if ("性格测试".equals(banner.getLink_url())
                        || "定位专业".equals(banner.getLink_url())) {
                    Intent intent = new Intent(getActivity(), HtmlActivity.class);
                    intent.putExtra("link", "https://quiz.app.example?token="
                            + getToken());
                    startActivity(intent);
                } else if (banner.getLink_url().startsWith("http")) {
                    Intent intent = new Intent(getActivity(), HtmlActivity.class);
                    intent.putExtra("link", banner.getLink_url());
                    intent.putExtra("title", banner.getName());
                    startActivity(intent);
                } else if (banner.getLink_url().startsWith("文章")) {
                    // Drops the two-character prefix, so the remainder is passed as a string id,
                    // e.g. a link of prefix + "123" yields id "123".
                    String link = banner.getLink_url().substring(2);
                    Intent intent = new Intent(getActivity(), ArticleActivity.class);
                    intent.putExtra("id", link);
                    startActivity(intent);
                } else if (banner.getLink_url().startsWith("模拟填报")) {
                    ActivityUtils.startActivity(FillVolunteerActivity.class);
                }
            }
        }
        // Runs for every outcome, including the login redirect and links that matched nothing.
        dismiss();
    }

    public final boolean isLoggedIn() {
        // Treats any non-empty stored "token" as logged in; no expiry is checked here.
        return !TextUtils.isEmpty(SpUtil.getString("token"));
    }

    /**
     * Fire-and-forget: every callback is empty, so success or failure of the report changes
     * nothing on screen. Callers must ensure banner is non-null. A JSONException is only printed,
     * and the request is still sent with whatever the object holds.
     */
    public final void reportBannerRead() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("banner_id", banner.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson(activity, "https://www.app.example/misc/getBannerRead", jsonObject,
                new ResultCallback() {

                    @Override
                    public void onSuccess(int code, JSONObject obj, String msg) {

                    }

                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
