/*
 * Lets a user build a simulated college application: it loads filter options, hot areas, per-tab
 * school counts and a paged school list, lets the user tick majors per school within batch limits,
 * then creates or updates the application on the server. Startup is a callback chain:
 * loadFilterOptions, then loadHotCities, then loadSchoolCount, then loadSchoolList. Region and
 * type filters live in the adapters' select flags and are copied to greenDAO tables only when a
 * panel is confirmed. Ticked schools sit in selectedSchools and are saved as a draft row keyed by
 * the stored mobile number. VIP status from loadUserInfo gates opening filters and ticking majors.
 */
package xix.exact.pigeon.ui.activity.volunteer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.greendao.query.QueryBuilder;

import app.common.ApiClient;
import app.common.VipStatus;
import app.db.DbManager;
import app.model.Placeholder;
import app.model.ValueHolder;
import app.callback.IntPairListener;
import app.callback.PairSizeListener;
import app.callback.ResultCallback;
import app.util.ActivityUtils;
import app.util.ClickUtils;
import app.util.LogUtil;
import app.util.SpUtil;
import app.widget.seek.OnRangeChangedListener;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.AllMajorBean;
import xix.exact.pigeon.bean.CityBean;
import xix.exact.pigeon.bean.CityListBean;
import xix.exact.pigeon.bean.CollegeFilterBean;
import xix.exact.pigeon.bean.DbVolunteerBean;
import xix.exact.pigeon.bean.GenerateBean;
import xix.exact.pigeon.bean.NatureListBean;
import xix.exact.pigeon.bean.PayInfoBean;
import xix.exact.pigeon.bean.SchoolLevelBean;
import xix.exact.pigeon.bean.SchoolTypeListBean;
import xix.exact.pigeon.bean.ScopeBean;
import xix.exact.pigeon.bean.SubjectBean;
import xix.exact.pigeon.bean.UserInfoBean;
import xix.exact.pigeon.bean.VolunteerData;
import xix.exact.pigeon.bean.VolunteerSchoolBean;
import xix.exact.pigeon.eventbean.WeiXin;
import xix.exact.pigeon.greendao.db.CityBeanDao;
import xix.exact.pigeon.greendao.db.CityListBeanDao;
import xix.exact.pigeon.greendao.db.DbVolunteerBeanDao;
import xix.exact.pigeon.greendao.db.NatureListBeanDao;
import xix.exact.pigeon.greendao.db.SchoolLevelBeanDao;
import xix.exact.pigeon.greendao.db.SchoolTypeListBeanDao;
import xix.exact.pigeon.greendao.db.ScopeBeanDao;
import xix.exact.pigeon.greendao.db.SubjectBeanDao;
import xix.exact.pigeon.ui.activity.HtmlActivity;
import xix.exact.pigeon.ui.activity.SchoolDetailsActivity;
import xix.exact.pigeon.ui.activity.VipActivity;
import xix.exact.pigeon.ui.activity.major.MajorDetailsActivity;
import xix.exact.pigeon.ui.adapter.HotCityAdapter;
import xix.exact.pigeon.ui.adapter.college.CollegeNatureAdapter;
import xix.exact.pigeon.ui.adapter.rank.CityAdapter;
import xix.exact.pigeon.ui.adapter.rank.SchoolRankAdapter;
import xix.exact.pigeon.ui.adapter.rank.TypeClassAdapter;
import xix.exact.pigeon.ui.adapter.volunteer.VolunteerAdapter;
import xix.exact.pigeon.ui.dialog.VipDialogFragment;
import xix.exact.pigeon.ui.dialog.VolunteerDialogFragment;
import xix.exact.pigeon.widget.downMenu.DropDownMenu;
import xix.exact.pigeon.widget.seek.RangeSeekBar;
import xix.exact.pigeon.widget.shadow.ShadowLayout;

/**
 * Implements both dialog callbacks: the submit dialog reports onConfirm and onDismiss, and the VIP
 * dialog reports onVipSelected, which starts a payment.
 */
public class FillVolunteerActivity extends BaseV1Activity implements VolunteerDialogFragment.Listener, VipDialogFragment.OnVipSelectListener {
    @BindView(R.id.cl_title)
    TextView mTitle;
    /**
     * Shows how many chosen schools are counted. It is set from countSelectedInBatch after a
     * returned selection, and from selectedSchools.size() after each tick.
     */
    @BindView(R.id.tv_select_count)
    TextView tvSelectCount;
    /**
     * Shows the batch total, fillingRules.getBatch_all_count(), rewritten by every successful
     * schoolCount response.
     */
    @BindView(R.id.tv_size_count)
    TextView tvSizeCount;
    @BindView(R.id.drop_down_menu)
    DropDownMenu mDropDownMenu;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.layout_loading)
    LinearLayout layoutLoading;
    @BindView(R.id.layout_type)
    LinearLayout layoutType;
    /**
     * Holds the submit and save buttons. It is shown or hidden by VIP status when page 1 of the
     * list arrives.
     */
    @BindView(R.id.layout_volunteer_button)
    LinearLayout layout_volunteer_button;
    /**
     * Guide overlay shown until the user taps it once. Tapping it stores first_volunteer_guide,
     * which initData reads.
     */
    @BindView(R.id.guide_layout)
    RelativeLayout layoutGuideView;
    /**
     * VIP banner. loadUserInfo hides it for VIP users and shows it otherwise.
     */
    @BindView(R.id.layout_vip)
    LinearLayout layoutVip;
    @BindView(R.id.iv_gif)
    ImageView ivGif;

    /**
     * The list and its swipe-to-refresh live in the header view handed to the drop-down menu. They
     * are looked up in initListener, not bound by ButterKnife.
     */
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Attached by loadSchoolList only when page 1 comes back with no schools.
     */
    private View emptyView;
    /**
     * Total school count from the last schoolCount response, stored as text and forwarded to the
     * major page. It stays null until that call succeeds.
     */
    private String totalNumber;

    /**
     * Schools passed under the "bean" extra when an existing application is edited. When it is
     * non-null, the save button updates the application instead of creating one.
     */
    private List<VolunteerSchoolBean.ListBean> passedList;
    /**
     * Chosen schools. The major-tick handler adds a school on its first ticked major and removes
     * it when its tick count reaches zero. This is the list saved as the draft, counted on screen
     * and submitted.
     */
    private List<VolunteerSchoolBean.ListBean> selectedSchools = new ArrayList<>();
    /**
     * Schools whose row the user changed, by ticking a major or toggling obedience. loadSchoolList
     * swaps fetched rows for these instances so the changes survive reloads and paging.
     */
    private List<VolunteerSchoolBean.ListBean> selectedList = new ArrayList<>();
    /**
     * Labels of the three risk tabs. initListener fills them from riskLabels, and each schoolCount
     * response rewrites them with counts before commonNavigator is refreshed.
     */
    private List<String> tabTitles = new ArrayList<>();
    private String[] riskLabels = new String[]{"可冲击", "较稳妥", "可保底"};
    /**
     * Drop-down panels in the same order as filterTitles: region, the nature/level/type grids, a
     * type view, then the scope bars.
     */
    private List<View> pageViews = new ArrayList<>();
    private String[] filterTitles = new String[]{"地区", "类型", "专业", "查询范围"};

    /**
     * The list adapter and the filter adapters are all created in initListener. initData and
     * afterViewsReady use them, so initListener must run first.
     */
    private VolunteerAdapter volunteerAdapter;
    private CollegeNatureAdapter natureAdapter;
    private HotCityAdapter hotCityAdapter;
    private CityAdapter cityAdapter;
    /**
     * Moves the tab indicator when a risk title is tapped. No pager is attached, so it only drives
     * the indicator.
     */
    private FragmentContainerHelper pagerHelper = new FragmentContainerHelper();
    /**
     * Index of the active risk tab, 0 to 2, default 0. It picks the "level" sent with the list,
     * the adapter's percent label, and the seek bar that the scope panel shows and the scope
     * buttons act on.
     */
    private int selectedLevel;

    private TypeClassAdapter schoolTypeAdapter;

    /**
     * Stored phone number, also used as the draft row id. saveVolunteerDb parses it with
     * Long.parseLong, so it must hold digits when a draft is written.
     */
    private String mobile;
    /**
     * Tables holding the confirmed filter choices. Confirm buttons rewrite them, reset buttons
     * clear them, and restoreSelections and loadFilterOptions read them back.
     */
    private NatureListBeanDao natureDao;
    private SchoolRankAdapter schoolLevelAdapter;
    private SchoolLevelBeanDao schoolLevelDao;
    private SchoolTypeListBeanDao schoolTypeDao;
    private CityBeanDao cityDao;
    private CityListBeanDao cityListDao;
    private ScopeBeanDao scopeDao;
    private SuperButton cityResetButton;
    private SuperButton cityConfirmButton;
    private SuperButton typeConfirmButton;
    private SuperButton typeResetButton;
    private CommonNavigator commonNavigator;

    /**
     * One scope panel per risk tab. updateScopeViews keeps only the active tab's panel visible.
     */
    private ShadowLayout shadowLevelOne;
    private ShadowLayout shadowLevelTwo;
    private ShadowLayout shadowLevelThree;
    /**
     * Percent ranges per tab, set up in initListener as -10..-5, -5..5 and 5..10. Every count and
     * list request sends both ends of all three bars.
     */
    private RangeSeekBar seekBarOne;
    private RangeSeekBar seekBarTwo;
    private RangeSeekBar seekBarThree;

    /**
     * Start and end labels for each bar. The range listeners and loadFilterOptions write them as
     * whole numbers followed by "%".
     */
    private TextView seekOneStartText;
    private TextView seekTwoStartText;
    private TextView seekThreeStartText;
    private TextView seekOneEndText;
    private TextView seekTwoEndText;
    private TextView seekThreeEndText;
    private TextView scopeConfirmText;
    private TextView scopeResetText;
    private DbVolunteerBeanDao volunteerDao;
    /**
     * Selected major names, sent as major_list with every count and list request.
     * applyMajorSelection rebuilds it, or loadFilterOptions refills it from the subject table
     * while it is empty.
     */
    private JSONArray majorArray = new JSONArray();
    /**
     * Region ids handed to the major page and read back from the 1013 result. loadSchoolList and
     * loadSchoolCount build their own region arrays from the adapters instead.
     */
    private JSONArray provinceArray = new JSONArray();
    private JSONArray cityArray = new JSONArray();
    /**
     * Filled only by openMajorPage from the current type, nature and level selections for that
     * page.
     */
    private JSONArray typeArray = new JSONArray();
    private JSONArray natureArray = new JSONArray();
    private JSONArray levelArray = new JSONArray();
    /**
     * Major tree last returned by the major page or passed in the intent. It is passed back to the
     * major page so earlier choices stay shown there.
     */
    private AllMajorBean majorBean;
    /**
     * Product list from loadVipProducts. startVipPayment pays for its first entry, and opens
     * VipActivity while it is null or empty.
     */
    private PayInfoBean vipProducts;
    private VipDialogFragment vipDialog;
    /**
     * Server id of the application. It comes from the "id" extra, is replaced by the generate
     * page's RESULT_OK, and is sent by updateVolunteer.
     */
    private String applicationId;
    /**
     * intFormat prints whole numbers. twoDecimalFormat prints seek values as fractions, so a
     * progress of -10 becomes -10 / 100.0 = -0.1, sent as "-0.10".
     */
    private DecimalFormat intFormat = new DecimalFormat("0");
    private DecimalFormat twoDecimalFormat = new DecimalFormat("0.00");
    /**
     * Subject table that mirrors the ticked majors. applyMajorSelection writes it, and
     * loadFilterOptions reads it back when restoring saved filters.
     */
    private SubjectBeanDao subjectDao;

    /**
     * Null until loadUserInfo succeeds. The drop-down listener refuses to open while it is null.
     * The tick handlers and the list callback read it directly, so they expect it to be loaded
     * already.
     */
    private UserInfoBean userInfo;
    /**
     * Batch rules from the latest schoolCount response. countSelectedInBatch, checkBatchLimit, the
     * major-limit check and showVolunteerDialog read it, so they need that response to have
     * arrived.
     */
    private VolunteerData.FillingRulesDTO fillingRules;
    private IWXAPI wxApi;

    /**
     * Next page to request. loadSchoolList sends it and advances it after a successful response,
     * and every filter or tab change resets it to 1.
     */
    private final PageCounter pageCounter = new PageCounter();

    /**
     * Mutable page number starting at 1, shared by the list loader and the filter handlers.
     * isFirstPage decides whether a response replaces the rows or is appended to them.
     */
    public static class PageCounter {
        public int page = 1;

        public boolean isFirstPage() {
            return page == 1;
        }

        public void nextPage() {
            page++;
        }

        public void reset() {
            page = 1;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fill_volunteer;
    }

    @Override
    public void init() {
        // Creates the WeChat API object and registers the app id, so startVipPayment can send a
        // PayReq later.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Handles five request codes. 1012 comes back from the major page, and 1013 carries regions
     * plus the selection lists. 10012 comes back from the search page, and 10023 from the
     * generate page. The 1013, 10012 and dialog handlers persist the returned selection, or
     * delete the draft when it is empty, before touching the adapter rows.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            // The major page returns the chosen majors. majorArray and the subject table are
            // rebuilt from them, then counts and list reload from page 1.
            case 1012:
                if (resultCode == RESULT_OK && data != null) {
                    majorBean = (AllMajorBean) data.getSerializableExtra("MajorBean");
                    if (majorBean != null) {
                        applyMajorSelection(majorBean);
                        loadSchoolCount(true);
                    }
                }
                break;
            case 1013:
                if (resultCode == RESULT_OK && data != null) {
                    // Regions come back as JSON array strings. A missing extra keeps the old
                    // array, and a parse error keeps whatever was already assigned.
                    String cityArrays = data.getStringExtra("CityArray");
                    String provinceArrays = data.getStringExtra("ProvinceArray");
                    try {
                        if (cityArrays != null) {
                            cityArray = new JSONArray(cityArrays);
                        }
                        if (provinceArrays != null) {
                            provinceArray = new JSONArray(provinceArrays);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The region tab is drawn plain when both arrays are empty and highlighted
                    // otherwise.
                    if (cityArray.length() == 0 && provinceArray.length() == 0) {
                        mDropDownMenu.setTabDefaultColor(0);
                    } else {
                        mDropDownMenu.setTabTextColor(0);
                    }
                    LogUtil.log("mCityArray=" + cityArray.length() + "mProvinceArray=" + provinceArray.length());
                    loadSchoolCount(true);
                }
                // The two returned lists replace selectedList and selectedSchools. An empty school
                // list deletes the draft rather than saving an empty one.
                if (resultCode == RESULT_OK) {
                    selectedList = (List<VolunteerSchoolBean.ListBean>) data.getSerializableExtra("mSelectList");
                    selectedSchools = (List<VolunteerSchoolBean.ListBean>) data.getSerializableExtra("mList");
                    if (!selectedSchools.isEmpty()) {
                        saveVolunteerDb(selectedSchools);
                    } else {
                        deleteVolunteerDb(mobile);
                    }
                    // Only schools whose batch has a filling rule are counted. For example,
                    // batches A, A and B with a rule only for A show 2.
                    int result = countSelectedInBatch();
                    tvSelectCount.setText(result + "");
                    // A row equal to a returned school is replaced by the returned instance so its
                    // ticks and flags show. Every other row loses its check, its obedience flag
                    // and its major ticks.
                    List<VolunteerSchoolBean.ListBean> volunteerData = volunteerAdapter.getData();
                    for (int i = 0; i < volunteerData.size(); i++) {
                        VolunteerSchoolBean.ListBean listBean = volunteerData.get(i);
                        List<VolunteerSchoolBean.ListBean.EnrollmentsBean> enrollments = listBean.getEnrollments();
                        if (selectedSchools.contains(listBean)) {
                            for (VolunteerSchoolBean.ListBean select : selectedSchools) {
                                if (select.equals(listBean)) {
                                    volunteerData.set(i, select);
                                    volunteerAdapter.notifyItemChanged(i);
                                }
                            }
                        } else {
                            listBean.setCheck(false);
                            listBean.setIs_obedience(0);
                            for (VolunteerSchoolBean.ListBean.EnrollmentsBean enrollment : enrollments) {
                                if (enrollment.isMajorCheck()) {
                                    enrollment.setMajorCheck(false);
                                }
                            }
                            volunteerAdapter.notifyItemChanged(i);
                        }
                    }
                }
                break;

            // The search page returns the same two keys as the 1013 result, and they are applied
            // the same way.
            case 10012:
                if (resultCode == RESULT_OK) {
                    selectedList = (List<VolunteerSchoolBean.ListBean>) data.getSerializableExtra("mSelectList");
                    selectedSchools = (List<VolunteerSchoolBean.ListBean>) data.getSerializableExtra("mList");
                    if (!selectedSchools.isEmpty()) {
                        saveVolunteerDb(selectedSchools);
                    } else {
                        deleteVolunteerDb(mobile);
                    }
                    int result = countSelectedInBatch();
                    tvSelectCount.setText(result + "");
                    List<VolunteerSchoolBean.ListBean> volunteerData = volunteerAdapter.getData();
                    for (int i = 0; i < volunteerData.size(); i++) {
                        VolunteerSchoolBean.ListBean listBean = volunteerData.get(i);
                        List<VolunteerSchoolBean.ListBean.EnrollmentsBean> enrollments = listBean.getEnrollments();
                        if (selectedSchools.contains(listBean)) {
                            for (VolunteerSchoolBean.ListBean select : selectedSchools) {
                                if (select.equals(listBean)) {
                                    volunteerData.set(i, select);
                                    volunteerAdapter.notifyItemChanged(i);
                                }
                            }
                        } else {
                            listBean.setCheck(false);
                            listBean.setIs_obedience(0);
                            for (VolunteerSchoolBean.ListBean.EnrollmentsBean enrollment : enrollments) {
                                if (enrollment.isMajorCheck()) {
                                    enrollment.setMajorCheck(false);
                                }
                            }
                            volunteerAdapter.notifyItemChanged(i);

                        }
                    }
                }
                break;

            case 10023:
                // The generate page's id is kept, and updateVolunteer later sends it.
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        applicationId = data.getStringExtra("id");
                    }
                } else if (resultCode == 1) {
                    // 重新生成
                    if (data != null) {
                        // Result code 1 returns the schools to keep under "bean". They become
                        // selectedSchools and replace the draft.
                        selectedSchools = (List<VolunteerSchoolBean.ListBean>) data.getSerializableExtra("bean");
                        if (selectedSchools != null) {
                            if (!selectedSchools.isEmpty()) {
                                saveVolunteerDb(selectedSchools);
                            } else {
                                deleteVolunteerDb(mobile);
                            }
                        }
                        int result = countSelectedInBatch();
                        tvSelectCount.setText(result + "");
                        // Here a matching row keeps its own instance. Each of its majors is ticked
                        // exactly when the returned school's enrollment list contains it.
                        List<VolunteerSchoolBean.ListBean> volunteerData = volunteerAdapter.getData();
                        for (int i = 0; i < volunteerData.size(); i++) {
                            VolunteerSchoolBean.ListBean listBean = volunteerData.get(i);
                            List<VolunteerSchoolBean.ListBean.EnrollmentsBean> enrollments = listBean.getEnrollments();
                            if (selectedSchools.contains(listBean)) {
                                for (VolunteerSchoolBean.ListBean select : selectedSchools) {
                                    if (select.equals(listBean)) {
                                        listBean.setIs_obedience(listBean.getIs_obedience());
                                        List<VolunteerSchoolBean.ListBean.EnrollmentsBean> enrollmentss = select.getEnrollments();
                                        for (int j = 0; j < enrollments.size(); j++) {
                                            if (enrollmentss.contains(enrollments.get(j))) {
                                                enrollments.get(j).setMajorCheck(true);
                                            } else {
                                                enrollments.get(j).setMajorCheck(false);
                                            }
                                        }
                                    }
                                    // Sits outside the equals test, so a matching row is notified
                                    // once for every school in selectedSchools.
                                    volunteerAdapter.notifyItemChanged(i);
                                }
                            } else {
                                listBean.setCheck(false);
                                listBean.setIs_obedience(0);
                                for (VolunteerSchoolBean.ListBean.EnrollmentsBean enrollment : enrollments) {
                                    if (enrollment.isMajorCheck()) {
                                        enrollment.setMajorCheck(false);
                                    }
                                }
                                volunteerAdapter.notifyItemChanged(i);
                            }
                        }
                        // The same resync runs over a snapshot of selectedList. Its entries need
                        // not be adapter rows, so nothing is notified.
                        ArrayList<VolunteerSchoolBean.ListBean> listBeanArrayList = new ArrayList<>(selectedList);
                        for (int i = 0; i < listBeanArrayList.size(); i++) {
                            VolunteerSchoolBean.ListBean listBean = listBeanArrayList.get(i);
                            List<VolunteerSchoolBean.ListBean.EnrollmentsBean> enrollments = listBean.getEnrollments();
                            if (selectedSchools.contains(listBean)) {
                                for (VolunteerSchoolBean.ListBean select : selectedSchools) {
                                    if (select.equals(listBean)) {
                                        listBean.setIs_obedience(listBean.getIs_obedience());
                                        List<VolunteerSchoolBean.ListBean.EnrollmentsBean> enrollmentss = select.getEnrollments();
                                        for (int j = 0; j < enrollments.size(); j++) {
                                            if (enrollmentss.contains(enrollments.get(j))) {
                                                enrollments.get(j).setMajorCheck(true);
                                            } else {
                                                enrollments.get(j).setMajorCheck(false);
                                            }
                                        }
                                    }
                                }
                            } else {
                                listBean.setCheck(false);
                                listBean.setIs_obedience(0);
                                for (VolunteerSchoolBean.ListBean.EnrollmentsBean enrollment : enrollments) {
                                    if (enrollment.isMajorCheck()) {
                                        enrollment.setMajorCheck(false);
                                    }
                                }
                            }
                        }
                    }
                } else if (resultCode == 2) {
                    // Result code 2 from the generate page closes this page as well.
                    finish();
                }
                break;
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check skips unregistering when onStart never registered this instance.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * A Placeholder event puts the major tab (index 4 in the color calls) back to its plain color.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Placeholder placeholder) {
        mDropDownMenu.setTabDefaultColor(4);
    }

    /**
     * A WeiXin event with type 3 and error code 0 reloads the user info with isLoad true. That
     * also restarts the list from page 1, so a new VIP state takes effect.
     */
    @Subscribe
    public void onEventMainThread(WeiXin event) {
        if (event.getType() == 3) {
            if (event.getErrCode() == 0) {
                loadUserInfo(true);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run several times per instance, so registration is guarded to avoid
        // registering twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Handles the screen's buttons. Submit and save are debounced by ClickUtils.isFastClick, and
     * both refuse to proceed while selectedSchools is empty.
     */
    @OnClick({R.id.btn_fill, R.id.btn_fill2, R.id.btn_submit, R.id.btn_volunteer, R.id.guide_layout, R.id.iv_close, R.id.iv_tip, R.id.layout_vip, R.id.btn_vip})
    public void onViewClicked(View view) {

        // Each view is matched by its id here and by the id FillVolunteerActivity_ViewBinding binds it under.
        switch (view.getId()) {
            case R.id.btn_fill:
            case R.id.next:
                // Opens VolunteerActivity without waiting for a result.
                ActivityUtils.startActivity(VolunteerActivity.class);
                break;
            case R.id.btn_fill2:
            case R.id.select:
                // The search page receives both selection lists and returns them under the same
                // keys for request 10012 (a request code must fit in 16 bits).
                startActivityForResult(new Intent(this,VolunteerSearchActivity.class).putExtra("mSelectList", (Serializable) selectedList).putExtra("mList", (Serializable) selectedSchools), 10012);
                break;
            case R.id.iv_close:
            case R.id.ic_back:
                finish();
                break;
            case R.id.guide_layout:
            case R.id.layout_guide_view:
                // Hiding the guide also stores first_volunteer_guide, which initData checks so the
                // guide stays hidden on later visits.
                layoutGuideView.setVisibility(View.GONE);
                SpUtil.put("first_volunteer_guide", true);
                break;
            case R.id.iv_tip:
            case R.id.help:
                // Opens the help page in HtmlActivity, passing its title and link as extras.
                Intent intent = new Intent(activity, HtmlActivity.class);
                intent.putExtra("title", "使用帮助");
                intent.putExtra("link", "http://help.gaokao.example/");
                startActivity(intent);
                break;
            case R.id.layout_vip:
            case R.id.btn_vip:
                // vipDialog is created in initListener. The visibility check keeps a visible
                // dialog from being shown a second time.
                if (!vipDialog.isVisible()) {
                    vipDialog.show(getSupportFragmentManager(), "vip1");
                }
                break;
            case R.id.btn_submit:
            case R.id.submit:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (selectedSchools.isEmpty()) {
                    showToast("请最少选择一个意向志愿!");
                } else {
                    // Submitting goes through the confirmation dialog, whose onConfirm calls
                    // submitVolunteer with the dialog's list.
                    showVolunteerDialog(selectedSchools);
                }
                break;
            case R.id.btn_volunteer:
            case R.id.save:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (selectedSchools.isEmpty()) {
                    showToast("请最少选择一个意向志愿!");
                } else {
                    // Saving skips the dialog. A fresh list is created, while a list opened from
                    // an existing application (passedList set) updates that application.
                    if (passedList == null) {
                        submitVolunteer(selectedSchools);
                    } else {
                        updateVolunteer(selectedSchools);

                    }
                }
                break;
        }
    }

    /**
     * Writes schoolList as the draft row whose key is the mobile number as a long. It updates an
     * existing row and inserts otherwise. Nothing is written before initData sets volunteerDao.
     */
    private void saveVolunteerDb(List<VolunteerSchoolBean.ListBean> schoolList) {
        if (volunteerDao != null) {

            // Long.parseLong throws on an empty or non-numeric mobile, so this relies on a stored
            // number.
            DbVolunteerBean bean = new DbVolunteerBean(Long.parseLong(mobile), schoolList);
            if (existsVolunteerDb(bean.getId())) {
                volunteerDao.update(bean);
            } else {
                volunteerDao.insert(bean);
            }
        }
    }

    /**
     * Creates a new application from a trimmed copy of the given schools. On success it opens the
     * generate page for result 10023, deletes the local draft and posts ValueHolder(1). On error
     * it shows the server's message.
     */
    private void submitVolunteer(List<VolunteerSchoolBean.ListBean> selectedSchoolList) {
        // 复制一份列表
        List<VolunteerSchoolBean.ListBean> massageSchoolList = copyWithSelectedMajors(selectedSchoolList);
        // 公共参数
        GenerateBean generateBean = new GenerateBean();
        generateBean.setSchool_info(massageSchoolList);
        // getToken comes from the base activity and identifies the user to the server.
        generateBean.setToken(getToken());
        // Gson serializes the bean, and the text is parsed back into a JSONObject because
        // ApiClient.postJson takes one. A parse failure leaves object null.
        Gson gson = new Gson();
        String json = gson.toJson(generateBean);
        JSONObject object = null;
        try {
            object = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The wait dialog stays up until the request succeeds or fails.
        showWaitDialog();
        ApiClient.postJson(this, "https://gaokao.example/application/create", object, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject object, String message) {
                dismissWaitDialog();
                try {
                    // The new id is read from data.id. A missing key lands in the catch, so
                    // nothing is opened and the draft is kept.
                    String data = object.getJSONObject("data").getString("id");
                    Intent intent = new Intent(FillVolunteerActivity.this, VolunteerGenerateActivity.class);
                    intent.putExtra("id", data);
                    // the score the table was filled with, which the table page compares with the profile's
                    intent.putExtra("score", TextUtils.isEmpty(userInfo.getScore()) ? 0 : Integer.parseInt(userInfo.getScore()));
                    startActivityForResult(intent, 10023);
                    // The draft is removed only after the server has accepted the list.
                    deleteVolunteerDb(mobile);
                    EventBus.getDefault().post(new ValueHolder(1));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String message) {
                dismissWaitDialog();
                showToast(message);
            }
        });
    }

    /**
     * Sends the trimmed list with applicationId so the server replaces that application. If a
     * VolunteerGenerateActivity is already in ActivityUtils' list, this page returns the id with
     * RESULT_OK and finishes so that page handles it. Otherwise it opens a new generate page for
     * 10023. The local draft is kept either way.
     */
    private void updateVolunteer(List<VolunteerSchoolBean.ListBean> schoolList) {
        // 复制一份列表
        List<VolunteerSchoolBean.ListBean> massageSchoolList = copyWithSelectedMajors(schoolList);
        // 公共参数
        GenerateBean generateBean = new GenerateBean();
        generateBean.setId(applicationId);
        generateBean.setSchool_info(massageSchoolList);
        generateBean.setToken(getToken());
        Gson gson = new Gson();
        String json = gson.toJson(generateBean);
        JSONObject object = null;
        try {
            object = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showWaitDialog();
        ApiClient.postJson(this, "https://gaokao.example/application/update", object, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject object, String message) {
                dismissWaitDialog();
                Intent intent = new Intent();
                intent.putExtra("id", applicationId);
                List<Activity> activities = ActivityUtils.getActivities();
                // Classes are compared by name. The first match returns the result and stops the
                // scan.
                for (Activity item : activities) {
                    if (item.getClass().getName().equals(VolunteerGenerateActivity.class.getName())) {
                        setResult(RESULT_OK, intent);
                        finish();
                        return;
                    }
                }
                intent.setClass(FillVolunteerActivity.this, VolunteerGenerateActivity.class);
                startActivityForResult(intent, 10023);
                // The event is posted only when a new generate page is opened, not when returning
                // to an existing one.
                EventBus.getDefault().post(new ValueHolder(1));
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String message) {
                dismissWaitDialog();
                showToast(message);
            }
        });
    }

    /**
     * Reads the intent and restores state. With a "bean" list it seeds the selection from it and
     * loads filters without restoring saved ones. Otherwise it takes preselected type, nature and
     * level options from the intent, restores the draft, applies a passed MajorBean, and restores
     * saved filters only when "priority" is 0.
     */
    @Override
    public void initData() {
        // 数据库
        natureDao = DbManager.getInstance().getDaoSession().getNatureListBeanDao();
        schoolLevelDao = DbManager.getInstance().getDaoSession().getSchoolLevelBeanDao();
        schoolTypeDao = DbManager.getInstance().getDaoSession().getSchoolTypeListBeanDao();
        cityDao = DbManager.getInstance().getDaoSession().getCityBeanDao();
        cityListDao = DbManager.getInstance().getDaoSession().getCityListBeanDao();
        subjectDao = DbManager.getInstance().getDaoSession().getSubjectBeanDao();
        scopeDao = DbManager.getInstance().getDaoSession().getScopeBeanDao();

        applicationId = getIntent().getStringExtra("id");
        passedList = (List<VolunteerSchoolBean.ListBean>) getIntent().getSerializableExtra("bean");
        mobile = SpUtil.getString("mobile");
        // volunteerDao is set before the first saveVolunteerDb call, which skips writing while it
        // is null.
        volunteerDao = DbManager.getInstance().getDaoSession().getDbVolunteerBeanDao();
        if (passedList != null) {
            // The passed schools are also written as the draft, overwriting any saved draft for
            // this mobile number.
            selectedSchools.addAll(passedList);
            saveVolunteerDb(selectedSchools);
            // The count here is the raw size, for example 5 passed schools shows 5, before any
            // filling rules are known.
            tvSelectCount.setText(selectedSchools.size() + "");
            loadFilterOptions(false);
        } else {
            // 获取传递过来的数据
            Intent intent = getIntent();
            List<SchoolTypeListBean> typeList = (List<SchoolTypeListBean>) intent.getSerializableExtra("type_list");
            List<NatureListBean> natureList = (List<NatureListBean>) intent.getSerializableExtra("nature_list");
            List<SchoolLevelBean> levelList = (List<SchoolLevelBean>) intent.getSerializableExtra("level_list");
            // Each option list is applied only when present. loadFilterOptions later swaps in the
            // server's lists and keeps these selections.
            if (typeList != null) {
                schoolTypeAdapter.setNewInstance(typeList);
            }
            if (natureList != null) {
                natureAdapter.setNewInstance(natureList);
                int typeCount = schoolTypeAdapter.getData().size();
                int natureCount = natureAdapter.getData().size();
                // The type tab is highlighted unless both the type and nature lists are empty. A
                // non-empty level list highlights it too.
                if (!(typeCount == 0 && natureCount == 0)) {
                    mDropDownMenu.setTabTextColor(2);
                }
            }
            if (levelList != null) {
                schoolLevelAdapter.setNewInstance(levelList);
                if (schoolLevelAdapter.getData().size() != 0) {
                    mDropDownMenu.setTabTextColor(2);
                }
            }
            // The draft is looked up with the mobile number as a long id. The saved schools are
            // appended to selectedSchools and counted.
            if (!TextUtils.isEmpty(mobile)) {
                QueryBuilder<DbVolunteerBean> volunteerBeanDaoQueryBuilder = volunteerDao.queryBuilder();
                volunteerBeanDaoQueryBuilder.where(DbVolunteerBeanDao.Properties.Id.eq(Long.parseLong(mobile)));
                if (volunteerBeanDaoQueryBuilder.list().size() > 0) {
                    DbVolunteerBean volunteerBean = volunteerBeanDaoQueryBuilder.list().get(0);
                    selectedSchools.addAll(volunteerBean.getList());
                    tvSelectCount.setText(selectedSchools.size() + "");
                }
            }
            // Read here to choose whether saved filters are restored, independently of the copy
            // initListener passes to the adapter.
            int priority = getIntent().getIntExtra("priority", 0);
            majorBean = (AllMajorBean) getIntent().getSerializableExtra("MajorBean");
            if (majorBean != null) {
                applyMajorSelection(majorBean);
            }
            // Saved filters and scope bars are restored only for "priority" 0. Other values start
            // from the intent's options alone.
            if (priority == 0) {
                loadFilterOptions(true);
            } else {
                loadFilterOptions(false);
            }
        }
        // 显示引导， 用户是否为VIP

        if (SpUtil.getBoolean("first_volunteer_guide")) {
            layoutGuideView.setVisibility(View.GONE);
        } else {
            layoutGuideView.setVisibility(View.VISIBLE);
        }
        // User info loads without reloading the list. VIP products are fetched early so
        // startVipPayment can pay without a further lookup.
        loadUserInfo(false);
        loadVipProducts();
    }

    /**
     * Builds the views: the risk tabs, the list inside a header view, the four drop-down panels
     * and the seek bars. tabTitles is filled before setupTabIndicator, so the navigator starts
     * with three titles.
     */
    @Override
    public void initListener() {
        tabTitles.addAll(Arrays.asList(riskLabels));
        // The argument 2 is passed to the VIP dialog as given.
        vipDialog = VipDialogFragment.newInstance(2);
        // Glide caches only the decoded resource for the animated VIP hint.
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        Glide.with(this).asGif()
                .load(R.drawable.icon_vip_tip).apply(requestOptions).into(ivGif);
        setupTabIndicator();
        int intExtra = getIntent().getIntExtra("priority", 0);
        // The "priority" extra also reaches the list adapter. The two boolean flags are passed as
        // false.
        volunteerAdapter = new VolunteerAdapter(null, false, false, intExtra);
        natureAdapter = new CollegeNatureAdapter(null);
        schoolLevelAdapter = new SchoolRankAdapter(null);
        volunteerAdapter.setAnimationEnable(false);
        schoolTypeAdapter = new TypeClassAdapter(null);
        hotCityAdapter = new HotCityAdapter(null);
        cityAdapter = new CityAdapter(null);
        // The list and its refresh layout are inflated as the menu's content view, so they sit
        // below the filter titles.
        View headerView = getLayoutInflater().inflate(R.layout.filter_headerview, null);
        recyclerView = headerView.findViewById(R.id.rv_filter);
        refreshLayout = headerView.findViewById(R.id.rl_filter);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(volunteerAdapter);
        // Inflated against the list with attachToRoot false, so it gets its layout params without
        // being added.
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_college_data_empty, recyclerView, false);
        // Clears any view animation on the list. Item animations are turned off separately on the
        // adapter.
        recyclerView.setAnimation(null);
        // 地区
        View pageAddressView = getLayoutInflater().inflate(R.layout.filter_page_address_view, null);
        RecyclerView pageHotCityRecyclerView = pageAddressView.findViewById(R.id.rv_page_hot_city);
        RecyclerView pageCityRecyclerView = pageAddressView.findViewById(R.id.rv_page_city);
        cityResetButton = pageAddressView.findViewById(R.id.btn_cancel);
        cityConfirmButton = pageAddressView.findViewById(R.id.btn_confirm);
        // Both region grids use four columns.
        pageHotCityRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        pageCityRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        pageCityRecyclerView.setAdapter(hotCityAdapter);
        pageHotCityRecyclerView.setAdapter(cityAdapter);
        View scopeFilterView = getLayoutInflater().inflate(R.layout.layout_scope_filter, null);
        shadowLevelOne = scopeFilterView.findViewById(R.id.shadow_volunteer_one);
        shadowLevelTwo = scopeFilterView.findViewById(R.id.shadow_volunteer_two);
        shadowLevelThree = scopeFilterView.findViewById(R.id.shadow_volunteer_three);
        seekBarOne = scopeFilterView.findViewById(R.id.seek_bar_one);
        seekBarTwo = scopeFilterView.findViewById(R.id.seek_bar_two);
        seekBarThree = scopeFilterView.findViewById(R.id.seek_bar_three);

        // 设置RangeSeekBar的范围
        seekBarOne.setRange(-10.0F, -5.0F); // 进度条显示范围
        seekBarOne.setProgress(-10.0F, -5.0F); // 进度条选中范围
        seekBarOne.setIndicatorTextDecimalFormat("0"); // 进度条选中范围TextIndicator显示数值格式化对象
        // 设置RangeSeekBar的范围
        seekBarTwo.setRange(-5.0F, 5.0F); // 进度条显示范围
        seekBarTwo.setProgress(-5.0F, 5.0F); // 进度条选中范围
        seekBarTwo.setIndicatorTextDecimalFormat("0"); // 进度条选中范围TextIndicator显示数值格式化对象

        seekBarThree.setRange(5.0F, 10.0F);// 进度条显示范围
        seekBarThree.setProgress(5.0F, 10.0F); // 进度条选中范围
        seekBarThree.setIndicatorTextDecimalFormat("0"); // 进度条选中范围TextIndicator显示数值格式化对象

        seekOneStartText = scopeFilterView.findViewById(R.id.tv_volunteer_start_one);
        seekOneEndText = scopeFilterView.findViewById(R.id.tv_volunteer_end_one);
        seekTwoStartText = scopeFilterView.findViewById(R.id.tv_volunteer_start_two);
        seekTwoEndText = scopeFilterView.findViewById(R.id.tv_volunteer_end_two);
        seekThreeStartText = scopeFilterView.findViewById(R.id.tv_volunteer_start_three);
        seekThreeEndText = scopeFilterView.findViewById(R.id.tv_volunteer_end_three);
        scopeConfirmText = scopeFilterView.findViewById(R.id.tv_confirm);
        scopeResetText = scopeFilterView.findViewById(R.id.tv_reset);
        // 院校类型
        View typeFilterView = getLayoutInflater().inflate(R.layout.filter_type_view, null);
        // The second panel, under the type title, holds the nature, level and type grids with
        // their own reset and confirm buttons.
        View noView = getLayoutInflater().inflate(R.layout.layout_filter_nature_view, null);
        RecyclerView noRecyclerView = noView.findViewById(R.id.rv_nature);
        RecyclerView rankRecyclerView = noView.findViewById(R.id.rv_rank);
        RecyclerView classRecyclerView = noView.findViewById(R.id.rv_type);
        typeResetButton = noView.findViewById(R.id.btn_cancel);
        typeConfirmButton = noView.findViewById(R.id.btn_confirm);
        noRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        rankRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        classRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));

        rankRecyclerView.setAdapter(schoolLevelAdapter);
        noRecyclerView.setAdapter(natureAdapter);
        classRecyclerView.setAdapter(schoolTypeAdapter);

        // Panel order must match filterTitles, since the menu pairs them by index.
        pageViews.add(pageAddressView);
        pageViews.add(noView);
        pageViews.add(typeFilterView);
        pageViews.add(scopeFilterView);

        mDropDownMenu.setDropDownMenu(Arrays.asList(filterTitles), pageViews, headerView);
        // Records an analytics event each time the page is set up.
        logVolunteerEvent();
    }

    @Override
    public void initViews() {
        mTitle.setText("模拟填报");
    }

    /**
     * Wires every listener. List, count and filter handlers end in loadSchoolCount or
     * loadSchoolList, and each filter change resets pageCounter so the list restarts at page 1.
     */
    @Override
    public void afterViewsReady() {
        // On close, the tab marks are recomputed from the saved tables. A panel closed without
        // confirming therefore shows its saved state, not the taps made inside it.
        mDropDownMenu.setOnDropCloseListener(() -> {

            List<NatureListBean> natureList = natureDao.loadAll();
            List<SchoolLevelBean> levelList = schoolLevelDao.loadAll();
            List<SchoolTypeListBean> typeList = schoolTypeDao.loadAll();
            List<CityBean> hotCityList = cityDao.loadAll();
            List<CityListBean> cityList = cityListDao.loadAll();
            mDropDownMenu.setTabMark(!natureList.isEmpty() || !levelList.isEmpty() || !typeList.isEmpty());
            mDropDownMenu.setTabMark(!hotCityList.isEmpty() || !cityList.isEmpty());

        });
        // Returning false keeps the panel shut. Users who are not VIP and not on probation 1 get
        // the VIP dialog. Position 2, the major title, opens the major page and closes the menu.
        // Other panels first reload their ticks from the saved tables.
        mDropDownMenu.setOnDropDownListener(position -> {
            if (userInfo == null) {
                return false;
            }
            if (!userInfo.isVip() && (userInfo.getProbation() != 1)) {
                if (!vipDialog.isVisible()) {
                    vipDialog.show(getSupportFragmentManager(), "vip1");
                }
                return false;
            } else {
                if (position == 2) {
                    openMajorPage();
                    mDropDownMenu.closeMenu();
                    return false;
                }
                // Unconfirmed taps from an earlier opening are discarded here, before the panel
                // shows.
                restoreSelections();
                return true;
            }

        });

        // 设置滑动监听器
        seekBarOne.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, int leftValue, int rightValue, boolean isFromUser) {
                // 在这里处理范围改变事件
                seekOneStartText.setText(leftValue + "%");
                seekOneEndText.setText(rightValue + "%");
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        // 设置滑动监听器
        seekBarTwo.setOnRangeChangedListener(new OnRangeChangedListener() {

            @Override
            public void onRangeChanged(RangeSeekBar view, int leftValue, int rightValue, boolean isFromUser) {
                // 在这里处理范围改变事件
                seekTwoStartText.setText(intFormat.format(leftValue) + "%");
                seekTwoEndText.setText(intFormat.format(rightValue) + "%");
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        // 设置滑动监听器
        seekBarThree.setOnRangeChangedListener(new OnRangeChangedListener() {

            @Override
            public void onRangeChanged(RangeSeekBar view, int leftValue, int rightValue, boolean isFromUser) {
                // 在这里处理范围改变事件
                seekThreeStartText.setText(intFormat.format(leftValue) + "%");
                seekThreeEndText.setText(intFormat.format(rightValue) + "%");
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        // A row tap opens the school's detail page. It is debounced like the other row handlers.
        volunteerAdapter.setOnItemClickListener((OnItemClickListener) (adapter, view, position) -> {
            //防止点击太快多次跳转
            if (ClickUtils.isFastClick()) {
                return;
            }
            VolunteerSchoolBean.ListBean schoolBean = volunteerAdapter.getData().get(position);
            Intent intent = new Intent(FillVolunteerActivity.this, SchoolDetailsActivity.class);
            intent.putExtra("school_id", schoolBean.getSchool_id() + "");
            intent.putExtra("school_name", schoolBean.getSchool());
            startActivity(intent);
        });
        // A tap on a major opens its detail page only when the enrollment has a major id.
        volunteerAdapter.setMajorListener(new IntPairListener() {
            @Override
            public void onRangeChanged(int parentPosition, int childPosition) {
                //防止点击太快多次跳转
                if (ClickUtils.isFastClick()) {
                    return;
                }
                VolunteerSchoolBean.ListBean listBean = volunteerAdapter.getData().get(parentPosition);
                List<VolunteerSchoolBean.ListBean.EnrollmentsBean> enrollments = listBean.getEnrollments();
                VolunteerSchoolBean.ListBean.EnrollmentsBean enrollmentsBean = enrollments.get(childPosition);
                if (!TextUtils.isEmpty(enrollmentsBean.getMajor_id())) {
                    Intent intent = new Intent(FillVolunteerActivity.this, MajorDetailsActivity.class);
                    intent.putExtra("major_id", enrollmentsBean.getMajor_id());
                    intent.putExtra("major_name", enrollmentsBean.getMajor());
                    startActivity(intent);
                }
            }
        });
        // The school name opens its detail page. The check box and the obedience view toggle
        // is_obedience after the VIP gate.
        volunteerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                //防止点击太快多次跳转
                if (ClickUtils.isFastClick()) {
                    return;
                }
                VolunteerSchoolBean.ListBean schoolBean = volunteerAdapter.getData().get(position);
                if (view.getId() == 2131297064) { // the row's school name
                    Intent intent = new Intent(FillVolunteerActivity.this, SchoolDetailsActivity.class);
                    intent.putExtra("school_id", schoolBean.getSchool_id() + "");
                    intent.putExtra("school_name", schoolBean.getSchool());
                    startActivity(intent);
                } else if (view.getId() == R.id.cb_check || view.getId() == 2131296722) { // the row's obedience view
                    // The same VIP gate as the drop-down: users who are not VIP and not on
                    // probation 1 see the dialog and nothing changes.
                    if (!userInfo.isVip() && (userInfo.getProbation() != 1)) {
                        if (!vipDialog.isVisible()) {
                            vipDialog.show(getSupportFragmentManager(), "vip1");
                        }
                        return;
                    }
                    // Switching obedience off shows a warning. A school with no ticked major, kept
                    // only for this flag, then leaves selectedList. Switching it on adds the
                    // school to selectedList so the change survives reloads.
                    if (schoolBean.getIs_obedience() == 1) {
                        showToast("建议服从调剂,以免滑档!");
                        if (schoolBean.getEnrollSelectNu() == 0 && selectedList.contains(schoolBean)) {
                            selectedList.remove(schoolBean);
                        }
                    } else if (!selectedList.contains(schoolBean)) {
                        selectedList.add(schoolBean);
                    }
                    // Flips between 0 and 1, so 1 becomes 0 and 0 becomes 1, then redraws the row.
                    schoolBean.setIs_obedience(schoolBean.getIs_obedience() == 0 ? 1 : 0);
                    volunteerAdapter.notifyItemChanged(position);
                }
            }
        });
        // Ticks or unticks one major. Checks run first: the VIP gate, the batch quota for a school
        // not yet checked, and the per-school major limit when ticking. Only after they pass do
        // the tick, the count and the two lists change.
        volunteerAdapter.setItemListener(new PairSizeListener() {
            @Override
            public void onSizeChanged(int position, int selectedInBathc) {
                //防止点击太快多次跳转
                if (ClickUtils.isFastClick()) {
                    return;
                }

                if (!userInfo.isVip() && (userInfo.getProbation() != 1)) {
                    if (!vipDialog.isVisible()) {
                        vipDialog.show(getSupportFragmentManager(), "vip1");
                    }
                    return;
                }
                VolunteerSchoolBean.ListBean listBean = volunteerAdapter.getData().get(position);
                List<VolunteerSchoolBean.ListBean.EnrollmentsBean> enrollments = listBean.getEnrollments();
                VolunteerSchoolBean.ListBean.EnrollmentsBean enrollmentsBean = enrollments.get(selectedInBathc);
                // The batch quota applies only when a school would join the selection, not to
                // further majors of a chosen school.
                if (!listBean.isCheck()) {
                    // 检查批次已选中人数
                    if (!checkBatchLimit(listBean)) {
                        return;
                    }
                }
                // Only ticking is limited. With regular_major_count 6 and six majors already
                // ticked, the seventh is refused with a toast.
                if (!enrollmentsBean.isMajorCheck()) {
                    for (VolunteerData.FillingRulesDTO.RulesDTO rulesBean : fillingRules.getRules()) {
                        String batch = rulesBean.getBatch();
                        if (batch.equals(listBean.getBatch())) {
                            int constraint = rulesBean.getRegular_major_count();
                            if (listBean.getEnrollSelectNu() == constraint) {
                                showToast("当前院校最多可选" + constraint + "个专业");
                                return;
                            }
                        }
                    }

                }

                listBean.setRefresh(true);
                enrollmentsBean.setMajorCheck(!enrollmentsBean.isMajorCheck());
                // enrollSelectNu counts ticked majors, going up on a tick and down on an untick.
                if (enrollmentsBean.isMajorCheck()) {
                    listBean.setEnrollSelectNu(listBean.getEnrollSelectNu() + 1);
                } else {
                    listBean.setEnrollSelectNu(listBean.getEnrollSelectNu() - 1);
                }
                if (enrollmentsBean.isMajorCheck()) {
                    // The first ticked major switches obedience on for schools that allow it
                    // (can_obedience 1).
                    if (listBean.getCan_obedience() == 1) {
                        if (listBean.getIs_obedience() == 0) {
                            listBean.setIs_obedience(1);
                        }
                    }

                    if (!listBean.isCheck()) {
                        listBean.setCheck(true);
                    }
                    // 给选中的志愿添加到集合当中
                    if (!selectedSchools.contains(listBean)) {
                        selectedSchools.add(listBean);
                    } else {
                        int indexOf = selectedSchools.indexOf(listBean);
                        selectedSchools.set(indexOf, listBean);
                    }
                    // 添加选过的专业， 没有选专业的数据不会存入
                    if (!selectedList.contains(listBean)) {
                        selectedList.add(listBean);
                    }
                } else {
                    // 取消专业
                    if (listBean.getEnrollSelectNu() == 0) {
                        selectedSchools.remove(listBean);
                        selectedList.remove(listBean);
                        listBean.setCheck(false);
                        if (listBean.getCan_obedience() == 1) {
                            listBean.setIs_obedience(0);
                        }

                    } else {
                        if (selectedSchools.contains(listBean)) {
                            selectedSchools.set(selectedSchools.indexOf(listBean), listBean);
                        }
                    }
                }
                // Every change is saved to the draft at once. The counter here shows
                // selectedSchools.size(), not the batch-filtered count.
                saveVolunteerDb(selectedSchools);
                tvSelectCount.setText(selectedSchools.size() + "");
                volunteerAdapter.notifyItemChanged(position);
            }
        });
        // 设置省市数据
        cityAdapter.setOnItemClickListener((OnItemClickListener) (adapter, view, position) -> {
            CityListBean bean = cityAdapter.getData().get(position);
            bean.setSelect(!bean.isSelect());
            cityAdapter.notifyItemChanged(position);
            loadSchoolCount(false);
        });
        // 热门城市
        hotCityAdapter.setOnItemClickListener((OnItemClickListener) (adapter, view, position) -> {
            CityBean cityBean = hotCityAdapter.getData().get(position);
            cityBean.setSelect(!cityBean.isSelect());
            hotCityAdapter.notifyItemChanged(position);
            loadSchoolCount(false);
        });
        // 院校属性
        natureAdapter.setOnItemClickListener((OnItemClickListener) (adapter, view, position) -> {
            NatureListBean natureListBean = natureAdapter.getData().get(position);
            natureListBean.setSelect(!natureListBean.isSelect());
            natureAdapter.notifyItemChanged(position);
            loadSchoolCount(false);
        });
        schoolTypeAdapter.setOnItemClickListener((OnItemClickListener) (adapter, view, position) -> {
            SchoolTypeListBean schoolTypeListBean = schoolTypeAdapter.getData().get(position);
            schoolTypeListBean.setSelect(!schoolTypeListBean.isSelect());
            schoolTypeAdapter.notifyItemChanged(position);
            loadSchoolCount(false);
        });
        schoolLevelAdapter.setOnItemClickListener((OnItemClickListener) (adapter, view, position) -> {
            SchoolLevelBean schoolLevelBean = schoolLevelAdapter.getData().get(position);
            schoolLevelBean.setSelect(!schoolLevelBean.isSelect());
            schoolLevelAdapter.notifyItemChanged(position);
            loadSchoolCount(false);
        });

        // Puts the active tab's bar back to its full range, saves all three bars as the single
        // scope row, clears the scope highlight and reloads counts and list.
        scopeConfirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageCounter.reset();
                switch (selectedLevel) {
                    case 0:
                        seekBarOne.setProgress(-10, -5);
                        break;
                    case 1:
                        seekBarTwo.setProgress(-5, 5);
                        break;
                    case 2:
                        seekBarThree.setProgress(5, 10);
                        break;
                }
                // deleteAll followed by insert keeps at most one scope row, which
                // loadFilterOptions reads back.
                scopeDao.deleteAll();
                ScopeBean scopeBean = new ScopeBean();
                scopeBean.setSeekBar_one_start(seekBarOne.getLeftSeekBar().getProgress());
                scopeBean.setSeekBar_one_end(seekBarOne.getRightSeekBar().getProgress());
                scopeBean.setSeekBar_two_start(seekBarTwo.getLeftSeekBar().getProgress());
                scopeBean.setSeekBar_two_end(seekBarTwo.getRightSeekBar().getProgress());
                scopeBean.setSeekBar_three_start(seekBarThree.getLeftSeekBar().getProgress());
                scopeBean.setSeekBar_three_end(seekBarThree.getRightSeekBar().getProgress());
                scopeDao.insert(scopeBean);
                mDropDownMenu.setTabDefaultColor(6);
                mDropDownMenu.setTabMark(false);
                loadSchoolCount(true);

            }
        });
        // Keeps the bars as set and highlights the scope tab when the active bar differs from its
        // full range. It then saves the single scope row and reloads.
        scopeResetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageCounter.reset();
                ScopeBean scopeBean = new ScopeBean();
                // For tab 1, a bar at -5..5 counts as the full range. A bar at -3..5 highlights
                // the tab and sets its mark.
                switch (selectedLevel) {
                    case 0:
                        if (seekBarOne.getLeftSeekBar().getProgress() == -10 && seekBarOne.getRightSeekBar().getProgress() == -5) {
                            mDropDownMenu.setTabDefaultColor(6);
                            mDropDownMenu.setTabMark(false);
                        } else {
                            mDropDownMenu.setTabTextColor(6);
                            mDropDownMenu.setTabMark(true);
                        }
                        break;
                    case 1:
                        if (seekBarTwo.getLeftSeekBar().getProgress() == -5 && seekBarTwo.getRightSeekBar().getProgress() == 5) {
                            mDropDownMenu.setTabDefaultColor(6);
                            mDropDownMenu.setTabMark(false);
                        } else {
                            mDropDownMenu.setTabTextColor(6);
                            mDropDownMenu.setTabMark(true);
                        }
                        break;
                    case 2:
                        if (seekBarThree.getLeftSeekBar().getProgress() == 5 && seekBarThree.getRightSeekBar().getProgress() == 10) {
                            mDropDownMenu.setTabDefaultColor(6);
                            mDropDownMenu.setTabMark(false);
                        } else {
                            mDropDownMenu.setTabTextColor(6);
                            mDropDownMenu.setTabMark(true);
                        }
                        break;
                }
                scopeBean.setSeekBar_one_start(seekBarOne.getLeftSeekBar().getProgress());
                scopeBean.setSeekBar_one_end(seekBarOne.getRightSeekBar().getProgress());
                scopeBean.setSeekBar_three_start(seekBarThree.getLeftSeekBar().getProgress());
                scopeBean.setSeekBar_three_end(seekBarThree.getRightSeekBar().getProgress());
                scopeBean.setSeekBar_two_start(seekBarTwo.getLeftSeekBar().getProgress());
                scopeBean.setSeekBar_two_end(seekBarTwo.getRightSeekBar().getProgress());
                LogUtil.log("Scope=" + scopeBean.toString());
                scopeDao.deleteAll();
                scopeDao.insert(scopeBean);
                loadSchoolCount(true);
            }
        });
        // Clears every type, level and nature option in memory and in the saved tables, removes
        // the tab mark, restores the plain confirm text and reloads.
        typeResetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageCounter.reset();
                for (SchoolTypeListBean schoolTypeListBean : schoolTypeAdapter.getData()) {
                    if (schoolTypeListBean.isSelect()) {
                        schoolTypeListBean.setSelect(false);
                    }
                }
                for (SchoolLevelBean schoolLevelBean : schoolLevelAdapter.getData()) {
                    if (schoolLevelBean.isSelect()) {
                        schoolLevelBean.setSelect(false);
                    }
                }
                for (NatureListBean natureListBean : natureAdapter.getData()) {
                    if (natureListBean.isSelect()) {
                        natureListBean.setSelect(false);
                    }
                }
                // 取消标记
                mDropDownMenu.setTabMark(false);
                schoolLevelDao.deleteAll();
                natureDao.deleteAll();
                schoolTypeDao.deleteAll();
                schoolTypeAdapter.notifyDataSetChanged();
                typeConfirmButton.setText("确定");
                loadSchoolCount(true);
            }
        });

        // Replaces the saved type, level and nature rows with the current selections. The tab is
        // marked when at least one option is selected.
        typeConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                schoolLevelDao.deleteAll();
                natureDao.deleteAll();
                schoolTypeDao.deleteAll();
                pageCounter.reset();
                boolean isHave = false;
                for (SchoolTypeListBean schoolTypeListBean : schoolTypeAdapter.getData()) {
                    if (schoolTypeListBean.isSelect()) {
                        isHave = true;
                        schoolTypeDao.insert(schoolTypeListBean);
                    }
                }
                for (SchoolLevelBean schoolLevelBean : schoolLevelAdapter.getData()) {
                    if (schoolLevelBean.isSelect()) {
                        isHave = true;
                        schoolLevelDao.insert(schoolLevelBean);
                    }
                }
                for (NatureListBean natureListBean : natureAdapter.getData()) {
                    if (natureListBean.isSelect()) {
                        isHave = true;
                        natureDao.insert(natureListBean);
                    }
                }
                mDropDownMenu.setTabMark(isHave);
                loadSchoolCount(true);
            }
        });

        // Clears the province and hot-area selections in memory and in their tables, removes the
        // mark and reloads from page 1.
        cityResetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageCounter.reset();
                for (CityListBean cityBean : cityAdapter.getData()) {
                    if (cityBean.isSelect()) {
                        cityBean.setSelect(false);
                    }
                }
                for (CityBean cityListBean : hotCityAdapter.getData()) {
                    if (cityListBean.isSelect()) {
                        cityListBean.setSelect(false);
                    }
                }
                cityConfirmButton.setText("确定");
                mDropDownMenu.setTabMark(false);
                cityDao.deleteAll();
                cityListDao.deleteAll();
                cityAdapter.notifyDataSetChanged();
                loadSchoolCount(true);
            }
        });


        // Saves the selected hot areas and provinces in place of the old rows. The mark shows when
        // at least one is selected.
        cityConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cityDao.deleteAll();
                cityListDao.deleteAll();
                pageCounter.reset();

                boolean isHave = false;
                for (CityBean cityBean : hotCityAdapter.getData()) {
                    if (cityBean.isSelect()) {
                        isHave = true;
                        cityDao.insert(cityBean);
                    }
                }
                for (CityListBean cityListBean : cityAdapter.getData()) {
                    if (cityListBean.isSelect()) {
                        isHave = true;
                        cityListDao.insert(cityListBean);
                    }
                }
                mDropDownMenu.setTabMark(isHave);
                loadSchoolCount(true);
            }
        });


        // Load-more fires automatically near the end of the list, even when the first page does
        // not fill the screen.
        volunteerAdapter.getLoadMoreModule().setAutoLoadMore(true);
        volunteerAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        volunteerAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // 停止列表滚动，防止卡顿
                recyclerView.stopScroll();
                // false skips the full-screen loading overlay, which is meant for page 1.
                reloadList(false);
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always restarts from page 1.
                reloadFirstPage();
            }
        });
    }

    /**
     * Sends the current filters, the scope bars and totalNumber to the major page, requested as
     * 1012. The region, type, nature and level field arrays are rebuilt from the current
     * selections.
     */
    private void openMajorPage() {
        // All five arrays are rebuilt from scratch so options deselected since the last visit are
        // dropped.
        typeArray = new JSONArray();
        natureArray = new JSONArray();
        levelArray = new JSONArray();
        provinceArray = new JSONArray();
        cityArray = new JSONArray();
        for (SchoolTypeListBean schoolTypeListBean : schoolTypeAdapter.getData()) {
            if (schoolTypeListBean.isSelect()) {
                typeArray.put(schoolTypeListBean.getName());
            }
        }
        for (NatureListBean natureListBean : natureAdapter.getData()) {
            if (natureListBean.isSelect()) {
                natureArray.put(natureListBean.getName());
            }
        }
        for (SchoolLevelBean levelBean : schoolLevelAdapter.getData()) {
            if (levelBean.isSelect()) {
                levelArray.put(levelBean.getName());
            }
        }
        for (CityBean cityBean : hotCityAdapter.getData()) {
            if (cityBean.isSelect()) {
                // Hot areas with level 1 count as provinces, and others go to the city list. Every
                // selected province-list entry goes to provinces.
                if (cityBean.getLevel() == 1) {
                    provinceArray.put(cityBean.getArea_id());
                } else {
                    cityArray.put(cityBean.getArea_id());
                }
            }
        }
        for (CityListBean cityListBean : cityAdapter.getData()) {
            if (cityListBean.isSelect()) {
                provinceArray.put(cityListBean.getId());
            }
        }
        // The bars are read from the widgets, not the table, so unsaved positions are included.
        ScopeBean scopeBean = new ScopeBean();
        scopeBean.setSeekBar_one_start(seekBarOne.getLeftSeekBar().getProgress());
        scopeBean.setSeekBar_one_end(seekBarOne.getRightSeekBar().getProgress());
        scopeBean.setSeekBar_two_start(seekBarTwo.getLeftSeekBar().getProgress());
        scopeBean.setSeekBar_two_end(seekBarTwo.getRightSeekBar().getProgress());
        scopeBean.setSeekBar_three_start(seekBarThree.getLeftSeekBar().getProgress());
        scopeBean.setSeekBar_three_end(seekBarThree.getRightSeekBar().getProgress());
        Intent intent = new Intent(FillVolunteerActivity.this, VolunteerMajorActivity.class);
        intent.putExtra("total_number", totalNumber);
        intent.putExtra("Scope", scopeBean);
        intent.putExtra("MajorBean", majorBean);
        intent.putExtra("MajorArray", majorArray.toString());
        intent.putExtra("ProvinceArray", provinceArray.toString());
        intent.putExtra("CityArray", cityArray.toString());
        intent.putExtra("LevelArray", levelArray.toString());
        intent.putExtra("NatureArray", natureArray.toString());
        intent.putExtra("TypeArray", typeArray.toString());
        // The "priority" extra is handed on as the int VolunteerMajorActivity reads (1 job, 2 kaoyan).
        intent.putExtra("priority", getIntent().getIntExtra("priority", 0));
        startActivityForResult(intent, 1012);
    }


    /**
     * Fetches up to three online VIP products for channel 0 and keeps the response in vipProducts.
     * Failures are ignored, which leaves startVipPayment to open VipActivity.
     */
    private void loadVipProducts() {
        JSONObject object = new JSONObject();
        try {
            object.put("token", getToken());
            object.put("channel", 0);
            object.put("limit", 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(this, "https://gaokao.example/vip/getOnlineProductList", object, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject object, String message) {
                vipProducts = new Gson().fromJson(object.toString(), PayInfoBean.class);
                List<PayInfoBean.ListBean> list = vipProducts.getList();
                if (!list.isEmpty()) {
                    PayInfoBean.ListBean listBean = list.get(0);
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
     * Counts selected schools whose batch equals the batch of at least one rule. The break keeps a
     * school counted once even when two rules name its batch.
     */
    private int countSelectedInBatch() {
        int count = 0;
        List<VolunteerData.FillingRulesDTO.RulesDTO> fillDatum = fillingRules.getRules();
        for (VolunteerSchoolBean.ListBean listBean : selectedSchools) {
            String bat = listBean.getBatch();
            for (VolunteerData.FillingRulesDTO.RulesDTO rulesBean : fillDatum) {
                String batch = rulesBean.getBatch();
                if (batch.equals(bat)) {
                    count++;
                    break;
                }
            }
        }
        return count;
    }

    /**
     * Builds the three risk tabs. Tapping a title moves the indicator, makes that tab the active
     * level, shows its scope bar and reloads the list from page 1.
     */
    private void setupTabIndicator() {
        commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Titles are read at each notifyDataSetChanged, so loadSchoolCount can swap in
                // counted labels.
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabTitles.get(index));
                simplePagerTitleView.setNormalColor(resolveColor(2131099725));
                simplePagerTitleView.setSelectedColor(resolveColor(R.color.colorPrimary));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pagerHelper.handlePageSelected(index);
                        selectedLevel = index;
                        updateScopeViews(index);

                        pageCounter.reset();
                        // Scrolls the list toward position 1 before the new tab's rows arrive.
                        recyclerView.smoothScrollToPosition(1);
                        loadSchoolList(true);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The indicator is a 3dp line, 27dp wide, with 3dp rounded ends.
                indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 27.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
                indicator.setColors(resolveColor(R.color.colorPrimary));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // Attaching lets handlePageSelected move the indicator without a ViewPager.
        pagerHelper.attachMagicIndicator(magicIndicator);
    }


    /**
     * Asks the server to create a payment for the first VIP product and hands the returned fields
     * to WeChat as a PayReq. Without products it opens VipActivity instead.
     */
    private void startVipPayment() {
        if (vipProducts != null && !vipProducts.getList().isEmpty()) {
            JSONObject object = new JSONObject();
            try {
                object.put("token", getToken());
                object.put("vipProId", vipProducts.getList().get(0).getId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiClient.postJsonDirect(this, "https://gaokao.example/pay/genVip", object, new ResultCallback() {

                @Override
                public void onSuccess(int code, JSONObject object, String message) {
                    PayReq payReq = new PayReq();
                    try {
                        // Each PayReq field is copied from the response key WeChat expects. A
                        // missing key stops before sendReq, so nothing is sent.
                        payReq.appId = object.getString("appid");
                        payReq.nonceStr = object.getString("noncestr");
                        payReq.packageValue = object.getString("package");
                        payReq.sign = object.getString("sign");
                        payReq.partnerId = object.getString("partnerid");
                        payReq.prepayId = object.getString("prepayid");
                        payReq.timeStamp = object.getString("timestamp");
                        wxApi.sendReq(payReq);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onError(int code, String message) {
                    showToast(message);
                }
            });
        } else {
            ActivityUtils.startActivity(VipActivity.class);
        }
    }


    private void reloadFirstPage() {
        // Load-more is switched off so it cannot fire during the refresh. loadSchoolList switches
        // it back on in both callbacks.
        volunteerAdapter.getLoadMoreModule().setEnableLoadMore(false);
        pageCounter.reset();
        loadSchoolList(true);
    }

    /**
     * Sets each option's select flag to whether an equal row exists in its saved table. Taps made
     * in a panel that was closed without confirming are dropped before it opens again.
     */
    private void restoreSelections(){
        List<NatureListBean> natureList = natureDao.loadAll();
        List<SchoolLevelBean> levelList = schoolLevelDao.loadAll();
        List<SchoolTypeListBean> typeList = schoolTypeDao.loadAll();
        List<CityBean> hotCityList = cityDao.loadAll();
        List<CityListBean> cityList = cityListDao.loadAll();
        for (CityListBean cityBean : cityAdapter.getData()) {
            if (cityList.contains(cityBean)) {
                cityBean.setSelect(true);
            } else {
                cityBean.setSelect(false);
            }
        }
        cityAdapter.notifyDataSetChanged();
        for (CityBean cityBean : hotCityAdapter.getData()) {
            if (hotCityList.contains(cityBean)) {
                cityBean.setSelect(true);
            } else {
                cityBean.setSelect(false);
            }
        }
        hotCityAdapter.notifyDataSetChanged();
        for (NatureListBean natureListBean : natureAdapter.getData()) {
            if (natureList.contains(natureListBean)) {
                natureListBean.setSelect(true);
            } else {
                natureListBean.setSelect(false);
            }
        }
        natureAdapter.notifyDataSetChanged();
        for (SchoolTypeListBean schoolTypeListBean : schoolTypeAdapter.getData()) {
            if (typeList.contains(schoolTypeListBean)) {
                schoolTypeListBean.setSelect(true);
            } else {
                schoolTypeListBean.setSelect(false);
            }
        }
        schoolTypeAdapter.notifyDataSetChanged();
        for (SchoolLevelBean schoolLevelBean : schoolLevelAdapter.getData()) {
            if (levelList.contains(schoolLevelBean)) {
                schoolLevelBean.setSelect(true);
            } else {
                schoolLevelBean.setSelect(false);
            }
        }
        schoolLevelAdapter.notifyDataSetChanged();
        // Only the type tab's color is restored here; region marks are left to the close listener.
        if (!natureList.isEmpty() || !levelList.isEmpty() || !typeList.isEmpty()) {
            mDropDownMenu.setTabTextColor(2);
        }
    }

    /**
     * Sends a "volunteer" analytics event with the value "in" each time the page is set up.
     */
    private void logVolunteerEvent() {
        Map<String, Object> map = new HashMap<>();
        map.put("volunteer", "in");
        MobclickAgent.onEventObject(this, "volunteer", map);
    }

    /**
     * Requests one page of schools for the active risk tab with every filter. Page 1 replaces the
     * rows and later pages append, after which pageCounter advances. Selection state is grafted
     * back onto fetched rows so ticks survive reloads.
     */
    private void loadSchoolList(boolean refresh) {
        FrameLayout headerLayout = volunteerAdapter.getEmptyLayout();
        // The overlay is shown only for a page-1 reload. Load-more calls pass false and keep the
        // list visible.
        if (pageCounter.isFirstPage() && refresh) {
            if (headerLayout != null) {
                headerLayout.setVisibility(View.GONE);
            }
            if (layoutLoading.getVisibility() == View.GONE) {
                layoutLoading.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }

        JSONArray typeJsonArray = new JSONArray();
        JSONArray natureJsonArray = new JSONArray();
        JSONArray levelJsonArray = new JSONArray();
        JSONArray cityJsonArray = new JSONArray();
        JSONArray provinceJsonArray = new JSONArray();
        // 已经选中的市
        for (CityBean cityBean : hotCityAdapter.getData()) {
            if (cityBean.isSelect()) {
                // Same rule as openMajorPage: level 1 hot areas are provinces, and the rest are
                // cities.
                if (cityBean.getLevel() == 1) {
                    provinceJsonArray.put(cityBean.getArea_id());
                } else {
                    cityJsonArray.put(cityBean.getArea_id());

                }
            }
        }
        for (CityListBean cityListBean : cityAdapter.getData()) {
            if (cityListBean.isSelect()) {
                provinceJsonArray.put(cityListBean.getId());
            }
        }
        for (SchoolTypeListBean schoolTypeListBean : schoolTypeAdapter.getData()) {
            if (schoolTypeListBean.isSelect()) {
                typeJsonArray.put(schoolTypeListBean.getName());
            }
        }
        for (NatureListBean natureListBean : natureAdapter.getData()) {
            if (natureListBean.isSelect()) {
                natureJsonArray.put(natureListBean.getName());
            }
        }
        for (SchoolLevelBean levelBean : schoolLevelAdapter.getData()) {
            if (levelBean.isSelect()) {
                levelJsonArray.put(levelBean.getName());
            }
        }
        JSONObject object = new JSONObject();
        try {
            object.put("province_list", provinceJsonArray);
            object.put("city_list", cityJsonArray);
            object.put("type_list", typeJsonArray);
            // The page number is sent as an int here, counted from 1.
            object.put("page", pageCounter.page);
            object.put("major_list", majorArray);
            object.put("level_list", levelJsonArray);
            object.put("nature_list", natureJsonArray);
            // Each end is sent as percent over 100 with two decimals, so the default tab-two bar
            // sends "-0.05" and "0.05".
            object.put("level_one_bottom", twoDecimalFormat.format(seekBarOne.getLeftSeekBar().getProgress() / 100.0));
            object.put("level_one_top", twoDecimalFormat.format(seekBarOne.getRightSeekBar().getProgress() / 100.0));
            object.put("level_two_bottom", twoDecimalFormat.format(seekBarTwo.getLeftSeekBar().getProgress() / 100.0));
            object.put("level_two_top", twoDecimalFormat.format(seekBarTwo.getRightSeekBar().getProgress() / 100.0));
            object.put("level_three_bottom", twoDecimalFormat.format(seekBarThree.getLeftSeekBar().getProgress() / 100.0));
            object.put("level_three_top", twoDecimalFormat.format(seekBarThree.getRightSeekBar().getProgress() / 100.0));

            // The "priority" extra selects the priority key here: 1 sends "job", 2 sends "kaoyan",
            // and any other value sends no priority.
            int priority = getIntent().getIntExtra("priority", 0);
            // Priority and level are added inside the same try, so a JSON error drops the
            // remaining keys.
            if (priority == 1) {
                object.put("priority", "job");
            } else if (priority == 2) {
                object.put("priority", "kaoyan");
            }
            // The active tab picks both the level key and the label the adapter shows beside each
            // percent.
            switch (selectedLevel) {
                case 0:
                    volunteerAdapter.setPercentDescription("冲");
                    object.put("level", "one");
                    break;
                case 1:
                    volunteerAdapter.setPercentDescription("稳");
                    object.put("level", "two");
                    break;
                case 2:
                    volunteerAdapter.setPercentDescription("保");
                    object.put("level", "three");
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson(this, "https://gaokao.example/CollegeFilling/schools", object, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject object, String message) {
                if (pageCounter.isFirstPage()) {
                    dismissWaitDialog();
                }
                recyclerView.setVisibility(View.VISIBLE);
                refreshLayout.setRefreshing(false);
                recyclerView.setVisibility(View.VISIBLE);
                layoutLoading.setVisibility(View.GONE);
                // Load-more is re-enabled here after reloadFirstPage switched it off.
                volunteerAdapter.getLoadMoreModule().setLoadMoreView(new SimpleLoadMoreView());
                volunteerAdapter.getLoadMoreModule().setEnableLoadMore(true);
                try {
                    String listStr = object.getString("data");
                    Gson gson = new Gson();
                    // The "data" array is parsed into school rows with Gson.
                    List<VolunteerSchoolBean.ListBean> listBeanList = gson.fromJson(listStr, new TypeToken<List<VolunteerSchoolBean.ListBean>>() {
                    }.getType());
                    layoutType.setVisibility(View.VISIBLE);
                    if (!selectedList.isEmpty() && !listBeanList.isEmpty()) {
                        // 收藏面板有选择， 获取到的是后台数据，所以替换成为客户选择的数据
                        for (int i = 0; i < selectedList.size(); i++) {
                            for (int j = 0; j < listBeanList.size(); j++) {
                                if (selectedList.get(i).equals(listBeanList.get(j))) {
                                    listBeanList.set(j, selectedList.get(i));
                                }
                            }
                        }
                    }
                    // selectedList 为空时，用已选志愿恢复勾选状态
                    if (!selectedSchools.isEmpty() && !listBeanList.isEmpty() && selectedList.isEmpty()) {
                        // Draft schools are marked checked. Matching fetched rows take their
                        // obedience flag and the saved enrollment instances, which carry the
                        // ticks.
                        for (int i = 0; i < selectedSchools.size(); i++) {
                            selectedSchools.get(i).setCheck(true);
                            for (int j = 0; j < listBeanList.size(); j++) {
                                if (selectedSchools.get(i).equals(listBeanList.get(j))) {
                                    listBeanList.get(j).setCheck(true);
                                    listBeanList.get(j).setIs_obedience(selectedSchools.get(i).getIs_obedience());
                                    List<VolunteerSchoolBean.ListBean.EnrollmentsBean> enrollments = selectedSchools.get(i).getEnrollments();
                                    for (VolunteerSchoolBean.ListBean.EnrollmentsBean specialty : enrollments) {
                                        if (listBeanList.get(j).getEnrollments().contains(specialty)) {
                                            int index = listBeanList.get(j).getEnrollments().indexOf(specialty);
                                            listBeanList.get(j).getEnrollments().set(index, specialty);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (pageCounter.isFirstPage()) {
                        // setNewInstance replaces all rows, so an earlier tab's rows never mix in.
                        volunteerAdapter.setNewInstance(listBeanList);
                        if (listBeanList.isEmpty()) {
                            if (headerLayout != null) {
                                headerLayout.setVisibility(View.VISIBLE);
                            }
                            // An empty first page shows the empty view.
                            volunteerAdapter.setEmptyView(emptyView);
                        }
                    } else {
                        volunteerAdapter.addData((Collection<VolunteerSchoolBean.ListBean>) listBeanList);
                    }

                    // An empty page ends load-more. For users who are not VIP, load-more is also
                    // switched off.
                    if (listBeanList.isEmpty()) {
                        if (!userInfo.isVip()) {
                            volunteerAdapter.getLoadMoreModule().setEnableLoadMore(false);
                            volunteerAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            volunteerAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                    } else {
                        volunteerAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    // Only page 1 decides the bottom space and buttons. Users who are not VIP and
                    // not on probation 1 get 0 (when no empty view is set) and hidden buttons,
                    // others get 50 and visible buttons.
                    if (pageCounter.isFirstPage()) {
                        if (!userInfo.isVip() && (userInfo.getProbation() != 1)) {
                            if (!volunteerAdapter.hasEmptyView()) {
                                mDropDownMenu.setBottomLayout(0);
                            }
                            layout_volunteer_button.setVisibility(View.GONE);
                        } else {
                            mDropDownMenu.setBottomLayout(50);
                            layout_volunteer_button.setVisibility(View.VISIBLE);
                        }
                    }
                    // Advanced only on success, so a failed page is requested again on retry.
                    pageCounter.nextPage();
                } catch (JSONException e) {
                    // A response without "data" is rethrown as an unchecked exception.
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String message) {
                // Failure marks load-more as failed so the user can retry the same page.
                if (pageCounter.isFirstPage()) {
                    dismissWaitDialog();
                }
                recyclerView.setVisibility(View.VISIBLE);
                refreshLayout.setRefreshing(false);
                layoutLoading.setVisibility(View.GONE);
                volunteerAdapter.getLoadMoreModule().setEnableLoadMore(true);
                volunteerAdapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    /**
     * Walks the nested major tree down to its subject leaves. Selected subjects go into majorArray
     * and are upserted into the subject table, and unselected ones are deleted from it. The major
     * tab is highlighted when at least one name was collected.
     */
    private void applyMajorSelection(AllMajorBean majorBean) {
        // Rebuilt from scratch, so subjects deselected on the major page are dropped.
        majorArray = new JSONArray();
        for (AllMajorBean.DataBean dataBean : majorBean.getData()) {
            List<AllMajorBean.DataBean.ListBean> dataBeanList = dataBean.getList();
            // 遍历选中的科目
            for (AllMajorBean.DataBean.ListBean listsBean : dataBeanList) {
                List<AllMajorBean.DataBean.ListBean.ListsBeanX> listsBeanXList = listsBean.getLists();
                for (AllMajorBean.DataBean.ListBean.ListsBeanX listsBeanX : listsBeanXList) {
                    List<SubjectBean> beans = listsBeanX.getLists();
                    // A node without a leaf list is skipped.
                    if (listsBeanX.getLists() != null) {
                        for (SubjectBean subjectBean : beans) {
                            if (subjectBean.isSelect()) {
                                majorArray.put(subjectBean.getMajor_name());
                                subjectDao.insertOrReplace(subjectBean);
                            } else {
                                subjectDao.delete(subjectBean);
                            }
                        }
                    }
                }
            }
        }
        if (majorArray.length() != 0) {
            mDropDownMenu.setTabTextColor(4);
        } else {
            mDropDownMenu.setTabDefaultColor(4);
        }
    }

    /**
     * Shows the active tab's scope bar and colors the scope tab by whether that bar is at its full
     * range. For example, tab 2 at 5..10 stays plain.
     */
    private void updateScopeViews(int szie) {
        switch (szie) {
            case 0:
                shadowLevelOne.setVisibility(View.VISIBLE);
                shadowLevelTwo.setVisibility(View.GONE);
                shadowLevelThree.setVisibility(View.GONE);
                if (seekBarOne.getLeftSeekBar().getProgress() == -10 && seekBarOne.getRightSeekBar().getProgress() == -5) {
                    mDropDownMenu.setTabDefaultColor(6);
                } else {
                    mDropDownMenu.setTabTextColor(6);
                }
                break;
            case 1:
                shadowLevelOne.setVisibility(View.GONE);
                shadowLevelTwo.setVisibility(View.VISIBLE);
                shadowLevelThree.setVisibility(View.GONE);
                if (seekBarTwo.getLeftSeekBar().getProgress() == -5 && seekBarTwo.getRightSeekBar().getProgress() == 5) {
                    mDropDownMenu.setTabDefaultColor(6);
                } else {
                    mDropDownMenu.setTabTextColor(6);
                }
                break;
            case 2:
                shadowLevelOne.setVisibility(View.GONE);
                shadowLevelTwo.setVisibility(View.GONE);
                shadowLevelThree.setVisibility(View.VISIBLE);
                if (seekBarThree.getLeftSeekBar().getProgress() == 5 && seekBarThree.getRightSeekBar().getProgress() == 10) {
                    mDropDownMenu.setTabDefaultColor(6);
                } else {
                    mDropDownMenu.setTabTextColor(6);
                }
                break;

        }
    }


    /**
     * The submit dialog's confirmation always creates a new application, even when passedList is
     * set.
     */
    @Override
    public void onConfirm(List<VolunteerSchoolBean.ListBean> beans) {
        // 调用接口提交
        submitVolunteer(beans);
    }

    /**
     * Any position starts payment for the first product in vipProducts.
     */
    @Override
    public void onVipSelected(int position) {
        startVipPayment();
    }


    /**
     * Forwards to loadSchoolList. The load-more and count callbacks go through here.
     */
    private void reloadList(boolean refresh) {
        loadSchoolList(refresh);
    }

    /**
     * Builds the submit payload. Each school is a new ListBean holding only its ticked majors, as
     * the same enrollment instances. A school with no ticked major gets an empty list. "priority" 1
     * adds master and doctor, and 2 adds salary and employment rate.
     */
    private List<VolunteerSchoolBean.ListBean> copyWithSelectedMajors(List<VolunteerSchoolBean.ListBean> originalList) {
        // The loop runs over a copy of the caller's list.
        List<VolunteerSchoolBean.ListBean> tempList = new ArrayList<>(originalList);
        List<VolunteerSchoolBean.ListBean> copiedList = new ArrayList<>();
        int priority = getIntent().getIntExtra("priority", 0);
        for (int i = 0; i < tempList.size(); i++) {
            VolunteerSchoolBean.ListBean originalSchool = tempList.get(i);
            VolunteerSchoolBean.ListBean copiedSchool = new VolunteerSchoolBean.ListBean();
            // Priority 1 copies the master and doctor fields, priority 2 copies salary and
            // employment rate, and any other value copies neither.
            if (priority == 1) {
                copiedSchool.setMaster(originalSchool.getMaster());
                copiedSchool.setDoctor(originalSchool.getDoctor());
            } else if (priority == 2) {
                copiedSchool.setSalary(originalSchool.getSalary());
                copiedSchool.setEmployment_rate(originalSchool.getEmployment_rate());
            }
            copiedSchool.setSchool(originalSchool.getSchool());
            copiedSchool.setSchool_id(originalSchool.getSchool_id());
            copiedSchool.setIs_obedience(originalSchool.getIs_obedience());
            copiedSchool.setBatch(originalSchool.getBatch());
            copiedSchool.setBatch_tier(originalSchool.getBatch_tier());
            copiedSchool.setMajor_group_code(originalSchool.getMajor_group_code());
            copiedSchool.setMajor_code(originalSchool.getMajor_code());
            copiedSchool.setImage(originalSchool.getImage());
            copiedSchool.setEnrollment_plan_num(originalSchool.getEnrollment_plan_num());
            copiedSchool.setPercent(originalSchool.getPercent());
            copiedSchool.setEnrollment_count(originalSchool.getEnrollment_count());
            copiedSchool.setPercent_description(originalSchool.getPercent_description());
            copiedSchool.setEnrollment_year(originalSchool.getEnrollment_year());
            copiedSchool.setScore_year(originalSchool.getScore_year());
            copiedSchool.setScore_min(originalSchool.getScore_min());
            copiedSchool.setTag(originalSchool.getTag());
            copiedSchool.setType(originalSchool.getType());
            copiedSchool.setZs_code(originalSchool.getZs_code());
            copiedSchool.setUser_subject(originalSchool.getUser_subject());
            copiedSchool.setMajor_id(originalSchool.getMajor_id());
            // Fields not copied here keep ListBean's defaults in the payload.
            copiedSchool.setCheck(originalSchool.isCheck());

            List<VolunteerSchoolBean.ListBean.EnrollmentsBean> copiedMajors = new ArrayList<>();
            List<VolunteerSchoolBean.ListBean.EnrollmentsBean> originalMajors = originalSchool.getEnrollments();

            for (int j = 0; j < originalMajors.size(); j++) {
                VolunteerSchoolBean.ListBean.EnrollmentsBean selectedMajor = originalMajors.get(j);
                // Only ticked enrollments are kept, as the same objects the rows hold. For
                // example, 5 enrollments with 2 ticked gives a list of 2.
                if (selectedMajor.isMajorCheck()) {
                    copiedMajors.add(selectedMajor);
                }
            }
            copiedSchool.setEnrollments(copiedMajors);
            // 将复制的学校信息添加到复制列表中
            copiedList.add(copiedSchool);
        }
        return copiedList;
    }

    /**
     * Takes the list left when the submit dialog closes as the new selection, saves or deletes the
     * draft, updates the count, then resyncs the adapter rows and selectedList. A matching row has
     * each major ticked exactly when the returned school's enrollments contain it. When that list
     * came from copyWithSelectedMajors, it holds only ticked majors.
     */
    @Override
    public void onDismiss(List<VolunteerSchoolBean.ListBean> bean) {
        // selectedSchools now holds the returned objects, not the adapter rows.
        selectedSchools = bean;
        if (!selectedSchools.isEmpty()) {
            saveVolunteerDb(selectedSchools);
        } else {
            deleteVolunteerDb(mobile);
        }
        // Needs fillingRules, so it relies on a schoolCount response having arrived.
        int result = countSelectedInBatch();
        tvSelectCount.setText(result + "");
        List<VolunteerSchoolBean.ListBean> volunteerData = volunteerAdapter.getData();
        for (int i = 0; i < volunteerData.size(); i++) {
            VolunteerSchoolBean.ListBean listBean = volunteerData.get(i);
            List<VolunteerSchoolBean.ListBean.EnrollmentsBean> enrollments = listBean.getEnrollments();
            // Rows are matched with ListBean.equals, the same test used everywhere rows are
            // compared.
            if (selectedSchools.contains(listBean)) {
                for (VolunteerSchoolBean.ListBean select : selectedSchools) {
                    if (select.equals(listBean)) {
                        listBean.setIs_obedience(listBean.getIs_obedience());
                        List<VolunteerSchoolBean.ListBean.EnrollmentsBean> enrollmentss = select.getEnrollments();
                        for (int j = 0; j < enrollments.size(); j++) {
                            if (enrollmentss.contains(enrollments.get(j))) {
                                enrollments.get(j).setMajorCheck(true);
                            } else {
                                enrollments.get(j).setMajorCheck(false);
                            }
                        }
                    }
                    // Sits outside the equals test, so a matching row is notified once for every
                    // entry in selectedSchools.
                    volunteerAdapter.notifyItemChanged(i);
                }
            } else {
                listBean.setCheck(false);
                listBean.setIs_obedience(0);
                for (VolunteerSchoolBean.ListBean.EnrollmentsBean enrollment : enrollments) {
                    if (enrollment.isMajorCheck()) {
                        enrollment.setMajorCheck(false);
                    }
                }
                volunteerAdapter.notifyItemChanged(i);
            }
        }

        // The same resync runs on a snapshot of selectedList without notifying the adapter.
        ArrayList<VolunteerSchoolBean.ListBean> listBeanArrayList = new ArrayList<>(selectedList);
        for (int i = 0; i < listBeanArrayList.size(); i++) {
            VolunteerSchoolBean.ListBean listBean = listBeanArrayList.get(i);
            List<VolunteerSchoolBean.ListBean.EnrollmentsBean> enrollments = listBean.getEnrollments();
            if (selectedSchools.contains(listBean)) {
                for (VolunteerSchoolBean.ListBean select : selectedSchools) {
                    if (select.equals(listBean)) {
                        listBean.setIs_obedience(listBean.getIs_obedience());
                        List<VolunteerSchoolBean.ListBean.EnrollmentsBean> enrollmentss = select.getEnrollments();
                        for (int j = 0; j < enrollments.size(); j++) {
                            if (enrollmentss.contains(enrollments.get(j))) {
                                enrollments.get(j).setMajorCheck(true);
                            } else {
                                enrollments.get(j).setMajorCheck(false);
                            }
                        }
                    }
                }
            } else {
                listBean.setCheck(false);
                listBean.setIs_obedience(0);
                for (VolunteerSchoolBean.ListBean.EnrollmentsBean enrollment : enrollments) {
                    if (enrollment.isMajorCheck()) {
                        enrollment.setMajorCheck(false);
                    }
                }
            }
        }
    }

    /**
     * Checks the batch quota before a school's first major is ticked. Only rules whose batch
     * equals listBean's batch are looked at. Within such a rule, every entry of selectedSchools in
     * the same batch is counted, and the result is false when that count has reached
     * regular_count. A batch with no rule returns true.
     */
    private boolean checkBatchLimit(VolunteerSchoolBean.ListBean listBean) {
        for (VolunteerData.FillingRulesDTO.RulesDTO rulesBean : fillingRules.getRules()) {
            if (!listBean.getBatch().equals(rulesBean.getBatch())) {
                continue;
            }
            // 统计已选列表中同批次的院校数量
            int count = 0;
            for (VolunteerSchoolBean.ListBean selected : selectedSchools) {
                if (selected.getBatch().equals(listBean.getBatch())) {
                    count++;
                }
            }
            // Example: with regular_count 3 and three selected schools in that batch, the fourth
            // school is refused with a toast.
            if (count >= rulesBean.getRegular_count()) {
                showToast(listBean.getBatch() + "学校已选最大数量，请选择其他批次院校");
                return false;
            }
            // Only the first rule for this batch is checked, because the loop returns here.
            return true;
        }
        return true;
    }

    /**
     * Returns whether a draft row with this id exists. An id of 0 counts as absent without a
     * query.
     */
    private Boolean existsVolunteerDb(Long id) {
        if (id == 0) {
            return false;
        }
        QueryBuilder<DbVolunteerBean> volunteerBeanDaoQueryBuilder = volunteerDao.queryBuilder();
        volunteerBeanDaoQueryBuilder.where(DbVolunteerBeanDao.Properties.Id.eq(id));
        if (volunteerBeanDaoQueryBuilder.list().size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Deletes the draft row for this mobile number when one exists. An empty number does nothing.
     */
    private void deleteVolunteerDb(String id) {
        DbVolunteerBean volunteerBean = findVolunteerBean(id);
        if (volunteerBean != null) {
            volunteerDao.delete(volunteerBean);
        }
    }

    /**
     * Looks up the draft row by id. Returns null for an empty id or when nothing matches.
     */
    private DbVolunteerBean findVolunteerBean(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        QueryBuilder<DbVolunteerBean> volunteerBeanDaoQueryBuilder = volunteerDao.queryBuilder();
        volunteerBeanDaoQueryBuilder.where(DbVolunteerBeanDao.Properties.Id.eq(id));
        if (volunteerBeanDaoQueryBuilder.list().size() > 0) {
            return volunteerBeanDaoQueryBuilder.list().get(0);
        } else {
            return null;
        }
    }

    /**
     * Posts the current filters, without page or level, to get school counts. Success updates the
     * total, the confirm buttons, the tab titles, fillingRules, the batch total and the adapter's
     * filling type, then resets paging. With isLoad it then reloads the list, even when the count
     * request fails.
     */
    private void loadSchoolCount(boolean isLoad) {

        JSONArray typeJsonArray = new JSONArray();
        JSONArray levelJsonArray = new JSONArray();
        JSONArray natureJsonArray = new JSONArray();
        JSONArray cityJsonArray = new JSONArray();
        JSONArray provinceJsonArray = new JSONArray();
        for (SchoolTypeListBean schoolTypeListBean : schoolTypeAdapter.getData()) {
            if (schoolTypeListBean.isSelect()) {
                typeJsonArray.put(schoolTypeListBean.getName());
            }
        }
        for (NatureListBean natureListBean : natureAdapter.getData()) {
            if (natureListBean.isSelect()) {
                natureJsonArray.put(natureListBean.getName());
            }
        }
        for (SchoolLevelBean levelBean : schoolLevelAdapter.getData()) {
            if (levelBean.isSelect()) {
                levelJsonArray.put(levelBean.getName());
            }
        }
        // 已经选中的市
        for (CityBean cityBean : hotCityAdapter.getData()) {
            if (cityBean.isSelect()) {
                if (cityBean.getLevel() == 1) {
                    provinceJsonArray.put(cityBean.getArea_id());
                } else {
                    cityJsonArray.put(cityBean.getArea_id());

                }

            }
        }
        // Every selected province-list entry is sent as a province, the same as in loadSchoolList.
        for (CityListBean cityListBean : cityAdapter.getData()) {
            if (cityListBean.isSelect()) {
                provinceJsonArray.put(cityListBean.getId());
            }
        }

        JSONObject object = new JSONObject();
        try {
            object.put("province_list", provinceJsonArray);
            object.put("city_list", cityJsonArray);
            object.put("type_list", typeJsonArray);
            object.put("major_list", majorArray);
            object.put("level_list", levelJsonArray);
            object.put("nature_list", natureJsonArray);
            object.put("level_one_bottom", twoDecimalFormat.format(seekBarOne.getLeftSeekBar().getProgress() / 100.0));
            object.put("level_one_top", twoDecimalFormat.format(seekBarOne.getRightSeekBar().getProgress() / 100.0));
            object.put("level_two_bottom", twoDecimalFormat.format(seekBarTwo.getLeftSeekBar().getProgress() / 100.0));
            object.put("level_two_top", twoDecimalFormat.format(seekBarTwo.getRightSeekBar().getProgress() / 100.0));
            object.put("level_three_bottom", twoDecimalFormat.format(seekBarThree.getLeftSeekBar().getProgress() / 100.0));
            object.put("level_three_top", twoDecimalFormat.format(seekBarThree.getRightSeekBar().getProgress() / 100.0));
            int priority = getIntent().getIntExtra("priority", 0);
            if (priority == 1) {
                object.put("priority", "job");
            } else if (priority == 2) {
                object.put("priority", "kaoyan");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With isLoad, the loading overlay appears on page 1 before the request.
        if (isLoad) {
            if (pageCounter.isFirstPage()) {
                if (layoutLoading.getVisibility() == View.GONE) {
                    layoutLoading.setVisibility(View.VISIBLE);
                }
            }
        }
        ApiClient.postJsonDirect(this, "https://gaokao.example/CollegeFilling/schoolCount", object, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject object, String message) {
                VolunteerData volunteerData = new Gson().fromJson(object.toString(), VolunteerData.class);
                // Example: all 120 and chong 30 give the title 可冲击30 and the button text
                // 确定(所选高校120所).
                totalNumber = String.valueOf(volunteerData.getCount().getAll());
                typeConfirmButton.setText("确定(所选高校" + volunteerData.getCount().getAll() + "所)");
                cityConfirmButton.setText("确定(所选高校" + volunteerData.getCount().getAll() + "所)");
                tabTitles.clear();
                tabTitles.add("可冲击" + volunteerData.getCount().getChong());
                tabTitles.add("较稳妥" + volunteerData.getCount().getWen());
                tabTitles.add("可保底" + volunteerData.getCount().getBao());
                // fillingRules is replaced on every count, so batch checks use the latest rules.
                fillingRules = volunteerData.getFilling_rules();
                tvSizeCount.setText(fillingRules.getBatch_all_count() + "");
                // The adapter takes the filling type from the same response.
                volunteerAdapter.setFillingType(volunteerData.getFilling_type());
                // Refreshing the navigator makes it read the new tabTitles.
                commonNavigator.notifyDataSetChanged();
                pageCounter.reset();

                // isLoad false only refreshes counts, as a filter tap needs.
                if (isLoad) {
                    reloadList(isLoad);
                }

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String message) {
                if (isLoad) {
                    // A failed count still loads the list so the screen does not stay empty.
                    dismissWaitDialog();
                    pageCounter.reset();
                    reloadList(isLoad);
                }
            }
        });
    }

    /**
     * The dialog gets the trimmed copy, the batch total from fillingRules, and the "priority" extra.
     */
    private void showVolunteerDialog(List<VolunteerSchoolBean.ListBean> selectedSchools) {
        List<VolunteerSchoolBean.ListBean> massageSchoolList = copyWithSelectedMajors(selectedSchools);
        int priority = getIntent().getIntExtra("priority", 0);
        VolunteerDialogFragment dialog = VolunteerDialogFragment.newInstance(massageSchoolList, fillingRules.getBatch_all_count(), priority);
        dialog.show(getSupportFragmentManager(), "volunteer");
    }

    /**
     * 加载用户信息，及是否登录
     */
    private void loadUserInfo(boolean isLoad) {
        JSONObject object = new JSONObject();
        try {
            object.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(this, "https://gaokao.example/user/getUserInfo", object, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject object, String message) {
                // userInfo is replaced on each success.
                userInfo = new Gson().fromJson(object.toString(), UserInfoBean.class);
                // isLoad true restarts the list from page 1 once the user is known. The first
                // call, from initData, passes false.
                if (isLoad) {
                    pageCounter.reset();
                    loadSchoolList(true);
                }
                // The VIP flag is stored in VipStatus, and the VIP banner is hidden for VIP users.
                VipStatus.setVip(userInfo.isVip());
                if (userInfo.isVip()) {
                    layoutVip.setVisibility(View.GONE);
                } else {
                    layoutVip.setVisibility(View.VISIBLE);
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
     * Fetches hot areas, marks those equal to a saved hot area and sets the adapter. On success or
     * failure it continues with loadSchoolCount(true), which loads counts and then the first page.
     */
    private void loadHotCities(List<CityBean> selectedCities) {
        JSONObject body = new JSONObject();
        ApiClient.postJsonDirect(this, "https://gaokao.example/misc/getHotAreaList", body, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject body, String message) {
                try {
                    String list = body.getString("list");
                    List<CityBean> cityList = new Gson().fromJson(list, new TypeToken<List<CityBean>>() {
                    }.getType());
                    // Only matches are set selected. Others keep whatever select flag Gson parsed.
                    for (CityBean city : cityList) {
                        if (selectedCities.contains(city)) {
                            city.setSelect(true);
                        }
                    }
                    hotCityAdapter.setNewInstance(cityList);
                    // Continues the startup chain on success.
                    loadSchoolCount(true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(int code, String message) {
                showToast(message);
                // A failed hot-area request still continues the chain.
                loadSchoolCount(true);
            }
        });
    }

    /**
     * 加载过虑选项
     */
    private void loadFilterOptions(boolean isCheck) {
        // Saved selections are read before the request so the callback can mark fresh options that
        // equal a saved row.
        List<NatureListBean> natureBeans = natureDao.loadAll();
        List<SchoolTypeListBean> typeBeans = schoolTypeDao.loadAll();
        List<SchoolLevelBean> levelBeans = schoolLevelDao.loadAll();
        List<CityBean> hotCityBeans = cityDao.loadAll();
        List<CityListBean> hisBeans = cityListDao.loadAll();
        // The options chosen on the screen that opened this one (院校类型优先) stay chosen too.
        for (NatureListBean bean : natureAdapter.getData()) if (bean.isSelect()) natureBeans.add(bean);
        for (SchoolTypeListBean bean : schoolTypeAdapter.getData()) if (bean.isSelect()) typeBeans.add(bean);
        for (SchoolLevelBean bean : schoolLevelAdapter.getData()) if (bean.isSelect()) levelBeans.add(bean);
        // 显示选的有
        if (isCheck) {
            // Restores the single scope row into the bars and labels, or saves the current bars as
            // that row when none exists. Here only bar one decides the scope tab color.
            List<ScopeBean> scopeBeans = scopeDao.loadAll();
            if (!scopeBeans.isEmpty()) {
                ScopeBean scopeBean = scopeDao.loadAll().get(0);
                if (scopeBean.getSeekBar_one_start() == -10 && scopeBean.getSeekBar_one_end() == -5) {
                    mDropDownMenu.setTabDefaultColor(6);
                } else {
                    mDropDownMenu.setTabTextColor(6);
                }
                seekBarOne.setProgress(scopeBean.getSeekBar_one_start(), scopeBean.getSeekBar_one_end());
                seekBarTwo.setProgress(scopeBean.getSeekBar_two_start(), scopeBean.getSeekBar_two_end());
                seekBarThree.setProgress(scopeBean.getSeekBar_three_start(), scopeBean.getSeekBar_three_end());
                seekOneStartText.setText(scopeBean.getSeekBar_one_start() + "%");
                seekOneEndText.setText(scopeBean.getSeekBar_one_end() + "%");
                seekTwoStartText.setText(scopeBean.getSeekBar_two_start() + "%");
                seekTwoEndText.setText(scopeBean.getSeekBar_two_end() + "%");
                seekThreeStartText.setText(scopeBean.getSeekBar_three_start() + "%");
                seekThreeEndText.setText(scopeBean.getSeekBar_three_end() + "%");
            } else {
                mDropDownMenu.setTabDefaultColor(6);

                ScopeBean scopeBean = new ScopeBean();
                scopeBean.setSeekBar_one_start(seekBarOne.getLeftSeekBar().getProgress());
                scopeBean.setSeekBar_one_end(seekBarOne.getRightSeekBar().getProgress());
                scopeBean.setSeekBar_two_start(seekBarTwo.getLeftSeekBar().getProgress());
                scopeBean.setSeekBar_two_end(seekBarTwo.getRightSeekBar().getProgress());
                scopeBean.setSeekBar_three_start(seekBarThree.getLeftSeekBar().getProgress());
                scopeBean.setSeekBar_three_end(seekBarThree.getRightSeekBar().getProgress());
                scopeDao.insert(scopeBean);
            }
            // Saved subjects refill majorArray only while it is empty, so a MajorBean applied in
            // initData takes precedence.
            List<SubjectBean> subjectBeans = DbManager.getInstance().getDaoSession().getSubjectBeanDao().loadAll();
            if (!subjectBeans.isEmpty()) {
                if (majorArray.length() == 0) {
                    for (SubjectBean subjectBean : subjectBeans) {
                        majorArray.put(subjectBean.getMajor_name());
                    }
                }
                mDropDownMenu.setTabTextColor(4);
            }
            // Any saved or preselected type, nature or level option highlights the type tab.
            if (!natureBeans.isEmpty() || !typeBeans.isEmpty() || !levelBeans.isEmpty()) {
                mDropDownMenu.setTabTextColor(2);
            }
            if (!hotCityBeans.isEmpty() || !hisBeans.isEmpty()) {
                mDropDownMenu.setTabTextColor(0);
                // Province and city arrays are rebuilt from saved hot areas whose stored select
                // flag is set. Level 1 areas go to provinces.
                for (CityBean cityBean : hotCityBeans) {
                    if (cityBean.isSelect()) {
                        if (cityBean.getLevel() == 1) {
                            provinceArray.put(cityBean.getArea_id());
                        } else {
                            cityArray.put(cityBean.getArea_id());
                        }
                    }
                }
                for (CityListBean cityListBean : hisBeans) {
                    if (cityListBean.isSelect()) {
                        provinceArray.put(cityListBean.getId());
                    }
                }
            }
        }
        JSONObject object = new JSONObject();
        try {
            object.put("page", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(this, "https://gaokao.example/application/filter", new JSONObject(), new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject object, String message) {
                // The whole response is parsed into CollegeFilterBean with Gson.
                CollegeFilterBean filterBean = new Gson().fromJson(object.toString(), CollegeFilterBean.class);
                List<NatureListBean> natureList = filterBean.getNatureList();
                List<SchoolTypeListBean> schoolTypeList = filterBean.getSchoolTypeList();
                List<SchoolLevelBean> schoolLevels = filterBean.getSchoolLevel();
                // Type, nature and level options are marked only when isCheck is true, so with
                // false they arrive unselected.
                if (isCheck) {
                    for (NatureListBean bean : natureList) {
                        if (natureBeans.contains(bean)) {
                            bean.setSelect(true);
                        }
                    }
                    for (SchoolTypeListBean bean : schoolTypeList) {
                        if (typeBeans.contains(bean)) {
                            bean.setSelect(true);
                        }
                    }
                    for (SchoolLevelBean bean : schoolLevels) {
                        if (levelBeans.contains(bean)) {
                            bean.setSelect(true);
                        }
                    }
                }
                List<CityListBean> cityList = filterBean.getCityList();
                // Province rows are marked from the saved table whatever isCheck is.
                for (CityListBean bean : cityList) {
                    if (hisBeans.contains(bean)) {
                        bean.setSelect(true);
                    }
                }
                // setNewInstance replaces the options set in initData with the server's lists.
                cityAdapter.setNewInstance(cityList);
                natureAdapter.setNewInstance(natureList);
                schoolTypeAdapter.setNewInstance(schoolTypeList);
                schoolLevelAdapter.setNewInstance(schoolLevels);
                // Continues the startup chain with the saved hot areas as the ones to mark.
                loadHotCities(hotCityBeans);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String message) {
                showToast(message);
                // A failed filter request still continues the chain, so the list loads anyway.
                loadHotCities(hotCityBeans);
            }
        });
    }
}
