/*
 * Shows a paged, filterable list of schools fetched from a remote endpoint. VIP status gates the
 * detail screen and the filter menus, and a WeChat payment is offered to upgrade. initListener
 * builds the three adapters and the drop-down menu's two filter panels, and afterViewsReady
 * depends on those objects when it wires their listeners. initData fetches filter options, VIP
 * products and the user profile, and the profile response calls resetAndLoad to start the list at
 * page 1. Filter selections live only in the city and type adapters' beans, and the shared
 * PageCounter decides whether a response replaces the list or is appended to it.
 */
package xix.exact.pigeon.ui.activity.lower;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.callback.IntFilter;
import app.callback.ResultCallback;
import app.common.ApiClient;
import app.util.ActivityUtils;
import app.util.AppUtil;
import app.util.ClickUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.CityListBean;
import xix.exact.pigeon.bean.LowerScoreBean;
import xix.exact.pigeon.bean.PayInfoBean;
import xix.exact.pigeon.bean.RankSchool;
import xix.exact.pigeon.bean.SchoolTypeListBean;
import xix.exact.pigeon.bean.UserInfoBean;
import xix.exact.pigeon.eventbean.WeiXin;
import xix.exact.pigeon.ui.activity.MainActivity;
import xix.exact.pigeon.ui.activity.VipActivity;
import xix.exact.pigeon.ui.adapter.LowerSchoolAdapter;
import xix.exact.pigeon.ui.adapter.rank.CityAdapter;
import xix.exact.pigeon.ui.adapter.rank.TypeClassAdapter;
import xix.exact.pigeon.ui.dialog.VipDialogFragment;
import xix.exact.pigeon.widget.downMenu.DropDownMenu;

/**
 * 降分录取的学校列表
 */
public class LowerScoreActivity extends BaseV1Activity implements VipDialogFragment.OnVipSelectListener {

    /**
     * WeChat API handle created and registered in init; purchaseVip sends its payment request
     * through it.
     */
    public IWXAPI wxApi;

    @BindView(R.id.app_bar_layout)
    public AppBarLayout mAppBarLayout;

    @BindView(R.id.title)
    public TextView mTitle;

    @BindView(R.id.dropDownMenu)
    public DropDownMenu mDropDownMenu;

    @BindView(R.id.iv_vip)
    public ImageView layoutVipImg;

    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Null until the first loadUserInfo response arrives. The drop-down filter checks it for null,
     * but the item click and a non-empty first page call isVip on it directly.
     */
    public UserInfoBean userInfo;
    /**
     * Filled by loadVipProducts; while it is null or has an empty product list, purchaseVip opens
     * VipActivity instead of paying.
     */
    public PayInfoBean payInfo;
    public VipDialogFragment vipDialog;

    public LowerSchoolAdapter schoolAdapter;
    public CityAdapter        cityAdapter;
    public TypeClassAdapter   typeAdapter;
    public View               emptyView;

    /**
     * Shared by every list load. page is the next page to request, and it only advances after a
     * successful parse.
     */
    public PageCounter pageCounter = new PageCounter();

    /**
     * Order must match popupViews: the city panel is added first and the type panel second, and
     * both lists go together to setDropDownMenu.
     */
    public String[]           tabTitles = new String[]{"所在地区", "院校类型"};
    public List<View>         popupViews =  new ArrayList<>();
    public RecyclerView       listRecyclerView;
    public SuperButton        cityResetButton, cityConfirmButton;
    public SuperButton        typeResetButton, typeConfirmButton;

    @Override
    public int getLayoutId() {
        return R.layout.acticity_lower_score;
    }

    @Override
    public void init() {
        // The same app id is used to create the API and to register the app, and purchaseVip
        // relies on this handle.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void initViews() {
        mTitle.setText("降分录取");

    }

    @Override
    public void afterViewsReady() {
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // A verticalOffset of 0 means the app bar is fully expanded. Any collapse gives a
                // negative offset and disables pull-to-refresh, so a downward drag scrolls the app
                // bar back instead of refreshing.
                if (verticalOffset >= 0) {
                    mSwipeRefreshLayout.setEnabled(true);
                } else {
                    mSwipeRefreshLayout.setEnabled(false);
                }
            }
        });
        schoolAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Drops repeated taps so that the dialog or the detail screen is not opened twice.
                if (ClickUtils.isFastClick()) return;

                // Non-VIP users get the VIP dialog instead of details. The isVisible check avoids
                // calling show on a fragment that is already showing.
                if (!userInfo.isVip()) {
                    if (!vipDialog.isVisible()) {
                        vipDialog.show(getSupportFragmentManager(), "vip1");
                    }
                } else {
                    // position indexes the adapter data directly, and the whole bean is passed to
                    // LowerDetailsActivity as the "bean" extra.
                    LowerScoreBean bean = schoolAdapter.getData().get(position);
                    Intent intent = new Intent(LowerScoreActivity.this, LowerDetailsActivity.class);
                    intent.putExtra("bean", bean);
                    startActivity(intent);
                }
            }
        });
        // 非 VIP 用户不能展开筛选菜单
        mDropDownMenu.setOnDropDownListener(new IntFilter() {
            @Override
            public boolean accept(int value) {
                // Returning false keeps the menu closed, so no one can open the filters until
                // loadUserInfo has stored a profile.
                if (userInfo == null) {
                    return false;
                }
                if (!userInfo.isVip()) {
                    if (!vipDialog.isVisible()) {
                        vipDialog.show(getSupportFragmentManager(), "vip1");
                    }

                    return false;
                }

                return true;
            }
        });
        cityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only toggles the flag and redraws that cell. No request is made until a confirm
                // or reset button is pressed, and then loadLowerSchools reads these flags.
                CityListBean cityListBean = cityAdapter.getData().get(position);
                cityListBean.setSelect(!cityListBean.isSelect());
                cityAdapter.notifyItemChanged(position);
            }
        });

        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SchoolTypeListBean schoolTypeListBean = typeAdapter.getData().get(position);
                schoolTypeListBean.setSelect(!schoolTypeListBean.isSelect());
                typeAdapter.notifyItemChanged(position);
            }
        });


        cityResetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every city selection, unchecks the tab and reloads from page 1. The type
                // selections stay as they are and are still sent.
                pageCounter.resetPage();
                for (CityListBean cityListBean : cityAdapter.getData()) {
                    if (cityListBean.isSelect()) {
                        cityListBean.setSelect(false);
                    }
                }
                cityAdapter.notifyDataSetChanged();
                // Puts the confirm button's label back to its default text after the reset.
                cityConfirmButton.setText("确定");
                mDropDownMenu.setTabChecked(false);

                resetAndLoad();
            }
        });

        cityConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the tab if at least one city is selected. For example, two selected
                // cities check the tab and none unchecks it. It then reloads page 1 with the
                // current selections from both panels.
                pageCounter.resetPage();
                boolean isSelect = false;
                for (CityListBean cityListBean : cityAdapter.getData()) {
                    if (cityListBean.isSelect()) {
                        isSelect = true;
                        break;
                    }
                }

                if (isSelect) {
                    mDropDownMenu.setTabChecked(true);
                } else {
                    mDropDownMenu.setTabChecked(false);
                }

                resetAndLoad();

            }
        });

        // 院校类型
        typeConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works like the city confirm: the tab is checked only if some school type is
                // selected, then the list restarts at page 1.
                pageCounter.resetPage();

                boolean isSelect = false;
                for (SchoolTypeListBean listBean : typeAdapter.getData()) {
                    if (listBean.isSelect()) {
                        isSelect = true;
                        break;
                    }
                }

                if (isSelect) {
                    mDropDownMenu.setTabChecked(true);
                } else {
                    mDropDownMenu.setTabChecked(false);
                }

                resetAndLoad();
            }
        });

        typeResetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears all school-type selections and reloads from page 1, leaving the city
                // selections in place.
                pageCounter.resetPage();
                for (SchoolTypeListBean listBean : typeAdapter.getData()) {
                    if (listBean.isSelect()) {
                        listBean.setSelect(false);
                    }
                }
                mDropDownMenu.setTabChecked(false);

                typeAdapter.notifyDataSetChanged();

                typeConfirmButton.setText("确定");
                resetAndLoad();
            }
        });


        // Next pages load automatically at the end of the list, but not when the first page does
        // not fill the screen.
        schoolAdapter.getLoadMoreModule().setAutoLoadMore(true);
        schoolAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        schoolAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Stops any fling before the request so the list does not keep scrolling while
                // more rows are fetched.
                listRecyclerView.stopScroll();
                // No reset here, so the request uses the page the previous success advanced to.
                // For example, after page 1 succeeds, page is 2.
                LowerScoreActivity.this.reloadSchools();
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh discards loaded pages and starts again from page 1 with the
                // current filters.
                pageCounter.resetPage();

                resetAndLoad();
            }
        });
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10025 is the request code onVipSelected uses for VipActivity. On return, initData
        // refetches filters, products and the profile, which also reloads the list.
        if (requestCode == 10025) {
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart. The isRegistered checks keep repeated onStart
        // calls from registering twice and keep this call from unregistering twice.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * 监听关于微信信息的通知
     * <p>
     * 如：支付结果
     */
    @Subscribe
    public void onEventMainThread(WeiXin weiXin) {
        // Only a type 3 event with errCode 0 counts as success. It hides the VIP image, refetches
        // the filter options and refetches the user profile, whose response reloads the list with
        // the new status.
        if (weiXin.getType() == 3) {
            if (weiXin.getErrCode() == 0) {
                layoutVipImg.setVisibility(View.GONE);
                loadFilterOptions();
                loadUserInfo();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers on every onStart so onEventMainThread receives WeiXin events while the screen
        // exists.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @OnClick({R.id.back_btn, R.id.layout_float, R.id.toMain, R.id.iv_vip})
    public void onViewClicked(View view) {
        // Single handler for the four views bound with @OnClick.
        switch (view.getId()) {
            case R.id.back_btn:
                LowerScoreActivity.this.finish();
                break;
            
            case R.id.layout_float:
                // Shares the app's page to a WeChat chat; nothing else on this screen changes.
                AppUtil.share(false);
                break;
            
            case R.id.toMain:
                // Returns to MainActivity by finishing every other activity.
                ActivityUtils.finishOtherActivities(MainActivity.class);
                break;
            
            case R.id.iv_vip:
                // Tapping the VIP image starts the purchase flow directly.
                purchaseVip();
                break;
            
            default:
                break;
        }
    }

    public final void loadLowerSchools() {
        // Builds the request from the filter adapters' current flags. For example, selected cities
        // with ids 11 and 31 plus one selected type give province_id [11,31], school_type with
        // that type's name, and the current page.
        JSONObject params = new JSONObject();
        JSONArray cityJsontArray = new JSONArray();
        JSONArray schoolJsonArray = new JSONArray();

        // School types are sent by name, while cities are sent by id.
        for (SchoolTypeListBean listBean : typeAdapter.getData()) {
            if (listBean.isSelect()) {
                schoolJsonArray.put(listBean.getName());
            }
        }

        for (CityListBean cityListBean : cityAdapter.getData()) {
            if (cityListBean.isSelect()) {
                cityJsontArray.put(cityListBean.getId());
            }
        }

        try {
            params.put("school_type", schoolJsonArray);
            params.put("province_id", cityJsontArray);
            // Taken from the shared counter, which is reset to 1 for a fresh load and advanced
            // after each successful page.
            params.put("page", pageCounter.page);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJsonDirect(this, "https://api.example/school/getLowerStandardSchoolList", params, new ResultCallback() {
            
            @Override
            public void onSuccess(int code, JSONObject content, String msg) {
                // Closes the wait dialog opened by loadUserInfo, whose response starts this load.
                dismissWaitDialog();
                mSwipeRefreshLayout.setRefreshing(false);
                // Turns load-more back on, because resetAndLoad turned it off before the request.
                schoolAdapter.getLoadMoreModule().setEnableLoadMore(true);

                try {
                    // Only the "list" field is parsed, into LowerScoreBean items via Gson.
                    String list = content.getString("list");
                    List<LowerScoreBean> schoolListBeans = new Gson().fromJson(list, new TypeToken<List<LowerScoreBean>>() {
                    }.getType());

                    // The first page replaces all rows. An empty result shows emptyView and hides
                    // the VIP image, while a non-empty one shows the image only to non-VIP users.
                    if (pageCounter.isFirstPage()) {
                        schoolAdapter.setNewInstance(schoolListBeans);

                        if (schoolListBeans.isEmpty()) {
                            schoolAdapter.setEmptyView(emptyView);
                            layoutVipImg.setVisibility(View.GONE);
                        } else {
                            if (userInfo.isVip()) {
                                layoutVipImg.setVisibility(View.GONE);
                            } else {
                                layoutVipImg.setVisibility(View.VISIBLE);
                            }
                        }

                    } else {
                        // Later pages are appended to the rows already shown.
                        schoolAdapter.addData((Collection<LowerScoreBean>) schoolListBeans);
                    }

                    // A page with fewer than 10 rows is taken as the last one. For example, 7 rows
                    // end paging and disable load-more, while exactly 10 allow one more request
                    // even if it comes back empty.
                    if (schoolListBeans.size() < 10) {
                        schoolAdapter.getLoadMoreModule().loadMoreEnd();
                        schoolAdapter.getLoadMoreModule().setEnableLoadMore(false);
                    } else {
                        schoolAdapter.getLoadMoreModule().loadMoreComplete();
                    }

                    // Advanced only after the rows are applied. A failure leaves page unchanged,
                    // so the next load-more asks for the same page again.
                    pageCounter.nextPage();
                } catch (JSONException | JsonParseException e) {
                    e.printStackTrace();
                    // Marks load-more as failed so the user can retry the same page.
                    schoolAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onError(int code, String msg) {
                dismissWaitDialog();

                // Stops the refresh spinner and marks load-more failed. page is not advanced.
                mSwipeRefreshLayout.setRefreshing(false);
                schoolAdapter.getLoadMoreModule().setEnableLoadMore(true);
                schoolAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public final void loadUserInfo() {
        // This wait dialog is dismissed here on error, or by loadLowerSchools after a successful
        // profile load.
        showWaitDialog();
        JSONObject params = new JSONObject();
        try {
            params.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJsonDirect(this, "https://api.example/user/getUserInfo", params, new ResultCallback() {
            
            @Override
            public void onSuccess(int code, JSONObject content, String msg) {
                // Replaces the profile, then reloads the list from page 1 so the VIP-dependent
                // views use the new status.
                userInfo = new Gson().fromJson(content.toString(), UserInfoBean.class);
                resetAndLoad();
            }

            @Override
            public void onError(int code, String msg) {
                dismissWaitDialog();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Fetches the VIP products that purchaseVip orders from. Errors are ignored, so payInfo keeps
     * its old value.
     */
    public final void loadVipProducts() {
        JSONObject params = new JSONObject();

        try {
            params.put("token", getToken());
            params.put("channel", 0);
            params.put("limit", 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJsonDirect(this, "https://api.example/vip/getOnlineProductList", params, new ResultCallback() {
            
            @Override
            public void onSuccess(int code, JSONObject content, String msg) {
                // The whole response body is parsed into PayInfoBean.
                payInfo = new Gson().fromJson(content.toString(), PayInfoBean.class);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    public final void reloadSchools() {
        // Uses the current page without resetting it, which is what makes this the load-more path.
        loadLowerSchools();
    }

    public final void purchaseVip() {
        // With no product info, the full VIP page opens instead. Otherwise the first product in
        // the list is ordered.
        if (null == payInfo || payInfo.getList().isEmpty()) {
            ActivityUtils.startActivity(VipActivity.class);
            return;
        }

        JSONObject params = new JSONObject();
        try {
            params.put("token", getToken());
            params.put("vipProId", payInfo.getList().get(0).getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJsonDirect(this, "https://api.example/pay/genVip", params, new ResultCallback() {
            
            @Override
            public void onSuccess(int code, JSONObject content, String msg) {

                // Copies the server's signed fields into a PayReq. A missing key throws before
                // sendReq, so a half-filled request is never sent.
                PayReq req = new PayReq();
                try {
                    req.appId = content.getString("appid");
                    req.nonceStr = content.getString("noncestr");
                    req.packageValue = content.getString("package");
                    req.sign = content.getString("sign");
                    req.partnerId = content.getString("partnerid");
                    req.prepayId = content.getString("prepayid");
                    req.timeStamp = content.getString("timestamp");
                    wxApi.sendReq(req);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String msg) {
                // The server's message is shown as a toast.
                showToast(msg);
            }
        });
    }

    public final void resetAndLoad() {
        // Disables load-more before the request so the end-of-list trigger cannot ask for another
        // page while page 1 is being fetched.
        schoolAdapter.getLoadMoreModule().setEnableLoadMore(false);
        pageCounter.resetPage();
        loadLowerSchools();
    }

    /**
     * 分页计数，从第 1 页开始
     */
    public class PageCounter {
        /**
         * 1-based page number, and the value sent with the next list request.
         */
        public int page = 1;

        public void resetPage() {
            this.page = 1;
        }

        public boolean isFirstPage() {
            return this.page == 1;
        }

        public void nextPage() {
            this.page++;
        }
    }

    public final void loadFilterOptions() {
        // Loads the city and school-type options for the two filter panels. page is sent as the
        // string "1".
        JSONObject params = new JSONObject();
        try {
            params.put("page", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJsonDirect(this, "https://api.example/schoolChoose/lists", params, new ResultCallback() {
            
            @Override
            public void onSuccess(int code, JSONObject content, String msg) {
                RankSchool rankSchool = new Gson().fromJson(content.toString(), RankSchool.class);
                // Replaces both filter lists with new beans, so any earlier selections are
                // dropped. Errors leave the panels as they were.
                cityAdapter.setNewInstance(rankSchool.getCityList());
                typeAdapter.setNewInstance(rankSchool.getSchoolTypeList());
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    @Override
    public void onVipSelected(int index) {
        // Opens VipActivity with the chosen level under request code 10025, so onActivityResult
        // reloads everything on return.
        startActivityForResult(new Intent(LowerScoreActivity.this, VipActivity.class).putExtra("level", index), 10025);
    }

    @Override
    public void initData() {
        // Three independent requests whose responses can arrive in any order. Only the profile
        // response starts the list load.
        loadFilterOptions();
        loadVipProducts();
        loadUserInfo();
    }

    @Override
    public void initListener() {
        // Creates the dialog, adapters and filter panels that afterViewsReady and the loaders use,
        // so this setup has to come before them.
        vipDialog =  VipDialogFragment.newInstance(2);

        // Adapters start with no data, and load-more stays off until a load re-enables it.
        schoolAdapter =  new LowerSchoolAdapter(null);
        cityAdapter =  new CityAdapter(null);
        typeAdapter =  new TypeClassAdapter(null);
        schoolAdapter.getLoadMoreModule().setEnableLoadMore(false);

        // Inflated without a parent because it becomes the content view passed to mDropDownMenu.
        View listView = getLayoutInflater().inflate(R.layout.public_recycler, null);

        listRecyclerView = listView.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);

        listRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        listRecyclerView.setAdapter(schoolAdapter);
        // Inflated against listRecyclerView without attaching, so it gets RecyclerView layout
        // params and is shown by the adapter only when the first page is empty.
        emptyView = LayoutInflater.from(this).inflate(R.layout.adapter_empty_view_button, listRecyclerView, false);


        ((SimpleItemAnimator) listRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Each filter panel has a grid of options plus reset and confirm buttons, which
        // afterViewsReady wires.
        View cityView = getLayoutInflater().inflate(R.layout.public_recycler_buttons, null);
        RecyclerView cityRecyclerView = cityView.findViewById(R.id.filterRecyclerView);

        cityResetButton = cityView.findViewById(R.id.resetButton);
        cityConfirmButton = cityView.findViewById(R.id.confirmButton);

        // Cities are shown four per row, and school types use the same grid below.
        cityRecyclerView.setLayoutManager(new GridLayoutManager(LowerScoreActivity.this, 4));

        View typeView = getLayoutInflater().inflate(R.layout.popup_school_type_buttons, null);
        RecyclerView typeRecyclerView = typeView.findViewById(R.id.filterRecyclerView);

        typeResetButton = typeView.findViewById(R.id.resetButton);
        typeConfirmButton = typeView.findViewById(R.id.confirmButton);

        typeRecyclerView.setLayoutManager(new GridLayoutManager(LowerScoreActivity.this, 4));

        cityRecyclerView.setAdapter(cityAdapter);
        typeRecyclerView.setAdapter(typeAdapter);

        popupViews.add(cityView);
        popupViews.add(typeView);

        // Installs the tab titles, the two filter panels in the same order, and the school list as
        // the menu's content.
        mDropDownMenu.setDropDownMenu(Arrays.asList(tabTitles), popupViews, listView);

    }
}
