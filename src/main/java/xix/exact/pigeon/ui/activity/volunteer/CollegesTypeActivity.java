/*
 * Lets the user pick school level, nature and type labels, shows how many schools match, and
 * passes the picks on to the volunteer-filling screen. On load it fetches the user info and, once
 * that arrives, the filter options that fill three four-column grids; the wait dialog stays up
 * across both chained requests. Each tap on a label flips its selected flag and posts the selected
 * names to get a new count, and a sequence number lets only the newest reply update the text. The
 * fill button needs loaded user info and VIP status; otherwise it reloads the info or shows the
 * VIP dialog, whose choice opens the VIP screen. A WeiXin event received through EventBus can also
 * trigger a reload of the user info.
 */
package xix.exact.pigeon.ui.activity.volunteer;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.callback.ResultCallback;
import app.common.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.CollegeFilterBean;
import xix.exact.pigeon.bean.NatureListBean;
import xix.exact.pigeon.bean.SchoolLevelBean;
import xix.exact.pigeon.bean.SchoolTypeListBean;
import xix.exact.pigeon.bean.UserInfoBean;
import xix.exact.pigeon.bean.VolunteerData;
import xix.exact.pigeon.eventbean.WeiXin;
import xix.exact.pigeon.ui.activity.VipActivity;
import xix.exact.pigeon.ui.adapter.volunteer.LabelLevelAdapter;
import xix.exact.pigeon.ui.adapter.volunteer.LabelNatureAdapter;
import xix.exact.pigeon.ui.adapter.volunteer.LabelTypeAdapter;
import xix.exact.pigeon.ui.dialog.VipDialogFragment;

/**
 * Implements the VIP dialog's select callback so the dialog can report the chosen level back to
 * this screen.
 */
public class CollegesTypeActivity extends BaseV1Activity implements VipDialogFragment.OnVipSelectListener {

    @BindView(R.id.tv_count)
    public TextView tvCount;

    @BindView(R.id.rv_level)
    public RecyclerView mLevelRecyclerView;
    @BindView(R.id.rv_nature)
    public RecyclerView mNatureRecyclerView;
    @BindView(R.id.rv_type)
    public RecyclerView mTypeRecyclerView;
    @BindView(R.id.title)
    public TextView mTitle;


    /**
     * Each adapter starts with no data and is filled by loadCollegeFilter; the select flags on the
     * beans in its list are the selection state that updateSchoolCount and the fill button read.
     */
    public LabelLevelAdapter levelAdapter;
    public LabelNatureAdapter natureAdapter;
    public LabelTypeAdapter typeAdapter;
    /**
     * Null until getUserInfo succeeds; the fill button checks for null before reading isVip.
     */
    public UserInfoBean userInfo;
    public VipDialogFragment vipDialog;
    /**
     * Counts the count requests sent; each request keeps the value it was given, and its reply is
     * dropped unless that value still equals this field.
     */
    private int countRequestSeq = 0;

    @Override
    public int getLayoutId() {
        return R.layout.act_colleges_type;
    }

    @Override
    public void initData() {
        loadUserInfo();
    }

    @Override
    public void initListener() {
        // Created once here and shown again on every fill tap by a non-VIP user.
        vipDialog = VipDialogFragment.newInstance(2);
        levelAdapter = new LabelLevelAdapter(null);
        natureAdapter = new LabelNatureAdapter(null);
        typeAdapter = new LabelTypeAdapter(null);
        // Four columns per row for each label grid.
        mTypeRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mNatureRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mLevelRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mLevelRecyclerView.setAdapter(levelAdapter);
        mNatureRecyclerView.setAdapter(natureAdapter);
        mTypeRecyclerView.setAdapter(typeAdapter);
    }

    @Override
    public void initViews() {
        mTitle.setText("院校类型");

    }

    @Override
    public void afterViewsReady() {
        // Relies on initListener having created the adapters. The three listeners differ only in
        // bean type: each flips the tapped item's flag, redraws just that row and asks for a fresh
        // count.
        levelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SchoolLevelBean item = levelAdapter.getData().get(position);
                item.setSelect(!item.isSelect());
                levelAdapter.notifyItemChanged(position);
                updateSchoolCount();
            }
        });
        natureAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                NatureListBean item = natureAdapter.getData().get(position);
                item.setSelect(!item.isSelect());
                natureAdapter.notifyItemChanged(position);
                updateSchoolCount();
            }
        });
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SchoolTypeListBean item = typeAdapter.getData().get(position);
                item.setSelect(!item.isSelect());
                typeAdapter.notifyItemChanged(position);
                updateSchoolCount();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onStart registers each time the screen becomes visible, so both sides check isRegistered
        // to avoid registering twice or unregistering when not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Reloads user info only for a WeiXin event whose getType() is 3 and getErrCode() is 0. This refreshes
     * userInfo, so the isVip check on the fill button sees the reloaded user.
     */
    @Subscribe
    public void onEventMainThread(WeiXin weiXin) {
        if (weiXin.getType() == 3 && weiXin.getErrCode() == 0) {
            loadUserInfo();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }


    // Asks the server how many schools match the selected labels.
    public final void updateSchoolCount() {
        JSONArray type_list = new JSONArray();
        JSONArray level_list = new JSONArray();
        JSONArray nature_list = new JSONArray();
        // A group with nothing selected is still sent as an empty array; for example, with no type
        // tapped, type_list is [].
        for (SchoolTypeListBean item : typeAdapter.getData()) {
            if (item.isSelect())
                type_list.put(item.getName());
        }
        for (NatureListBean item : natureAdapter.getData()) {
            if (item.isSelect())
                nature_list.put(item.getName());
        }
        for (SchoolLevelBean item : levelAdapter.getData()) {
            if (item.isSelect())
                level_list.put(item.getName());
        }
        JSONObject params = new JSONObject();
        try {
            params.put("type_list", type_list);
            params.put("level_list", level_list);
            params.put("nature_list", nature_list);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "https://api.example/CollegeFilling/schoolCount";
        // Example: two quick taps send requests 1 and 2; if reply 1 arrives after countRequestSeq
        // has become 2, it fails the check and cannot overwrite the newer count.
        final int requestSeq = ++countRequestSeq;
        ApiClient.postJsonDirect(this, url, params, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject obj, String message) {
                if (requestSeq != countRequestSeq) return;
                // The whole response object is parsed as VolunteerData, and the shown number comes
                // from getCount().getAll().
                VolunteerData volunteerData = new Gson().fromJson(obj.toString(), VolunteerData.class);
                tvCount.setText("（可选高校" + volunteerData.getCount().getAll() + "所）");
            }

            // On error the previous count text stays as it was.
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public final void loadUserInfo() {
        // The dialog shown here is dismissed only by an error in this request or by
        // loadCollegeFilter finishing, so it covers both chained requests.
        showWaitDialog();
        JSONObject params = new JSONObject();
        try {
            params.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "https://api.example/user/getUserInfo";
        ApiClient.postJsonDirect(this, url, params, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject obj, String message) {
                userInfo = new Gson().fromJson(obj.toString(), UserInfoBean.class);
                // The filter options are loaded once the user info has arrived.
                loadCollegeFilter();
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


    public final void loadCollegeFilter() {
        JSONObject params = new JSONObject();
        try {
            params.put("page", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "https://api.example/application/filter";
        ApiClient.postJsonDirect(this, url, new JSONObject(), new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject obj, String message) {
                CollegeFilterBean bean = new Gson().fromJson(obj.toString(), CollegeFilterBean.class);
                // Each list is replaced with fresh beans parsed from this reply, so earlier
                // selections are lost whenever the filters load again, for example after a WeiXin
                // event reloads the user info.
                natureAdapter.setNewInstance(bean.getNatureList());
                typeAdapter.setNewInstance(bean.getSchoolTypeList());
                levelAdapter.setNewInstance(bean.getSchoolLevel());
                dismissWaitDialog();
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


    @OnClick({R.id.ic_back, R.id.tv_next, R.id.fill})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.fill:
                // With no user info yet (the first load failed or is still running), the tap only
                // starts a reload, and the user must tap again.
                if (userInfo == null) {
                    loadUserInfo();
                    break;
                }
                if (!userInfo.isVip()) {
                    vipDialog.show(getSupportFragmentManager(), "vip");
                } else {
                    Intent intent = new Intent(CollegesTypeActivity.this, FillVolunteerActivity.class);
                    // The full lists go along, unselected items included, so the next screen has
                    // to read each bean's select flag; the cast needs each list to be
                    // Serializable.
                    intent.putExtra("type_list", (Serializable) typeAdapter.getData());
                    intent.putExtra("level_list", (Serializable) levelAdapter.getData());
                    intent.putExtra("nature_list", (Serializable) natureAdapter.getData());
                    startActivity(intent);
                    // Finishing here means going back from the next screen skips this one.
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called by the VIP dialog with the chosen level, which is passed on unchanged as the level
     * extra.
     */
    @Override
    public void onVipSelected(int vipType) {
        startActivity(new Intent(CollegesTypeActivity.this, VipActivity.class).putExtra("level", vipType));
    }
}
