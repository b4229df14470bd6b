/*
 * Binds LowerScoreBean rows for a list that can page in more items through the adapter's load-more
 * module. Text fields are set directly, and Glide fetches the logo.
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
import xix.exact.pigeon.bean.LowerScoreBean;

/** Schools that admit below the line: logo, name, province / type / education, tags. */
public class LowerSchoolAdapter extends BaseQuickAdapter<LowerScoreBean, BaseViewHolder> implements LoadMoreModule {
    public LowerSchoolAdapter(@Nullable List<LowerScoreBean> data) {
        super(R.layout.item_lower_school, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LowerScoreBean item) {
        holder.setText(R.id.tv_school_name, item.getSchool_name());
        // Joins three fields with " · "; for example, 浙江, 公办 and 本科 give "浙江 · 公办 · 本科". A null
        // field shows as the text null.
        holder.setText(R.id.tv_desc, item.getProvince() + " · " + item.getSchool_type() + " · " + item.getEducation_type());
        // A null tag list leaves the line empty; otherwise the tags are joined with spaces, so
        // [985, 211] becomes "985 211".
        holder.setText(R.id.tv_tag, item.getTag() == null ? "" : TextUtils.join(" ", item.getTag()));
        Glide.with(getContext()).load(item.getImage()).into((ImageView) holder.getView(R.id.iv_logo));
    }
}
