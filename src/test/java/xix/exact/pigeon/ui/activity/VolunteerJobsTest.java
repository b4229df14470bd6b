/*
 * Drives the application-table flow from the volunteer tab: its entries and priorities, the fill
 * screen's VIP-only filters, ticking majors within per-school and per-batch limits, search by
 * name, the review sheet, the generated table and the analysis screen. Tests move between screens
 * with driver.click, which returns the activity the click opened. The view helpers walk the real
 * view tree, and row lays the window out tall and scrolls so that list rows are bound. VIP is
 * bought through payVip, which marks the order paid on the backend and posts the pay result over
 * EventBus. setUp clears database and activity statics, and tearDown unregisters the run's screens
 * from EventBus, because these statics outlive a single test.
 */
package xix.exact.pigeon.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;

import xix.exact.pigeon.eventbean.WeiXin;
import xix.exact.pigeon.ui.dialog.VipDialogFragment;
import xix.exact.pigeon.widget.seek.RangeSeekBar;

import app.db.DbManager;
import app.util.AppUtils;
import xix.exact.pigeon.AppDriver;
import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.VolunteerSchoolBean;
import xix.exact.pigeon.ui.activity.major.MajorDetailsActivity;
import xix.exact.pigeon.ui.activity.volunteer.FillVolunteerActivity;
import xix.exact.pigeon.ui.activity.volunteer.VolunteerActivity;
import xix.exact.pigeon.ui.activity.volunteer.VolunteerAnalyseActivity;
import xix.exact.pigeon.ui.activity.volunteer.VolunteerGenerateActivity;
import xix.exact.pigeon.ui.activity.volunteer.VolunteerSearchActivity;
import xix.exact.pigeon.ui.adapter.volunteer.VolunteerAdapter;
import xix.exact.pigeon.ui.fragment.VolunteerFragment;

/** The application table's jobs, each run from SplashActivity as the app joins them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VolunteerJobsTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        DbManager.getInstance().daoMaster = null; // each test is a new install: its own, empty database
        DbManager.getInstance().daoSession = null;
        AppUtils.activities.clear(); // nor the screens an earlier run left open
        AppUtils.activityRef = null;
    }

    @After
    public void tearDown() {
        driver.stop();
        for (Activity a : driver.shown) { // the run's screens stop hearing pay results that later runs post
            // Each shown activity and all of its fragments are checked, since a fragment can
            // register with EventBus on its own.
            List<Object> all = new ArrayList<>(List.of(a));
            if (a instanceof FragmentActivity) all.addAll(((FragmentActivity) a).getSupportFragmentManager().getFragments());
            // Only objects still registered are unregistered, so a screen that already left the
            // bus is passed over.
            for (Object o : all) if (EventBus.getDefault().isRegistered(o)) EventBus.getDefault().unregister(o);
        }
    }

    /**
     * Token of the user signed in by volunteerTab. Later tests read it to build editUserInfo
     * bodies and the expected quiz link.
     */
    private String token;

    private VolunteerFragment volunteerTab(String score) {
        // Signs in, launches main and selects index 2 through the bottom navigation controller,
        // then settles so the tab has loaded. The fragment is taken from the pager adapter rather
        // than looked up by tag.
        token = driver.signIn("13800001111", 1, score);
        MainActivity main = (MainActivity) driver.launch();
        main.navigationController.setSelect(2);
        driver.settle();
        return (VolunteerFragment) ((xix.exact.pigeon.widget.MyViewPagerAdapter) main.viewPager.getAdapter()).getItem(2);
    }

    /** The texts of the TextViews under a view, in order. */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // A view's own text is added before its children's, depth first, so the list follows the
        // layout order.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** The first view under root that passes the test, depth first. */
    private static View find(View root, Predicate<View> test) {
        // The root is tested before its children, so a matching parent wins; the result is null
        // when nothing under the root passes.
        if (test.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), test);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The view with this id that is on screen (several panels reuse ids). */
    private static View shown(Activity a, int id) {
        // Only a view that is shown can match, because drop-down panels reuse ids such as
        // btn_confirm and findViewById could return a hidden one first.
        return find(a.getWindow().getDecorView(), v -> v.getId() == id && v.isShown());
    }

    private static View text(View root, String text) {
        // A missing text fails the test, with that text as the message, instead of returning null.
        View v = find(root, t -> t instanceof TextView && ((TextView) t).getText().toString().equals(text));
        assertNotNull(text, v);
        return v;
    }

    /** A tab of the filter bar. */
    private static View menuTab(Activity a, String title) {
        // The click target is the parent of the title's text inside the drop-down menu, not the
        // text itself.
        return (View) text(a.findViewById(R.id.dropDownMenu), title).getParent();
    }

    /** Lays the window out as a tall phone would, so that list rows exist. */
    private static void layout(View d) {
        // Exact specs of 1080 by 6000 pixels make a list bind far more rows than a normal screen
        // would. Without a measure and layout pass, a RecyclerView under Robolectric has no child
        // views to search.
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 6000);
    }

    /** The row of a list that shows this text, scrolling the list to it. */
    private static View row(RecyclerView rv, String text) {
        layout(rv.getRootView());
        Predicate<View> shows = t -> t instanceof TextView && ((TextView) t).getText().toString().equals(text);
        // Scrolls one position at a time until the text is bound or every adapter position has
        // been tried. The window is laid out again after each scroll so that the newly reached row
        // exists before the next search.
        for (int i = 0; find(rv, shows) == null && i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            layout(rv.getRootView());
        }
        // text fails here if the row was never found. The loop then climbs from the matching
        // TextView to the direct child of rv, which is the row itself.
        View v = text(rv, text);
        while (v.getParent() != rv) v = (View) v.getParent();
        return v;
    }

    /** Ticks (or unticks) a major of a school on the fill screen, opening the school's majors first. */
    private void tick(Activity fill, String school, String major) {
        tick(fill.findViewById(R.id.rv_filter), school, major);
    }

    private void tick(RecyclerView schools, String school, String major) {
        // The school's majors list is expanded by clicking layout_major_2 only when it is not yet
        // visible, so calling this twice for one school does not collapse the list.
        RecyclerView majors = row(schools, school).findViewById(R.id.m_major_recycler_view);
        if (majors.getVisibility() != View.VISIBLE) driver.click(row(schools, school).findViewById(R.id.layout_major_2));
        // The row is fetched again after the expanding click, since the list may have rebound and
        // the earlier view may no longer hold this school.
        majors = row(schools, school).findViewById(R.id.m_major_recycler_view);
        driver.click(row(majors, major).findViewById(R.id.tv_menu_all));
    }

    /** A VIP's fill screen, opened from the volunteer tab (模拟填报) and paid for from its VIP banner. */
    private FragmentActivity vipFill() {
        VolunteerFragment tab = volunteerTab("600");
        // The VIP banner on the fill screen opens the vip1 sheet. payVip then settles order O1,
        // which the sheet's click is expected to have created on the backend.
        FragmentActivity fill = (FragmentActivity) driver.click(tab.getView().findViewById(R.id.layout_login_simulate));
        driver.click(fill.findViewById(R.id.layout_vip));
        payVip(fill, "O1");
        return fill;
    }

    private static List<String> names(List<VolunteerSchoolBean.ListBean> rows) {
        List<String> out = new ArrayList<>();
        for (VolunteerSchoolBean.ListBean b : rows) out.add(b.getSchool());
        return out;
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static List<String> tabs(Activity fill) {
        return texts(fill.findViewById(R.id.magic_indicator));
    }

    /** Pays for VIP from the sheet on the screen: the order it makes is paid, and the pay result is posted. */
    private void payVip(FragmentActivity a, String order) {
        // A null here, or a sheet that is not showing, means the banner did not open it.
        VipDialogFragment vip = (VipDialogFragment) a.getSupportFragmentManager().findFragmentByTag("vip1");
        assertTrue(vip.getDialog().isShowing());
        // Clicking the image places the order; markPaid marks it paid on the backend. The posted
        // WeiXin event reaches the screens registered on EventBus, and settle lets their reaction
        // finish before the test goes on.
        driver.click(vip.getView().findViewById(R.id.iv_vip_image));
        driver.backend.markPaid(order);
        EventBus.getDefault().post(new WeiXin(3, 0));
        driver.settle();
    }

    private static List<String> schools(Activity fill) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = fill.findViewById(R.id.rv_filter);
        // Reads the adapter's data rather than the views, so every school of the current tab is
        // listed, including rows never laid out.
        for (VolunteerSchoolBean.ListBean b : ((VolunteerAdapter) rv.getAdapter()).getData()) out.add(b.getSchool());
        return out;
    }

    @Test
    public void volunteerTabEntriesOpenFillWithTheirPriority() {
        VolunteerFragment tab = volunteerTab("600");
        // The info button opens a child dialog tagged "simple"; btn_known dismisses it, after
        // which it is no longer added.
        driver.click(tab.getView().findViewById(R.id.simpleDialog));
        DialogFragment simple = (DialogFragment) tab.getChildFragmentManager().findFragmentByTag("simple");
        assertTrue(simple.getDialog().isShowing());
        driver.click(simple.getView().findViewById(R.id.btn_known));
        assertFalse(simple.isAdded());

        Activity fill = driver.click(tab.getView().findViewById(R.id.layout_login_simulate));
        assertTrue(String.valueOf(fill), fill instanceof FillVolunteerActivity);
        // For 600 points the tab titles carry their school counts, 2, 5 and 5. The fill list shows
        // the first tab's two schools.
        assertEquals(List.of("可冲击2", "较稳妥5", "可保底5"), texts(fill.findViewById(R.id.magic_indicator)));
        assertEquals(List.of("钱塘大学", "北方理工大学"), schools(fill)); // by line
        driver.screenshot("fill");
        Activity page = driver.click(row(fill.findViewById(R.id.rv_filter), "北方理工大学").findViewById(R.id.schoolNameText));
        assertEquals("北方理工大学", text(((SchoolDetailsActivity) page).tvSchoolName));
        page.finish();
        fill.finish();

        // A priority entry passes its number as the priority extra. Priority 1 lists the same two
        // schools in the other order.
        Activity job = driver.click(tab.getView().findViewById(R.id.btn_fillPriority1));
        assertEquals(1, job.getIntent().getIntExtra("priority", 0));
        assertEquals(List.of("北方理工大学", "钱塘大学"), schools(job)); // by employment rate
        job.finish();

        Activity prepare = driver.click(tab.getView().findViewById(R.id.layout_analysis));
        assertTrue(String.valueOf(prepare), prepare instanceof VolunteerActivity);
        // Priority 2 is reached through VolunteerActivity, opened by the tab's analysis entry, and
        // changes which school leads the second tab.
        Activity kaoyan = driver.click(prepare.findViewById(R.id.btn_fillPriority2));
        assertEquals(2, kaoyan.getIntent().getIntExtra("priority", 0));
        driver.click(text(kaoyan.findViewById(R.id.magic_indicator), "较稳妥5"));
        assertEquals("中原大学", schools(kaoyan).get(0)); // by master's programmes
    }

    @Test
    public void fillFiltersAreForVipThenChangeCountsAndComeBack() {
        VolunteerFragment tab = volunteerTab("600");
        FragmentActivity fill = (FragmentActivity) driver.click(tab.getView().findViewById(R.id.layout_login_simulate));
        driver.click(menuTab(fill, "地区"));
        // Before paying, the region tab does not open its city panel.
        assertFalse(fill.findViewById(R.id.rv_page_city).isShown());
        payVip(fill, "O1");

        driver.click(menuTab(fill, "地区"));
        // The confirm button is taken while the region panel is shown, and its text follows the
        // picked cities live: 杭州 alone counts 2 schools, and adding 北京 counts 6.
        TextView confirm = (TextView) shown(fill, R.id.btn_confirm);
        driver.click(row(fill.findViewById(R.id.rv_page_city), "杭州"));
        assertEquals("确定(所选高校2所)", confirm.getText().toString());
        driver.click(row(fill.findViewById(R.id.rv_page_city), "北京"));
        assertEquals("确定(所选高校6所)", confirm.getText().toString());
        driver.click(confirm);
        // Confirming keeps only schools in those cities, leaving 2 in each tab; adding the 985
        // type next leaves 2, 0 and 0.
        assertEquals(List.of("可冲击2", "较稳妥2", "可保底2"), tabs(fill));

        driver.click(menuTab(fill, "类型"));
        driver.click(row(fill.findViewById(R.id.rv_rank), "985"));
        driver.click(shown(fill, R.id.btn_confirm));
        assertEquals(List.of("可冲击2", "较稳妥0", "可保底0"), tabs(fill));

        // The score range is then moved to -10..-8 and tv_reset is clicked, which leaves a single
        // school in the first tab.
        driver.click(menuTab(fill, "查询范围"));
        ((RangeSeekBar) fill.findViewById(R.id.seek_bar_one)).setProgress(-10, -8);
        driver.click(fill.findViewById(R.id.tv_reset));
        assertEquals(List.of("可冲击1", "较稳妥0", "可保底0"), tabs(fill));
        assertEquals(List.of("钱塘大学"), schools(fill));
        driver.screenshot("fill-filtered");

        fill.finish();
        // A reopened fill screen starts with all three filters as they were last applied.
        Activity again = driver.click(tab.getView().findViewById(R.id.layout_login_simulate));
        assertEquals(List.of("可冲击1", "较稳妥0", "可保底0"), tabs(again));
        assertEquals(List.of("钱塘大学"), schools(again));
        again.finish();
        Activity job = driver.click(tab.getView().findViewById(R.id.btn_fillPriority1));
        assertEquals(List.of("可冲击2", "较稳妥2", "可保底2"), tabs(job)); // a priority keeps the saved region only
    }

    @Test
    public void fillTicksMajorsWithinTheLimitsAndKeepsTheDraft() {
        VolunteerFragment tab = volunteerTab("600");
        FragmentActivity fill = (FragmentActivity) driver.click(tab.getView().findViewById(R.id.layout_login_simulate));
        View guide = fill.findViewById(R.id.layout_guide_view);
        // The guide overlay is shown on the first opening; clicking it hides it, and it stays
        // hidden when the fill screen opens again.
        assertEquals(View.VISIBLE, guide.getVisibility());
        driver.click(guide);
        assertEquals(View.GONE, guide.getVisibility());
        Activity help = driver.click(fill.findViewById(R.id.help));
        assertEquals("使用帮助", help.getIntent().getStringExtra("title"));
        help.finish();

        tick(fill, "北方理工大学", "计算机科学与技术");
        payVip(fill, "O1");
        driver.click(text(fill.findViewById(R.id.magic_indicator), "较稳妥5"));
        tick(fill, "京华师范大学", "汉语言文学");
        tick(fill, "之江医科大学", "临床医学");
        // The second school of the 本科提前批 batch is refused with this toast, because that batch
        // takes one school.
        assertEquals("本科提前批学校已选最大数量，请选择其他批次院校", ShadowToast.getTextOfLatestToast());
        driver.click(text(fill.findViewById(R.id.magic_indicator), "可冲击2"));
        tick(fill, "北方理工大学", "计算机科学与技术");
        tick(fill, "北方理工大学", "软件工程");
        tick(fill, "北方理工大学", "电子信息工程");
        tick(fill, "北方理工大学", "经济学");
        // The fourth major ticked for one school is refused; a school takes at most three.
        assertEquals("当前院校最多可选3个专业", ShadowToast.getTextOfLatestToast());
        assertEquals("2", ((TextView) fill.findViewById(R.id.tv_select_count)).getText().toString());
        // After ticking, tapping the school's obedience switch shows the advice toast.
        driver.click(row(fill.findViewById(R.id.rv_filter), "北方理工大学").findViewById(R.id.v_can_obedience));
        assertEquals("建议服从调剂,以免滑档!", ShadowToast.getTextOfLatestToast());
        driver.screenshot("fill-ticked");

        fill.finish();
        Activity again = driver.click(tab.getView().findViewById(R.id.layout_login_simulate));
        // The ticked draft survives finishing the fill screen: the reopened screen shows the same
        // count.
        assertEquals("2", ((TextView) again.findViewById(R.id.tv_select_count)).getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.layout_guide_view).getVisibility());
    }

    @Test
    public void schoolsAddedByNameComeBackAndANonVipTableHidesScores() {
        VolunteerFragment tab = volunteerTab("600");
        Activity fill = driver.click(tab.getView().findViewById(R.id.layout_login_simulate));
        Activity search = driver.click(fill.findViewById(R.id.select));
        assertTrue(String.valueOf(search), search instanceof VolunteerSearchActivity);
        EditText input = search.findViewById(R.id.etInput);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        driver.click(search.findViewById(R.id.ivImageView));
        // An empty query is refused with a toast.
        assertEquals("请输入内容！", ShadowToast.getTextOfLatestToast());
        input.setText("野鸡");
        driver.click(search.findViewById(R.id.ivImageView));
        // A query with no match leaves the list empty, while 中原 returns two schools in this order.
        assertTrue(((VolunteerAdapter) list.getAdapter()).getData().isEmpty());
        input.setText("中原");
        driver.click(search.findViewById(R.id.ivImageView));
        assertEquals(List.of("中原大学", "中原政法学院"), names(((VolunteerAdapter) list.getAdapter()).getData()));
        Activity page = driver.click(row(list, "中原政法学院").findViewById(R.id.schoolNameText));
        assertEquals("中原政法学院", text(((SchoolDetailsActivity) page).tvSchoolName));
        page.finish();
        // Ticks made on search results join the fill screen's draft. driver.back clicks the back
        // view and waits for the fill screen, where both schools now count.
        tick(list, "中原大学", "临床医学");
        driver.click(row(list, "中原大学").findViewById(R.id.v_can_obedience)); // ticking made it 服从
        assertEquals("建议服从调剂,以免滑档!", ShadowToast.getTextOfLatestToast());
        tick(list, "中原政法学院", "法学");
        driver.back(search.findViewById(R.id.layoutBack), fill);
        assertEquals("2", text(fill.findViewById(R.id.tv_select_count)));

        VolunteerGenerateActivity table = (VolunteerGenerateActivity) driver.click(fill.findViewById(R.id.save));
        assertEquals(List.of("中原大学", "中原政法学院"), names(table.adapter.getData()));
        // A table made without VIP masks the score column as ***.
        assertEquals("***", text(row(table.mRecyclerView, "中原大学").findViewById(R.id.tv_rates4_txt)));

        JsonObject score = new JsonObject(); // the score is changed on another device
        score.addProperty("token", token);
        score.addProperty("province_id", 1);
        score.addProperty("score", "610");
        driver.backend.answer("/user/editUserInfo", score);
        // The table is reopened from its own intent so that it reads the profile again, now with
        // score 610. Confirming the dialog tagged "edit" then leads to GradeActivity.
        FragmentActivity reopened = (FragmentActivity) driver.open(table.getIntent());
        driver.settle();
        driver.click(reopened.findViewById(R.id.btn_tv_go));
        DialogFragment save = (DialogFragment) reopened.getSupportFragmentManager().findFragmentByTag("edit");
        Activity grade = driver.click(save.getView().findViewById(R.id.btn_confirm));
        assertTrue(String.valueOf(grade), grade instanceof GradeActivity);
    }

    @Test
    public void theTabPulledDownBeforeSigningInStopsSpinning() {
        app.util.SpUtil.put("first_open", true); // a new user, not signed in
        VolunteerFragment tab = (VolunteerFragment) driver.tab((MainActivity) driver.launch(), 2);
        // A pull on the tab with no user signed in must still end the refresh spinner.
        driver.pullToRefresh(tab.mSwipeRefreshLayout);
        assertFalse(tab.mSwipeRefreshLayout.isRefreshing());
    }

    @Test
    public void reviewRefusesAnEmptyChoiceAndConfirmingCreatesTheTable() {
        FragmentActivity fill = vipFill();
        driver.click(fill.findViewById(R.id.submit));
        // Submitting with nothing ticked is refused and opens no review sheet.
        assertEquals("请最少选择一个意向志愿!", ShadowToast.getTextOfLatestToast());
        tick(fill, "北方理工大学", "计算机科学与技术");
        driver.click(text(fill.findViewById(R.id.magic_indicator), "较稳妥5"));
        tick(fill, "中原大学", "临床医学");
        driver.click(fill.findViewById(R.id.submit));
        DialogFragment review = (DialogFragment) fill.getSupportFragmentManager().findFragmentByTag("volunteer");
        View sheet = review.getView();
        // The review sheet shows chosen entries out of 96. Deleting 中原大学 there drops it to 1/96,
        // and the table made from the sheet holds only the school left.
        assertEquals("2/96", text(sheet.findViewById(R.id.tv_select_count)));
        driver.click(row(sheet.findViewById(R.id.recyclerView), "中原大学").findViewById(R.id.tv_delete));
        assertEquals("1/96", text(sheet.findViewById(R.id.tv_select_count)));
        Activity table = driver.click(sheet.findViewById(R.id.btn_submit));
        assertTrue(String.valueOf(table), table instanceof VolunteerGenerateActivity);
        assertEquals(List.of("北方理工大学"), names(((VolunteerGenerateActivity) table).adapter.getData()));
    }

    @Test
    public void theTableKeepsOneRowEditsThroughTheFillScreenAndSavesItsPicture() {
        FragmentActivity fill = vipFill();
        tick(fill, "北方理工大学", "计算机科学与技术");
        tick(fill, "钱塘大学", "临床医学");
        VolunteerGenerateActivity table = (VolunteerGenerateActivity) driver.click(fill.findViewById(R.id.save));
        assertEquals(List.of("北方理工大学", "钱塘大学"), names(table.adapter.getData()));
        // goneAdapter holds one item per school as well, and with VIP the score column shows real
        // numbers such as 640.
        assertEquals(2, table.goneAdapter.getData().size());
        assertEquals("640", text(row(table.mRecyclerView, "北方理工大学").findViewById(R.id.tv_rates4_txt)));
        driver.click(row(table.mRecyclerView, "钱塘大学").findViewById(R.id.tv_menu_delete));
        assertEquals(List.of("北方理工大学"), names(table.adapter.getData()));
        driver.click(row(table.mRecyclerView, "北方理工大学").findViewById(R.id.tv_menu_delete));
        // Deleting the last remaining row is refused, so the table never ends empty.
        assertEquals("请最少保留一个志愿！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, table.adapter.getData().size());

        // btn_tv_go opens the fill screen loaded with the table's one entry. Saving there returns
        // to the same table instance, with the new school appended and its ticked major.
        Activity edit = driver.click(table.findViewById(R.id.btn_tv_go));
        assertTrue(String.valueOf(edit), edit instanceof FillVolunteerActivity);
        assertEquals("1", text(edit.findViewById(R.id.tv_select_count)));
        tick(edit, "钱塘大学", "金融学");
        assertEquals(table, driver.back(edit.findViewById(R.id.save), table));
        assertEquals(List.of("北方理工大学", "钱塘大学"), names(table.adapter.getData()));
        assertEquals("金融学", table.adapter.getData().get(1).getEnrollments().get(0).getMajor());

        // Saving the picture needs the storage permission, granted through the shadow application.
        // The window is laid out first so the table's views have a size to draw.
        shadowOf(driver.app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        layout(table.getWindow().getDecorView());
        driver.click(table.findViewById(R.id.btn_go_stage));
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
        driver.screenshot("table");
    }

    @Test
    public void analysisWeighsTheTableAgainstWhatIsLeft() {
        FragmentActivity fill = vipFill();
        tick(fill, "北方理工大学", "计算机科学与技术");
        tick(fill, "钱塘大学", "计算机科学与技术");
        driver.click(text(fill.findViewById(R.id.magic_indicator), "可保底5"));
        tick(fill, "首都商学院", "金融学");
        VolunteerGenerateActivity table = (VolunteerGenerateActivity) driver.click(fill.findViewById(R.id.save));
        VolunteerAnalyseActivity analysis = (VolunteerAnalyseActivity) driver.click(table.findViewById(R.id.btn_record));
        assertEquals("600分", text(analysis.tvScore));
        assertEquals("北京", text(analysis.tvCity));
        // Chosen and remaining counts per tier are 2 and 0 for the first, 0 and 5 for the second,
        // and 1 and 4 for the third. Each remaining count is the tab total minus the chosen ones:
        // 2-2=0, 5-0=5, 5-1=4.
        assertEquals(List.of("2", "0", "0", "5", "1", "4"), List.of(text(analysis.tvChongSelected), text(analysis.tvChongNotSelected),
                text(analysis.tvWenSelected), text(analysis.tvWenNotSelected), text(analysis.tvBaoSelected), text(analysis.tvBaoNoSelected)));
        assertEquals("北京", analysis.cityAdapter.getData().get(0).getName());
        assertEquals(2, analysis.cityAdapter.getData().get(0).getCount());
        assertEquals("杭州", analysis.cityAdapter.getData().get(1).getName());
        // The first suggestion names the tier with nothing chosen and the 5 schools left in it.
        assertEquals("表中没有较稳妥的院校，建议从剩余的5所中多选几所", analysis.suggestAdapter.getData().get(0).getDescription());
        driver.screenshot("analysis");

        Activity mbti = driver.click(analysis.mbtiHelpIcon);
        // The MBTI entry opens a page whose link carries the signed-in user's token as a query
        // parameter.
        assertEquals("http://quiz.example?token=" + token, mbti.getIntent().getStringExtra("link"));
        mbti.finish();
        Activity holland = driver.click(analysis.hollandHelpIcon);
        assertTrue(String.valueOf(holland), holland instanceof HtmlActivity);
        holland.finish();
        assertEquals("软件工程", analysis.majorAdapter.getData().get(0).getMajor());
        // A major row opens its details page with the major's id passed as a string extra.
        Activity major = driver.click(row(analysis.mMajorRecyclerView, "软件工程"));
        assertTrue(String.valueOf(major), major instanceof MajorDetailsActivity);
        assertEquals("1002", major.getIntent().getStringExtra("major_id"));
    }

    @Test
    public void theBatchQuotaCountsEveryChosenSchoolOfThatBatch() {
        FragmentActivity fill = vipFill();
        tick(fill, "北方理工大学", "计算机科学与技术"); // 本科批, chosen first
        driver.click(text(fill.findViewById(R.id.magic_indicator), "较稳妥5"));
        tick(fill, "京华师范大学", "汉语言文学"); // 本科提前批 takes one school
        tick(fill, "之江医科大学", "临床医学");
        assertEquals("本科提前批学校已选最大数量，请选择其他批次院校", ShadowToast.getTextOfLatestToast());
        // The refused school is not added, so the count stays at the two accepted schools.
        assertEquals("2", text(fill.findViewById(R.id.tv_select_count)));
    }

    @Test
    public void theMajorPageCountsWithTheRegionsChosenNow() {
        FragmentActivity fill = vipFill();
        driver.click(menuTab(fill, "地区"));
        driver.click(row(fill.findViewById(R.id.rv_page_city), "杭州"));
        driver.click(shown(fill, R.id.btn_confirm));
        // driver.click returns the opened majors page, which is finished at once so the region can
        // be changed again.
        driver.click(menuTab(fill, "专业")).finish();
        driver.click(menuTab(fill, "地区"));
        driver.click(row(fill.findViewById(R.id.rv_page_city), "杭州"));
        driver.click(shown(fill, R.id.btn_confirm));
        Activity majors = driver.click(menuTab(fill, "专业"));
        // The second opening must carry the regions chosen now, an empty array, not the 杭州 picked
        // before.
        assertEquals("[]", majors.getIntent().getStringExtra("CityArray")); // 杭州 was unticked
    }

    @Test
    public void aSearchThatFindsNothingClearsTheEarlierResults() {
        VolunteerFragment tab = volunteerTab("600");
        Activity fill = driver.click(tab.getView().findViewById(R.id.layout_login_simulate));
        Activity search = driver.click(fill.findViewById(R.id.select));
        EditText input = search.findViewById(R.id.etInput);
        input.setText("中原");
        driver.click(search.findViewById(R.id.ivImageView));
        input.setText("野鸡");
        // A second search that finds nothing must empty the list rather than leave the earlier 中原
        // results.
        driver.click(search.findViewById(R.id.ivImageView));
        RecyclerView list = search.findViewById(R.id.recyclerView);
        assertTrue(((VolunteerAdapter) list.getAdapter()).getData().isEmpty());
    }
}
