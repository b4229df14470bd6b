/*
 * Lets the user pick intended majors across two tabs and shows how many schools match those majors
 * plus the province, level, type, nature and city filters passed in the intent. The major tree
 * comes from the intent or, if absent, from a server request. Either way it is handed to two
 * MajorAnalyseFragment instances, and the MagicIndicator tabs switch between them by hiding and
 * showing. Every selection change or refresh rebuilds the filter JSON and posts a count request,
 * and only the newest reply updates the count label. The chosen tree is returned with setResult,
 * forwarded to the search screen, or carried into the volunteer-filling screen, where non-VIP
 * users get a VIP dialog instead.
 */
package xix.exact.pigeon.ui.activity.analyse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mobile.auth.R;

import java.util.ArrayList;
import java.util.List;

import app.callback.ResultCallback;
import app.db.DbManager;
import app.model.Placeholder;
import app.common.ApiClient;
import app.util.ActivityUtils;
import app.util.AppUtil;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.AllMajorBean;
import xix.exact.pigeon.bean.SubjectBean;
import xix.exact.pigeon.bean.UserInfoBean;
import xix.exact.pigeon.bean.VolunteerData;
import xix.exact.pigeon.eventbean.WeiXin;
import xix.exact.pigeon.ui.activity.MainActivity;
import xix.exact.pigeon.ui.activity.VipActivity;
import xix.exact.pigeon.ui.activity.volunteer.FillVolunteerActivity;
import xix.exact.pigeon.ui.dialog.VipDialogFragment;
import xix.exact.pigeon.ui.fragment.MajorAnalyseFragment;

public class AnalyseMajorActivity extends BaseV1Activity implements
        MajorAnalyseFragment.MajorSelectListener, VipDialogFragment.OnVipSelectListener {

    /**
     * Tab labels; a label's position is the index given to MajorAnalyseFragment.newInstance and
     * showFragment, so the first label belongs to fragment 0.
     */
    public static final String[] TITLES = {"本科", "专科"};
    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    /**
     * Bound to R.id.year, but it shows the school count set by updateSchoolCount, initData and the
     * search screen's "count" extra.
     */
    @BindView(R.id.year)
    public TextView tvCount;
    /**
     * Holds the two tab fragments in TITLES order once setupFragments runs; onActivityResult
     * clears it and rebuilds it.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public FragmentContainerHelper navigatorHelper = new FragmentContainerHelper();
    public CommonNavigator navigator;
    public VipDialogFragment vipDialog;

    /**
     * majorBean is what gets returned or forwarded; majorData is the tree the fragments are built
     * from and the count walks. They usually point to the same object, but onMajorSelected changes
     * only majorBean.
     */
    public AllMajorBean majorBean;
    public UserInfoBean userInfo;

    public AllMajorBean majorData;

    public String totalNumber;

    /**
     * Filter lists parsed from intent strings in initData; sent with every count request and
     * forwarded as strings to the search screen.
     */
    public JSONArray provinceArray = new JSONArray();
    public JSONArray levelArray = new JSONArray();
    public JSONArray typeArray = new JSONArray();
    public JSONArray natureArray = new JSONArray();
    public JSONArray cityArray = new JSONArray();
    /**
     * Bumped once per count request so late replies can be recognised as stale and dropped.
     */
    private int countRequestSeq = 0;

    /**
     * One handler for all six clickable views, chosen by view id.
     */
    @OnClick({R.id.tv_final_add, R.id.iv_xiaoxi, R.id.tv_title, R.id.tv_search, R.id.tv_refresh, R.id.tv_to_fill_volunteer})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
//            最终提交
            case R.id.tv_final_add:
                // Hands majorBean back to whichever screen started this one for a result.
                intent.putExtra("MajorBean", majorBean);
                setResult(RESULT_OK, intent);
                finish();
                break;
//            首页
            case R.id.tv_title:
                ActivityUtils.finishOtherActivities(MainActivity.class);
                break;
            case R.id.iv_xiaoxi:
                AppUtil.share(false);
                break;
//            搜索
            case R.id.tv_search:
                intent.setClass(AnalyseMajorActivity.this, AnalyseSearchActivity.class);
                // The search screen receives the incoming "nu" extra as its total, while the
                // label's current text goes separately as "count".
                intent.putExtra("total_number", getIntent().getStringExtra("nu"));
                intent.putExtra("MajorBean", majorBean);

                intent.putExtra("ProvinceArray", provinceArray.toString());
                intent.putExtra("LevelArray", levelArray.toString());
                intent.putExtra("CityArray", cityArray.toString());
                intent.putExtra("TypeArray", typeArray.toString());
                intent.putExtra("NatureArray", natureArray.toString());
                intent.putExtra("count", tvCount.getText().toString());

                // 10021 is the request code matched in onActivityResult.
                startActivityForResult(intent, 10021);
                break;
//            刷新
            case R.id.tv_refresh:
                // Posts a Placeholder event, deletes every stored SubjectBean row, then recounts
                // with the current filters.
                EventBus.getDefault().post(new Placeholder());
                DbManager.getInstance().getDaoSession().getSubjectBeanDao().deleteAll();
                updateSchoolCount();
                break;
//                    填报志愿
            case R.id.tv_to_fill_volunteer:
                // Opened from the volunteer page: hand the selection back instead of opening it again
                for (Activity activity : ActivityUtils.getActivities())
                    if (activity.getClass().getName().equals(FillVolunteerActivity.class.getName())) {
                        finishWithMajor();
                        return;
                    }
                // If user info has not arrived yet, this click only starts loading it; the user
                // has to tap again after it loads.
                if (null == userInfo) {
                    loadUserInfo();
                    return;
                }
                if (!userInfo.isVip()) {
                    // Non-VIP users see the dialog; the level they pick arrives in onVipSelected.
                    vipDialog.show(getSupportFragmentManager(), "vip");
                } else {
                    intent.setClass(this, FillVolunteerActivity.class);
                    intent.putExtra("MajorBean", majorBean);
                    startActivity(intent);
                    // Finishes so this screen is not left under the volunteer screen.
                    finish();
                }
                break;
        }
    }

    /**
     * Walks majorData four levels deep (DataBean, ListBean, ListsBeanX, SubjectBean) and collects
     * the names of selected subjects. For example, two selected subjects give a two-name
     * major_list. If majorData is null, an empty list is still sent with the filters.
     */
    public final void updateSchoolCount() {
        JSONArray major_list = new JSONArray();
        if (null != majorData) {
            for (AllMajorBean.DataBean dataBean : majorData.getData()) {
                for (AllMajorBean.DataBean.ListBean listBean : dataBean.getList()) {
                    for (AllMajorBean.DataBean.ListBean.ListsBeanX listsBeanX : listBean.getLists()) {
                        for (SubjectBean subjectBean : listsBeanX.getLists()) {
                            if (subjectBean.isSelect())
                                major_list.put(subjectBean.getMajor_name());
                        }
                    }
                }
            }
        }

        JSONObject data = new JSONObject();
        try {
            data.put("major_list", major_list);
            data.put("province_list", provinceArray);
            data.put("type_list", typeArray);
            data.put("city_list", cityArray);
            data.put("level_list", levelArray);
            data.put("nature_list", natureArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Captures this request's number. If the user changes selection twice quickly, requests 3
        // and 4 overlap, and reply 3 is ignored because the counter already reads 4.
        final int requestSeq = ++countRequestSeq;
        ApiClient.postJsonDirect(this, "https://service.example/CollegeFilling/schoolCount", data, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject resultBean, String msg) {
                if (requestSeq != countRequestSeq) return;
                // The label shows count.all from the reply; errors leave the old count in place.
                VolunteerData bean = new Gson().fromJson(resultBean.toString(), VolunteerData.class);
                tvCount.setText(String.valueOf(bean.getCount().getAll()));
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
     * Shows the wait dialog and fetches the full major tree with an empty body. It stores the tree
     * in both majorBean and majorData, then builds the fragments and tabs, selects tab 0 without
     * animation and shows it. onFinish dismisses the dialog whether the request succeeded or
     * failed.
     */
    public final void loadMajorList() {
        showWaitDialog();
        ApiClient.postJson(this, "https://service.example/schoolMajor/listsM2",
                new JSONObject(), new ResultCallback() {
                    @Override
                    public void onSuccess(int code, JSONObject resultBean, String msg) {
                        majorBean = new Gson().fromJson(resultBean.toString(), AllMajorBean.class);
                        majorData = majorBean;
                        setupFragments();
                        setupIndicator();
                        navigatorHelper.handlePageSelected(0, false);
                        showFragment(0);

                    }

                    @Override
                    public void onFinish() {
                        dismissWaitDialog();
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

    /**
     * Posts the token and stores the reply in userInfo, whose VIP flag gates the volunteer button.
     * It runs at start when no tree was passed, on a click while userInfo is null, and after a
     * matching WeiXin event.
     */
    public final void loadUserInfo() {
        JSONObject data = new JSONObject();
        try {
            data.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(this, "https://service.example/user/getUserInfo",
                data, new ResultCallback() {
                    @Override
                    public void onSuccess(int code, JSONObject resultBean, String msg) {
                        userInfo = new Gson().fromJson(resultBean.toString(), UserInfoBean.class);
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
     * Appends without clearing, so a rebuild has to clear fragments first, as onActivityResult
     * does. Both fragments get the same majorData object; only the index differs.
     */
    public final void setupFragments() {
        fragments.add(MajorAnalyseFragment.newInstance(0, majorData));
        fragments.add(MajorAnalyseFragment.newInstance(1, majorData));
    }

    /**
     * Builds a tab bar that stretches its titles across the width, with one colour-fading title
     * per TITLES entry and a fixed-width line under the selected tab.
     */
    public final void setupIndicator() {
        navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // TITLES is a non-null constant, so this is always 2.
                return TITLES == null ? 0 : TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(TITLES[index]);
                titleView.setNormalColor(getColorCompat(R.color.colorMajorText));
                titleView.setSelectedColor(getColorCompat(R.color.colorPrimary));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moves the indicator first. It switches content only when the loaded tree
                        // has exactly two top-level entries, one per tab; otherwise the indicator
                        // moves but the fragment stays.
                        navigatorHelper.handlePageSelected(index);
                        if (null == majorBean)
                            return;
                        if (majorBean.getData().size() == 2) {
                            showFragment(index);
                        }
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // Line is 3dp high, 27dp wide and rounded with a 3dp radius.
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 27));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setColors(getColorCompat(R.color.colorPrimary));
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Attaching lets navigatorHelper.handlePageSelected move this indicator from code.
        navigatorHelper.attachMagicIndicator(magicIndicator);
    }

    /**
     * Hides every added fragment except the one at index, then shows that one, or adds it to
     * R.id.content the first time it is shown. commitAllowingStateLoss lets this run from network
     * callbacks even after state is saved. The index must be below fragments.size().
     */
    public final void showFragment(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == index) continue;
            Fragment fragment = fragments.get(i);
            if (fragment.isAdded()) transaction.hide(fragment);
        }
        Fragment fragment = fragments.get(index);
        if (fragment.isAdded()) transaction.show(fragment);
        else transaction.add(R.id.content, fragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_analyse_major;
    }

    @Override
    public void initData() {
        // A tree passed in by the caller skips the network load below.
        majorBean = (AllMajorBean) getIntent().getSerializableExtra("MajorBean");

        String province = getIntent().getStringExtra("ProvinceArray");
        String level = getIntent().getStringExtra("LevelArray");
        String type = getIntent().getStringExtra("TypeArray");
        String nature = getIntent().getStringExtra("NatureArray");
        String city = getIntent().getStringExtra("CityArray");

        // All five parses share one try, so a malformed string stops the ones after it (in the
        // order province, level, type, nature, city), leaving those arrays empty.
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
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Without a passed tree it fetches both the tree and user info. With one, it builds the UI
        // at once and userInfo stays null until the volunteer button or a WeiXin event loads it.
        if (null == majorBean) {
            loadMajorList();
            loadUserInfo();
        } else {
            majorData = majorBean;
            setupFragments();
            setupIndicator();
            navigatorHelper.handlePageSelected(0, false);
            showFragment(0);
        }

        // A passed total overrides the label until the first count reply arrives.
        totalNumber = getIntent().getStringExtra("total_number");
        if (totalNumber != null) {
            tvCount.setText(totalNumber);
        }
    }

    @Override
    public void initListener() {
        // The VIP dialog is created here so the volunteer button can show it; onVipSelected
        // receives the chosen level.
        vipDialog = VipDialogFragment.newInstance(2);
        majorData = new AllMajorBean();
    }

    @Override
    public void initViews() {
        mTitle.setText("意向专业");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A search result replaces the tree under "bean" and recounts. The fragments are then torn
        // down and rebuilt from majorData on tab 0.
        if (requestCode == 10021) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    majorData = (AllMajorBean) data.getSerializableExtra("bean");
                    if (null != majorData) {
                        majorBean = majorData;
                        updateSchoolCount();
                    }
                    // Old fragments are removed from the container before the list is cleared;
                    // otherwise they would stay attached with no reference left to hide them.
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    for (Fragment fragment : fragments)
                        if (fragment.isAdded()) transaction.remove(fragment);
                    transaction.commitAllowingStateLoss();
                    fragments.clear();
                    setupFragments();
                    navigatorHelper.handlePageSelected(0, false);
                    showFragment(0);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers in onStart with a guard against double registration; it unregisters only in
        // onDestroy, so events still arrive while the screen is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEventMainThread(WeiXin event) {
        // Only a type-3 event with error code 0 reloads user info, refreshing the VIP flag the
        // volunteer button checks.
        if (event.getType() == 3 && event.getErrCode() == 0)
            loadUserInfo();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes without setResult, so the caller sees RESULT_CANCELED and no "MajorBean".
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Intent i = new Intent();
                AnalyseMajorActivity.this.finish();
                break;
        }
        return false;
    }

    @Override
    public void onVipSelected(int level) {
        // Opens VipActivity with the level chosen in the VIP dialog.
        startActivity(new Intent(this, VipActivity.class).putExtra("level", level));
    }

    @Override
    public void onMajorSelected(AllMajorBean majorBean) {
        this.majorBean = majorBean;
        updateSchoolCount();
    }

    /**
     * Returns majorData, the tree the fragments edit, replacing whatever majorBean held, to the
     * volunteer screen already in the back stack.
     */
    public final void finishWithMajor() {
        majorBean = majorData;
        Intent intent = new Intent();
        intent.putExtra("MajorBean", majorBean);
        setResult(RESULT_OK, intent);
        finish();
    }
}
