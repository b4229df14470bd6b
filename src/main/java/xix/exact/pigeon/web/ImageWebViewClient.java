package xix.exact.pigeon.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * When the page has loaded, every img tag reports its tap to the "imagelistener" interface.
 */
public class ImageWebViewClient extends WebViewClient {
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.loadUrl("javascript:(function(){var imgs=document.getElementsByTagName('img');"
                + "for(var i=0;i<imgs.length;i++){imgs[i].onclick=function(){window.imagelistener.openImage(this.src);};}})()");
    }
}
