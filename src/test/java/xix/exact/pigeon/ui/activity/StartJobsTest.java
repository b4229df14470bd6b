/*
 * Exercises the app's start-up paths under Robolectric: the agreement dialog on first launch,
 * declining or accepting it, routing a later launch by whether the signed-in user has a score, the
 * five main tabs filled from backend data, and the push-settings prompt. Each test gets a fresh
 * AppDriver in setUp and stops it in tearDown. The driver signs users in on its backend, launches
 * activities and settles pending work. Assertions therefore read the screen only after launch,
 * settle or open has returned the activity now in front.
 */
package xix.exact.pigeon.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Process;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowProcess;

import java.util.Arrays;
import java.util.Comparator;

import app.util.SpUtil;
import xix.exact.pigeon.AppDriver;
import xix.exact.pigeon.R;
import xix.exact.pigeon.ui.activity.login.GradeLoginActivity;
import xix.exact.pigeon.ui.dialog.AgreeDialogFragment;
import xix.exact.pigeon.ui.fragment.CenterFragment;
import xix.exact.pigeon.ui.fragment.MainFragment;
import xix.exact.pigeon.ui.fragment.SpecialistFragment;
import xix.exact.pigeon.ui.fragment.VipFragment;
import xix.exact.pigeon.ui.fragment.VolunteerFragment;

/** The start's jobs, each run from SplashActivity as the app joins them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartJobsTest {
    /**
     * A new driver per test, so no test sees another test's signed-in user, stored preferences or
     * open screens.
     */
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    private AgreeDialogFragment agreeDialog(Activity splash) {
        // The agreement dialog is looked up by the tag "fragment" in the splash's support fragment
        // manager. The result is null when no dialog was shown, and the cast fails if the splash
        // is not a FragmentActivity.
        return (AgreeDialogFragment) ((FragmentActivity) splash).getSupportFragmentManager().findFragmentByTag("fragment");
    }

    private String signIn(String score) {
        // Every test signs in the same number in province 1. A null score leaves the profile
        // without one, which laterLaunchRoutesByScore relies on to reach the grade login screen.
        return driver.signIn("13800001111", 1, score);
    }

    @Test
    public void firstLaunchShowsAgreementWhoseLinksOpenTheirPages() {
        Activity splash = driver.launch();
        assertTrue(splash instanceof SplashActivity);
        AgreeDialogFragment dialog = agreeDialog(splash);
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());
        Spanned text = (Spanned) dialog.tvStr.getText();
        // The spans are sorted by their start offset so that index 0 is the first link in the text
        // and matches titles[0], whatever order getSpans returns them in.
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        Arrays.sort(spans, Comparator.comparingInt(text::getSpanStart));
        assertEquals(2, spans.length);
        String[] titles = {"注册服务协议", "隐私服务协议"};
        for (int i = 0; i < 2; i++) {
            spans[i].onClick(dialog.tvStr);
            // settle returns the activity now in front, here the page the link started.
            Activity page = driver.settle();
            assertTrue(page instanceof HtmlActivity);
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
            // Finishing the page brings the splash back in front before the next link is clicked.
            page.finish();
        }
        driver.screenshot("agreement");
    }

    @Test
    public void decliningAsksToConfirmThenEndsTheApp() {
        Activity splash = driver.launch();
        AgreeDialogFragment dialog = agreeDialog(splash);
        // The first refusal only opens a confirmation, a child fragment of the agreement dialog
        // tagged "agree", so the splash must still be alive at this point.
        dialog.no.performClick();
        driver.settle();
        DialogFragment confirm = (DialogFragment) dialog.getChildFragmentManager().findFragmentByTag("agree");
        assertNotNull(confirm);
        assertFalse(splash.isFinishing());
        // Confirming finishes the splash and kills the process. ShadowProcess records the kill
        // instead of ending the test JVM, and first_open stays false because consent was never
        // stored.
        confirm.getView().findViewById(R.id.tv_ok).performClick();
        driver.settle();
        assertTrue(splash.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(SpUtil.getBoolean("first_open"));
    }

    @Test
    public void acceptingStoresConsentAndOpensMain() {
        Activity splash = driver.launch();
        // Accepting stores first_open as true, finishes the splash and opens main; settle returns
        // main as the new front activity.
        agreeDialog(splash).yes.performClick();
        Activity main = driver.settle();
        assertTrue(SpUtil.getBoolean("first_open"));
        assertTrue(splash.isFinishing());
        assertTrue(main instanceof MainActivity);
    }

    @Test
    public void laterLaunchRoutesByScore() {
        String token = signIn(null);
        Activity first = driver.launch();
        // The message argument prints the actual activity when the check fails.
        assertTrue(String.valueOf(first), first instanceof GradeLoginActivity);
        JsonObject edit = new JsonObject();
        edit.addProperty("token", token);
        edit.addProperty("province_id", 1);
        edit.addProperty("score", "600");
        // The same user is given score 600 in province 1 through the backend's editUserInfo route,
        // as if the grade form had been filled, so the second launch skips the grade screen.
        driver.backend.answer("/user/editUserInfo", edit);
        first.finish();
        Activity second = driver.launch();
        assertTrue(String.valueOf(second), second instanceof MainActivity);
    }

    @Test
    public void mainShowsFiveTabsWithDataAndDoubleBackEnds() {
        signIn("600");
        MainActivity main = (MainActivity) driver.launch();
        assertEquals(5, main.viewPager.getAdapter().getCount());
        // driver.tab selects a tab and returns its fragment. The expected counts, names and price
        // come from the data the backend serves for province 1 and this user.
        MainFragment home = (MainFragment) driver.tab(main, 0);
        assertEquals("5", home.tvTwoCount.getText().toString());
        assertEquals("5", home.tvThirdCount.getText().toString());
        driver.screenshot("home");
        SpecialistFragment experts = (SpecialistFragment) driver.tab(main, 1);
        assertEquals(3, experts.adapter.getData().size());
        assertEquals("张老师", experts.adapter.getData().get(0).getName());
        VolunteerFragment volunteer = (VolunteerFragment) driver.tab(main, 2);
        assertEquals("北京", volunteer.tvCity.getText().toString());
        assertEquals("600", volunteer.tvScore.getText().toString());
        VipFragment vip = (VipFragment) driver.tab(main, 3);
        assertEquals(3, vip.mealAdapter.getData().size());
        assertEquals("199", vip.tvPrice.getText().toString());
        CenterFragment me = (CenterFragment) driver.tab(main, 4);
        // The phone number keeps its first three and last four digits and masks the middle:
        // 13800001111 shows as 138****1111.
        assertEquals("138****1111", me.tvPhone.getText().toString());
        assertEquals("600", me.tvScore.getText().toString());
        driver.screenshot("me");
        // The first back press only arms the exit and leaves main open; the second press, made at
        // once, finishes it.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void notificationsOffShowsPushSettings() {
        signIn("600");
        NotificationManager nm = (NotificationManager) driver.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // With notifications off before launch, main adds the push-settings fragment tagged "push"
        // as it starts.
        shadowOf(nm).setNotificationsEnabled(false);
        MainActivity main = (MainActivity) driver.launch();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("push"));
        shadowOf(nm).setNotificationsEnabled(true);
        // A second MainActivity, started after notifications are turned back on, must not add that
        // fragment.
        MainActivity again = (MainActivity) driver.open(new android.content.Intent(driver.app, MainActivity.class));
        assertNull(again.getSupportFragmentManager().findFragmentByTag("push"));
    }
}
