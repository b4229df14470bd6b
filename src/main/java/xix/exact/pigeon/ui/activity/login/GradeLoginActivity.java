/*
 * Collects a user's exam score, rank and subject choices for one province and saves them to the
 * server. initData starts two requests: the profile and the province list. A profile with a
 * province name locks the province, shows its saved subjects as read-only labels and may block all
 * editing. Otherwise the user picks a province in the dialog, and fetchSubjects fills either a
 * horizontal single-choice list (type 1) or a three-column grid. A three-character score or a
 * completed subject choice calls queryRank to fill the rank and count, and submit validates and
 * posts everything, then closes the screen.
 */
package xix.exact.pigeon.ui.activity.login;

import android.app.Activity;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.common.ApiClient;
import app.callback.ResultCallback;
import app.model.ValueHolder;
import app.util.ActivityUtils;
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
import xix.exact.pigeon.ui.activity.MainActivity;
import xix.exact.pigeon.ui.adapter.GradeSubjectAdapter;
import xix.exact.pigeon.ui.dialog.ProvinceDialogFragment;

/**
 * Receives the province dialog's choice through onProvinceSelected. userInfo, subjectData,
 * selectedProvince and provinceList are filled by asynchronous callbacks and read by later
 * handlers, which is why many handlers check them for null first.
 */
public class GradeLoginActivity extends BaseV1Activity implements ProvinceDialogFragment.ProvinceSelectListener {

    @BindView(R.id.et_score)
    public EditText etScore;
    @BindView(R.id.et_rank)
    public EditText etRank;
    /**
     * An image acts as the submit button; its enabled state also decides whether the back key is
     * handled by onKeyDown.
     */
    @BindView(R.id.tv_submit)
    public ImageView tvSubmit;
    @BindView(R.id.tv_city)
    public TextView tvCity;
    @BindView(R.id.tv_hint)
    public TextView tvHint;
    @BindView(R.id.view_keybord)
    public View viewKeybord;
    @BindView(R.id.m_recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.m_typeRecyclerView)
    public RecyclerView mTypeRecyclerView;
    @BindView(R.id.m_nestedScrollView)
    public NestedScrollView mNestedScrollView;
    /**
     * Shows the count returned with the rank; its text is sent as rank_num on submit.
     */
    @BindView(R.id.tv_nu)
    public TextView tvNu;
    /**
     * Holds the read-only subject labels built when the profile already has saved subjects.
     */
    @BindView(R.id.m_flexboxLayout)
    public FlexboxLayout mFlexboxLayout;
    @BindView(R.id.tv_provinces_hint)
    public TextView tvProvincesHint;
    @BindView(R.id.layout_province)
    public LinearLayout layoutProvince;
    @BindView(R.id.tv_province)
    public TextView tvProvince;

    /**
     * Null until fetchSubjects succeeds; its type picks which adapter holds the selectable
     * subjects.
     */
    public ObjectBean subjectData;
    /**
     * Set either from the saved profile or from the dialog; queryRank and submit read its id
     * without a null check.
     */
    public ProvinceBean selectedProvince;
    public GradeSubjectAdapter subjectAdapter;
    public GradeSubjectAdapter typeAdapter;
    /**
     * Stays null until loadProvinceList succeeds, so a province tap then reloads instead of
     * opening the dialog.
     */
    public List<ProvinceBean> provinceList;
    public UserInfoBean userInfo;

    //键盘收起监听
    public final void soft_Hide() {
        // Watches the keyboard through etRank. When it shows, the scroll view jumps to the
        // keyboard height plus the rank field's height plus 15dp, so the rank field is pushed into
        // view.
        new KeyboardUtil().attach(this.etRank, new KeyboardUtil.KeyboardListener() {
            @Override
            public void onChanged(boolean isShow, int keyboardHeight, int etHeight) {
                if (isShow) {
                    mNestedScrollView.scrollTo(0, keyboardHeight + etRank.getHeight() + DensityUtil.dp2px(15.0F));
                } else {
                    // Clears any vertical offset left on the rank field once the keyboard hides.
                    etRank.setTranslationY(0);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key while submit is enabled and returns false for every other key
        // without calling super. In this class, finish() is only reached after a successful
        // submit, so the back key cannot close this screen while submit is enabled.
        if (keyCode == KeyEvent.KEYCODE_BACK && !tvSubmit.isEnabled()) {
            return super.onKeyDown(keyCode, event);
        }
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_grade_login;
    }

    @Override
    public void initData() {
        // The two requests run at once and finish in any order; only the profile request shows the
        // wait dialog.
        loadUserInfo();
        loadProvinceList();
    }


    /**
     * Sends the current score and subject ids to get a rank, which fills the rank field and tvNu.
     * Subjects come from the profile when it has a province, otherwise from the selected adapter
     * items. Type 1 reads the horizontal list; every other type reads the grid. selectedProvince
     * must be set before this is called.
     */
    public final void queryRank() {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        // A saved province means the saved subject ids are used, and any adapter selections are
        // ignored.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getProvince_name())) {
            for (Integer integer : userInfo.getSubject_list()) {
                jsonArray.put(integer);
            }
        } else if (subjectData != null) {
            // Mirrors the layout choice in fetchSubjects: type 1 data lives in typeAdapter, all
            // other types in subjectAdapter.
            if (subjectData.getType() != 1) {
                for (ObjectBean.ListBean listBean : subjectAdapter.getData()) {
                    if (listBean.isSelect()) {
                        jsonArray.put(listBean.getSubject_id());
                    }
                }
            } else {
                for (ObjectBean.ListBean listBean : typeAdapter.getData()) {
                    if (listBean.isSelect()) {
                        jsonArray.put(listBean.getSubject_id());
                    }
                }
            }
        }
        try {
            jsonObject.put("token", getToken());
            jsonObject.put("province_id", selectedProvince.getProvince_id());
            jsonObject.put("subject_list", jsonArray);
            // The score goes out as the raw field text, not as a number.
            jsonObject.put("score", etScore.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJsonDirect(this, "https://api.example/user/getGradeCardRank", jsonObject, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject data, String message) {
                try {
                    // Both keys are read before either view is set, so if one key is missing,
                    // neither the rank field nor the count changes.
                    String rank = data.getString("rank");
                    String num = data.getString("num");
                    etRank.setText(rank);
                    tvNu.setText(num);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {

            }

            // A failed lookup is silent and leaves the rank and count as they were.
            @Override
            public void onError(int code, String message) {

            }
        });
    }

    /**
     * Posts an empty body and stores the parsed "list" array in provinceList. Errors are ignored,
     * so the list stays null until a later call succeeds.
     */
    public final void loadProvinceList() {
        JSONObject jsonObject = new JSONObject();
        ApiClient.postJsonDirect(this, "https://api.example/area/getGradeCardProvinceList", jsonObject, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject data, String message) {
                try {
                    String list = data.getString("list");
                    provinceList = new Gson().fromJson(list, new TypeToken<List<ProvinceBean>>() {
                    }.getType());
                } catch (JSONException e) {
                    e.printStackTrace();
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

    public final void loadUserInfo() {
        // On the locked-profile path this dialog stays up until fetchSubjects answers; the other
        // paths dismiss it in this callback.
        showWaitDialog();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(this, "https://api.example/user/getUserInfo", jsonObject, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject data, String message) {
                // The whole response object is mapped onto UserInfoBean.
                userInfo = new Gson().fromJson(data.toString(), UserInfoBean.class);
                // A non-empty province name means results were saved before: the selectable lists
                // are hidden, the province row is disabled so the dialog can't open, and the saved
                // score, rank and count are restored.
                if (!TextUtils.isEmpty(userInfo.getProvince_name())) {
                    mTypeRecyclerView.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.GONE);
                    tvProvincesHint.setVisibility(View.INVISIBLE);
                    tvCity.setText(userInfo.getProvince_name());
                    tvProvince.setVisibility(View.GONE);
                    layoutProvince.setEnabled(false);
                    if (!TextUtils.isEmpty(userInfo.getScore())) {
                        // The watcher on etScore fires here, but selectedProvince is still null at
                        // this point, so restoring a three-digit score does not start a rank
                        // query.
                        etScore.setText(userInfo.getScore());
                    }
                    if (!TextUtils.isEmpty(userInfo.getRank())) {
                        etRank.setText(userInfo.getRank());
                    }
                    if (!TextUtils.isEmpty(userInfo.getRank_num())) {
                        tvNu.setText(userInfo.getRank_num());
                    }
                    // Puts the cursor after the restored rank text.
                    etRank.setSelection(etRank.getText().length());
                    // With no changes left, submit and both fields are disabled. Because submit is
                    // disabled, onKeyDown then lets the back key close the screen.
                    if (userInfo.getRemaining_times() == 0) {
                        tvSubmit.setImageResource(R.drawable.ic_submt_bg_disable);
                        tvSubmit.setEnabled(false);
                        etRank.setEnabled(false);
                        etScore.setEnabled(false);
                        tvHint.setText("*高考成绩、位次修改次数已尽，不可更改；");
                    } else {
                        tvSubmit.setImageResource(R.drawable.ic_submt_bg);
                        tvSubmit.setEnabled(true);
                        if (!userInfo.isVip()) {
                            tvHint.setText("*高考成绩和位次的准确性关系到大学录取概率及准确性，\n请认真填写；");
                        } else {
                            String hint = "*高考成绩和位次只有" + userInfo.getRemaining_times() + "次修改机会,\n 其准确性决定推荐结果和录取概率，请认真填写；";
                            SpannableString ss = new SpannableString(hint);
                            // Colours the first occurrence of the remaining count, starting at its
                            // first digit and spanning two characters. For 3 remaining, that
                            // covers the "3" and the character after it.
                            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_E75F83)), hint.indexOf(userInfo.getRemaining_times() + ""), hint.indexOf(userInfo.getRemaining_times() + "") + 2,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            tvHint.setText(ss);
                        }
                    }

                    // A ProvinceBean is built from the profile so queryRank and submit have an id,
                    // and so submit can tag the push service with the name.
                    selectedProvince = new ProvinceBean();
                    selectedProvince.setProvince_id(userInfo.getProvince_id());
                    selectedProvince.setProvince(userInfo.getProvince_name());
                    // Passing the saved ids makes fetchSubjects draw labels instead of filling the
                    // selectable lists.
                    fetchSubjects(userInfo.getProvince_id(), userInfo.getSubject_list());
                } else {
                    // No subject request follows on this path, so the dialog is closed here.
                    dismissWaitDialog();
                    tvProvincesHint.setVisibility(View.VISIBLE);
                    tvProvince.setVisibility(View.VISIBLE);
                    tvHint.setText("*高考成绩和位次的准确性关系到大学录取概率及准确性，\n请认真填写；");
                    layoutProvince.setEnabled(true);
                }
            }

            @Override
            public void onError(int code, String message) {
                dismissWaitDialog();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListener() {
        //初始化选择的adapter
        subjectAdapter = new GradeSubjectAdapter(R.layout.item_grade_subject, null);
        // Both adapters start empty; the click handlers set in afterViewsReady and the reads in
        // queryRank and submit use them, so they must exist before those run.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(subjectAdapter);
        //首选科目
        typeAdapter = new GradeSubjectAdapter(R.layout.item_grade_type, null);
        mTypeRecyclerView.setLayoutManager(new LinearLayoutManager(GradeLoginActivity.this, LinearLayoutManager.HORIZONTAL, false));
        mTypeRecyclerView.setAdapter(typeAdapter);
        //监听输入法显示或隐藏
        soft_Hide();
    }

    /**
     * Posts the province id and keeps the parsed response in subjectData. With subjectIds it only
     * adds labels; with null it fills and shows the matching selectable list.
     */
    public final void fetchSubjects(int provinceId, List<Integer> subjectIds) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("province_id", provinceId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(this, "https://api.example/school/getGradeCardSubjectList", jsonObject, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject data, String message) {
                dismissWaitDialog();
                subjectData = new Gson().fromJson(data.toString(), ObjectBean.class);
                if (subjectIds != null) {
                    List<ObjectBean.ListBean> list = subjectData.getList();
                    // The outer loop follows the saved order, and each id that matches adds one
                    // label. For saved [4, 1], the label for 4 comes first; an id with no match
                    // adds nothing.
                    for (int i = 0; i < subjectIds.size(); i++) {
                        for (ObjectBean.ListBean bean : list) {
                            if (subjectIds.get(i) == bean.getSubject_id()) {
                                // 设置标签参数
                                TextView s_textView = new TextView(activity);
                                s_textView.setText(bean.getSubject_name());
                                s_textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                                s_textView.setGravity(Gravity.CENTER);
                                s_textView.setTextColor(getResources().getColor(R.color.color_999));
                                // 添加标签
                                mFlexboxLayout.addView(s_textView);
                                // The margin is set after addView because that is when the flexbox
                                // attaches its own LayoutParams; the instanceof check skips any
                                // other kind.
                                ViewGroup.LayoutParams layoutParams = s_textView.getLayoutParams();
                                if (layoutParams instanceof FlexboxLayout.LayoutParams) {
                                    FlexboxLayout.LayoutParams params = (FlexboxLayout.LayoutParams) layoutParams;
                                    params.setMargins(DensityUtil.dp2px(25.0F), 0, 0, 0);
                                }
                            }
                        }
                    }
                } else {
                    // Type 1 shows the horizontal list, where the click handler allows one choice;
                    // other types use the grid, which allows up to three.
                    if (subjectData.getType() == 1) {
                        mRecyclerView.setVisibility(View.GONE);
                        mTypeRecyclerView.setVisibility(View.VISIBLE);
                        // The adapter's data is replaced with the new list, so choosing another
                        // province reloads it with the selection state of the new response.
                        typeAdapter.setNewInstance(subjectData.getList());
                    } else {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mTypeRecyclerView.setVisibility(View.GONE);
                        subjectAdapter.setNewInstance(subjectData.getList());
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                // Also closes the wait dialog opened by loadUserInfo when the profile path led
                // here.
                dismissWaitDialog();
                showToast(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void afterViewsReady() {
        // Only onTextChanged acts. It queries when the text is exactly three characters and a
        // province is set. Typing 6, 65, 650 queries once, at 650; deleting back to 65 does not.
        etScore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 3 && !TextUtils.isEmpty(s) && selectedProvince != null) {
                    // The needed selection count matches submit: the saved profile needs none,
                    // type 1 needs one choice and the grid needs three.
                    if (userInfo != null && !TextUtils.isEmpty(userInfo.getProvince_name())) {
                        queryRank();
                    } else if (subjectData != null && subjectData.getType() == 1) {
                        if (countSelected(typeAdapter.getData()) == 1) {
                            queryRank();
                        }
                    } else if (subjectData != null) {
                        if (countSelected(subjectAdapter.getData()) == 3) {
                            queryRank();
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Single choice: taps are ignored until the profile has loaded, and always ignored when it
        // holds a saved province.
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (userInfo == null) {
                    return;
                }
                if (!TextUtils.isEmpty(userInfo.getProvince_name())) {
                    return;
                }
                ObjectBean.ListBean listBean = typeAdapter.getData().get(position);
                List<ObjectBean.ListBean> list = typeAdapter.getData();
                // Tapping the selected item does nothing, so after the first pick exactly one item
                // stays selected.
                if (listBean.isSelect()) return;
                listBean.setSelect(!listBean.isSelect());
                // Clears every other item by comparing subject ids.
                for (ObjectBean.ListBean bean : list) {
                    if (bean.getSubject_id() != listBean.getSubject_id()) {
                        bean.setSelect(false);
                    }
                }
                String score = etScore.getText().toString();
                if (!TextUtils.isEmpty(score) && score.length() == 3 && selectedProvince != null) {
                    queryRank();
                }
                // Refreshes the whole list because earlier selections may have been cleared too.
                typeAdapter.notifyDataSetChanged();
            }
        });


        // Multi-choice grid capped at three selections, with the same loading and lock guards as
        // the type list.
        subjectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (userInfo == null) {
                    return;
                }
                if (!TextUtils.isEmpty(userInfo.getProvince_name())) {
                    return;
                }
                ObjectBean.ListBean listBean = subjectAdapter.getData().get(position);
                if (!listBean.isSelect()) {
                    // Counts before toggling. With two selected, a third tap reaches three and
                    // queries if the score is ready. With three selected, a new tap only shows the
                    // limit toast. Deselecting is always allowed.
                    int count = countSelected(subjectAdapter.getData());
                    if (count == 3) {
                        showToast("只能同时选择3个科目");
                        return;
                    } else if (count == 2) {
                        listBean.setSelect(!listBean.isSelect());
                        String score = etScore.getText().toString();
                        if (!TextUtils.isEmpty(score) && score.length() == 3 && selectedProvince != null) {
                            queryRank();
                        }
                    } else {
                        listBean.setSelect(!listBean.isSelect());
                    }
                } else {
                    listBean.setSelect(!listBean.isSelect());
                }
                // Only the tapped cell changes here, so only it is refreshed.
                subjectAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Checks run in order: province, subject count, non-empty score, non-empty rank, then a
     * three-character score. The first check that fails shows a toast and stops.
     */
    public final void submit() {
        // tvCity is filled either from the saved profile or by onProvinceSelected.
        if (TextUtils.isEmpty(tvCity.getText().toString())) {
            showToast("请选择省份");
            return;
        }
        JSONArray jsonArray = new JSONArray();
        // A saved profile resends its stored subject ids without a count check.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getProvince_name())) {
            for (Integer integer : userInfo.getSubject_list()) {
                jsonArray.put(integer);
            }
        } else if (subjectData != null) {
            if (subjectData.getType() == 1) {
                for (ObjectBean.ListBean listBean : typeAdapter.getData()) {
                    if (listBean.isSelect()) {
                        jsonArray.put(listBean.getSubject_id());
                    }
                }
                if (jsonArray.length() < 1) {
                    showToast("最少选择1个科目");
                    return;
                }
            } else {
                for (ObjectBean.ListBean listBean : subjectAdapter.getData()) {
                    if (listBean.isSelect()) {
                        jsonArray.put(listBean.getSubject_id());
                    }
                }
                // The grid handler stops at three, so passing this check means exactly three
                // subjects are selected.
                if (jsonArray.length() < 3) {
                    showToast("最少选择3个科目");
                    return;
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

        // Uses the same three-character rule that triggers the rank lookup.
        if (score.length() != 3) {
            showToast("请填写正确的成绩分数");
            return;
        }
        showWaitDialog();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", getToken());
            jsonObject.put("province_id", selectedProvince.getProvince_id());
            // subject_type is left out when no subject list has been loaded.
            if (subjectData != null) {
                jsonObject.put("subject_type", subjectData.getType());
            }
            jsonObject.put("subject_list", jsonArray);
            jsonObject.put("score", score);
            jsonObject.put("rank", rank);
            // Sends whatever count the last queryRank or the restored profile put in tvNu, which
            // may be empty.
            jsonObject.put("rank_num", tvNu.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson(this, "https://api.example/user/editUserInfo", jsonObject, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject data, String message) {
                dismissWaitDialog();
                // Posts an event on the default EventBus for any registered listeners before the
                // screen closes.
                EventBus.getDefault().post(new ValueHolder(1));
                addTag(selectedProvince.getProvince());
                // When ActivityUtils reports only this activity, MainActivity is started first so
                // finishing does not leave no screen.
                if (ActivityUtils.getActivities().size() == 1) {
                    ActivityUtils.startActivity(MainActivity.class);
                }
                // Reports success to a caller that started this screen for a result.
                setResult(Activity.RESULT_OK);
                finish();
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


    @OnClick({R.id.tv_submit, R.id.layout_province})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_province:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Opens the dialog only once the list has loaded; otherwise it requests the list
                // again, and the user must tap again after it arrives.
                if (provinceList != null) {
                    ProvinceDialogFragment.newInstance(provinceList).show(getSupportFragmentManager(), "province");
                } else {
                    loadProvinceList();
                }
                break;
            case R.id.tv_submit:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                submit();
                break;
        }
    }

    /**
     * Counts items whose select flag is set; an empty list gives 0.
     */
    public final int countSelected(List<ObjectBean.ListBean> data) {
        int count = 0;
        for (ObjectBean.ListBean subject : data) {
            if (subject.isSelect()) {
                count++;
            }
        }
        return count;
    }


    /**
     * Adds one push tag for this device through the Umeng agent; the result callback is empty, so
     * a failure goes unnoticed.
     */
    public final void addTag(String tag) {
        PushAgent.getInstance(activity).getTagManager().addTags(new UPushTagCallback<ITagManager.Result>() {
            @Override
            public void onMessage(boolean isSuccess, ITagManager.Result result) {

            }
        }, tag);
    }


    /**
     * Called by the province dialog. The new choice replaces any earlier one, the hint is hidden,
     * and subjects are fetched with null ids so the selectable list for that province appears.
     */
    @Override
    public void onProvinceSelected(ProvinceBean province) {
        selectedProvince = province;
        tvProvince.setVisibility(View.GONE);
        tvCity.setText(province.getProvince());
        fetchSubjects(province.getProvince_id(), null);
    }
}
