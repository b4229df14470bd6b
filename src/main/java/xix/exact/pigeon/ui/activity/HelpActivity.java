/*
 * Shows a web help page in a WebView and offers back and consult exits.
 */
package xix.exact.pigeon.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;

/** User guide: the help pages; "咨询专家" returns RESULT_OK so the caller switches to the expert tab. */
public class HelpActivity extends BaseV1Activity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    public void initViews() {
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("http://help.gaokao.example/");
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_consult).setOnClickListener(v -> {
            // Back finishes without setting a result, so only this button reports RESULT_OK to the
            // caller.
            setResult(RESULT_OK);
            finish();
        });
    }
}
