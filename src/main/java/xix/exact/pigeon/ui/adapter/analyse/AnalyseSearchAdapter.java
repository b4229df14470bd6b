/*
 * Lists the subjects found by search. Each row shows the major name, a tag label styled by whether
 * the tag is "本科", and an icon that reflects the subject's select flag. LoadMoreModule lets the
 * base adapter page further results into the list.
 */
package xix.exact.pigeon.ui.adapter.analyse;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mobile.auth.R;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import xix.exact.pigeon.bean.SubjectBean;

public class AnalyseSearchAdapter extends BaseQuickAdapter<SubjectBean, BaseViewHolder> implements LoadMoreModule {
    public AnalyseSearchAdapter(@Nullable List<SubjectBean> data) {
        super(2131492973, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SubjectBean item) {
        helper.setText(2131297435,item.getMajor_name())
                .setText(2131297383,item.getTag())
                .setTextColor(2131297383,"本科".equals(item.getTag())?getContext().getResources().getColor(2131099729):
                        getContext().getResources().getColor(R.color.colorPrimary))
                .setBackgroundResource(2131297383,"本科".equals(item.getTag())?2131231181:2131231099)
                .setImageResource(2131296648,item.isSelect()?2131231031:2131231030);
    }
}
