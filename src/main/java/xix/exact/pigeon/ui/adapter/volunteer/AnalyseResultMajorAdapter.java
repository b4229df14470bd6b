/*
 * Fills one row per enrollment entry of an analysis result with the major name, the major, the
 * year of the first score entry, the minimum score and its rank. The keep-recommend flag picks the
 * name colour and the visibility of two marker views. The forecast admission-rate label is hidden
 * when its value is empty, "0" or "-".
 */
package xix.exact.pigeon.ui.adapter.volunteer;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import xix.exact.pigeon.bean.AnalyseBean;

public class AnalyseResultMajorAdapter extends BaseQuickAdapter<AnalyseBean.SchoolMajor.Enrollment, BaseViewHolder> implements LoadMoreModule {

    public AnalyseResultMajorAdapter(@Nullable List<AnalyseBean.SchoolMajor.Enrollment> data) {
        super(2131492970, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AnalyseBean.SchoolMajor.Enrollment item) {
        Resources resources = getContext().getResources();
        // Any nonzero is_keep_recommend counts as recommended, and 0 hides both markers. The rate
        // text is set even when hidden. The year comes from getScoreList().get(0), so that list
        // needs at least one entry. The last setGone hides a view only on the final row, e.g.
        // position 4 of 5 items.
        helper.setText(2131297428, item.getMajor_name())
                .setTextColor(2131297428, resources.getColor(item.getIs_keep_recommend() == 0 ? 2131099728 : 2131099841))
                .setGone(2131296694, item.getIs_keep_recommend() == 0)
                .setGone(2131297496, item.getIs_keep_recommend() == 0)
                .setGone(2131297470, TextUtils.isEmpty(item.getForecast_percent()) || "0".equals(item.getForecast_percent()) || "-".equals(item.getForecast_percent()))
                .setText(2131297470, "录取率" + item.getForecast_percent() + "%")
                .setText(2131297432, item.getMajor())
                .setText(2131297444, item.getScoreList().get(0).getYear())
                .setText(2131297511, item.getScore_min() + "")
                .setText(2131297493, item.getScore_min_rank() + "")
                .setGone(2131297610, helper.getAdapterPosition() == getData().size() - 1);
    }
}
