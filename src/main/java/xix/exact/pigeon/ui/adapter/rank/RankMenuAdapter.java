/*
 * Shows ranking menu entries, each with a name, a description and an image loaded by Glide.
 */
package xix.exact.pigeon.ui.adapter.rank;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xix.exact.pigeon.bean.RankMenuBean;

public class RankMenuAdapter extends BaseQuickAdapter<RankMenuBean.RankMenu, BaseViewHolder> {

    public RankMenuAdapter(@Nullable List<RankMenuBean.RankMenu> data) {
        super(2131493252, data);
    }

    @Override
    public void convert(BaseViewHolder holder, RankMenuBean.RankMenu item) {
        holder.setText(2131297549, item.getName())
                .setText(2131297374, item.getDescription());
        // The image load runs on every bind, so a recycled row's image is replaced by this item's.
        Glide.with(getContext())
                .load(item.getImage())
                .into((ImageView) holder.getView(2131296674));
    }
}
