/*
 * Lays out the enrolment-plan screen from activity_recruit_plan, sets its title and closes when
 * the back button is clicked.
 */
package xix.exact.pigeon.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;

/** Enrolment plans (招生计划): the screen of its checked-in binding; no other screen opens it. */
public class RecruitPlanActivity extends BaseV1Activity {
    /**
     * None of these fields is assigned in this class; initViews relies on mTitle having been bound
     * before it runs.
     */
    TextView tvPlanStr;
    TextView mTitle;
    TextView tvCity;
    RelativeLayout layoutSelect;
    MagicIndicator magicIndicator;
    EditText etInput;
    RelativeLayout layoutSearch;
    CardView cardEtput;
    RecyclerView mSearchRecyclerView;
    CardView cardRusult;
    TextView tvSubjectType;
    TextView tvSchoolType;
    RecyclerView mRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recruit_plan;
    }

    @Override
    protected void initViews() {
        mTitle.setText("招生计划");
    }

    public void onViewClicked(View view) {
        // Only the iv_back id is handled, and clicks from any other routed view are ignored.
        if (view.getId() == R.id.iv_back) finish();
    }
}
