/*
 * Lets the user search the majors in a passed-in catalogue, toggle majors on or off, and see how
 * many schools match. The count combines the selected majors with the province, type, agency and
 * nature filters received from the caller. Typing is debounced through searchHandler, which calls
 * filterMajors to fill the list from the catalogue. Tapping a row flips that major's selection and
 * calls requestSchoolCount, which posts all the filters and shows the returned count. Selections
 * are stored on the SubjectBean objects inside majorBean itself, so the rows and the request read
 * the same state, and both back and confirm return majorBean to the caller.
 */
package xix.exact.pigeon.ui.activity.college;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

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
import xix.exact.pigeon.bean.CollegeSchoolBean;
import xix.exact.pigeon.bean.SubjectBean;
import xix.exact.pigeon.ui.activity.MainActivity;
import xix.exact.pigeon.ui.adapter.analyse.AnalyseSearchAdapter;

public class CollegeSearchActivity extends BaseV1Activity {
    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(R.id.et_input)
    public EditText etInput;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_count)
    public TextView tvCount;
    @BindView(R.id.layout_sure)
    public LinearLayout layoutSure;
    public AnalyseSearchAdapter searchAdapter;

    public AllMajorBean majorBean;

    /**
     * The filter arrays default to empty, so a missing extra is sent as an empty list rather than
     * being left out of the request.
     */
    public JSONArray typeArray = new JSONArray();
    public JSONArray provinceArray = new JSONArray();
    public JSONArray natureArray = new JSONArray();
    public JSONArray agencyArray = new JSONArray();
    /**
     * Incremented for each count request; only the response whose number still matches may update
     * the display.
     */
    private int countRequestSeq = 0;

    @Override
    public void initData() {
        majorBean = (AllMajorBean) getIntent().getSerializableExtra("MajorBean");

        String province = getIntent().getStringExtra("ProvinceArray");
        String type = getIntent().getStringExtra("TypeArray");
        String agency = getIntent().getStringExtra("AgencyArray");
        String nature = getIntent().getStringExtra("NatureArray");
        // This value is shown only until the count extra is set below, which replaces it even when
        // that extra is missing.
        String count2 = getIntent().getStringExtra("total_number");
        tvCount.setText(count2);
        // The arrays are parsed in order inside one try, so a malformed extra leaves that array
        // and every later one empty. For example, a bad TypeArray keeps the parsed provinces but
        // leaves type, agency and nature empty.
        try {
            if (province != null) {
                provinceArray = new JSONArray(province);
            }
            if (type != null) {
                typeArray = new JSONArray(type);
            }
            if (agency != null) {
                agencyArray = new JSONArray(agency);
            }
            if (nature != null) {
                natureArray = new JSONArray(nature);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String count = getIntent().getStringExtra("count");
        tvCount.setText(count);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_college_search;
    }

    @Override
    public void initListener() {
        // The adapter starts with no data; rows appear only after filterMajors runs.
        // afterViewsReady uses this adapter, so this method must run before it.
        searchAdapter = new AnalyseSearchAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(searchAdapter);

    }

    @Override
    public void initViews() {
        mTitle.setText("意向专业");
    }

    @Override
    public void afterViewsReady() {

        searchAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (ClickUtils.isFastClick()) {
                return;
            }

            // The row is the same SubjectBean object held in majorBean, so flipping it here is
            // what requestSchoolCount later reads.
            SubjectBean bean = searchAdapter.getData().get(position);
            bean.setSelect(!bean.isSelect());
            searchAdapter.notifyItemChanged(position);
            requestSchoolCount();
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
                // Dropping the pending search on each keystroke means only text left unchanged for
                // 500 ms is searched. Typing "ab" quickly yields a single search for "ab".
                if (searchHandler.hasMessages(1)) {
                    searchHandler.removeMessages(1);
                }
                // Clearing the field empties the list at once, and the pending search has already
                // been removed, so none fires afterwards.
                if (TextUtils.isEmpty(s)) {
                    searchAdapter.getData().clear();
                    searchAdapter.notifyDataSetChanged();
                } else {
                    // Debounce: search once typing has paused
                    Message message = Message.obtain();
                    message.obj = s.toString();
                    message.what = 1;
                    searchHandler.sendMessageDelayed(message, 500);
                }
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.layout_sure, R.id.layout_filter, R.id.layout_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back: {
                // Back also returns RESULT_OK with majorBean, so selections made here reach the
                // caller even without confirming; unlike confirm, it sends no count.
                Intent intent = new Intent();
                intent.putExtra("bean", majorBean);

                setResult(RESULT_OK, intent);
                finish();
            }
            break;
            case R.id.layout_filter: {
                AppUtil.share(false);

            }
            break;
            case R.id.layout_main: {
                ActivityUtils.finishOtherActivities(MainActivity.class);
            }
            break;
            case R.id.layout_sure:
                Intent intent = new Intent();
                intent.putExtra("bean", majorBean);
                intent.putExtra("count", tvCount.getText().toString());

                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Builds major_list from every selected major in the catalogue's second group, not just the
     * rows currently shown, so selections carry across searches. With no catalogue, an empty
     * major_list is still sent.
     */
    public final void requestSchoolCount() {
        JSONArray majorArray = new JSONArray();
        if (majorBean != null) {
            // Only the second category group holds the selectable majors
            for (AllMajorBean.DataBean.ListBean bean1 : majorBean.getData().get(1).getList()) {
                for (AllMajorBean.DataBean.ListBean.ListsBeanX bean2 : bean1.getLists()) {
                    for (SubjectBean subjectBean : bean2.getLists()) {
                        if (subjectBean.isSelect())
                            majorArray.put(subjectBean.getMajor_name());
                    }
                }
            }
        }

        JSONObject paramsObject = new JSONObject();
        try {
            paramsObject.put("province_list", provinceArray);
            paramsObject.put("type_list", typeArray);
            paramsObject.put("agency_list", agencyArray);
            paramsObject.put("major_list", majorArray);
            paramsObject.put("nature_list", natureArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Two quick taps issue requests 1 and 2. If response 1 arrives last, countRequestSeq is
        // already 2, so response 1 is ignored and the newer count stays on screen.
        final int requestSeq = ++countRequestSeq;
        ApiClient.postJsonDirect(this, "https://api.example/application/juniorSchools", paramsObject, new ResultCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int code, JSONObject body, String msg) {
                if (requestSeq != countRequestSeq) return;
                CollegeSchoolBean data = new Gson().fromJson(body.toString(), CollegeSchoolBean.class);
                tvCount.setText(data.getCount() + "");


            }

            // On failure the previous count stays on screen.
            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * Created with the activity's thread looper, so filterMajors and its adapter update run on the
     * UI thread. Only the text watcher posts messages here.
     */
    public Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String searcht = (String) msg.obj;
            filterMajors(searcht);

        }
    };

    /**
     * Collects every major in the second catalogue group whose name contains the text, compared
     * case-sensitively. No match gives an empty list, while a null catalogue returns early and
     * leaves the list unchanged.
     */
    public final void filterMajors(String searchText) {
        List<SubjectBean> list = new ArrayList<>();
        if (majorBean == null) return;
        for (AllMajorBean.DataBean.ListBean bean1 : majorBean.getData().get(1).getList()) {
            for (AllMajorBean.DataBean.ListBean.ListsBeanX bean2 : bean1.getLists()) {
                for (SubjectBean subjectBean : bean2.getLists()) {
                    if (subjectBean.getMajor_name().contains(searchText))
                        list.add(subjectBean);
                }
            }
        }

        // Replaces the shown rows with the catalogue's own objects, so their selection flags
        // display correctly and persist across searches.
        searchAdapter.setNewInstance(list);
    }


}
