/*
 * Fills each row of a score table with a major's name, its minimum score and its minimum-score
 * rank. Row backgrounds alternate by adapter position, so even and odd rows get different colors.
 * The item list is given at construction, and BaseQuickAdapter calls convert once for each row it
 * binds.
 */
package xix.exact.pigeon.ui.adapter;

import android.content.res.Resources;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xix.exact.pigeon.bean.SchoolDetailBean;

public class SchoolMajorScoreAdapter extends BaseQuickAdapter<SchoolDetailBean.Majors, BaseViewHolder> {
    public SchoolMajorScoreAdapter(@Nullable List<SchoolDetailBean.Majors> data) {
        super(2131493242, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SchoolDetailBean.Majors item) {
        Resources resource=getContext().getResources();
        String major = item.getMajor();
        // Keeps only the text before the first "(", so "Physics(Honors)" shows as "Physics"; names
        // without "(" pass through unchanged, and major must not be null.
        if (major.contains("(")) major=major.substring(0,major.indexOf("("));
        helper.setText(2131297352,major)
                .setText(2131297510,item.getScore_min()).setText(2131297512,item.getScore_min_rank());
        // Position 0 and every even position take the first color, odd positions the second, which
        // gives a striped table.
        if (helper.getAbsoluteAdapterPosition()%2==0) helper.setBackgroundColor(2131296731, resource.getColor(2131099826));
        else helper.setBackgroundColor(2131296731, resource.getColor(2131099811));
    }
}
