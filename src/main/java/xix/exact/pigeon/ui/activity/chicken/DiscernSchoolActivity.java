/*
 * Shows a grouped list of schools from the server, as a city list plus the schools of the selected
 * group, and a keyword search whose results replace both lists. initData fills the city adapter
 * and preselects the first group; a city tap moves the single selection and swaps the school list.
 * Typing goes through a 500 ms delay on the handler into searchSchools, whose reply is applied
 * only if the text still matches. Four places switch between the search list and the title, city
 * and school views, and each shows one side while hiding the other.
 */
package xix.exact.pigeon.ui.activity.chicken;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.callback.ResultCallback;
import app.common.ApiClient;
import app.util.AppUtil;
import app.util.ActivityUtils;
import app.util.DensityUtil;

import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.ChickenSchoolBean;
import xix.exact.pigeon.bean.SearchResultBean;
import xix.exact.pigeon.ui.activity.MainActivity;
import xix.exact.pigeon.ui.activity.SchoolDetailsActivity;
import xix.exact.pigeon.ui.adapter.chicken.DiscernCityAdapter;
import xix.exact.pigeon.ui.adapter.chicken.DiscernSchoolAdapter;
import xix.exact.pigeon.ui.adapter.chicken.DiscernSearchAdapter;
import xix.exact.pigeon.widget.CommItemDecoration;

//发现野鸡大学
public class DiscernSchoolActivity extends BaseV1Activity {

    @BindView(R.id.tv_title)
    public TextView mTitle;
    @BindView(R.id.recycler_view_city)
    public RecyclerView mCityRecyclerView;
    @BindView(R.id.recycler_view_school)
    public RecyclerView mSchoolRecyclerView;
    @BindView(R.id.recycler_view_search)
    public RecyclerView mSearchRecyclerView;
    @BindView(R.id.layout_title)
    public LinearLayout layoutTitle;
    @BindView(R.id.et_input)
    public EditText etInput;
    @BindView(R.id.tv_school_nu)
    public TextView tvSchoolNu;
    @BindView(R.id.tv_school_nu2)
    public TextView tvSchoolNu2;
    @BindView(R.id.super_button)
    public SuperButton superDiscern;

    /**
     * Created in initListener; the callbacks in initData and afterViewsReady use them.
     */
    public DiscernCityAdapter cityAdapter;
    public DiscernSchoolAdapter schoolAdapter;
    public DiscernSearchAdapter searchAdapter;

    /**
     * Message 0x01 carries the keyword in obj. The handler is created on the activity's thread, so
     * searches start from the UI thread.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            String content = (String) msg.obj;
            searchSchools(content);
        }
    };

    @Override
    protected void onDestroy() {
        // Drops a pending delayed search so it cannot send a request after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void initData() {
        ApiClient.postJsonDirect(this, "https://api.volunteer.example/school/getChickSchoolListByGroup", new JSONObject(), new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject json, String msg) {
                try {
                    // Both keys are required. A missing one throws JSONException and nothing is
                    // shown, the counts included.
                    String school_list = json.getString("list");
                    String school_number = json.getString("number");
                    // The same total feeds both labels.
                    tvSchoolNu.setText(school_number);
                    tvSchoolNu2.setText(school_number);
                    Gson gson = new Gson();
                    List<ChickenSchoolBean> shoolList = gson.fromJson(school_list, new TypeToken<List<ChickenSchoolBean>>() {
                    }.getType());
                    // Preselects the first group and shows its schools so the school list is not
                    // blank. An empty reply leaves the school list untouched and the city list
                    // empty.
                    if (!shoolList.isEmpty()) {
                        shoolList.get(0).setSelect(true);
                        schoolAdapter.setNewInstance(shoolList.get(0).getList());
                    }
                    // Set after the flag so the first row draws as selected.
                    cityAdapter.setNewInstance(shoolList);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });

    }

    @Override
    public void initListener() {
        //城市列表
        cityAdapter = new DiscernCityAdapter(null);
        mCityRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCityRecyclerView.setAdapter(cityAdapter);

        //学校列表
        schoolAdapter = new DiscernSchoolAdapter(null);
        mSchoolRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSchoolRecyclerView.setAdapter(schoolAdapter);

        //搜索列表
        searchAdapter = new DiscernSearchAdapter(null);
        mSearchRecyclerView.addItemDecoration(new CommItemDecoration(this, RecyclerView.VERTICAL, getResColor(R.color.color_FFF2F2F2), DensityUtil.dp2px(1.0F)));
        mSearchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSearchRecyclerView.setAdapter(searchAdapter);
    }

    @Override
    public void initViews() {
        mTitle.setText(R.string.discern_chicken_schools);
    }

    @Override
    public void afterViewsReady() {
        cityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ChickenSchoolBean item = cityAdapter.getData().get(position);
                List<ChickenSchoolBean> LIST = cityAdapter.getData();

                // Single selection: the tapped row is set and all others are cleared. For example,
                // tapping row 2 while row 0 is selected clears row 0.
                for (int i = 0; i < LIST.size(); i++) {
                    if (i == position) {
                        LIST.get(position).setSelect(true);
                    } else {
                        LIST.get(i).setSelect(false);
                    }
                }
                // A full refresh is needed because the previously selected row can be anywhere.
                cityAdapter.notifyDataSetChanged();
                //学校列表
                schoolAdapter.setNewInstance(item.getList());
            }
        });

        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //学校搜索列表
                SearchResultBean.SchoolListBean item = searchAdapter.getData().get(position);
                // setText still fires the text watcher; the search it schedules is dropped here.
                etInput.setClickable(false);
                etInput.setText(item.getName());
                handler.removeMessages(0x01);
                etInput.setClickable(true);
                // Search results mix both kinds. Flagged schools open WildChickenDetailActivity
                // with the id only; the others open SchoolDetailsActivity with id and name.
                if (item.isChicken()) {
                    Intent intent = new Intent(DiscernSchoolActivity.this, WildChickenDetailActivity.class);
                    intent.putExtra("school_id", item.getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(DiscernSchoolActivity.this, SchoolDetailsActivity.class);
                    intent.putExtra("school_id", item.getId());
                    intent.putExtra("school_name", item.getName());
                    startActivity(intent);
                }
                // Returns to browsing while the box keeps the picked name, so the next edit
                // searches again.
                mSearchRecyclerView.setVisibility(View.GONE);
                layoutTitle.setVisibility(View.VISIBLE);
                mCityRecyclerView.setVisibility(View.VISIBLE);
                mSchoolRecyclerView.setVisibility(View.VISIBLE);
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
                // A non-empty edit is searched 500 ms after the last keystroke. Clearing the box
                // sends no request and restores the browsing views at once.
                if (!TextUtils.isEmpty(s)) {
                    Message message = Message.obtain();
                    message.obj = s.toString();
                    message.what = 0x01;
                    //延迟500ms
                    handler.sendMessageDelayed(message, 500);
                } else {
                    mSearchRecyclerView.setVisibility(View.GONE);
                    layoutTitle.setVisibility(View.VISIBLE);
                    mCityRecyclerView.setVisibility(View.VISIBLE);
                    mSchoolRecyclerView.setVisibility(View.VISIBLE);
                }
            }
        });

        schoolAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //学校列表
                ChickenSchoolBean.ListBean item = schoolAdapter.getData().get(position);
                // Rows here always come from the grouped list, so they always open
                // WildChickenDetailActivity with school_id, unlike search rows.
                Intent intent = new Intent(DiscernSchoolActivity.this, WildChickenDetailActivity.class);
                intent.putExtra("school_id", item.getSchool_id());
                startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_discern_school;
    }


    @OnClick({R.id.iv_finish, R.id.iv_toggle, R.id.iv_home, R.id.super_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_toggle:
                AppUtil.share(false);
                break;
            case R.id.iv_home:
                ActivityUtils.finishOtherActivities(MainActivity.class);
                break;
            case R.id.super_button:
                break;
            default:
                break;
        }
    }

    //根据关键字检索大学
    public final void searchSchools(String keyword) {
        // keyword is never empty here, because afterTextChanged schedules only non-empty text.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("keyword", keyword);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJsonDirect(this, "https://api.volunteer.example/school/getAllSchoolListBySearch", jsonObject, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject json, String msg) {
                // Drops a reply for text that has since changed. For example, a reply for "ab" is
                // dropped after the user typed "abc", cleared the box, or picked a result that
                // replaced the text.
                if (!keyword.equals(etInput.getText().toString())) {
                    return;
                }
                try {
                    // A missing list key throws, and the current views stay as they are.
                    String school_list = json.getString("list");
                    Gson gson = new Gson();
                    List<SearchResultBean.SchoolListBean> shoolList = gson.fromJson(school_list, new TypeToken<List<SearchResultBean.SchoolListBean>>() {
                    }.getType());
                    // Only a non-empty result hides the browsing views; with no matches, browsing
                    // stays visible instead of an empty search list.
                    if (!shoolList.isEmpty()) {
                        layoutTitle.setVisibility(View.GONE);
                        mCityRecyclerView.setVisibility(View.GONE);
                        mSchoolRecyclerView.setVisibility(View.GONE);
                        mSearchRecyclerView.setVisibility(View.VISIBLE);
                        searchAdapter.setNewInstance(shoolList);
                    } else {
                        mSearchRecyclerView.setVisibility(View.GONE);
                        layoutTitle.setVisibility(View.VISIBLE);
                        mCityRecyclerView.setVisibility(View.VISIBLE);
                        mSchoolRecyclerView.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
