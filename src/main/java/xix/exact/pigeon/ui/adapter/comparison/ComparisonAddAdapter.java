/*
 * Binds the school pick list used to build a comparison. Each row shows the school's tags joined
 * by bars, its display name, a check icon taken from the item's check flag, and a center-cropped
 * image loaded with Glide. LoadMoreModule lets the host page more schools in.
 */
package xix.exact.pigeon.ui.adapter.comparison;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.RankSchool;

public class ComparisonAddAdapter extends BaseQuickAdapter<RankSchool.SchoolListBean, BaseViewHolder> implements LoadMoreModule {
    public ComparisonAddAdapter(@Nullable List<RankSchool.SchoolListBean> data) {
        super(R.layout.comparison_add_item, data);
    }

    @Override
    public void convert(BaseViewHolder holder, RankSchool.SchoolListBean item) {
        // Tags ["985","211"] build "985 | 211 | " (12 chars), and cutting the last two leaves "985
        // | 211 ". An empty tag list leaves length 0, so the else branch clears the text.
        StringBuilder tag = new StringBuilder();
        for (String s : item.getTag()) {
            tag.append(s).append(" | ");
        }
        if (tag.length() > 1) {
            holder.setText(R.id.tvTag, tag.substring(0, tag.length() - 2));
        } else {
            holder.setText(R.id.tvTag, "");
        }
        // Uses getName when getSchool is null or empty. The icon is recomputed on every bind, so
        // changing isCheck and refreshing the row is enough to flip it.
        holder.setText(R.id.tvSchoolName, TextUtils.isEmpty(item.getSchool()) ? item.getName() : item.getSchool())
                .setImageResource(R.id.ivAdd, item.isCheck() ? R.drawable.comparison_check_true : R.drawable.comparison_check_false);
        Glide.with(getContext())
                .load(item.getImage())
                .centerCrop()
                .into((ImageView) holder.getView(R.id.imageView));
    }
}
