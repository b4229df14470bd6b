/*
 * Shows a list of usage-instruction entries fetched from the server. initListener attaches a
 * vertical list backed by an empty ConsultDescAdapter. initData shows a wait dialog, posts an
 * empty JSON body, and on success parses the response into ConsultDescBean and hands its data list
 * to the adapter. An error shows its message as a toast, and the dialog closes in both cases.
 */
package xix.exact.pigeon.ui.activity.consult;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import app.common.ApiClient;
import app.callback.ResultCallback;

import org.json.JSONObject;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.ConsultDescBean;
import xix.exact.pigeon.ui.adapter.consult.ConsultDescAdapter;

public class ConsultDescActivity extends BaseV1Activity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.m_Recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Created in initListener; the success callback writes into it, so it must exist before the
     * response arrives.
     */
    private ConsultDescAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consult_desc;
    }

    @Override
    protected void initData() {
        showWaitDialog();
        JSONObject object = new JSONObject();
        ApiClient.postJson(this, "https://api.example/misc/consultationInstructions", object, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject response, String message) {
                // The whole response object is parsed, so ConsultDescBean has to match the
                // response's top-level shape, with the entries under its data field.
                ConsultDescBean consultDescBean = new Gson().fromJson(response.toString(), ConsultDescBean.class);

                // setNewInstance replaces the adapter's list outright, so a repeated load shows
                // only the latest entries.
                adapter.setNewInstance(consultDescBean.getData());
            }

            @Override
            public void onError(int code, String message) {
                showToast(message);
            }

            @Override
            public void onFinish() {
                dismissWaitDialog();
            }
        });
    }

    @Override
    protected void initListener() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no items until the request succeeds.
        adapter = new ConsultDescAdapter(null);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initViews() {
        mTitle.setText("使用说明");
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
