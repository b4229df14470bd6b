/*
 * Drives the app's majors-related screens end to end under Robolectric with native graphics,
 * asserting on adapter data, view text, charts, dialogs and log output. Each test either signs in
 * through AppDriver or stays signed out with first_open put, then launches MainActivity and taps
 * an entry on a bottom tab. From there it walks the opened activities by tapping list rows and
 * drop-down tabs, calling driver.settle() after each interaction and taking its returned Activity
 * as the screen now shown. The helpers fromHome, home, openTab, layOut and tapRow bundle this
 * navigation, and some tests save screenshots under fixed names.
 */
package xix.exact.pigeon.ui.activity;

import static org.junit.Assert.assertEquals;
import static xix.exact.pigeon.AppDriver.text;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.util.SpUtil;
import xix.exact.pigeon.AppDriver;
import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.AllMajorBean;
import xix.exact.pigeon.bean.BatchLine;
import xix.exact.pigeon.bean.SchoolDetailBean;
import xix.exact.pigeon.bean.SearchResultBean;
import xix.exact.pigeon.bean.SubjectBean;
import xix.exact.pigeon.bean.VideoBean;
import xix.exact.pigeon.ui.activity.login.LoginActivity;
import xix.exact.pigeon.ui.activity.major.MajorDetailsActivity;
import xix.exact.pigeon.ui.activity.major.MajorListActivity;
import xix.exact.pigeon.ui.activity.major.MajorSearchActivity;
import xix.exact.pigeon.ui.activity.video.VideoActivity;
import xix.exact.pigeon.ui.activity.video.VideoDetailActivity;
import xix.exact.pigeon.ui.dialog.ShareFragment;
import xix.exact.pigeon.ui.fragment.CenterFragment;
import xix.exact.pigeon.ui.fragment.MainFragment;
import xix.exact.pigeon.widget.MyViewPagerAdapter;
import xix.exact.pigeon.widget.downMenu.DropDownMenu;

/** The majors area's jobs (majors, a major's page, videos, batch lines, rank analysis), each run from SplashActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MajorJobsTest {
    /**
     * One driver per test, built in setUp and stopped in tearDown; every helper and test reaches
     * the app only through it.
     */
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        // JUnit runs this even when the test failed, so each test's driver is stopped before the
        // next test builds its own.
        driver.stop();
    }

    /** Signs in (北京, 600), launches, and taps the home tab's entry with this id. */
    private Activity fromHome(int entry) {
        // The second argument differs per test, and later screens show it as the chosen province:
        // 11 gives 浙江 on the batch lines and 16 gives 河南 on the rank analysis.
        driver.signIn("13800001111", 1, "600");
        // The cast fails the test unless launch shows MainActivity for a signed-in user.
        return home((MainActivity) driver.launch(), entry);
    }

    private Activity home(MainActivity main, int entry) {
        // Selecting tab 0 and settling makes sure the home fragment's view exists before
        // findViewById is called on it.
        main.navigationController.setSelect(0);
        driver.settle();
        ((MainFragment) ((MyViewPagerAdapter) main.viewPager.getAdapter()).getItem(0)).getView().findViewById(entry).performClick();
        // Callers cast the returned activity to the screen they expect, so an entry that opens
        // anything else fails with a ClassCastException.
        return driver.settle();
    }

    /** Taps the drop-down menu's tab at this child index of the tab row (tabs and dividers when it has a content view). */
    private void openTab(DropDownMenu menu, int index) {
        ((ViewGroup) menu.getChildAt(0)).getChildAt(index).performClick();
    }

    /** Lays the list out tall enough to bind the rows up to this data position (its end asks for the next page). */
    private RecyclerView layOut(BaseQuickAdapter<?, ?> adapter, int position) {
        RecyclerView rv = adapter.getRecyclerView();
        // scrollToPosition takes an adapter position, which counts header views first; for
        // example, data position 2 with one header scrolls to 3.
        rv.scrollToPosition(position + adapter.getHeaderLayoutCount());
        // An exact 6000 by 6000 square lets one pass bind many rows. RecyclerView creates and
        // binds view holders during layout, so without measure and layout there would be no
        // holders to find.
        int size = View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY);
        rv.measure(size, size);
        rv.layout(0, 0, 6000, 6000);
        return rv;
    }

    /** Lays the list out and taps the row of this data position. */
    private Activity tapRow(BaseQuickAdapter<?, ?> adapter, int position) {
        // findViewHolderForAdapterPosition returns null for a row that was not laid out, which
        // would throw here. The click goes to the row's itemView, where BaseQuickAdapter attaches
        // its item click listener.
        layOut(adapter, position).findViewHolderForAdapterPosition(position + adapter.getHeaderLayoutCount()).itemView.performClick();
        return driver.settle();
    }

    /**
     * Keeps the rows' order, so a whole list can be compared as one List.toString string such as
     * "[a, b]".
     */
    private static List<String> names(List<SubjectBean> list) {
        List<String> out = new ArrayList<>();
        for (SubjectBean s : list) out.add(s.getMajor_name());
        return out;
    }

    @Test
    public void browseMajorsByCategoryLevelAndSort() {
        // The raw layout id is passed as it stands; the cast checks that its tap opens
        // MajorListActivity.
        MajorListActivity list = (MajorListActivity) fromHome(2131297440);
        List<String> shown = names(list.listAdapter.getData());
        assertEquals(8, shown.size());
        assertEquals("[计算机科学与技术, 软件工程, 临床医学, 金融学]", shown.subList(0, 4).toString()); // 热度 first
        assertEquals("计算机类", list.listAdapter.getData().get(0).getParentMajorName());
        driver.screenshot("major-list");

        // On this menu the tabs sit at even child indexes, with dividers between them: 0 is
        // category, 2 is level and 4 is sort, and getTabText uses the same numbers.
        openTab(list.dropDownMenu, 4);
        tapRow(list.secondLabelAdapter, 1); // 薪资
        assertEquals("[计算机科学与技术, 软件工程, 电子信息工程, 金融学]", names(list.listAdapter.getData()).subList(0, 4).toString());
        assertEquals("薪资", list.dropDownMenu.getTabText(4));

        openTab(list.dropDownMenu, 0);
        // Category is a two-level pick: a title row in titleAdapter, then a child row in
        // childAdapter, which narrows the list to one major.
        tapRow(list.titleAdapter, 3); // 经济学
        assertEquals("经济学", list.titleAdapter.getData().get(3).getMajor_name());
        tapRow(list.childAdapter, 2); // 经济学类
        assertEquals("[经济学]", names(list.listAdapter.getData()).toString());
        assertEquals("经济学类", list.dropDownMenu.getTabText(0));

        openTab(list.dropDownMenu, 2);
        tapRow(list.firstLabelAdapter, 1); // 专科
        assertEquals("[软件技术, 计算机应用技术, 护理, 大数据与会计]", names(list.listAdapter.getData()).toString());
        assertEquals("专科", list.dropDownMenu.getTabText(2));

        // Row positions refer to the list as filtered, so after the 专科 filter position 2 opens 护理.
        Activity page = tapRow(list.listAdapter, 2);
        assertTrue(String.valueOf(page), page instanceof MajorDetailsActivity);
        assertEquals("护理", ((TextView) page.findViewById(R.id.tv_specialty_name)).getText().toString());
    }

    @Test
    public void aCategoryKeepsItsMajorsAfterTheLevelChangesTwice() {
        MajorListActivity list = (MajorListActivity) fromHome(2131297440);
        openTab(list.dropDownMenu, 0);
        tapRow(list.titleAdapter, 3); // 经济学
        openTab(list.dropDownMenu, 2);
        tapRow(list.firstLabelAdapter, 1); // 专科
        openTab(list.dropDownMenu, 2);
        tapRow(list.firstLabelAdapter, 0); // 本科 again
        // Back on 本科 the list again holds 8 majors, the same count as the first load.
        assertEquals(8, list.listAdapter.getData().size());
        openTab(list.dropDownMenu, 0);
        // Reopening the same category checks that its children survived both level switches, with
        // 不限 still first.
        tapRow(list.titleAdapter, 3);
        List<String> children = new ArrayList<>();
        for (AllMajorBean.DataBean.ListBean.ListsBeanX c : list.childAdapter.getData()) children.add(c.getMajor_name());
        assertEquals("[不限, 金融学类, 经济学类]", children.toString());
    }

    @Test
    public void searchMajorsKeepsHistoryAndAnswersNoMatch() {
        MajorListActivity list = (MajorListActivity) fromHome(2131297440);
        list.findViewById(R.id.search).performClick();
        MajorSearchActivity search = (MajorSearchActivity) driver.settle();
        // No search button is tapped: setting the text and settling is enough to fill
        // majorAdapter.
        search.etInput.setText("航天");
        driver.settle();
        assertTrue(search.majorAdapter.getData().isEmpty());
        search.etInput.setText("软件");
        driver.settle();
        List<SearchResultBean.MajorListBean> found = search.majorAdapter.getData();
        assertEquals(2, found.size());
        assertEquals("软件工程", found.get(0).getName());
        assertEquals("专科", found.get(1).getType());
        // Both keywords are kept in the history, including 航天, which matched nothing.
        assertEquals(2, search.historyWordAdapter.getData().size());
        driver.screenshot("major-search");
        Activity page = tapRow(search.majorAdapter, 1);
        assertEquals("软件技术", ((TextView) page.findViewById(R.id.tv_specialty_name)).getText().toString());
        // Both pages are finished so that the history is read by a newly opened
        // MajorSearchActivity.
        page.finish();
        search.finish();
        list.findViewById(R.id.search).performClick();
        MajorSearchActivity again = (MajorSearchActivity) driver.settle();
        // Index 0 holds the first keyword typed and index 1 the second, so tapping row 1 refills
        // the input with 软件 and searches again.
        assertEquals("航天", ((xix.exact.pigeon.bean.SearchMajorHistoryBean) again.historyWordAdapter.getData().get(0)).getTv());
        tapRow(again.historyWordAdapter, 1);
        assertEquals("软件", again.etInput.getText().toString());
        assertEquals(2, again.majorAdapter.getData().size());
        assertFalse(again.majorAdapter.getData().isEmpty());
        again.etInput.setText("航天"); // no match after a keyword with matches
        driver.settle();
        assertTrue(again.majorAdapter.getData().isEmpty());
    }

    private static List<String> table(BatchLineActivity a) {
        List<String> out = new ArrayList<>();
        // Joins batch, type and score with no separator; for example 本科批, 综合 and 492 give
        // "本科批综合492".
        for (BatchLine.RestrictDataBean r : a.scoreLineAdapter.getData()) out.add(r.getBatch() + r.getType() + r.getScore());
        return out;
    }

    @Test
    public void batchLinesFollowProvinceSubjectAndYear() {
        driver.signIn("13800001111", 11, "600");
        BatchLineActivity lines = (BatchLineActivity) home((MainActivity) driver.launch(), 2131297439);
        DropDownMenu menu = lines.getBinding().downMenu;
        assertEquals("浙江", menu.getTabText(0));
        assertEquals("浙江历年批次线走势图", text(lines, R.id.tvChartTitle));
        // The year tab starts on 2026, and the chart's first data set holds 5 entries.
        assertEquals("2026", menu.getTabText(1));
        assertEquals("[本科批综合492, 专科批综合274]", table(lines).toString());
        assertEquals(5, lines.getBinding().scoreChart.getData().sets().get(0).getEntryCount());
        driver.screenshot("batch-lines");

        // On this menu child 0 is province, 1 is year and 2 is subject, so the year tab is opened
        // below with index 1.
        openTab(menu, 0);
        tapRow(lines.provinceAdapter, 2); // 河南
        assertEquals("河南", menu.getTabText(0));
        assertEquals("[本科批理科466, 专科批理科180]", table(lines).toString());
        openTab(menu, 2);
        tapRow(lines.subjectAdapter, 1); // 文科
        assertEquals("文科", text(lines, R.id.tvSubject));
        assertEquals("[本科批文科480, 专科批文科180]", table(lines).toString());
        openTab(menu, 1);
        tapRow(lines.yearAdapter, 2); // 2024
        assertEquals("河南2024", text(lines, R.id.tvTableTitle));
        assertEquals("[本科批文科428, 专科批文科185]", table(lines).toString());
        // The chart's point at index 2 carries 428, the same 本科批 文科 score the table shows for 河南
        // 2024.
        assertEquals(428f, lines.getBinding().scoreChart.getData().sets().get(0).getEntryForIndex(2).getY(), 0);
    }

    @Test
    public void batchLinesShowBeijingToANewUser() {
        // With first_open put and no sign-in, the batch lines open on 北京, selected at the top of
        // the province list.
        SpUtil.put("first_open", true);
        BatchLineActivity lines = (BatchLineActivity) home((MainActivity) driver.launch(), 2131297439);
        assertEquals("北京", lines.provinceAdapter.getData().get(0).getProvince());
        assertTrue(lines.provinceAdapter.getData().get(0).isSelect());
        assertEquals("[本科批综合448, 专科批综合120]", table(lines).toString());
    }

    @Test
    public void batchLinesOfferTheProvincesToAUserWithoutOne() {
        SpUtil.put("first_open", true);
        MainActivity main = (MainActivity) driver.launch();
        // Signed in after launch with 0 and no score, the user still gets 北京 selected and the same
        // table as a signed-out user.
        driver.signIn("13800002222", 0, null); // signed in from the me tab, score not entered yet
        BatchLineActivity lines = (BatchLineActivity) home(main, 2131297439);
        assertEquals("北京", lines.provinceAdapter.getData().get(0).getProvince());
        assertTrue(lines.provinceAdapter.getData().get(0).isSelect());
        assertEquals("[本科批综合448, 专科批综合120]", table(lines).toString());
    }

    @Test
    public void rankAnalysisAnswersMyScoreAndAnEnteredOne() {
        driver.signIn("13800001111", 16, "600");
        MainActivity main = (MainActivity) driver.launch();
        // Tab index 4 holds the CenterFragment; its zhuanye_tiaojian view opens BitActivity.
        main.navigationController.setSelect(4);
        driver.settle();
        CenterFragment me = (CenterFragment) ((MyViewPagerAdapter) main.viewPager.getAdapter()).getItem(4);
        me.getView().findViewById(R.id.zhuanye_tiaojian).performClick();
        BitActivity bit = (BitActivity) driver.settle();
        // Province, score and subject are filled from the sign-in made with 16 and "600".
        assertEquals("河南", text(bit, R.id.tvProvince));
        assertEquals("600", bit.inputScore.getText().toString());
        assertEquals("2026", text(bit, R.id.tvYear));
        assertEquals("理科", text(bit, R.id.thisSubject));
        // The count at 600 is kept so the later query at 650 can be compared with it.
        int at600 = Integer.parseInt(text(bit, R.id.tvPeopleNum));
        assertEquals(4, bit.positionAdapter.getData().size());
        assertEquals("2025", bit.positionAdapter.getData().get(0).getYear());
        // The first score row's maximum is 5 above the entered score: 605 for 600 and 655 for 650.
        assertEquals("605", bit.scoreAdapter.getData().get(0).getScore_max());
        driver.screenshot("rank-analysis");

        bit.inputScore.setText("650");
        bit.findViewById(R.id.tvInquire).performClick();
        driver.settle();
        int at650 = Integer.parseInt(text(bit, R.id.tvPeopleNum));
        assertTrue(at650 + " < " + at600, at650 < at600);
        assertEquals("655", bit.scoreAdapter.getData().get(0).getScore_max());

        // An empty score is refused with a toast, and the people count keeps the value from the
        // last good query.
        bit.inputScore.setText("");
        bit.findViewById(R.id.tvInquire).performClick();
        driver.settle();
        assertEquals("请输入正确的分数", ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(at650), text(bit, R.id.tvPeopleNum));
    }

    /** Taps the view under root that shows this text. */
    private static boolean tapText(View root, String label) {
        // The search is depth-first, checking a view before its children. A matching view whose
        // click is not handled returns false, and the search then goes on to later siblings.
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) return root.performClick();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (tapText(((ViewGroup) root).getChildAt(i), label)) return true;
        }
        return false;
    }

    private static List<String> schools(MajorDetailsActivity page) {
        List<String> out = new ArrayList<>();
        for (SchoolDetailBean.RecommendSchoolListBean s : page.recommendAdapter.getData()) out.add(s.getName());
        return out;
    }

    @Test
    public void majorPageShowsOverviewJobsSimilarMajorsAndSchools() {
        MajorListActivity list = (MajorListActivity) fromHome(2131297440);
        MajorDetailsActivity page = (MajorDetailsActivity) tapRow(list.listAdapter, 0); // 计算机科学与技术
        assertEquals("￥9800", page.tvSalary.getText().toString());
        assertEquals("080901", page.tvMajorCode.getText().toString());
        assertEquals("工学/计算机类", page.tvLevelName2.getText().toString());
        assertEquals("[数据结构, 操作系统, 计算机网络, 编译原理, 数据库系统]", page.subjectAdapter.getData().toString());
        driver.screenshot("major-overview");

        // The indicator's tabs are found by their shown text rather than by position.
        assertTrue(tapText(page.magicIndicator, "就业前景"));
        assertEquals(View.VISIBLE, page.layoutEmployment.getVisibility());
        // Four jobs are shown at first; expanding adds a fifth, at index 4.
        assertEquals(4, page.jobAdapter.getData().size());
        page.tvJobExpand.performClick();
        assertEquals("政府机关", page.jobAdapter.getData().get(4).getEmployment_industry());
        assertEquals(5, page.cityChart.getData().getEntryCount());
        assertEquals(13500f, page.mProvinceSalaryChart.getData().sets().get(0).getEntryForIndex(0).getY(), 0);
        driver.screenshot("major-jobs");

        assertTrue(tapText(page.magicIndicator, "开设院校"));
        assertEquals("钱塘大学", page.recommendAdapter.getData().get(0).getName());
        assertEquals(11, page.recommendAdapter.getData().size()); // 10 a page: the list's end asked for page 2
        assertEquals("郑州财经学院", page.recommendAdapter.getData().get(10).getName());
        openTab(page.dropDownMenu, 0); // 学校所在地
        tapRow(page.cityAdapter, 1); // 浙江
        page.cityConfirmButton.performClick();
        driver.settle();
        assertEquals("[钱塘大学, 西湖工业大学, 之江医科大学]", schools(page).toString());
        openTab(page.dropDownMenu, 2); // 全部院校 (nature)
        tapRow(page.natureAdapter, 1); // 民办
        page.natureConfirmButton.performClick();
        driver.settle();
        // The city and nature filters combine, and together they leave no school.
        assertTrue(page.recommendAdapter.getData().isEmpty()); // no 民办 school in 浙江 offers it
        openTab(page.dropDownMenu, 0);
        // After the city reset and confirm, the list holds two schools instead of 11, so the 民办
        // choice is still in force.
        page.cityResetButton.performClick();
        driver.settle();
        page.cityConfirmButton.performClick();
        driver.settle();
        assertEquals("[燕山科技学院, 郑州财经学院]", schools(page).toString());
        Activity college = tapRow(page.recommendAdapter, 0);
        assertTrue(String.valueOf(college), college instanceof SchoolDetailsActivity);
        // The school page receives the school's id as the string extra "school_id".
        assertEquals("104", college.getIntent().getStringExtra("school_id"));
        college.finish();

        assertEquals("软件工程", page.similarAdapter.getData().get(0).getName());
        MajorDetailsActivity similar = (MajorDetailsActivity) tapRow(page.similarAdapter, 0);
        assertEquals("软件工程", similar.mTitle.getText().toString());
        assertEquals("￥9500", similar.tvSalary.getText().toString());
    }

    @Test
    public void videosFromTheMajorBannerPlayAndShare() {
        MajorListActivity list = (MajorListActivity) fromHome(2131297440);
        MajorDetailsActivity page = (MajorDetailsActivity) tapRow(list.listAdapter, 0);
        // The banner's first child is its ViewPager. It is measured and laid out at 540 by 200 so
        // that its first page exists and can be clicked.
        ViewPager banner = (ViewPager) page.banner_fresco.getChildAt(0);
        banner.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 540, 200);
        banner.getChildAt(0).performClick(); // 视频列表：专业解读
        VideoActivity videos = (VideoActivity) driver.settle();
        assertEquals(8, videos.adapter.getData().size());
        // Binding the last of the first 8 rows makes the list ask for the next page; the settle
        // below delivers it, giving 10.
        layOut(videos.adapter, 7); // scrolled to the end: the next page
        driver.settle();
        List<VideoBean> shown = videos.adapter.getData();
        assertEquals(10, shown.size());
        assertEquals("位次法：用一分一段表找学校", shown.get(9).getTitle());
        driver.screenshot("videos");

        VideoDetailActivity detail = (VideoDetailActivity) tapRow(videos.adapter, 1);
        VideoView player = detail.getBinding().videoView;
        assertEquals("https://media.campus-app.example/video/2.mp4", shadowOf(player).getVideoPath());
        shadowOf(player).getOnPreparedListener().onPrepared(null); // the platform's player is ready
        // Play is tapped only after onPrepared, so the player can start.
        detail.getBinding().ivPlay.performClick();
        assertTrue(player.isPlaying());
        // Tapping the video itself pauses it and shows the play button again.
        player.performClick();
        assertFalse(player.isPlaying());
        assertEquals(View.VISIBLE, detail.getBinding().ivPlay.getVisibility());

        // Clearing the log makes sure only requests sent by this share are counted.
        ShadowLog.clear();
        detail.getBinding().ivShare.performClick();
        driver.settle();
        ShareFragment share = (ShareFragment) detail.getSupportFragmentManager().findFragmentByTag("share");
        assertEquals("冲稳保：三档院校怎么选", share.title);
        share.getBinding().tvFriend.performClick();
        driver.settle();
        boolean sent = false; // no WeChat app here: the SDK takes the request and refuses it at its signature check
        // Any one sendReq line under that tag is enough; |= keeps the flag true once it is set.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) sent |= item.msg.startsWith("sendReq");
        assertTrue(sent);

        detail.finish();
        VideoDetailActivity broken = (VideoDetailActivity) tapRow(videos.adapter, 2);
        // The wait dialog is shown while the third video loads; after the player reports an error
        // and the test settles, it is gone.
        assertTrue(waiting());
        shadowOf(broken.getBinding().videoView).getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0); // the platform's player cannot play it
        driver.settle();
        assertFalse(waiting());
    }

    private static boolean waiting() {
        // Scans DialogX's running dialogs for a WaitDialog that is currently showing.
        for (BaseDialog d : BaseDialog.getRunningDialogList()) if (d instanceof WaitDialog && d.isShow()) return true;
        return false;
    }

    private static int icon(MajorDetailsActivity page) {
        // The drawable's source resource id tells the two collect icons apart; the tests compare
        // it with two raw ids that swap as the state flips.
        return shadowOf(page.ivCollect.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void collectAndUncollectAMajor() {
        MajorListActivity list = (MajorListActivity) fromHome(2131297440);
        MajorDetailsActivity page = (MajorDetailsActivity) tapRow(list.listAdapter, 1); // 软件工程
        assertEquals(2131230984, icon(page));
        page.ivCollect.performClick();
        driver.settle();
        assertEquals(2131230985, icon(page));
        page.finish();
        // A new page for the same major shows the collected icon, so the state does not live only
        // in the finished page.
        MajorDetailsActivity again = (MajorDetailsActivity) tapRow(list.listAdapter, 1);
        assertEquals(2131230985, icon(again)); // the page tells that I collected it
        again.ivCollect.performClick();
        driver.settle();
        assertEquals(2131230984, icon(again));
    }

    @Test
    public void collectingSignedOutAsksToSignIn() {
        SpUtil.put("first_open", true);
        MajorListActivity list = (MajorListActivity) home((MainActivity) driver.launch(), 2131297440);
        MajorDetailsActivity page = (MajorDetailsActivity) tapRow(list.listAdapter, 1);
        page.ivCollect.performClick();
        // Java evaluates the message argument first, so settle runs before current() is checked.
        assertTrue(String.valueOf(driver.settle()), driver.current() instanceof LoginActivity);
        // The icon stays on its uncollected id because the tap opened sign-in instead.
        assertEquals(2131230984, icon(page));
    }
}
