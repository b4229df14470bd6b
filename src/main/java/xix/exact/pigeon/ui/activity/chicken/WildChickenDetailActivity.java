/*
 * Shows a description of one school, fetched with the school_id intent extra, and a list of
 * similar schools; tapping a row opens a details screen. initListener creates the adapter and
 * attaches it to the list. initData posts the id and fills both the text and the list from the
 * response, and afterViewsReady adds the tap handler. Both of those dereference adapter, so
 * initListener has to run before either of them.
 */
package xix.exact.pigeon.ui.activity.chicken;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.common.ApiClient;
import app.callback.ResultCallback;
import app.util.HighlightUtil;
import app.util.ActivityUtils;
import app.util.AppUtil;

import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.SearchResultBean;
import xix.exact.pigeon.bean.WildDetailsBean;
import xix.exact.pigeon.ui.activity.MainActivity;
import xix.exact.pigeon.ui.activity.SchoolDetailsActivity;
import xix.exact.pigeon.ui.adapter.search.SearchSchoolAdapter;

public class WildChickenDetailActivity extends BaseV1Activity {

  @BindView(R.id.comm_toolbar_tv_title)
  TextView mTitle;
  @BindView(R.id.tv_description)
  TextView tvDescription;
  @BindView(2131296269)
  RecyclerView mRecyclerView;

  private SearchSchoolAdapter adapter;

  @Override
  public int getLayoutId() {
    return R.layout.activity_wild_chicken_detail;
  }

  @Override
  public void initData() {
    // A missing extra gives null here; JSONObject.put with a null value removes the key, so the
    // request then goes out without school_id.
    String school_id = getIntent().getStringExtra("school_id");
    JSONObject reqParams = new JSONObject();
    try {
      reqParams.put("school_id", school_id);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    ApiClient.postJsonDirect(this, "https://api.service.example/school/getChickSchoolInfo", reqParams, new ResultCallback() {
      @Override
      public void onSuccess(int code, JSONObject data, String msg) {
        // The whole data object is mapped onto WildDetailsBean with Gson. onError and onFinish do
        // nothing, so a failed request leaves the screen as laid out.
        WildDetailsBean wildDetailsBean = new Gson().fromJson(data.toString(), WildDetailsBean.class);
        // Name and description are joined by two spaces, e.g. name "A" and description "text" give
        // "A  text". The name is then passed to HighlightUtil.highlight with the tabIndicator
        // colour.
        tvDescription.setText(wildDetailsBean.getSchool_name() + "  " + wildDetailsBean.getDescription());
        HighlightUtil.highlight(tvDescription, wildDetailsBean.getSchool_name(), R.color.tabIndicator);
        // Replaces the adapter's rows with the similar-school list from the same response.
        adapter.setNewInstance(wildDetailsBean.getSimilar_school_list());
      }

      @Override
      public void onFinish() {
      }

      @Override
      public void onError(int code, String msg) {
      }
    });
  }

  @Override
  public void initListener() {
    // Created with no rows; the list is filled only when the request in initData succeeds.
    adapter = new SearchSchoolAdapter(null);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setAdapter(adapter);
  }

  @Override
  public void initViews() {
    mTitle.setText("识别野鸡大学");
  }

  @Override
  public void afterViewsReady() {
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The callback's adapter parameter shadows the field, so the row is read from the field
        // explicitly. Its id and name become the extras for the details screen.
        SearchResultBean.SchoolListBean bean = WildChickenDetailActivity.this.adapter.getData().get(position);
        Intent intent = new Intent(WildChickenDetailActivity.this, SchoolDetailsActivity.class);
        intent.putExtra("school_id", bean.getId());
        intent.putExtra("school_name", bean.getSchool_name());
        startActivity(intent);
      }
    });
  }

  /**
   * Called by the binding for all three toolbar views. Back finishes this screen, login calls
   * AppUtil.share(false), and home hands MainActivity to ActivityUtils.finishOtherActivities.
   */
  @OnClick({R.id.comm_toolbar_iv_back, R.id.comm_toolbar_tv_login, R.id.comm_toolbar_iv_Home})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.comm_toolbar_iv_back:
        finish();
        break;
      case R.id.comm_toolbar_tv_login:
        AppUtil.share(false);
        break;
      case R.id.comm_toolbar_iv_Home:
        ActivityUtils.finishOtherActivities(MainActivity.class);
        break;
    }
  }

}
