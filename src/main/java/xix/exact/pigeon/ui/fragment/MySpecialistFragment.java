/*
 * Shows the experts the user has booked, with pull-to-refresh and a booking prompt when the list
 * is empty. loadSpecialists posts an empty JSON body, reads the "info" string from the response
 * and parses it as a JSON array of SpecialistBean.ListBean. It runs on the first data load, on
 * each swipe, and when a screen opened with request code 1001 returns. All adapter and swipe
 * setup, including the refresh listener, happens in initListener; initTitle only adds the row
 * click.
 */
package xix.exact.pigeon.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.lang.reflect.Type;
import java.util.List;

import app.common.ApiClient;
import app.callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseFragment;
import xix.exact.pigeon.bean.SpecialistBean;
import xix.exact.pigeon.ui.activity.specialist.SpecialistDetailActivity;
import xix.exact.pigeon.ui.adapter.specialist.SpecialistAdapter;

public class MySpecialistFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    public SpecialistAdapter specialistAdapter;
    public View emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_specialist;
    }

    @Override
    public void initListener() {
        // Created empty; initTitle attaches the click listener to it, so initListener must run
        // first.
        specialistAdapter = new SpecialistAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(specialistAdapter);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadSpecialists();
            }
        });
        emptyView = LayoutInflater.from(activity).inflate(R.layout.empty_view_center_layout, mRecyclerView, false);
        // Reuses the shared empty layout but overwrites both of its labels with booking prompts.
        TextView topTextView = emptyView.findViewById(R.id.tv_submit_info);
        TextView bottomTextView = emptyView.findViewById(R.id.tv_bottom_info);
        bottomTextView.setText("暂无预约，快去预约专家咨询志愿填报的问题吧！");
        topTextView.setText("去预约");
        // Returns RESULT_OK with tab=1 to the host activity and finishes it.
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
        specialistAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SpecialistBean.ListBean listBean = specialistAdapter.getData().get(position);
                Intent intent = new Intent(getActivity(), SpecialistDetailActivity.class);
                // The detail screen gets the expert's id under "expert_id"; returning from it with
                // request 1001 reloads the list.
                intent.putExtra("expert_id", listBean.getId());
                startActivityForResult(intent, 1001);
            }
        });
    }

    public final void loadSpecialists() {
        ApiClient.postJsonDirect(activity, "https://api.example/expert/getMyOrder", new JSONObject(), new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject object, String msg) {
                try {
                    // getString throws JSONException if the response has no "info" field; the
                    // catch only logs it, so the current rows stay as they were.
                    String info = object.getString("info");
                    // TypeToken keeps the List element type, which Gson needs to build
                    // SpecialistBean.ListBean objects rather than untyped maps.
                    Type type = new TypeToken<List<SpecialistBean.ListBean>>() {
                    }.getType();
                    List<SpecialistBean.ListBean> listBeanList = new Gson().fromJson(info, type);
                    // An empty result applies emptyView and clears the adapter's rows.
                    if (listBeanList.isEmpty()) {
                        specialistAdapter.setEmptyView(emptyView);
                        specialistAdapter.setNewInstance(listBeanList);
                    } else {
                        specialistAdapter.setNewInstance(listBeanList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onFinish() {
                // Stops the refresh spinner once the request ends, without first checking
                // isRefreshing.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any result code after the detail screen returns.
        if (requestCode == 1001) {
            /**
             * 刷新列表
             */
            loadSpecialists();
        }
    }

    @Override
    public void initData() {
        loadSpecialists();
    }

    @Override
    public void initView(View view) {

    }

}
