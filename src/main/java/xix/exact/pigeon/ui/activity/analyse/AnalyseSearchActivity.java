/*
 * Lets the user pick intended majors by keyword from a major tree passed in the launching intent,
 * and keeps a server-side school count for the current picks up to date. Typing goes through a 500
 * ms delay on the handler into filterMajors, which fills the adapter with matching SubjectBean
 * objects taken straight from majorBean. Tapping a row flips that object's flag and calls
 * updateSchoolCount. updateSchoolCount rebuilds selectedList from the whole tree, marks each group
 * by whether any child is picked, and posts the picked names with the four filter arrays.
 * Confirming hands the tree, the picked list and the shown count back to the caller.
 */
package xix.exact.pigeon.ui.activity.analyse;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.callback.ResultCallback;
import app.common.ApiClient;
import app.util.ActivityUtils;
import app.util.AppUtil;
import app.util.ClickUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.AllMajorBean;
import xix.exact.pigeon.bean.SubjectBean;
import xix.exact.pigeon.bean.VolunteerData;
import xix.exact.pigeon.ui.activity.MainActivity;
import xix.exact.pigeon.ui.adapter.analyse.AnalyseSearchAdapter;

public class AnalyseSearchActivity extends BaseV1Activity {

    @BindView(R.id.tv_title)
    public TextView mTitle;
    @BindView(R.id.et_input)
    public EditText etInput;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_count)
    public TextView tvCount;

    public AnalyseSearchAdapter mAdapter;
    public AllMajorBean majorBean;
    /**
     * These default to empty arrays so the count request always carries all four keys, even when
     * an extra is missing.
     */
    public JSONArray provinceList = new JSONArray();
    public JSONArray levelList = new JSONArray();
    public JSONArray typeList = new JSONArray();
    public JSONArray natureList = new JSONArray();
    /**
     * Only updateSchoolCount rebuilds this list, so it is still empty if the user confirms without
     * toggling anything.
     */
    public List<SubjectBean> selectedList = new ArrayList<>();
    /**
     * Incremented for each count request, and a reply is applied only if no later request has
     * started. For example, two quick toggles send requests 1 and 2, and the count from 2 stays
     * even when reply 1 arrives last.
     */
    private int countRequestSeq = 0;
    /**
     * Created on the thread that builds the activity, so delayed keyword messages run filterMajors
     * on the UI thread; message 0x01 carries the keyword in obj.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            String keyword = (String) msg.obj;
            filterMajors(keyword);
        }
    };

    @Override
    public void initData() {

        majorBean = (AllMajorBean) getIntent().getSerializableExtra("MajorBean");

        String allArray = getIntent().getStringExtra("ProvinceArray");
        String levelArray = getIntent().getStringExtra("LevelArray");
        String typeArray = getIntent().getStringExtra("TypeArray");
        String natureArray = getIntent().getStringExtra("NatureArray");

        // One try covers all four parses, so a malformed ProvinceArray throws before the later
        // arrays are read, and those stay empty.
        try {

            if (allArray != null) {
                provinceList = new JSONArray(allArray);
            }
            if (levelArray != null) {
                levelList = new JSONArray(levelArray);
            }
            if (typeArray != null) {
                typeList = new JSONArray(typeArray);
            }
            if (natureArray != null) {
                natureList = new JSONArray(natureArray);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The caller's count is shown as given until the first recount reply replaces it.
        String total_number = getIntent().getStringExtra("count");
        tvCount.setText(total_number);
    }

    @Override
    public void initListener() {
        // Starts with no data; rows appear only once filterMajors runs for a non-empty keyword.
        mAdapter = new AnalyseSearchAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Change animations are then turned off so notifyItemChanged on a toggled row redraws it
        // in place without a cross-fade.
        mRecyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void initViews() {
        mTitle.setText("意向专业");
    }

    @Override
    public void afterViewsReady() {
        //专业列表子项点击
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // Drops rapid repeat taps, which would otherwise flip the selection straight back
                // and send a second count request.
                if (ClickUtils.isFastClick()) return;

                // The item is the same SubjectBean held inside majorBean's tree, so the flag
                // flipped here is what updateSchoolCount finds when it walks the tree.
                SubjectBean item = mAdapter.getData().get(position);
                item.setSelect(!item.isSelect());
                mAdapter.notifyItemChanged(position);

                // Recounts after every toggle, deselection included.
                updateSchoolCount();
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
                //每次输入后移除上次发送延迟的消息
                if (handler.hasMessages(0x01)) {
                    handler.removeMessages(0x01);
                }
                // Clearing the box empties the list at once with no filtering. Otherwise the
                // keyword is scheduled, so typing "ab" within 500 ms runs filterMajors once with
                // "ab".
                if (TextUtils.isEmpty(s)) {
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                }else {
                    Message message = Message.obtain();
                    message.obj = s.toString();
                    message.what = 0x01;
                    //延迟500ms
                    handler.sendMessageDelayed(message, 500);
                }

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.appointment_analyse_search;
    }


    @OnClick({R.id.iv_finish, R.id.iv_toggle, R.id.iv_home, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            // Returns the tree with its flags, the picks from the last recount and the displayed
            // count. If no recount reply has arrived yet, that count is still the incoming one.
            case R.id.tv_confirm: {
                Intent intent = new Intent();
                intent.putExtra("bean", majorBean);
                intent.putExtra("list", (Serializable) selectedList);
                intent.putExtra("total_number", tvCount.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            }
            break;
            case R.id.iv_toggle:
                AppUtil.share(false);
                break;
            case R.id.iv_home:
                ActivityUtils.finishOtherActivities(MainActivity.class);
                break;
            default:
                break;
        }
    }

    //更新学校数量
    public final void updateSchoolCount() {
        selectedList.clear();
        // Needs majorBean from the intent. The walk covers every group, not only the rows the
        // current filter shows.
        List<AllMajorBean.DataBean> allMajorBean = majorBean.getData();
        JSONArray major_list = new JSONArray();
        for (AllMajorBean.DataBean da : allMajorBean) {
            for (AllMajorBean.DataBean.ListBean dd : da.getList()) {
                for (AllMajorBean.DataBean.ListBean.ListsBeanX et : dd.getLists()) {
                    // Groups with no subject list keep their previous selection flag.
                    if (et.getLists() != null) {
                        boolean anySelected = false;
                        for (SubjectBean jk : et.getLists()) {

                            if (jk.isSelect()) {
                                anySelected = true;
                                selectedList.add(jk);
                                major_list.put(jk.getMajor_name());
                            }
                        }
                        // A group is marked selected when at least one child is. For example, two
                        // picked subjects under one group add two names to major_list and set that
                        // group to true.
                        et.setSelect(anySelected);
                    }
                }
            }
        }

        // Filter arrays that were missing or failed to parse go out as empty arrays.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("major_list", major_list);
            jsonObject.put("province_list", provinceList);
            jsonObject.put("type_list", typeList);
            jsonObject.put("level_list", levelList);
            jsonObject.put("nature_list", natureList);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final int requestSeq = ++countRequestSeq;
        ApiClient.postJsonDirect(this, "https://api.volunteer.example/CollegeFilling/schoolCount", jsonObject, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject json, String msg) {
                // Ignores a reply that a newer toggle has overtaken.
                if (requestSeq != countRequestSeq) return;
                Gson vGson = new Gson();
                VolunteerData data = vGson.fromJson(json.toString(), VolunteerData.class);
                // Shows the total from count.all; on error the previous count stays.
                tvCount.setText(String.valueOf(data.getCount().getAll()));
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    //根据关键字过滤专业
    public final void filterMajors(String keyword) {
        List<SubjectBean> list = new ArrayList<>();
        // With no tree, the adapter keeps whatever rows it already shows.
        if (majorBean == null) return;
        for (AllMajorBean.DataBean da : majorBean.getData()) {
            for (AllMajorBean.DataBean.ListBean dd : da.getList()) {
                for (AllMajorBean.DataBean.ListBean.ListsBeanX et : dd.getLists()) {
                    if (et.getLists() != null) {
                        for (SubjectBean jk : et.getLists()) {
                            // Plain case-sensitive substring match on subject names only; group
                            // and tier names are never matched.
                            if (jk.getMajor_name().contains(keyword)) {
                                list.add(jk);
                            }
                        }
                    }
                }
            }
        }
        // An empty match list clears the rows.
        mAdapter.setNewInstance(list);
    }
}
