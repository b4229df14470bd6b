/*
 * Bottom-sheet dialog that shares a link, a title and a thumbnail image. newInstance puts the
 * three strings into the argument bundle and onAttach copies them back into the fields. Each share
 * button then loads the image and passes it on with the link and title.
 */
package xix.exact.pigeon.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import app.util.AppUtil;

import xix.exact.pigeon.App;
import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseBindingBottomDialogFragment;
import xix.exact.pigeon.databinding.FragmentShareBinding;

public class ShareFragment extends BaseBindingBottomDialogFragment<FragmentShareBinding> {

    public String url;
    public String title;
    public String imageUrl;

    /**
     * These argument keys must match the ones read in onAttach; the image key is "image_url", not
     * the field name.
     */
    public static ShareFragment newInstance(String title, String url, String imageUrl) {
        ShareFragment fragment = new ShareFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("url", url);
        args.putString("image_url", imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentShareBinding inflateBinding(@NonNull LayoutInflater inflater) {
        return FragmentShareBinding.inflate(inflater);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // tvFriend passes true and tvWechat passes false, and shareImage hands the flag unchanged
        // to AppUtil.share.
        getBinding().tvFriend.setOnClickListener(v -> shareImage(true));
        getBinding().tvWechat.setOnClickListener(v -> shareImage(false));
        getBinding().superCancel.setOnClickListener(v -> dismiss());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            url = getArguments().getString("url");
            title = getArguments().getString("title");
            imageUrl = getArguments().getString("image_url");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.otherDialog);

    }

    /**
     * Loads imageUrl as a bitmap through the application context, so the load is not tied to this
     * dialog's lifecycle. If no bitmap is ever delivered, nothing is shared.
     */
    public final void shareImage(Boolean isFriend) {
        Glide.with(App.getContext())
                .asBitmap()
                .load(imageUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Only an image larger than 100 px on both sides is scaled, to exactly
                        // 100×100 with the aspect ratio ignored. For example, 640×480 becomes
                        // 100×100, while 640×80 is kept as is.
                        if (resource.getHeight() > 100 && resource.getWidth() > 100) {
                            resource = Bitmap.createScaledBitmap(resource, 100, 100, true);
                        }
                        if (resource != null) {
                            AppUtil.share(isFriend, url, title, resource);
                        }
                    }
                });

    }
}
