/*
 * Binds each VideoBean to a list row: the title and the video time value go into two text views,
 * and the cover image is loaded with Glide into an image view with rounded corners. Implementing
 * LoadMoreModule lets the BaseQuickAdapter library attach its load-more behaviour to this list.
 */
package xix.exact.pigeon.ui.adapter.video;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import app.util.DensityUtil;

import xix.exact.pigeon.bean.VideoBean;

public class VideoAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> implements LoadMoreModule {

    public VideoAdapter(@Nullable List<VideoBean> data) {
        // Every row is inflated from this one layout resource, given as a raw id; the data list
        // may be null.
        super(2131493331, data);
    }

    @Override
    public void convert(BaseViewHolder helper, VideoBean item) {
        helper.setText(R.id.title, item.getTitle())
                .setText(2131297599, item.getVideo_time());

        // The corner radius is given as 20 dp and converted by DensityUtil.dp2px, so the rounding
        // scales with screen density.
        Glide.with(getContext())
                .load(item.getCover())
                .transform(new RoundedCorners(DensityUtil.dp2px(20f)))
                .into((ImageView) helper.getView(2131296674));
    }
}
