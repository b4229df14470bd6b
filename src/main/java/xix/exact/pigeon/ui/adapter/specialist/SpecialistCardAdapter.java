/*
 * Shows experts as compact cards holding only a name and a circular avatar. It reads the same bean
 * type as the full expert list but inflates a different card layout, and LoadMoreModule allows
 * paging.
 */
package xix.exact.pigeon.ui.adapter.specialist;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import xix.exact.pigeon.bean.SpecialistBean;

public class SpecialistCardAdapter extends BaseQuickAdapter<SpecialistBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    public SpecialistCardAdapter(@Nullable List<SpecialistBean.ListBean> data) {
        super(2131493281, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SpecialistBean.ListBean item) {
        helper.setText(2131297453, item.getName())
        ;
        // CircleCrop crops the loaded avatar to a circle before Glide sets it on the image view.
        Glide.with(getContext()).load(item.getAvatar()).transform(new CircleCrop()).into((ImageView) helper.getView(2131296665));
    }
}
