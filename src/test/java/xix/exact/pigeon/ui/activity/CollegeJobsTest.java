/*
 * Robolectric tests that walk the app's college screens through an AppDriver: each test signs in
 * with a score (or stays signed out), launches MainActivity, taps entries and follows the activity
 * each click returns, then asserts on views, adapter data and backend answers. The helpers lay
 * RecyclerViews out at a fixed size so their view holders exist, click rows shifted past the
 * adapter's header rows, tick dropdown options by matching each option's serialized name, and send
 * requests straight to driver.backend with the current token. The token field is shared: home() or
 * a direct signIn sets it and ask() reads it, so ask must come after a sign-in. Each test gets a
 * fresh driver from setUp, which tearDown stops.
 */
package xix.exact.pigeon.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;


import xix.exact.pigeon.AppDriver;
import xix.exact.pigeon.ui.activity.enroll.EnrollRateActivity;
import xix.exact.pigeon.ui.activity.lower.LowerDetailsActivity;
import xix.exact.pigeon.ui.activity.lower.LowerScoreActivity;
import xix.exact.pigeon.ui.activity.collect.CollectActivity;
import xix.exact.pigeon.ui.activity.collect.CollectSchoolFragment;
import xix.exact.pigeon.bean.UnRankHeaderBean;
import xix.exact.pigeon.ui.activity.rank.UnRankActivity;
import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.RankSchool;
import xix.exact.pigeon.ui.activity.search.SearchSchoolActivity;
import xix.exact.pigeon.ui.fragment.MainFragment;

/** The colleges area's jobs, each run from SplashActivity as the app joins them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollegeJobsTest {
    /**
     * Built anew before each test and stopped after it, so no screen or backend state carries from
     * one test to the next.
     */
    private AppDriver driver;
    /**
     * Session token from the latest signIn. ask() puts it on every request, so collections and
     * orders made through ask belong to the same user the UI shows.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /** Signs in (北京, the given score), launches and answers the home tab. */
    private MainFragment home(String score) {
        // The second and third arguments pick the province and the score the screens then show,
        // e.g. "600" appears as "600分" on the forecast page.
        token = driver.signIn("13800002222", 1, score);
        // Tab index 0 is the home tab, which is why the result can be cast to MainFragment.
        return (MainFragment) driver.tab((MainActivity) driver.launch(), 0);
    }

    /** Clicks the row of a list as the user taps it (after the adapter's header rows). */
    private Activity clickRow(RecyclerView list, int position) {
        // Without a layout pass the list binds no view holders, so
        // findViewHolderForAdapterPosition would return null and the click would have no view.
        layout(list);
        // Header rows come first in adapter positions: with one header view, data row 0 sits at
        // adapter position 1.
        int header = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        // Returns whatever activity the driver reports after the tap, which callers cast to the
        // screen they expect.
        return driver.click(list.findViewHolderForAdapterPosition(header + position).itemView);
    }

    private void layout(RecyclerView list) {
        // Width is fixed at 540 and height capped at 4000, so a long list binds many rows at once;
        // tests rely on this to reach the list's end and trigger its next-page load.
        list.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        // The height is at least 960: a list that measures 300 is laid out 960 tall, one that
        // measures 2000 keeps 2000.
        list.layout(0, 0, 540, Math.max(list.getMeasuredHeight(), 960));
    }

    /**
     * Sends a request straight to the backend, skipping the UI, to set up or check server state.
     */
    private JsonObject ask(String path, Object... kv) {
        JsonObject req = new JsonObject();
        req.addProperty("token", token);
        // Arguments alternate key, value; each value goes through String.valueOf, so ask(path,
        // "type", 1) sends "type":"1". An odd count fails at kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) req.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        return driver.backend.answer(path, req);
    }

    /** Ticks the option rows (by name) of a dropdown's list, then its confirm button; answers the listed school names. */
    private java.util.List<String> filter(PickSchoolActivity pick, View dropdown, int listId, String... names) {
        // Uses the finder's bt_confirm button, then reads the school list as it stands once the
        // confirm click has returned.
        tick(dropdown, listId, R.id.bt_confirm, names);
        java.util.List<String> shown = new java.util.ArrayList<>();
        // Only school names are collected, in adapter order, so tests can compare both the count
        // and the order of what the filters left.
        for (RankSchool.SchoolListBean s : pick.schoolAdapter.getData()) shown.add(s.getSchool_name());
        return shown;
    }

    private void tick(View dropdown, int listId, int confirmId, String... names) {
        // The option list is looked up inside the given dropdown view, since several dropdowns
        // share the same list ids.
        RecyclerView list = dropdown.findViewById(listId);
        for (String name : names) {
            // Options are read again for each name, so each lookup sees the list as the previous
            // tick left it.
            java.util.List<?> options = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
            int at = -1;
            // Each option is serialized with Gson and searched for "name":"<name>"; the loop does
            // not stop early, so when several options match, the last one is taken, and when none
            // does, at stays -1.
            for (int i = 0; i < options.size(); i++) if (new com.google.gson.Gson().toJson(options.get(i)).contains("\"name\":\"" + name + "\"")) at = i;
            clickRow(list, at);
        }
        // Confirm is tapped once after all ticks, so every picked option is applied together.
        driver.click(dropdown.findViewById(confirmId));
    }

    /** Pulls a list down to refresh it, as the user's gesture does. */
    private static <T> T fragment(androidx.fragment.app.FragmentActivity a, Class<T> type) {
        // Returns the first fragment in the manager's list that is an instance of the type, or
        // null when none is attached.
        for (Object f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the given string; a
     * partial match does not count.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View v = withText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static String text(View v) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) v).getText().toString();
    }

    /**
     * Forecast from the user's score: an empty search gives a toast, a non-VIP sees the forecast
     * hidden, and after the order is paid the same school shows score and rank ranges.
     */
    @Test
    public void admissionForecastFromMyScoreIsVipOnly() {
        MainFragment home = home("600");
        // The home entry whose click opens EnrollRateActivity.
        EnrollRateActivity rate = (EnrollRateActivity) driver.click(home.getView().findViewById(2131297388));
        assertEquals("600分", text(rate.findViewById(R.id.tv_grade)));
        // The rank comes from the signed-in profile for score 600, not from the search.
        assertEquals("5000名", text(rate.findViewById(R.id.tv_rank)));
        assertTrue(text(rate.findViewById(R.id.tv_subject)).startsWith("北京/"));
        // Searching with an empty input is refused with a prompt and starts no request.
        driver.click(rate.findViewById(R.id.searchButton));
        assertEquals("请输入学校名称", ShadowToast.getTextOfLatestToast());
        ((TextView) rate.findViewById(R.id.et_input)).setText("钱塘");
        // Setting the text only schedules the search; settle lets the delayed search run and its
        // results bind.
        driver.settle();
        TestRateActivity test = (TestRateActivity) clickRow((RecyclerView) rate.findViewById(R.id.mRecyclerView), 0);
        assertEquals("钱塘大学", text(test.tvSchoolName));
        assertEquals("985 | 211 | 双一流 ", text(test.tvSchool_info));
        assertEquals("VIP可见", text(test.tvForecastScore));
        VipActivity vip = (VipActivity) driver.click(test.findViewById(2131297404)); // the upsell
        driver.click(vip.findViewById(2131296643));
        // The order is created through ask with vipProId 1 and marked paid on the backend, so the
        // payment succeeds without any payment screen.
        driver.backend.markPaid(ask("/pay/genVip", "vipProId", 1).getAsJsonObject("data").get("order_id").getAsString());
        driver.click(test.findViewById(2131296643));
        // The row is opened again so the rate page loads anew with the paid VIP state instead of
        // the "VIP可见" placeholder.
        test = (TestRateActivity) clickRow((RecyclerView) rate.findViewById(R.id.mRecyclerView), 0);
        // 钱塘大学's lines in 北京 for 2023-2025: 657, 660, 663 -> forecast 660 give or take 3
        assertEquals("657-663", text(test.tvForecastScore));
        // The enroll proportion is only checked after payment, while the VIP placeholder is gone.
        assertEquals("1%", text(test.tvEnrollProportion));
        // Only the part of the rank range up to and including its first '-' is compared: for a
        // shown "1200-1500" that is "1200-", which must equal the backend's
        // forecast_school_rank_min plus "-".
        assertEquals(ask("/school/getEnrollProportionInfo", "school_id", 111).getAsJsonObject("data").getAsJsonObject("info")
                .get("forecast_school_rank_min").getAsString() + "-", text(test.tvForecastSchoolRank).substring(0, text(test.tvForecastSchoolRank).indexOf('-') + 1));
        assertEquals(3, test.majorAdapter.getData().size());
        assertEquals("录取率", test.getSupportActionBar().getTitle().toString());
        driver.screenshot("admission-forecast");
        // The school page opened from the forecast page carries the same school and the VIP view
        // of its majors.
        SchoolDetailsActivity page = (SchoolDetailsActivity) driver.click(test.findViewById(2131296791));
        assertEquals("钱塘大学", page.tvSchoolName.getText().toString());
        assertEquals(View.GONE, page.layout_vip.getVisibility()); // a VIP sees the majors' lines
        assertEquals(3, page.majorScoreAdapter.getData().size());
    }

    /** The ranking's group headers as "name_a name_b count". */
    private java.util.List<String> groups(UnRankActivity rank) {
        // Reads the ranking adapter's entries and keeps only group headers, skipping the school
        // rows between them.
        java.util.List<String> out = new java.util.ArrayList<>();
        for (Object e : rank.stockAdapter.getData()) {
            Object d = ((xix.exact.pigeon.bean.PinnedHeaderEntity<?>) e).getData();
            if (d instanceof UnRankHeaderBean.ListBeanX) {
                UnRankHeaderBean.ListBeanX g = (UnRankHeaderBean.ListBeanX) d;
                out.add(g.getName_a() + " " + g.getName_b() + " " + g.getCount());
            }
        }
        return out;
    }

    @Test
    public void rankingListOfJuniorCollegesByFilters() {
        MainFragment home = home("480");
        Activity junior = driver.click(home.getView().findViewById(2131297438));
        // The ranking opens from the junior-college screen's search area, not straight from home.
        UnRankActivity rank = (UnRankActivity) driver.click(junior.findViewById(R.id.layout_search));
        assertEquals("高职双高计划名单", text(rank.mTitle));
        assertEquals(java.util.Arrays.asList("A档 高水平学校建设单位 2", "B档 高水平专业群建设单位 2"), groups(rank));
        // Picking the province 河南 halves each group, from 2 to 1.
        tick(rank.popupViews.get(0), R.id.listView, R.id.confirm, "河南");
        assertEquals(java.util.Arrays.asList("A档 高水平学校建设单位 1", "B档 高水平专业群建设单位 1"), groups(rank));
        // The type 理工 is added to 河南, leaving A at 0 and B at 1.
        tick(rank.popupViews.get(1), R.id.listView_type, R.id.confirm, "理工");
        assertEquals(java.util.Arrays.asList("A档 高水平学校建设单位 0", "B档 高水平专业群建设单位 1"), groups(rank));
        driver.screenshot("ranking-list");
        // Group headers are rows in the list too: after the filters the rows are A's header, B's
        // header, then B's one school, so row 2 is the school.
        SchoolDetailsActivity page = (SchoolDetailsActivity) clickRow(rank.listRecyclerView, 2);
        assertEquals("中州职业技术学院", page.tvSchoolName.getText().toString());
    }

    @Test
    public void loweredScoreAdmissionsListAndVipDetails() {
        MainFragment home = home("520");
        LowerScoreActivity lower = (LowerScoreActivity) driver.click(home.getView().findViewById(2131296680));
        // The first page holds 10 schools.
        assertEquals(10, lower.schoolAdapter.getData().size());
        // Laying out the list binds its end rows, which asks for the next page; settle lets it
        // arrive and brings the total to 12.
        layout(lower.listRecyclerView);
        driver.settle();
        assertEquals(12, lower.schoolAdapter.getData().size());
        clickRow(lower.listRecyclerView, 0);
        assertTrue(lower.vipDialog.isVisible()); // a non-VIP gets the VIP sheet
        driver.screenshot("lowered-score-vip-sheet");
        lower.vipDialog.dismiss();
        driver.click(lower.findViewById(R.id.iv_vip)); // quick pay of the first card
        // The driver reports the quick-pay order as paid, after which the stored user info turns
        // VIP.
        driver.paid("O1");
        assertTrue(lower.userInfo.isVip());
        // Each filter applies on top of the last: 河南 leaves 5, then adding 医药 leaves 1.
        tick(lower.popupViews.get(0), R.id.filterRecyclerView, R.id.confirmButton, "河南");
        assertEquals(5, lower.schoolAdapter.getData().size());
        tick(lower.popupViews.get(1), R.id.filterRecyclerView, R.id.confirmButton, "医药");
        assertEquals(1, lower.schoolAdapter.getData().size());
        LowerDetailsActivity details = (LowerDetailsActivity) clickRow(lower.listRecyclerView, 0);
        assertEquals("汴梁医学院", text(details.tvSchoolName));
        assertEquals(1, details.adapter.getData().size());
        // The details keep the scores as strings, so they are compared as text.
        assertEquals("531", details.adapter.getData().get(0).getScore_min());
        assertEquals("543", details.adapter.getData().get(0).getScore_plan());
        driver.screenshot("lowered-score-details");
    }

    @Test
    public void browseCollegesByFiltersAndPages() {
        MainFragment home = home("600");
        PickSchoolActivity pick = (PickSchoolActivity) driver.click(home.getView().findViewById(2131297441));
        // The finder's province list has 4 entries, one per province in the data.
        assertEquals(4, pick.cityAdapter.getData().size()); // the provinces of the data
        assertEquals(20, pick.schoolAdapter.getData().size());
        for (String tab : new String[]{"地区", "学历", "高校级别", "更多"}) assertTrue(tab, withText(pick.mDropDownMenu, tab) != null);
        driver.screenshot("college-finder");
        RecyclerView list = pick.findViewById(R.id.nr_recycleView);
        list.scrollToPosition(19);
        // Scrolling to row 19 and laying out binds the last rows of the 20-row first page, which
        // requests page 2 and brings the list to 23.
        layout(list); // the rows at the end are bound, which asks for the next page
        driver.settle();
        assertEquals(23, pick.schoolAdapter.getData().size());
        assertEquals(7, filter(pick, pick.dropDownViews.get(0), R.id.rv_filter, "北京").size());
        // 北京 stays ticked, so 211 is applied within 北京, and the names come back in this order.
        assertEquals(java.util.Arrays.asList("北方理工大学", "京华师范大学"), filter(pick, pick.dropDownViews.get(2), R.id.rv_filter, "211"));
        // 本科 is added to 北京 and 211, keeping 2 schools.
        assertEquals(2, filter(pick, pick.dropDownViews.get(1), R.id.rv_filter, "本科").size());
        assertEquals(java.util.Arrays.asList("京华师范大学"), filter(pick, pick.dropDownViews.get(3), R.id.rv_ai_tags_filter, "师范"));
        // Adding 民办 empties the list.
        assertEquals(0, filter(pick, pick.dropDownViews.get(3), R.id.rv_sx_filter, "民办").size());
        // The second tick on 民办 brings the list back, as the next check finds 京华师范大学 as row 0.
        filter(pick, pick.dropDownViews.get(3), R.id.rv_sx_filter, "民办");
        SchoolDetailsActivity page = (SchoolDetailsActivity) clickRow(list, 0);
        assertEquals("京华师范大学", page.mTitle.getText().toString());
        driver.click(page.ivBack);
        driver.click(pick.findViewById(2131296782)); // 输出志愿: the first tap loads my profile, the next one goes on
        // The second tap on the same button opens FillVolunteerActivity.
        assertEquals(xix.exact.pigeon.ui.activity.volunteer.FillVolunteerActivity.class, driver.click(pick.findViewById(2131296782)).getClass());
    }

    private int collectIcon(SchoolDetailsActivity page) {
        // The shadow gives the drawable's source resource id; the tests compare it with two fixed
        // ids, one for not collected and one for collected.
        return shadowOf(page.ivCollect.getDrawable()).getCreatedFromResId();
    }

    private java.util.List<String> history(SearchSchoolActivity search) {
        java.util.List<String> out = new java.util.ArrayList<>();
        // Reads every stored search word from the history table, in the order loadAll returns
        // them.
        for (xix.exact.pigeon.bean.SearchSchoolResultBean h : search.historyDao.loadAll()) out.add(h.getTv());
        return out;
    }

    @Test
    public void searchCollegesByNameTenAPageWithHistory() {
        MainFragment home = home("600");
        PickSchoolActivity pick = (PickSchoolActivity) driver.click(home.getView().findViewById(2131297441));
        SearchSchoolActivity search = (SearchSchoolActivity) driver.click(pick.findViewById(2131297116));
        search.etInput.setText("学院");
        driver.settle();
        // The first page of "学院" holds 10 results.
        assertEquals(10, search.searchAdapter.getData().size());
        layout(search.mRecyclerView); // the end of the list is bound, which asks for page 2
        driver.settle();
        // The second page adds 5 more, for 15.
        assertEquals(15, search.searchAdapter.getData().size());
        search.etInput.setText("剑桥");
        driver.settle();
        assertEquals(0, search.searchAdapter.getData().size());
        // With no results the adapter's empty view holds the history header, so history replaces
        // the empty list.
        assertTrue(search.searchAdapter.getEmptyLayout().getChildAt(0) == search.historyHeaderView);
        search.etInput.setText("师范");
        driver.settle();
        assertEquals(java.util.Arrays.asList("京华师范大学", "嵩山师范学院"), java.util.Arrays.asList(
                search.searchAdapter.getData().get(0).getName(), search.searchAdapter.getData().get(1).getName()));
        driver.screenshot("college-search");
        driver.click(search.findViewById(R.id.iv_back));
        // A new search screen reads history from the table, so words saved by the closed screen
        // show up.
        SearchSchoolActivity again = (SearchSchoolActivity) driver.click(pick.findViewById(2131297116));
        java.util.List<String> kept = history(again); // greenDAO keeps each searched word once, the ones before too
        // Earlier tests may have left words, so only the last three are checked, in the order they
        // were searched.
        assertEquals(java.util.Arrays.asList("学院", "剑桥", "师范"), kept.subList(kept.size() - 3, kept.size()));
        assertEquals(1, java.util.Collections.frequency(kept, "学院")); // not once per page
        assertEquals(kept.size(), again.historyAdapter.getData().size());
        // Tapping the last history row, "师范", runs that search again, so result row 1 is 嵩山师范学院.
        clickRow(again.historyRecyclerView, kept.size() - 1);
        SchoolDetailsActivity page = (SchoolDetailsActivity) clickRow(again.mRecyclerView, 1);
        assertEquals("嵩山师范学院", page.tvSchoolName.getText().toString());
    }

    @Test
    public void collegeSearchHistoryCanBeClearedAfterTheFirstSearch() {
        // Starts with an empty history table, so the clear control must appear once the first
        // search saves a word.
        MainFragment home = home("600");
        app.db.DbManager.getInstance().getDaoSession().getSearchSchoolResultBeanDao().deleteAll(); // a new install: no history yet
        PickSchoolActivity pick = (PickSchoolActivity) driver.click(home.getView().findViewById(2131297441));
        SearchSchoolActivity search = (SearchSchoolActivity) driver.click(pick.findViewById(2131297116));
        search.etInput.setText("理工");
        driver.settle();
        assertEquals(View.VISIBLE, search.clearHistoryView.getVisibility());
        driver.click(search.clearHistoryView);
        // Clearing empties the table itself, not just the list on screen.
        assertEquals(0, history(search).size());
    }

    @Test
    public void admissionForecastSearchLeftBeforeItRuns() {
        MainFragment home = home("600");
        EnrollRateActivity rate = (EnrollRateActivity) driver.click(home.getView().findViewById(2131297388));
        ((TextView) rate.findViewById(R.id.et_input)).setText("钱塘");
        driver.click(rate.findViewById(R.id.back)); // within the half second before the search
        assertTrue(rate.isDestroyed());
    }

    @Test
    public void admissionForecastRefreshEndsWhenMyProfileFails() {
        MainFragment home = home("600");
        EnrollRateActivity rate = (EnrollRateActivity) driver.click(home.getView().findViewById(2131297388));
        ((TextView) rate.findViewById(R.id.et_input)).setText("钱塘");
        driver.settle();
        TestRateActivity test = (TestRateActivity) clickRow((RecyclerView) rate.findViewById(R.id.mRecyclerView), 0);
        app.util.SpUtil.put("token", "expired"); // the session ended on the server
        driver.pullToRefresh(test.mSwipeRefreshLayout);
        // The refresh indicator must stop even though the profile request failed.
        assertTrue(!test.mSwipeRefreshLayout.isRefreshing());
    }

    @Test
    public void collegePageShowsLinesPlansRecommendationsAndCollects() {
        MainFragment home = home("600");
        PickSchoolActivity pick = (PickSchoolActivity) driver.click(home.getView().findViewById(2131297441));
        SchoolDetailsActivity page = (SchoolDetailsActivity) clickRow((RecyclerView) pick.findViewById(R.id.nr_recycleView), 0);
        assertEquals("北方理工大学", text(page.tvSchoolName));
        assertEquals("985 | 211 | 双一流 ", text(page.tvLabel));
        assertEquals(java.util.Arrays.asList("院校简介", "录取分数线", "招生计划"), page.tabTitles);
        assertEquals("北京本科批历年录取人数", text(page.tvChartTitle));
        assertEquals(3, page.mChart.getData().getEntryCount()); // 2023-2025 in 北京
        // The third point of the min-score chart's first data set is 642.
        assertEquals(642f, page.mMinScoreChart.getData().sets().get(0).getEntryForIndex(2).getY(), 0);
        assertEquals("(2025年北京)", text(page.tvPlanTitle));
        assertEquals("计算机科学与技术", page.planAdapter.getData().get(0).getMajor_name());
        assertEquals(View.VISIBLE, page.layout_vip.getVisibility()); // the majors' lines are for a VIP
        assertEquals(3, page.rankAdapter.getData().size());
        // The first recommendation is another 本科 school with the nearest line.
        assertEquals("钱塘大学", page.recommendAdapter.getData().get(0).getSchool_name()); // 本科, nearest line
        driver.screenshot("college-page");
        driver.pullToRefresh(page.mSwipeRefreshLayout);
        assertEquals(3, page.rankAdapter.getData().size()); // a reload shows them once
        // The page opens in the not-collected state, and one tap switches the icon.
        assertEquals(2131230984, collectIcon(page));
        driver.click(page.ivCollect);
        assertEquals(2131230985, collectIcon(page));
        SchoolDetailsActivity other = (SchoolDetailsActivity) clickRow(page.mRecommendRecyclerView, 0);
        assertEquals("钱塘大学", text(other.tvSchoolName));
        assertEquals(4, other.rankAdapter.getData().size()); // of its six rankings
        // Expanding and collapsing twice checks the toggle goes back and forth, not just once; the
        // screenshot is taken only on the first pass.
        for (int i = 0; i < 2; i++) {
            driver.click(other.tvRankExpand);
            assertEquals("收起", text(other.tvRankExpand));
            assertEquals(6, other.rankAdapter.getData().size());
            // After expanding, the sixth ranking's key is soft_science.
            assertEquals("soft_science", other.rankAdapter.getData().get(5).getKey());
            if (i == 0) { // the rankings in view
                other.findViewById(R.id.m_nestedScrollView).scrollTo(0, other.mRankRecyclerView.getTop() - 100);
                driver.screenshot("college-rankings-expanded");
            }
            driver.click(other.tvRankExpand);
            assertEquals("查看更多", text(other.tvRankExpand));
            assertEquals(4, other.rankAdapter.getData().size());
        }
        driver.click(other.ivCollect);
        // Collections are read through ask, with the same type, page and limit values as the
        // favourites query, so the check sees the backend's list and not the screen's.
        assertEquals(2, ask("/collection/lists", "type", 1, "page", 1, "limit", 10).getAsJsonObject("data").getAsJsonArray("list").size());
        driver.click(other.ivCollect);
        assertEquals(2131230984, collectIcon(other));
        // After this page is uncollected, the first entry of the list has id 101.
        assertEquals("101", ask("/collection/lists", "type", 1, "page", 1, "limit", 10).getAsJsonObject("data").getAsJsonArray("list")
                .get(0).getAsJsonObject().get("id").getAsString());
        TestRateActivity test = (TestRateActivity) driver.click(other.findViewById(2131296779)); // 测录取率
        // The forecast page gets the school id as an intent extra; 111 is the id the forecast test
        // queries for 钱塘大学.
        assertEquals("111", test.getIntent().getStringExtra("school_id"));
    }

    @Test
    public void favouritesListCollectedCollegesAndMajorsPagedAndUncollect() throws Exception {
        token = driver.signIn("13800002222", 1, "600");
        String[] schools = {"101", "102", "103", "104", "111", "112", "113", "114", "161", "162", "163", "164"};
        // Schools are collected in array order, so the last id is the newest and lists first.
        for (String id : schools) ask("/collection/action", "object_id", id, "type", 1);
        ask("/collection/action", "object_id", "1001", "type", 2);
        ask("/collection/action", "object_id", "1002", "type", 2);
        MainActivity main = (MainActivity) driver.launch();
        // Tab index 4 holds the entry to the favourites screen; settle lets the tab switch finish
        // before the click.
        main.navigationController.setSelect(4);
        driver.settle();
        CollectActivity favourites = (CollectActivity) driver.click(main.findViewById(R.id.ll_tuiguang));
        CollectSchoolFragment colleges = fragment(favourites, CollectSchoolFragment.class);
        assertEquals(10, colleges.adapter.getData().size());
        layout(colleges.mRecyclerView); // the end of the list is bound, which asks for page 2
        driver.settle();
        // Laying out the list loads page 2, which adds the last 2 of the 12.
        assertEquals(12, colleges.adapter.getData().size());
        assertEquals("郑州财经学院", colleges.adapter.getData().get(0).getSchool_name()); // newest first
        driver.screenshot("favourites");
        SchoolDetailsActivity page = (SchoolDetailsActivity) clickRow(colleges.mRecyclerView, 0);
        assertEquals("郑州财经学院", text(page.tvSchoolName));
        assertEquals(2131230985, collectIcon(page));
        // Uncollecting on the details page does not change the list until it is refreshed.
        driver.click(page.ivCollect);
        driver.click(page.ivBack);
        driver.pullToRefresh(colleges.mSwipeRefreshLayout);
        // After the refresh, the next-newest school is at the top.
        assertEquals("洛阳工程学院", colleges.adapter.getData().get(0).getSchool_name());

        // The majors tab is picked by its label in the indicator and not by index.
        driver.click(withText(favourites.findViewById(R.id.magic_indicator), "专业"));
        androidx.fragment.app.Fragment majors = fragment(favourites, xix.exact.pigeon.ui.activity.collect.CollectMajorFragment.class);
        RecyclerView majorList = majors.getView().findViewById(R.id.mRecyclerView);
        assertEquals(2, ((BaseQuickAdapter<?, ?>) majorList.getAdapter()).getData().size());
        Activity major = clickRow(majorList, 0);
        // The newest major is first, and its page gets its name as an intent extra.
        assertEquals("软件工程", major.getIntent().getStringExtra("major_name"));
        driver.click(major.findViewById(R.id.iv_collect));
        driver.click(major.findViewById(R.id.iv_back));
        driver.pullToRefresh(majors.getView().findViewById(R.id.mSwipeRefreshLayout));
        // After uncollecting the first major and refreshing, only 计算机科学与技术 is left.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) majorList.getAdapter()).getData().size());
        assertEquals("计算机科学与技术", ((xix.exact.pigeon.bean.MajorCollectBean) ((BaseQuickAdapter<?, ?>) majorList.getAdapter()).getData().get(0)).getMajor_name());
    }

    @Test
    public void favouriteMajorsEmptyAfterTheLastIsUncollected() {
        token = driver.signIn("13800002222", 1, "600");
        ask("/collection/action", "object_id", "1001", "type", 2);
        MainActivity main = (MainActivity) driver.launch();
        main.navigationController.setSelect(4);
        driver.settle();
        CollectActivity favourites = (CollectActivity) driver.click(main.findViewById(R.id.ll_tuiguang));
        driver.click(withText(favourites.findViewById(R.id.magic_indicator), "专业"));
        View majors = fragment(favourites, xix.exact.pigeon.ui.activity.collect.CollectMajorFragment.class).getView();
        RecyclerView majorList = majors.findViewById(R.id.mRecyclerView);
        Activity major = clickRow(majorList, 0);
        driver.click(major.findViewById(R.id.iv_collect));
        driver.click(major.findViewById(R.id.iv_back));
        driver.pullToRefresh(majors.findViewById(R.id.mSwipeRefreshLayout));
        assertEquals(0, ((BaseQuickAdapter<?, ?>) majorList.getAdapter()).getData().size());
    }

    @Test
    public void loweredScoreFilterTappedWhenMyProfileDidNotLoad() {
        MainFragment home = home("520");
        app.util.SpUtil.put("token", "expired"); // the session ended on the server
        LowerScoreActivity lower = (LowerScoreActivity) driver.click(home.getView().findViewById(2131296680));
        driver.click(((android.view.ViewGroup) lower.mDropDownMenu.getChildAt(0)).getChildAt(0)); // 所在地区
        assertTrue(!lower.isFinishing());
    }

    @Test
    public void collegePageLinesDependOnMyScoreAndTheSchoolsLinesInMyProvince() {
        // Marking a first open keeps the app signed out when it launches.
        app.util.SpUtil.put("first_open", true); // a new user, not signed in
        MainActivity main = (MainActivity) driver.launch();
        main.navigationController.setSelect(0);
        driver.settle();
        // The home fragment comes from the pager adapter at index 0, as the signed-out launch is
        // not used with driver.tab.
        MainFragment home = (MainFragment) ((xix.exact.pigeon.widget.MyViewPagerAdapter) main.viewPager.getAdapter()).getItem(0);
        PickSchoolActivity pick = (PickSchoolActivity) driver.click(home.getView().findViewById(2131297441));
        SchoolDetailsActivity page = (SchoolDetailsActivity) clickRow((RecyclerView) pick.findViewById(R.id.nr_recycleView), 0);
        assertEquals("北方理工大学", text(page.tvSchoolName));
        assertEquals(java.util.Arrays.asList("院校简介", "招生计划"), page.tabTitles);
        assertEquals(View.GONE, page.layoutChart.getVisibility());
        assertEquals(View.VISIBLE, page.tvLineInvisible.getVisibility());
        // Collecting while signed out opens LoginActivity instead of changing the icon.
        assertTrue(driver.click(page.ivCollect) instanceof xix.exact.pigeon.ui.activity.login.LoginActivity);

        token = driver.signIn("13800002222", 1, "600");
        // The sign-in happens without a relaunch, and the search opens from the finder that is
        // already open, so the school pages opened after it load in the signed-in state.
        SearchSchoolActivity search = (SearchSchoolActivity) driver.click(pick.findViewById(2131297116));
        search.etInput.setText("之江");
        driver.settle();
        page = (SchoolDetailsActivity) clickRow(search.mRecyclerView, 0);
        assertEquals(java.util.Arrays.asList("院校简介", "录取分数线", "招生计划"), page.tabTitles);
        assertEquals(View.VISIBLE, page.ivChatNoDate.getVisibility()); // no lines in 北京
        assertEquals(View.GONE, page.layoutChat.getVisibility());
        assertEquals(View.GONE, page.layoutPlan.getVisibility());
    }
}
