/*
 * Lets the user search schools by keyword, shows paged results in a list, and keeps past keywords
 * in a local database shown as a history panel. Typing feeds a 500 ms debounced Handler that
 * resets paging and calls searchSchools. The adapter's load-more listener calls searchSchools
 * again with the current text, and each successfully parsed reply advances the shared pageCounter.
 * The history panel is the result list's empty view, so it appears whenever no results are shown.
 * initListener must run before afterViewsReady, because the latter uses adapters that initListener
 * creates.
 */
package xix.exact.pigeon.ui.activity.search;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.Collection;
import java.util.List;

import app.common.ApiClient;
import app.callback.ResultCallback;
import app.db.DbManager;
import app.util.ClickUtils;

import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.SearchResultBean;
import xix.exact.pigeon.bean.SearchSchoolResultBean;
import xix.exact.pigeon.greendao.db.SearchSchoolResultBeanDao;
import xix.exact.pigeon.ui.activity.SchoolDetailsActivity;
import xix.exact.pigeon.ui.adapter.search.HistoryWordAdapter;
import xix.exact.pigeon.ui.adapter.search.SearchSchoolAdapter;

public class SearchSchoolActivity extends BaseV1Activity {
    @BindView(R.id.tv_title)
    public TextView mTitle;
    @BindView(R.id.iv_share)
    public ImageView ivShare;
    @BindView(R.id.iv_home)
    public ImageView ivHome;
    @BindView(R.id.et_input)
    public EditText etInput;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    public SearchSchoolAdapter searchAdapter;
    public SearchSchoolResultBeanDao historyDao;
    public LinearLayout historyLayout;
    public RecyclerView historyRecyclerView;
    public TextView clearHistoryView;
    public HistoryWordAdapter historyAdapter;
    // 搜索分页页码，从 1 开始
    public class PageCounter{
        /**
         * Holds the page number the next request asks for. It advances only after a parsed
         * success, so a failed page is requested again on the next load-more.
         */
        public int pageIndex = 1;
        public boolean isFirstPage(){
            return pageIndex==1;
        }
        public void nextPage(){
            pageIndex++;
        }

        public void resetPage(){
            pageIndex=1;
        }
    }
    public PageCounter pageCounter = new PageCounter();
    /**
     * Carries a debounced search. msg.obj is the text captured when the input changed, and
     * handling it restarts paging at page 1 before the request.
     */
    public Handler searchHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            String s = (String) msg.obj;
            pageCounter.resetPage();
            searchSchools(s);
        }
    };
    public View historyHeaderView;

    @Override
    public void initListener() {
        // setupHistoryHeader needs both the DAO and searchAdapter, and it creates the
        // historyAdapter that afterViewsReady later uses.
        historyDao = DbManager.getInstance().getDaoSession().getSearchSchoolResultBeanDao();
        searchAdapter = new SearchSchoolAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(searchAdapter);
        setupHistoryHeader();
    }

    @Override
    public void initViews() {
        mTitle.setText("搜索学校");
    }

    @Override
    public void afterViewsReady() {
        // Load-more fires near the list end, but not while the first page doesn't fill the screen.
        // It resends the current input with the page pageCounter holds, and does nothing when the
        // box is empty.
        searchAdapter.getLoadMoreModule().setAutoLoadMore(true);
        searchAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        searchAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                String content = etInput.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    searchSchools(content);
                }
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
                // Each edit cancels the pending search, so only the last text of a quick burst is
                // searched. For example, typing a, b and c within 500 ms leaves one message for
                // "abc", which runs 500 ms after the c.
                if(searchHandler.hasMessages(1)){
                    searchHandler.removeMessages(1);
                }
                // Clearing the box brings the history panel back instead of sending a request.
                if (TextUtils.isEmpty(s)){
                    resetSearchResults();
                }else{
                    // 输入停顿 500 毫秒后再发起搜索
                    Message obtain = Message.obtain();
                    obtain.obj = s.toString();
                    obtain.what=1;
                    pageCounter.resetPage();
                    searchHandler.sendMessageDelayed(obtain,500);
                }
            }
        });
        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Fast repeat taps are ignored. Setting the text fires afterTextChanged, so
                // picking a history word starts a debounced search for it.
                if(ClickUtils.isFastClick()) return;
                List<SearchSchoolResultBean> data = (List) historyAdapter.getData();
                SearchSchoolResultBean resultBean = data.get(i);
                etInput.setText(resultBean.getTv());
            }
        });
        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                if(ClickUtils.isFastClick()) return;
                List<SearchResultBean.SchoolListBean> data = searchAdapter.getData();
                SearchResultBean.SchoolListBean schoolListBean = data.get(i);
                // The detail screen receives the school's id and name as the extras school_id and
                // school_name.
                Intent intent = new Intent();
                intent.putExtra("school_id",schoolListBean.getId());
                intent.putExtra("school_name",schoolListBean.getName());
                intent.setClass(SearchSchoolActivity.this, SchoolDetailsActivity.class);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back icon closes this screen.
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                break;
            case R.id.iv_home:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_school;
    }

    public final void setupHistoryHeader(){
        // The header is inflated without being attached so it can serve as the adapter's empty
        // view. That makes the history panel show whenever the search list holds no items.
        historyHeaderView = LayoutInflater.from(this).inflate(R.layout.layout_header_history,mRecyclerView,false);
        searchAdapter.setEmptyView(historyHeaderView);
        historyRecyclerView = historyHeaderView.findViewById(R.id.history_recycler);
        historyAdapter = new HistoryWordAdapter(null);
        // History words are laid out left to right, wrap onto new rows and are centred vertically.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        historyRecyclerView.setLayoutManager(flexboxLayoutManager);
        historyRecyclerView.setAdapter(historyAdapter);
        clearHistoryView = historyHeaderView.findViewById(R.id.tv_clear_history);
        historyLayout = historyHeaderView.findViewById(R.id.ll_history_layout);
        // Stored keywords are loaded once here. On an empty table the clear button is hidden and
        // historyLayout keeps the visibility set by the layout.
        List<SearchSchoolResultBean> historyList = historyDao.loadAll();
        if (!historyList.isEmpty()){
            historyLayout.setVisibility(View.VISIBLE);
            historyAdapter.addData((Collection<SearchSchoolResultBean>) historyList);
            clearHistoryView.setVisibility(View.VISIBLE);
        }else{
            clearHistoryView.setVisibility(View.GONE);
        }
        clearHistoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows are removed from the database and from the adapter's list in place, so
                // notifyDataSetChanged is needed to redraw before the panel is hidden.
                historyDao.deleteAll();
                historyAdapter.getData().clear();
                historyAdapter.notifyDataSetChanged();
                historyLayout.setVisibility(View.GONE);
            }
        });
    }

    public final void resetSearchResults(){
        // Clearing getData() directly doesn't notify the adapter. Setting the adapter again makes
        // the list redraw from the now empty data, and the history header is restored as its empty
        // view.
        searchAdapter.getData().clear();
        mRecyclerView.setAdapter(searchAdapter);
        searchAdapter.setEmptyView(historyHeaderView);
    }
    private boolean isInHistory(String word) {
        // Linear scan over the keywords shown in the panel. Matching is exact and case-sensitive,
        // and word must not be null.
        List<SearchSchoolResultBean> data = (List) historyAdapter.getData();
        for (SearchSchoolResultBean bean : data) {
            if (word.equals(bean.getTv())) {
                return true;
            }
        }
        return false;
    }
    public final void searchSchools(String word) {
        // The request asks for 10 items of the page pageCounter holds. A JSONException here is
        // only logged, and the request still goes out.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("keyword",word);
            jsonObject.put("page",pageCounter.pageIndex);
            jsonObject.put("limit",10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(this, "https://api.example/school/getSchoolListBySearch", jsonObject, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject json, String message) {
                // Replies are dropped after the screen is destroyed, or when the box no longer
                // holds the word they were sent for. For example, a late reply for "ab" that
                // arrives after the user typed "abc" changes nothing, including paging.
                if (isDestroyed() || !word.equals(etInput.getText().toString())) return;
                searchAdapter.getLoadMoreModule().setEnableLoadMore(true);
                try {
                    // A missing list key or malformed JSON lands in the catch below, which marks
                    // load-more as failed without advancing the page.
                    String listJsonStr = json.getString("list");
                    List<SearchResultBean.SchoolListBean> listBeans=new Gson().fromJson(listJsonStr,new TypeToken<List<SearchResultBean.SchoolListBean>>(){}.getType());

                    // On page 1 the list is replaced, and an empty first page also reinstalls the
                    // history header as the empty view. Later pages are appended.
                    if (pageCounter.isFirstPage()) {
                        if (!listBeans.isEmpty()) {
                            searchAdapter.setNewInstance(listBeans);
                        }else{
                            searchAdapter.setNewInstance(listBeans);
                            searchAdapter.setEmptyView(historyHeaderView);
                        }
                    }else{
                        // 加载更多时追加到已有数据之后
                        searchAdapter.addData((Collection<SearchResultBean.SchoolListBean>) listBeans);
                    }
                    // Any parsed reply shows the history panel and the clear button, because the
                    // keyword is about to be in the history.
                    if(historyLayout.getVisibility()==View.GONE){
                        historyLayout.setVisibility(View.VISIBLE);
                    }
                    clearHistoryView.setVisibility(View.VISIBLE);

                    // A page shorter than the requested 10 is treated as the last one. For
                    // example, 23 matches arrive as 10, 10 and 3, and only the third reply takes
                    // the loadMoreEnd() branch.
                    if (listBeans.size() < 10) {
                        searchAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        searchAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    pageCounter.nextPage();

                    // This runs for every successful page, load-more included, and saves the
                    // keyword that was passed in unless it is already in the history.
                    if (!isInHistory(word)) {
                    SearchSchoolResultBean localSearchBean =new SearchSchoolResultBean(word);
                    historyDao.insert(localSearchBean);

                    historyAdapter.addData(localSearchBean);
                    }
                } catch (JSONException | JsonParseException e) {
                    e.printStackTrace();
                    searchAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // On an error reported by ApiClient, load-more is re-enabled and marked failed.
                // The page number is unchanged, so a retry asks for the same page.
                searchAdapter.getLoadMoreModule().setEnableLoadMore(true);
                searchAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Pending debounced searches are removed so none runs after the screen is gone.
        searchHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
