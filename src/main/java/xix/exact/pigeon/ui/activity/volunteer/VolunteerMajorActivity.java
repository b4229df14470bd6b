/*
 * Lets the user browse majors grouped by education level, then by category and subcategory, pick
 * individual subjects into a selection panel, and see a server-side school count for the current
 * picks and filters. The major tree comes either from the "MajorBean" intent extra or from a
 * network request. Saved selections from the local database are then merged in, and selectTopGroup
 * flattens the chosen education group into the drop-down lists and the main subject list. Filter
 * arrays, seek-bar ranges and priority read from the intent are resent with every count request,
 * and a sequence number keeps only the latest reply. Subject objects are shared between the tree,
 * the main list and the selection panel, so a flag set on one shows in the others once the adapter
 * is notified.
 */
package xix.exact.pigeon.ui.activity.volunteer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;

import app.common.ApiClient;
import app.db.DbManager;
import app.util.ActivityUtils;
import app.util.ClickUtils;
import app.util.DensityUtil;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.callback.ResultCallback;

import app.widget.popup.PopupMenu;
import app.widget.popup.PopupMenuItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.AllMajorBean;
import xix.exact.pigeon.bean.LabelMajorBean;
import xix.exact.pigeon.bean.ScopeBean;
import xix.exact.pigeon.bean.SubjectBean;
import xix.exact.pigeon.bean.UserInfoBean;
import xix.exact.pigeon.bean.VolunteerData;
import xix.exact.pigeon.eventbean.WeiXin;
import xix.exact.pigeon.ui.activity.VipActivity;
import xix.exact.pigeon.ui.activity.analyse.AnalyseSearchActivity;
import xix.exact.pigeon.ui.adapter.major.MajorChildAdapter;
import xix.exact.pigeon.ui.adapter.major.MajorLabelAdapter;
import xix.exact.pigeon.ui.adapter.major.MajorTitleAdapter;
import xix.exact.pigeon.ui.adapter.volunteer.VolunteerMajorListAdapter;
import xix.exact.pigeon.ui.adapter.volunteer.VolunteerMajorSelectAdapter;
import xix.exact.pigeon.ui.dialog.MajorSelectFragment;
import xix.exact.pigeon.ui.dialog.VipDialogFragment;
import xix.exact.pigeon.widget.downMenu.DropDownMenu;

/**
 * Implements the selection-dialog dismissal callback and the VIP dialog callback. Confirming
 * either hands the tree back to a FillVolunteerActivity already in the activity list, or starts
 * one for a loaded VIP user.
 */
public class VolunteerMajorActivity extends BaseV1Activity implements MajorSelectFragment.DismissListener, VipDialogFragment.OnVipSelectListener {
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * Shows the selected subjects in wrapping rows, using the flexbox layout manager set in
     * initListener.
     */
    @BindView(2131296872)
    RecyclerView mSelectRecyclerView;
    /**
     * Panel holding the selected list. It is toggled by the selection bar and hidden by the mask
     * or by clearing.
     */
    @BindView(R.id.select_view)
    LinearLayout selectView;
    @BindView(R.id.layout_select)
    LinearLayout layoutSelected;
    @BindView(R.id.layout_sure)
    LinearLayout layoutSure;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.layout_null)
    LinearLayout layoutEmpty;
    @BindView(R.id.tv_select_count)
    TextView tvSelectCount;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mSwipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.maskView)
    View maskView;
    /**
     * Created once in initListener with argument 2, and shown when a non-VIP user confirms.
     */
    private VipDialogFragment vipDialog;
    /**
     * Titles for the drop-down tabs. pageViews must hold one page per title, in the same order.
     */
    private String[] tabTitles = {"所有专业", "热门专业"};
    private List<View> pageViews = new ArrayList<>();
    private VolunteerMajorListAdapter majorListAdapter;
    private MajorTitleAdapter titleAdapter;
    private MajorChildAdapter childAdapter;
    private MajorLabelAdapter labelAdapter;
    //用户信息
    private UserInfoBean userInfo;
    /**
     * Top level of the tree, one entry per education group. selectTopGroup indexes it, and the
     * education popup uses indexes 0 and 1. initFromIntent and requestMajorList fill this list
     * object through a local alias.
     */
    private List<AllMajorBean.DataBean> dataList = new ArrayList<>();
    /**
     * Whole major tree. It is forwarded to the fill screen, the search screen and the result
     * intent, and replaced by the tree the search screen returns.
     */
    private AllMajorBean majorBean;
    /**
     * Filter arrays parsed from the intent. Each stays empty when its extra is missing or an
     * earlier one failed to parse. All of them go into every count request and are forwarded to
     * the search screen.
     */
    private JSONArray provinceArray = new JSONArray();
    private JSONArray cityArray = new JSONArray();
    private JSONArray levelArray = new JSONArray();
    private JSONArray typeArray = new JSONArray();
    private JSONArray natureArray = new JSONArray();
    private JSONArray excludeArray = new JSONArray();
    /**
     * Count text passed in by the caller, shown in tvCount until a count request answers.
     */
    private String totalNumber;
    private VolunteerMajorSelectAdapter selectAdapter;
    /**
     * Optional seek-bar ranges from the intent. When present, they add six two-decimal bounds to
     * the count request.
     */
    private ScopeBean scopeBean;
    /**
     * Always gives two decimals, e.g. 85.5 is written as "85.50".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    PopupMenu educationPopup;
    /**
     * Index into dataList of the group last shown. onMenuClose reapplies it when the synthetic
     * all-majors title is the selected one.
     */
    private int educationGroup;
    /**
     * Incremented for each count request. A reply is applied only while its captured value still
     * equals this field.
     */
    private int countRequestSeq = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_volunteer_major;
    }

    @Override
    public void initData() {
        initFromIntent();
    }

    @Override
    public void initListener() {
        // Builds the drop-down menu. The first tab page holds the category list and the
        // subcategory list. The second holds the sort-order labels. The subject list with its
        // header row is the menu's content area.
        vipDialog = VipDialogFragment.newInstance(2);
        View mSubject = getLayoutInflater().inflate(R.layout.headerview_major_view, null);
        View mHeader = getLayoutInflater().inflate(R.layout.item_major, null);
        RecyclerView mRecyclerView = mSubject.findViewById(R.id.mRecyclerView);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        majorListAdapter = new VolunteerMajorListAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(majorListAdapter);
        majorListAdapter.addHeaderView(mHeader);

        View one = getLayoutInflater().inflate(R.layout.layout_recycler_view, null);
        RecyclerView mRecyclerView_one = one.findViewById(R.id.mRecyclerView_one);
        titleAdapter = new MajorTitleAdapter(null);
        mRecyclerView_one.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView_one.setAdapter(titleAdapter);

        RecyclerView mRecyclerView_two = one.findViewById(R.id.mRecyclerView);
        childAdapter = new MajorChildAdapter(null);
        mRecyclerView_two.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView_two.setAdapter(childAdapter);

        View two = getLayoutInflater().inflate(R.layout.layout_recycler_view_one, null);
        RecyclerView rvType = two.findViewById(R.id.rv_type);
        labelAdapter = new MajorLabelAdapter(null);
        rvType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvType.setAdapter(labelAdapter);
        // The first label is preselected. sortSubjects sorts by popularity whenever label 0 is
        // flagged, so lists start in popularity order.
        String[] labelStrings = getResources().getStringArray(R.array.order_type);
        for (int i = 0; i < labelStrings.length; i++) {
            if (i == 0) {
                labelAdapter.addData(new LabelMajorBean(labelStrings[i], true));
            } else {
                labelAdapter.addData(new LabelMajorBean(labelStrings[i], false));
            }
        }


        pageViews.add(one);
        pageViews.add(two);
        // The subject list view is passed as the content area, not as one of the tab pages.
        dropDownMenu.setDropDownMenu(Arrays.asList(tabTitles), pageViews, mSubject);


        selectAdapter = new VolunteerMajorSelectAdapter(null);
        //FlexboxLayoutManager（弹性布局管理器）
        FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext);
        //控制主轴的方向
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        //设置子条目的对齐方式
        manager.setAlignItems(AlignItems.STRETCH);
        //设置主轴上的对齐方式
        manager.setJustifyContent(JustifyContent.FLEX_START);
        mSelectRecyclerView.setLayoutManager(manager);
        mSelectRecyclerView.setAdapter(selectAdapter);
    }

    @Override
    public void initViews() {
        mTitle.setText("意向专业");

    }

    @Override
    public void afterViewsReady() {


        dropDownMenu.setOnMenuStateChangeListener(new DropDownMenu.MenuStateListener() {
            @Override
            public void onMenuClose() {
                // Handles closing the menu when no flagged subcategory has subjects, for example
                // when only a category was tapped or the '不限' entry is flagged. In that case the
                // subject list is rebuilt from the flagged category, so it does not keep showing
                // the previous one.
                List<AllMajorBean.DataBean.ListBean.ListsBeanX> majorChildList = childAdapter.getData();
                boolean isHaveChild = false;
                for (AllMajorBean.DataBean.ListBean.ListsBeanX listsBean : majorChildList) {
                    if (listsBean.isSelect()) {
                        if (listsBean.getLists() != null) {
                            isHaveChild = true;
                            break;
                        }
                    }
                }
                if (!isHaveChild) {
                    List<AllMajorBean.DataBean.ListBean> majorGrandpaList = titleAdapter.getData();
                    for (int i = 0; i < majorGrandpaList.size(); i++) {
                        AllMajorBean.DataBean.ListBean listBean = majorGrandpaList.get(i);
                        if (listBean.isSelect()) {
                            dropDownMenu.setTabText(listBean.getMajor_name(), 0);
                            // Index 0 is the synthetic all-majors title from selectTopGroup. Its
                            // only child has no subjects, so the whole current group is rebuilt
                            // instead.
                            if (i == 0) {
                                selectTopGroup(educationGroup);
                            } else {
                                List<SubjectBean> dataList = new ArrayList<>();
                                List<AllMajorBean.DataBean.ListBean.ListsBeanX> majorList = listBean.getLists();

                                // Collects subjects from every subcategory of the chosen category.
                                // The inserted '不限' entry has a null list and is skipped.
                                for (AllMajorBean.DataBean.ListBean.ListsBeanX listsBean : majorList) {
                                    if (listsBean.getLists() != null) {
                                        dataList.addAll(listsBean.getLists());
                                    }
                                }
                                sortSubjects(dataList);
                                majorListAdapter.setNewInstance(dataList);
                            }
                            break;
                        }
                    }
                }
            }

            @Override
            public void onMenuOpen(int menuPosition) {

            }
        });

        labelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Applies the single-choice flag, then re-sorts the current list in place, so a
                // full notify is enough and no new list is set.
                List<LabelMajorBean> labelList = labelAdapter.getData();
                LabelMajorBean labelMajorBean = labelList.get(position);
                for (int i = 0; i < labelList.size(); i++) {
                    if (i == position) {
                        labelList.get(i).setSelect(true);
                    } else {
                        labelList.get(i).setSelect(false);
                    }
                }
                dropDownMenu.setTabText(labelMajorBean.getName(), 2);
                labelAdapter.notifyDataSetChanged();
                List<SubjectBean> dataList = majorListAdapter.getData();
                sortSubjects(dataList);
                majorListAdapter.notifyDataSetChanged();
                dropDownMenu.closeMenu();
            }
        });
        titleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Drops a tap that ClickUtils reports as too fast after the previous one.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                List<AllMajorBean.DataBean.ListBean> titleList = titleAdapter.getData();
                AllMajorBean.DataBean.ListBean listBean = titleList.get(position);
                for (int i = 0; i < titleList.size(); i++) {
                    if (i == position) {
                        titleList.get(i).setSelect(true);
                    } else {
                        titleList.get(i).setSelect(false);
                    }
                }

                titleAdapter.notifyDataSetChanged();

                // Index 0 of every real category's children is the '不限' entry inserted by
                // selectTopGroup, so flagging it stands for the whole category. The subject list
                // itself changes only on a subcategory click or when the menu closes.
                List<AllMajorBean.DataBean.ListBean.ListsBeanX> majorList = listBean.getLists();
                for (int i = 0; i < majorList.size(); i++) {
                    AllMajorBean.DataBean.ListBean.ListsBeanX listsBean = majorList.get(i);
                    if (i == 0) {
                        listsBean.setSelect(true);
                    } else {
                        listsBean.setSelect(false);
                    }
                }
                childAdapter.setNewInstance(majorList);
            }
        });
        childAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<AllMajorBean.DataBean.ListBean.ListsBeanX> majorList = childAdapter.getData();
                AllMajorBean.DataBean.ListBean.ListsBeanX listsBean = majorList.get(position);
                majorList.get(position).setSelect(true);
                // Both branches put the clicked entry's name on tab 0. For position 0, the loop
                // stops at index 0, which was just flagged.
                if (position == 0) {
                    for (AllMajorBean.DataBean.ListBean.ListsBeanX listsBeanX : majorList) {
                        if (listsBeanX.isSelect()) {
                            dropDownMenu.setTabText(listsBeanX.getMajor_name(), 0);
                            break;
                        }
                    }
                } else {
                    dropDownMenu.setTabText(listsBean.getMajor_name(), 0);
                }
                // A subcategory with subjects becomes the only flagged child, and only its own
                // subjects are shown.
                if (listsBean.getLists() != null) {
                    for (int i = 0; i < majorList.size(); i++) {
                        if (i == position) {
                            majorList.get(i).setSelect(true);
                        } else {
                            majorList.get(i).setSelect(false);
                        }
                    }
                    List<SubjectBean> dataList = listsBean.getLists();
                    sortSubjects(dataList);
                    majorListAdapter.setNewInstance(dataList);
                } else {
                    // An entry without subjects, such as '不限' at index 0, flags index 0 again and
                    // shows every subject of the category, sorted together.
                    for (int i = 0; i < majorList.size(); i++) {
                        if (i == 0) {
                            majorList.get(i).setSelect(true);
                        } else {
                            majorList.get(i).setSelect(false);
                        }
                    }
                    List<SubjectBean> dataList = new ArrayList<>();
                    for (AllMajorBean.DataBean.ListBean.ListsBeanX listsBeanX : majorList) {
                        if (listsBeanX.getLists() != null) {
                            dataList.addAll(listsBeanX.getLists());
                        }
                    }
                    sortSubjects(dataList);
                    majorListAdapter.setNewInstance(dataList);
                }
                childAdapter.notifyDataSetChanged();
                dropDownMenu.closeMenu();
            }
        });


        majorListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The same SubjectBean object goes into the selection panel, so the row and the
                // panel entry share one flag. requestSchoolCount also refreshes the selected-count
                // label.
                List<SubjectBean> dataList = majorListAdapter.getData();
                SubjectBean mSubject = dataList.get(position);
                mSubject.setSelect(!mSubject.isSelect());
                majorListAdapter.notifyDataSetChanged();
                if (mSubject.isSelect()) {
                    selectAdapter.addData(mSubject);
                } else {
                    selectAdapter.remove(mSubject);
                }
                requestSchoolCount();
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only stops the spinner; nothing is reloaded.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        selectAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                SubjectBean bean = selectAdapter.getData().get(position);
                // The bean is shared with the main list, so unflagging it here unchecks that row
                // on the following notify.
                bean.setSelect(false);
                selectAdapter.remove(bean);
                majorListAdapter.notifyDataSetChanged();
                requestSchoolCount();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10021 is the request code used when opening the search screen. Its reply may carry a new
        // tree, a count text and the selected subjects.
        if (requestCode == 10021 && resultCode == RESULT_OK) {
            if (data != null) {
                majorBean = (AllMajorBean) data.getSerializableExtra("bean");
                String number = data.getStringExtra("total_number");
                List<SubjectBean> selectList = (List<SubjectBean>) data.getSerializableExtra("list");
                tvCount.setText(number);
                if (majorBean != null) {
                    // Only the field is replaced. The drop-down lists and the subject list keep
                    // their current data until selectTopGroup runs again.
                    dataList = majorBean.getData();
                }
                if (selectList != null) {
                    tvSelectCount.setText(selectList.size() + "");
                    List<SubjectBean> majorList = majorListAdapter.getData();
                    selectAdapter.setNewInstance(selectList);
                    // Visible rows are flagged by equality with the returned picks. Each matched
                    // pick is swapped for the displayed row object, so the pick and the row are
                    // one instance. Picks not in the visible list stay as the returned objects.
                    for (int i = 0; i < majorList.size(); i++) {
                        if (selectList.contains(majorList.get(i))) {
                            majorList.get(i).setSelect(true);
                            selectList.set(selectList.indexOf(majorList.get(i)), majorList.get(i));
                        } else {
                            majorList.get(i).setSelect(false);
                        }

                    }
                }
                majorListAdapter.notifyDataSetChanged();


            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if still registered, matching the guarded registration in onStart.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Subscribe
    public void onEventMainThread(WeiXin weiXin) {
        // Type 3 with error code 0 reloads the user info, so a later confirm reads the refreshed
        // VIP state.
        switch (weiXin.getType()) {
            case 3: {
                if (weiXin.getErrCode() == 0) {
                    loadUserInfo();
                }
                break;
            }
            default:
                break;
        }

    }


    @Override
    public void onStart() {
        super.onStart();
        // The check keeps a repeated onStart from registering this activity twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDismissed() {
        // Redraws the subject rows when MajorSelectFragment reports that it was dismissed.
        majorListAdapter.notifyDataSetChanged();
    }


    @Override
    public void onVipSelected(int select) {
        // Opens VipActivity with the level picked in the VIP dialog.
        startActivity(new Intent(VolunteerMajorActivity.this, VipActivity.class)
                .putExtra("level", select));
    }


    @OnClick({R.id.btn_left_back, R.id.tv_education, R.id.layout_selected, R.id.layout_sure, R.id.layout_search, R.id.mask_view, R.id.tv_data_clear})
    public void onViewClicked(View view) {
        // The intent is used only by the confirm and search branches.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_left_back:
                finish();
                break;
            case R.id.tv_data_clear:
                // The panel is emptied before clearSelections runs, so its count request sends an
                // empty major list and the label shows 0.
                selectAdapter.getData().clear();
                selectAdapter.notifyDataSetChanged();
                selectView.setVisibility(View.GONE);
                clearSelections();
                break;
            case R.id.tv_education:
                showEducationPopup();
                break;
            case R.id.layout_selected:
                if (selectView.getVisibility() == View.VISIBLE) {
                    selectView.setVisibility(View.GONE);
                } else {
                    selectView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.layout_sure:
                // When opened from FillVolunteerActivity, hand the result back instead of starting it again
                for (Activity activity : ActivityUtils.getActivities()) {
                    if (activity.getClass().getName().equals(FillVolunteerActivity.class.getName())) {
                        finishWithResult();
                        return;
                    }
                }
                // Without user info, the tap only starts loading it. The user has to confirm again
                // once it arrives.
                if (userInfo == null) {
                    loadUserInfo();
                    return;
                }
                if (!userInfo.isVip()) {
                    vipDialog.show(getSupportFragmentManager(), "vip");
                    return;
                }
                // This screen finishes right after starting the fill screen, so it is not left
                // beneath it.
                intent.setClass(this, FillVolunteerActivity.class);
                intent.putExtra("MajorBean", majorBean);
                startActivity(intent);
                finish();
                break;
            case R.id.mask_view:
                selectView.setVisibility(View.GONE);
                break;
            case R.id.layout_search:
                intent.setClass(VolunteerMajorActivity.this, AnalyseSearchActivity.class);
                // The count is forwarded twice: as "total_number", taken from this screen's "nu"
                // extra, and as "count", the current tvCount text.
                intent.putExtra("total_number", getIntent().getStringExtra("nu"));
                intent.putExtra("MajorBean", majorBean);
                intent.putExtra("ProvinceArray", provinceArray.toString());
                intent.putExtra("LevelArray", levelArray.toString());
                intent.putExtra("CityArray", cityArray.toString());
                intent.putExtra("TypeArray", typeArray.toString());
                intent.putExtra("NatureArray", natureArray.toString());
                intent.putExtra("count", tvCount.getText().toString());
                intent.putExtra("except_list", excludeArray.toString());
                // The reply is handled in onActivityResult under the same request code.
                startActivityForResult(intent, 10021);
                break;
            default:
                break;
        }
    }

    private void requestSchoolCount() {
        // Sends the names of all selected subjects plus every filter, then shows only the overall
        // total from the reply. The selected-count label is updated at once, before the reply.
        JSONArray majorArray = new JSONArray();
        List<SubjectBean> selectList = selectAdapter.getData();
        for (SubjectBean mm : selectList) {
            majorArray.put(mm.getMajor_name());
        }
        tvSelectCount.setText(selectList.size() + "");
        JSONObject object = new JSONObject();
        try {
            object.put("major_list", majorArray);
            object.put("province_list", provinceArray);
            object.put("type_list", typeArray);
            object.put("city_list", cityArray);
            object.put("level_list", levelArray);
            object.put("nature_list", natureArray);
            object.put("except_list", excludeArray);
            if (scopeBean != null) {
                // Seek-bar values are divided by 100.0 and formatted, e.g. 8550 becomes "85.50".
                object.put("level_one_top", decimalFormat.format(scopeBean.getSeekBar_one_start() / 100.0));
                object.put("level_one_bottom", decimalFormat.format(scopeBean.getSeekBar_one_end() / 100.0));
                object.put("level_two_top", decimalFormat.format(scopeBean.getSeekBar_two_start() / 100.0));
                object.put("level_two_bottom", decimalFormat.format(scopeBean.getSeekBar_two_end() / 100.0));
                object.put("level_three_top", decimalFormat.format(scopeBean.getSeekBar_three_start() / 100.0));
                object.put("level_three_bottom", decimalFormat.format(scopeBean.getSeekBar_three_end() / 100.0));
            }

            // Priority 1 sends "job" and 2 sends "kaoyan". Any other value, including the default
            // 0, leaves the field out.
            int priority = getIntent().getIntExtra("priority", 0);
            if (priority == 1) {
                object.put("priority", "job");
            } else if (priority == 2) {
                object.put("priority", "kaoyan");
            }

        } catch (JSONException e) {
            // A JSON error is only printed; the request still goes out with the fields added so
            // far.
            e.printStackTrace();
        }

        // Example: two quick taps send requests 1 and 2 and leave countRequestSeq at 2, so the
        // reply to request 1 is dropped whenever it arrives.
        final int requestSeq = ++countRequestSeq;
        ApiClient.postJsonDirect(this, "https://api.example/CollegeFilling/schoolCount", object, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject response, String msg) {
                if (requestSeq != countRequestSeq) return;
                VolunteerData bean = new Gson().fromJson(response.toString(), VolunteerData.class);
                tvCount.setText(String.valueOf(bean.getCount().getAll()));
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String error) {

            }
        });
    }


    private void initFromIntent() {
        majorBean = (AllMajorBean) getIntent().getSerializableExtra("MajorBean");
        String province = getIntent().getStringExtra("ProvinceArray");
        String level = getIntent().getStringExtra("LevelArray");
        String type = getIntent().getStringExtra("TypeArray");
        String nature = getIntent().getStringExtra("NatureArray");
        String city = getIntent().getStringExtra("CityArray");
        String exclude = getIntent().getStringExtra("ExcludeArray");
        scopeBean = (ScopeBean) getIntent().getSerializableExtra("Scope");
        // All filters are parsed in one try block. A malformed string stops the parsing of the
        // ones after it, and those stay empty arrays.
        try {
            if (province != null) {
                provinceArray = new JSONArray(province);
            }
            if (level != null) {
                levelArray = new JSONArray(level);
            }
            if (type != null) {
                typeArray = new JSONArray(type);
            }
            if (nature != null) {
                natureArray = new JSONArray(nature);
            }
            if (city != null) {
                cityArray = new JSONArray(city);
            }
            if (exclude != null) {
                excludeArray = new JSONArray(exclude);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Without a tree in the intent, both the tree and the user info are requested. With one,
        // user info is loaded only later, when confirm finds it null.
        if (majorBean == null) {
            showWaitDialog();
            requestMajorList();
            loadUserInfo();
        } else {
            List<AllMajorBean.DataBean> data = majorBean.getData();
            // majors aliases the field, so the merged groups are added to dataList itself, after
            // the saved picks are flagged.
            List<AllMajorBean.DataBean> majors = dataList;
            mergeSelectedMajors(data);
            majors.addAll(data);
            if (!data.isEmpty()) {
                selectTopGroup(0);
            }


        }
        totalNumber = getIntent().getStringExtra("total_number");
        // When no count is passed in, tvCount keeps its layout text until a count request answers.
        if (totalNumber != null) {
            tvCount.setText(totalNumber);
        }
    }


    /**
     * 请求专业数据
     */
    private void requestMajorList() {
        // An empty body requests the full tree. On success, the wait dialog and spinner stop,
        // dataList is refilled, saved picks are merged, and group 0 is shown.
        JSONObject object = new JSONObject();
        ApiClient.postJson(this, "https://api.example/schoolMajor/listsM2", object, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject response, String msg) {
                dismissWaitDialog();
                mSwipeRefreshLayout.setRefreshing(false);
                // Clearing first keeps a repeated success from appending a second copy of the
                // groups.
                dataList.clear();
                majorBean = new Gson().fromJson(response.toString(), AllMajorBean.class);
                List<AllMajorBean.DataBean> data = majorBean.getData();
                List<AllMajorBean.DataBean> majors = dataList;
                mergeSelectedMajors(data);
                majors.addAll(data);
                if (!data.isEmpty()) {
                    selectTopGroup(0);
                }

            }

            @Override
            public void onError(int code, String error) {
                dismissWaitDialog();
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * Loads every saved subject and scans the whole tree for equal SubjectBeans. Each match is
     * flagged and appended to the selection panel, which is not cleared first, and a subject found
     * under several subcategories is appended once per occurrence. The work is saved subjects
     * times tree subjects. Category and subcategory lists must be non-null; only subject lists are
     * null-checked. The tree is changed in place, and the same list is returned.
     */
    private List<AllMajorBean.DataBean> mergeSelectedMajors(List<AllMajorBean.DataBean> majorList) {
        List<SubjectBean> selectionSubList = DbManager.getInstance().getDaoSession().getSubjectBeanDao().loadAll();
        for (SubjectBean mSubject : selectionSubList) {
            for (AllMajorBean.DataBean mData : majorList) {
                List<AllMajorBean.DataBean.ListBean> majorList_one = mData.getList();
                for (AllMajorBean.DataBean.ListBean majorBean1 : majorList_one) {
                    List<AllMajorBean.DataBean.ListBean.ListsBeanX> majorList_two = majorBean1.getLists();
                    for (AllMajorBean.DataBean.ListBean.ListsBeanX majorBean2 : majorList_two) {
                        if (majorBean2.getLists() != null) {
                            for (SubjectBean bean : majorBean2.getLists()) {
                                if (mSubject.equals(bean)) {
                                    bean.setSelect(true);
                                    selectAdapter.addData(bean);
                                }
                            }
                        }
                    }
                }
            }
        }
        tvSelectCount.setText(selectAdapter.getData().size() + "");

        return majorList;
    }


    /**
     * Sorts in place and returns the same list. It sorts by popularity, highest first, when the
     * first label is flagged, and by salary otherwise; e.g. popularity 5, 20, 12 becomes 20, 12,
     * 5. Collections.sort is stable, so equal values keep their order. The label list must not be
     * empty.
     */
    private List<SubjectBean> sortSubjects(List<SubjectBean> beanList) {
        if (labelAdapter.getData().get(0).isSelect()) {
            Collections.sort(beanList, new Comparator<SubjectBean>() {
                @Override
                public int compare(SubjectBean o1, SubjectBean o2) {
                    return o2.getPopular_value() - o1.getPopular_value();
                }
            });
        } else {
            Collections.sort(beanList, new Comparator<SubjectBean>() {
                @Override
                public int compare(SubjectBean o1, SubjectBean o2) {
                    return o2.getSalary() - o1.getSalary();
                }
            });
        }
        return beanList;
    }

    /**
     * Rebuilds both drop-down lists and the subject list for education group id, which must be a
     * valid index into dataList. An empty dataList returns before anything changes, including
     * educationGroup.
     */
    private void selectTopGroup(int id) {
        List<SubjectBean> dataList = new ArrayList<>();
        List<AllMajorBean.DataBean.ListBean.ListsBeanX> majorList;

        if (this.dataList.isEmpty()) {
            return;
        }
        educationGroup = id;
        titleAdapter.getData().clear();
        childAdapter.getData().clear();
        List<AllMajorBean.DataBean.ListBean> titleList = this.dataList.get(id).getList();
        // A synthetic all-majors title, whose single '不限' child is flagged, heads the title list,
        // so index 0 in both lists stands for the whole group.
        AllMajorBean.DataBean.ListBean listBean = new AllMajorBean.DataBean.ListBean();
        listBean.setMajor_name("所有专业");
        listBean.setSelect(true);
        AllMajorBean.DataBean.ListBean.ListsBeanX child = new AllMajorBean.DataBean.ListBean.ListsBeanX();
        child.setMajor_name("不限");
        child.setSelect(true);
        listBean.setLists(new ArrayList<AllMajorBean.DataBean.ListBean.ListsBeanX>());
        listBean.getLists().add(child);
        titleAdapter.addData(listBean);
        childAdapter.addData(child);
        for (AllMajorBean.DataBean.ListBean mListBean : titleList) {
            mListBean.setSelect(false);
            titleAdapter.addData(mListBean);
            majorList = mListBean.getLists();
            for (AllMajorBean.DataBean.ListBean.ListsBeanX listsBeanX : majorList) {
                if (listsBeanX.getLists() != null) {
                    // Each subject is stamped with its subcategory and category names as it is
                    // collected into the flat list for the whole group.
                    for (SubjectBean subjectBean : listsBeanX.getLists()) {
                        subjectBean.setParentMajorName(listsBeanX.getMajor_name());
                        subjectBean.setGrandfatherMajorName(mListBean.getMajor_name());
                        dataList.add(subjectBean);
                    }
                }
            }
            // The same '不限' object goes to index 0 of each category's children, which the title
            // and child click handlers depend on. The contains check uses ListsBeanX equality.
            if (!majorList.contains(child)) {
                majorList.add(0, child);
            }
        }
        sortSubjects(dataList);
        majorListAdapter.setNewInstance(dataList);
    }


    /**
     * 更新用户信息
     */
    private void loadUserInfo() {
        // Posts the token and stores the parsed user, which confirm checks for VIP status. On
        // error, it only closes the wait dialog and leaves userInfo unchanged.
        JSONObject object = new JSONObject();
        try {
            object.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(this, "https://api.example/user/getUserInfo", object, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject response, String msg) {
                userInfo = new Gson().fromJson(response.toString(), UserInfoBean.class);
            }


            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String error) {
                dismissWaitDialog();
            }
        });
    }

    private void finishWithResult() {
        // Hands the current tree back with RESULT_OK to the FillVolunteerActivity found by
        // confirm, then closes this screen.
        Intent intent = new Intent();
        intent.putExtra("MajorBean", majorBean);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Requires majorBean to be loaded. In the tree, second-level entries that contain a
     * selected subject are unflagged, and so are those subjects. Subject flags are reset for the
     * rows in the current list.
     */
    private void clearSelections() {
        // After the flags are cleared, a count request is sent for whatever the selection panel
        // still holds.
        List<AllMajorBean.DataBean> dataList = majorBean.getData();
        for (AllMajorBean.DataBean data : dataList) {
            List<AllMajorBean.DataBean.ListBean> majorList_one = data.getList();
            for (AllMajorBean.DataBean.ListBean majorBean1 : majorList_one) {
                List<AllMajorBean.DataBean.ListBean.ListsBeanX> majorList_two = majorBean1.getLists();
                for (AllMajorBean.DataBean.ListBean.ListsBeanX majorBean2 : majorList_two) {
                    if (majorBean2.getLists() != null) {
                        for (SubjectBean bean : majorBean2.getLists()) {
                            if (bean.isSelect()) {
                                majorBean2.setSelect(false);
                                bean.setSelect(false);
                            }
                        }
                    }
                }
            }
        }
        List<SubjectBean> majorList = majorListAdapter.getData();
        for (SubjectBean subjectBean : majorList) {
            if (subjectBean.isSelect()) {
                subjectBean.setSelect(false);
            }
        }
        majorListAdapter.notifyDataSetChanged();
        requestSchoolCount();
    }


    /**
     * 显示学历下拉列表
     */
    private void showEducationPopup() {
        // The popup is built on first use and reused after that. Each opening places it at x =
        // screen width minus a quarter of it minus 10dp; e.g. on a 1080 px screen where 10dp is 30
        // px, x = 1080 − 270 − 30 = 780.
        int width = DensityUtil.getScreenWidth(this);
        int popWidth = width / 4;
        if (educationPopup == null) {
            educationPopup = new PopupMenu(this);
            List<PopupMenuItem> items = new ArrayList<>();
            PopupMenuItem item1 = new PopupMenuItem("本科");
            item1.setSelected(true);
            items.add(item1);
            items.add(new PopupMenuItem("专科"));
            // The drawn width is 200dp, separate from the popWidth used only for the offset.
            educationPopup.setWidth(DensityUtil.dp2px(200.0F));
            educationPopup.showIcon(false);
            educationPopup.setShowBackground(false);
            educationPopup.needAnimationStyle(false);
            educationPopup.setItems(items);
            educationPopup.setAnimationStyle(R.style.popup_menu_right_anim);
            educationPopup.setOnItemClickListener(new PopupMenu.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Choosing a level resets tab 0 and the title flags. Position 0 shows group 0
                    // and any other position shows group 1, so dataList needs at least two groups
                    // for the second item.
                    tvEducation.setText(items.get(position).getText());
                    dropDownMenu.setTabText("所有专业", 0);
                    List<AllMajorBean.DataBean.ListBean> titles = titleAdapter.getData();
                    for (AllMajorBean.DataBean.ListBean listBean : titles) {
                        listBean.setSelect(false);
                    }
                    if (position == 0) {
                        selectTopGroup(0);
                    } else {
                        selectTopGroup(1);
                    }
                }
            });
            educationPopup.showAsDropDown(tvEducation, DensityUtil.getScreenWidth(this) - popWidth - DensityUtil.dp2px(10.0F), -DensityUtil.dp2px(10.0F));
        } else {
            educationPopup.showAsDropDown(tvEducation, DensityUtil.getScreenWidth(this) - popWidth - DensityUtil.dp2px(10.0F), -DensityUtil.dp2px(10.0F));
        }
    }

}
