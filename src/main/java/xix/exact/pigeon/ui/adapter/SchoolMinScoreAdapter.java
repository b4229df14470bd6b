/*
 * Fills one row per admission-year entry with the year, minimum score and minimum rank. It uses
 * the same view ids and the same even/odd striping as the major score rows, while the only
 * constructor passes no layout and no data list.
 */
package xix.exact.pigeon.ui.adapter;

import android.content.res.Resources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import xix.exact.pigeon.bean.SchoolDetailBean;

public class SchoolMinScoreAdapter extends BaseQuickAdapter<SchoolDetailBean.ShiftLineBean.ListBeanX.ListBean, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper, SchoolDetailBean.ShiftLineBean.ListBeanX.ListBean item) {
        Resources resource=getContext().getResources();
        helper.setText(2131297352,item.getYear())
                .setText(2131297510,item.getScore_min()).setText(2131297512,item.getScore_min_rank());
        // Even absolute positions get the first color and odd ones the second, the same striping
        // as the major score table.
        if (helper.getAbsoluteAdapterPosition()%2==0) helper.setBackgroundColor(2131296731, resource.getColor(2131099826));
        else helper.setBackgroundColor(2131296731, resource.getColor(2131099811));
    }

    protected SchoolMinScoreAdapter() {
        super(0, null);
    }
}
