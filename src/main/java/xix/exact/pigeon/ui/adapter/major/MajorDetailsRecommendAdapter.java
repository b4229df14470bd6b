/*
 * Binds recommended-school rows for a load-more list. Each bind writes the name and an optional
 * level line. It then joins the tag list into one " | "-separated line and loads the school image
 * with Glide.
 */
package xix.exact.pigeon.ui.adapter.major;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import xix.exact.pigeon.bean.SchoolDetailBean;

public class MajorDetailsRecommendAdapter extends BaseQuickAdapter<SchoolDetailBean.RecommendSchoolListBean, BaseViewHolder> implements LoadMoreModule {
    public MajorDetailsRecommendAdapter(@Nullable List<SchoolDetailBean.RecommendSchoolListBean> data) {
        super(2131493129, data);
    }

    @Override
    public void convert(BaseViewHolder holder, SchoolDetailBean.RecommendSchoolListBean item) {
        holder.setText(2131297505, item.getName());
        // TextUtils.isEmpty treats null as empty, so a null or blank level hides the line. The
        // text below is still written even when the line is hidden.
        holder.setGone(2131297420, TextUtils.isEmpty(item.getLevel()));
        holder.setText(2131297420, "学科评估：" + item.getLevel());
        // Each tag is followed by " | ", so ["A", "B"] builds "A | B | " before the trim below.
        List<String> label = item.getTag();
        StringBuilder builder = new StringBuilder();
        for (String e : label) {
            builder.append(e);
            builder.append(" | ");
        }
        // Any non-empty list passes this check. Cutting two characters leaves "A | B " with its
        // trailing space. With no tags, the text is cleared.
        if (builder.length() > 1) {
            holder.setText(2131297418, builder.substring(0, builder.length() - 2));
        } else {
            holder.setText(2131297418, "");
        }
        // The image is center-cropped into its view on every bind. This replaces whatever an
        // earlier item loaded into the recycled view.
        Glide.with(getContext())
                .load(item.getImage())
                .centerCrop()
                .into((ImageView) holder.getView(2131296679));
    }
}
