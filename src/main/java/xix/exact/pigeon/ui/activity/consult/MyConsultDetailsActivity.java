/*
 * Fetches one consultation by the id in the intent and shows it. initViews sets up an empty list
 * adapter first, then initData posts the id. On success the whole response is parsed with Gson
 * into ConsultOrderDetails: the teacher name goes to the bar and the detail entries go to the
 * list. An error only shows a toast and leaves the list empty.
 */
package xix.exact.pigeon.ui.activity.consult;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback.ResultCallback;
import app.common.ApiClient;
import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.ConsultOrderDetails;
import xix.exact.pigeon.ui.adapter.consult.MyConsultDetailsAdapter;

/** One of my consultations ("consultation_id" extra): the questions and the consultant's answers. */
public class MyConsultDetailsActivity extends BaseV1Activity {
    private MyConsultDetailsAdapter adapter;
    private TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_consult_details;
    }

    @Override
    protected void initViews() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with a null list; rows appear only after setList runs when the request returns.
        adapter = new MyConsultDetailsAdapter(null);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        JSONObject obj = new JSONObject();
        try {
            // With no extras this sends an empty string. With extras but no such key, get returns
            // null and String.valueOf gives the text "null". A numeric id such as 7 is sent as
            // "7".
            obj.put("consultation_id", String.valueOf(getIntent().getExtras() == null ? "" : getIntent().getExtras().get("consultation_id")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showWaitDialog();
        ApiClient.postJsonDirect(this, "https://api.example/consultation/show", obj, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject resultObject, String msg) {
                dismissWaitDialog();
                // The response is turned back into text so Gson can map it, so ConsultOrderDetails
                // field names must match the response keys.
                ConsultOrderDetails details = new Gson().fromJson(resultObject.toString(), ConsultOrderDetails.class);
                tvTitle.setText(details.getTeacher_name());
                adapter.setList(details.getConsultation_details());
            }

            @Override
            public void onError(int code, String msg) {
                dismissWaitDialog();
                showToast(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
