/*
 * Lets the user pick provinces and cities as a filter for a school count, keeping several lists of
 * the same selection in step. On start it reads the earlier filters from the intent, fetches the
 * area list, then fetches user info and fills the hot, home, municipality, full and selected
 * lists. Those lists share the same CityBean and ListBean objects, so a flag set through one list
 * shows in every other after a notify. After each change, getCountData rebuilds provinceArray and
 * cityArray from those flags, rewrites the two DAO tables and posts the filters for a fresh count.
 * On confirm a VIP user gets both arrays back as the result.
 */
package xix.exact.pigeon.ui.activity.volunteer;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.callback.ResultCallback;
import app.common.ApiClient;
import app.db.DbManager;
import app.ui.citypick.CityProvider;
import app.ui.citypick.ProvinceProvider;
import app.util.ActivityUtils;
import app.util.AppUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.AllCityBean;
import xix.exact.pigeon.bean.CityBean;
import xix.exact.pigeon.bean.CityListBean;
import xix.exact.pigeon.bean.ScopeBean;
import xix.exact.pigeon.bean.UserInfoBean;
import xix.exact.pigeon.bean.VolunteerData;
import xix.exact.pigeon.eventbean.WeiXin;
import xix.exact.pigeon.greendao.db.CityBeanDao;
import xix.exact.pigeon.greendao.db.CityListBeanDao;
import xix.exact.pigeon.ui.activity.MainActivity;
import xix.exact.pigeon.ui.activity.VipActivity;
import xix.exact.pigeon.ui.adapter.HotCityAdapter;
import xix.exact.pigeon.ui.adapter.SelectCityAdapter;
import xix.exact.pigeon.ui.adapter.city.AllCityAdapter;
import xix.exact.pigeon.ui.adapter.city.HomeCityAdapter;
import xix.exact.pigeon.ui.adapter.city.MunicipalityCityAdapter;
import xix.exact.pigeon.ui.adapter.city.SearchCityAdapter;
import xix.exact.pigeon.ui.dialog.VipDialogFragment;

/**
 * Receives city and province clicks from AllCityAdapter, which is built with this activity as both
 * listeners, and the chosen level from VipDialogFragment.
 */
public class VolunteerCityActivity extends BaseV1Activity implements CityProvider.OnCityClickListener, ProvinceProvider.OnProvinceClickListener, VipDialogFragment.OnVipSelectListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    public CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.maskView)
    public View maskView;
    @BindView(R.id.center_appbarLayout)
    public AppBarLayout centerAppbarLayout;
    @BindView(R.id.selectLayout)
    public LinearLayout selectLayout;
    @BindView(R.id.mTitle)
    public TextView mTitle;
    /**
     * Stays null until the user-info request succeeds; the confirm button uses null to mean "not
     * loaded yet".
     */
    public UserInfoBean userInfo;
    public VipDialogFragment vipDialog;
    public CityBeanDao cityBeanDao;
    public CityListBeanDao cityListBeanDao;
    /**
     * levelArray, typeArray, natureArray, majorArray and excludeArray come from the intent and are
     * only passed on in the count request, never edited here.
     */
    public JSONArray levelArray = new JSONArray();
    public JSONArray typeArray = new JSONArray();
    public JSONArray natureArray = new JSONArray();
    public JSONArray majorArray = new JSONArray();
    /**
     * Starts as the intent's province ids and is used to seed selection; after that getCountData
     * rebuilds it from the flags: fully selected provinces plus selected municipalities.
     */
    public JSONArray provinceArray = new JSONArray();
    /**
     * Starts as the intent's city ids for seeding; getCountData then refills it with the selected
     * cities of provinces that are only partly selected.
     */
    public JSONArray cityArray = new JSONArray();
    public JSONArray excludeArray = new JSONArray();
    /**
     * Formats the scope values with two decimals, e.g. 8550 / 100 gives 85.5, which is written as
     * "85.50".
     */
    public DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Null when the intent has no "Scope" extra, in which case no level_* keys are sent.
     */
    public ScopeBean scope;
    public String totalNumber;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.iv_search)
    public ImageView ivSearch;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.layout_search)
    public LinearLayout layoutSearch;
    @BindView(R.id.m_all_recyclerView)
    public RecyclerView mAllRecyclerView;
    public AllCityAdapter allCityAdapter;
    @BindView(R.id.m_hot_recyclerView)
    public RecyclerView mHotRecyclerView;
    public HotCityAdapter hotCityAdapter;
    @BindView(R.id.m_home_recyclerView)
    public RecyclerView mHomeRecyclerView;
    public HomeCityAdapter homeCityAdapter;
    @BindView(R.id.m_select_recyclerView)
    public RecyclerView mSelectRecyclerView;
    public SelectCityAdapter selectCityAdapter;
    @BindView(R.id.m_municipality_recyclerView)
    public RecyclerView mMunicipalityRecyclerView;
    public MunicipalityCityAdapter municipalityCityAdapter;
    @BindView(R.id.tv_select_count)
    public TextView tvSelectCount;
    @BindView(R.id.layout_selected)
    public LinearLayout layoutSelected;
    @BindView(R.id.tv_count)
    public TextView tvCount;
    @BindView(R.id.layout_sure)
    public LinearLayout layoutSure;
    @BindView(R.id.layout_city)
    public LinearLayout layoutCity;
    @BindView(R.id.m_search_recyclerView)
    public RecyclerView mSearchRecyclerView;
    public SearchCityAdapter searchCityAdapter;
    /**
     * Set as the search list's empty view; tapping it leaves search mode.
     */
    public View headerView;
    @BindView(R.id.iv_hot_check)
    public ImageView ivHotCheck;
    @BindView(R.id.iv_hot_arrow)
    public ImageView ivHotArrow;
    @BindView(R.id.iv_home_check)
    public ImageView ivHomeCheck;
    @BindView(R.id.iv_home_arrow)
    public ImageView ivHomeArrow;
    @BindView(R.id.tv_clear)
    public TextView tvClear;
    @BindView(R.id.layout_empty)
    public LinearLayout layoutEmpty;

    /**
     * 微信事件回调
     */
    @Subscribe
    public void onEventMainThread(WeiXin event) {
        // Only type 3 with error code 0 acts; passing null to requestCityList refreshes userInfo
        // alone and leaves every list untouched.
        switch (event.getType()) {
            case 3:
                if (event.getErrCode() == 0) {
                    requestCityList(null);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.volunteer_city_list_page;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with onStart: the isRegistered checks stop a second register each time the
        // activity restarts, which EventBus would reject.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @OnClick({R.id.iv_back, 2131296698, R.id.iv_home, R.id.layout_hot, R.id.iv_home_check, R.id.layout_home, R.id.iv_hot_check, R.id.layout_sure, R.id.tv_cancel, R.id.maskView, R.id.tv_clear, R.id.selectLayout, R.id.layout_selected, R.id.layout_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case 2131296698:
                AppUtil.share(false);
                break;
            case R.id.iv_home:
                ActivityUtils.finishOtherActivities(MainActivity.class);
                break;
            case R.id.layout_home:
                // Visibility is flipped first, and the new value decides the arrow angle: 90
                // degrees when the list is shown, 0 when it is hidden.
                mHomeRecyclerView.setVisibility(mHomeRecyclerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                // The same section-toggle pattern is used for the hot list below.
                rotateArrow(mHomeRecyclerView.getVisibility(), ivHomeArrow);
                break;
            case R.id.iv_home_check:
                toggleCheckGroup(1);
                break;
            case R.id.layout_hot:
                mHotRecyclerView.setVisibility(mHotRecyclerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                rotateArrow(mHotRecyclerView.getVisibility(), ivHotArrow);
                break;
            case R.id.iv_hot_check:
                toggleCheckGroup(2);
                break;
            case R.id.layout_sure:
                // Without user info the VIP state is unknown, so the tap only re-requests it; a
                // later tap can then go on.
                if (userInfo == null) {
                    requestCityList(null);
                } else if (!userInfo.isVip()) {
                    vipDialog.show(getSupportFragmentManager(), "vip");
                } else {
                    // The arrays reflect the last getCountData run, or the intent values unchanged
                    // if nothing was touched.
                    Intent intent = new Intent();
                    intent.putExtra("CityArray", cityArray.toString());
                    intent.putExtra("ProvinceArray", provinceArray.toString());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.tv_cancel:
                // Leaves search mode but keeps the typed text; only a result tap or an empty text
                // clears the results.
                ivSearch.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                layoutSearch.setVisibility(View.GONE);
                layoutCity.setVisibility(View.VISIBLE);
                break;
            case R.id.maskView:
                selectLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_clear:
                clearSelection();
                break;
            case R.id.layout_selected:
                // The panel collapses on any tap, but it opens only when there is at least one
                // selected item.
                if (selectLayout.getVisibility() == View.VISIBLE) {
                    selectLayout.setVisibility(View.GONE);
                } else if (!selectCityAdapter.getData().isEmpty()) { // 列表为空时不展开
                    selectLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.layout_search:
                // Falls back to the city list only while there are no results, so a tap among
                // results does not close search.
                if (searchCityAdapter.getData().isEmpty()) {
                    layoutSearch.setVisibility(View.GONE);
                    layoutCity.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    /**
     * 清除所有选择
     */
    public final void clearSelection() {
        // Flags are cleared before the list is emptied so the shared objects in the other lists
        // also show as unselected. refreshProvinceSelection then recomputes the province flags from them.
        for (CityBean cityBean : selectCityAdapter.getData()) {
            cityBean.setSelect(false);
        }
        selectCityAdapter.getData().clear();
        selectCityAdapter.notifyDataSetChanged();
        refreshProvinceSelection();
        selectLayout.setVisibility(View.GONE);

        // These adapters hold the same objects whose flags were just cleared, so each only needs a
        // full redraw.
        homeCityAdapter.notifyDataSetChanged();
        hotCityAdapter.notifyDataSetChanged();
        municipalityCityAdapter.notifyDataSetChanged();
        // Set directly rather than through updateCheckIcons, which leaves the hot icon unchanged
        // when the hot list is empty.
        ivHotCheck.setSelected(false);
        ivHomeCheck.setSelected(false);
        // Empties provinceArray and cityArray and the DAO tables, then asks for a new count.
        getCountData();
    }


    /**
     * 读取前页筛选条件
     */
    public final void getLastPage() {
        // Each extra is optional; a missing one keeps the empty JSONArray from the field
        // initializer.
        String levelData = getIntent().getStringExtra("LevelArray");
        String typeData = getIntent().getStringExtra("TypeArray");
        String natureData = getIntent().getStringExtra("NatureArray");
        String majorData = getIntent().getStringExtra("MajorArray");
        String cityData = getIntent().getStringExtra("CityArray");
        String provinceData = getIntent().getStringExtra("ProvinceArray");
        String exclude = getIntent().getStringExtra("ExcludeArray");
        scope = (ScopeBean) getIntent().getSerializableExtra("Scope");
        // All arrays parse inside one try, so a malformed extra stops the parsing of those after
        // it, while earlier ones stay parsed.
        try {
            if (levelData != null) {
                levelArray = new JSONArray(levelData);
            }
            if (typeData != null) {
                typeArray = new JSONArray(typeData);
            }
            if (natureData != null) {
                natureArray = new JSONArray(natureData);
            }
            if (majorData != null) {
                majorArray = new JSONArray(majorData);
            }
            if (cityData != null) {
                cityArray = new JSONArray(cityData);
            }
            if (provinceData != null) {
                provinceArray = new JSONArray(provinceData);
            }
            if (exclude != null) {
                excludeArray = new JSONArray(exclude);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Shows the previous page's count at once; it is replaced only when getCountData gets a
        // reply.
        totalNumber = getIntent().getStringExtra("total_number");
        if (totalNumber != null) {
            tvCount.setText(totalNumber);
        }
    }

    /**
     * 获取地区列表
     */
    public final void requestAreaList() {
        // Posts an empty body and chains into requestCityList with the parsed lists, so lists are
        // filled only after both requests succeed; on error or an empty reply the screen stays
        // empty.
        ApiClient.postJsonDirect(this, "https://api.example/area/getPCList", new JSONObject(), new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject response, String msg) {
                AllCityBean cityBean = new Gson().fromJson(response.toString(), AllCityBean.class);
                requestCityList(cityBean);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * 获取用户信息并填充城市列表
     */
    public final void requestCityList(AllCityBean cityBean) {
        JSONObject json = new JSONObject();
        try {
            // The token is the only field; if put fails the request is still sent without it.
            json.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(this, "https://api.example/user/getUserInfo", json, new ResultCallback() {
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int code, JSONObject response, String msg) {
                // userInfo is stored before the null check, so a call with null only refreshes the
                // user's VIP state.
                userInfo = new Gson().fromJson(response.toString(), UserInfoBean.class);
                if (cityBean == null) {
                    return;
                }
                List<AllCityBean.ListBean> cityList = cityBean.getList();
                List<CityBean> hotCityList = cityBean.getHot_list();
                // Hot entries whose area id is one of the preselected province ids start selected
                // and go into the selected list.
                for (CityBean hotBean : hotCityList) {
                    //已选择省市
                    if (provinceArray.length() != 0) {
                        for (int j = 0; j < provinceArray.length(); j++) {
                            try {
                                // The (int) cast relies on the array holding Integer values, as it
                                // does when parsed from text with small whole numbers.
                                if (hotBean.getArea_id() == (int) provinceArray.get(j)) {
                                    hotBean.setSelect(true);
                                    selectCityAdapter.addData(hotBean);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }

                // Seeding for each province is in order: its own flag from provinceArray, the home
                // list, the municipality case, then the child cities and the hot list.
                for (AllCityBean.ListBean listBean : cityList) {
                    //已选择省市
                    if (provinceArray.length() != 0) {
                        for (int j = 0; j < provinceArray.length(); j++) {
                            try {
                                // A province whose id is in provinceArray is flagged here, and
                                // this flag then selects all its cities further down.
                                if (listBean.getProvince_id() == (int) provinceArray.get(j)) {
                                    listBean.setSelect(true);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    //用户所在省份放入首页
                    if (listBean.getProvince_id() == userInfo.getProvince_id()) {
                        homeCityAdapter.addData(listBean);
                    }
                    //无下级城市的为直辖市
                    List<CityBean> childCityList = listBean.getCity_list();
                    // A province without a city list is a municipality: the hot entry with the
                    // same area id is put in both the municipality and hot lists, so both share
                    // one object.
                    if (listBean.getCity_list() == null) {
                        for (CityBean hotBean : hotCityList) {
                            if (hotBean.getArea_id() == listBean.getProvince_id()) {
                                municipalityCityAdapter.addData(hotBean);
                                hotCityAdapter.addData(hotBean);
                            }
                        }
                    } else {
                        for (CityBean cityBean : childCityList) {
                            // A selected province selects every child and skips the cityArray
                            // lookup; otherwise each child is matched against the preselected city
                            // ids.
                            if (listBean.isSelect()) {
                                cityBean.setSelect(true);
                                selectCityAdapter.addData(cityBean);
                            } else {
                                //已选择城市
                                if (cityArray.length() != 0) {
                                    for (int k = 0; k < cityArray.length(); k++) {
                                        try {
                                            if (cityBean.getArea_id() == (int) cityArray.get(k)) {
                                                cityBean.setSelect(true);
                                                selectCityAdapter.addData(cityBean);
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                            }
                            //热门城市
                            for (CityBean hotBean : hotCityList) {
                                // The child object itself, not the hot entry, is added to the hot
                                // list, so its flag is shared with the full list; e.g. a hot entry
                                // with area id 5 pulls in the child whose id is 5.
                                if (cityBean.getId().longValue() == hotBean.getArea_id()) {
                                    hotCityAdapter.addData(cityBean);
                                }
                            }
                        }
                    }
                }
                // getCountData is not run here, so tvCount keeps the intent's total until the
                // first change.
                tvSelectCount.setText(String.valueOf(selectCityAdapter.getData().size()));
                updateCheckIcons();
                // Runs last so the full list is built from objects whose flags are already seeded.
                setProvinceData(cityList);
            }
        });
    }

    /**
     * 根据城市选中状态刷新省份选中状态
     */
    public final void refreshProvinceSelection() {
        // Derives each province's flag from its cities: it ends true only if every city is
        // selected, e.g. cities [on, off] give false.
        List<com.chad.library.adapter.base.entity.node.BaseNode> listBeans = allCityAdapter.getData();
        for (com.chad.library.adapter.base.entity.node.BaseNode listBean : listBeans) {
            if (listBean instanceof AllCityBean.ListBean) {
                AllCityBean.ListBean listBean1 = (AllCityBean.ListBean) listBean;
                // The loop sets true on each selected city and breaks on the first unselected one;
                // with an empty city list the flag is left as it was.
                for (CityBean cityBean : listBean1.getCity_list()) {
                    if (!cityBean.isSelect()) {
                        listBean1.setSelect(false);
                        break;
                    }
                    listBean1.setSelect(true);
                }
            }
        }
        allCityAdapter.notifyDataSetChanged();
    }


    /**
     * Rebuilds both id arrays and both DAO tables from the current flags, then posts every filter
     * to get the school count.
     */
    public final void getCountData() {
        tvSelectCount.setText(selectCityAdapter.getData().size() + "");
        provinceArray = new JSONArray();
        cityArray = new JSONArray();
        /*省级筛选*/
        List<com.chad.library.adapter.base.entity.node.BaseNode> listBeans = allCityAdapter.getData();
        // Both tables are wiped before the loop, so afterwards they hold only the current
        // selection.
        cityBeanDao.deleteAll();
        cityListBeanDao.deleteAll();
        for (com.chad.library.adapter.base.entity.node.BaseNode listBean : listBeans) {
            if (listBean instanceof AllCityBean.ListBean) {
                AllCityBean.ListBean listBean1 = (AllCityBean.ListBean) listBean;
                // A fully selected province is sent as its province id alone; its cities are
                // neither put in cityArray nor stored.
                if (listBean1.isSelect()) {
                    //添加省id
                    provinceArray.put(listBean1.getProvince_id());
                } else {
                    List<CityBean> childCityList = listBean1.getCity_list();
                    for (CityBean cityBean : childCityList) {
                        if (cityBean.isSelect()) {
                            /*添加数据库*/
                            cityBeanDao.insert(cityBean);
                            //添加市id
                            cityArray.put(cityBean.getArea_id());
                        }
                    }
                }
            }
        }
        // Municipalities are not in the full list, so they are read from their own adapter and
        // sent as province ids.
        List<CityBean> mlist = municipalityCityAdapter.getData();
        for (CityBean cityBean : mlist) {
            if (cityBean.isSelect()) {
                //直辖市按省份处理
                CityListBean cityListBean = new CityListBean();
                // Turns the int area id into a long through its text, e.g. 12 becomes 12L.
                cityListBean.setId(Long.parseLong(cityBean.getArea_id() + ""));
                cityListBeanDao.insert(cityListBean);
                //添加元素
                provinceArray.put(cityBean.getArea_id());
            }
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("major_list", majorArray);
            jsonObject.put("province_list", provinceArray);
            jsonObject.put("type_list", typeArray);
            jsonObject.put("city_list", cityArray);
            jsonObject.put("level_list", levelArray);
            jsonObject.put("nature_list", natureArray);
            jsonObject.put("except_list", excludeArray);

            if (scope != null) {
                // The scope values are divided by 100 and sent as two-decimal text, e.g. 4200
                // becomes "42.00".
                jsonObject.put("level_one_top", decimalFormat.format(scope.getSeekBar_one_start() / 100d));
                jsonObject.put("level_one_bottom", decimalFormat.format(scope.getSeekBar_one_end() / 100d));
                jsonObject.put("level_two_top", decimalFormat.format(scope.getSeekBar_two_start() / 100d));
                jsonObject.put("level_two_bottom", decimalFormat.format(scope.getSeekBar_two_end() / 100d));
                jsonObject.put("level_three_top", decimalFormat.format(scope.getSeekBar_three_start() / 100d));
                jsonObject.put("level_three_bottom", decimalFormat.format(scope.getSeekBar_three_end() / 100d));
            }
            // Read from the intent on every call: 1 sends "job", 2 sends "kaoyan", and any other
            // value, including the default 0, sends no priority.
            int priority = getIntent().getIntExtra("priority", 0);
            if (priority == 1) {
                jsonObject.put("priority", "job");
            } else if (priority == 2) {
                jsonObject.put("priority", "kaoyan");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(this, "https://api.example/CollegeFilling/schoolCount", jsonObject, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject response, String msg) {
                VolunteerData mData = new Gson().fromJson(response.toString(), VolunteerData.class);
                // Only count.all is shown; on error the old number stays.
                tvCount.setText(String.valueOf(mData.getCount().getAll()));
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    //region change icons start
    public final void updateCheckIcons() {
        // The hot icon ends selected only if every hot entry is selected; an empty hot list leaves
        // it unchanged.
        List<CityBean> hotCityList = hotCityAdapter.getData();
        for (CityBean cityBean : hotCityList) {
            if (!cityBean.isSelect()) {
                ivHotCheck.setSelected(false);
                break;
            }
            ivHotCheck.setSelected(true);
        }
        // The home icon mirrors the first home province's flag; with no home province it is left
        // as is.
        List<AllCityBean.ListBean> listBeans = homeCityAdapter.getData();
        if (!listBeans.isEmpty()) {
            AllCityBean.ListBean listBean = listBeans.get(0);
            if (listBean.isSelect()) {
                ivHomeCheck.setSelected(true);
            } else {
                ivHomeCheck.setSelected(false);
            }
        }

    }
    //endregion end

    /**
     * 根据首页省份的选择 设置全部列表中对应省份及其城市的选择
     */
    public final void applySelectFromAllSelect() {
        // Home and full lists hold the same ListBean objects, so this pushes the home flag down to
        // that province's cities and to the selected list.
        List<AllCityBean.ListBean> listBeans = homeCityAdapter.getData();
        if (!listBeans.isEmpty()) {
            AllCityBean.ListBean listBean = listBeans.get(0);
            // A live view of the adapter's data, so cities added in this loop are seen by the
            // later contains checks.
            List<CityBean> listSelect = selectCityAdapter.getData();
            List<com.chad.library.adapter.base.entity.node.BaseNode> listBeans1 = allCityAdapter.getData();
            // A home province with no city list is not in the full list, so for a municipality
            // this loop changes nothing.
            for (com.chad.library.adapter.base.entity.node.BaseNode bean : listBeans1) {
                if (bean instanceof AllCityBean.ListBean) {
                    AllCityBean.ListBean listBean1 = (AllCityBean.ListBean) bean;
                    if (listBean.getProvince_id() == listBean1.getProvince_id()) {
                        listBean1.setSelect(listBean.isSelect());
                        for (CityBean cityBean : listBean1.getCity_list()) {
                            //如果首页被选中
                            if (listBean.isSelect()) {
                                cityBean.setSelect(true);
                                // The contains check stops a city that is already selected from
                                // being added twice.
                                if (!listSelect.contains(cityBean)) {
                                    selectCityAdapter.addData(cityBean);
                                }
                            } else {
                                cityBean.setSelect(false);
                                selectCityAdapter.remove(cityBean);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据关键字搜索城市
     */
    public final void applySelectFromSearch(String key) {
        // Old results are cleared before the scan, so each query shows only its own matches.
        searchCityAdapter.getData().clear();
        searchCityAdapter.notifyDataSetChanged();
        List<com.chad.library.adapter.base.entity.node.BaseNode> list = allCityAdapter.getData();
        for (com.chad.library.adapter.base.entity.node.BaseNode mList : list) {
            if (mList instanceof AllCityBean.ListBean) {
                AllCityBean.ListBean sCityBean = (AllCityBean.ListBean) mList;
                List<CityBean> sList = sCityBean.getCity_list();
                for (CityBean cbean : sList) {
                    // Each city gets its province name during the scan, so the result rows can
                    // carry it.
                    cbean.setProvince_name(sCityBean.getProvince());
                    // A prefix match on alias_name: key "ab" matches "abc" but not "cab".
                    if (cbean.getAlias_name().startsWith(key)) {
                        searchCityAdapter.addData(cbean);
                    }
                }
            }
        }
        // Municipalities are searched apart because the full list does not contain them.
        List<CityBean> mlist = municipalityCityAdapter.getData();
        for (CityBean mbean : mlist) {
            if (mbean.getAlias_name().startsWith(key)) {
                searchCityAdapter.addData(mbean);
            }
        }
    }

    /**
     * 刷新城市对应省份选择状态
     */
    public final void refreshProvinceStatus(CityBean cityBean) {
        List<com.chad.library.adapter.base.entity.node.BaseNode> listBeans = allCityAdapter.getData();
        // findParentNode gives the index of the province holding this city, used both to read the
        // node and to redraw only that row.
        int j = allCityAdapter.findParentNode(cityBean);
        com.chad.library.adapter.base.entity.node.BaseNode bean = listBeans.get(j);
        if (bean instanceof AllCityBean.ListBean) {
            AllCityBean.ListBean listBean = (AllCityBean.ListBean) bean;
            for (CityBean cityBean1 : listBean.getCity_list()) {
                //只要有一个城市未选中则取消省份选中状态
                if (!cityBean1.isSelect()) {
                    listBean.setSelect(false);
                    allCityAdapter.notifyItemChanged(j);
                    return;
                }
            }
            listBean.setSelect(true);
            allCityAdapter.notifyItemChanged(j);
        }
    }

    /**
     * 从已选择列表中移除这些城市
     */
    public final void excludeList(List<CityBean> cityList) {
        // Only the selected list changes here; the city flags are not touched.
        List<CityBean> listSelect = selectCityAdapter.getData();
        for (CityBean cityBean : cityList) {
            if (listSelect.contains(cityBean)) {
                selectCityAdapter.remove(cityBean);
            }
        }

    }

    /**
     * 全部选择
     */
    public final void AllSelect(List<CityBean> cityList) {
        List<CityBean> listSelect = selectCityAdapter.getData();
        for (CityBean cityBean : cityList) {
            // Cities already present are skipped, so selecting a province twice adds no
            // duplicates.
            if (listSelect.contains(cityBean)) {
                continue;
            }
            selectCityAdapter.addData(cityBean);
        }
    }

    /**
     * 添加数据
     */
    public final void setProvinceData(List<AllCityBean.ListBean> data) {
        // Builds the tree for the full list: each province with cities becomes a node whose
        // children are a copy of its city list.
        List<com.chad.library.adapter.base.entity.node.BaseNode> data1 = new ArrayList<>();
        //跳过没有下级城市的省份
        for (int i = 0; i < data.size(); i++) {
            // Provinces without cities (municipalities) are left out; they appear only in the
            // municipality list.
            if (data.get(i).getCity_list() != null) {
                List<CityBean> mList = new ArrayList<>(data.get(i).getCity_list());
                data.get(i).setChildNode(mList);
                data1.add(data.get(i));
            }
        }
        // Replaces any earlier data in the full list, not appends to it.
        allCityAdapter.setNewInstance(data1);
    }

    @Override
    public void initData() {
        // The intent arrays must be read before the area request, because its callback seeds the
        // selection from them.
        getLastPage();
        requestAreaList();
    }

    @Override
    public void initListener() {
        // The DAO fields and adapters set here must exist before the network callbacks and
        // getCountData use them.
        cityBeanDao = DbManager.getInstance().getDaoSession().getCityBeanDao();
        cityListBeanDao = DbManager.getInstance().getDaoSession().getCityListBeanDao();
        vipDialog = VipDialogFragment.newInstance(2);
        allCityAdapter = new AllCityAdapter(this, this);
        mAllRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAllRecyclerView.setAdapter(allCityAdapter);

        hotCityAdapter = new HotCityAdapter(null);
        mHotRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mHotRecyclerView.setAdapter(hotCityAdapter);
        ((SimpleItemAnimator) mHotRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        homeCityAdapter = new HomeCityAdapter(null);
        mHomeRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mHomeRecyclerView.setAdapter(homeCityAdapter);
        ((SimpleItemAnimator) mHomeRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        selectCityAdapter = new SelectCityAdapter(null);
        // Selected items flow left to right and wrap to new lines, filling each line's height.
        FlexboxLayoutManager layoutmanager = new FlexboxLayoutManager(activity);
        //设置是否换行
        layoutmanager.setFlexWrap(FlexWrap.WRAP);
        //设置次轴对齐方式
        layoutmanager.setAlignItems(AlignItems.STRETCH);
        //设置主轴对齐方式
        layoutmanager.setJustifyContent(JustifyContent.FLEX_START);
        mSelectRecyclerView.setLayoutManager(layoutmanager);
        mSelectRecyclerView.setAdapter(selectCityAdapter);

        municipalityCityAdapter = new MunicipalityCityAdapter(null);
        mMunicipalityRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mMunicipalityRecyclerView.setAdapter(municipalityCityAdapter);

        searchCityAdapter = new SearchCityAdapter(null);
        mSearchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSearchRecyclerView.setAdapter(searchCityAdapter);
        // Inflated against the search list without attaching, so it can serve as the empty view
        // shown when there are no results.
        headerView = LayoutInflater.from(this).inflate(R.layout.search_header, mSearchRecyclerView, false);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivSearch.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                layoutSearch.setVisibility(View.GONE);
                layoutCity.setVisibility(View.VISIBLE);
            }
        });
        searchCityAdapter.setEmptyView(headerView);
    }

    @Override
    public void initViews() {
        mTitle.setText("选择地区");
    }

    @Override
    public void afterViewsReady() {
        //热门城市
        hotCityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<CityBean> data = hotCityAdapter.getData();
                // The hot entry is shared with the full or municipality list, so flipping it
                // changes that item everywhere, and the province flags are then recomputed.
                CityBean cityBean = hotCityAdapter.getData().get(position);
                cityBean.setSelect(!cityBean.isSelect());
                refreshProvinceSelection();
                if (cityBean.isSelect()) {
                    selectCityAdapter.addData(cityBean);
                } else {
                    selectCityAdapter.remove(cityBean);
                }
                updateCheckIcons();
                hotCityAdapter.notifyItemChanged(position);
                //刷新联动状态
                List<AllCityBean.ListBean> listBeans = homeCityAdapter.getData();
                if (!listBeans.isEmpty()) {
                    AllCityBean.ListBean listBean = listBeans.get(0);
                    // When the tapped hot entry is the home province itself, as with a
                    // municipality, the home flag follows it.
                    if (cityBean.getArea_id() == listBean.getProvince_id()) {
                        listBean.setSelect(cityBean.isSelect());
                        homeCityAdapter.notifyDataSetChanged();
                    }
                }
                //直辖市
                municipalityCityAdapter.notifyDataSetChanged();
                getCountData();
            }
        });
        //家乡所在城市
        homeCityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<AllCityBean.ListBean> listBeans = homeCityAdapter.getData();
                AllCityBean.ListBean listBean = homeCityAdapter.getData().get(position);
                // The flag flips first, and applySelectFromAllSelect then pushes it to the
                // province's cities and to the selected list.
                listBean.setSelect(!listBean.isSelect());
                applySelectFromAllSelect();
                updateCheckIcons();
                List<CityBean> listBean2 = hotCityAdapter.getData();
                if (!listBean2.isEmpty()) {
                    for (int j = 0; j < listBean2.size(); j++) {
                        // Hot entries with the province's own id, such as a home municipality,
                        // follow the home flag.
                        if (listBean2.get(j).getArea_id() == listBean.getProvince_id()) {
                            listBean2.get(j).setSelect(listBean.isSelect());
                            hotCityAdapter.notifyItemChanged(j);
                        }
                    }
                }
                allCityAdapter.notifyDataSetChanged();
                homeCityAdapter.notifyItemChanged(position);
                //直辖市
                municipalityCityAdapter.notifyDataSetChanged();
                getCountData();
            }
        });
        //已选择
        selectCityAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                CityBean cityBean = selectCityAdapter.getData().get(position);
                // The flag is cleared before the province flags are recomputed, so the province
                // becomes unselected in the same step.
                cityBean.setSelect(false);
                refreshProvinceSelection();
                updateCheckIcons();
                selectCityAdapter.remove(cityBean);
                homeCityAdapter.notifyDataSetChanged();
                hotCityAdapter.notifyDataSetChanged();
                municipalityCityAdapter.notifyDataSetChanged();
                getCountData();
                // The panel hides once the last chip is gone, matching the rule that it never
                // opens empty.
                if (selectCityAdapter.getData().isEmpty()) {
                    selectLayout.setVisibility(View.GONE);
                }
            }
        });

        //直辖市
        municipalityCityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                CityBean cityBean = municipalityCityAdapter.getData().get(position);
                //选择状态切换
                cityBean.setSelect(!cityBean.getIsSelect());
                municipalityCityAdapter.notifyItemChanged(position);
                // Municipalities are absent from the full list, so refreshProvinceSelection does
                // not change them; the hot and home lists are redrawn because they may share this
                // object.
                if (cityBean.isSelect()) {
                    selectCityAdapter.addData(cityBean);
                } else {
                    selectCityAdapter.remove(cityBean);
                }
                refreshProvinceSelection();
                hotCityAdapter.notifyDataSetChanged();
                homeCityAdapter.notifyDataSetChanged();
                getCountData();
            }
        });

        //搜索
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus switches to search mode only from the city list, so refocusing during a
                // search keeps the current results.
                if (hasFocus && layoutCity.getVisibility() == View.VISIBLE) {
                    layoutCity.setVisibility(View.GONE);
                    layoutSearch.setVisibility(View.VISIBLE);
                }
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A pending search is dropped on each edit, so only text left unchanged for 500 ms
                // is searched; typing three letters quickly runs a single search.
                if (searchHandler.hasMessages(1)) {
                    searchHandler.removeMessages(1);
                }
                ivSearch.setVisibility(View.GONE);
                tvCancel.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(s)) {
                    Message message = Message.obtain();
                    message.obj = s.toString();
                    message.what = 1;
                    searchHandler.sendMessageDelayed(message, 500);
                } else {
                    // Empty text clears any results at once and shows the header as the empty
                    // view, with no delay.
                    if (!searchCityAdapter.getData().isEmpty()) {
                        searchCityAdapter.getData().clear();
                        searchCityAdapter.notifyDataSetChanged();
                        searchCityAdapter.setEmptyView(headerView);
                    } else {
                        searchCityAdapter.setEmptyView(headerView);
                    }
                }
            }
        });
        //搜索选择列表
        searchCityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The search list is filled only with CityBean items, so the ListBean branch
                // handles only other item types.
                Object o = searchCityAdapter.getData().get(position);
                if (o instanceof CityBean) {
                    CityBean cityBean = (CityBean) o;
                    cityBean.setSelect(!cityBean.isSelect());
                    if (cityBean.isSelect()) {
                        selectCityAdapter.addData(cityBean);
                    } else {
                        selectCityAdapter.remove(cityBean);
                    }
                } else if (o instanceof AllCityBean.ListBean) {
                    AllCityBean.ListBean listBean = (AllCityBean.ListBean) o;
                    listBean.setSelect(!listBean.isSelect());
                }
                searchCityAdapter.notifyItemChanged(position);
                // Results are cleared here, and clearing the text then fires afterTextChanged with
                // empty text, which resets the empty view.
                searchCityAdapter.getData().clear();
                etSearch.getText().clear();
                // The tapped city may finish or break its province's full set, so the province
                // flags are recomputed before the count.
                refreshProvinceSelection();
                hotCityAdapter.notifyDataSetChanged();
                homeCityAdapter.notifyDataSetChanged();
                municipalityCityAdapter.notifyDataSetChanged();
                getCountData();
                layoutSearch.setVisibility(View.GONE);
                layoutCity.setVisibility(View.VISIBLE);
                ivSearch.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
            }
        });
    }

    // 延迟执行搜索
    public Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String s = (String) msg.obj;
            applySelectFromSearch(s);
        }
    };

    @Override
    public void onVipSelected(int type) {
        // The type chosen in the dialog is passed on as the "level" extra.
        startActivity(new Intent(this, VipActivity.class).putExtra("level", type));
    }

    /**
     * 切换全选状态
     *
     * @param type 1:首页 2:热门城市
     */
    public final void toggleCheckGroup(int type) {
        List<CityBean> hotCityList = hotCityAdapter.getData();
        List<AllCityBean.ListBean> listBeans = homeCityAdapter.getData();
        switch (type) {
            case 1:
                // With no home province the flag change is skipped, but the redraw and count steps
                // below still run.
                if (listBeans.isEmpty()) {
                    break;
                }
                // The icon is flipped first and its new state is copied to the home province, so
                // icon and flag cannot differ.
                ivHomeCheck.setSelected(!ivHomeCheck.isSelected());
                //改变首页省份的选择状态
                listBeans.get(0).setSelect(ivHomeCheck.isSelected());
                applySelectFromAllSelect();
                break;
            case 2:
                // The flipped icon state applies to every hot entry: all are selected, or all are
                // cleared.
                ivHotCheck.setSelected(!ivHotCheck.isSelected());
                for (CityBean hotBean : hotCityList) {
                    hotBean.setSelect(ivHotCheck.isSelected());
                    if (ivHotCheck.isSelected()) {
                        // The contains check keeps an entry that is already selected from being
                        // added twice.
                        if (!selectCityAdapter.getData().contains(hotBean)) {
                            selectCityAdapter.addData(hotBean);
                        }
                    } else {
                        selectCityAdapter.remove(hotBean);
                    }

                    // Home provinces with a hot entry's id, such as a municipality, follow that
                    // entry's new flag.
                    for (AllCityBean.ListBean listBean : listBeans) {
                        if (hotBean.getArea_id() == listBean.getProvince_id()) {
                            listBean.setSelect(hotBean.getIsSelect());
                        }
                    }
                }
                refreshProvinceSelection();
                break;
        }
        // Runs after both cases to bring the icons back in line with the flags, then redraws all
        // lists and recounts.
        updateCheckIcons();
        homeCityAdapter.notifyDataSetChanged();
        hotCityAdapter.notifyDataSetChanged();
        municipalityCityAdapter.notifyDataSetChanged();
        allCityAdapter.notifyDataSetChanged();
        getCountData();
    }


    //旋转
    public final void rotateArrow(int visibility, ImageView view) {
        if (visibility == View.GONE) {
            // The arrow turns over 200 ms, slowing at the end, to 0 degrees when the list is
            // hidden and 90 when it is shown.
            ViewCompat.animate(view).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(0f).start();
        } else {
            ViewCompat.animate(view).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(90f).start();
        }
    }

    @Override
    public void onCityClick(CityBean cityPojo) {
        //选择切换
        if (cityPojo.isSelect()) {
            selectCityAdapter.addData(cityPojo);
        } else {
            selectCityAdapter.remove(cityPojo);
        }
        updateCheckIcons();
        getCountData();
        // Only this city's province row is updated, not every province.
        refreshProvinceStatus(cityPojo);
        municipalityCityAdapter.notifyDataSetChanged();
        hotCityAdapter.notifyDataSetChanged();
        homeCityAdapter.notifyDataSetChanged();
    }


    @Override
    public void onProvinceClick(AllCityBean.ListBean provinceCityBean) {
        // Adds or removes all of the province's cities by the flag as it stands; city flags are
        // not changed here.
        if (provinceCityBean.isSelect()) {
            if (provinceCityBean.getCity_list() != null) {
                AllSelect(provinceCityBean.getCity_list());
            }
        } else {
            if (provinceCityBean.getCity_list() != null) {
                excludeList(provinceCityBean.getCity_list());
            }
        }
        //选择省份后刷新“首页”选择状态
        homeCityAdapter.notifyDataSetChanged();
        //选择省份后刷新“热门城市”选择状态
        hotCityAdapter.notifyDataSetChanged();
        //直辖市状态刷新
        municipalityCityAdapter.notifyDataSetChanged();
        // The home icon follows the first home province's flag, so selecting that province in the
        // full list updates it.
        updateCheckIcons();
        getCountData();
    }
}
