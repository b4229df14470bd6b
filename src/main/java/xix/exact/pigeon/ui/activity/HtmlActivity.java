/*
 * Shows a web page inside the app. initViews sets up the WebView and the title bar before initData
 * loads the link. The back key walks the page history before it leaves the screen. A non-empty
 * "title" extra always wins, because the page-title callback writes to the bar only when that
 * extra is empty.
 */
package xix.exact.pigeon.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;

/** Web page screen: loads the "link" extra; the bar shows the "title" extra, else the page title. */
public class HtmlActivity extends BaseV1Activity {
    private WebView webView;
    private TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_html;
    }

    @Override
    public void initViews() {
        webView = (WebView) findViewById(R.id.webView);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        final String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        // WebView has both of these off by default, so without these lines scripts and DOM storage
        // would not run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (TextUtils.isEmpty(title)) tvTitle.setText(pageTitle);
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        String link = getIntent().getStringExtra("link");
        // With no link, the WebView stays blank while the bar still shows the title extra.
        if (!TextUtils.isEmpty(link)) webView.loadUrl(link);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            // Returning true consumes the key, so the activity stays open while page history
            // remains.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
