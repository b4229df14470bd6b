/*
 * Shows a list of schools that the user narrows with four dropdown filter panels, and loads the
 * results page by page from a search endpoint. initViews builds the filter adapters and panels.
 * initData starts the filter-option, school-count and first-page requests. afterViewsReady wires
 * the item toggles, the reset and confirm buttons, load-more and pull-to-refresh. The chosen
 * filters live only as select flags on the beans held by the filter adapters, and
 * requestSchoolList reads those flags to build every request. pageCounter is reset by the confirm
 * handlers and by refresh, and it is advanced by the search response. userInfo and schoolCount
 * decide where the volunteer button leads.
 */
package xix.exact.pigeon.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.interfaces.BaseDialog;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.kongzue.dialogx.dialogs.MessageDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import app.callback.ResultCallback;
import app.common.ApiClient;
import app.util.ActivityUtils;
import app.util.AppUtil;
import app.util.ClickUtils;

import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.CityListBean;
import xix.exact.pigeon.bean.RankSchool;
import xix.exact.pigeon.bean.SchoolAgencyBean;
import xix.exact.pigeon.bean.SchoolLevelBean;
import xix.exact.pigeon.bean.SchoolTypeListBean;
import xix.exact.pigeon.bean.UserInfoBean;
import xix.exact.pigeon.bean.VolunteerData;
import xix.exact.pigeon.ui.activity.college.CollegeRecommendActivity;
import xix.exact.pigeon.ui.activity.login.LoginActivity;
import xix.exact.pigeon.ui.activity.search.SearchSchoolActivity;
import xix.exact.pigeon.ui.activity.volunteer.FillVolunteerActivity;
import xix.exact.pigeon.ui.adapter.SchoolAdapter;
import xix.exact.pigeon.ui.adapter.rank.AgencyAdapter;
import xix.exact.pigeon.ui.adapter.rank.CityAdapter;
import xix.exact.pigeon.ui.adapter.rank.EducationRankAdapter;
import xix.exact.pigeon.ui.adapter.rank.NatureAdapter;
import xix.exact.pigeon.ui.adapter.rank.SchoolRankAdapter;
import xix.exact.pigeon.ui.adapter.rank.TypeClassAdapter;
import xix.exact.pigeon.widget.downMenu.DropDownMenu;

/**
 * 院校选择
 * <p>
 * 包含院校筛选、搜索等功能
 */
public class PickSchoolActivity extends BaseV1Activity {

    @BindView(R.id.mTitle)
    public TextView mTitle;
    /**
     * Holds the result list. Its load-more module drives paging by calling loadSchoolList when the
     * list nears its end.
     */
    public SchoolAdapter schoolAdapter;
    @BindView(R.id.mDropDownMenu)
    public DropDownMenu mDropDownMenu;

    /**
     * Filter option adapters. Each bean's select flag is the only record of what the user picked,
     * and nothing is sent until a confirm button or a paging or refresh request calls
     * requestSchoolList.
     */
    public CityAdapter cityAdapter;
    public EducationRankAdapter degreeAdapter;
    public SchoolRankAdapter schoolLevelAdapter;
    public TypeClassAdapter schoolTypeAdapter;
    public AgencyAdapter agencyAdapter;
    public NatureAdapter natureAdapter;

    /**
     * Found inside the inflated panels in initViews. Their listeners are attached in
     * afterViewsReady, which needs initViews to have assigned them first.
     */
    public SuperButton cityResetButton;
    public SuperButton cityConfirmButton;
    public SuperButton schoolLevelResetButton;
    public SuperButton schoolLevelConfirmButton;
    public SuperButton degreeResetButton;
    public SuperButton degreeConfirmButton;
    public SuperButton moreResetButton;
    public SuperButton moreConfirmButton;
    /**
     * Stays null until loadUserInfo succeeds. The volunteer button treats null as not loaded yet
     * and fetches it instead of going on.
     */
    public UserInfoBean userInfo;
    /**
     * Set only by a successful loadSchoolCount. While it is 0 (not loaded, failed, or really
     * zero), the volunteer button opens the recommendation screen instead of the fill screen.
     */
    public int schoolCount;


    /**
     * Its isRefreshing state decides whether the wait dialog is used for a first-page load. The
     * more panel's scroll listener toggles whether it is enabled.
     */
    @BindView(R.id.mSwipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Page number sent with each search. It is reset to 1 before a new filter query and advanced
     * only after a successful response.
     */
    public PageCounter pageCounter = new PageCounter();
    /**
     * Tab titles, matched by index with dropDownViews. Their order must stay region, degree,
     * school level, more, as the views are added in initViews.
     */
    public String[] dropDownTitles = {"地区", "学历", "高校级别", "更多"};
    public List<View> dropDownViews = new ArrayList<>();


    /**
     * One-based page counter whose value is always the next page to request. Example: it starts at
     * 1, the first response moves it to 2, and the next load-more asks for page 2.
     */
    public class PageCounter {
        public int page = 1;

        public void nextPage() {
            page++;
        }

        public void reset() {
            page = 1;
        }

        /**
         * True only before the first successful response of a query. It decides both whether the
         * response replaces the list and whether the wait dialog is shown and dismissed.
         */
        public boolean isFirstPage() {
            return page == 1;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * The three requests run at once, with no ordering between them. If the filter options have
     * not arrived when the first search is built, that search carries no filter keys, only the
     * page.
     */
    @Override
    public void initData() {
        loadFilterOptions();
        loadSchoolCount();
        loadSchoolList();
    }

    @Override
    public void initViews() {
        // Adapters start with no data. loadFilterOptions fills the six filter adapters later with
        // setNewInstance, and requestSchoolList fills the result adapter.
        cityAdapter = new CityAdapter(null);
        degreeAdapter = new EducationRankAdapter(null);
        schoolLevelAdapter = new SchoolRankAdapter(null);
        agencyAdapter = new AgencyAdapter(null);
        schoolTypeAdapter = new TypeClassAdapter(null);
        natureAdapter = new NatureAdapter(null);
        schoolAdapter = new SchoolAdapter(null);

        // Panels are inflated without a parent because DropDownMenu hosts them as tab content.
        View rootView = getLayoutInflater().inflate(R.layout.dropdown_city, null);
        RecyclerView rvCity = (RecyclerView) rootView.findViewById(R.id.rv_filter);
        cityResetButton = rootView.findViewById(R.id.bt_reset);
        cityConfirmButton = rootView.findViewById(R.id.bt_confirm);
        // Four columns per row; the degree panel below uses three.
        GridLayoutManager manager = new GridLayoutManager(PickSchoolActivity.this, 4);
        rvCity.setLayoutManager(manager);

        View levelRootView = getLayoutInflater().inflate(R.layout.dropdown_school_level, null);
        RecyclerView rvSchoolLevel = levelRootView.findViewById(R.id.rv_filter);
        schoolLevelResetButton = levelRootView.findViewById(R.id.bt_reset);
        schoolLevelConfirmButton = levelRootView.findViewById(R.id.bt_confirm);
        GridLayoutManager levelManager = new GridLayoutManager(PickSchoolActivity.this, 4);
        rvSchoolLevel.setLayoutManager(levelManager);

        View rootDegreeView = getLayoutInflater().inflate(R.layout.dropdown_degree, null);
        RecyclerView rvDegree = rootDegreeView.findViewById(R.id.rv_filter);
        degreeResetButton = rootDegreeView.findViewById(R.id.bt_reset);
        degreeConfirmButton = rootDegreeView.findViewById(R.id.bt_confirm);
        GridLayoutManager degreeManager = new GridLayoutManager(PickSchoolActivity.this, 3);
        rvDegree.setLayoutManager(degreeManager);

        View rootDropdownMoreView = getLayoutInflater().inflate(R.layout.dropdown_more, null);
        RecyclerView rvAgency = rootDropdownMoreView.findViewById(R.id.rv_agency_filter);
        NestedScrollView nsScrollView = rootDropdownMoreView.findViewById(R.id.nsScrollView);
        // The more panel scrolls on its own. Pull-to-refresh is turned back on when the panel is
        // at the top (scrollY 0) and turned off only when it is scrolled while a refresh is
        // running; in any other case the enabled state is left as it was.
        nsScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY == 0) {
                    mSwipeRefreshLayout.setEnabled(true);
                } else if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setEnabled(false);
                }
            }
        });
        RecyclerView rvTypeClass = rootDropdownMoreView.findViewById(R.id.rv_ai_tags_filter);
        RecyclerView rvSchoolNature = rootDropdownMoreView.findViewById(R.id.rv_sx_filter);
        moreResetButton = rootDropdownMoreView.findViewById(R.id.bt_reset);
        moreConfirmButton = rootDropdownMoreView.findViewById(R.id.bt_confirm);
        GridLayoutManager natureLayoutManager = new GridLayoutManager(PickSchoolActivity.this, 4);
        rvSchoolNature.setLayoutManager(natureLayoutManager);
        GridLayoutManager agencyLayoutManager = new GridLayoutManager(PickSchoolActivity.this, 4);
        rvAgency.setLayoutManager(agencyLayoutManager);
        GridLayoutManager typeLayoutManager = new GridLayoutManager(PickSchoolActivity.this, 4);
        rvTypeClass.setLayoutManager(typeLayoutManager);

        rvCity.setAdapter(cityAdapter);
        rvSchoolNature.setAdapter(natureAdapter);
        rvSchoolLevel.setAdapter(schoolLevelAdapter);
        rvDegree.setAdapter(degreeAdapter);
        rvAgency.setAdapter(agencyAdapter);
        rvTypeClass.setAdapter(schoolTypeAdapter);

        // Added in the same order as dropDownTitles (region, degree, level, more), because
        // DropDownMenu pairs them by index.
        dropDownViews.add(rootView);
        dropDownViews.add(rootDegreeView);
        dropDownViews.add(levelRootView);
        dropDownViews.add(rootDropdownMoreView);

        View contentView = getLayoutInflater().inflate(R.layout.layout_recycleview, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.nr_recycleView);
        LinearLayoutManager contentLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(contentLayoutManager);
        recyclerView.setAdapter(schoolAdapter);
        // The result list becomes the content view shown beneath the tab bar.
        mDropDownMenu.setDropDownMenu(Arrays.asList(dropDownTitles), dropDownViews, contentView);
    }

    @Override
    public void setupStatusBar() {
        int searchType = getIntent().getIntExtra("search_type", 1);
        mTitle.setText(R.string.select_colleges);
    }

    @Override
    public void afterViewsReady() {
        // Load-more fires automatically near the end of the list, but not when the first page does
        // not fill the screen.
        schoolAdapter.getLoadMoreModule().setAutoLoadMore(true);
        schoolAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // The load-more callback reuses pageCounter as it stands, which the last successful
        // response has already advanced to the next page.
        schoolAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadSchoolList();
            }
        });
        // Refresh goes through resetAndRequest, so page 1 is requested with the current filter
        // selections.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                resetAndRequest();
            }
        });

        // A tap only flips the select flag and redraws that one cell. Several items can be
        // selected per panel, and no request is made until Confirm.
        cityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                CityListBean cityListBean = cityAdapter.getData().get(position);
                cityListBean.setSelect(!cityListBean.isSelect());
                cityAdapter.notifyItemChanged(position);
            }
        });

        natureAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                RankSchool.AttribNatureBean natureBean = natureAdapter.getData().get(position);
                natureBean.setSelect(!natureBean.isSelect());
                natureAdapter.notifyItemChanged(position);
            }
        });

        agencyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SchoolAgencyBean schoolAgencyBean = agencyAdapter.getData().get(position);
                schoolAgencyBean.setSelect(!schoolAgencyBean.isSelect());
                agencyAdapter.notifyItemChanged(position);
            }
        });

        // For these three panels, a tap that ClickUtils.isFastClick reports as too soon after the
        // previous one is ignored, so a quick double tap does not flip the flag twice.
        schoolTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ClickUtils.isFastClick())
                    return;
                SchoolTypeListBean schoolTypeListBean = schoolTypeAdapter.getData().get(position);
                schoolTypeListBean.setSelect(!schoolTypeListBean.isSelect());
                schoolTypeAdapter.notifyItemChanged(position);
            }
        });

        degreeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ClickUtils.isFastClick())
                    return;
                RankSchool.DegreeLevelBean degreeLevelBean = degreeAdapter.getData().get(position);
                degreeLevelBean.setSelect(!degreeLevelBean.isSelect());
                degreeAdapter.notifyItemChanged(position);
            }
        });

        schoolLevelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ClickUtils.isFastClick())
                    return;
                SchoolLevelBean schoolLevelBean = schoolLevelAdapter.getData().get(position);
                schoolLevelBean.setSelect(!schoolLevelBean.isSelect());
                schoolLevelAdapter.notifyItemChanged(position);
            }
        });

        // Reset only clears the flags in this panel and redraws it. The shown results stay as they
        // are until a confirm button or a refresh sends a new query.
        cityResetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick())
                    return;
                List<CityListBean> optionList = cityAdapter.getData();
                for (CityListBean item : optionList) {
                    if (item.isSelect()) {
                        item.setSelect(false);
                    }
                }
                cityAdapter.notifyDataSetChanged();
            }
        });

        // Confirm starts a new query: the page goes back to 1 so the response replaces the list,
        // and the tab is marked checked only if at least one city is still selected.
        cityConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick())
                    return;

                pageCounter.reset();
                List<CityListBean> cityOptionList = cityAdapter.getData();
                boolean isSelected = false;
                for (CityListBean city : cityOptionList) {
                    if (city.isSelect()) {
                        isSelected = true;
                        break;
                    }
                }
                if (isSelected) {
                    mDropDownMenu.setTabChecked(true);
                } else {
                    mDropDownMenu.setTabChecked(false);
                }
                // requestSchoolList reads all six adapters, so selections left in other panels are
                // applied as well.
                loadSchoolList();
            }
        });

        // Same confirm flow as for cities, checking only the school-level selections for the tab
        // mark.
        schoolLevelConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick())
                    return;
                pageCounter.reset();
                List<SchoolLevelBean> cityOptionList = schoolLevelAdapter.getData();
                boolean isSelected = false;
                for (SchoolLevelBean city : cityOptionList) {
                    if (city.isSelect()) {
                        isSelected = true;
                        break;
                    }
                }
                if (isSelected) {
                    mDropDownMenu.setTabChecked(true);
                } else {
                    mDropDownMenu.setTabChecked(false);
                }
                loadSchoolList();
            }
        });

        schoolLevelResetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick())
                    return;
                List<SchoolLevelBean> optionList = schoolLevelAdapter.getData();
                for (SchoolLevelBean item : optionList) {
                    if (item.isSelect()) {
                        item.setSelect(false);
                    }
                }
                schoolLevelAdapter.notifyDataSetChanged();
            }
        });

        // Same confirm flow, checking only the degree selections for the tab mark.
        degreeConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick())
                    return;
                pageCounter.reset();
                List<RankSchool.DegreeLevelBean> degreeLevelBeans = degreeAdapter.getData();
                boolean isSelected = false;
                for (RankSchool.DegreeLevelBean city : degreeLevelBeans) {
                    if (city.isSelect()) {
                        isSelected = true;
                        break;
                    }
                }
                if (isSelected) {
                    mDropDownMenu.setTabChecked(true);
                } else {
                    mDropDownMenu.setTabChecked(false);
                }
                loadSchoolList();
            }
        });

        degreeResetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick())
                    return;
                List<RankSchool.DegreeLevelBean> optionList = degreeAdapter.getData();
                for (RankSchool.DegreeLevelBean item : optionList) {
                    if (item.isSelect()) {
                        item.setSelect(false);
                    }
                }
                degreeAdapter.notifyDataSetChanged();
            }
        });

        // The more panel covers three adapters. isSelected carries across all three loops, so once
        // any selection is found in any of them the tab is marked checked.
        moreConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick())
                    return;

                pageCounter.reset();
                List<SchoolAgencyBean> agencyList = agencyAdapter.getData();
                boolean isSelected = false;
                for (SchoolAgencyBean city : agencyList) {
                    if (city.isSelect()) {
                        isSelected = true;
                        break;
                    }
                }
                List<SchoolTypeListBean> typeList = schoolTypeAdapter.getData();
                for (SchoolTypeListBean city : typeList) {
                    if (city.isSelect()) {
                        isSelected = true;
                        break;
                    }
                }
                List<RankSchool.AttribNatureBean> natureList = natureAdapter.getData();
                for (RankSchool.AttribNatureBean city : natureList) {
                    if (city.isSelect()) {
                        isSelected = true;
                        break;
                    }
                }
                if (isSelected) {
                    mDropDownMenu.setTabChecked(true);
                } else {
                    mDropDownMenu.setTabChecked(false);
                }
                loadSchoolList();
            }
        });

        // Clears the flags of all three adapters in the more panel and redraws them, without
        // sending a request.
        moreResetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick())
                    return;
                List<SchoolAgencyBean> agencyList = agencyAdapter.getData();
                for (SchoolAgencyBean item : agencyList) {
                    if (item.isSelect()) {
                        item.setSelect(false);
                    }
                }
                agencyAdapter.notifyDataSetChanged();

                List<SchoolTypeListBean> typeList = schoolTypeAdapter.getData();
                for (SchoolTypeListBean item : typeList) {
                    if (item.isSelect()) {
                        item.setSelect(false);
                    }
                }

                List<RankSchool.AttribNatureBean> natureList = natureAdapter.getData();
                for (RankSchool.AttribNatureBean item : natureList) {
                    if (item.isSelect()) {
                        item.setSelect(false);
                    }
                }
                schoolTypeAdapter.notifyDataSetChanged();
                natureAdapter.notifyDataSetChanged();
            }
        });

        // Opens the detail screen with the tapped school's id and name. The item is cast because
        // the listener receives a wildcard adapter.
        schoolAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ClickUtils.isFastClick())
                    return;
                RankSchool.SchoolListBean item = (RankSchool.SchoolListBean) adapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("school_id", item.getId());
                intent.putExtra("school_name", item.getName_cn());
                intent.setClass(PickSchoolActivity.this, SchoolDetailsActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Request codes 10005 and 10003 chain together. A successful login (10005) opens GradeActivity
     * under 10003, and a successful return from that screen reloads userInfo so the next volunteer
     * tap sees the score. Any other result code does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10003) {
            if (resultCode == RESULT_OK) {
                loadUserInfo();
            }
        } else if (requestCode == 10005) { // 登录之后
            if (resultCode == RESULT_OK) {
                Intent intent = new Intent(this, GradeActivity.class);
                startActivityForResult(intent, 10003);
            }
        }
    }

    /**
     * Handles the back control and five controls given as fixed resource ids. Every case except
     * back and the first numeric id ignores fast repeat taps.
     */
    @OnClick({R.id.iv_back, 2131296668, 2131296698, 2131296790, 2131296782, 2131297116})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case 2131296668:
                ActivityUtils.finishOtherActivities(MainActivity.class);
                break;
            case 2131296698:
                if (view.getId() == 2131296698) {
                    if (ClickUtils.isFastClick())
                        return;
                    AppUtil.share(false);
                }
                break;
            case 2131296790:
                if (view.getId() == 2131296790) {
                    if (ClickUtils.isFastClick())
                        return;
                    // HtmlActivity gets the page through the "link" extra, with the current token
                    // appended as a query value.
                    startActivity(new Intent(activity, HtmlActivity.class)
                            .putExtra("link", "http://test.example?token=" + getToken()));
                }
                break;
            case 2131296782:
                if (ClickUtils.isFastClick())
                    return;
                //输出志愿
                if (TextUtils.isEmpty(getToken())) {
                    startActivityForResult(new Intent(this, LoginActivity.class), 10005);
                } else {
                    if (userInfo != null) {
                        if (!TextUtils.isEmpty(userInfo.getScore())) {
                            if (schoolCount != 0) {
                                ActivityUtils.startActivity(FillVolunteerActivity.class);
                            } else {
                                ActivityUtils.startActivity(CollegeRecommendActivity.class);
                            }
                        } else {
                            // 尚未填写分数
                            showGradeDialog();
                        }
                    } else {
                        // loadUserInfo only stores the result and does not resume this action, so
                        // the user has to tap again once it has loaded.
                        loadUserInfo();
                        return;
                    }
                }
                break;
            case 2131297116:
                if (ClickUtils.isFastClick())
                    return;
                Intent intent = new Intent(PickSchoolActivity.this, SearchSchoolActivity.class);
                // Forwards this screen's search_type extra, defaulting to 1, to the search screen.
                intent.putExtra("search_type", getIntent().getIntExtra("search_type", 1));
                startActivity(intent);
                break;
        }
    }

    /**
     * Sends an empty JSON body. On success it stores the total count from VolunteerData; errors
     * are ignored, leaving schoolCount at its previous value (0 at start).
     */
    public final void loadSchoolCount() {
        JSONObject jsonObject = new JSONObject();
        ApiClient.postJsonDirect(this, "https://api.example/CollegeFilling/schoolCount", jsonObject, new ResultCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onSuccess(int code, JSONObject json, String msg) {
                VolunteerData volunteerData = new Gson().fromJson(json.toString(), VolunteerData.class);
                schoolCount = volunteerData.getCount().getAll();
            }
        });
    }

    /**
     * Posts the current token. On success it replaces userInfo with the parsed bean; on error it
     * dismisses the wait dialog and leaves userInfo as it was.
     */
    public final void loadUserInfo() {
        JSONObject object = new JSONObject();
        try {
            object.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(this, "https://api.example/user/getUserInfo", object, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject json, String msg) {
                UserInfoBean userInfoBean = new Gson().fromJson(json.toString(), UserInfoBean.class);
                userInfo = userInfoBean;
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
     * Does not touch the page, so the caller decides which page is fetched: confirm handlers reset
     * it first, and load-more uses the value the last response advanced.
     */
    public final void loadSchoolList() {
        requestSchoolList();
    }

    /**
     * Turns load-more off so the footer cannot start a second request while page 1 reloads. Both
     * callbacks of requestSchoolList turn it back on.
     */
    public final void resetAndRequest() {
        schoolAdapter.getLoadMoreModule().setEnableLoadMore(false);
        pageCounter.reset();
        requestSchoolList();
    }

    /**
     * One response fills all six filter adapters. setNewInstance replaces their lists with new
     * beans, so any earlier select flags are dropped. Errors are ignored, which leaves the panels
     * empty.
     */
    public final void loadFilterOptions() {
        JSONObject object = new JSONObject();
        ApiClient.postJsonDirect(this, "https://api.example/schoolChoose/lists", object, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject json, String msg) {
                RankSchool rankSchool = new Gson().fromJson(json.toString(), RankSchool.class);
                cityAdapter.setNewInstance(rankSchool.getCityList());
                schoolLevelAdapter.setNewInstance(rankSchool.getSchoolLevel());
                degreeAdapter.setNewInstance(rankSchool.getDegreeLevel());
                agencyAdapter.setNewInstance(rankSchool.getSchoolAgency());
                schoolTypeAdapter.setNewInstance(rankSchool.getSchoolTypeList());
                natureAdapter.setNewInstance(rankSchool.getAttribNature());
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 请求数据
     */
    public final void requestSchoolList() {
        // The wait dialog is used only for a first-page load that is not a pull-to-refresh,
        // because the refresh spinner already shows progress there. Both callbacks check the same
        // condition before dismissing it.
        if (pageCounter.isFirstPage() && !mSwipeRefreshLayout.isRefreshing()) {
            showWaitDialog();
        }

        // Each selected item is appended with a trailing comma. Example: selected city ids 3 and 7
        // give "3,7,", which is trimmed to "3,7" below.
        List<CityListBean> cityList = cityAdapter.getData();
        StringBuffer cityListBuffer = new StringBuffer();
        for (CityListBean city : cityList) {
            if (city.isSelect()) {
                cityListBuffer.append(city.getId()).append(",");
            }
        }

        List<SchoolLevelBean> schoolLevelList = schoolLevelAdapter.getData();
        StringBuffer schoolLevelListBuffer = new StringBuffer();
        for (SchoolLevelBean city : schoolLevelList) {
            if (city.isSelect()) {
                schoolLevelListBuffer.append(city.getId()).append(",");
            }
        }

        List<RankSchool.DegreeLevelBean> degreeLevelList = degreeAdapter.getData();
        StringBuffer degreeLevelListBuffer = new StringBuffer();
        for (RankSchool.DegreeLevelBean city : degreeLevelList) {
            if (city.isSelect()) {
                degreeLevelListBuffer.append(city.getId()).append(",");
            }
        }

        // The agency and school-type filters send item names, while the other four send ids.
        List<SchoolAgencyBean> schoolAgencyList = agencyAdapter.getData();
        StringBuffer schoolAgencyListBuffer = new StringBuffer();
        for (SchoolAgencyBean agency : schoolAgencyList) {
            if (agency.isSelect()) {
                schoolAgencyListBuffer.append(agency.getName()).append(",");
            }
        }

        List<SchoolTypeListBean> schoolTypeList = schoolTypeAdapter.getData();
        StringBuffer schoolTypeListBuffer = new StringBuffer();
        for (SchoolTypeListBean agency : schoolTypeList) {
            if (agency.isSelect()) {
                schoolTypeListBuffer.append(agency.getName()).append(",");
            }
        }

        List<RankSchool.AttribNatureBean> natureList = natureAdapter.getData();
        StringBuffer natureBeanBuffer = new StringBuffer();
        for (RankSchool.AttribNatureBean agency : natureList) {
            if (agency.isSelect()) {
                natureBeanBuffer.append(agency.getId()).append(",");
            }
        }

        // A key is left out entirely when nothing is selected in its group, so that group places
        // no limit on the search.
        JSONObject object = new JSONObject();
        try {
            object.put("page", pageCounter.page);
            // 去掉末尾的逗号
            if (!TextUtils.isEmpty(cityListBuffer.toString())) {
                // The last character is always the trailing comma appended after each item. The
                // empty check keeps substring from being called with an end of -1.
                object.put("area", cityListBuffer.substring(0, cityListBuffer.toString().length() - 1));
            }
            if (!TextUtils.isEmpty(schoolLevelListBuffer.toString())) {
                object.put("schoollevel", schoolLevelListBuffer.toString().substring(0, schoolLevelListBuffer.toString().length() - 1));
            }
            if (!TextUtils.isEmpty(degreeLevelListBuffer.toString())) {
                object.put("edutype", degreeLevelListBuffer.toString().substring(0, degreeLevelListBuffer.toString().length() - 1));
            }
            if (!TextUtils.isEmpty(schoolAgencyListBuffer.toString())) {
                object.put("schoolagency", schoolAgencyListBuffer.toString().substring(0, schoolAgencyListBuffer.toString().length() - 1));
            }
            if (!TextUtils.isEmpty(schoolTypeListBuffer.toString())) {
                object.put("schooltype", schoolTypeListBuffer.toString().substring(0, schoolTypeListBuffer.toString().length() - 1));
            }
            if (!TextUtils.isEmpty(natureBeanBuffer.toString())) {
                object.put("private", natureBeanBuffer.toString().substring(0, natureBeanBuffer.toString().length() - 1));
            }
            object.put("page", pageCounter.page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(this, "https://api.example/schoolChoose/search", object, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject json, String msg) {
                // Re-checks the same condition that decided whether the dialog was shown when the
                // request was built.
                if (pageCounter.isFirstPage() && !mSwipeRefreshLayout.isRefreshing()) {
                    dismissWaitDialog();
                }

                mSwipeRefreshLayout.setRefreshing(false);
                // Turns load-more back on after resetAndRequest disabled it.
                schoolAdapter.getLoadMoreModule().setEnableLoadMore(true);
                RankSchool rankSchool = new Gson().fromJson(json.toString(), RankSchool.class);

                // The first page replaces the list, which also clears results from a previous
                // filter set. Later pages are appended.
                if (pageCounter.isFirstPage()) {
                    schoolAdapter.setNewInstance(rankSchool.getSchoolList());
                } else {
                    schoolAdapter.addData((Collection) rankSchool.getSchoolList());
                }
                List<RankSchool.SchoolListBean> items = rankSchool.getSchoolList();
                // 不足一页时视为没有更多数据
                if (items.size() < 20) {
                    schoolAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    schoolAdapter.getLoadMoreModule().loadMoreComplete();
                }
                // Advanced only on success, so after an error the page is unchanged and a retry
                // asks for the same page.
                pageCounter.nextPage();
            }

            @Override
            public void onError(int code, String msg) {
                if (pageCounter.isFirstPage() && !mSwipeRefreshLayout.isRefreshing()) {
                    dismissWaitDialog();
                }

                mSwipeRefreshLayout.setRefreshing(false);
                schoolAdapter.getLoadMoreModule().setEnableLoadMore(true);
                // Marks the load-more footer as failed. Refresh and load-more state are restored
                // just as on success.
                schoolAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Sets the global DialogX theme, a static field that affects every DialogX dialog shown
     * afterwards. The OK button opens GradeActivity under 10003, whose successful result reloads
     * userInfo.
     */
    public final void showGradeDialog() {
        DialogX.globalTheme = DialogX.THEME.LIGHT;
        MessageDialog messageDialog = null;
        messageDialog = MessageDialog.show("",
                "",
                "");
        messageDialog.setOkButton(new com.kongzue.dialogx.interfaces.OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog dialog, View v) {
                Intent gradeIntent = new Intent(PickSchoolActivity.this, GradeActivity.class);
                startActivityForResult(gradeIntent, 10003);
                return false;
            }
        });
        // Not cancelable, so the back key and taps outside the dialog do not close it.
        messageDialog.setCancelable(false);
    }
}
