/*
 * Runs a paged school search for a simulated application form and keeps two lists that the
 * launching activity passes in and gets back: schools with at least one chosen major, and schools
 * marked to accept reassignment. initData takes both lists from the intent, initView builds the
 * list adapter, and initListener connects the search input, row taps and load-more paging.
 * requestSchools posts the query and the page number. On success it puts the schools already held
 * into the new page so that checks and counts carry over, then it replaces or appends the rows.
 * Both back paths return the two lists as the result.
 */
package xix.exact.pigeon.ui.activity.volunteer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.callback.IntPairListener;
import app.callback.PairSizeListener;
import app.callback.ResultCallback;
import app.common.ApiClient;
import app.db.DbManager;
import app.util.ActivityUtils;
import app.util.ClickUtils;
import app.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseBindingActivity;
import xix.exact.pigeon.bean.VolunteerSchoolBean;
import xix.exact.pigeon.databinding.ActivityVolunteerSearchBinding;
import xix.exact.pigeon.ui.activity.MainActivity;
import xix.exact.pigeon.ui.activity.SchoolDetailsActivity;
import xix.exact.pigeon.ui.activity.major.MajorDetailsActivity;
import xix.exact.pigeon.ui.adapter.volunteer.VolunteerAdapter;

public class VolunteerSearchActivity extends BaseBindingActivity<ActivityVolunteerSearchBinding> implements View.OnClickListener {
    public VolunteerAdapter adapter;
    public View emptyView;
    /**
     * The page to request next. A new search resets it to 1, and only a successful response moves
     * it forward, so a failed load-more asks for the same page again.
     */
    public PageCounter pageCounter = new PageCounter();
    public VolunteerSchoolBean schoolBean;
    public List<VolunteerSchoolBean.ListBean> selectedSchools = new ArrayList<>();//模拟填报选择的院校
    /**
     * The success callback swaps these exact instances into every page that contains an equal
     * school, so changes made through the adapter rows also change the entries in this list.
     */
    public List<VolunteerSchoolBean.ListBean> obedienceSchools = new ArrayList<>();// 建议服从的院校
    /**
     * Page numbers start at 1, and page 1 is treated as a fresh search rather than an append.
     */
    public class PageCounter {
        public int page = 1;//页数计数器

        public boolean isFirstPage() {
            return page == 1;
        }

        public void nextPage() {
            page += 1;
        }

        public void resetPage() {
            page = 1;
        }
    }
    /**
     * The handler is assigned only inside run, so it stays null until the thread has started and
     * prepared its Looper.
     */
    public class MessageLooperThread extends Thread {
        public Handler handler;

        @Override
        public void run() {
            // Looper.prepare must come before building a Handler on Looper.myLooper(), and
            // Looper.loop then blocks this thread while it dispatches messages.
            Looper.prepare();
            handler = new Handler(Looper.myLooper()) {

                @Override
                public void handleMessage(Message msg) {
                    String text = (String) msg.obj;
                }
            };
            Looper.loop();
        }

    }
    @Override
    public void initListener() {
        // Focus is requested at setup so the field is ready for typing as soon as the screen
        // opens.
        getBinding().searchInput.setFocusable(true);
        getBinding().searchInput.setFocusableInTouchMode(true);
        getBinding().searchInput.requestFocus();
        getBinding().searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarting at page 1 makes the response replace the list instead of being
                // appended to it.
                pageCounter.resetPage();
                requestSchools();
            }
        });
        getBinding().toolbar.toolBack.setOnClickListener(this);
        getBinding().backLayout.setOnClickListener(this);

        getBinding().searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        getBinding().searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is consumed, which hides the keyboard. Any
                // other action returns false and keeps its default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    pageCounter.resetPage();
                    requestSchools();
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });
        getBinding().toolbar.toolHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //返回首页
        getBinding().toolbar.toolHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.finishOtherActivities(MainActivity.class);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // isFastClick drops repeated taps, so a double tap does not open two detail
                // screens.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                VolunteerSchoolBean.ListBean listBean = VolunteerSearchActivity.this.adapter.getData().get(position);
                Intent intent = new Intent(activity, SchoolDetailsActivity.class);
                // Concatenating with "" turns the school id into a String extra.
                intent.putExtra("school_id", "" + listBean.getSchool_id());
                intent.putExtra("school_name", listBean.getSchool());
                startActivity(intent);
            }
        });

        // i is the school's row and position is the index into that school's enrollments. A major
        // opens its detail screen only when it has a non-empty major_id.
        adapter.setMajorListener(new IntPairListener() {
            @Override
            public void onRangeChanged(int i, int position) {
                if (ClickUtils.isFastClick()) {
                    return;
                }

                VolunteerSchoolBean.ListBean school = adapter.getData().get(i);
                VolunteerSchoolBean.ListBean.EnrollmentsBean major = school.getEnrollments().get(position);

                if (!TextUtils.isEmpty(major.getMajor_id())) {
                    Intent intent = new Intent(activity, MajorDetailsActivity.class);
                    intent.putExtra("major_id", major.getMajor_id());
                    intent.putExtra("major_name", major.getMajor());
                    startActivity(intent);
                }
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int i) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                VolunteerSchoolBean.ListBean item = VolunteerSearchActivity.this.adapter.getData().get(i);
                // This branch opens the school detail screen with the same extras that a whole-row
                // tap sends.
                if (view.getId() == 2131297064) {//学校详情
                    Intent intent = new Intent(activity, SchoolDetailsActivity.class);
                    intent.putExtra("school_id", "" + item.getSchool_id());
                    intent.putExtra("school_name", item.getSchool());
                    startActivity(intent);
                }
                if (view.getId() == 2131296722) {// 建议服从
                    // When the value is 1, the school is removed from obedienceSchools only if
                    // none of its majors is chosen, so a school with chosen majors stays in the
                    // list after being switched off. When the value is 0, the school is added if
                    // it is not already there.
                    if (item.getIs_obedience() == 1) { // 当前值为1 ,要改为0,判断是否可以移除服从调剂数组
                        showToast("\u5efa\u8bae\u670d\u4ece\u8c03\u5242,\u4ee5\u514d\u6ed1\u6863!");
                        if (item.getEnrollSelectNu() == 0 && obedienceSchools.contains(item)) {
                            obedienceSchools.remove(item);
                        }
                    } else if (!obedienceSchools.contains(item)) {
                        obedienceSchools.add(item);
                    }
                    // Turns 0 into 1 and any non-zero value into 0, after the list has been
                    // updated from the old value.
                    item.setIs_obedience(item.getIs_obedience()==0?1:0);
                    VolunteerSearchActivity.this.adapter.notifyItemChanged(i);
                }
            }
        });

        adapter.setItemListener(new PairSizeListener() {
            @Override
            public void onSizeChanged(int i, int position) {
                if (ClickUtils.isFastClick()) {
                    return;
                }

                VolunteerSchoolBean.ListBean school = adapter.getData().get(i);
                VolunteerSchoolBean.ListBean.EnrollmentsBean major = school.getEnrollments().get(position);

                // The batch school limit is checked only when a school gets its first major.
                // Schools that are already checked skip canSelectSchool.
                if (!school.isCheck()) {
                    if (!canSelectSchool(school)) {
                        return;
                    }
                }
                // 专业数量达到上限时提醒
                if (!major.isMajorCheck()) {
                    for (VolunteerSchoolBean.RulesBean line : schoolBean.getRules()) {
                        if (school.getBatch().equals(line.getBatch())){
                            int maxCount = line.getRegular_major_count();
                            if (school.getEnrollSelectNu() == maxCount) {
                                showToast("\u5f53\u524d\u9662\u6821\u6700\u591a\u53ef\u9009" + maxCount + "\u4e2a\u4e13\u4e1a");
                                return;
                            }
                        }
                    }
                }

                school.setRefresh(true);
                // The flag is flipped first and the counter follows its new value. For example, a
                // count of 2 becomes 3 on check and goes back to 2 on uncheck.
                major.setMajorCheck(!major.isMajorCheck());

                if (major.isMajorCheck()) {
                    school.setEnrollSelectNu(school.getEnrollSelectNu() + 1);
                } else {
                    school.setEnrollSelectNu(school.getEnrollSelectNu() - 1);
                }

                // Checking a major turns reassignment on when the school allows it and it is
                // currently 0, marks the school checked, and puts it in both lists.
                if (major.isMajorCheck()) {
                    // 选择一个专业,默认建议服从为服从
                    if (school.getCan_obedience()==1 && school.getIs_obedience()==0){
                        school.setIs_obedience(1);
                    }
                    if (!school.isCheck()) {
                        school.setCheck(true); // 选择院校了
                    }
                    if (!selectedSchools.contains(school)) { // 不包含此院校，就加入
                        selectedSchools.add(school);
                    } else {//包含，就替换
                        // indexOf compares with equals, so an equal copy from an earlier response
                        // is replaced by this row's instance.
                        int indexOf = selectedSchools.indexOf(school);
                        selectedSchools.set(indexOf, school);
                    }
                    if (!obedienceSchools.contains(school)) {
                        obedienceSchools.add(school);
                    }
                } else { //取消选择某个专业---0 删除此院校 ，!=0 替换此院校【更新数据】
                    // Unchecking the last major takes the school out of both lists and clears its
                    // checked state. Reassignment is reset to 0 only for schools that allow it.
                    if (school.getEnrollSelectNu() == 0) { // 没有选择专业
                        selectedSchools.remove(school);
                        obedienceSchools.remove(school);
                        school.setCheck(false);
                        // 默认建议服从为服从取消
                        if (school.getCan_obedience()==1){
                            school.setIs_obedience(0);
                        }
                    } else {
                        if (selectedSchools.contains(school)) {
                            int indexOf = selectedSchools.indexOf(school);
                            selectedSchools.set(indexOf, school);
                        }
                    }
                }
                // initView turns off change animations, so this refresh redraws the row without a
                // cross-fade.
                adapter.notifyItemChanged(i);
            }
        });

        // Load-more fires when the list nears its end, even if the first page does not fill the
        // screen.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Stopping the fling before the request keeps the scroll from running on while
                // rows are appended. pageCounter has already moved to the next page after the last
                // success.
                getBinding().recyclerView.stopScroll();
                search();
            }
        });
    }

    public final void search() {
        requestSchools();
    }

    /**
     * 网络请求学校列表
     */
    public final void requestSchools() {
        // An empty query only shows a toast on page 1. On later pages it also marks load-more as
        // failed so the footer leaves its loading state.
        String searchName = getBinding().searchInput.getText().toString();
        if (TextUtils.isEmpty(searchName)) {
            ToastUtil.show("\u8bf7\u8f93\u5165\u5185\u5bb9\uff01");
            if (!pageCounter.isFirstPage()) {
                adapter.getLoadMoreModule().loadMoreFail();
            }
            return;
        }
        // The blocking dialog is shown only for a fresh search, while later pages rely on the
        // load-more footer.
        if (pageCounter.isFirstPage()) {
            showWaitDialog();
        }
        JSONObject requestData = new JSONObject();
        try {
            requestData.put("search_name",searchName);
            requestData.put("page",pageCounter.page);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJsonDirect(activity, "https://api.example/application/schoolsSearchNewT", requestData, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject dataObj, String msg) {
                dismissWaitDialog();
                // The parsed response replaces schoolBean, so canSelectSchool and the major limit
                // always read the rules from the latest page.
                schoolBean = new Gson().fromJson(dataObj.toString(), VolunteerSchoolBean.class);

                List<VolunteerSchoolBean.ListBean> currentList = schoolBean.getList();
                // 学校已选择 但专业未选择的 如何选择？
                if (!obedienceSchools.isEmpty() && !currentList.isEmpty()) {
                    for (int i = 0; i < obedienceSchools.size(); i++) {
                        for (int j = 0; j < currentList.size(); j++) {
                            if (obedienceSchools.get(i).equals(currentList.get(j))) {
                                currentList.set(j, obedienceSchools.get(i));
                            }
                        }
                    }
                }
                // This runs only when obedienceSchools is empty. It marks each selected school
                // checked, copies its reassignment flag onto the equal row, and puts the held
                // enrollment objects in place of equal enrollments so their check states show.
                if (!selectedSchools.isEmpty() && !currentList.isEmpty() && obedienceSchools.isEmpty()) {
                    for (int i = 0; i < selectedSchools.size(); i++) {
                        selectedSchools.get(i).setCheck(true);
                        for (int j = 0; j < currentList.size(); j++) {
                            if (selectedSchools.get(i).equals(currentList.get(j))) { // 当前院校已选
                                currentList.get(j).setCheck(true);
                                currentList.get(j).setIs_obedience(selectedSchools.get(i).getIs_obedience());
                                for (VolunteerSchoolBean.ListBean.EnrollmentsBean enrollmentsBean : selectedSchools.get(i).getEnrollments()) {
                                    if (currentList.get(j).getEnrollments().contains(enrollmentsBean)) {// 当前院校中包含
                                        int indexOf = currentList.get(j).getEnrollments().indexOf(enrollmentsBean);
                                        currentList.get(j).getEnrollments().set(indexOf,enrollmentsBean);
                                    }
                                }
                            }
                        }
                    }
                }

                // Page 1 replaces the adapter data, and an empty first page also shows emptyView.
                // Later pages are appended.
                if (pageCounter.isFirstPage()) {
                    if (schoolBean.getList().isEmpty()) {
                        adapter.setNewInstance(schoolBean.getList());
                        adapter.setEmptyView(emptyView);
                    } else {
                        adapter.setNewInstance(schoolBean.getList());
                    }

                } else {
                    // The Collection cast picks addData, not the setNewInstance of the first-page call
                    // above.
                    adapter.addData((Collection<VolunteerSchoolBean.ListBean>) schoolBean.getList());
                }
                // An empty page ends paging. Otherwise completing the load lets the next scroll to
                // the end request again.
                if (schoolBean.getList().isEmpty()) {//没有新数据
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
                // For example, after page 1 succeeds the counter becomes 2, and the next load-more
                // posts page 2.
                pageCounter.nextPage();
            }
            @Override
            public void onError(int code, String msg) {
                // Errors leave the counter unchanged. Page 1 only closes the dialog, and later
                // pages mark load-more as failed so the same page can be retried.
                if (pageCounter.isFirstPage()) {
                    dismissWaitDialog();
                } else {
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 隐藏键盘
     */
    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token of the search field identifies which window's soft keyboard to close.
        imm.hideSoftInputFromWindow(getBinding().searchInput.getWindowToken(), 0);
    }

    /*页面数据初始化*/
    @Override
    public void initData() {
        // Both lists are replaced by the intent extras under the same keys that onClick and
        // onKeyDown use to return them, so the caller receives its own lists back after they are
        // updated.
        obedienceSchools = (List<VolunteerSchoolBean.ListBean>) getIntent().getSerializableExtra("mSelectList");
        selectedSchools = (List<VolunteerSchoolBean.ListBean>) getIntent().getSerializableExtra("mList");
    }

    /*页面视图初始化*/
    @Override
    public void initView() {
        getBinding().toolbar.toolTitle.setText("\u6a21\u62df\u586b\u62a5");
        DbManager.getInstance().getDaoSession().clear();
        MessageLooperThread messageLooperThread = new MessageLooperThread();
        // priority defaults to 0 when the launching intent has no such extra and is passed on to
        // the adapter. The adapter starts with null data, which setNewInstance fills later.
        final int priority = getIntent().getIntExtra("priority", 0);
        adapter = new VolunteerAdapter(null, false, false, priority);
        adapter.setShowPercent(true);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));//设置线性布局器
        getBinding().recyclerView.setAdapter(adapter);
        // With attachToRoot false, the RecyclerView supplies only layout parameters, and the view
        // stays detached until setEmptyView shows it for an empty first page.
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_totals_empty_school, getBinding().recyclerView, false);
        ((SimpleItemAnimator) getBinding().recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public ActivityVolunteerSearchBinding inflateBinding(@NonNull LayoutInflater inflater) {
        return ActivityVolunteerSearchBinding.inflate(inflater);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // layoutBack and iv_back are the ids ActivityVolunteerSearchBinding finds these two views under.
        if (id == R.id.backLayout || id == R.id.toolBack || id == R.id.layoutBack || id == R.id.iv_back) {
            Intent intent1 = new Intent();
            intent1.putExtra("mList", (Serializable) selectedSchools);
            intent1.putExtra("mSelectList", (Serializable) obedienceSchools);
            setResult(Activity.RESULT_OK, intent1);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key sends the same result as the back controls, and other keys are ignored.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK://返回键
                Intent intent = new Intent();
                intent.putExtra("mList", (Serializable) selectedSchools);
                intent.putExtra("mSelectList", (Serializable) obedienceSchools);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Only the first rule whose batch matches the school's batch is used, and when no rule matches
     * the school is allowed. For example, with regular_count 5 and five selected schools in that
     * batch, a sixth shows a toast and returns false.
     */
    public final boolean canSelectSchool(VolunteerSchoolBean.ListBean school) {
        // 判断院校选择数量是否满足批次规则
        schoolBean.getBatch_rules();
        for (VolunteerSchoolBean.RulesBean line : schoolBean.getRules()) {
            if (school.getBatch().equals(line.getBatch())) {
                int rule = line.getRegular_count();
                int batchCount = 0;
                for (VolunteerSchoolBean.ListBean s : selectedSchools ) {
                    if (s.getBatch().equals(school.getBatch())) {
                        batchCount += 1;
                    }
                }
                if (batchCount >= rule) { // 当前学校批次已经满，显示提示并返回false
                    showToast(school.getBatch() + "\u5b66\u6821\u5df2\u9009\u6700\u5927\u6570\u91cf\uff0c\u8bf7\u9009\u62e9\u5176\u4ed6\u6279\u6b21\u9662\u6821");
                    return false;
                }
                break;
            }
        }
        return true;
    }
}
