/*
 * Shows a score-and-rank analysis screen. It fills the province and score from the user profile,
 * loads an analysis without a score at start, and re-runs the analysis with a typed score when the
 * query button is tapped. Both requests are asynchronous and run independently, and their
 * callbacks write into views and adapters that initView must already have set up. Each analysis
 * reply overwrites the year, plan count and candidate count and replaces both lists wholesale.
 */
package xix.exact.pigeon.ui.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import app.common.ApiClient;
import app.callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.base.BaseBindingActivity;
import xix.exact.pigeon.bean.ScoreAnalyze;
import xix.exact.pigeon.bean.UserInfoBean;
import xix.exact.pigeon.databinding.ActivityBitBinding;
import xix.exact.pigeon.ui.adapter.AnalysePositionAdapter;
import xix.exact.pigeon.ui.adapter.AnalyseScoreAdapter;

public class BitActivity extends BaseBindingActivity<ActivityBitBinding> {

    /**
     * Set in initView and written by the profile callback, so the profile score lands in the field
     * the query button later reads.
     */
    public EditText inputScore;
    public AnalysePositionAdapter positionAdapter;
    public AnalyseScoreAdapter scoreAdapter;

    @Override
    public void initData() {
        // Both requests start together; the empty-string query sends the analysis request with no
        // score field and shows no wait dialog.
        loadUserInfo();
        queryScore("");
    }

    @Override
    public void initView() {
        inputScore = getBinding().etScore;
        getBinding().includeToolbar.title.setText("位次分析");
        getBinding().includeToolbar.btnAction.setVisibility(View.GONE);
        getBinding().includeToolbar.btnHome.setVisibility(View.GONE);

        // Both adapters start without data; only queryScore's replies fill them, through
        // setNewInstance.
        positionAdapter = new AnalysePositionAdapter(null);
        getBinding().historyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().historyRecyclerView.setAdapter(positionAdapter);

        scoreAdapter = new AnalyseScoreAdapter(null);
        getBinding().thisYearRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().thisYearRecyclerView.setAdapter(scoreAdapter);

    }

    @Override
    public void initListener() {
        getBinding().includeToolbar.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getBinding().tvInquire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String score = inputScore.getText().toString().trim();
                // Only the trimmed length is checked: "650" passes, while "98" or "1000" gets a
                // toast and sends no request.
                if (TextUtils.isEmpty(score) || score.length() != 3) {
                    showToast("请输入正确的分数");
                    return;
                }
                queryScore(score);
            }
        });
    }



    public final void loadUserInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The profile request carries only the session token; if put fails the trace is
            // printed and the request still goes out without it.
            jsonObject.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(this, "https://api.example/user/getUserInfo", jsonObject, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject jsonObject, String msg) {
                // The whole success JSON is mapped onto UserInfoBean, and the profile score is
                // copied into the input so the user can query it directly.
                UserInfoBean bean = new Gson().fromJson(jsonObject.toString(), UserInfoBean.class);
                getBinding().tvProvince.setText(bean.getProvince_name());
                getBinding().tvPosition.setText(bean.getProvince_name());
                inputScore.setText(bean.getScore());
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    public final void queryScore(String score) {
        JSONObject jsonObject = new JSONObject();
        try {
            // An empty score leaves the body as {} and skips the wait dialog, which is how the
            // initial load from initData is sent.
            if (!TextUtils.isEmpty(score)) {
                jsonObject.put("score", score);
                showWaitDialog();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJsonDirect(this, "https://api.example/application/yfyd", jsonObject, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject jsonObject, String msg) {
                // Year, plan count and candidate count come from the moment section; the counts
                // are joined with "" because setText with an int is read as a string resource id.
                ScoreAnalyze bean = new Gson().fromJson(jsonObject.toString(), ScoreAnalyze.class);
                ScoreAnalyze.MomentDTO moment = bean.getMoment();
                getBinding().tvYear.setText(moment.getYear());
                getBinding().thisYear.setText(moment.getYear());
                getBinding().tvPlanNum.setText(moment.getPlan_num()+"");
                getBinding().tvPeopleNum.setText(moment.getTotal_num()+"");
                getBinding().thisSubject.setText(bean.getMoment().getSubject());

                // The last list feeds the history list and the all list feeds this year's list;
                // each reply replaces earlier results rather than appending.
                positionAdapter.setNewInstance(bean.getLast());
                scoreAdapter.setNewInstance(bean.getAll());
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFinish() {
                // The wait dialog opened for a typed score is closed here rather than in
                // onSuccess; onError shows nothing to the user.
                dismissWaitDialog();
            }
        });
    }


    @NonNull
    @Override
    public ActivityBitBinding inflateBinding(@NonNull LayoutInflater inflater) {
        return ActivityBitBinding.inflate(inflater);
    }
}
