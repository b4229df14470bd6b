/*
 * Shows a subject's major name as a chip whose text color and background both follow the subject's
 * select flag. The view id comes from butterknife.R and the selected color from com.mobile.auth.R,
 * while the other color and both backgrounds use raw ids.
 */
package xix.exact.pigeon.ui.adapter.analyse;

import butterknife.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import xix.exact.pigeon.bean.SubjectBean;

public class AnalyseChildAdapter extends BaseQuickAdapter<SubjectBean, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper, SubjectBean item) {
        // Selected items take the primary color and the first background, unselected ones the
        // other pair.
        helper.setText(R.id.text,item.getMajor_name())
                .setTextColor(R.id.text,item.isSelect()?
                        getContext().getResources().getColor(com.mobile.auth.R.color.colorPrimary):
                        getContext().getResources().getColor(2131099727))
                .setBackgroundResource(R.id.text,item.isSelect()?
                        2131231386:2131231385);
    }

    protected AnalyseChildAdapter() {
        super(0, null);
    }
}
