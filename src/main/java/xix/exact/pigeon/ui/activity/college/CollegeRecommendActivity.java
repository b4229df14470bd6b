/*
 * Shows a paged list of schools that can be filtered by region, school type, nature, supervising
 * agency, chosen majors and a three-way yes/no flag, all driven from a drop-down menu. Filter
 * options are fetched once into four adapters whose items carry their own selection flags. Those
 * flags, the major names returned by the major picker and the popup's selected index are the
 * shared filter state. loadSchools turns that state into a request for the current page and either
 * replaces or appends the list, while loadSchoolCount sends the same filters only to show the
 * matching total on the confirm buttons. Every filter change resets the PageCounter to page 1
 * before loading, and a successful load advances it so that load-more fetches the next page.
 */
package xix.exact.pigeon.ui.activity.college;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import com.mobile.auth.R;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import app.callback.IntFilter;
import app.callback.IntPairListener;
import app.callback.ResultCallback;
import app.common.ApiClient;
import app.util.ActivityUtils;
import app.util.AppUtil;
import app.util.ClickUtils;
import app.util.DensityUtil;
import app.widget.popup.PopupMenu;
import app.widget.popup.PopupMenuItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.AllMajorBean;
import xix.exact.pigeon.bean.CityListBean;
import xix.exact.pigeon.bean.CollegeFilterBean;
import xix.exact.pigeon.bean.CollegeSchoolBean;
import xix.exact.pigeon.bean.NatureListBean;
import xix.exact.pigeon.bean.SchoolAgencyBean;
import xix.exact.pigeon.bean.SchoolTypeListBean;
import xix.exact.pigeon.bean.SubjectBean;
import xix.exact.pigeon.ui.activity.MainActivity;
import xix.exact.pigeon.ui.activity.SchoolDetailsActivity;
import xix.exact.pigeon.ui.activity.major.MajorDetailsActivity;
import xix.exact.pigeon.ui.activity.rank.UnRankActivity;
import xix.exact.pigeon.ui.adapter.college.CollegeNatureAdapter;
import xix.exact.pigeon.ui.adapter.college.CollegeSchoolAdapter;
import xix.exact.pigeon.ui.adapter.rank.AgencyAdapter;
import xix.exact.pigeon.ui.adapter.rank.CityAdapter;
import xix.exact.pigeon.ui.adapter.rank.TypeClassAdapter;
import xix.exact.pigeon.widget.downMenu.DropDownMenu;

/**
 * 高校推荐-搜学校
 */

public class CollegeRecommendActivity extends BaseV1Activity {

    @BindView(R.id.mTitle)
    public TextView mTitle;

    public RecyclerView recyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Shown by the school adapter when the first page comes back with no items; it is inflated
     * with the list as parent only to get layout params, without attaching.
     */
    public View emptyView;
    /**
     * Total school count as a string, overwritten by both list and count replies and handed to the
     * major picker as total_number; null until the first reply arrives.
     */
    public String totalNumber;
    /**
     * Sequence number of the latest count request; each reply compares its own number with this
     * one, so only the newest reply updates the buttons.
     */
    private int countRequestSeq = 0;
    /**
     * Last major selection returned by the picker, sent back to it as the MajorBean extra on the
     * next launch; null until a result arrives.
     */
    public AllMajorBean majorBean;

    @BindView(R.id.mDropDownMenu)
    public DropDownMenu mDropDownMenu;

    /**
     * Four tab titles for the drop-down menu; the tabs at index 2 and 3 are intercepted by the
     * drop-down listener, which opens the major picker and the flag popup instead.
     */
    public String tabTitles[] = {"地区", "类型", "专业", "专升本"};

    public TextView firstTabText;
    public TextView secondTabText;

    /**
     * Filter panels handed to the drop-down menu in tab order, filled once in initViews.
     */
    public List<View> tabViews = new ArrayList<>();
    public CityAdapter cityAdapter;            //地区
    public CollegeSchoolAdapter schoolAdapter; //学校
    public TypeClassAdapter typeAdapter;       //类型
    public AgencyAdapter agencyAdapter;        //主管部门
    public CollegeNatureAdapter natureAdapter;  //性质

    /**
     * Page to request next, 1-based, and shared by the list and count requests.
     */
    public PageCounter pager = new PageCounter();
    @BindView(R.id.tvHint)
    public TextView tvHint;
    public PopupMenu filterPopup;
    //地区
    public SuperButton areaConfirmButton;
    public SuperButton areaResetButton;
    //类型
    public SuperButton secondConfirmButton;
    public SuperButton secondResetButton;

    /**
     * Names of majors selected in the picker; sent as major_list by both requests and replaced in
     * onActivityResult.
     */
    public JSONArray majorArray = new JSONArray();
    /**
     * This and the next three arrays are rebuilt in startMajorPicker from the current selections
     * and only passed to the picker as JSON strings.
     */
    public JSONArray typeArray = new JSONArray();
    public JSONArray provinceArray = new JSONArray();
    public JSONArray natureArray = new JSONArray();
    public JSONArray agencyArray = new JSONArray();
    @BindView(R.id.AppBarLayout)
    public AppBarLayout AppBarLayout;

    /**
     * Tracks the page number: reset to 1 whenever filters change or a refresh starts, and advanced
     * once after each successful list load.
     */
    public class PageCounter {

        public int page = 1;

        public void nextPage() {
            this.page++;
        }

        public void resetPage() {
            this.page = 1;
        }

        public boolean isFirstPage() {
            return this.page == 1;
        }

    }

    @Override
    public void initTitle() {
        mTitle.setText(R.string.college_button);
    }

    @Override
    public void initData() {
        // Both requests start together, so the list request reads adapters that hold no selected
        // items yet and goes out without filters.
        loadFilterOptions();
        loadSchools();
    }

    @Override
    public void initViews() {
        // Adapters start without data; the filter adapters get their items from loadFilterOptions
        // and the school adapter from loadSchools.
        schoolAdapter = new CollegeSchoolAdapter(null);
        cityAdapter = new CityAdapter(null);
        natureAdapter = new CollegeNatureAdapter(null);
        agencyAdapter = new AgencyAdapter(null);
        typeAdapter = new TypeClassAdapter(null);
        // Item and change animations are turned off so rows redrawn by notifyItemChanged, or
        // replaced on a new first page, update without animating; the cast below relies on the
        // list's item animator being a SimpleItemAnimator.
        schoolAdapter.setAnimationEnable(false);
        // The refresh spinner animates from -20 px to a resting position 100 dp down.
        mSwipeRefreshLayout.setProgressViewOffset(true, -20, DensityUtil.dp2px(100.0F));
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);


        // This list layout becomes the content area of the drop-down menu; the recycler view
        // inside it is the one loadSchools fills.
        View listView = getLayoutInflater().inflate(R.layout.fragment_list, null);
        recyclerView = listView.findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(schoolAdapter);
        emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_layout_2, recyclerView, false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // 地区
        View cityListView = getLayoutInflater().inflate(R.layout.rank_city_popup, null);
        RecyclerView rankCityRecyclerView = cityListView.findViewById(R.id.rankCityRecyclerView);
        areaResetButton = cityListView.findViewById(R.id.resetButton);
        areaConfirmButton = cityListView.findViewById(R.id.confirmButton);
        // Provinces are laid out four per row, and the three grids in the type panel use the same
        // span.
        rankCityRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));

        //类型
        View secondTabView = getLayoutInflater().inflate(R.layout.rank_two_popup, null);
        RecyclerView natureRecyclerView = secondTabView.findViewById(R.id.natureRecyclerView);
        RecyclerView agencyRecyclerView = secondTabView.findViewById(R.id.agencyRecyclerView);
        RecyclerView typeRecyclerViewView = secondTabView.findViewById(R.id.typeRecyclerViewView);
        secondResetButton = secondTabView.findViewById(R.id.resetButton);
        secondConfirmButton = secondTabView.findViewById(R.id.confirmButton);
        natureRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        agencyRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        typeRecyclerViewView.setLayoutManager(new GridLayoutManager(this, 4));

        // Third panel with two text options whose clicks only recolour the tapped text; no request
        // parameter depends on them.
        View thirdTabView = getLayoutInflater().inflate(R.layout.dropdown_menu_1, null);
        firstTabText = thirdTabView.findViewById(R.id.firstTabText);
        firstTabText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firstTabText.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        });
        secondTabText = thirdTabView.findViewById(R.id.secondTabText);
        secondTabText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secondTabText.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        });

        //地区
        rankCityRecyclerView.setAdapter(cityAdapter);   //省份

        // 类型
        natureRecyclerView.setAdapter(natureAdapter);   //性质
        agencyRecyclerView.setAdapter(agencyAdapter);   //主管部门
        typeRecyclerViewView.setAdapter(typeAdapter);   //类型

        tabViews.add(cityListView);//地区
        tabViews.add(secondTabView);//类型
        tabViews.add(thirdTabView);
        // Hands the titles, panels and list view to the menu; there are four titles but three
        // panels.
        mDropDownMenu.setDropDownMenu(Arrays.asList(tabTitles), tabViews, listView);
    }

    /**
     * Wires every listener, so it relies on initViews having created the adapters and found the
     * confirm and reset buttons; otherwise these calls would hit null fields.
     */
    @Override
    public void afterViewsReady() {
        AppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh is allowed only while the app bar is fully expanded (offset 0);
                // once the bar collapses, a downward drag goes to the list instead.
                if (verticalOffset >= 0) {
                    mSwipeRefreshLayout.setEnabled(true);
                } else {
                    mSwipeRefreshLayout.setEnabled(false);
                }
            }
        });

        // Returning false keeps the menu from handling the tab itself: index 2 opens the major
        // picker and index 3 the flag popup, while any other tab is left to the menu.
        mDropDownMenu.setOnDropDownListener(new IntFilter() {
            @Override
            public boolean accept(int position) {
                if (position == 2) {
                    startMajorPicker();
                    return false;
                }
                if (position == 3) {
                    showFilterPopup();
                    return false;
                }
                return true;
            }
        });

        cityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping a province toggles its flag, redraws just that cell and asks for the
                // matching count so the confirm label updates; the list is not reloaded until
                // confirm.
                CityListBean bean = cityAdapter.getData().get(position);
                bean.setSelect(!bean.isSelect());
                cityAdapter.notifyItemChanged(position);
                loadSchoolCount();
            }
        });

        // 学校类型
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Type, agency and nature use the same toggle-and-count pattern; all three groups
                // share one confirm label, which loadSchoolCount updates.
                SchoolTypeListBean bean = typeAdapter.getData().get(position);
                bean.setSelect(!bean.isSelect());
                typeAdapter.notifyItemChanged(position);
                loadSchoolCount();
            }
        });

        // 主管部门
        agencyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SchoolAgencyBean bean = agencyAdapter.getData().get(position);
                bean.setSelect(!bean.isSelect());
                agencyAdapter.notifyItemChanged(position);
                loadSchoolCount();
            }
        });

        // 学校性质
        natureAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                NatureListBean bean = natureAdapter.getData().get(position);
                bean.setSelect(!bean.isSelect());
                natureAdapter.notifyItemChanged(position);
                loadSchoolCount();
            }
        });

        //地区 重置
        areaResetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset clears every province and sets the plain confirm label directly because no
                // count request is sent; it then unmarks the tab and reloads from page 1.
                pager.resetPage();
                for (CityListBean bean : cityAdapter.getData()) {
                    if (bean.isSelect()) {
                        bean.setSelect(false);
                    }
                }
                cityAdapter.notifyDataSetChanged();
                areaConfirmButton.setText("确定");
                mDropDownMenu.setTabChecked(false);
                loadSchools();
            }
        });

        //地区 确定
        areaConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tab is marked only when at least one province is selected; either way the
                // list reloads from page 1 with all current selections, not just provinces.
                pager.resetPage();
                boolean isSelect = false;
                for (CityListBean bean : cityAdapter.getData()) {
                    if (bean.isSelect()) {
                        isSelect = true;
                        break;
                    }
                }
                if (isSelect) {
                    mDropDownMenu.setTabChecked(true);
                } else {
                    mDropDownMenu.setTabChecked(false);
                }
                loadSchools();
            }
        });


        //高校类别 确定
        secondConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three loops stop at the first selected item, checking type, then nature,
                // then agency; each path ends in exactly one loadSchools call, with the tab marked
                // only if something was found.
                pager.resetPage();
                for (SchoolTypeListBean bean : typeAdapter.getData()) {
                    if (bean.isSelect()) {
                        mDropDownMenu.setTabChecked(true);
                        loadSchools();
                        return;
                    }
                }
                for (NatureListBean bean : natureAdapter.getData()) {
                    if (bean.isSelect()) {
                        mDropDownMenu.setTabChecked(true);
                        loadSchools();
                        return;
                    }
                }
                for (SchoolAgencyBean bean : agencyAdapter.getData()) {
                    if (bean.isSelect()) {
                        mDropDownMenu.setTabChecked(true);
                        loadSchools();
                        return;
                    }
                }
                mDropDownMenu.setTabChecked(false);
                loadSchools();
            }
        });


        //高校类型 重置
        secondResetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this panel's three groups are cleared; province and major choices stay and
                // still apply to the reload from page 1.
                pager.resetPage();
                // Type, nature and agency selections are all cleared here.
                for (SchoolTypeListBean bean : typeAdapter.getData()) {
                    if (bean.isSelect()) {
                        bean.setSelect(false);
                    }
                }
                for (NatureListBean bean : natureAdapter.getData()) {
                    bean.setSelect(false);
                }
                for (SchoolAgencyBean bean : agencyAdapter.getData()) {
                    bean.setSelect(false);
                }
                natureAdapter.notifyDataSetChanged();
                agencyAdapter.notifyDataSetChanged();
                mDropDownMenu.setTabChecked(false);
                typeAdapter.notifyDataSetChanged();
                secondConfirmButton.setText("确定");
                loadSchools();
            }
        });


        // Load-more fires automatically at the end of the list, even when the first page does not
        // fill the screen.
        schoolAdapter.getLoadMoreModule().setAutoLoadMore(true);
        schoolAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        schoolAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Stopping the fling keeps the list still while the next page is appended;
                // refreshSchools loads pager.page, which the last successful load already
                // advanced.
                recyclerView.stopScroll();
                refreshSchools();
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // This is the only path that calls setEnableLoadMore(false) before reloading. Both
                // callbacks of loadSchools call it again with true.
                resetSchoolPaging();
            }
        });

        schoolAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                // Repeated taps are ignored while isFastClick reports a fast click; only a tap on
                // the school name opens the details screen, with the id converted to a String.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                CollegeSchoolBean.ListBean item = schoolAdapter.getData().get(position);
                int id = view.getId();
                if (id == R.id.schoolNameText) {
                    Intent intent = new Intent(CollegeRecommendActivity.this, SchoolDetailsActivity.class);
                    intent.putExtra("school_id", "" + item.getSchool_id());
                    intent.putExtra("school_name", item.getSchool());
                    startActivity(intent);
                }
            }
        });

        schoolAdapter.setListener(new IntPairListener() {
            @Override
            public void onRangeChanged(int firstPosition, int secondPosition) {
                // The pair is the school's position in the list and the enrollment's position
                // within that school; rows with an empty major id open nothing.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                CollegeSchoolBean.ListBean item = schoolAdapter.getData().get(firstPosition);
                CollegeSchoolBean.ListBean.EnrollmentsBean item1 = item.getEnrollments().get(secondPosition);
                if (!TextUtils.isEmpty(item1.getMajor_id())) {
                    Intent intent = new Intent(CollegeRecommendActivity.this, MajorDetailsActivity.class);
                    intent.putExtra("major_id", item1.getMajor_id());
                    intent.putExtra("major_name", item1.getMajor());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_college;
    }

    /**
     * Back closes this screen, the filter button calls AppUtil.share(false), the home button calls
     * finishOtherActivities with MainActivity, and the search button opens UnRankActivity with
     * fixed name, type and id extras.
     */
    @OnClick({R.id.btn_back, R.id.layout_filter, R.id.layout_main, R.id.layout_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.layout_filter:
                AppUtil.share(false);
                break;
            case R.id.layout_main:
                ActivityUtils.finishOtherActivities(MainActivity.class);
                break;
            case R.id.layout_search:
                Intent intent = new Intent(this, UnRankActivity.class);
                intent.putExtra("name", "高职双高计划名单");
                intent.putExtra("type", 1);
                intent.putExtra("id", 15);
                startActivity(intent);
                break;
        }
    }

    //加载筛选数据
    public final void loadFilterOptions() {
        JSONObject params = new JSONObject();
        // Fetches the options for all four filter panels with an empty body and replaces each
        // adapter's list; errors are ignored, leaving the panels as they were.
        ApiClient.postJsonDirect(this, "https://api.example/application/juniorFilter", params, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject res, String message) {
                CollegeFilterBean bean = new Gson().fromJson(res.toString(), CollegeFilterBean.class);
                cityAdapter.setNewInstance(bean.getCityList());
                typeAdapter.setNewInstance(bean.getSchoolTypeList());
                agencyAdapter.setNewInstance(bean.getSchoolAgencyList());
                natureAdapter.setNewInstance(bean.getNatureList());
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    //加载学校数量，用于确定按钮的文字显示
    public final void loadSchoolCount() {
        // Builds the same filter body as loadSchools, but the local names do not match their keys:
        // majorList holds type names sent as type_list, natureList holds agency ids sent as
        // agency_list, and typeList holds nature values sent as nature_list.
        JSONArray majorList = new JSONArray();//类型
        JSONArray cityList = new JSONArray();//地区
        JSONArray typeList = new JSONArray();//性质
        JSONArray natureList = new JSONArray();//主管部门

        for (SchoolTypeListBean bean : typeAdapter.getData()) {
            if (bean.isSelect()) {
                majorList.put(bean.getName());
            }
        }
        for (CityListBean bean : cityAdapter.getData()) {
            if (bean.isSelect()) {
                cityList.put(bean.getId());
            }
        }
        for (SchoolAgencyBean bean : agencyAdapter.getData()) {
            if (bean.isSelect()) {
                natureList.put(bean.getId());
            }
        }
        for (NatureListBean bean : natureAdapter.getData()) {
            if (bean.isSelect()) {
                typeList.put(bean.getValue());
            }
        }

        JSONObject params = new JSONObject();
        try {
            params.put("province_list", cityList);
            params.put("type_list", majorList);
            params.put("agency_list", natureList);
            params.put("major_list", majorArray);
            params.put("nature_list", typeList);
            params.put("page", pager.page);
            // The flag is sent only after the popup exists and an entry other than 全部 is picked:
            // index 1 (是) sends private=1 and index 2 (否) sends private=0.
            if (filterPopup != null) {
                int selected = filterPopup.getSelectedPosition();
                if (selected != 0) {
                    params.put("private", selected != 1 ? 0 : 1);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Example: two quick taps get sequence numbers 1 and 2; whichever reply arrives first,
        // reply 1 finds countRequestSeq at 2 and is dropped.
        final int requestSeq = ++countRequestSeq;
        ApiClient.postJsonDirect(this, "https://api.example/application/juniorSchools", params, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject res, String message) {
                if (requestSeq != countRequestSeq) return;
                CollegeSchoolBean bean = new Gson().fromJson(res.toString(), CollegeSchoolBean.class);
                // Only the labels and totalNumber change here; the list stays as it is until a
                // confirm or reset reloads it.
                totalNumber = bean.getCount() + "";
                areaConfirmButton.setText("确定(所选高校" + bean.getCount() + "所)");
                secondConfirmButton.setText("确定(所选高校" + bean.getCount() + "所)");
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    //刷新学校，不用重置高校列表
    public final void refreshSchools() {
        // Load-more path: it keeps the current page and list, so the reply is appended unless the
        // page is still 1.
        loadSchools();
    }

    //回到高校列表第一页，重置列表，一般是下拉刷新
    public final void resetSchoolPaging() {
        schoolAdapter.getLoadMoreModule().setEnableLoadMore(false);
        // Going back to page 1 makes the success callback replace the list and scroll it to the
        // top.
        pager.resetPage();
        loadSchools();
    }

    /**
     * Builds the three-entry flag popup on first use and reuses it afterwards, so its selected
     * index survives between openings and keeps feeding the private parameter.
     */
    public final void showFilterPopup() {
        // Width is a quarter of the screen less 11 dp; for example, a 1080 px screen at 3x density
        // gives 270 - 33 = 237 px.
        int dropdownMenuWidth = DensityUtil.getScreenWidth(this) / 4 - DensityUtil.dp2px(11.0F);
        if (filterPopup == null) {
            filterPopup = new PopupMenu(this);
            List<PopupMenuItem> popupData = new ArrayList<>();
            popupData.add(new PopupMenuItem("全部"));
            popupData.add(new PopupMenuItem("是"));
            popupData.add(new PopupMenuItem("否"));
            filterPopup.setHeight(DensityUtil.dp2px(100.0F));
            filterPopup.setWidth(dropdownMenuWidth);
            filterPopup.setShowBackground(false);
            filterPopup.setFocusable(false);
            filterPopup.setOutsideTouchable(false);
            filterPopup.setItems(popupData);
            filterPopup.setAnimationStyle(R.style.PowMenuFadeAndShadowStyle);
            filterPopup.setOnItemClickListener(new PopupMenu.OnItemClickListener() {
                @Override
                public void onItemClick(int index) {
                    // Picking any entry, including 全部, recolours the tab and reloads from page 1;
                    // the count labels are not refreshed here.
                    mDropDownMenu.setTabTextColor(6);
                    pager.resetPage();
                    loadSchools();
                }
            });
            // The popup is anchored to the app bar and shifted so its right edge sits 10 dp from
            // the screen edge: with the numbers above, x = 1080 - 237 - 30 = 813 px, and y is the
            // hint height plus 42 dp.
            filterPopup.showAsDropDown(AppBarLayout, DensityUtil.getScreenWidth(CollegeRecommendActivity.this) - dropdownMenuWidth - DensityUtil.dp2px(10.0F), tvHint.getHeight() + DensityUtil.dp2px(42.0F));
        } else {
            filterPopup.showAsDropDown(AppBarLayout, DensityUtil.getScreenWidth(CollegeRecommendActivity.this) - dropdownMenuWidth - DensityUtil.dp2px(10.0F), tvHint.getHeight() + DensityUtil.dp2px(42.0F));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the result of startMajorPicker (request 10023); a cancelled result, a missing
        // intent or a missing bean leaves the previous major filter in place.
        if (requestCode == 10023 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            majorBean = (AllMajorBean) data.getSerializableExtra("MajorBean");
            if (majorBean == null) {
                return;
            }
            // Rebuilds the major filter from scratch by walking the four levels of the returned
            // tree and keeping the names of selected leaf subjects.
            majorArray = new JSONArray();
            for (AllMajorBean.DataBean bean : majorBean.getData()) {
                for (AllMajorBean.DataBean.ListBean bean1 : bean.getList()) {
                    for (AllMajorBean.DataBean.ListBean.ListsBeanX bean2 : bean1.getLists()) {
                        for (SubjectBean bean3 : bean2.getLists()) {
                            if (bean3.isSelect()) {
                                majorArray.put(bean3.getMajor_name());
                            }
                        }
                    }
                }
            }
            // The tab colour reflects whether any major is selected.
            if (majorArray.length() != 0) {
                mDropDownMenu.setTabTextColor(4);
            } else {
                mDropDownMenu.setTabDefaultColor(4);
            }
            // Reloads the list from page 1 and refreshes the confirm labels, since both requests
            // include the major filter.
            pager.resetPage();
            loadSchools();
            loadSchoolCount();
        }
    }

    //专业过滤 跳转
    public final void startMajorPicker() {
        // Snapshots the current panel selections for the picker; nature entries are collected by
        // name here, whereas the list request sends nature values.
        typeArray = new JSONArray();
        provinceArray = new JSONArray();
        agencyArray = new JSONArray();
        natureArray = new JSONArray();
        for (SchoolTypeListBean bean : typeAdapter.getData()) {
            if (bean.isSelect()) {
                typeArray.put(bean.getName());
            }
        }
        for (CityListBean bean : cityAdapter.getData()) {
            if (bean.isSelect()) {
                provinceArray.put(bean.getId());
            }
        }
        for (SchoolAgencyBean bean : agencyAdapter.getData()) {
            if (bean.isSelect()) {
                agencyArray.put(bean.getId());
            }
        }
        for (NatureListBean bean : natureAdapter.getData()) {
            if (bean.isSelect()) {
                natureArray.put(bean.getName());
            }
        }
        // Everything except the bean is passed as a string; 10023 is the request code that
        // onActivityResult checks.
        Intent intent = new Intent(CollegeRecommendActivity.this, CollegeMajorActivity.class);
        intent.putExtra("total_number", totalNumber);
        intent.putExtra("MajorBean", majorBean);
        intent.putExtra("MajorArray", majorArray.toString());
        intent.putExtra("ProvinceArray", provinceArray.toString());
        intent.putExtra("AgencyArray", agencyArray.toString());
        intent.putExtra("TypeArray", typeArray.toString());
        intent.putExtra("NatureArray", natureArray.toString());
        startActivityForResult(intent, 10023);
    }

    //加载可招生学校列表，下拉刷新与上拉加载更多时调用
    public final void loadSchools() {
        // Uses the same key mapping as loadSchoolCount: type names go out as type_list, agency ids
        // as agency_list and nature values as nature_list.
        JSONArray majorList = new JSONArray();//类型
        JSONArray cityList = new JSONArray();//地区
        JSONArray typeList = new JSONArray();//性质
        JSONArray natureList = new JSONArray();//主管部门


        for (SchoolTypeListBean bean : typeAdapter.getData()) {
            if (bean.isSelect()) {
                majorList.put(bean.getName());
            }
        }
        for (CityListBean bean : cityAdapter.getData()) {
            if (bean.isSelect()) {
                cityList.put(bean.getId());
            }
        }
        for (SchoolAgencyBean bean : agencyAdapter.getData()) {
            if (bean.isSelect()) {
                natureList.put(bean.getId());
            }
        }
        for (NatureListBean bean : natureAdapter.getData()) {
            if (bean.isSelect()) {
                typeList.put(bean.getValue());
            }
        }
        JSONObject params = new JSONObject();
        try {
            params.put("province_list", cityList);
            params.put("type_list", majorList);
            params.put("agency_list", natureList);
            params.put("major_list", majorArray);
            params.put("nature_list", typeList);
            // This is the next page to fetch: 1 after any reset, then 2, 3 and so on after each
            // successful load.
            params.put("page", pager.page);
            if (filterPopup != null) {
                // 0 = 全部：不传该参数
                int selected = filterPopup.getSelectedPosition();
                if (selected != 0) {
                    params.put("private", selected != 1 ? 0 : 1);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(this, "https://api.example/application/juniorSchools", params, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject res, String message) {
                mSwipeRefreshLayout.setRefreshing(false);
                schoolAdapter.getLoadMoreModule().setEnableLoadMore(true);
                CollegeSchoolBean bean = new Gson().fromJson(res.toString(), CollegeSchoolBean.class);
                totalNumber = bean.getCount() + "";

                // Page 1 replaces the data and jumps to the top, showing the empty view if nothing
                // matched; later pages append. For example, the first reply replaces the list and
                // moves the pager to 2, so the next load-more asks for page 2 and appends.
                if (pager.isFirstPage()) {
                    schoolAdapter.setNewInstance(bean.getList());
                    recyclerView.scrollToPosition(0);
                    if (bean.getList().isEmpty()) {
                        schoolAdapter.setEmptyView(emptyView);
                    }
                } else {
                    schoolAdapter.addData((Collection) bean.getList());
                }
                // An empty page ends load-more so the adapter stops asking; a non-empty one lets
                // the next scroll to the bottom trigger another page.
                if (bean.getList().isEmpty()) {
                    schoolAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    schoolAdapter.getLoadMoreModule().loadMoreComplete();
                }
                // The page advances only on success, so a failed request asks for the same page
                // again when retried.
                pager.nextPage();
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String message) {
                // Stops the spinner and marks load-more as failed so the adapter can retry it;
                // rows already shown are kept.
                mSwipeRefreshLayout.setRefreshing(false);
                schoolAdapter.getLoadMoreModule().setEnableLoadMore(true);
                schoolAdapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }
}
