/*
 * Binds RankSchool.SchoolListBean rows for a list that can page in more items through the
 * load-more module: school name, tags, summary labels and a Glide-loaded logo.
 */
package xix.exact.pigeon.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.RankSchool;

/** College finder rows: logo, name, tags and summary labels. */
public class SchoolAdapter extends BaseQuickAdapter<RankSchool.SchoolListBean, BaseViewHolder> implements LoadMoreModule {
    public SchoolAdapter(@Nullable List<RankSchool.SchoolListBean> data) {
        super(R.layout.item_pick_school, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RankSchool.SchoolListBean item) {
        holder.setText(R.id.tv_school_name, item.getSchool_name());
        // Null tags give an empty line; otherwise the tags are joined with spaces, so [985, 211]
        // becomes "985 211".
        holder.setText(R.id.tv_tag, item.getTag() == null ? "" : TextUtils.join(" ", item.getTag()));
        // Summary labels are joined with " · ", so [综合, 公办] becomes "综合 · 公办"; a null list leaves
        // the text empty.
        holder.setText(R.id.tv_desc, item.getSummary_label() == null ? "" : TextUtils.join(" · ", item.getSummary_label()));
        Glide.with(getContext()).load(item.getImage()).into((ImageView) holder.getView(R.id.iv_logo));
    }
}
