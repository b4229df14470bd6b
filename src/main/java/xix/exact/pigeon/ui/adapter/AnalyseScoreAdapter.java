package xix.exact.pigeon.ui.adapter;

import android.content.res.Resources;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.ScoreAnalyze;

/**
 * Shows score rows with the maximum score, a rank range and the plan count, and stripes the rows
 * by position.
 */
public class AnalyseScoreAdapter extends BaseQuickAdapter<ScoreAnalyze.AllDTO, BaseViewHolder> {

    public AnalyseScoreAdapter(@Nullable List<ScoreAnalyze.AllDTO> data) {
        super(R.layout.item_analyse_score, data);
    }

    /**
     * The rank text follows this rule: a zero plan shows the bare total, otherwise total 800 with
     * plan 20 gives "781~800", since the arithmetic runs before the string join.
     */
    @Override
    public void convert(BaseViewHolder helper, ScoreAnalyze.AllDTO item) {
        Resources resources = getContext().getResources();
        helper.setText(R.id.tv_score,item.getScore_max())
                .setText(R.id.tv_rank,item.getPlan_num()==0?item.getTotal_num()+"":item.getTotal_num()-item.getPlan_num()+1+"~"+item.getTotal_num())
                .setText(R.id.tv_student_num,item.getPlan_num()+"");
        // Even absolute positions (0, 2, 4...) get the light tint and odd ones white, giving
        // alternating bands.
        if (helper.getAbsoluteAdapterPosition() % 2 == 0) {
            helper.setBackgroundColor(R.id.ll_root, resources.getColor(R.color.color_eff2f5));
        } else {
            helper.setBackgroundColor(R.id.ll_root, resources.getColor(R.color.white));
        }
    }
}
