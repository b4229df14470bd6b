package xix.exact.pigeon.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.ScoreAnalyze;

/**
 * Shows yearly admission records, each with its year, a rank range and the plan count, and hides
 * the bottom line on the last row.
 */
public class AnalysePositionAdapter extends BaseQuickAdapter<ScoreAnalyze.LastDTO, BaseViewHolder> {

    public AnalysePositionAdapter(@Nullable List<ScoreAnalyze.LastDTO> data) {
        super(R.layout.item_analyse_position, data);
    }

    /**
     * With a plan count of zero only the total is shown; otherwise the range runs from total minus
     * plan plus one up to total, so total 1200 and plan 50 give "1151~1200".
     */
    @Override
    public void convert(BaseViewHolder helper, ScoreAnalyze.LastDTO item) {
        helper.setText(R.id.tv_score,item.getYear())
                .setText(R.id.tv_rank,item.getPlan_num()==0?item.getTotal_num()+"":item.getTotal_num()-item.getPlan_num()+1+"~"+item.getTotal_num())
                .setText(R.id.tv_student_num,item.getPlan_num()+"")
        .setGone(R.id.line,helper.getAdapterPosition()==getData().size()-1);

    }
}
