/*
 * Lists recommended schools that can be added to a comparison. Each row shows joined tags, the
 * display name and a cropped image. The btnAdd button is registered for child clicks, and its
 * color and label are recomputed from isAdd on every bind. Changing the flag and refreshing the
 * row is therefore enough to update the button.
 */
package xix.exact.pigeon.ui.adapter.comparison;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.RankSchool;

public class ComparisonRecommendAdapter extends BaseQuickAdapter<RankSchool.SchoolListBean, BaseViewHolder> implements LoadMoreModule {
    public ComparisonRecommendAdapter(@Nullable List<RankSchool.SchoolListBean> data) {
        super(R.layout.comparison_recommend_item, data);
        addChildClickViewIds(new int[]{R.id.btnAdd});
    }

    @Override
    public void convert(BaseViewHolder holder, RankSchool.SchoolListBean item) {
        // Same joining as the tag line elsewhere: ["a","b"] gives "a | b | ", which is trimmed by
        // two characters to "a | b ". An empty list gives length 0, and tvDesc is cleared.
        StringBuilder tag = new StringBuilder();
        for (String s : item.getTag()) {
            tag.append(s).append(" | ");
        }
        if (tag.length() > 1) {
            holder.setText(R.id.tvDesc, tag.substring(0, tag.length() - 2));
        } else {
            holder.setText(R.id.tvDesc, "");
        }
        holder.setText(R.id.tvSchoolName, TextUtils.isEmpty(item.getSchool()) ? item.getName() : item.getSchool());
        Glide.with(getContext())
                .load(item.getImage())
                .centerCrop()
                .into((ImageView) holder.getView(R.id.imageView));

        SuperButton btnAdd = holder.getView(R.id.btnAdd);
        // Added items get gray_c1 and the label 已加对比; items not yet added get colorPrimary and
        // 加入对比.
        btnAdd.setShapeSolidColor(item.isAdd() ? getContext().getResources().getColor(R.color.gray_c1) : getContext().getResources().getColor(R.color.colorPrimary));
        btnAdd.setText(item.isAdd() ? "已加对比" : "加入对比");
        // Applies the shape settings above, including the new solid color, to the button's
        // background.
        btnAdd.setUseShape();
    }
}
