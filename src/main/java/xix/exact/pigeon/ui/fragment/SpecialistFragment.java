/*
 * Shows a list of experts loaded from a JSON endpoint, first only three of them, with a footer
 * button that switches between those three and the full list. initListener builds the adapter and
 * the footer. initTitle attaches the refresh, item-click and scroll listeners. initData posts the
 * request, and its callback fills the adapter. The callbacks share the adapter, moreButton and
 * specialist fields; tapping an item opens a detail screen for that expert, and scrolling past the
 * content block switches the title bar between transparent and white styling.
 */
package xix.exact.pigeon.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.mobile.auth.R;

import java.util.ArrayList;
import java.util.List;

import app.common.ApiClient;
import app.callback.ResultCallback;
import app.util.ClickUtils;
import app.util.DensityUtil;

import org.json.JSONObject;

import xix.exact.pigeon.base.BaseFragment;
import xix.exact.pigeon.bean.SpecialistBean;
import xix.exact.pigeon.ui.activity.specialist.SpecialistDetailActivity;
import xix.exact.pigeon.ui.adapter.specialist.SpecialistAdapter;

public class SpecialistFragment extends BaseFragment {

    /**
     * Set to the entries after the third when a load returns more than three; a load with three or
     * fewer entries leaves it as it was.
     */
    public List<SpecialistBean.ListBean> experts = new ArrayList<>();
    public SpecialistAdapter adapter;

    /**
     * Found in the inflated footer layout in initListener rather than bound by annotation, because
     * it is not part of the fragment's own layout.
     */
    public TextView moreButton;
    @BindView(R.id.rv_content)
    public RecyclerView mRecyclerView;
    @BindView(R.id.layout_view)
    public LinearLayout layoutView;
    @BindView(R.id.nestedScrollView)
    public NestedScrollView mNestedScrollView;
    @BindView(R.id.status_view)
    public View statusView;
    @BindView(R.id.tv_title)
    public TextView mTitle;
    @BindView(R.id.layout_title)
    public RelativeLayout layoutTitle;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Holds the last parsed response and stays null until the first successful load; the footer
     * click handler checks it before reading the list.
     */
    public SpecialistBean specialist;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_specialist;
    }

    @Override
    public void initView(View view) {

    }

    /**
     * The callbacks read adapter and moreButton, so initListener must have created both before this
     * runs.
     */
    @Override
    public void initData() {
        // The request body is an empty JSON object; the first load and every pull-to-refresh fetch
        // the whole list again and replace the adapter contents.
        ApiClient.postJsonDirect(getActivity(), "https://api.example/expert/getList", new JSONObject(), new ResultCallback() {
            @Override
            public void onSuccess(int status, JSONObject json, String msg) {
                // The callback's JSON is serialised back to a string and parsed by Gson, replacing
                // any earlier response.
                specialist = new Gson().fromJson(json.toString(), SpecialistBean.class);
                adapter.getData().clear();
                // Example: with 5 experts the adapter gets entries 0 to 2, experts gets entries 3
                // to 4 and the footer button is shown with its expand text; with 3 or fewer the
                // whole list is shown and the button is hidden, so there is nothing to toggle.
                if (specialist.getList().size() > 3) {
                    // subList returns views backed by the response list, not copies.
                    adapter.setNewInstance(specialist.getList().subList(0, 3));
                    experts = specialist.getList().subList(3, specialist.getList().size());
                    moreButton.setText("\u66f4\u591a\u4e13\u5bb6");
                    moreButton.setVisibility(View.VISIBLE);
                } else {
                    adapter.setNewInstance(specialist.getList());
                    moreButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int status, String msg) {
                showToast(msg);
            }

            @Override
            public void onFinish() {
                // Stops the spinner that a pull-to-refresh leaves running; when no refresh is in
                // progress nothing changes.
                if (mSwipeRefreshLayout.isRefreshing()){
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void initListener() {
        // BaseFragment runs initListener before initTitle; the adapter is created here so the
        // listeners set in initTitle find it.
        adapter = new SpecialistAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);

        // Inflated with the RecyclerView as parent but not attached, so the footer takes its
        // layout params from the list while the adapter decides where it is placed.
        View footerView = getLayoutInflater().inflate(R.layout.footer_view_layout, mRecyclerView, false);
        moreButton = footerView.findViewById(R.id.more_btn);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's current size shows the state: more than three rows means the list
                // is expanded, three or fewer means it is collapsed.
                int size = adapter.getData().size();
                if (specialist != null) {
                    if (size > 3) {//已展开全部 收起为前三位
                        moreButton.setText("\u66f4\u591a\u4e13\u5bb6");
                        // Returns the scroll view to the top as the list shrinks back to three
                        // rows.
                        mNestedScrollView.scrollTo(0,0);
                        adapter.getData().clear();
                        adapter.setNewInstance(specialist.getList().subList(0, 3));
                    } else {//展开全部
                        if (specialist.getList().size() > 3){
                            // A copy is passed, so the adapter's list stays separate from the
                            // response list that the collapse branch later takes subList(0, 3)
                            // from. Example: 5 experts collapsed gives size 3, so all 5 are shown
                            // and the label switches; the next tap finds size 5 and collapses.
                            adapter.setNewInstance(new ArrayList<>(specialist.getList()));
                            moreButton.setText("\u6536\u8d77\u5168\u90e8");
                        }
                    }
                }
            }
        });
        adapter.addFooterView(footerView);
    }

    @Override
    public void initTitle() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads through the same path as the first load.
                initData();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A true result from ClickUtils.isFastClick returns before startActivity, so the
                // tap opens nothing.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // The callback's adapter parameter is wildcard-typed and shadows the field, so the
                // field is read to get typed ListBean items.
                SpecialistBean.ListBean listBean = SpecialistFragment.this.adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), SpecialistDetailActivity.class);
                // The detail activity gets the expert's id under the key expert_id.
                intent.putExtra("expert_id",listBean.getId());
                startActivity(intent);
            }
        });
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The threshold is layoutView's top minus 50dp. Example: with layoutView at 600px
                // and 50dp equal to 150px, scrolling down to 450px or further makes the toolbar
                // and status view white, the title black and the status-bar icons dark. Every
                // later downward event past that point applies the style again.
                if (scrollY > oldScrollY) {
                    if (scrollY >= (layoutView.getTop() - DensityUtil.dp2px(50.0f))) {
                        mToolbar.setBackgroundColor(getResources().getColor(com.bytedance.sdk.openadsdk.R.color.white));
                        statusView.setBackgroundColor(getResources().getColor(com.bytedance.sdk.openadsdk.R.color.white));
                        mTitle.setTextColor(getResources().getColor(com.bytedance.sdk.openadsdk.R.color.black));
                        ImmersionBar immersionBar = ImmersionBar.with(mActivity);
                        immersionBar.statusBarDarkFont(true);
                        immersionBar.fitsSystemWindows(true);
                        immersionBar.statusBarColor(com.bytedance.sdk.openadsdk.R.color.white);
                        immersionBar.init();
                    }
                }
                // Only the direction of movement picks a branch; an event where scrollY equals
                // oldScrollY changes nothing.
                if (scrollY < oldScrollY) {
                    if (scrollY <= (layoutView.getTop() - DensityUtil.dp2px(50.0f))) {
                        // 0 is fully transparent in ARGB, and 0xffffffff makes the title opaque
                        // white again.
                        mToolbar.setBackgroundColor(0);
                        statusView.setBackgroundColor(0);
                        mTitle.setTextColor(0xffffffff);
                        ImmersionBar immersionBar = ImmersionBar.with(mActivity);
                        immersionBar.statusBarDarkFont(false);
                        immersionBar.fitsSystemWindows(true);
                        immersionBar.statusBarColor(android.R.color.transparent);
                        immersionBar.init();
                    }
                }
            }
        });
    }
}
