/*
 * Lets the user pick provinces and hot cities as a filter, shows a live school count for the
 * current pick, and hands the pick back to the calling screen. Province, city and major data
 * arrive as intent extras; when no provinces are passed, both lists are fetched from the server
 * instead. Each tap flips a bean's select flag in place and calls updateCount, which posts every
 * selected ID plus the majors to the count endpoint. Confirming first checks VIP status through a
 * user-info request; only VIP users get the full lists back with RESULT_OK, and others see a
 * blocking dialog.
 */
package xix.exact.pigeon.ui.activity.analyse;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.CustomDialog;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.io.Serializable;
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
import xix.exact.pigeon.bean.CityBean;
import xix.exact.pigeon.bean.ProvinceBean;
import xix.exact.pigeon.bean.UserInfoBean;
import xix.exact.pigeon.bean.VolunteerData;
import xix.exact.pigeon.ui.activity.MainActivity;
import xix.exact.pigeon.ui.activity.VipActivity;
import xix.exact.pigeon.ui.adapter.HotCityAdapter;
import xix.exact.pigeon.ui.adapter.ProvinceAdapter;

public class AnalyseAreaActivity extends BaseV1Activity {
    @BindView(R.id.mAreaRecyclerView)
    public RecyclerView mAreaRecyclerView;
    @BindView(R.id.mProvinceRecyclerView)
    public RecyclerView mProvinceRecyclerView;
    @BindView(R.id.tvCount)
    public TextView tvCount;
    @BindView(R.id.mTitle)
    public TextView mTitle;
    @BindView(R.id.layout_empty)
    public LinearLayout layoutEmpty;
    public HotCityAdapter hotCityAdapter;
    public ProvinceAdapter provinceAdapter;

    /**
     * Seed lists from the intent; after setup the adapters' data lists are what get read and
     * returned.
     */
    public List<ProvinceBean> provinceList;
    public List<CityBean> cityList;

    public AllMajorBean majorBean;
    /**
     * Sent unchanged as major_list on every count request; stays null if the extra can't be
     * parsed.
     */
    public JSONArray majorArray;
    /**
     * Bumped once per count request so that only the newest response may write the count text.
     */
    private int countRequestSeq = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_analyse_area;
    }

    @Override
    public void initData() {
        // Unchecked casts: the extras must hold serialized lists of these bean types, and the
        // select flag inside each bean decides what starts selected.
        provinceList = (List<ProvinceBean>) getIntent().getSerializableExtra("ProvinceBean");
        cityList = (List<CityBean>) getIntent().getSerializableExtra("CityBean");
        majorBean = (AllMajorBean) getIntent().getSerializableExtra("MajorBean");
        String majorString = getIntent().getStringExtra("MajorArray");
        try {
            majorArray = new JSONArray(majorString);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // With no provinces passed, both lists come from the server, so any passed city list is
        // ignored in that case.
        if (provinceList == null || provinceList.isEmpty()) {
            loadAreaData();
        } else {
            hotCityAdapter.setNewInstance(cityList);
            provinceAdapter.setNewInstance(provinceList);
        }
        // In the fetch branch the adapters may still be empty here, so this first count covers no
        // selection.
        updateCount();
    }

    @Override
    public void initListener() {
        hotCityAdapter = new HotCityAdapter(null);
        // Both grids show four items per row.
        mAreaRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mAreaRecyclerView.setAdapter(hotCityAdapter);
        provinceAdapter = new ProvinceAdapter(null);
        mProvinceRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mProvinceRecyclerView.setAdapter(provinceAdapter);

        // Pre-fills the count text so it shows a value before the first count response arrives.
        String countText = getIntent().getStringExtra("total_number");
        if (countText != null) {
            tvCount.setText(countText);
        }
    }

    @Override
    public void initViews() {
        mTitle.setText("意向学校");
    }

    @Override
    public void afterViewsReady() {
        hotCityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Taps that come too close together are dropped, so one quick double tap can't
                // flip the flag twice.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                CityBean bean = hotCityAdapter.getData().get(position);
                // The flag is flipped on the adapter's own bean, so it is also what confirmFilter
                // later returns.
                bean.setSelect(!bean.isSelect());
                hotCityAdapter.notifyItemChanged(position);
                updateCount();
            }
        });

        provinceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Same toggle as for cities, for the province grid.
                ProvinceBean bean = provinceAdapter.getData().get(position);
                bean.setSelect(!bean.isSelect());
                provinceAdapter.notifyItemChanged(position);
                updateCount();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns result code 1, which is RESULT_FIRST_USER and not RESULT_OK, so the caller
        // can tell leaving apart from confirming.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            setResult(1, intent);
            finish();
        }
        return false;
    }

    @OnClick({R.id.iv_close, R.id.iv_filter, R.id.btn_home, R.id.btn_clear, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Closing returns the same result code 1 as the back key.
                Intent intent = new Intent();
                setResult(1, intent);
                finish();
                break;
            case R.id.btn_home:
                ActivityUtils.finishOtherActivities(MainActivity.class);
                break;
            case R.id.iv_filter:
                AppUtil.share(false);
                break;
            case R.id.btn_clear:
                clearSelection();
                break;
            case R.id.btn_confirm:
                confirmFilter();
                break;
        }
    }

    /**
     * Fires two independent requests; each fills its adapter only when it succeeds, and parse
     * failures and server errors leave that grid unchanged.
     */
    public final void loadAreaData() {
        ApiClient.postJsonDirect(this, "https://api.example/misc/getHotAreaList", new JSONObject(), new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject response, String msg) {
                try {
                    // Hot areas are read from the "list" key, while provinces below come from
                    // "data".
                    String listString = response.getString("list");
                    List<CityBean> list = new Gson().fromJson(listString, new TypeToken<List<CityBean>>() {
                    }.getType());
                    hotCityAdapter.setNewInstance(list);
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

        ApiClient.postJson(this, "https://api.example/area/getProvinceList", new JSONObject(), new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject response, String msg) {
                try {
                    String listString = response.getString("data");
                    List<ProvinceBean> list = new Gson().fromJson(listString, new TypeToken<List<ProvinceBean>>() {
                    }.getType());
                    provinceAdapter.setNewInstance(list);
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
     * Builds the request from the current select flags, so it must run after every selection
     * change to keep the count in step.
     */
    public final void updateCount() {
        JSONArray provinceArr = new JSONArray();
        // Provinces contribute getId(), while cities below contribute getArea_id().
        for (ProvinceBean province : provinceAdapter.getData()) {
            if (province.isSelect()) {
                provinceArr.put(province.getId());
            }
        }
        JSONArray cityArr = new JSONArray();
        for (CityBean cityBean : hotCityAdapter.getData()) {
            if (cityBean.isSelect()) {
                // Level-1 areas are sent along with the provinces
                if (cityBean.getLevel() == 1) {
                    provinceArr.put(cityBean.getArea_id());
                } else {
                    cityArr.put(cityBean.getArea_id());
                }
            }
        }
        JSONObject object = new JSONObject();
        try {
            object.put("province_list", provinceArr);
            object.put("city_list", cityArr);
            object.put("major_list", majorArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Example: two quick taps send requests 1 and 2; if request 1 answers after request 2, 1
        // != 2 and its stale count is dropped.
        final int requestSeq = ++countRequestSeq;
        ApiClient.postJsonDirect(this, "https://api.example/CollegeFilling/schoolCount", object, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject response, String msg) {
                if (requestSeq != countRequestSeq) return;
                Gson gson = new Gson();
                VolunteerData bean = gson.fromJson(response.toString(), VolunteerData.class);
                // The "type" extra picks which count is shown: "one" uses getChong, "two" getWen,
                // "three" getBao, and anything else or no extra uses getAll.
                String type = getIntent().getStringExtra("type");
                if (type != null) {
                    switch (type) {
                        case "one":
                            tvCount.setText(String.valueOf(bean.getCount().getChong()));
                            break;
                        case "two":
                            tvCount.setText(String.valueOf(bean.getCount().getWen()));
                            break;
                        case "three":
                            tvCount.setText(String.valueOf(bean.getCount().getBao()));
                            break;
                        default:
                            tvCount.setText(String.valueOf(bean.getCount().getAll()));
                            break;
                    }
                } else {
                    tvCount.setText(String.valueOf(bean.getCount().getAll()));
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
     * The selection is returned only after a fresh user-info request confirms VIP status; if that
     * request fails, nothing happens.
     */
    public final void confirmFilter() {
        JSONObject object = new JSONObject();
        try {
            object.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(this, "https://api.example/user/getUserInfo", object, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject response, String msg) {
                Gson gson = new Gson();
                UserInfoBean bean = gson.fromJson(response.toString(), UserInfoBean.class);
                if (!bean.isVip()) {
                    showNotVipDialog();
                } else {
                    // The whole lists go back with their select flags, not only the chosen items,
                    // so the caller must filter on isSelect.
                    List<ProvinceBean> provinceList = provinceAdapter.getData();
                    List<CityBean> cityList = hotCityAdapter.getData();
                    Intent intent = new Intent();
                    intent.putExtra("ProvinceBean", (Serializable) provinceList);
                    intent.putExtra("CityBean", (Serializable) cityList);
                    intent.putExtra("MajorBean", majorBean);
                    setResult(RESULT_OK, intent);
                    finish();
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
     * Resets the flags, then refreshes the count text to match.
     */
    public final void clearSelection() {
        // Clear cities
        for (CityBean city : hotCityAdapter.getData()) {
            if (city.isSelect()) {
                city.setSelect(false);
            }
        }
        // A full refresh is used because any number of rows may have changed.
        hotCityAdapter.notifyDataSetChanged();

        // Clear provinces
        for (ProvinceBean province : provinceAdapter.getData()) {
            if (province.isSelect()) {
                province.setSelect(false);
            }
        }
        provinceAdapter.notifyDataSetChanged();

        // Hide empty view
        layoutEmpty.setVisibility(View.GONE);
        // Recounting with nothing selected still sends major_list, so the count reflects the
        // majors alone.
        updateCount();
    }

    /**
     * Shows a dialog that can't be cancelled, so the user must leave it through one of its
     * buttons.
     */
    public final void showNotVipDialog() {
        // The theme is a global DialogX setting, so it also applies to later DialogX dialogs.
        DialogX.globalTheme = DialogX.THEME.LIGHT;
        CustomDialog notVipDialog = CustomDialog.show(new com.kongzue.dialogx.interfaces.OnBindView<CustomDialog>(R.layout.layout_not_vip_dialog) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView contentText = v.findViewById(R.id.tv_content);
                contentText.setText("您还不是VIP用户，本次筛选无效，暂不能查看数据！");
                TextView btnUpgrade = v.findViewById(R.id.btn_goto_upgrade);
                btnUpgrade.setText("去升级");
                TextView btnKnown = v.findViewById(R.id.btn_known);
                btnKnown.setText("知道了");

                btnUpgrade.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the upgrade screen without dismissing this dialog.
                        ActivityUtils.startActivity(VipActivity.class);
                    }
                });

                btnKnown.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
        notVipDialog.setCancelable(false);
        notVipDialog.setAutoUnsafePlacePadding(false);
    }
}
