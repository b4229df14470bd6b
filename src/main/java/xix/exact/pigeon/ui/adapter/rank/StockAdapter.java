/*
 * Feeds a pinned-header list mixing group headers and school rows, where each entry wraps its
 * payload in PinnedHeaderEntity. convert picks the layout from the row's view type and casts the
 * payload to match: a group header bean for type 1, a ranked-school bean for type 2. School rows
 * are filled as in the ranked-school list, with displayMode choosing tags or comment. The bad cast
 * throws if an entry's type and payload don't match.
 */
package xix.exact.pigeon.ui.adapter.rank;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xix.exact.pigeon.bean.PinnedHeaderEntity;
import xix.exact.pigeon.bean.RankSchoolBean;
import xix.exact.pigeon.bean.UnRankHeaderBean;
import xix.exact.pigeon.widget.BaseHeaderAdapter;

public class StockAdapter extends BaseHeaderAdapter<PinnedHeaderEntity<Object>> {
    /**
     * Zero selects the tag-line layout and any other value selects comment-first. No setter
     * exists, so callers assign the field directly before binding.
     */
    public int displayMode;

    public StockAdapter(List<PinnedHeaderEntity<Object>> data) {
        super(data);
    }

    /**
     * Maps each view type to its layout: 1 to the header layout, 2 to the ranked-school row layout
     * used by the ranked-school list.
     */
    @Override
    public void initItemTypes() {
        //1 为分组标题，2 为学校条目
        addItemType(1, 2131493329);
        addItemType(2, 2131493253);
    }

    @Override
    public void convert(BaseViewHolder holder, PinnedHeaderEntity<Object> item) {
        // Only types 1 and 2 are handled; a row of any other type is left as inflated.
        switch (holder.getItemViewType()) {
            case 1:
                // A type 1 row must carry a header bean, or this cast throws ClassCastException.
                UnRankHeaderBean.ListBeanX value = (UnRankHeaderBean.ListBeanX) item.getData();
                holder.setText(2131297454, value.getName_a())
                        .setText(2131297455, value.getName_b())
                        .setText(2131297367, value.getCount() + "所");
                break;
            case 2:
                // A type 2 row must carry a ranked-school bean. Its summary labels are joined with
                // " | " after each one, so ["A", "B"] builds "A | B | ".
                RankSchoolBean.ListBean bean = (RankSchoolBean.ListBean) item.getData();
                List<String> label = bean.getSummary_label();
                StringBuilder builder = new StringBuilder();
                for (String e : label) {
                    builder.append(e);
                    builder.append(" | ");
                }
                holder.setText(2131297505, bean.getSchool_name());
                // Mode 0 writes the tag line only when tags exist and does not change that view's
                // visibility.
                if (displayMode == 0) {
                    if (builder.length() > 1) {
                        holder.setText(2131297365, builder.substring(0, builder.length() - 2));
                    }
                    // A rank of 99999 hides the badge. Ranks up to 3 get white text on the
                    // drawable; higher ranks get the other text color on white. For example, rank
                    // 1 is white on the drawable and rank 7 is dark on white.
                    holder.setGone(2131297458, bean.getRank() == 99999).
                            setText(2131297458, "" + bean.getRank())
                            .setTextColor(2131297458, bean.getRank() <= 3 ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(2131099728))
                            .setBackgroundResource(2131297458, bean.getRank() <= 3 ? 2131231296 : R.color.white);
                } else {
                    // This runs with at least one tag or a comment. A non-empty comment, cut at the first
                    // "，", hides the tags; otherwise the tags show.
                    if (builder.length() > 1 || !TextUtils.isEmpty(bean.getContent())) {
                        String tags = builder.length() > 1 ? builder.substring(0, builder.length() - 2) : "";
                        if (!TextUtils.isEmpty(bean.getContent())){
                            //显示综合评语
                            String content = bean.getContent();
                            if (content.contains("，")){
                                holder.setText(2131297493,content.substring(0,content.indexOf("，")));
                            }else {
                                holder.setText(2131297493,bean.getContent());
                            }
                            holder.setGone(2131297365,true);
                        }else {
                            //显示标签
                            holder.setGone(2131297365,false);
                            holder.setText(2131297365,tags);
                        }
                    }
                    holder.setGone(2131297458, bean.getRank() == 99999).
                            setText(2131297458, "" + bean.getRank())
                            .setTextColor(2131297458, bean.getRank() <= 3 ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(2131099728))
                            .setBackgroundResource(2131297458, bean.getRank() <= 3 ? 2131231296 : R.color.white);
                }
                // Every school row reloads its circle-cropped image, so recycled views show this
                // bean's picture.
                Glide.with(getContext())
                        .load(bean.getImage())
                        .circleCrop()
                        .into((ImageView) holder.getView(2131296679));
                break;
        }
    }
}
