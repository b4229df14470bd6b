/*
 * Shows one province's score-line rows in a list and lets the user choose another province from a
 * dialog. On start it requests the province list and then chooses which province to show. Without
 * a token it uses id "1" under a fixed label. With a token it fetches the user's profile and uses
 * that province, falling back to "1" if the request fails. Every load goes through
 * requestScoreLine, which posts the id and replaces the adapter's data with the parsed rows. The
 * adapter is created in initListener and must exist when a score-line response arrives.
 */
package xix.exact.pigeon.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.callback.ResultCallback;
import app.common.ApiClient;
import app.util.ActivityUtils;
import app.util.ClickUtils;

import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.ProvinceBean;
import xix.exact.pigeon.bean.ProvinceLineBean;
import xix.exact.pigeon.bean.UserInfoBean;
import xix.exact.pigeon.ui.adapter.ProvinceScoreLineAdapter;
import xix.exact.pigeon.ui.dialog.ProvinceDialogFragment;

public class ProvinceLineActivity extends BaseV1Activity implements ProvinceDialogFragment.ProvinceSelectListener {

    /**
     * Created in initListener with no data; every score-line response replaces its whole list.
     */
    public ProvinceScoreLineAdapter adapter;
    /**
     * Stays null until the province-list request succeeds; tapping the city view opens the picker
     * only once this list is filled.
     */
    public List<ProvinceBean> provinceList;
    @BindView(2131296868)
    public RecyclerView mRecyclerView;
    @BindView(2131296877)
    public TextView mTitle;
    @BindView(2131297359)
    public TextView tvCity;

    public ProvinceLineActivity() {
        // Creates an adapter instance that is not kept
        new BaseBinderAdapter();
    }


    public final void requestScoreLine(String pro) {
        // The wait dialog shown here is closed only in onFinish, so each call pairs one show with
        // one dismiss.
        showWaitDialog();
        JSONObject jsonObject = new JSONObject();
        try {
            // A null or empty id falls back to "1", the same default used when there is no token.
            if (TextUtils.isEmpty(pro)) {
                jsonObject.put("province_id", "1");
            } else {
                jsonObject.put("province_id", pro);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson(this, "https://api.service.example/schoolScoreLine/restrict", jsonObject, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject data1, String message) {
                try {
                    // The rows sit under the "data" key as a JSON array string, which Gson turns
                    // into ProvinceLineBean objects.
                    String data2 = data1.getString("data");
                    List<ProvinceLineBean> lineBeans = new Gson().fromJson(data2, new TypeToken<List<ProvinceLineBean>>() {
                    }.getType());
                    adapter.setNewData(new ArrayList<>(lineBeans));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                dismissWaitDialog();
            }

            @Override
            public void onError(int code, String message) {
                showToast(message);
            }
        });
    }


    @Override
    public int getLayoutId() {
        return 2131492939;
    }

    @Override
    public void initData() {
        requestProvinceList();
        // With an empty token the profile request is skipped, and province "1" is shown straight
        // away with its fixed label.
        if (TextUtils.isEmpty(getToken())) {
            tvCity.setText("北京");
            requestScoreLine("1");
        } else {
            requestUserInfo();
        }

    }

    @Override
    public void initListener() {

        adapter = new ProvinceScoreLineAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

    }

    @Override
    public void initViews() {
        mTitle.setText("批次线");
    }


    @OnClick({2131296643, 2131296698, 2131296668, 2131296795})
    public void onViewClicked(View view) {
        // The first two ids both close the screen; the home and province actions ignore any click
        // that ClickUtils judges too fast.
        switch (view.getId()) {
            case 2131296643:
            case 2131296668:
                finish();
                break;
            case 2131296698:
                if (ClickUtils.isFastClick()) return;
                ActivityUtils.finishOtherActivities(MainActivity.class);
                break;
            case 2131296795:
                if (ClickUtils.isFastClick()) return;
                if (provinceList != null) {
                    ProvinceDialogFragment provinceDialogFragment = ProvinceDialogFragment.newInstance(provinceList);
                    provinceDialogFragment.show(getSupportFragmentManager(), "province");
                } else {
                    // If the list has not loaded yet, this tap only starts a new request, and the
                    // user must tap again after it arrives.
                    requestProvinceList();
                }
                break;
        }
    }

    @Override
    public void onProvinceSelected(ProvinceBean provinceBean) {
        requestScoreLine(provinceBean.getId());
        tvCity.setText(provinceBean.getAlias_name());
    }

    public final void requestProvinceList() {
        ApiClient.postJson(this, "https://api.service.example/area/getProvinceList", new JSONObject(), new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject data1, String message) {
                try {
                    String data2 = data1.getString("data");
                    // Replaces any earlier list; if there is no "data" string, the JSONException
                    // is printed and the previous value stays.
                    provinceList = new Gson().fromJson(data2, new TypeToken<List<ProvinceBean>>() {
                    }.getType());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int i, String s) {
                showToast(s);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public final void requestUserInfo() {
        JSONObject params = new JSONObject();
        try {
            params.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the other two requests, this one parses the whole object passed to onSuccess as a
        // UserInfoBean instead of reading its "data" string.
        ApiClient.postJsonDirect(this, "https://api.service.example/user/getUserInfo", params, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject data, String message) {
                UserInfoBean infoBean = new Gson().fromJson(data.toString(), UserInfoBean.class);
                // A province_id of 0 is sent as "1"; any other value, say 12, is sent as the
                // string "12".
                if (infoBean.getProvince_id() == 0) {
                    requestScoreLine("1");
                } else {
                    requestScoreLine(infoBean.getProvince_id() + "");

                }
                tvCity.setText(infoBean.getProvince_name());
            }

            @Override
            public void onFinish() {
            }

            // On failure the screen falls back to the same default province and label as the
            // no-token path.
            @Override
            public void onError(int code, String message) {
                showToast(message);
                tvCity.setText("北京");
                requestScoreLine("1");
            }
        });
    }
}
