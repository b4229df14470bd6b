package xix.exact.pigeon.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xix.exact.pigeon.util.TimeUtils;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.KeyValueBean;

/**
 * Shows a school's ranking entries. Each entry's key is turned into an icon and a display title,
 * and its value is shown as given. The set of known keys is fixed by the switch below.
 */
public class DetailsRankAdapter extends BaseQuickAdapter<KeyValueBean, BaseViewHolder> {
    public DetailsRankAdapter(@Nullable List<KeyValueBean> data) {
        super(R.layout.item_details_rank, data);
    }

    @Override
    public void convert(BaseViewHolder helper, KeyValueBean item) {
        TimeUtils.getInstance().getYear();
        // Starts empty, so a key that matches no case gives a blank title.
        String title = "";
        // Each of the thirteen known keys sets both an icon and a title. A key outside these cases
        // sets neither, so iv_thumb keeps whatever image the recycled view last showed.
        switch (item.getKey()) {
            case "soft_science":
                helper.setImageResource(R.id.iv_thumb,R.drawable.ic_ranking_soft_science);
                title="软科";
                break;
            case "aa_bk":
                helper.setImageResource(R.id.iv_thumb,R.drawable.ic_ranking_aa_bk);
                title="校友会（本科）";
                break;
            case "aa_vt_university":
                helper.setImageResource(R.id.iv_thumb,R.drawable.ic_ranking_aa_vt_university);
                title="校友会（职业技术大学）";
                break;
            // The three higher-vocational keys differ only by their suffixes a, b and c, which map
            // to tiers I, II and III.
            case "aa_hv_university_a":
                helper.setImageResource(R.id.iv_thumb,R.drawable.ic_ranking_aa_hv_university_a);
                title="校友会（高职院校I类）";
                break;
            case "aa_hv_university_b":
                helper.setImageResource(R.id.iv_thumb,R.drawable.ic_ranking_aa_hv_university_b);
                title="校友会（高职院校II类）";
                break;
            case "aa_hv_university_c":
                helper.setImageResource(R.id.iv_thumb,R.drawable.ic_ranking_aa_hv_university_c);
                title="校友会（高职院校III类）";
                break;
            case "jinpingguo":
                helper.setImageResource(R.id.iv_thumb,R.drawable.ic_ranking_jinpingguo);
                title="金苹果";
                break;
            case "esi":
                helper.setImageResource(R.id.iv_thumb,R.drawable.ic_ranking_esi);
                title="ESI国际排名";
                break;
            case "gdi":
                helper.setImageResource(R.id.iv_thumb,R.drawable.ic_ranking_gdi);
                title="GDI高职高专榜";
                break;
            case "wushulian":
                helper.setImageResource(R.id.iv_thumb,R.drawable.ic_ranking_wushulian);
                title="武书连";
                break;
            // Every case ends in break, so the order of the cases has no effect on which one
            // matches.
            case "qs":
                helper.setImageResource(R.id.iv_thumb,R.drawable.ic_ranking_qs);
                title="QS世界排名";
                break;
            case "thames":
                helper.setImageResource(R.id.iv_thumb,R.drawable.ic_ranking_thames);
                title="泰晤士世界排名";
                break;
            case "us_news":
                helper.setImageResource(R.id.iv_thumb,R.drawable.ic_ranking_us_news);
                title="U.S.News排名";
                break;
        }
        // The title is set after the switch, so every row gets one, even when it is empty.
        helper.setText(R.id.tv_title,title);

        // The value is shown in tv_num exactly as it comes from the bean.
        helper.setText(R.id.tv_num,item.getValue());
    }
}
