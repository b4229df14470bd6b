/*
 * Shows image URLs as thumbnails, each center-cropped with rounded corners.
 * MyConsultDetailsAdapter uses it as the nested grid adapter for the images attached to a
 * question.
 */
package xix.exact.pigeon.ui.adapter.consult;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import xix.exact.pigeon.R;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {
    public ImageAdapter(@Nullable List<String> data) {
        super(R.layout.consult_image_item, data);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        // Transforms run in order: the crop comes first so the 8-pixel rounding applies to the
        // cropped shape. A white placeholder fills the view during loading, and
        // DiskCacheStrategy.ALL caches both the source and the transformed result.
        Glide.with(getContext())
                .load(item)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.color.white)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((ImageView) holder.getView(R.id.ivImage));
    }
}
