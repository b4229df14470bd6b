/*
 * Binds ranked-school rows for a load-more list. Each row gets a name, a joined tag line or a
 * short comment, a rank badge and a circular image. The public displayMode field picks how the row
 * is filled. Mode 0 always shows the tag line, while any other mode prefers the comment when one
 * exists.
 */
package xix.exact.pigeon.ui.adapter.rank;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import xix.exact.pigeon.bean.RankSchoolBean;

public class RankSchoolAdapter extends BaseQuickAdapter<RankSchoolBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    public RankSchoolAdapter(@Nullable List<RankSchoolBean.ListBean> data) {
        super(2131493253, data);
    }

    /**
     * Zero selects the tag-line layout; any other value selects the comment-first layout in
     * convert.
     */
    public int displayMode;

    /**
     * Only rows bound after this call use the new mode, because the adapter is not notified here.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    @Override
    public void convert(BaseViewHolder holder, RankSchoolBean.ListBean item) {
        // Tags are joined with " | " after each one, so ["A", "B"] builds "A | B | ". Its length
        // above 1 is the test for "has tags" below.
        List<String> label = item.getSummary_label();
        StringBuilder builder = new StringBuilder();
        for (String e : label) {
            builder.append(e);
            builder.append(" | ");
        }
        holder.setText(2131297505, item.getSchool_name());
        // In mode 0 the tag view is made visible. It is filled only when tags exist, so with no
        // tags it keeps its earlier text.
        if (displayMode==0){
            holder.setGone(2131297365,false);
            if (builder.length()>1){
                holder.setText(2131297365,builder.substring(0,builder.length()-2));
            }
            // A rank of exactly 99999 hides the badge. Ranks 1 to 3 get white text on the drawable
            // background; a rank of 4 or more gets the other text color on a white background. For
            // example, rank 2 is white on the drawable and rank 10 is the darker color on white.
            holder.setGone(2131297458,item.getRank()==99999)
                    .setText(2131297458,""+item.getRank())
                    .setTextColor(2131297458,item.getRank()<=3?getContext().getResources().getColor(R.color.white):getContext().getResources().getColor(2131099728))
                    .setBackgroundResource(2131297458, item.getRank() > 3 ? R.color.white : 2131231296);
        }else {
            // This runs only when a comment or at least one tag exists. With neither, neither the
            // comment view nor the tag view is touched.
            if (!TextUtils.isEmpty(item.getContent()) || builder.length()>1){
                String tags = builder.length()>1 ? builder.substring(0,builder.length()-2) : "";
                // A non-empty comment wins over tags. It is cut at the first full-width comma, so
                // "A，B，C" shows "A", and the tag view is hidden. Without a comment, the comment
                // text is cleared and the tags are shown.
                if (!TextUtils.isEmpty(item.getContent())){
                    //显示综合评语
                    String content = item.getContent();
                    if (content.contains("，")){
                        holder.setText(2131297493,content.substring(0,content.indexOf("，")));
                    }else {
                        holder.setText(2131297493,item.getContent());
                    }
                    holder.setGone(2131297365,true);
                }else {
                    //显示标签
                    holder.setText(2131297493,"");
                    holder.setGone(2131297365,false);
                    holder.setText(2131297365,tags);
                }
            }
            holder.setGone(2131297458,item.getRank()==99999)
                    .setText(2131297458,""+item.getRank())
                    .setTextColor(2131297458,item.getRank()<=3?getContext().getResources().getColor(R.color.white):getContext().getResources().getColor(2131099728))
                    .setBackgroundResource(2131297458, item.getRank() > 3 ? R.color.white : 2131231296);
        }
        // The image is circle-cropped and loaded on each bind, replacing any image left in a
        // recycled view.
        Glide.with(getContext())
                .load(item.getImage())
                .circleCrop()
                .into((ImageView) holder.getView(2131296679));
    }
}
