/*
 * Robolectric tests for filling by major and by school type, and for the junior-college
 * recommendation shown to a user whose province has no undergraduate line. Each test signs in
 * through the fake backend and launches. launchUndergraduate can first buy and mark paid a
 * membership, so the app starts as a member. Nearly every tap goes through driver.click, which
 * returns the activity in front afterwards. A test that expects nothing to open asserts that the
 * same activity comes back. show and row scroll and lay out a list before touching a row, because
 * rows only exist once bound. The static helpers turn adapter data into name lists so that whole
 * results can be compared at once.
 */
package xix.exact.pigeon.ui.activity;

import static org.junit.Assert.assertEquals;
import static xix.exact.pigeon.AppDriver.text;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import app.db.DbManager;
import xix.exact.pigeon.AppDriver;
import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.CollegeSchoolBean;
import xix.exact.pigeon.bean.SubjectBean;
import xix.exact.pigeon.bean.VolunteerSchoolBean;
import xix.exact.pigeon.ui.activity.analyse.AnalyseSearchActivity;
import xix.exact.pigeon.ui.activity.college.CollegeMajorActivity;
import xix.exact.pigeon.ui.activity.college.CollegeRecommendActivity;
import xix.exact.pigeon.ui.activity.college.CollegeSearchActivity;
import xix.exact.pigeon.ui.activity.major.MajorDetailsActivity;
import xix.exact.pigeon.ui.activity.rank.UnRankActivity;
import xix.exact.pigeon.ui.activity.volunteer.CollegesTypeActivity;
import xix.exact.pigeon.ui.activity.volunteer.FillVolunteerActivity;
import xix.exact.pigeon.ui.activity.volunteer.VolunteerMajorActivity;
import xix.exact.pigeon.ui.adapter.volunteer.VolunteerAdapter;
import xix.exact.pigeon.ui.fragment.VolunteerFragment;
import xix.exact.pigeon.widget.downMenu.DropDownMenu;

/** Filling by major and by school type, and the junior-college recommendation, run from SplashActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MajorFillJobsTest {
    /**
     * One driver per test, shared by the helpers below and stopped in tearDown.
     */
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        DbManager.getInstance().daoMaster = null; // a fresh install: the majors chosen in an earlier test stay out
        DbManager.getInstance().clear();
    }

    @After
    public void tearDown() {
        // This runs even after a failed test, so each driver is stopped.
        driver.stop();
    }

    /** A user of 青海, whose province has no undergraduate line. */
    private MainActivity launchJunior() {
        driver.signIn("13900001111", 29, "420");
        // The cast fails with a ClassCastException if launch ends on any screen other than
        // MainActivity.
        return (MainActivity) driver.launch();
    }

    /** A user of 北京 (score 600, above the line), a member when vip: the membership bought and paid before the launch. */
    private MainActivity launchUndergraduate(boolean vip) {
        String token = driver.signIn("13900002222", 1, "600");
        if (vip) {
            JsonObject order = new JsonObject();
            order.addProperty("token", token);
            order.addProperty("vipProId", 1);
            // genVip for product 1 returns an order id under data, and markPaid settles that order
            // on the fake backend. Both happen before launch, so the app reads the membership when
            // it starts.
            driver.backend.markPaid(driver.backend.answer("/pay/genVip", order).getAsJsonObject("data").get("order_id").getAsString());
        }
        return (MainActivity) driver.launch();
    }

    /** Taps the title of a drop-down tab (titles sit between dividers). */
    private Activity dropTab(DropDownMenu menu, int position) {
        // Child 0 of the menu is the title bar, where titles and dividers alternate. Tab p is
        // child 2p, so tab 3 is child 6.
        return driver.click(((ViewGroup) menu.getChildAt(0)).getChildAt(position * 2));
    }

    /** Scrolls a list to a position, as a swipe would, and lays it out so that the row is shown. */
    private View show(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // The width is exact and the height is capped at 1600, and the list is laid out at its
        // measured height. A row that does not fit stays unbound and
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row at a position of a list. */
    private Activity row(RecyclerView list, int position) {
        return driver.click(show(list, position));
    }

    @SuppressWarnings("unchecked")
    private static List<String> majors(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // The cast is unchecked. A list whose adapter holds something other than SubjectBean fails
        // with a ClassCastException inside this loop.
        for (SubjectBean m : ((BaseQuickAdapter<SubjectBean, ?>) list.getAdapter()).getData()) names.add(m.getMajor_name());
        return names;
    }

    /** The texts of the TextViews under a view, in order. */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        // Depth-first in preorder: a view's own text comes before its children's, and children are
        // visited left to right. A view that is not a ViewGroup ends the loop at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** The schools the fill screen lists. */
    private static List<String> fillSchools(Activity fill) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = fill.findViewById(R.id.rv_filter);
        // The fill screen's school list is the VolunteerAdapter behind rv_filter, holding the
        // current tab's schools.
        for (VolunteerSchoolBean.ListBean b : ((VolunteerAdapter) rv.getAdapter()).getData()) out.add(b.getSchool());
        return out;
    }

    private List<String> schools(CollegeRecommendActivity page) {
        List<String> names = new ArrayList<>();
        for (CollegeSchoolBean.ListBean s : page.schoolAdapter.getData()) names.add(s.getSchool());
        return names;
    }

    @Test
    public void everyFillEntryOpensJuniorRecommendationWithoutUndergraduateLine() {
        MainActivity main = launchJunior();
        View[] entries = {
                driver.tab(main, 0).getView().findViewById(2131297190),         // home 模拟填报
                driver.tab(main, 2).getView().findViewById(R.id.layout_login_simulate),
                driver.tab(main, 2).getView().findViewById(R.id.btn_major),
                driver.tab(main, 2).getView().findViewById(R.id.tv_selectType),
                driver.tab(main, 4).getView().findViewById(R.id.ll_my_volunteer)};  // me 模拟填报
        // With no undergraduate line, the volunteer tab shows the junior-college batch.
        assertEquals("专科批", ((VolunteerFragment) driver.tab(main, 2)).tvBatch.getText().toString());
        // Each of the five entries from three tabs opens the same recommendation page, with a
        // first page of 10 of the 12 colleges. Finishing and settling puts MainActivity back in
        // front before the next tap.
        for (View entry : entries) {
            Activity page = driver.click(entry);
            assertTrue(String.valueOf(page), page instanceof CollegeRecommendActivity);
            assertEquals(10, ((CollegeRecommendActivity) page).schoolAdapter.getData().size());
            page.finish();
            driver.settle();
        }
    }

    @Test
    public void juniorRecommendationFiltersPagesAndOpensSchoolMajorAndRanking() {
        MainActivity main = launchJunior();
        CollegeRecommendActivity page = (CollegeRecommendActivity) driver.click(driver.tab(main, 0).getView().findViewById(2131297438));
        // totalNumber is the server's total as text, while the adapter holds only the first page
        // of 10.
        assertEquals("12", page.totalNumber);
        assertEquals(10, page.schoolAdapter.getData().size());
        // Position 10 is one past the ten school rows, and showing it loads the remaining 2,
        // giving 10 + 2 = 12.
        show(page.recyclerView, 10);                                       // the end of the list loads the next page
        driver.settle();
        assertEquals(12, page.schoolAdapter.getData().size());

        dropTab(page.mDropDownMenu, 0);                                    // 地区: 河南
        row(page.tabViews.get(0).findViewById(R.id.rankCityRecyclerView), 1);
        // The confirm label already counts the filtered colleges before it is tapped.
        assertEquals("确定(所选高校4所)", page.areaConfirmButton.getText().toString());
        driver.click(page.areaConfirmButton);
        assertEquals(4, page.schoolAdapter.getData().size());
        assertEquals("中州职业技术学院", schools(page).get(0));

        dropTab(page.mDropDownMenu, 1);                                    // 类型: 理工
        RecyclerView types = page.tabViews.get(1).findViewById(R.id.typeRecyclerViewView);
        assertEquals("理工", page.typeAdapter.getData().get(2).getName());
        row(types, 2);
        assertEquals("确定(所选高校2所)", page.secondConfirmButton.getText().toString());
        driver.click(page.secondConfirmButton);
        // The type filter narrows the area result from 4 to 2, so the two filters combine.
        assertEquals(List.of("中州职业技术学院", "开封信息技术学院"), schools(page));

        dropTab(page.mDropDownMenu, 3);                                    // 专升本: 否, then 是
        // Picking 否 keeps one college and picking 是 then keeps the other. Each choice replaces the
        // previous one, and both stay within the area and type result.
        driver.click(((ViewGroup) page.filterPopup.getContentView()).getChildAt(2));
        assertEquals(List.of("开封信息技术学院"), schools(page));
        dropTab(page.mDropDownMenu, 3);
        driver.click(((ViewGroup) page.filterPopup.getContentView()).getChildAt(1));
        assertEquals(List.of("中州职业技术学院"), schools(page));
        driver.screenshot("junior-recommend");

        // The row view is kept and reused below for the name tap and for unfolding its majors.
        View school = show(page.recyclerView, 0);
        Activity details = driver.click(school.findViewById(R.id.schoolNameText));
        assertTrue(String.valueOf(details), details instanceof SchoolDetailsActivity);
        assertEquals("165", details.getIntent().getStringExtra("school_id"));
        details.finish();
        driver.settle();

        driver.click(school.findViewById(R.id.layout_major_2));                  // unfold the majors
        RecyclerView majors = school.findViewById(R.id.m_major_recycler_view);
        Activity major = row(majors, 0);
        assertTrue(String.valueOf(major), major instanceof MajorDetailsActivity);
        assertEquals("2001", major.getIntent().getStringExtra("major_id"));
        major.finish();
        driver.settle();
        // A major row whose major has no page leaves the recommendation page in front.
        assertEquals(page, row(majors, 2));                                // 汽车检测与维修技术 has no page: nothing opens

        Activity ranking = driver.click(page.findViewById(R.id.layout_search));  // 双高计划
        assertTrue(String.valueOf(ranking), ranking instanceof UnRankActivity);
        assertEquals("高职双高计划名单", ranking.getIntent().getStringExtra("name"));
        // The ranking page gets its title and id as extras.
        assertEquals(15, ranking.getIntent().getIntExtra("id", 0));
    }

    @Test
    public void juniorTypeResetClearsTheNatureFilterToo() {
        MainActivity main = launchJunior();
        CollegeRecommendActivity page = (CollegeRecommendActivity) driver.click(driver.tab(main, 0).getView().findViewById(2131297438));
        dropTab(page.mDropDownMenu, 1);                                    // 类型: 民办
        assertEquals("民办", page.natureAdapter.getData().get(1).getName());
        // The nature list is inside the type tab, so this filter is confirmed with the same second
        // confirm button.
        row(page.tabViews.get(1).findViewById(R.id.natureRecyclerView), 1);
        driver.click(page.secondConfirmButton);
        assertEquals(4, page.schoolAdapter.getData().size());
        dropTab(page.mDropDownMenu, 1);                                    // 重置: every college again
        driver.click(page.secondResetButton);
        // Reset in the type tab also clears the nature choice: the total goes back to 12 and the
        // first page to 10.
        assertEquals("12", page.totalNumber);
        assertEquals(10, page.schoolAdapter.getData().size());
    }

    @Test
    public void juniorMajorsPickedFromTreeAndSearchFilterTheList() {
        MainActivity main = launchJunior();
        CollegeRecommendActivity page = (CollegeRecommendActivity) driver.click(driver.tab(main, 0).getView().findViewById(2131297438));
        // The majors tab opens a separate picker activity instead of a drop-down panel.
        CollegeMajorActivity picker = (CollegeMajorActivity) dropTab(page.mDropDownMenu, 2);
        assertEquals("电子与信息大类", picker.tvMajorName.getText().toString()); // the 专科 tree, first category
        assertEquals(3, picker.titleAdapter.getData().size());
        row(picker.mRecyclerView, 0);                                      // unfold 计算机类
        // After the unfold, majorAdapter holds the category's majors, and index 1 is the one
        // ticked next.
        assertEquals("计算机应用技术", ((SubjectBean) picker.majorAdapter.getData().get(1)).getMajor_name());
        row(picker.mRecyclerView, 1);
        assertEquals(picker, driver.current());                           // a tick, not the major's page
        // tvCount shows 6 after one major is ticked, and 9 once the searched major is added.
        assertEquals("6", picker.tvCount.getText().toString());
        driver.screenshot("junior-major-tree");

        CollegeSearchActivity search = (CollegeSearchActivity) driver.click(picker.layoutSearch);
        // The input is set twice in this test, and each time settle lets the delayed search run
        // before the results are read.
        search.etInput.setText("飞行");                                   // no major has it
        driver.settle();
        assertTrue(search.searchAdapter.getData().isEmpty());
        search.etInput.setText("护");
        driver.settle();
        assertEquals("护理", search.searchAdapter.getData().get(0).getMajor_name());
        row(search.mRecyclerView, 0);
        assertEquals("9", search.tvCount.getText().toString());
        driver.screenshot("junior-major-search");
        // The search screen's confirm returns to the picker, which now shows the same count of 9,
        // so the two screens keep one shared selection.
        assertEquals(picker, driver.back(search.layoutSure, picker));
        assertEquals("9", picker.tvCount.getText().toString());

        assertEquals(page, driver.back(picker.layoutSure, page));
        assertEquals("9", page.totalNumber);
        // The page's total and list follow the picker's count of 9. Every enrollment shown belongs
        // to one of the two chosen majors.
        assertEquals(9, page.schoolAdapter.getData().size());
        for (CollegeSchoolBean.ListBean s : page.schoolAdapter.getData()) {
            for (CollegeSchoolBean.ListBean.EnrollmentsBean m : s.getEnrollments()) {
                assertTrue(m.getMajor(), List.of("计算机应用技术", "护理").contains(m.getMajor()));
            }
        }
        driver.screenshot("junior-majors");
    }

    @Test
    public void fillByMajorFromMajorPriorityOpensFillWithTheMajors() {
        // The member path leads to the fill screen at the end. The non-member path ends in the VIP
        // sheet instead.
        MainActivity main = launchUndergraduate(true);
        Activity page = driver.click(driver.tab(main, 2).getView().findViewById(R.id.btn_major));
        assertTrue(String.valueOf(page), page instanceof VolunteerMajorActivity);
        DropDownMenu menu = page.findViewById(R.id.download_majorMenu);
        RecyclerView list = menu.findViewById(R.id.mRecyclerView);
        // The undergraduate major list, in the server's default order.
        assertEquals(List.of("计算机科学与技术", "软件工程", "临床医学", "金融学", "电子信息工程", "汉语言文学", "经济学", "农学"), majors(list));
        // Rows are offset by one because of the header: row 1 is data index 0 and row 4 is data
        // index 3.
        row(list, 1);                                                      // 计算机科学与技术 (after the header)
        assertEquals("1", text(page, R.id.tv_select_count));
        assertEquals("4", text(page, R.id.tv_count));
        row(list, 4);                                                      // 金融学
        assertEquals("2", text(page, R.id.tv_select_count));
        // The count for both majors is 5, less than 4 + 2, so it is not a sum of per-major counts.
        assertEquals("5", text(page, R.id.tv_count));

        dropTab(menu, 1);                                                  // sort by salary
        row(menu.findViewById(R.id.rv_type), 1);
        // Salary order puts 计算机科学与技术 first and 农学 last.
        assertEquals(List.of("计算机科学与技术", "软件工程", "电子信息工程", "金融学", "临床医学", "经济学", "汉语言文学", "农学"), majors(list));

        driver.click(page.findViewById(R.id.tv_education));                       // 专科
        driver.click(((ViewGroup) shadowOf(driver.app).getLatestPopupWindow().getContentView()).getChildAt(1));
        // Switching to 专科 reloads the list with junior majors and keeps the salary order.
        assertEquals(List.of("软件技术", "计算机应用技术", "护理", "大数据与会计"), majors(list)); // still by salary

        driver.click(page.findViewById(R.id.layout_selected));                    // the chips; 计算机科学与技术 dropped
        RecyclerView chips = page.findViewById(R.id.select_recyclerView);
        // The chips still hold the two undergraduate picks after the switch to 专科.
        assertEquals(List.of("计算机科学与技术", "金融学"), majors(chips));
        driver.click(show(chips, 0).findViewById(R.id.iv_delete));
        assertEquals(List.of("金融学"), majors(chips));
        // Removing 计算机科学与技术 leaves 金融学 alone, whose count is 2.
        assertEquals("2", text(page, R.id.tv_count));
        driver.screenshot("major-priority");

        Activity fill = driver.click(page.findViewById(R.id.layout_sure));
        assertTrue(String.valueOf(fill), fill instanceof FillVolunteerActivity);
        assertTrue(page.isFinishing());
        // Confirming finishes the major page and opens the fill screen filtered by the remaining
        // major.
        assertEquals(List.of("钱塘大学"), fillSchools(fill));                // 冲: the one that teaches 金融学
        driver.screenshot("fill-by-major");
    }

    @Test
    public void closingTheMajorMenuKeepsTheJuniorMajors() {
        MainActivity main = launchUndergraduate(true);
        Activity page = driver.click(driver.tab(main, 2).getView().findViewById(R.id.btn_major));
        DropDownMenu menu = page.findViewById(R.id.download_majorMenu);
        RecyclerView list = menu.findViewById(R.id.mRecyclerView);
        driver.click(page.findViewById(R.id.tv_education));                       // 专科
        driver.click(((ViewGroup) shadowOf(driver.app).getLatestPopupWindow().getContentView()).getChildAt(1));
        List<String> junior = majors(list);
        dropTab(menu, 0);                                                  // open 所有专业 and close it unchanged
        dropTab(menu, 0);
        assertEquals("专科", text(page, R.id.tv_education));
        assertEquals(junior, majors(list));
    }

    @Test
    public void majorsSearchedFromTheFillScreenComeBackToIt() {
        MainActivity main = launchUndergraduate(true);
        // The fill screen is opened with its employment priority. The major page reached from it
        // reuses that priority in its count requests.
        Activity fill = driver.click(driver.tab(main, 2).getView().findViewById(R.id.btn_fillPriority1)); // 就业优先
        assertTrue(String.valueOf(fill), fill instanceof FillVolunteerActivity);
        Activity page = dropTab(fill.findViewById(R.id.dropDownMenu), 2);  // 专业
        assertTrue(String.valueOf(page), page instanceof VolunteerMajorActivity);
        RecyclerView list = ((DropDownMenu) page.findViewById(R.id.download_majorMenu)).findViewById(R.id.mRecyclerView);
        row(list, 1);                                                      // 计算机科学与技术, counted with the fill's priority
        JsonObject count = driver.backend.lastRequest("/CollegeFilling/schoolCount");
        assertEquals("[\"计算机科学与技术\"]", count.get("major_list").toString());
        // has() turns a missing priority into null, so the assertion shows that it is missing
        // instead of throwing.
        assertEquals("job", count.has("priority") ? count.get("priority").getAsString() : null);
        // The second tap unticks the major, so the selection is empty before the search.
        row(list, 1);                                                      // and off again

        AnalyseSearchActivity search = (AnalyseSearchActivity) driver.click(page.findViewById(R.id.layout_search));
        search.etInput.setText("考古");                                   // no major has it
        driver.settle();
        assertTrue(search.mAdapter.getData().isEmpty());
        search.etInput.setText("医学");
        driver.settle();
        assertEquals(List.of("临床医学"), majors(search.mRecyclerView));
        row(search.mRecyclerView, 0);
        // Ticking 临床医学 in the search screen gives a count of 3.
        assertEquals("3", search.tvCount.getText().toString());
        driver.screenshot("major-search");
        assertEquals(page, driver.back(search.findViewById(R.id.tv_confirm), page));
        assertEquals("1", text(page, R.id.tv_select_count));
        assertEquals(List.of("临床医学"), majors(page.findViewById(R.id.select_recyclerView)));
        // The page's selection is only the searched major, which shows the earlier untick held.
        assertEquals("3", text(page, R.id.tv_count));

        // Confirming returns to the existing fill screen instead of opening a new one, and its
        // list reflects 临床医学.
        assertEquals(fill, driver.back(page.findViewById(R.id.layout_sure), fill));
        assertEquals(List.of("钱塘大学"), fillSchools(fill));                // 冲: the one that teaches 临床医学
    }

    @Test
    public void aRowTappedAfterTheSearchIsClearedChangesNothing() {
        MainActivity main = launchUndergraduate(true);
        Activity page = driver.click(driver.tab(main, 2).getView().findViewById(R.id.btn_major));
        AnalyseSearchActivity search = (AnalyseSearchActivity) driver.click(page.findViewById(R.id.layout_search));
        search.etInput.setText("医学");
        driver.settle();
        // The row view is kept before the input is cleared, so the tap below lands on a row no
        // longer in the data.
        View shown = show(search.mRecyclerView, 0);                        // 临床医学
        search.etInput.setText("");                                        // cleared: no rows
        driver.settle();
        // The stale tap opens nothing and selects nothing.
        assertEquals(search, driver.click(shown));
        assertTrue(search.selectedList.isEmpty());
    }

    @Test
    public void fillBySchoolTypeCountsAndOpensFillWithTheTypes() {
        MainActivity main = launchUndergraduate(true);
        CollegesTypeActivity page = (CollegesTypeActivity) driver.click(driver.tab(main, 2).getView().findViewById(R.id.tv_selectType));
        assertEquals("985", page.levelAdapter.getData().get(0).getName());
        row(page.mLevelRecyclerView, 0);                                  // 985
        // 985 alone gives 2 schools, and adding 211 gives 4, so level choices widen the result.
        assertEquals("（可选高校2所）", page.tvCount.getText().toString());
        row(page.mLevelRecyclerView, 1);                                  // and 211
        assertEquals("（可选高校4所）", page.tvCount.getText().toString());
        assertEquals("民办", page.natureAdapter.getData().get(1).getName());
        // The nature choice narrows the level result, to 0 here. Tapping it again unticks it and
        // restores 4.
        row(page.mNatureRecyclerView, 1);                                 // none of them is 民办
        assertEquals("（可选高校0所）", page.tvCount.getText().toString());
        row(page.mNatureRecyclerView, 1);
        assertEquals("（可选高校4所）", page.tvCount.getText().toString());
        driver.screenshot("colleges-type");

        Activity fill = driver.click(page.findViewById(R.id.fill));
        assertTrue(String.valueOf(fill), fill instanceof FillVolunteerActivity);
        assertTrue(page.isFinishing());
        // The fill screen's tab labels carry per-band counts, 2 + 2 + 0 = 4, matching the type
        // page's count.
        assertEquals(List.of("可冲击2", "较稳妥2", "可保底0"), texts(fill.findViewById(R.id.magic_indicator))); // 985 and 211 only
        // The first tab lists two schools, matching its label count of 2.
        assertEquals(List.of("钱塘大学", "北方理工大学"), fillSchools(fill));
    }

    @Test
    public void fillByTypeStaysOpenWhenTheProfileCouldNotLoad() {
        MainActivity main = launchUndergraduate(true);
        View entry = driver.tab(main, 2).getView().findViewById(R.id.tv_selectType);
        // The entry view is looked up before the backend stops, so only the type page's own
        // loading fails.
        driver.backend.stop();                                             // no network from here on
        CollegesTypeActivity page = (CollegesTypeActivity) driver.click(entry);
        // With its data not loaded, the fill tap leaves the type page in front.
        assertEquals(page, driver.click(page.findViewById(R.id.fill)));
    }

    @Test
    public void nonMemberGetsTheVipSheetOnConfirmingMajorsOrTypes() {
        MainActivity main = launchUndergraduate(false);
        Fragment volunteer = driver.tab(main, 2);
        FragmentActivity majors = (FragmentActivity) driver.click(volunteer.getView().findViewById(R.id.btn_major));
        row(((DropDownMenu) majors.findViewById(R.id.download_majorMenu)).findViewById(R.id.mRecyclerView), 1);
        // For a non-member the count still updates.
        assertEquals("4", text(majors, R.id.tv_count));
        driver.click(majors.findViewById(R.id.tv_data_clear));                    // 清空: every school again
        assertEquals("0", text(majors, R.id.tv_select_count));
        // Clearing resets the selected count to 0 and the school count to the full 12.
        assertEquals("12", text(majors, R.id.tv_count));
        // For a non-member the confirm opens nothing and shows the dialog tagged vip.
        assertEquals(majors, driver.click(majors.findViewById(R.id.layout_sure)));
        assertTrue(((DialogFragment) majors.getSupportFragmentManager().findFragmentByTag("vip")).getDialog().isShowing());
        // The major page is finished and settled so that MainActivity is in front for the type
        // entry.
        majors.finish();
        driver.settle();

        CollegesTypeActivity types = (CollegesTypeActivity) driver.click(volunteer.getView().findViewById(R.id.tv_selectType));
        row(types.mLevelRecyclerView, 0);
        // The type page's fill button follows the same rule: it stays in front and shows the VIP
        // dialog.
        assertEquals(types, driver.click(types.findViewById(R.id.fill)));
        assertTrue(((DialogFragment) types.getSupportFragmentManager().findFragmentByTag("vip")).getDialog().isShowing());
    }
}
