/*
 * Lets the user pick intended majors from a category list and a two-column tree of major groups
 * with subject children. Both come from data index 1 of an AllMajorBean, taken from the intent or
 * fetched from the server. The selection lives only as isSelect flags on the SubjectBean objects
 * inside majorBean. loadTotalCount collects those flags to request a matching school count, and
 * confirmSelection or back returns majorBean to the caller. Four filter arrays arrive as JSON
 * strings and are passed on unchanged to the count request and the search screen. initData writes
 * into adapters built in initListener, so initListener must run first.
 */
package xix.exact.pigeon.ui.activity.college;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import app.callback.IntSelectListener;
import app.callback.ResultCallback;
import app.common.ApiClient;
import app.util.ActivityUtils;
import app.util.ClickUtils;
import app.util.AppUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.AllMajorBean;
import xix.exact.pigeon.bean.CollegeSchoolBean;
import xix.exact.pigeon.bean.SubjectBean;
import xix.exact.pigeon.ui.activity.MainActivity;
import xix.exact.pigeon.ui.adapter.analyse.AnalyseMajorAdapter;
import xix.exact.pigeon.ui.adapter.volunteer.VolunterTypeMajorAdapter;

public class CollegeMajorActivity extends BaseV1Activity implements IntSelectListener {

    @BindView(R.id.mTitle)
    public TextView mTitle;

    @BindView(R.id.layoutSearch)
    public LinearLayout layoutSearch;
    @BindView(R.id.mTitleRecyclerView)
    public RecyclerView mTitleRecyclerView;
    @BindView(R.id.tvMajorName)
    public TextView tvMajorName;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.layoutReset)
    public LinearLayout layoutReset;
    @BindView(R.id.tvCount)
    public TextView tvCount;
    @BindView(R.id.layoutEmpty)
    public LinearLayout layoutEmpty;
    @BindView(R.id.layoutSure)
    public LinearLayout layoutSure;

    public AllMajorBean majorBean;
    public AnalyseMajorAdapter majorAdapter;
    public VolunterTypeMajorAdapter titleAdapter;
    public String total_number;
    /**
     * Empty by default, so the count request and the search extras always carry an array even when
     * the intent has none.
     */
    public JSONArray province_list = new JSONArray();
    public JSONArray type_list = new JSONArray();
    public JSONArray agency_list = new JSONArray();
    public JSONArray nature_list = new JSONArray();
    /**
     * Raised on each count request; a reply is shown only if no newer request has started.
     * Example: requests 1 and 2 are in flight and reply 1 arrives last, so 1 != 2 and it is
     * dropped.
     */
    private int countRequestSeq = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_volunteer_major;
    }

    @Override
    public void initData() {
        majorBean = (AllMajorBean) getIntent().getSerializableExtra("MajorBean");
        String p_list = getIntent().getStringExtra("ProvinceArray");
        String t_list = getIntent().getStringExtra("TypeArray");
        String a_list = getIntent().getStringExtra("AgencyArray");
        String n_list = getIntent().getStringExtra("NatureArray");
        // A single try covers all four arrays: if t_list is malformed, the agency and nature
        // arrays are skipped even when valid and stay empty.
        try {
            if (p_list != null) {
                province_list = new JSONArray(p_list);
            }
            if (t_list != null) {
                type_list = new JSONArray(t_list);
            }
            if (a_list != null) {
                agency_list = new JSONArray(a_list);
            }

            if (n_list != null) {
                nature_list = new JSONArray(n_list);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (majorBean == null) {
            requestMajorList();
        } else {
            // Only the second data entry is used, so the bean must hold at least two entries with
            // a non-empty category list. The first category is marked selected by default.
            AllMajorBean.DataBean dataBean = majorBean.getData().get(1);
            titleAdapter.setNewInstance(dataBean.getList());
            AllMajorBean.DataBean.ListBean listBean = dataBean.getList().get(0);
            listBean.setSelect(true);
            List<AllMajorBean.DataBean.ListBean.ListsBeanX> listsBeanXES = listBean.getLists();
            tvMajorName.setText(listBean.getMajor_name());
            showMajorTree(listsBeanXES);

        }
        // Shows the count passed in until a count request replaces it.
        total_number = getIntent().getStringExtra("total_number");
        if (total_number != null) {
            tvCount.setText(total_number);
        }
    }

    @Override
    public void initListener() {
        majorAdapter = new AnalyseMajorAdapter(this, 1);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setAdapter(majorAdapter);

        titleAdapter = new VolunterTypeMajorAdapter(null);
        mTitleRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mTitleRecyclerView.setAdapter(titleAdapter);


    }

    @Override
    public void initViews() {
        mTitle.setText("意向专业");
    }

    @Override
    public void afterViewsReady() {
        titleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ClickUtils.isFastClick()) return;
                List<AllMajorBean.DataBean.ListBean> listBeans = titleAdapter.getData();
                AllMajorBean.DataBean.ListBean listBean = listBeans.get(position);
                // Keeps exactly one category marked, which the title adapter draws as selected.
                for (int i = 0; i < listBeans.size(); i++) {
                    if (i == position) {
                        listBeans.get(i).setSelect(true);
                    } else {
                        listBeans.get(i).setSelect(false);
                    }
                }
                tvMajorName.setText(listBean.getMajor_name());
                List<AllMajorBean.DataBean.ListBean.ListsBeanX> listsBeanXES = listBean.getLists();
                titleAdapter.notifyDataSetChanged();
                // Swaps the grid to the tapped category's groups; selections made in other
                // categories stay on their beans.
                showMajorTree(listsBeanXES);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10021 is the request code used to launch the search screen below, so this handles only
        // its reply. The returned bean replaces the whole tree and its selections.
        if (requestCode == 10021 && resultCode == RESULT_OK && data != null) {
            majorBean = (AllMajorBean) data.getSerializableExtra("bean");
            if (majorBean != null) {
                loadTotalCount();
                AllMajorBean.DataBean dataBean = majorBean.getData().get(1);
                titleAdapter.setNewInstance(dataBean.getList());
                List<AllMajorBean.DataBean.ListBean> listBeans = dataBean.getList();
                for (int i = 0; i < listBeans.size(); i++) {
                    // Re-highlights the first category, because the new bean's flags may point
                    // elsewhere.
                    listBeans.get(i).setSelect(i == 0);
                }
                AllMajorBean.DataBean.ListBean listBean = listBeans.get(0);
                tvMajorName.setText(listBean.getMajor_name());
                showMajorTree(listBean.getLists());
            }
        }
    }

    @OnClick({R.id.layoutSearch, R.id.layoutReset, R.id.layoutSure, R.id.mTitleImgLeft, R.id.mTitleImgRight, R.id.mTitleHome})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // Back returns majorBean just as confirming does, so selections made here are kept
            // either way.
            case R.id.mTitleImgLeft:
                intent.putExtra("MajorBean", majorBean);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.mTitleImgRight:
                AppUtil.share(false);
                break;
            case R.id.mTitleHome:
                ActivityUtils.finishOtherActivities(MainActivity.class);
                break;
            case R.id.layoutSearch:
                Intent searchIntent = new Intent(this, CollegeSearchActivity.class);
                searchIntent.putExtra("total_number", total_number);
                searchIntent.putExtra("MajorBean", majorBean);
                // Filter arrays travel as JSON text and are parsed again in the search screen's
                // initData.
                searchIntent.putExtra("ProvinceArray", province_list.toString());
                searchIntent.putExtra("AgencyArray", agency_list.toString());
                searchIntent.putExtra("TypeArray", type_list.toString());
                searchIntent.putExtra("NatureArray", nature_list.toString());
                startActivityForResult(searchIntent, 10021);
                break;
            case R.id.layoutReset:
                // Clears every selection and then recounts with an empty major_list.
                resetSelection();
                loadTotalCount();
                break;
            case R.id.layoutSure:
                confirmSelection();
                break;
        }
    }

    /**
     * Walks every category, group and subject of data index 1 and posts the names of selected
     * subjects along with the four filter arrays. Example: two subjects selected in different
     * categories give a two-name major_list. With no majorBean the list is empty.
     */
    public final void loadTotalCount() {
        JSONArray major_list = new JSONArray();
        if (majorBean != null) {
            AllMajorBean.DataBean listDataBean = majorBean.getData().get(1);
            List<AllMajorBean.DataBean.ListBean> listBeans = listDataBean.getList();
            for (AllMajorBean.DataBean.ListBean listBean : listBeans) {
                List<AllMajorBean.DataBean.ListBean.ListsBeanX> listsBeanXESList = listBean.getLists();
                for (AllMajorBean.DataBean.ListBean.ListsBeanX listsBeanX : listsBeanXESList) {
                    List<SubjectBean> subjectBeanList = listsBeanX.getLists();
                    for (SubjectBean subjectBean : subjectBeanList) {
                        if (subjectBean.isSelect()) {
                            major_list.put(subjectBean.getMajor_name());
                        }
                    }
                }
            }
        }
        JSONObject object = new JSONObject();
        try {
            object.put("province_list", province_list);
            object.put("type_list", type_list);
            object.put("agency_list", agency_list);
            object.put("major_list", major_list);
            object.put("nature_list", nature_list);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final int requestSeq = ++countRequestSeq;
        ApiClient.postJsonDirect(this, "https://service.example/application/juniorSchools", object, new ResultCallback() {

            @Override
            public void onSuccess(int code, JSONObject res, String msg) {
                if (requestSeq != countRequestSeq) return;
                // Parses the whole reply; the count is shown as a decimal string.
                CollegeSchoolBean bean = new Gson().fromJson(res.toString(), CollegeSchoolBean.class);
                tvCount.setText(bean.getCount() + "");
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
     * Fetches the full major tree behind a wait dialog; the dialog is dismissed in onFinish. On
     * success it installs the tree as initData does and selects the first category.
     */
    public final void requestMajorList() {
        showWaitDialog();
        ApiClient.postJson(this, "https://service.example/schoolMajor/listsM2", new JSONObject(), new ResultCallback() {

            @Override
            public void onSuccess(int code, JSONObject res, String msg) {
                majorBean = new Gson().fromJson(res.toString(), AllMajorBean.class);
                AllMajorBean.DataBean dataBean = majorBean.getData().get(1);
                titleAdapter.setNewInstance(dataBean.getList());
                AllMajorBean.DataBean.ListBean listBean = dataBean.getList().get(0);
                listBean.setSelect(true);
                List<AllMajorBean.DataBean.ListBean.ListsBeanX> listsBeanXES = listBean.getLists();
                tvMajorName.setText(listBean.getMajor_name());
                showMajorTree(listsBeanXES);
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

    public final void confirmSelection() {
        Intent intent = new Intent();
        intent.putExtra("MajorBean", majorBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Clears group and subject flags in every category, not just the one shown, but redraws only
     * the grid. The tree is not rebuilt.
     */
    public final void resetSelection() {
        if (majorBean != null) {
            AllMajorBean.DataBean listDataBean = majorBean.getData().get(1);
            List<AllMajorBean.DataBean.ListBean> listBeans = listDataBean.getList();
            for (AllMajorBean.DataBean.ListBean listBean : listBeans) {
                List<AllMajorBean.DataBean.ListBean.ListsBeanX> listsBeanXESList = listBean.getLists();
                for (AllMajorBean.DataBean.ListBean.ListsBeanX listsBeanX : listsBeanXESList) {
                    List<SubjectBean> subjectBeans = listsBeanX.getLists();
                    listsBeanX.setSelect(false);
                    for (SubjectBean subjectBean : subjectBeans) {
                        if (subjectBean.isSelect()) {
                            subjectBean.setSelect(false);
                        }
                    }
                }
            }
        }
        majorAdapter.notifyDataSetChanged();
    }

    /**
     * Flattens one category into group nodes, each carrying its subjects as child nodes for the
     * adapter. A group is flagged when any child is selected, but this method never clears a group
     * flag.
     */
    public final void showMajorTree(List<AllMajorBean.DataBean.ListBean.ListsBeanX> listsBeanXES) {

        List<BaseNode> data = new ArrayList<>();
        for (int i = 0; i < listsBeanXES.size(); i++) {
            AllMajorBean.DataBean.ListBean.ListsBeanX listsBeanX = listsBeanXES.get(i);
            List<BaseNode> subData = new ArrayList<>();
            for (int j = 0; j < listsBeanX.getLists().size(); j++) {
                SubjectBean subjectDTO = listsBeanX.getLists().get(j);
                // Index is the subject's position within its own group.
                subjectDTO.setIndex(j);
                subData.add(subjectDTO);
                if (subjectDTO.isSelect()) {
                    listsBeanX.setSelect(true);
                }
            }
            listsBeanX.setChildNode(subData);
            data.add(listsBeanX);
        }
        majorAdapter.setNewInstance(data);
    }

    @Override
    public void onSelect(int pos) {
        // The position is unused: any change reported by the grid adapter recounts and then
        // refreshes the group flags.
        loadTotalCount();
        restoreSelectionState();

    }

    /**
     * Walks the adapter entries in order. A parent's flag is cleared while its children are
     * unselected, and set at the first selected child, where the walk moves to the next parent.
     */
    public final void restoreSelectionState() {
        List<BaseNode> data = majorAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            BaseNode objNode = data.get(i);
            // Child nodes placed in the adapter list fail this check and are skipped. A group with
            // no children keeps whatever flag it had, because the inner loop never runs.
            if (objNode instanceof AllMajorBean.DataBean.ListBean.ListsBeanX) {
                AllMajorBean.DataBean.ListBean.ListsBeanX listsBeanX = (AllMajorBean.DataBean.ListBean.ListsBeanX) objNode;
                for (int j = 0; j < listsBeanX.getLists().size(); j++) {
                    SubjectBean subjectBean = listsBeanX.getLists().get(j);
                    if (subjectBean.isSelect()) {
                        listsBeanX.setSelect(true);
                        majorAdapter.notifyItemChanged(i);
                        break;
                    } else {
                        listsBeanX.setSelect(false);
                        majorAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }
}
