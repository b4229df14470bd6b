/*
 * Lets the user search majors by keyword and reopen past searches. Typing in etInput queues a
 * delayed message on searchHandler, and searchMajors then posts the keyword and fills majorAdapter
 * with the matches. Each keyword that returns a response is saved through historyDao and added as
 * a tappable chip in headerView. headerView is also majorAdapter's empty view, so history is
 * visible whenever there are no results. initListener has to run before afterViewsReady, because
 * afterViewsReady attaches listeners to the adapters that initListener creates.
 */
package xix.exact.pigeon.ui.activity.major;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import app.common.ApiClient;
import app.callback.ResultCallback;
import app.db.DbManager;
import app.util.ActivityUtils;
import app.util.AppUtil;
import app.util.ClickUtils;

import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.SearchMajorHistoryBean;
import xix.exact.pigeon.bean.SearchResultBean;
import xix.exact.pigeon.greendao.db.SearchMajorHistoryBeanDao;
import xix.exact.pigeon.ui.activity.MainActivity;
import xix.exact.pigeon.ui.adapter.search.AllMajorAdapter;
import xix.exact.pigeon.ui.adapter.search.HistoryWordAdapter;

public class MajorSearchActivity extends BaseV1Activity {
    @BindView(R.id.et_input)
    public EditText etInput;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    public AllMajorAdapter majorAdapter;
    /**
     * Handles the what=1 messages queued by afterTextChanged. msg.obj is the text as it stood when
     * the message was queued, so searchMajors later compares it with the live field.
     */
    public Handler searchHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            String keyword = (String) msg.obj;
            searchMajors(keyword);
        }
    };
    /**
     * Inflated search_major_header that holds the history chips, the clear button and the history
     * section; it serves as majorAdapter's empty view.
     */
    public View headerView;
    /**
     * Store for saved search keywords. It is read once in initListener and written whenever a
     * search returns a keyword not yet in the list.
     */
    public SearchMajorHistoryBeanDao historyDao;
    public RecyclerView wordRecyclerView;
    public HistoryWordAdapter historyWordAdapter;
    public TextView clearHistoryButton;
    public LinearLayout historyLayout;
    @BindView(R.id.tv_title)
    public TextView mTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_major_search;
    }

    @Override
    public void initViews() {
        mTitle.setText("搜索专业");
    }

    @Override
    public void initListener() {
        // The DAO comes from the shared DbManager session, so all history rows live in that one
        // database.
        historyDao = DbManager.getInstance().getDaoSession().getSearchMajorHistoryBeanDao();
        majorAdapter = new AllMajorAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(majorAdapter);
        // 搜索历史布局
        headerView = LayoutInflater.from(this).inflate(R.layout.search_major_header, mRecyclerView, false);
        // While the result list is empty the adapter shows this header in place of rows, which
        // keeps history in view until a search returns majors.
        majorAdapter.setEmptyView(headerView);
        wordRecyclerView = headerView.findViewById(R.id.rlv_record_word);
        historyWordAdapter = new HistoryWordAdapter(null);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW); // 主轴为水平方向，起点在左端
        layoutManager.setFlexWrap(FlexWrap.WRAP);//按正常方向换行
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);//主轴的起点对齐。
        layoutManager.setAlignItems(AlignItems.CENTER);//居中对齐
        wordRecyclerView.setLayoutManager(layoutManager);
        wordRecyclerView.setAdapter(historyWordAdapter);
        clearHistoryButton = headerView.findViewById(R.id.tv_clear_record);
        historyLayout = headerView.findViewById(R.id.layout_search_houses_record);
        // Every stored history row is read synchronously here. When none exist, only the clear
        // button is hidden and historyLayout keeps the visibility set in its layout.
        List<SearchMajorHistoryBean> majorHistoryBeans = historyDao.loadAll();
        if (!majorHistoryBeans.isEmpty()) {
            historyLayout.setVisibility(View.VISIBLE);
            historyWordAdapter.setNewInstance((List) majorHistoryBeans);
            clearHistoryButton.setVisibility(View.VISIBLE);
        } else {
            clearHistoryButton.setVisibility(View.GONE);
        }
        clearHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes the stored rows, empties the adapter's backing list and hides the whole
                // section, so no stale chips remain on screen.
                historyDao.deleteAll();
                historyWordAdapter.getData().clear();
                historyLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void afterViewsReady() {
        // Disables scroll-triggered load-more, because each search replaces the whole result list.
        majorAdapter.getLoadMoreModule().setAutoLoadMore(false);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Dropping the pending message on every keystroke restarts the 500 ms window. For
                // example, typing "abc" quickly queues three messages, but only the one for "abc"
                // is left to fire.
                if (searchHandler.hasMessages(1)) {
                    searchHandler.removeMessages(1);
                }
                // An emptied field clears the results at once, which brings back the history
                // header, and no request is sent.
                if (TextUtils.isEmpty(editable)) {
                    clearMajors();
                } else {
                    // 输入停止 500 毫秒后再搜索
                    Message obtain = Message.obtain();
                    obtain.obj = editable.toString();
                    obtain.what = 1;
                    searchHandler.sendMessageDelayed(obtain, 500);
                }
            }
        });
        historyWordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Rapid repeat taps, as judged by ClickUtils, are ignored.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                SearchMajorHistoryBean majorHistoryBean = (SearchMajorHistoryBean) historyWordAdapter.getData().get(position);
                // Setting the text fires afterTextChanged, so the chosen keyword is searched after
                // the usual delay rather than immediately.
                etInput.setText(majorHistoryBean.getTv());
            }
        });
        majorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                SearchResultBean.MajorListBean data = majorAdapter.getData().get(position);
                Intent intent = new Intent(MajorSearchActivity.this, MajorDetailsActivity.class);
                intent.putExtra("major_id", data.getId());
                intent.putExtra("major_name", data.getName());
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.back_btn, R.id.search_btn, R.id.home_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.home_btn:
                ActivityUtils.finishOtherActivities(MainActivity.class);
                break;
            case R.id.search_btn:
                if (ClickUtils.isFastClick()) return;
                AppUtil.share(false);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removes any queued search so that none runs after the activity is gone.
        searchHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Empties the result list in place and redraws it; with no data left, majorAdapter shows
     * headerView.
     */
    public final void clearMajors() {
        majorAdapter.getData().clear();
        majorAdapter.notifyDataSetChanged();
    }

    /**
     * Shows a wait dialog and posts {"keyword": keyword} as JSON. On success it replaces the
     * results and records the keyword, and onFinish dismisses the dialog. onError does nothing, so
     * the previous results stay on screen.
     */
    public final void searchMajors(final String keyword) {
        showWaitDialog();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("keyword", keyword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(this, "https://api.example/school/search", jsonObject, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject result, String error_desc) {
                // Discards a reply whose keyword no longer matches the field. For example, a slow
                // reply for "ab" that arrives after the user has typed "abc" cannot overwrite
                // newer results, and "ab" is not added to history.
                if (!keyword.equals(etInput.getText().toString())) return;
                Gson gson = new Gson();
                // The whole response is parsed into SearchResultBean. getMajor_list() has to
                // return a non-null list for the check that follows.
                SearchResultBean searchResultBean = gson.fromJson(result.toString(), SearchResultBean.class);
                // When no majors come back, the earlier results are cleared.
                if (!searchResultBean.getMajor_list().isEmpty()) {
                    majorAdapter.setNewInstance(searchResultBean.getMajor_list());
                } else {
                    clearMajors();
                }
                // Sets the header as the empty view again after the list has changed.
                majorAdapter.setEmptyView(headerView);
                // 新的搜索词存入历史记录
                SearchMajorHistoryBean searchMajorHistoryBean = new SearchMajorHistoryBean(keyword);
                if (!historyWordAdapter.getData().contains(searchMajorHistoryBean)) {
                    historyDao.insert(searchMajorHistoryBean);
                    historyWordAdapter.addData(searchMajorHistoryBean);
                }
                // Shows the section and its clear button again after they were hidden.
                if (historyLayout.getVisibility() == View.GONE) {
                    historyLayout.setVisibility(View.VISIBLE);
                }
                clearHistoryButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                dismissWaitDialog();
            }

            @Override
            public void onError(int code, String error_desc) {

            }
        });
    }
}
