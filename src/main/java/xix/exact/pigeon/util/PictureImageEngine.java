/*
 * Serves the picture picker's preview, folder-cover and grid images by handing each URL to Glide,
 * from one shared instance. The preview overload also shows the picker's loading indicator while
 * its bitmap request runs.
 */
package xix.exact.pigeon.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector's image loader, on Glide.
 */
public class PictureImageEngine implements ImageEngine {
    /**
     * One stateless instance, created eagerly and returned to every caller of getInstance.
     */
    private static final PictureImageEngine INSTANCE = new PictureImageEngine();

    public static PictureImageEngine getInstance() {
        return INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // The long-image view is always hidden here, so every preview, tall ones included, is
        // shown as a plain bitmap in imageView.
        longImageView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        // The callback may be null. When it is present, onShowLoading is followed by onHideLoading
        // on both the failure path and the success path.
        if (callback != null) callback.onShowLoading();
        Glide.with(context).asBitmap().load(url).into(new BitmapImageViewTarget(imageView) {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (callback != null) callback.onHideLoading();
            }

            @Override
            protected void setResource(Bitmap resource) {
                // super.setResource puts the bitmap into the ImageView before the indicator is
                // hidden.
                super.setResource(resource);
                if (callback != null) callback.onHideLoading();
            }
        });
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // centerCrop scales the image to cover the whole view and trims the overflow, so folder
        // covers and grid cells are filled with no empty bands.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
