/*
 * Shows the signed-in user's score, rank and province/subject, and runs a delayed school search as
 * the user types. Each text change cancels any pending message 1 and posts a new one 500 ms later.
 * The handler then calls searchSchool, which applies a response only if the input still equals the
 * searched text. Tapping a result opens TestRateActivity for that school. Returning from
 * GradeActivity with RESULT_OK calls initData again, so the header shows the new score.
 */
package xix.exact.pigeon.ui.activity.enroll;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import app.common.ApiClient;
import app.callback.ResultCallback;
import app.util.ActivityUtils;
import app.util.AppUtil;
import app.util.ClickUtils;
import app.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.SearchResultBean;
import xix.exact.pigeon.bean.UserInfoBean;
import xix.exact.pigeon.ui.activity.GradeActivity;
import xix.exact.pigeon.ui.activity.MainActivity;
import xix.exact.pigeon.ui.activity.TestRateActivity;
import xix.exact.pigeon.ui.adapter.EnrollSchoolAdapter;

/**
 * 志愿概率推测
 */
public class EnrollRateActivity extends BaseV1Activity {

    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_subject)
    TextView tvSubject;

    /**
     * Created in initListener with no data. The item click listener in afterViewsReady and the
     * result handling in searchSchool both use it, so initListener must run first.
     */
    private EnrollSchoolAdapter adapter;

    // 收到延迟消息后按输入内容检索学校
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The no-argument Handler binds to the looper of the thread that builds the activity,
            // which is the main thread, so searchSchool can touch views here. obj is the text
            // copied in afterTextChanged when the message was posted.
            String name = (String) msg.obj;
            searchSchool(name);
        }

    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_enroll_rate;
    }

    @Override
    public void initViews() {
        mTitle.setText(R.string.enroll_rate);
    }

    @Override
    public void initData() {
        // The token is the only field sent. If put fails, the request still goes out without it.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("token",getToken());
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // On success the whole data object is mapped onto UserInfoBean and shown with unit
        // suffixes, e.g. score 600 and rank 12000 become "600分" and "12000名". Errors are ignored,
        // so the header keeps its earlier text.
        ApiClient.postJsonDirect(EnrollRateActivity.this, "https://api.app.example/user/getUserInfo", jsonObject, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject data, String message) {
                UserInfoBean userInfoBean = new Gson().fromJson(data.toString(), UserInfoBean.class);
                tvGrade.setText(userInfoBean.getScore() + "分");
                tvRank.setText(userInfoBean.getRank() + "名");
                tvSubject.setText(userInfoBean.getProvince_name() + "/" + userInfoBean.getSubject_text_abbreviation());

            }

            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void initListener() {
        // Passing null starts the list empty. Rows only appear after the first search returns
        // results.
        adapter = new EnrollSchoolAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);


    }

    @Override
    public void afterViewsReady() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // isFastClick drops quick repeat taps, so a double tap starts TestRateActivity
                // once.
                if (ClickUtils.isFastClick()) return;
                // The listener's adapter parameter hides the field, so the row is read through the
                // activity's own adapter field.
                SearchResultBean.SchoolListBean item = EnrollRateActivity.this.adapter.getData().get(position);
                Intent intent = new Intent(EnrollRateActivity.this, TestRateActivity.class);
                intent.putExtra("school_id", item.getId());
                intent.putExtra("school_name", item.getName());
                startActivity(intent);
            }
        });

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removing the queued message restarts the 500 ms wait on every edit. Typing "abc"
                // quickly therefore sends one search for "abc" instead of three.
                if (handler.hasMessages(1)) {
                    handler.removeMessages(1);
                }
                // Clearing the input only hides the list; the adapter keeps its old rows. A search
                // still in flight is then discarded, because its name no longer equals "".
                if (!TextUtils.isEmpty(s)) {
                    Message msg = Message.obtain();
                    msg.obj = s.toString();
                    msg.what = 1;
                    //延迟0.5秒检索
                    handler.sendMessageDelayed(msg, 500);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Posts the keyword to the school search endpoint. The callback decides whether to show, hide
     * or discard the result.
     */
    private void searchSchool(String name) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("keyword", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(EnrollRateActivity.this, "https://api.app.example/school/getSchoolListBySearch", jsonObject, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject data, String message) {
                // Guards against stale replies. If a search for "北" returns after the input became
                // "北京", its rows are dropped. Only the reply that matches the current text updates
                // the list.
                if (!name.equals(etInput.getText().toString())) return;
                try {
                    // getString throws JSONException when "list" is missing. That case is caught
                    // and logged, and the list stays as it was.
                    String list = data.getString("list");
                    List<SearchResultBean.SchoolListBean> schoolListBeans = new Gson().fromJson(list, new TypeToken<List<SearchResultBean.SchoolListBean>>() {
                    }.getType());
                    // An empty result hides the list but leaves the previous rows in the adapter.
                    if (!schoolListBeans.isEmpty()) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        // setNewInstance replaces the adapter's data with this list rather than
                        // appending to it.
                        adapter.setNewInstance(schoolListBeans);
                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onFinish() {

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10001 is the request code used by the gradeButton branch. Only a RESULT_OK return
        // reloads the header.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending message. This stops a queued search from calling
        // searchSchool after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick({R.id.back, R.id.secondButton, R.id.gradeButton, R.id.homeButton, R.id.searchButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.secondButton:
                AppUtil.share(false);
                break;
            case R.id.gradeButton://成绩管理
                startActivityForResult(new Intent(this, GradeActivity.class), 10001);
                break;
            case R.id.homeButton:
                ActivityUtils.finishOtherActivities(MainActivity.class);
                break;
            case R.id.searchButton:
                // Only empty input gets a response here. Otherwise the branch ends without action,
                // because searching is started by the text watcher.
                if (TextUtils.isEmpty(etInput.getText().toString())) {
                    ToastUtil.show("请输入学校名称");
                    return;
                }
                break;
        }
    }
}
