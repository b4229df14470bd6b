/*
 * Lists the user's consultations with pull-to-refresh and an empty state. loadConsultList posts an
 * empty JSON body, parses the whole response into MyConsultBean and replaces the adapter's rows.
 * It runs on the first data load, on each swipe, and whenever an activity started with request
 * code 1001 returns. Tapping a row or one of its child views opens either the booking screen or
 * the details screen, depending on whether the consultation has a date.
 */
package xix.exact.pigeon.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.common.ApiClient;
import app.callback.ResultCallback;

import org.json.JSONObject;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseFragment;
import xix.exact.pigeon.bean.MyConsultBean;
import xix.exact.pigeon.ui.activity.consult.ByConsultActivity;
import xix.exact.pigeon.ui.activity.consult.MyConsultDetailsActivity;
import xix.exact.pigeon.ui.adapter.consult.MyConsultAdapter;

public class MyConsultFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    public MyConsultAdapter consultAdapter;
    /**
     * Inflated once in initListener with mRecyclerView as layout parent but not attached, then
     * handed to the adapter when a load returns no rows.
     */
    public View emptyView;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_consult;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any result code, including a cancelled return, so changes made in the opened
        // screen show up.
        if (requestCode == 1001) {
            /**
             * 刷新列表
             */
            loadConsultList();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void initData() {
        loadConsultList();
    }

    @Override
    public void initListener() {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        // Starts with no data; rows arrive only through loadConsultList. initTitle uses this
        // adapter, so initListener must run first.
        consultAdapter = new MyConsultAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(consultAdapter);
        emptyView = LayoutInflater.from(activity).inflate(R.layout.empty_view_center_layout, mRecyclerView, false);
        // The empty state's button hands control back to the host activity: it returns RESULT_OK
        // with tab=1 and finishes, leaving the use of tab to the caller.
        emptyView.findViewById(R.id.tv_submit_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent data = new Intent();
                data.putExtra("tab", 1);
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            }
        });
    }

    @Override
    public void initTitle() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadConsultList();
            }
        });

        consultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MyConsultBean.DataBean dataBean = consultAdapter.getData().get(position);
                // A consultation without a date opens ByConsultActivity with its id converted to a
                // String plus its name. One with a date opens MyConsultDetailsActivity with the id
                // in its own type, so each target must read the extra with the matching getter.
                if (TextUtils.isEmpty(dataBean.getDate())) {
                    Intent intent = new Intent(activity, ByConsultActivity.class);
                    intent.putExtra("consultation_id", dataBean.getConsultation_id() + "");
                    intent.putExtra("name", dataBean.getName());
                    startActivityForResult(intent, 1001);
                } else {
                    Intent intent = new Intent(activity, MyConsultDetailsActivity.class);
                    intent.putExtra("consultation_id", dataBean.getConsultation_id());
                    startActivityForResult(intent, 1001);
                }
            }
        });

        // Child-view clicks follow the same routing as row clicks, so any change to it must be
        // made in both listeners.
        consultAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                MyConsultBean.DataBean dataBean = consultAdapter.getData().get(position);
                if (TextUtils.isEmpty(dataBean.getDate())) {
                    Intent intent = new Intent(activity, ByConsultActivity.class);
                    intent.putExtra("consultation_id", dataBean.getConsultation_id() + "");
                    intent.putExtra("name", dataBean.getName());
                    startActivityForResult(intent, 1001);
                } else {
                    Intent intent = new Intent(activity, MyConsultDetailsActivity.class);
                    intent.putExtra("consultation_id", dataBean.getConsultation_id());
                    startActivityForResult(intent, 1001);
                }
            }
        });
    }

    public final void loadConsultList() {
        ApiClient.postJson(activity, "https://api.example/consultation/index", new JSONObject(), new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject object, String msg) {
                // The response object is turned back into text so Gson can map the whole body onto
                // MyConsultBean.
                String json = object.toString();
                MyConsultBean myConsultBean = new Gson().fromJson(json, MyConsultBean.class);
                consultAdapter.setNewInstance(myConsultBean.getData());
                // The empty view is attached only when the returned list is empty.
                if (myConsultBean.getData().isEmpty())
                    consultAdapter.setEmptyView(emptyView);
            }

            @Override
            public void onError(int code, String msg) {
                showToast(msg);
            }

            @Override
            public void onFinish() {
                // Clears the refresh spinner once the request ends; the isRefreshing check skips
                // the call for loads not started by a swipe.
                if (mSwipeRefreshLayout.isRefreshing())
                    mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

}
