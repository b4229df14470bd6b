/*
 * Screen where the user enters an exam score, a province rank and subject choices, then saves them
 * to their profile. On start it fetches the user's profile and the province list in parallel. If
 * the profile already has a province, province and subjects are locked and the stored values and
 * remaining edit count are shown. Otherwise the user picks a province from a dialog, which loads
 * that province's subjects into either a single-choice type list or a grid allowing three picks. A
 * complete selection plus a three-character score queries the rank, and submit posts everything
 * and closes the screen. userInfo, selectedProvince and subjectData are shared by the click
 * handlers, the watcher and the requests, and stay null until their responses arrive.
 */
package xix.exact.pigeon.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushTagCallback;
import com.umeng.message.common.inter.ITagManager;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.callback.ResultCallback;
import app.common.ApiClient;
import app.model.ValueHolder;
import app.util.ActivityUtils;
import app.util.AppUtil;
import app.util.ClickUtils;
import app.util.DensityUtil;
import app.util.KeyboardUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.ObjectBean;
import xix.exact.pigeon.bean.ProvinceBean;
import xix.exact.pigeon.bean.UserInfoBean;
import xix.exact.pigeon.eventbean.WeiXin;
import xix.exact.pigeon.ui.adapter.GradeSubjectAdapter;
import xix.exact.pigeon.ui.dialog.ProvinceDialogFragment;

/**
 * Implements the province dialog's listener so a chosen province comes back through
 * onProvinceSelected.
 */
public class GradeActivity extends BaseV1Activity implements ProvinceDialogFragment.ProvinceSelectListener {

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.mFlexboxLayout)
    public FlexboxLayout mFlexboxLayout;
    @BindView(R.id.tv_nu)
    public TextView tvNu;
    @BindView(R.id.tv_city)
    public TextView tvCity;
    @BindView(R.id.tv_profinces)
    public TextView tvProvince;
    @BindView(R.id.tv_profinces_hint)
    public TextView tvProvincesHint;
    @BindView(R.id.mNestedScrollView)
    public NestedScrollView mNestedScrollView;
    @BindView(R.id.view_keybord)
    public View viewKeybord;
    @BindView(R.id.mTypeRecyclerView)
    public RecyclerView mTypeRecyclerView;
    @BindView(R.id.tv_title)
    public TextView mTitle;
    @BindView(R.id.et_score)
    public EditText etScore;
    @BindView(R.id.et_rank)
    public EditText etRank;
    @BindView(R.id.tv_hint)
    public TextView tvHint;
    @BindView(R.id.layout_profince)
    public LinearLayout layoutProvince;
    @BindView(R.id.tv_title_year)
    public TextView tvYearTitle;

    /**
     * Grid adapter for the combination mode, where up to three subjects may be selected.
     */
    public GradeSubjectAdapter subjectAdapter;
    /**
     * Horizontal adapter for the type mode (subjectData type 1), where exactly one entry stays
     * selected.
     */
    public GradeSubjectAdapter typeAdapter;
    /**
     * Set either from the locked profile in loadUserInfo or from the province dialog; requestRank
     * and submitGrade read its id without a null check.
     */
    public ProvinceBean selectedProvince;
    /**
     * Stays null until loadProvinces succeeds, and the province tap falls back to reloading while
     * it is null.
     */
    public List<ProvinceBean> provinces;
    /**
     * Null until loadUserInfo succeeds; the click handlers return early while it is null, and a
     * non-empty province name in it switches the screen to locked mode.
     */
    public UserInfoBean userInfo;
    /**
     * Null until loadSubjects succeeds; its type decides which adapter holds the selection in
     * requestRank, submitGrade and the score watcher.
     */
    public ObjectBean subjectData;

    @Override
    public int getLayoutId() {
        return 2131492918;
    }

    /**
     * Both requests start at once and their responses can arrive in either order.
     */
    @Override
    public void initData() {
        loadUserInfo();
        loadProvinces();
    }

    @Override
    public void initListener() {
        // Both adapters start with no data and are filled by loadSubjects; afterViewsReady
        // attaches click listeners to them, so they must already exist when it runs.
        subjectAdapter = new GradeSubjectAdapter(2131493065, null);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(subjectAdapter);

        typeAdapter = new GradeSubjectAdapter(2131493066, null);
        mTypeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mTypeRecyclerView.setAdapter(typeAdapter);
        //处理软键盘显示的时候  输入框获取焦点的时候将输入框露出来
        setupKeyboardScroll();
        // The title year comes from the device clock at the time the screen is built.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        tvYearTitle.setText(year + "年高考模拟填报");
    }

    @Override
    public void initViews() {
        mTitle.setText("我的成绩");
    }

    @Override
    public void afterViewsReady() {
        // Auto-queries the rank while the user types, so a rank appears even if subjects were
        // picked before the score.
        etScore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //有可能点了没选择专业就直接输入分数  输入分数的时候做自动查询操作

                if (s.length() != 3) {//成绩是三位数字
                    return;
                }
                if (TextUtils.isEmpty(s)) return;

                // Without a province or profile there is nothing to build the request from, so
                // typing does nothing yet.
                if (selectedProvince == null || userInfo == null) {
                    return;
                }

                // In locked mode the stored subject list is used, so no on-screen selection is
                // checked.
                if (!TextUtils.isEmpty(userInfo.getProvince_name())) {
                    requestRank();
                } else {
                    // The query runs only when the selection is complete: one entry in type mode,
                    // three entries in the grid.
                    if (subjectData == null) return;
                    if (subjectData.getType() == 1) {//选科方式是种类
                        if (countSelected(typeAdapter.getData()) == 1) {
                            requestRank();
                        }
                    } else {
                        if (countSelected(subjectAdapter.getData()) == 3) {
                            requestRank();
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Single-choice behaviour for the type list: tapping an unselected entry selects it and
        // clears every other entry.
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                //点击的只能选择一个  再次点击的时候
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (userInfo == null) return;
                // A profile with a province locks the choice, so taps are ignored.
                if (!TextUtils.isEmpty(userInfo.getProvince_name())) return;

                ObjectBean.ListBean item = typeAdapter.getData().get(i);
                List<ObjectBean.ListBean> data = typeAdapter.getData();

                // An already selected entry cannot be deselected, so once the user has picked, one
                // entry always stays selected.
                if (item.isSelect()) {//代表点击的是选中的  不处理
                    return;
                }
                //不是选中
                item.setSelect(!item.isSelect());
                // Others are cleared by subject_id comparison, so any entry sharing the clicked id
                // keeps its state.
                for (ObjectBean.ListBean listBean : data) {
                    if (listBean.getSubject_id() == item.getSubject_id()) {
                        continue;
                    }
                    listBean.setSelect(false);
                }

                // Changing the type changes the query, so the rank is refreshed when a valid score
                // is already entered.
                String score = etScore.getText().toString();
                if (!TextUtils.isEmpty(score) && score.length() == 3 && selectedProvince != null) {
                    requestRank();
                }

                // Several rows may have changed, so the whole list is redrawn.
                typeAdapter.notifyDataSetChanged();
            }
        });

        //分组选科的点击事件
        subjectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Same locking rules as the type list, but here up to three entries can be
                // selected and deselected freely.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (userInfo == null) return;
                if (!TextUtils.isEmpty(userInfo.getProvince_name())) return;

                ObjectBean.ListBean item = subjectAdapter.getData().get(i);
                if (!item.isSelect()) {//添加选中
                    // Counted before the tap is applied: a count of 3 rejects the new pick with a
                    // toast.
                    int count = countSelected(subjectAdapter.getData());
                    if (count == 3) {
                        showToast("只能同时选择3个科目");
                        return;
                    }
                    // With two already chosen, this tap makes the third. For example, with A and B
                    // selected and score "600", tapping C selects it and requestRank sends three
                    // ids.
                    if (count == 2) {//选科满三个的时候需要查询 省排名
                        item.setSelect(!item.isSelect());
                        String score = etScore.getText().toString();
                        if (!TextUtils.isEmpty(score) && score.length() == 3 && selectedProvince != null) {
                            requestRank();
                        }
                    } else {
                        item.setSelect(!item.isSelect());
                    }
                } else {
                    // Deselecting is always allowed and does not query, so the shown rank may
                    // still reflect the earlier selection.
                    item.setSelect(!item.isSelect());
                }
                // Only the tapped row changes here, so only it is redrawn.
                subjectAdapter.notifyItemChanged(i);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onStart; the isRegistered check avoids an error when
        // registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEventMainThread(WeiXin weiXin) {
        // Only a type 3 event with error code 0 triggers a profile reload, which refreshes the
        // locked or unlocked state of the screen.
        if (weiXin.getType() == 3) {
            if (weiXin.getErrCode() == 0) {
                loadUserInfo();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times per instance, so the check keeps the subscriber from being
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Each action except back is guarded against rapid repeat taps.
     */
    @OnClick({R.id.btn_back, R.id.btn_action, R.id.btn_home, R.id.tv_submit, R.id.layout_province})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_action://分享
                if (ClickUtils.isFastClick()) {
                    return;
                }
                AppUtil.share(false);
                break;
            case R.id.btn_home://返回首页
                if (ClickUtils.isFastClick()) {
                    return;
                }
                ActivityUtils.finishOtherActivities(MainActivity.class);
                break;
            case R.id.tv_submit:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                submitGrade();
                break;
            case R.id.layout_province://省份点击选择省份
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // If the province list has not arrived yet, the tap only re-requests it, so the
                // user must tap again once it loads.
                if (provinces != null) {
                    ProvinceDialogFragment provinceDialog = ProvinceDialogFragment.newInstance(provinces);
                    provinceDialog.show(getSupportFragmentManager(), "province");
                } else {
                    loadProvinces();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a rank query from the token, selectedProvince, the subject ids and the score text,
     * and writes the returned rank into etRank and the returned count into tvNu. Callers check
     * that userInfo and selectedProvince are set before calling.
     */
    public final void requestRank() {
        JSONObject json = new JSONObject();
        JSONArray subjectJson = new JSONArray();
        // Locked profile: the stored subject ids are sent instead of the on-screen selection.
        if (!TextUtils.isEmpty(userInfo.getProvince_name())) {
            //用户已经完善信息 选科作为查询条件

            for (Integer id : userInfo.getSubject_list()) {
                subjectJson.put(id);
            }
        } else {
            // If subjects have not loaded, subject_list is sent as an empty array.
            if (subjectData != null) {
                // Type 1 reads the type list and any other type reads the grid, as submitGrade
                // and loadSubjects do.
                if (subjectData.getType() != 1) {
                    List<ObjectBean.ListBean> listBeans = subjectAdapter.getData();
                    for (ObjectBean.ListBean item : listBeans) {
                        if (item.isSelect()) {
                            subjectJson.put(item.getSubject_id());
                        }
                    }
                } else {
                    //找到类型数组的选中的id
                    List<ObjectBean.ListBean> listBeans = typeAdapter.getData();
                    for (ObjectBean.ListBean item : listBeans) {
                        if (item.isSelect()) {
                            subjectJson.put(item.getSubject_id());
                        }
                    }
                }
            }
        }

        try {
            json.put("token", getToken());
            json.put("province_id", selectedProvince.getProvince_id());
            json.put("subject_list", subjectJson);
            json.put("score", etScore.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJsonDirect(this, "https://api.example/user/getGradeCardRank", json, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject data, String msg) {
                try {
                    // getString throws when a key is missing; the catch then leaves both fields as
                    // they were. Request errors are ignored, so a failed query shows nothing.
                    String rank = data.getString("rank");
                    String rankNum = data.getString("num");
                    etRank.setText(rank);
                    tvNu.setText(rankNum);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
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
     * Fetches all provinces for the dialog; the "list" field is read as a JSON string and parsed
     * with Gson.
     */
    public final void loadProvinces() {
        JSONObject json = new JSONObject();

        ApiClient.postJsonDirect(this, "https://api.example/area/getGradeCardProvinceList", json, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject data, String msg) {
                try {
                    String province = data.getString("list");
                    // The anonymous TypeToken subclass keeps the generic element type so Gson
                    // builds ProvinceBean items rather than maps.
                    Type type = new TypeToken<List<ProvinceBean>>() {
                    }.getType();
                    // On a parse error provinces stays null, and the province tap will request
                    // again.
                    provinces = new Gson().fromJson(province, type);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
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
     * Fetches the profile and configures the screen. The wait dialog shown here is closed on
     * error, in the no-province branch, or, in locked mode, by the loadSubjects callbacks.
     */
    public final void loadUserInfo() {
        showWaitDialog();
        JSONObject json = new JSONObject();
        try {
            json.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJsonDirect(this, "https://api.example/user/getUserInfo", json, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject data, String msg) {
                userInfo = new Gson().fromJson(data.toString(), UserInfoBean.class);
                // A stored province name means the profile is complete: selection lists are
                // hidden, the province row is disabled and the stored score, rank and count are
                // filled in.
                if (!TextUtils.isEmpty(userInfo.getProvince_name())) {
                    mTypeRecyclerView.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.GONE);
                    tvProvincesHint.setVisibility(View.INVISIBLE);//省份不可选
                    tvCity.setText(userInfo.getProvince_name());
                    tvProvince.setVisibility(View.GONE);
                    layoutProvince.setEnabled(false);
                    if (!TextUtils.isEmpty(userInfo.getScore())) {
                        etScore.setText(userInfo.getScore());
                    }
                    if (!TextUtils.isEmpty(userInfo.getRank())) {
                        etRank.setText(userInfo.getRank());
                    }
                    if (!TextUtils.isEmpty(userInfo.getRank_num())) {
                        tvNu.setText(userInfo.getRank_num());
                    }
                    //设置游标到最后
                    etRank.setSelection(etRank.getText().length());

                    // With no edits left, both inputs are disabled. At level 3 the submit button
                    // is disabled; below it the button reads as an upgrade, which submitGrade
                    // routes to VipActivity.
                    if (userInfo.getRemaining_times() == 0) {
                        etRank.setEnabled(false);
                        etScore.setEnabled(false);
                        if (userInfo.getVipInfo().getLevel() == 3)//当前的等级已经是3了  更无可升级
                        {
                            tvSubmit.setBackgroundResource(2131230963);
                            tvSubmit.setText("");
                            tvSubmit.setEnabled(false);;

                            tvHint.setText("*高考成绩、位次修改次数已尽!；");
                        } else {//填报次数为0  包括非会员权限
                            tvHint.setText("*高考成绩、位次修改次数已尽，如需修改请升级服务；");
                            tvSubmit.setBackgroundResource(2131230860);
                            tvSubmit.setText("升级服务");
                            tvSubmit.setEnabled(true);
                        }
                    } else {
                        etRank.setEnabled(true);
                        etScore.setEnabled(true);
                        tvSubmit.setBackgroundResource(2131230964);
                        tvSubmit.setText("");
                        tvSubmit.setEnabled(true);
                        if (!userInfo.isVip()){


                        String hint = "*高考成绩和位次只有" + userInfo.getRemaining_times() + "次修改机会," +
                                "\n 其准确性决定推荐结果和录取概率，请认真填写；";
                        SpannableString ss = new SpannableString(hint);
                        //这样写是为了能动态的改变
                        ss.setSpan(new ForegroundColorSpan(getResources().getColor(2131099730)),
                                hint.indexOf("" + userInfo.getRemaining_times()), hint.indexOf("" + userInfo.getRemaining_times()) + 2,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvHint.setText(ss);
                    } else {
                            String hint = "*高考成绩和位次只有" + userInfo.getRemaining_times() + "次修改机会," +
                                    "\n 其准确性决定推荐结果和录取概率，请认真填写；";
                            SpannableString ss = new SpannableString(hint);
                            //这样写是为了能动态的改变
                            ss.setSpan(new ForegroundColorSpan(getResources().getColor(2131099730)),
                                    hint.indexOf("" + userInfo.getRemaining_times()), hint.indexOf("" + userInfo.getRemaining_times()) + 2,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            tvHint.setText(ss);
                        }
                    }

                    // A ProvinceBean is built from the profile so requestRank and submitGrade have
                    // a province id without the dialog.
                    selectedProvince = new ProvinceBean();
                    selectedProvince.setProvince_id(userInfo.getProvince_id());
                    selectedProvince.setProvince(userInfo.getProvince_name());

                    // Passing the stored list makes loadSubjects show read-only subject labels
                    // instead of selectable lists.
                    loadSubjects(userInfo.getProvince_id(), userInfo.getSubject_list());
                } else {
                    // No subject request follows in this branch, so the wait dialog is closed here
                    // and the province row is enabled for selection.
                    dismissWaitDialog();
                    tvProvincesHint.setVisibility(View.VISIBLE);//省份可选
                    tvProvince.setVisibility(View.VISIBLE);
                    tvHint.setText("*高考成绩和位次的准确性关系到大学录取概率及准确性，\n请认真填写；");
                    layoutProvince.setEnabled(true);
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(int code, String msg) {
                dismissWaitDialog();
            }
        });
    }

    /**
     * Watches the keyboard while etRank has focus. When it opens, the scroll view moves to the
     * reported offset plus the field height plus 15dp; when it closes, only the field's
     * translation is reset and the scroll position stays.
     */
    public final void setupKeyboardScroll() {
        new KeyboardUtil().attach(etRank, new KeyboardUtil.KeyboardListener() {
            @Override
            public void onChanged(boolean isVisible, int offset, int keyboardHeight) {
                if (isVisible) {
                    // 键盘弹出时，滚动使输入框露出
                    mNestedScrollView.scrollTo(0, offset + etRank.getHeight() + DensityUtil.dp2px(15));
                } else {
                    // 键盘隐藏时，复位输入框
                    etRank.setTranslationY(0);
                }
            }
        });
    }

    /**
     * Checks run in order: province text, profile, remaining edits, subject count, empty score,
     * empty rank, score length. Each failure stops with a toast or a redirect before any request
     * is sent.
     */
    public final void submitGrade() {
        String province = tvCity.getText().toString();
        if (TextUtils.isEmpty(province)) {
            showToast("请选择省份");
            return;
        }
        if (userInfo == null) return;
        // With no edits left, levels below 3 open the upgrade screen one level up: level 1 sends
        // 2, under request code 1001. At level 3 it just returns.
        if (userInfo.getRemaining_times() == 0) {
            int level = userInfo.getVipInfo().getLevel();
            if (level < 3) {
                Intent intent = new Intent(activity, VipActivity.class);
                intent.putExtra("level", level + 1);
                startActivityForResult(intent, 1001);
            }
            return;
        }
        JSONArray subjectJson = new JSONArray();
        // In locked mode the stored subjects are sent unchanged, so no count check applies.
        if (!TextUtils.isEmpty(userInfo.getProvince_name())) {
            //用户已经完善信息 选科需要作为查询条件

            for (Integer id : userInfo.getSubject_list()) {
                subjectJson.put(id);
            }
        } else {
            if (subjectData != null) {
                if (subjectData.getType() == 1) {
                    List<ObjectBean.ListBean> typeData = typeAdapter.getData();
                    for (ObjectBean.ListBean bean : typeData) {
                        if (bean.isSelect()) {
                            subjectJson.put(bean.getSubject_id());
                        }
                    }
                    if (subjectJson.length() < 1) {
                        showToast("最少选择1个科目");
                        return;
                    }
                } else {
                    // This local list shadows the subjectData field only inside this block.
                    List<ObjectBean.ListBean> subjectData = subjectAdapter.getData();
                    for (ObjectBean.ListBean bean : subjectData) {
                        if (bean.isSelect()) {
                            subjectJson.put(bean.getSubject_id());
                        }
                    }
                    if (subjectJson.length() < 3) {
                        showToast("最少选择3个科目");
                        return;
                    }
                }
            }
        }

        String score = etScore.getText().toString();
        String rank = etRank.getText().toString();

        if (TextUtils.isEmpty(score)) {
            etScore.requestFocus();
            showToast("请输入预估分数");
            return;
        }
        if (TextUtils.isEmpty(rank)) {
            etRank.requestFocus();
            showToast("省排名不能为空！");
            return;
        }

        // Checked after the emptiness checks, so "" gets the score prompt and "65" gets this
        // message.
        if (score.length() != 3) {
            showToast("请填写正确的成绩分数");
            return;
        }

        showWaitDialog();
        JSONObject json = new JSONObject();
        try {
            json.put("token", getToken());
            json.put("province_id", selectedProvince.getProvince_id());
            if (subjectData != null) {
                // subject_type is added only when subjects have loaded; loadSubjects runs in both
                // modes, so it is normally present.
                json.put("subject_type", subjectData.getType());//批次类型 1-种类 2-组合
            }
            json.put("subject_list", subjectJson);
            json.put("score", score);
            json.put("rank", rank);
            // The count is read from tvNu, which holds the last rank query result or the stored
            // profile value.
            json.put("rank_num", tvNu.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson(this, "https://api.example/user/editUserInfo", json, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject data, String msg) {
                // On success the province is added as a push tag, a ValueHolder(1) event is
                // posted, and RESULT_OK is set before closing.
                dismissWaitDialog();
                addTag(selectedProvince.getProvince());
                EventBus.getDefault().post(new ValueHolder(1));
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(int code, String msg) {
                dismissWaitDialog();
                showToast(msg);
            }
        });
    }

    /**
     * Counts selected entries; an empty list gives 0.
     */
    public final int countSelected(List<ObjectBean.ListBean> subjects) {
        int count = 0;
        for (ObjectBean.ListBean item : subjects) {
            if (item.isSelect()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Registers the province name as a push tag for this device; the callback's result is ignored.
     */
    public final void addTag(String tag) {
        PushAgent.getInstance(activity).getTagManager().addTags(new UPushTagCallback<ITagManager.Result>() {
            @Override
            public void onMessage(boolean b, ITagManager.Result result) {

            }
        }, tag);
    }

    /**
     * Fetches the subjects for one province. A non-null subjectList shows only those subjects as
     * read-only labels; null fills the selectable list matching the returned type.
     */
    public final void loadSubjects(int provinceId, List<Integer> subjectList) {
        //初始化选科界面  根据省份id  查询得到该省份的选科数据   分为种类 组合
        JSONObject json = new JSONObject();
        try {
            json.put("province_id", provinceId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(this, "https://api.example/school/getGradeCardSubjectList", json, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject data, String msg) {
                dismissWaitDialog();
                // Cleared first so labels from an earlier call do not pile up.
                mFlexboxLayout.removeAllViews();
                subjectData = new Gson().fromJson(data.toString(), ObjectBean.class);
                if (subjectList != null) {
                    //有选科信息  用户将只能看到自己的选科信息  不可修改
                    List<ObjectBean.ListBean> list = subjectData.getList();
                    // The outer loop follows the user's list, so labels appear in the stored
                    // order, one for each matching entry.
                    for (int i = 0; i < subjectList.size(); i++) {
                        for (ObjectBean.ListBean bean : list) {
                            // The Integer is unboxed against the int id, so values are compared.
                            if (subjectList.get(i) == bean.getSubject_id()) {
                                TextView textView = new TextView(GradeActivity.this);
                                textView.setText(bean.getSubject_name());
                                textView.setTextSize(15);
                                textView.setGravity(Gravity.CENTER);
                                textView.setTextColor(getResources().getColor(2131099728));
                                mFlexboxLayout.addView(textView);
                                // Layout params exist only after addView, and the flexbox supplies
                                // its own params type, which carries the 25dp left margin.
                                ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                                if (layoutParams instanceof FlexboxLayout.LayoutParams) {
                                    FlexboxLayout.LayoutParams params = (FlexboxLayout.LayoutParams) layoutParams;
                                    params.setMargins(DensityUtil.dp2px(25), 0, 0, 0);
                                }
                            }
                        }
                    }
                    //区分种类还是组合  使用对应的adapter   处理完数据后将数据传入到adapter 中显示
                } else {
                    // Type 1 uses the single-choice type list; every other type uses the
                    // three-pick grid. The new list replaces any earlier one, so selections from a
                    // previous province are dropped.
                    if (subjectData.getType() == 1) {
                        mRecyclerView.setVisibility(View.GONE);
                        mTypeRecyclerView.setVisibility(View.VISIBLE);
                        typeAdapter.setNewInstance(subjectData.getList());
                    } else {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mTypeRecyclerView.setVisibility(View.GONE);
                        subjectAdapter.setNewInstance(subjectData.getList());
                    }
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(int code, String msg) {
                dismissWaitDialog();
                showToast(msg);

            }
        });
    }

    /**
     * Called by the province dialog. The placeholder is hidden and the name goes into tvCity,
     * which submitGrade checks. Subjects then load in selectable mode.
     */
    @Override
    public void onProvinceSelected(ProvinceBean province) {
        this.selectedProvince = province;
        tvProvince.setVisibility(View.GONE);
        tvCity.setText(province.getProvince());
        loadSubjects(province.getProvince_id(), null);
    }
}
