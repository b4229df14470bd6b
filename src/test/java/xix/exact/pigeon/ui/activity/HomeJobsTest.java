/*
 * Robolectric tests that start the app through AppDriver, which lands on MainActivity, and then
 * work the home tab's features: banner and popup routes, the article tabs, the algorithm, group
 * and help entries, search with its history, the message list with its unread badge, and vendor
 * push. Each test gets its own driver, signs in or not before launching, and then checks where
 * each tap leads. Most taps go through started, which clicks a view and returns the Intent it
 * produced without creating the activity. driver.open is called only when the test has to look
 * inside the new screen. layout gives the window a size so that RecyclerView binds its rows, and
 * bannerItem reads the banner's page views by reflection.
 */
package xix.exact.pigeon.ui.activity;

import static org.junit.Assert.assertEquals;
import static xix.exact.pigeon.AppDriver.text;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.umeng.message.PushAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

import app.util.ClickUtils;
import app.util.SpUtil;
import cn.bingoogolapple.bgabanner.BGABanner;
import xix.exact.pigeon.AppDriver;
import xix.exact.pigeon.R;
import xix.exact.pigeon.push.MyCustomMessageService;
import xix.exact.pigeon.push.mfr.MfrMessageActivity;
import xix.exact.pigeon.ui.activity.login.LoginActivity;
import xix.exact.pigeon.ui.activity.major.MajorDetailsActivity;
import xix.exact.pigeon.ui.activity.major.MajorListActivity;
import xix.exact.pigeon.ui.activity.volunteer.FillVolunteerActivity;
import xix.exact.pigeon.ui.dialog.AgreeDialogFragment;
import xix.exact.pigeon.ui.dialog.AlgorithmDescFragment;
import xix.exact.pigeon.ui.fragment.ArtFragment;
import xix.exact.pigeon.ui.fragment.MainFragment;
import xix.exact.pigeon.widget.MyViewPagerAdapter;

/** The home tab's jobs (banners, popup, articles, help pages, messages, push), each run from SplashActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobsTest {
    /**
     * The only state the helpers share; it gives them the application, the fake backend and the
     * navigation helpers used by every test.
     */
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        // Every test builds a new driver, and tearDown stops it, so each test starts its own
        // launch.
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        // @After runs even when the test failed, so the driver is stopped either way.
        driver.stop();
    }

    private MainActivity launchMain() {
        Activity a = driver.launch();
        // Using the activity's string as the message shows which screen came to the front instead
        // of MainActivity.
        assertTrue(String.valueOf(a), a instanceof MainActivity);
        return (MainActivity) a;
    }

    private MainFragment home(MainActivity main) {
        // Pager position 0 is the home tab, and the tests read the MainFragment fields of the
        // instance returned here.
        return (MainFragment) ((MyViewPagerAdapter) main.viewPager.getAdapter()).getItem(0);
    }

    /** Clicks a view and answers the activity it started, without opening it. */
    private Intent started(View v) {
        // With the timestamp reset, a click made right after the previous test step is not dropped
        // as a double tap.
        ClickUtils.lastClickTime = 0;
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // past the fast-click guard
        // This pops the next queued start. It is null when the click started nothing, as for the
        // expert banner, which only switches tabs.
        return shadowOf(driver.app).getNextStartedActivity();
    }

    /** Lays the screen out at the screenshot's size, as a frame would, so that lists bind their rows. */
    private void layout(Activity a) {
        View v = a.getWindow().getDecorView();
        // Without a measure and layout pass, RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition returns null.
        v.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 540, 960);
    }

    private View row(Activity a, RecyclerView list, int position, int id) {
        layout(a);
        // This throws a NullPointerException when the position is not laid out within 540x960, so
        // callers scroll to far rows first.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // An id of 0 means the whole row view is wanted rather than a child.
        return id == 0 ? row : row.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    private View bannerItem(BGABanner banner, int position) throws Exception {
        // The private field name must match the banner library's own, or getDeclaredField throws
        // and the test fails. Positions follow the order of the banner data.
        java.lang.reflect.Field f = BGABanner.class.getDeclaredField("views");
        f.setAccessible(true);
        return ((List<View>) f.get(banner)).get(position);
    }

    private String webUrl(Activity page) {
        // getLastLoadedUrl only covers loadUrl, so pages filled through loadDataWithBaseURL are
        // checked with getLastLoadDataWithBaseURL instead.
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void homeBannersOpenEachKindOfLink() throws Exception {
        // The returned token is needed later because the test-page links append it.
        String token = driver.signIn("13800001111", 1, "600");
        MainActivity main = launchMain();
        BGABanner banner = home(main).bannerFresco;

        // Banner 0 is an article, so the intent is opened and settled before its title and date
        // are read.
        Activity article = driver.open(started(bannerItem(banner, 0))); // 文章1
        driver.settle();
        assertEquals("平行志愿怎么填", text(article, R.id.tv_title_1));
        assertEquals("2026-06-01", text(article, R.id.tv_created_at));
        // The article body goes into a WebView through loadDataWithBaseURL, so its HTML is
        // searched rather than a URL.
        assertTrue(shadowOf(((ArticleActivity) article).tvContext).getLastLoadDataWithBaseURL().data.contains("分数优先"));
        // Finishing brings MainActivity back to the front before the next banner click.
        article.finish();

        assertNull(started(bannerItem(banner, 1))); // 专家: the expert tab
        // The expert banner starts no activity and switches the main pager to position 1 instead.
        assertEquals(1, main.viewPager.getCurrentItem());

        Intent vip = started(bannerItem(banner, 2)); // VIP2
        assertEquals(VipActivity.class.getName(), vip.getComponent().getClassName());
        // The default of 0 makes a missing level extra fail the check instead of matching.
        assertEquals(2, vip.getIntExtra("level", 0));
        // Banners 3 and 4 both open the same test page, with the signed-in token appended as a
        // query parameter.
        for (int i : new int[]{3, 4}) { // 性格测试, 定位专业: the test page with the token
            Activity test = driver.open(started(bannerItem(banner, i)));
            assertEquals("https://assessment.example?token=" + token, webUrl(test));
            test.finish();
        }
        // A plain http link opens a web page titled with the banner's name.
        Activity page = driver.open(started(bannerItem(banner, 5))); // an http page under the banner's name
        assertEquals("强基计划解读", text(page, R.id.tv_title));
        assertEquals("http://news.gaokao.example/qiangji.html", webUrl(page));
        page.finish();
        // These two routes are checked by target class only, without opening the screens.
        assertEquals(FillVolunteerActivity.class.getName(), started(bannerItem(banner, 6)).getComponent().getClassName());
        assertEquals(MajorListActivity.class.getName(), started(bannerItem(banner, 7)).getComponent().getClassName());
        driver.screenshot("home-banner");
        // The second home button carries the same tokened test-page link in its link extra.
        assertEquals("https://assessment.example?token=" + token, started(home(main).getView().findViewById(R.id.btn_html_2)).getStringExtra("link"));
    }

    @Test
    public void popupAdShowsOncePerUserAndRoutesItsTap() {
        driver.signIn("13800001111", 1, "600");
        MainActivity main = launchMain();
        // The popup is a DialogFragment tagged ad in the home fragment's child fragment manager,
        // and it is present right after launch.
        DialogFragment ad = (DialogFragment) home(main).getChildFragmentManager().findFragmentByTag("ad");
        assertNotNull(ad);
        driver.screenshot("popup-ad");
        ad.getView().findViewById(R.id.iv_close).performClick();
        driver.settle();
        // After the close tap and a settle, the tagged fragment is removed.
        assertNull(home(main).getChildFragmentManager().findFragmentByTag("ad"));
        main.finish();
        // A relaunch for the same user finds no popup, so its dismissal is remembered per user.
        MainActivity again = launchMain(); // read: it does not come back
        assertNull(home(again).getChildFragmentManager().findFragmentByTag("ad"));
        again.finish();

        driver.signIn("13800002222", 11, "590"); // another user still has it; a tap routes like a banner
        MainActivity other = launchMain();
        ad = (DialogFragment) home(other).getChildFragmentManager().findFragmentByTag("ad");
        // Tapping the ad image routes to the VIP screen the same way a VIP banner does.
        Intent vip = started(ad.getView().findViewById(R.id.iv_ad));
        assertEquals(VipActivity.class.getName(), vip.getComponent().getClassName());
        driver.settle();
        // The tap also dismisses the popup.
        assertNull(home(other).getChildFragmentManager().findFragmentByTag("ad"));
        other.finish();
        // A later launch for this second user shows no popup either, so a tap counts as seen, just
        // as a close does.
        assertNull(home(launchMain()).getChildFragmentManager().findFragmentByTag("ad"));
    }

    @Test
    public void signedOutHomeAsksToSignInBeforeRouting() throws Exception {
        // There is no signIn in this test, so the session has no token. The same flag is set in
        // the other signed-out tests.
        SpUtil.put("first_open", true);
        MainActivity main = launchMain();
        MainFragment home = home(main);
        assertNull(home.getChildFragmentManager().findFragmentByTag("ad")); // no popup without a token
        // The unread badge stays hidden without a signed-in user.
        assertEquals(View.GONE, home.tvMsgUn.getVisibility());
        assertEquals(LoginActivity.class.getName(), started(bannerItem(home.bannerFresco, 0)).getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), started(home.ivMsg).getComponent().getClassName());
        // The taps above went to login and did not switch tabs, so the pager is still on the home
        // tab.
        assertEquals(0, main.viewPager.getCurrentItem());
    }

    @Test
    public void articleTabsPageAndOpenSignedIn() {
        SpUtil.put("first_open", true);
        MainActivity main = launchMain();
        MainFragment home = home(main);
        assertEquals("推荐资讯", home.titles.get(0).getName());
        assertEquals("填报技巧", home.titles.get(1).getName());
        // Three article fragments sit behind the named categories. The third fragment's first page
        // holds 5 articles.
        assertEquals(3, home.fragments.size());
        ArtFragment all = (ArtFragment) home.fragments.get(0);
        ArtFragment second = (ArtFragment) home.fragments.get(2);
        assertEquals("什么是985和211", second.adapter.getData().get(0).getTitle());
        assertEquals(5, second.adapter.getData().size());
        RecyclerView list = all.getBinding().recyclerView;
        // The layout before the scroll binds the rows. The layout after it applies the scroll, so
        // the last row is bound and the next page is requested.
        layout(main);
        list.scrollToPosition(all.adapter.getItemCount() - 1); // the next page on scroll
        layout(main);
        driver.settle();
        // After the next page loads, the first tab holds 11 articles, and index 10 is the last one
        // loaded.
        assertEquals(11, all.adapter.getData().size());
        assertEquals("如何识别野鸡大学", all.adapter.getData().get(10).getTitle());
        driver.screenshot("home-articles");

        // Row 1 must be bound before row() can return it.
        list.scrollToPosition(1);
        View row = row(main, list, 1, 0);
        // The same row view is tapped twice, so whether the user is signed in is decided at tap
        // time and not when the row was bound.
        assertEquals(LoginActivity.class.getName(), started(row).getComponent().getClassName()); // signed out
        driver.signIn("13800001111", 1, "600");
        Activity article = driver.open(started(row));
        driver.settle();
        assertEquals("位次比分数更重要", text(article, R.id.tv_title_1));
        driver.screenshot("article");
    }

    @Test
    public void algorithmGroupAndHelpPages() {
        driver.signIn("13800001111", 1, "600");
        MainActivity main = launchMain();
        MainFragment home = home(main);
        // The view is looked up by a literal resource id number, so it must equal the generated id
        // for findViewById to find it.
        home.getView().findViewById(2131296637).performClick();
        driver.settle();
        AlgorithmDescFragment desc = (AlgorithmDescFragment) home.getChildFragmentManager().findFragmentByTag("Algorithm");
        String html = shadowOf(desc.webView).getLastLoadDataWithBaseURL().data;
        // The algorithm dialog's HTML includes the province line and the signed-in score of 600.
        assertTrue(html, html.contains("北京本科线448分") && html.contains("600分"));
        desc.getView().findViewById(R.id.iv_close).performClick();
        driver.settle();
        assertNull(home.getChildFragmentManager().findFragmentByTag("Algorithm"));

        home.getView().findViewById(2131296409).performClick();
        // settle returns the activity in front once the main looper is idle, which here is the
        // group page opened by the tap.
        Activity group = driver.settle();
        assertTrue(String.valueOf(group), group instanceof GroupExchangeActivity);
        group.findViewById(R.id.iv_back).performClick();
        assertTrue(group.isFinishing());

        driver.settle();
        // The guide view's own view opens HelpActivity, which loads the help address into its
        // WebView.
        home.guideView.getView().performClick();
        Activity help = driver.settle();
        assertTrue(String.valueOf(help), help instanceof HelpActivity);
        assertEquals("http://help.gaokao.example/", webUrl(help));
        help.findViewById(R.id.tv_consult).performClick();
        // The consult tap closes help. returnTo brings MainActivity back, which is now showing
        // pager position 1.
        driver.returnTo(main, help);
        assertEquals(1, main.viewPager.getCurrentItem());
    }

    /**
     * setText fires the activity's text watcher. The search runs only after settle lets the
     * delayed task run.
     */
    private void type(SearchAllActivity search, String keyword) {
        search.etInput.setText(keyword);
        driver.settle(); // past the one-second pause after typing
    }

    @Test
    public void searchSchoolsAndMajorsWithHistory() {
        SpUtil.put("first_open", true);
        MainActivity main = launchMain();
        SearchAllActivity search = (SearchAllActivity) driver.open(started(home(main).layoutSearch));
        type(search, "中原");
        assertEquals(View.VISIBLE, search.layoutIndicator.getVisibility());
        // The label counts 2 schools while the adapter has 3 rows, so the count excludes the
        // trailing row.
        assertEquals("（2）", search.tvSchoolNu.getText().toString());
        assertEquals(3, search.schoolAdapter.getData().size()); // the 野鸡大学 row follows
        assertEquals("中原理工大学", search.schoolAdapter.getData().get(2).getName());
        driver.screenshot("search");
        Intent school = started(row(search, search.mRecyclerView, 0, 0));
        assertEquals(SchoolDetailsActivity.class.getName(), school.getComponent().getClassName());
        // The school id travels as a String extra, not an int.
        assertEquals("161", school.getStringExtra("school_id"));

        type(search, "工程");
        // Switching to the major tab re-lists the same keyword's results as majors.
        search.findViewById(R.id.ll_specialty).performClick();
        assertEquals("（2）", search.tvSpecialtyNu.getText().toString());
        Intent major = started(row(search, search.mRecyclerView, 0, 0));
        assertEquals(MajorDetailsActivity.class.getName(), major.getComponent().getClassName());
        assertEquals("软件工程", major.getStringExtra("major_name"));

        type(search, "无此学校"); // no match: the empty state, with the history
        assertEquals(View.GONE, search.layoutIndicator.getVisibility());
        assertEquals(0, search.schoolAdapter.getData().size());
        // With no results, the list keeps the school adapter, now empty, and the indicator is
        // hidden.
        assertEquals(search.schoolAdapter, search.mRecyclerView.getAdapter());
        assertEquals(View.VISIBLE, search.clearHistoryView.getVisibility()); // the new history can be cleared
        search.finish();

        // The three keywords typed above come back from the history DAO in the new activity.
        search = (SearchAllActivity) driver.open(started(home(main).layoutSearch)); // history kept in the database
        assertEquals(3, search.historyAdapter.getData().size());
        // started() is used only for its guarded click, and its returned intent is ignored. A
        // history row copies its word into the input and searches again.
        started(row(search, search.historyRecyclerView, 0, 0)); // a history word searches again
        driver.settle();
        assertEquals("中原", search.etInput.getText().toString());
        assertEquals(3, search.schoolAdapter.getData().size());
        search.clearHistoryView.performClick();
        // Clearing empties the DAO, not just the visible list.
        assertEquals(0, search.historyDao.loadAll().size());
    }

    /**
     * Reads the unread count straight from the fake backend, through the same endpoint the app
     * uses, so server state is checked without the UI.
     */
    private int unread(String token) {
        JsonObject req = new JsonObject();
        req.addProperty("token", token);
        return driver.backend.answer("/misc/getMessageUnReadNum", req).getAsJsonObject("data").get("data").getAsInt();
    }

    @Test
    public void messagesReadDeleteAndTheBadgeFollows() {
        String token = driver.signIn("13800001111", 1, "600");
        MainActivity main = launchMain();
        MainFragment home = home(main);
        // The badge shows the server's unread count after launch, 6 here.
        assertEquals("6", home.tvMsgUn.getText().toString());

        home.ivMsg.performClick();
        MsgActivity msg = (MsgActivity) driver.settle();
        assertEquals(6, msg.messageAdapter.getData().size());
        assertEquals("今年志愿填报将于6月25日开始", msg.messageAdapter.getData().get(1).getTitle());
        driver.screenshot("messages");
        // Each link view routes like a banner: message 1 opens article 2, and message 3 opens VIP
        // level 2.
        Intent article = started(row(msg, msg.mRecyclerView, 1, R.id.tv_link));
        assertEquals("2", article.getStringExtra("id")); // 文章2
        Intent vip = started(row(msg, msg.mRecyclerView, 3, R.id.tv_link));
        assertEquals(2, vip.getIntExtra("level", 0)); // VIP2
        driver.settle();
        // Opening two messages' links marks both read, so the count goes from 6 to 4.
        assertEquals(4, unread(token));
        msg.findViewById(R.id.tv_back).performClick();
        driver.returnTo(main, msg);
        // The badge is refreshed when MainActivity comes back, not only at launch.
        assertEquals("4", home.tvMsgUn.getText().toString());

        home.ivMsg.performClick();
        msg = (MsgActivity) driver.settle();
        row(msg, msg.mRecyclerView, 0, R.id.tv_delete).performClick();
        driver.settle();
        assertEquals(5, msg.messageAdapter.getData().size());
        // Deleting message 0 drops it from the list, from 6 rows to 5, and lowers unread from 4 to
        // 3, so message 0 was still unread.
        assertEquals(3, unread(token));
        msg.findViewById(R.id.tv_read_all).performClick();
        driver.settle();
        assertEquals(0, unread(token));
        msg.findViewById(R.id.tv_back).performClick();
        driver.returnTo(main, msg);
        // At zero unread the badge is hidden, not shown as 0.
        assertEquals(View.GONE, home.tvMsgUn.getVisibility());
        home.ivMsg.performClick();
        // Reopening reloads from the server, which no longer returns the deleted message.
        assertEquals(5, ((MsgActivity) driver.settle()).messageAdapter.getData().size()); // the deleted one stays gone
    }

    @Test
    public void vendorPushOpensWithItsBodyAndTheServiceIsRegistered() throws Exception {
        Activity splash = driver.launch(); // consent starts push
        ((AgreeDialogFragment) ((FragmentActivity) splash).getSupportFragmentManager().findFragmentByTag("fragment")).yes.performClick();
        assertTrue(driver.settle() instanceof MainActivity);
        // PushAgent keeps the registered service class in a private field, so it is read by
        // reflection. The name must match the library's field.
        java.lang.reflect.Field f = PushAgent.class.getDeclaredField("serviceClass");
        f.setAccessible(true);
        assertEquals(MyCustomMessageService.class, f.get(PushAgent.getInstance(driver.app)));

        Intent push = new Intent(Intent.ACTION_VIEW, Uri.parse("agoo://xix.exact.pigeon/thirdpush"));
        push.putExtra("body", "{\"body\":{\"title\":\"志愿填报提醒\",\"text\":\"明天开始填报\"}}");
        push.setPackage(driver.app.getPackageName());
        // Resolving the implicit intent through the package manager checks that the manifest's
        // filter routes this scheme and host to MfrMessageActivity.
        assertEquals(MfrMessageActivity.class.getName(),
                driver.app.getPackageManager().resolveActivity(push, 0).activityInfo.name);
        // After resolution the intent is made explicit, so driver.open creates exactly that
        // activity.
        push.setClassName(driver.app, MfrMessageActivity.class.getName());
        Activity shown = driver.open(push);
        driver.settle();
        // The message view shows the raw body extra, JSON included, and the activity stays open.
        assertEquals(push.getStringExtra("body"), text(shown, R.id.message));
        assertFalse(shown.isFinishing());
    }
}
