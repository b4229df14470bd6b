/*
 * Runs a ranking screen that lists schools and narrows the list with drop-down filter panels for
 * region, school level, and a combined panel of agency, type and nature. initListener creates the
 * adapters and panel views, afterViewsReady wires their listeners, and initData fetches the filter
 * options and the first page of schools. loadSchools builds its request from the selection flags
 * held in the five filter adapters plus the shared page counter. Depending on the response's
 * "multi" flag, it shows either a paged flat list or one grouped list with pinned headers in the
 * same RecyclerView.
 */
package xix.exact.pigeon.ui.activity.rank;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import app.callback.ResultCallback;
import app.common.ApiClient;
import app.util.ActivityUtils;
import app.util.AppUtil;
import app.util.ClickUtils;
import app.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.CityListBean;
import xix.exact.pigeon.bean.PinnedHeaderEntity;
import xix.exact.pigeon.bean.RankSchool;
import xix.exact.pigeon.bean.RankSchoolBean;
import xix.exact.pigeon.bean.SchoolAgencyBean;
import xix.exact.pigeon.bean.SchoolLevelBean;
import xix.exact.pigeon.bean.SchoolTypeListBean;
import xix.exact.pigeon.bean.UnRankHeaderBean;
import xix.exact.pigeon.ui.activity.MainActivity;
import xix.exact.pigeon.ui.activity.SchoolDetailsActivity;
import xix.exact.pigeon.ui.adapter.rank.AgencyAdapter;
import xix.exact.pigeon.ui.adapter.rank.CityAdapter;
import xix.exact.pigeon.ui.adapter.rank.NatureAdapter;
import xix.exact.pigeon.ui.adapter.rank.RankSchoolAdapter;
import xix.exact.pigeon.ui.adapter.rank.SchoolRankAdapter;
import xix.exact.pigeon.ui.adapter.rank.StockAdapter;
import xix.exact.pigeon.ui.adapter.rank.TypeClassAdapter;
import xix.exact.pigeon.widget.downMenu.DropDownMenu;

public class UnRankActivity extends BaseV1Activity {

    @BindView(R.id.dropDownMenu)
    public DropDownMenu mDropDownMenu;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.title)
    public TextView mTitle;
    /**
     * Tab titles must line up one-to-one with popupViews. Launch type 0 uses all three titles; any
     * other type uses the two-title array, which drops the level panel.
     */
    public String[] tabTitles = {"地区", "高校级别", "类型"};
    public String[] tabTitlesComplex = {"地区", "类型"};
    /**
     * Filled in initListener in tab order: the region panel first, then the level panel only for
     * type 0, then the combined panel.
     */
    public List<View> popupViews = new ArrayList<>();
    public CityAdapter cityAdapter;
    public SchoolRankAdapter levelAdapter;
    public AgencyAdapter agencyAdapter;
    public TypeClassAdapter typeAdapter;
    public NatureAdapter natureAdapter;

    /**
     * The content view handed to the drop-down menu. Its adapter is swapped between
     * rankSchoolAdapter for flat results and stockAdapter for grouped results.
     */
    public RecyclerView listRecyclerView;
    /**
     * Holds the one pinned-header decoration currently attached, or null. Keeping it lets a
     * grouped response remove the old decoration before adding a new one, so they do not stack. It
     * also lets a flat response take it off again.
     */
    private RecyclerView.ItemDecoration pinnedDecoration;
    public RankSchoolAdapter rankSchoolAdapter;

    /**
     * One-based page counter shared by every loadSchools call. Page 1 means the response replaces
     * the list; any higher page means it is appended.
     */
    public class PageState {
        public int page = 1;

        public boolean isFirstPage() {
            return page == 1;
        }

        public void nextPage() {
            page++;
        }

        public void resetPage() {
            page = 1;
        }
    }

    /**
     * Confirm buttons and the refresh path reset this counter. Only a successful flat response
     * advances it.
     */
    public PageState pager = new PageState();

    public SuperButton cityResetButton;
    public SuperButton cityConfirmButton;
    public SuperButton levelResetButton;
    public SuperButton levelConfirmButton;
    public SuperButton multiResetButton;
    public SuperButton multiConfirmButton;
    public StockAdapter stockAdapter;

    public UnRankActivity() {
        new OnHeaderClickAdapter() {
            public long[] clickTimes = new long[2];
            @Override
            public void onHeaderClick(View view,int position,int type) {

            }

            // Shows the type unless the previous tap was within 500 ms
            @Override
            public void onHeaderLongClick(View view,int position,int type) {
                System.arraycopy(clickTimes,1,clickTimes,0,clickTimes.length - 1);
                clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
                if (clickTimes[0] < (SystemClock.uptimeMillis() - 500)) {
                    ToastUtil.show("" + type);
                }
            }
        };
    }

    /**
     * The same fast-click guard applies to all three buttons. Home returns to MainActivity by
     * finishing the other activities, back closes this screen, and share delegates to AppUtil.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_home: {
                if (ClickUtils.isFastClick()) return;
                ActivityUtils.finishOtherActivities(MainActivity.class);
                break;
            }
            case R.id.iv_back: {
                if (ClickUtils.isFastClick()) return;
                finish();
                break;
            }
            case R.id.iv_share: {
                if (ClickUtils.isFastClick()) return;
                AppUtil.share(false);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Uses whatever page pager holds. When initData calls it, that is still 1, so the result fills
     * the list rather than appending.
     */
    public final void loadInitialSchools() {
        loadSchools();
    }

    /**
     * setEnableLoadMore(false) is called before the page reset and reload. Both request callbacks call it with true
     * again, so every outcome undoes it. Resetting to page 1 makes the response replace the list
     * instead of appending.
     */
    public final void resetAndLoad() {
        rankSchoolAdapter.getLoadMoreModule().setEnableLoadMore(false);
        pager.resetPage();
        loadSchools();
    }

    /**
     * Fetches the option lists for all five filter panels and sends the current page in the
     * request body. Errors are ignored, so the panels simply stay as they were.
     */
    public final void loadFilterOptions() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", pager.page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(this, "https://api.example/schoolChoose/lists", jsonObject, new ResultCallback() {
            @Override
            public void onSuccess(int status, JSONObject data, String message) {
                // The whole response object is mapped onto RankSchool with Gson, and each getter
                // feeds one panel.
                RankSchool schoolBean = new Gson().fromJson(data.toString(), RankSchool.class);

                // setNewInstance replaces each panel's list. Any selection flags set on the
                // previous items are lost, and loadSchools will read the fresh items.
                cityAdapter.setNewInstance(schoolBean.getCityList());
                levelAdapter.setNewInstance(schoolBean.getSchoolLevel());
                agencyAdapter.setNewInstance(schoolBean.getSchoolAgency());
                typeAdapter.setNewInstance(schoolBean.getSchoolTypeList());
                natureAdapter.setNewInstance(schoolBean.getAttribNature());
            }

            @Override
            public void onError(int statusCode, String error) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Collects every item whose select flag is true from each filter adapter and posts the result
     * with the launch "id" extra and the current page. Empty arrays are sent for panels with
     * nothing selected. The response callback decides which adapter the list shows.
     */
    public final void loadSchools() {
        JSONArray province_list = new JSONArray();
        JSONArray type_list = new JSONArray();
        JSONArray level_list = new JSONArray();
        JSONArray nature_list = new JSONArray();
        JSONArray agency_list = new JSONArray();

        // Type and agency selections are sent by name; region, nature and level selections are
        // sent by id.
        List<SchoolTypeListBean> typeData = typeAdapter.getData();
        for (SchoolTypeListBean datum : typeData) {
            if (datum.isSelect()) {
                type_list.put(datum.getName());
            }
        }

        List<CityListBean> cityData = cityAdapter.getData();
        for (CityListBean datum : cityData) {
            if (datum.isSelect()) {
                province_list.put(datum.getId());
            }
        }

        List<SchoolAgencyBean> agencyBeans = agencyAdapter.getData();
        for (SchoolAgencyBean agencyBean : agencyBeans) {
            if (agencyBean.isSelect()) {
                agency_list.put(agencyBean.getName());
            }
        }

        List<RankSchool.AttribNatureBean> natureBeans = natureAdapter.getData();
        for (RankSchool.AttribNatureBean natureBean : natureBeans) {
            if (natureBean.isSelect()) {
                nature_list.put(natureBean.getId());
            }
        }

        List<SchoolLevelBean> levelBeans = levelAdapter.getData();
        for (SchoolLevelBean levelBean : levelBeans) {
            if (levelBean.isSelect()) {
                level_list.put(levelBean.getId());
            }
        }

        // Defaults to 0 when the launching Intent carries no "id" extra.
        int id = getIntent().getIntExtra("id", 0);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("rank_type", id);
            jsonObject.put("province_list", province_list);
            jsonObject.put("type_list", type_list);
            jsonObject.put("level_list", level_list);
            jsonObject.put("nature_list", nature_list);
            jsonObject.put("agency_list", agency_list);
            jsonObject.put("page", pager.page);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJsonDirect(this, "https://api.example/school/getSchoolListByRank", jsonObject, new ResultCallback() {
            @Override
            public void onSuccess(int status, JSONObject data, String message) {
                // Stops the pull-to-refresh spinner and turns load-more back on. This undoes the
                // setEnableLoadMore(false) made in resetAndLoad.
                mSwipeRefreshLayout.setRefreshing(false);
                rankSchoolAdapter.getLoadMoreModule().setEnableLoadMore(true);
                try {
                    // getBoolean throws JSONException when "multi" is absent or not a boolean. The
                    // catch below then reports a load-more failure.
                    if (!data.getBoolean("multi")) {
                        RankSchoolBean schoolBean = new Gson().fromJson(data.toString(), RankSchoolBean.class);
                        rankSchoolAdapter.setDisplayMode(schoolBean.getEducation_type());
                        // On page 1 the flat adapter is put back on the list, because a previous
                        // grouped response may have left stockAdapter and its pinned decoration in
                        // place.
                        if (pager.isFirstPage()) {
                            listRecyclerView.setAdapter(rankSchoolAdapter);
                            if (pinnedDecoration != null) {
                                listRecyclerView.removeItemDecoration(pinnedDecoration);
                                pinnedDecoration = null;
                            }
                            rankSchoolAdapter.setNewInstance(schoolBean.getList());
                        } else {
                            // Later pages extend the existing rows; the raw Collection cast only
                            // satisfies addData's generic signature.
                            rankSchoolAdapter.addData((Collection) schoolBean.getList());
                        }
                        // A page shorter than 20 rows is taken as the last one. For example, 7
                        // rows call loadMoreEnd and stop auto-loading, while exactly 20 rows call
                        // loadMoreComplete so scrolling can request the next page.
                        if (schoolBean.getList().size() < 20) rankSchoolAdapter.getLoadMoreModule().loadMoreEnd();
                        else rankSchoolAdapter.getLoadMoreModule().loadMoreComplete();
                        // Moves the counter on, so the next load-more asks for the following page.
                        pager.nextPage();
                    } else {
                        UnRankHeaderBean rankHeaderBean = new Gson().fromJson(data.toString(), UnRankHeaderBean.class);
                        List<PinnedHeaderEntity> pinnedHeaderEntityList = new ArrayList<>();

                        // Flattens the groups into one list: each group becomes a type-1 header
                        // entry followed by type-2 entries for its schools. For example, two
                        // groups of three schools produce 8 entries: header, 3 rows, header, 3
                        // rows.
                        for (UnRankHeaderBean.ListBeanX datum : rankHeaderBean.getList()) {
                            pinnedHeaderEntityList.add(new PinnedHeaderEntity(datum,1));
                            for (RankSchoolBean.ListBean listBean : datum.getList()) {
                                pinnedHeaderEntityList.add(new PinnedHeaderEntity(listBean,2));
                            }
                        }

                        // The builder is given header type 1, matching the type given to group
                        // entries above, so only those entries pin to the top while scrolling.
                        PinnedHeaderItemDecoration.Builder builder = new PinnedHeaderItemDecoration.Builder(1);
                        builder.setDividerId(2131230934);
                        builder.enableDivider(false);
                        // Any decoration left from an earlier grouped response is removed first;
                        // otherwise headers would be drawn twice.
                        if (pinnedDecoration != null) listRecyclerView.removeItemDecoration(pinnedDecoration);
                        pinnedDecoration = builder.create();
                        listRecyclerView.addItemDecoration(pinnedDecoration);
                        listRecyclerView.setAdapter(stockAdapter);

                        // The grouped list is replaced in full on every response, whatever the
                        // page number.
                        stockAdapter.setNewInstance((List) pinnedHeaderEntityList);

                        // Grouped results are not paged: the page counter is not advanced, and
                        // further load-more is ended.
                        rankSchoolAdapter.getLoadMoreModule().loadMoreEnd();
                    }
                } catch (JSONException | JsonParseException e) {
                    e.printStackTrace();
                    rankSchoolAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onError(int statusCode, String error) {
                // This mirrors the success path: the spinner is stopped and setEnableLoadMore(true) is restored
                // before loadMoreFail(). The page number is kept, so a retry asks for the same page.
                mSwipeRefreshLayout.setRefreshing(false);
                rankSchoolAdapter.getLoadMoreModule().setEnableLoadMore(true);
                rankSchoolAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void initViews() {
        // The title comes from the "name" extra on the launching Intent.
        String name = getIntent().getStringExtra("name");
        mTitle.setText(name);
    }

    @Override
    public void afterViewsReady() {
        // Scrolling near the end triggers onLoadMore, but not when the first page does not fill
        // the screen.
        rankSchoolAdapter.getLoadMoreModule().setAutoLoadMore(true);
        rankSchoolAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        rankSchoolAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests pager's current page. A flat success has already advanced it, so this
                // appends the next page.
                loadSchools();
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh discards paging and reloads page 1 with the current filter
                // selections.
                resetAndLoad();
            }

        });

        // Tapping a region chip only toggles its flag and redraws that cell. Nothing is requested
        // until the panel's confirm button is pressed.
        cityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                CityListBean item = cityAdapter.getData().get(position);
                item.setSelect(!item.isSelect());
                cityAdapter.notifyItemChanged(position);
            }
        });

        levelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Level and type toggles drop rapid repeat taps via ClickUtils; the region, nature
                // and agency toggles do not.
                if (ClickUtils.isFastClick()) return;
                SchoolLevelBean item = levelAdapter.getData().get(position);
                item.setSelect(!item.isSelect());
                levelAdapter.notifyItemChanged(position);
            }
        });


        natureAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                RankSchool.AttribNatureBean item = natureAdapter.getData().get(position);
                item.setSelect(!item.isSelect());
                natureAdapter.notifyItemChanged(position);
            }
        });

        agencyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SchoolAgencyBean item = agencyAdapter.getData().get(position);
                item.setSelect(!item.isSelect());
                agencyAdapter.notifyItemChanged(position);
            }
        });

        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ClickUtils.isFastClick()) return;
                SchoolTypeListBean item = typeAdapter.getData().get(position);
                item.setSelect(!item.isSelect());
                typeAdapter.notifyItemChanged(position);
            }
        });


        // Clears every region selection and redraws the grid. The list is reloaded only by a later
        // confirm.
        cityResetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) return;
                List<CityListBean> data = cityAdapter.getData();
                for (CityListBean datum : data) {
                    if (datum.isSelect()) {
                        datum.setSelect(false);
                    }
                }
                cityAdapter.notifyDataSetChanged();
            }
        });
        cityConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) return;
                // Resets to page 1 so the filtered response replaces the list instead of appending
                // to it.
                pager.resetPage();
                List<CityListBean> data = cityAdapter.getData();
                boolean b1 = false;
                for (CityListBean datum : data) {
                    if (datum.isSelect()) {
                        b1 = true;
                        break;
                    }
                }
                // Marks the current tab as active when at least one region is selected, and clears
                // the mark otherwise.
                if (b1) {
                    mDropDownMenu.setTabChecked(true);
                } else {
                    mDropDownMenu.setTabChecked(false);
                }
                loadSchools();
            }
        });

        levelConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the region confirm, applied to the level panel's selections.
                if (ClickUtils.isFastClick()) return;
                pager.resetPage();
                List<SchoolLevelBean> data = levelAdapter.getData();
                boolean b1 = false;
                for (SchoolLevelBean s : data) {
                    if (s.isSelect()) {
                        b1 = true;
                        break;
                    }
                }

                if (b1) {
                    mDropDownMenu.setTabChecked(true);
                } else {
                    mDropDownMenu.setTabChecked(false);
                }
                loadSchools();
            }
        });
        levelResetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) return;
                List<SchoolLevelBean> data = levelAdapter.getData();
                for (SchoolLevelBean datum : data) {
                    if (datum.isSelect()) {
                        datum.setSelect(false);
                    }
                }
                levelAdapter.notifyDataSetChanged();
            }
        });

        multiConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) return;
                pager.resetPage();
                List<SchoolAgencyBean> agencyBeans = agencyAdapter.getData();
                boolean b1 = false;
                // b1 becomes true if any agency, type or nature item is selected. Each break only
                // leaves its own loop, so later loops cannot clear a true value.
                for (SchoolAgencyBean bean3 : agencyBeans) {
                    if (bean3.isSelect()) {
                        b1 = true;
                        break;
                    }
                }

                List<SchoolTypeListBean> typeListBeans = typeAdapter.getData();

                for (SchoolTypeListBean typeListBean : typeListBeans) {
                    if (typeListBean.isSelect()) {
                        b1 = true;
                        break;
                    }
                }

                List<RankSchool.AttribNatureBean> attribNatureBeans = natureAdapter.getData();
                for (RankSchool.AttribNatureBean attribNatureBean : attribNatureBeans) {
                    if (attribNatureBean.isSelect()) {
                        b1 = true;
                        break;
                    }
                }

                if (b1) {
                    mDropDownMenu.setTabChecked(true);
                } else {
                    mDropDownMenu.setTabChecked(false);
                }

                loadSchools();
            }
        });
        // Clears the flags of all three lists in the combined panel and redraws each one. The list
        // is not reloaded until the panel's confirm button is pressed.
        multiResetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) return;
                List<SchoolAgencyBean> agencyBeans = agencyAdapter.getData();
                List<SchoolTypeListBean> typeListBeans = typeAdapter.getData();
                List<RankSchool.AttribNatureBean> natureBeans = natureAdapter.getData();
                for (SchoolAgencyBean datum : agencyBeans) {
                    if (datum.isSelect())
                        datum.setSelect(false);
                }
                for (SchoolTypeListBean typeListBeans1 : typeListBeans) {
                    if (typeListBeans1.isSelect())
                        typeListBeans1.setSelect(false);
                }
                for (RankSchool.AttribNatureBean natureBean : natureBeans) {
                    if (natureBean.isSelect())
                        natureBean.setSelect(false);
                }
                agencyAdapter.notifyDataSetChanged();
                natureAdapter.notifyDataSetChanged();
                typeAdapter.notifyDataSetChanged();
            }
        });


        // Opens the detail screen for the tapped school, passing its id and name as extras.
        rankSchoolAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                RankSchoolBean.ListBean listBean = rankSchoolAdapter.getData().get(position);
                Intent intent = new Intent(activity, SchoolDetailsActivity.class);
                intent.putExtra("school_id", listBean.getId());
                intent.putExtra("school_name", listBean.getSchool_name());
                startActivity(intent);
            }
        });

        // In grouped mode, only school rows (type-2 entries holding RankSchoolBean.ListBean) open
        // details. Taps on group headers do nothing.
        stockAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                PinnedHeaderEntity item = stockAdapter.getData().get(position);
                Object data = item.getData();
                if (data instanceof RankSchoolBean.ListBean) {
                    RankSchoolBean.ListBean listBean = (RankSchoolBean.ListBean) data;
                    Intent intent = new Intent(activity, SchoolDetailsActivity.class);
                    intent.putExtra("school_id", listBean.getId());
                    intent.putExtra("school_name", listBean.getSchool_name());
                    startActivity(intent);
                }
            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_un_rank;
    }

    /**
     * Fires the filter-options request and the first school request back to back. loadSchools
     * reads whatever selection flags the filter adapters hold at that moment.
     */
    @Override
    public void initData() {
        loadFilterOptions();
        loadInitialSchools();
    }

    /**
     * Creates every adapter with no data, then inflates the panels and binds each grid to its
     * adapter. loadSchools and all listeners set in afterViewsReady dereference these fields, so
     * this must run before them.
     */
    @Override
    public void initListener() {
        cityAdapter = new CityAdapter(null);
        levelAdapter = new SchoolRankAdapter(null);
        agencyAdapter = new AgencyAdapter(null);
        typeAdapter = new TypeClassAdapter(null);
        natureAdapter =  new NatureAdapter(null);
        rankSchoolAdapter = new RankSchoolAdapter(null);
        stockAdapter = new StockAdapter(null);


        View viewCity = getLayoutInflater().inflate(R.layout.layout_city, null);
        RecyclerView rvCity = viewCity.findViewById(R.id.listView);
        cityResetButton = viewCity.findViewById(R.id.reset);
        cityConfirmButton = viewCity.findViewById(R.id.confirm);
        // Region, level, agency, type and nature options are laid out four per row.
        rvCity.setLayoutManager(new GridLayoutManager(this, 4));

        View viewSchoolLevel = getLayoutInflater().inflate(R.layout.layout_school_rank, null);
        RecyclerView levelRecyclerView = viewSchoolLevel.findViewById(R.id.listView);
        levelResetButton = viewSchoolLevel.findViewById(R.id.reset);
        levelConfirmButton = viewSchoolLevel.findViewById(R.id.confirm);
        levelRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));

        View viewMulti = getLayoutInflater().inflate(2131493210, null);
        RecyclerView agencyRecyclerView = viewMulti.findViewById(R.id.rv_agency);
        NestedScrollView scrollView = viewMulti.findViewById(R.id.scrollView);
        // Pull-to-refresh is re-enabled whenever the combined panel is scrolled back to its top.
        // While scrolled away from the top, it is disabled only if a refresh is already in
        // progress.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY == 0) {
                    mSwipeRefreshLayout.setEnabled(true);
                } else {
                    if (mSwipeRefreshLayout.isRefreshing())
                        mSwipeRefreshLayout.setEnabled(false);
                }
            }
        });
        RecyclerView typeRecyclerView = viewMulti.findViewById(R.id.listView_type);
        RecyclerView natureRecyclerView = viewMulti.findViewById(R.id.listView_nature);
        multiResetButton = viewMulti.findViewById(R.id.reset);
        multiConfirmButton = viewMulti.findViewById(R.id.confirm);

        natureRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        agencyRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        typeRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));

        rvCity.setAdapter(cityAdapter);
        levelRecyclerView.setAdapter(levelAdapter);
        natureRecyclerView.setAdapter(natureAdapter);
        agencyRecyclerView.setAdapter(agencyAdapter);
        typeRecyclerView.setAdapter(typeAdapter);

        // This inflated layout supplies the list shown under the drop-down tabs; only its
        // RecyclerView is kept.
        View empty = getLayoutInflater().inflate(R.layout.layout_un_rank, null);
        listRecyclerView = empty.findViewById(2131296868);
        listRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // A missing "type" extra defaults to 0, which selects the three-tab layout.
        int type = getIntent().getIntExtra("type",0);

        // The region panel is always first. The level panel is added only for type 0, so
        // popupViews always has the same length as the titles array passed alongside it.
        popupViews.add(viewCity);
        if (type == 0) {
            popupViews.add(viewSchoolLevel);
            popupViews.add(viewMulti);
            mDropDownMenu.setDropDownMenu(Arrays.asList(tabTitles), popupViews, empty);
        } else {
            popupViews.add(viewMulti);
            mDropDownMenu.setDropDownMenu(Arrays.asList(tabTitlesComplex), popupViews, empty);
        }
    }
}
