/*
 * Searches schools and majors as the user types, and keeps a local history of keywords. Each edit
 * in etInput posts a delayed message to handler, and handler calls search. The POST response fills
 * schoolAdapter and majorAdapter, which take turns on the one mRecyclerView as the two tabs are
 * picked. headerView holds the history chips loaded from historyDao and is schoolAdapter's empty
 * view, so history shows whenever the school list is empty. resetSearch returns the screen to that
 * state, and each answered search adds its keyword to the database and to historyAdapter unless
 * the keyword is already listed.
 */
package xix.exact.pigeon.ui.activity;

import android.content.Context;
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
import com.google.gson.reflect.TypeToken;
import com.mobile.auth.R;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.Collection;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import app.callback.ResultCallback;
import app.common.ApiClient;
import app.db.DbManager;
import app.util.AppUtil;
import app.util.ClickUtils;
import app.util.DensityUtil;
import app.util.ActivityUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.DummyPagerTitleView;

import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.SearchHistoryBean;
import xix.exact.pigeon.bean.SearchResultBean;
import xix.exact.pigeon.greendao.db.SearchHistoryBeanDao;
import xix.exact.pigeon.ui.activity.major.MajorDetailsActivity;
import xix.exact.pigeon.ui.adapter.search.HistoryWordAdapter;
import xix.exact.pigeon.ui.adapter.search.SearchMajorAdapter;
import xix.exact.pigeon.ui.adapter.search.SearchSchoolAdapter;

/**
 * 综合搜索
 */
public class SearchAllActivity extends BaseV1Activity {

    /**
     * The what code of the debounced search message. afterTextChanged removes pending messages
     * with this code before posting a new one, and handleMessage treats any message it gets as a
     * search.
     */
    private static final int SEARCH_MSG = 0x01;
    /**
     * Keys read straight from the search response JSON. Their arrays are parsed apart from the
     * Gson bean and merged into one school list, with CHICK_SCHOOL_LIST entries placed after
     * SCHOOL_LIST ones.
     */
    private static final String SCHOOL_LIST = "school_list";
    private static final String CHICK_SCHOOL_LIST = "chick_school_list";

    @BindView(R.id.tv_mTitle)
    public TextView mTitle;
    @BindView(R.id.iv_share)
    public ImageView ivShare;
    @BindView(R.id.iv_home)
    public ImageView ivHome;

    @BindView(R.id.et_input)
    public EditText etInput;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_school)
    public TextView tvSchool;
    @BindView(R.id.tv_school_nu)
    public TextView tvSchoolNu;
    @BindView(R.id.tv_specialty)
    public TextView tvSpecialty;
    @BindView(R.id.tv_specialty_nu)
    public TextView tvSpecialtyNu;
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.layout_indicator)
    public LinearLayout layoutIndicator;

    /**
     * Set in initViews before initHistoryHeader, which loads every saved keyword from it. search
     * inserts into it, and the clear button deletes all of its rows.
     */
    public SearchHistoryBeanDao historyDao;
    /**
     * schoolAdapter and majorAdapter start empty, and the tab clicks swap them onto mRecyclerView.
     * Only schoolAdapter carries headerView as its empty view.
     */
    public SearchSchoolAdapter schoolAdapter;
    public SearchMajorAdapter majorAdapter;
    public HistoryWordAdapter historyAdapter;
    public RecyclerView historyRecyclerView;
    /**
     * History panel inflated once and reused: resetSearch and search both set it again as
     * schoolAdapter's empty view.
     */
    public View headerView;
    public TextView clearHistoryView;
    public LinearLayout layoutHistory;

    /**
     * Drives the MagicIndicator without a ViewPager. handlePageSelected with 0 or 1 moves the line
     * to the school tab or the specialty tab.
     */
    public FragmentContainerHelper indicatorHelper = new FragmentContainerHelper();

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_all;
    }

    @Override
    public void initViews() {
        // Order matters here: the DAO and schoolAdapter must exist before initHistoryHeader, which
        // reads from the first and sets the empty view on the second.
        historyDao = DbManager.getInstance().getDaoSession().getSearchHistoryBeanDao();
        schoolAdapter = new SearchSchoolAdapter(null);
        majorAdapter = new SearchMajorAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(schoolAdapter);
        initMagicIndicator();
        initHistoryHeader();
    }

    /**
     * 初始化指示器
     */
    private void initMagicIndicator() {
        //初始化MagicIndicator
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode splits the navigator width evenly between the two tabs.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // There are two fixed tabs, 0 for school and 1 for specialty, matching
                // indicatorHelper.handlePageSelected(0) and c(1) in onViewClicked. The titles are dummies because
                // the labels are the separate tvSchool and tvSpecialty views.
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return new DummyPagerTitleView(context);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line is 3 dp high and the round radius is half of that, 1.5 dp, so both ends
                // are fully rounded.
                float lineHeight = DensityUtil.dp2px(3.0f);
                indicator.setLineHeight(lineHeight);
                // MODE_EXACTLY, so the fixed 27 dp width below is used instead of the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DensityUtil.dp2px(27.0f));
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setXOffset(0.5f);
                indicator.setColors(resolveColor(R.color.colorPrimary));
                return indicator;
            }
        });
        // Attaching the helper lets onViewClicked and resetSearch select a tab by its index alone.
        indicatorHelper.attachMagicIndicator(magicIndicator);
        magicIndicator.setNavigator(commonNavigator);
    }

    /**
     * 初始化历史记录头布局
     */
    private void initHistoryHeader() {
        // Inflated against mRecyclerView to get layout params but not attached; the adapter adds
        // it when it shows the empty view.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_view_search_history, mRecyclerView, false);
        schoolAdapter.setEmptyView(headerView);
        historyRecyclerView = headerView.findViewById(R.id.history_recyclerView);

        historyAdapter = new HistoryWordAdapter(null);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        layoutManager.setAlignItems(AlignItems.CENTER);
        historyRecyclerView.setLayoutManager(layoutManager);
        historyRecyclerView.setAdapter(historyAdapter);

        clearHistoryView = headerView.findViewById(R.id.tv_clean_history);
        layoutHistory = headerView.findViewById(R.id.layout_history);
        // Saved keywords are loaded only here. Later additions go to both the DAO and the adapter
        // in search, so the two stay in step.
        List<SearchHistoryBean> beanList = historyDao.loadAll();
        if (!beanList.isEmpty()) {
            layoutHistory.setVisibility(View.VISIBLE);
            historyAdapter.addData((Collection<SearchHistoryBean>) beanList);
            clearHistoryView.setVisibility(View.VISIBLE);
        } else {
            clearHistoryView.setVisibility(View.GONE);
        }
        clearHistoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the rows and empties the adapter's backing list, then hides the whole
                // history block. The next search that saves a keyword shows the block again.
                historyDao.deleteAll();
                historyAdapter.getData().clear();
                layoutHistory.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initListener() {
        mTitle.setText("搜索学校/专业");
    }

    @Override
    public void afterViewsReady() {
        // Turns off automatic load-more on the school list; nothing in this class asks for further
        // pages.
        schoolAdapter.getLoadMoreModule().setAutoLoadMore(false);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入停止1秒后再发起搜索
                if (handler.hasMessages(SEARCH_MSG))
                    handler.removeMessages(SEARCH_MSG);
                // Clearing the field cancels the pending search and goes straight back to the
                // history view without sending a request.
                if (TextUtils.isEmpty(s)) {
                    resetSearch();
                } else {
                    Message msg = Message.obtain();
                    // The text is copied as a String because the Editable keeps changing after
                    // this call.
                    msg.obj = s.toString();
                    msg.what = SEARCH_MSG;
                    handler.sendMessageDelayed(msg, 1000);
                }
            }
        });

        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ClickUtils.isFastClick()) return;
                SearchHistoryBean bean = (SearchHistoryBean) historyAdapter.getData().get(position);
                // setText fires afterTextChanged, so tapping a history word starts the same 1 s
                // delayed search as typing it.
                etInput.setText(bean.getTv());
            }
        });

        schoolAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ClickUtils.isFastClick()) return;
                // Positions index the merged list, so rows from chick_school_list open
                // SchoolDetailsActivity the same way as the ordinary ones.
                SearchResultBean.SchoolListBean schoolBean = schoolAdapter.getData().get(position);
                Intent intent = new Intent(SearchAllActivity.this, SchoolDetailsActivity.class);
                intent.putExtra("school_id", schoolBean.getId());
                intent.putExtra("school_name", schoolBean.getName());
                startActivity(intent);
            }
        });

        majorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ClickUtils.isFastClick()) return;
                SearchResultBean.MajorListBean majorBean = majorAdapter.getData().get(position);
                Intent intent = new Intent(SearchAllActivity.this, MajorDetailsActivity.class);
                intent.putExtra("major_id", majorBean.getId());
                intent.putExtra("major_name", majorBean.getName());
                startActivity(intent);
            }
        });
    }

    /**
     * 重置搜索结果
     */
    private void resetSearch() {
        // Clears both result lists, hides the tab bar, puts schoolAdapter back with tab 0 selected
        // and sets headerView again, so the empty school list shows the history.
        majorAdapter.getData().clear();
        schoolAdapter.getData().clear();
        layoutIndicator.setVisibility(View.GONE);
        mRecyclerView.setAdapter(schoolAdapter);
        tvSchool.setTextColor(resolveColor(R.color.colorPrimary));
        tvSpecialty.setTextColor(resolveColor(R.color.color_66687a));
        indicatorHelper.handlePageSelected(0);
        schoolAdapter.setEmptyView(headerView);
    }

    /**
     * 发送搜索请求
     */
    private void search(final String keyword) {
        // The wait dialog is dismissed in the callback's onFinish.
        showWaitDialog();
        JSONObject object = new JSONObject();
        try {
            // A failed put is only printed, and the request is still sent with whatever the object
            // holds.
            object.put("keyword", keyword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(this, "https://api.example/school/search", object, new ResultCallback() {
            @Override
            public void onSuccess(int respOrderId, JSONObject response, String msg) {
                // Responses for an outdated keyword are dropped. If the user typed more while the
                // request ran, this result is ignored and the newer search fills the lists.
                if (!keyword.equals(etInput.getText().toString())) return;
                Gson gson = new Gson();
                // The whole response is mapped to SearchResultBean for major_list and the counts,
                // while the two school arrays are read again by key below.
                SearchResultBean searchBean = gson.fromJson(response.toString(), SearchResultBean.class);
                try {
                    // getString throws JSONException when either key is absent. The catch then
                    // skips both the list update and the history save.
                    String schoolJson = response.getString(SCHOOL_LIST);
                    String chickJson = response.getString(CHICK_SCHOOL_LIST);
                    List<SearchResultBean.SchoolListBean> school_list = gson.fromJson(schoolJson, new TypeToken<List<SearchResultBean.SchoolListBean>>() {
                    }.getType());
                    List<SearchResultBean.SchoolListBean> chick_list = gson.fromJson(chickJson, new TypeToken<List<SearchResultBean.SchoolListBean>>() {
                    }.getType());
                    // The screen resets only when all three lists are empty. For example, 0
                    // schools, 0 majors and 2 chick entries still shows the results.
                    if (school_list.isEmpty() && searchBean.getMajor_list().isEmpty() && chick_list.isEmpty()) {
                        resetSearch();
                    } else {
                        layoutIndicator.setVisibility(View.VISIBLE);
                        // The school count comes from the bean's school_list alone. With 3
                        // school_list entries and 2 chick_school_list entries, the label reads （3）
                        // while the list shows 5 rows.
                        tvSchoolNu.setText("（" + searchBean.getSchool_list().size() + "）");
                        tvSpecialtyNu.setText("（" + searchBean.getMajor_list().size() + "）");
                        // chick_list is appended after school_list, so its entries follow the
                        // regular ones in the list.
                        school_list.addAll(chick_list);
                        schoolAdapter.setNewInstance(school_list);
                        majorAdapter.setNewInstance(searchBean.getMajor_list());
                    }
                    // Set again after every answered search, so an empty school list falls back to
                    // the history panel.
                    schoolAdapter.setEmptyView(headerView);
                    SearchHistoryBean bean = new SearchHistoryBean(keyword);
                    // The keyword is saved even when no results came back. Duplicates are found
                    // with List.contains, so this check relies on SearchHistoryBean.equals.
                    if (!historyAdapter.getData().contains(bean)) {
                        historyDao.insert(bean);
                        historyAdapter.addData(bean);
                        clearHistoryView.setVisibility(View.VISIBLE);
                    }
                    // Also shows the history block when the clear button hid it or when it was
                    // never shown at start.
                    if (layoutHistory.getVisibility() == View.GONE) {
                        layoutHistory.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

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

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_home, R.id.ll_school, R.id.ll_specialty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                if (ClickUtils.isFastClick()) return;
                AppUtil.share(false);
                break;
            case R.id.iv_home:
                ActivityUtils.finishOtherActivities(MainActivity.class);
                break;
            // The school and specialty tabs share mRecyclerView by swapping its adapter. The label
            // colours and the indicator index must be set together, as resetSearch also does for
            // tab 0.
            case R.id.ll_school:
                mRecyclerView.setAdapter(schoolAdapter);
                tvSchool.setTextColor(resolveColor(R.color.colorPrimary));
                tvSpecialty.setTextColor(resolveColor(R.color.color_66687a));
                indicatorHelper.handlePageSelected(0);
                break;
            case R.id.ll_specialty:
                mRecyclerView.setAdapter(majorAdapter);
                tvSchool.setTextColor(resolveColor(R.color.color_66687a));
                tvSpecialty.setTextColor(resolveColor(R.color.colorPrimary));
                indicatorHelper.handlePageSelected(1);
                break;
        }
    }

    /**
     * Created with the no-argument constructor during field initialization, so it is bound to the
     * looper of the thread that constructs the activity, which is the main thread. Each message it
     * receives runs search with msg.obj.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            search((String) msg.obj);
        }
    };

    @Override
    protected void onDestroy() {
        // Drops any pending delayed search, so search is not called after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
