/*
 * Shows server-provided HTML describing an algorithm in a centered dialog that can be dismissed by
 * back, by an outside touch or by the close icon. onCreateView sizes the window and binds the
 * views. onActivityCreated then configures the WebView before starting the request. The request
 * callback writes the returned HTML into the WebView.
 */
package xix.exact.pigeon.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.callback.ResultCallback;
import app.common.ApiClient;
import app.util.DensityUtil;

import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.R;

public class AlgorithmDescFragment extends DialogFragment {


    @BindView(R.id.webView)
    public WebView webView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.TranslucentNoTitle);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_algorithm_desc, container, false);
        Window window = getDialog().getWindow();
        if (window != null) {
            //去掉内部默认的padding
            window.getDecorView().setPadding(DensityUtil.dp2px(20), DensityUtil.dp2px(100), DensityUtil.dp2px(20), DensityUtil.dp2px(100));
            //获取Window的LayoutParams
            WindowManager.LayoutParams attributes = window.getAttributes();
            //设置对话框的宽高
            attributes.gravity = Gravity.CENTER;
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
            //点击外面大否取消Dialog
            getDialog().setCancelable(true);
            getDialog().setCanceledOnTouchOutside(true);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setupWebView must come first so JavaScript and DOM storage are on before any HTML is
        // loaded.
        setupWebView();
        loadContent();
    }
    /**
     * Sends an empty JSON body. On success, the response's "content" string is loaded as HTML with
     * no base URL. A response without "content" throws JSONException, which is only printed, so
     * the WebView stays blank; errors are ignored the same way.
     */
    public final void loadContent() {

        ApiClient.postJsonDirect(getActivity(), "https://www.app.example/misc/algorithmDescription", new JSONObject(), new ResultCallback() {

            @Override
            public void onSuccess(int code, JSONObject obj, String msg) {
                try {
                    String content = obj.getString("content");
                    webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }
    public final void setupWebView() {

        // A plain WebViewClient makes the WebView load followed links itself instead of handing
        // them to another app.
        WebViewClient wvc = new WebViewClient();
        webView.setWebViewClient(wvc);
        WebSettings webSettings = webView.getSettings();
        // Enable Javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        // Pinch zoom stays allowed while the on-screen zoom buttons are hidden.
        webSettings.setBuiltInZoomControls(false);
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }
}
