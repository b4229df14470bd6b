/*
 * Bridges image taps in a page to a full-screen preview: openImage, called from page script, wraps
 * each stored image URL in a LocalMedia in list order and opens the picture selector's external
 * preview at the tapped one.
 */
package xix.exact.pigeon.web;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import xix.exact.pigeon.R;
import xix.exact.pigeon.util.PictureImageEngine;

/**
 * "imagelistener" of a WebView: a tapped image opens the preview of all images of the page at its index.
 */
public class ImageJavascriptInterface {
    private final Context context;
    private final List<String> images;

    public ImageJavascriptInterface(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    @JavascriptInterface
    public void openImage(String img) {
        // The media list is rebuilt on every tap, so it reflects the images list as it is at that
        // moment.
        List<LocalMedia> list = new ArrayList<>();
        for (String image : images) {
            LocalMedia media = new LocalMedia();
            media.setPath(image);
            list.add(media);
        }
        // The context must be an Activity for this cast; a URL not found in images gives indexOf
        // −1, which Math.max turns into the first image.
        PictureSelector.create((Activity) context).themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)
                .imageEngine(PictureImageEngine.getInstance())
                .openExternalPreview(Math.max(0, images.indexOf(img)), list);
    }
}
