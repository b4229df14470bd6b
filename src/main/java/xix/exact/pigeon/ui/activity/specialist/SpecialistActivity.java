/*
 * Lists experts and shows the first three with a toggle to show all, filtered by the provinces and
 * tags chosen in SpecialistLabelDialog. loadConfig fills the province and label option lists from
 * two requests. loadSpecialists sends the selected entries from those lists and keeps the full
 * response in specialist, which tv_more uses to switch the adapter between three rows and every
 * row. At start loadSpecialists runs before loadConfig, so the first request carries empty
 * province_ids and tags. A scroll listener switches the toolbar between transparent and white as
 * content passes layoutView, and tapping a row opens SpecialistDetailActivity with that expert's
 * id.
 */
package xix.exact.pigeon.ui.activity.specialist;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import app.common.ApiClient;
import app.callback.ResultCallback;
import app.util.ClickUtils;
import app.util.DensityUtil;
import app.util.SpUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.ProvinceBean;
import xix.exact.pigeon.bean.SpecialistBean;
import xix.exact.pigeon.bean.SpecialistLabelBean;
import xix.exact.pigeon.ui.adapter.specialist.SpecialistAdapter;
import xix.exact.pigeon.ui.dialog.OkDialog;
import xix.exact.pigeon.ui.dialog.SpecialistLabelDialog;

/**
 * 专家列表
 */
public class SpecialistActivity extends BaseV1Activity implements SpecialistLabelDialog.OnSelectionListener {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView mTitle;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.status_view)
    public View statusView;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_more)
    public TextView tvMore;
    @BindView(R.id.nested_scroll_view)
    public NestedScrollView mNestedScrollView;
    @BindView(R.id.layout_title)
    public RelativeLayout layoutTitle;
    @BindView(R.id.layout_view)
    public LinearLayout layoutView;

    /**
     * Created with null data in initListener, so the list stays empty until the first successful
     * load.
     */
    public SpecialistAdapter adapter;
    /**
     * The latest full list response; null until a load succeeds, and until then tv_more taps do
     * nothing.
     */
    public SpecialistBean specialist;
    /**
     * Set only when the response has more than three entries, as a view of the response list from
     * index 3 onward.
     */
    public List<SpecialistBean.ListBean> allSpecialists = new ArrayList<>();
    /**
     * Filled by loadConfig and replaced by onSelected; the province_id of each selected entry goes
     * into the list request.
     */
    public List<ProvinceBean> provinces = new ArrayList<>();
    /**
     * Holds one entry per tag string from the config response; the label of each selected entry
     * goes into the list request.
     */
    public List<SpecialistLabelBean> labels = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_specialist;
    }

    @Override
    public void initData() {
        loadSpecialists();
        loadConfig();
        // The default is 1 when the extra is absent, so the dialog appears only when a caller
        // passed 0 explicitly.
        if (getIntent().getIntExtra("expert_id", 1) == 0) {
            OkDialog.newInstance("暂无预约，有关志愿填报的问题 \n可预约咨询填报专家").show(getSupportFragmentManager(), "ok");
        }
    }

    @Override
    public void setupStatusBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.titleBar(2131297285);
        immersionBar.statusBarDarkFont(false);
        immersionBar.statusBarColor(R.color.white);
        immersionBar.init();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListener() {
        adapter = new SpecialistAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // Both entries use the same color, so the refresh spinner does not cycle through colors.
        mSwipeRefreshLayout.setColorSchemeResources(com.mobile.auth.R.color.colorPrimary,
                com.mobile.auth.R.color.colorPrimary);
    }

    @Override
    public void afterViewsReady() {
        // A pull refreshes both the filter options and the list; the spinner is stopped in
        // loadSpecialists' onFinish.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadConfig();
                loadSpecialists();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Repeated fast taps are ignored, so one row does not open several detail screens.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Read through the outer field because the parameter named adapter shadows it.
                SpecialistBean.ListBean listBean = SpecialistActivity.this.adapter.getData().get(position);
                Intent intent = new Intent(SpecialistActivity.this, SpecialistDetailActivity.class);
                intent.putExtra("expert_id", listBean.getId());
                startActivity(intent);
            }
        });

        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The threshold is layoutView's top minus 70dp. For example, with a top of 800 px
                // and 70dp equal to 210 px, the threshold is 590. Scrolling down from 580 to 600
                // turns the bar white with a dark title and back icon, and scrolling up from 600
                // to 585 makes it transparent again. An unchanged scrollY changes nothing.
                if (scrollY > oldScrollY) {
                    if (scrollY >= (layoutView.getTop() - DensityUtil.dp2px(70.0F))) {
                        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
                        statusView.setBackgroundColor(getResources().getColor(R.color.white));
                        mTitle.setTextColor(getResources().getColor(R.color.black));
                        ivBack.setImageResource(R.drawable.ic_back_black1);
                    }
                }
                if (scrollY < oldScrollY) {
                    if (scrollY <= (layoutView.getTop() - DensityUtil.dp2px(70.0F))) {
                        mToolbar.setBackgroundColor(Color.TRANSPARENT);
                        statusView.setBackgroundColor(Color.TRANSPARENT);
                        mTitle.setTextColor(Color.WHITE);
                        ivBack.setImageResource(R.drawable.ic_back_white);
                    }
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_more:
                // More than three rows in the adapter means the list is expanded. The tap
                // collapses it back to the first three and scrolls to the top; otherwise
                // a copy of the whole response list is passed in to expand.
                int count = adapter.getData().size();
                // Before the first successful load there is no list to expand or collapse, so the
                // tap does nothing.
                if (specialist != null) {
                    if (count > 3) {
                        tvMore.setText("更多专家");
                        mNestedScrollView.scrollTo(0, 0);
                        adapter.getData().clear();
                        // subList is a view backed by the list in specialist, so the collapsed
                        // rows are the first three of that response.
                        adapter.setNewInstance(specialist.getList().subList(0, 3));
                    } else {
                        if (specialist.getList().size() > 3) {
                            // A copy is passed so that the clear() at the next collapse empties
                            // the copy and not the list in specialist, whose first three rows feed
                            // the collapsed view.
                            adapter.setNewInstance(new ArrayList<>(specialist.getList()));
                            tvMore.setText("收起全部");
                        }
                    }
                }
                break;
        }
    }

    /**
     * Runs two independent requests; neither reloads the expert list, so new options only matter
     * at the next loadSpecialists. On error both lists keep their previous contents.
     */
    public final void loadConfig() {
        ApiClient.postJson(this, "https://api.example/area/getProvinceList", new JSONObject(), new ResultCallback() {

            @Override
            public void onSuccess(int code, JSONObject response, String message) {
                try {
                    String data = response.getString("data");
                    provinces.clear();
                    // The list is replaced by newly parsed objects, so the selection flags now
                    // come from the parsed data and not from the previous objects.
                    provinces = new Gson().fromJson(data, new TypeToken<List<ProvinceBean>>() {
                    }.getType());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String message) {
            }
        });

        ApiClient.postJsonDirect(this, "https://api.example/config/start", new JSONObject(), new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject response, String message) {
                try {
                    String strLabel = response.getString("expert_tags_option");
                    // Stores img_domain through SpUtil under the key "img_domain".
                    SpUtil.put("img_domain", response.getString("img_domain"));
                    List<String> list = new Gson().fromJson(strLabel, new TypeToken<List<String>>() {
                    }.getType());
                    labels.clear();
                    // Labels are rebuilt from the tag strings, so earlier label objects and their
                    // selections are dropped from this list.
                    for (String s : list) {
                        labels.add(new SpecialistLabelBean(s));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    /**
     * Builds the filter from the current lists. For example, provinces 11 and 12 with only 12
     * selected, and tag "X" selected, give {"province_ids":[12],"tags":["X"]}. With no selections
     * both arrays are sent empty.
     */
    public final void loadSpecialists() {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray1 = new JSONArray();
        JSONArray jsonArray2 = new JSONArray();
        for (ProvinceBean province : provinces) {
            if (province.isSelect()) {
                jsonArray1.put(province.getProvince_id());
            }
        }
        for (SpecialistLabelBean label : labels) {
            if (label.isSelect()) {
                jsonArray2.put(label.getLabel());
            }
        }
        try {
            jsonObject.put("province_ids", jsonArray1);
            jsonObject.put("tags", jsonArray2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showWaitDialog();
        ApiClient.postJsonDirect(this, "https://api.example/expert/getList", jsonObject, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject response, String message) {
                dismissWaitDialog();
                // With 5 entries the adapter shows entries 0 to 2, allSpecialists holds 3 and 4,
                // and tv_more shows "更多专家". With 3 or fewer entries all of them are shown and
                // tv_more is hidden.
                specialist = new Gson().fromJson(response.toString(), SpecialistBean.class);
                adapter.getData().clear();
                if (specialist.getList().size() > 3) {
                    adapter.setNewInstance(specialist.getList().subList(0, 3));
                    allSpecialists = specialist.getList().subList(3, specialist.getList().size());
                    tvMore.setText("更多专家");
                    tvMore.setVisibility(View.VISIBLE);
                } else {
                    adapter.setNewInstance(specialist.getList());
                    tvMore.setVisibility(View.GONE);
                }
                // The scroll is reset after each load so that the new list starts at the top.
                mNestedScrollView.scrollTo(0, 0);
            }

            @Override
            public void onError(int code, String message) {
                dismissWaitDialog();
                showToast(message);
            }

            // Only the refresh spinner is handled here; the wait dialog is dismissed separately in
            // onSuccess and onError.
            @Override
            public void onFinish() {
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onSelected(List<ProvinceBean> provinces, List<SpecialistLabelBean> labels) {
        this.provinces = provinces;
        this.labels = labels;
        loadSpecialists();
    }
}
