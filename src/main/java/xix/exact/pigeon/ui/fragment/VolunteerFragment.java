/*
 * Shows the signed-in user's exam score summary and sends taps on to the volunteer-filling
 * screens. With a token, data comes in through requestUserInfo, which caches userInfo and, only
 * when a score exists, chains requestTranscript to fill city, score and batch; requestCollegeCount
 * runs alongside it and stores a total. Pull-to-refresh, first load, EventBus ValueHolder events
 * and OK results under request code 10003 all start this load again, while a missing token clears
 * the views instead. Click handling reads the cached userInfo to choose between login, grade
 * entry, the recommendation screen and the target screens.
 */
package xix.exact.pigeon.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.interfaces.BaseDialog;

import com.kongzue.dialogx.dialogs.MessageDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.common.ApiClient;
import app.model.ValueHolder;
import app.callback.ResultCallback;
import app.util.ActivityUtils;
import app.util.ClickUtils;

import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseFragment;
import xix.exact.pigeon.bean.UserInfoBean;
import xix.exact.pigeon.bean.VolunteerData;
import xix.exact.pigeon.ui.activity.GradeActivity;
import xix.exact.pigeon.ui.activity.college.CollegeRecommendActivity;
import xix.exact.pigeon.ui.activity.login.LoginActivity;
import xix.exact.pigeon.ui.activity.volunteer.CollegesTypeActivity;
import xix.exact.pigeon.ui.activity.volunteer.FillVolunteerActivity;
import xix.exact.pigeon.ui.activity.volunteer.VolunteerActivity;
import xix.exact.pigeon.ui.activity.volunteer.VolunteerMajorActivity;
import xix.exact.pigeon.ui.dialog.VolunteerSimpleDialog;

/**
 * 填报志愿
 */

public class VolunteerFragment extends BaseFragment {

    /**
     * VolunteerFragment_ViewBinding assigns these view fields when the layout is bound and sets
     * them back to null on unbind, so they hold views only between those two calls.
     */
    @BindView(R.id.tv_city)
    public TextView tvCity;
    @BindView(R.id.tv_subject)
    public TextView tvSubject;
    @BindView(R.id.tv_score)
    public TextView tvScore;
    @BindView(R.id.tv_batch)
    public TextView tvBatch;
    @BindView(R.id.layout_analysis)
    public LinearLayout layoutAnalysis;
    @BindView(R.id.layout_login_simulate)
    public LinearLayout layoutLoginSimulate;
    @BindView(R.id.tv_rank)
    public TextView tvRank;
    @BindView(R.id.mSwipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Last parsed user profile, null until requestUserInfo succeeds; each click route that needs
     * it starts the request and returns while it is still null, so the user has to tap again once
     * it arrives.
     */
    public UserInfoBean userInfo;
    /**
     * Total taken from count.all of the school count reply; stays 0 until that request succeeds.
     */
    public int collegeCount;
    /**
     * Created on the first tap of the simpleDialog view and reused after that, always shown under
     * the tag "simple".
     */
    public VolunteerSimpleDialog simpleDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_volunteer;
    }

    @Override
    public void initView(View rootview) {
        // EventBus rejects a second register of the same subscriber, so this check keeps repeated
        // view setup from failing; onDestroyView undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void initTitle() {
        // Without a token no request runs, so the spinner has to be stopped here; with one,
        // whichever of the two requests answers first stops it.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!TextUtils.isEmpty(getToken())) {
                    requestUserInfo();
                    requestCollegeCount();
                } else {
                    resetScoreViews();
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void initListener() {
        // Loads only while no profile is cached, so a fragment that already holds userInfo keeps
        // showing it without a new request.
        if (userInfo == null) {
            if (!TextUtils.isEmpty(getToken())) {
                requestUserInfo();
                requestCollegeCount();
            } else {
                resetScoreViews();
            }
        }
    }

    /**
     * Posts the token and writes province, score and batch from the reply into the score views; it
     * is called from requestUserInfo once a score is known, and it leaves the refresh spinner
     * alone.
     */
    public final void requestTranscript() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(getActivity(), "https://api.example/application/transcript", jsonObject, new ResultCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int code, JSONObject jsonObject, String msg) {
                // getString throws when a key is missing, so the setText calls after the failing
                // one are skipped while the earlier ones keep their new text.
                try {
                    tvCity.setText(jsonObject.getString("province"));
                    tvScore.setText(jsonObject.getString("score") + "");
                    // Batch and excess score are joined with no separator, e.g. batch "A" with
                    // excess_score "12" shows "A12".
                    tvBatch.setText(jsonObject.getString("batch") + "" + jsonObject.getString("excess_score"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    /**
     * Posts an empty body, stops the refresh spinner on success or error, and keeps the
     * all-schools total in collegeCount after Gson maps the reply onto VolunteerData.
     */
    public final void requestCollegeCount() {
        ApiClient.postJsonDirect(getActivity(), "https://api.example/CollegeFilling/schoolCount", new JSONObject(), new ResultCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int code, JSONObject jsonObject, String msg) {
                mSwipeRefreshLayout.setRefreshing(false);
                VolunteerData data = new Gson().fromJson(jsonObject.toString(), VolunteerData.class);
                collegeCount = data.getCount().getAll();
            }

            @Override
            public void onError(int code, String msg) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Fetches the profile for the current token and caches it in userInfo even when it has no
     * score, so later clicks see the empty score and offer grade entry.
     */
    public final void requestUserInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(getActivity(), "https://api.example/user/getUserInfo", jsonObject, new ResultCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int code, JSONObject jsonObject, String msg) {
                mSwipeRefreshLayout.setRefreshing(false);
                userInfo = new Gson().fromJson(jsonObject.toString(), UserInfoBean.class);
                // Rank, subject and the transcript request follow only when a score is present;
                // e.g. subject abbreviation "X" shows as "/X" next to the score.
                if (!TextUtils.isEmpty(userInfo.getScore())) {
                    tvRank.setText(userInfo.getRank() + "");
                    tvSubject.setText("/" + userInfo.getSubject_text_abbreviation());
                    requestTranscript();
                }
            }

            @Override
            public void onError(int code, String msg) {
                mSwipeRefreshLayout.setRefreshing(false);
                // Besides stopping the spinner, an error also dismisses the base class wait
                // dialog.
                dismissWaitDialog();
            }
        });
    }

    /**
     * Puts the prompt text in the subject slot and blanks score, city and rank; used when there is
     * no token or a ValueHolder of 0 arrives, and tvBatch keeps its previous text.
     */
    public final void resetScoreViews() {
        tvSubject.setText("添加成绩信息");
        tvScore.setText("");
        tvCity.setText("");
        tvRank.setText("");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters only if registered, matching the guarded register in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEventMainThread(ValueHolder holder) {
        if (holder.getValue() == 0) {
            resetScoreViews();
        } else {
            requestUserInfo();
            requestCollegeCount();
        }

    }


    /**
     * Asks the user to enter grades and, on OK, opens GradeActivity under request code 10003 so
     * that onActivityResult reloads the profile afterward; setCancelable(false) leaves the button
     * as the way out of the dialog.
     */
    public final void showGradeDialog() {
        // The theme is global, so setting it here applies to every DialogX dialog shown afterward,
        // not just this one.
        DialogX.globalTheme = DialogX.THEME.LIGHT;
        com.kongzue.dialogx.dialogs.MessageDialog messageDialog = MessageDialog.show("", "", "");
        messageDialog.setOkButton(new com.kongzue.dialogx.interfaces.OnDialogButtonClickListener() {
            @Override
            public boolean onClick(final BaseDialog baseDialog, View v) {
                Intent intent = new Intent(getActivity(), GradeActivity.class);
                startActivityForResult(intent, 10003);
                return false;
            }
        });
        messageDialog.setCancelable(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Login and grade entry both report back under 10003, so either one returning OK reloads
        // the profile; an OK under 10005 opens grade entry, whose own result then comes back under
        // 10003.
        if (requestCode == 10003 && resultCode == Activity.RESULT_OK) {
            requestUserInfo();
        } else if (requestCode == 10005 && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(getActivity(), GradeActivity.class);
            startActivityForResult(intent, 10003);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Most entries follow the same steps: no token opens login for result 10003; no cached profile
     * starts requestUserInfo and stops; an empty score opens the grade dialog; otherwise a nonzero
     * local_t1_regular_line picks the target screen and zero sends the user to
     * CollegeRecommendActivity.
     */
    @OnClick({R.id.layout_analysis, R.id.simpleDialog, R.id.layout_login_simulate, R.id.btn_grade, R.id.tv_selectType,
            R.id.btn_major, R.id.btn_fillPriority2, R.id.btn_fillPriority1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.simpleDialog:
                // Fast repeat taps are ignored here and in most other cases; tv_selectType and
                // btn_major have no such check.
                if (ClickUtils.isFastClick())
                    return;
                if (simpleDialog == null)
                    simpleDialog = new VolunteerSimpleDialog();
                simpleDialog.show(getChildFragmentManager(), "simple");
                break;
            case R.id.layout_analysis:
                if (ClickUtils.isFastClick())
                    return;
                if (TextUtils.isEmpty(getToken())) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, 10003);
                } else {
                    if (userInfo == null) {
                        requestUserInfo();
                        return;
                    }
                    if (TextUtils.isEmpty(userInfo.getScore()))
                        showGradeDialog();
                    else {
                        if (userInfo.getLocal_t1_regular_line() != 0) {//有投档线，跳请准备填报页面
                            ActivityUtils.startActivity(VolunteerActivity.class);
                        } else {
                            ActivityUtils.startActivity(CollegeRecommendActivity.class);
                        }
                    }
                }
                break;
            case R.id.layout_login_simulate:
                if (ClickUtils.isFastClick())
                    return;
                if (TextUtils.isEmpty(getToken())) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, 10003);
                } else {
                    if (userInfo == null) {
                        requestUserInfo();
                        return;
                    }
                    if (TextUtils.isEmpty(userInfo.getScore())) {
                        showGradeDialog();
                    } else {
                        if (userInfo.getLocal_t1_regular_line() != 0) {//有投档线，跳请准备填报页面
                            // Same steps as layout_analysis, but the target is
                            // FillVolunteerActivity, started with no priority extra.
                            ActivityUtils.startActivity(FillVolunteerActivity.class);
                        } else {
                            ActivityUtils.startActivity(CollegeRecommendActivity.class);
                        }
                    }
                }
                break;
            // Grade entry needs only a token, not a cached profile, and both branches use request
            // code 10003, so either outcome reloads the profile.
            case R.id.btn_grade:
                if (ClickUtils.isFastClick())
                    return;
                if (TextUtils.isEmpty(getToken())) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, 10003);
                } else {
                    Intent intent = new Intent(getActivity(), GradeActivity.class);
                    startActivityForResult(intent, 10003);
                }
                break;
            case R.id.tv_selectType:
                if (TextUtils.isEmpty(getToken())) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, 10003);
                } else {
                    if (userInfo == null) {
                        requestUserInfo();
                        return;
                    }
                    if (TextUtils.isEmpty(userInfo.getScore()))
                        showGradeDialog();
                    else {
                        if (userInfo.getLocal_t1_regular_line() != 0) {//有投档线
                            // Same steps as layout_analysis, with CollegesTypeActivity as the
                            // target.
                            ActivityUtils.startActivity(CollegesTypeActivity.class);
                        } else {
                            ActivityUtils.startActivity(CollegeRecommendActivity.class);
                        }
                    }
                }
                break;
            case R.id.btn_major:
                if (TextUtils.isEmpty(getToken())) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, 10003);
                } else {
                    if (userInfo == null) {
                        requestUserInfo();
                        return;
                    }
                    if (TextUtils.isEmpty(userInfo.getScore()))
                        showGradeDialog();
                    else {
                        if (userInfo.getLocal_t1_regular_line() != 0) {//有投档线
                            ActivityUtils.startActivity(VolunteerMajorActivity.class);
                        } else {
                            ActivityUtils.startActivity(CollegeRecommendActivity.class);
                        }
                    }
                }
                break;
            case R.id.btn_fillPriority2:
                if (ClickUtils.isFastClick())
                    return;
                if (TextUtils.isEmpty(getToken())) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, 10003);
                } else {
                    if (userInfo == null) {
                        requestUserInfo();
                        return;
                    }
                    if (TextUtils.isEmpty(userInfo.getScore())) {
                        showGradeDialog();
                    } else {
                        if (userInfo.getLocal_t1_regular_line() != 0) {//有投档线，跳请准备填报页面
                            // Started without waiting for a result; the priority extra (2 here, 1
                            // for btn_fillPriority1) is the only difference between the two fill
                            // buttons.
                            Intent intent = new Intent(getActivity(), FillVolunteerActivity.class);
                            intent.putExtra("priority", 2);
                            startActivity(intent);
                        } else {
                            ActivityUtils.startActivity(CollegeRecommendActivity.class);
                        }
                    }
                }
                break;
            case R.id.btn_fillPriority1:
                if (ClickUtils.isFastClick())
                    return;
                if (TextUtils.isEmpty(getToken())) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, 10003);
                } else {
                    if (userInfo == null) {
                        requestUserInfo();
                        return;
                    }
                    if (TextUtils.isEmpty(userInfo.getScore())) {
                        showGradeDialog();
                    } else {
                        if (userInfo.getLocal_t1_regular_line() != 0) {//有投档线，跳请准备填报页面
                            Intent intent = new Intent(getActivity(), FillVolunteerActivity.class);
                            intent.putExtra("priority", 1);
                            startActivity(intent);
                        } else {
                            ActivityUtils.startActivity(CollegeRecommendActivity.class);
                        }
                    }
                }
                break;
        }
    }
}
