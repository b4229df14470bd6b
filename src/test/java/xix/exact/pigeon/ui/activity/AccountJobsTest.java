/*
 * Drives whole user jobs through AppDriver. Each test signs a number in on the local backend (or
 * leaves it signed out), launches the manifest's launcher, and taps views with click so the main
 * thread and network settle. It then reads screens, toasts, SpUtil and backend answers. A test
 * that signs in without a score lands on GradeLoginActivity, and one with a score lands on
 * MainActivity, as the casts after launch require.
 */
package xix.exact.pigeon.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import xix.exact.pigeon.AppDriver;
import xix.exact.pigeon.R;
import xix.exact.pigeon.ui.activity.collect.CollectActivity;
import xix.exact.pigeon.ui.activity.login.GradeLoginActivity;
import xix.exact.pigeon.ui.activity.volunteer.FillVolunteerActivity;
import xix.exact.pigeon.ui.dialog.ProvinceDialogFragment;
import xix.exact.pigeon.ui.fragment.CenterFragment;
import xix.exact.pigeon.ui.fragment.MainFragment;
import xix.exact.pigeon.ui.fragment.VolunteerFragment;

/** The sign-in, score profile, me tab and settings jobs, each run from SplashActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        // Each test gets a new driver, which starts its own backend on a free port and points the
        // app at it.
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        // Finishes and destroys every shown activity and stops the backend.
        driver.stop();
    }

    /**
     * RecyclerView creates item views only after a measure and layout. The list is first scrolled
     * to the item, then laid out at a 540-wide size so the view holder for that position exists. A
     * position with no view holder would throw a NullPointerException.
     */
    private void clickItem(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 540, list.getMeasuredHeight());
        driver.click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Picks the province (by its place in the stand-in's list) in GradeLoginActivity's dialog. */
    private void pickProvince(GradeLoginActivity grade, int position) {
        driver.click(grade.layoutProvince);
        // Looked up by the tag the dialog is shown with.
        ProvinceDialogFragment dialog = (ProvinceDialogFragment) grade.getSupportFragmentManager().findFragmentByTag("province");
        clickItem(dialog.getView().findViewById(R.id.recyclerView), position);
    }

    private String toast() {
        // Returns the latest toast of the whole test, so if an action shows no toast this still
        // returns the earlier one.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void firstScoreEntryWithThreeSubjectsShowsTheProfileOnEveryTab() {
        // No score is stored, so launch lands on score entry.
        driver.signIn("13800003333", 0, null);
        GradeLoginActivity grade = (GradeLoginActivity) driver.launch();
        pickProvince(grade, 1); // 浙江, type 2: three of the grid
        assertEquals("浙江", grade.tvCity.getText().toString());
        assertEquals(View.VISIBLE, grade.mRecyclerView.getVisibility());
        clickItem(grade.mRecyclerView, 0); // 物理
        clickItem(grade.mRecyclerView, 1); // 化学
        // With only two subjects chosen, the subject minimum is refused before the missing score
        // is checked.
        driver.click(grade.tvSubmit);
        assertEquals("最少选择3个科目", toast());
        clickItem(grade.mRecyclerView, 4); // 地理
        driver.click(grade.tvSubmit);
        assertEquals("请输入预估分数", toast());
        grade.etScore.setText("585");
        // Typing the score starts a rank lookup, and settle lets its answer fill etRank.
        driver.settle();
        String rank = grade.etRank.getText().toString();
        assertTrue(rank, Integer.parseInt(rank) > 0);
        driver.screenshot("grade-login");
        Activity main = driver.click(grade.tvSubmit);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        // Tab indexes used here are 0 for home, 2 for volunteer and 4 for me, as the casts show.
        MainFragment home = (MainFragment) driver.tab((MainActivity) main, 0);
        assertEquals("浙江/物化地", home.tvSubject.getText().toString());
        VolunteerFragment volunteer = (VolunteerFragment) driver.tab((MainActivity) main, 2);
        // The volunteer tab shows the subjects without the province.
        assertEquals("/物化地", volunteer.tvSubject.getText().toString());
        assertEquals("585", volunteer.tvScore.getText().toString());
        CenterFragment me = (CenterFragment) driver.tab((MainActivity) main, 4);
        assertEquals("585", me.tvScore.getText().toString());
        assertEquals(rank, me.tvGrade.getText().toString());
    }

    @Test
    public void scoreTypedBeforeTheSubjectsArriveWaitsForThem() {
        driver.signIn("13800004444", 0, null);
        GradeLoginActivity grade = (GradeLoginActivity) driver.launch();
        // The province is tapped with performClick and no settle, so its subject request is still
        // in flight when the score is typed.
        driver.click(grade.layoutProvince);
        RecyclerView provinces = ((ProvinceDialogFragment) grade.getSupportFragmentManager().findFragmentByTag("province")).getView().findViewById(R.id.recyclerView);
        provinces.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.AT_MOST));
        provinces.layout(0, 0, 540, provinces.getMeasuredHeight());
        provinces.findViewHolderForAdapterPosition(1).itemView.performClick(); // 浙江
        grade.etScore.setText("585"); // typed at once, while its subjects are still on their way
        // One settle lets both answers land. The grid must still appear, and a rank must be found
        // once three subjects are picked.
        driver.settle();
        assertEquals(View.VISIBLE, grade.mRecyclerView.getVisibility());
        clickItem(grade.mRecyclerView, 0);
        clickItem(grade.mRecyclerView, 1);
        clickItem(grade.mRecyclerView, 4);
        assertTrue(Integer.parseInt(grade.etRank.getText().toString()) > 0);
    }

    @Test
    public void meTabRowsOpenTheirScreens() {
        driver.signIn("13800001818", 1, "600"); // the data set holds a usable coupon for this number
        MainActivity main = (MainActivity) driver.launch();
        CenterFragment me = (CenterFragment) driver.tab(main, 4);
        assertEquals(View.VISIBLE, me.ivConsultMsg.getVisibility());
        // Rows pair by index with the screens they should open. Each screen is finished and
        // settled before the next tap so the me tab is on top again.
        int[] rows = {R.id.all_order, 2131297200, R.id.ll_tuiguang, R.id.golden_vip, R.id.zhuanye_tiaojian, R.id.iv_setting,
                R.id.ll_guanyu, R.id.ll_bangzhu, R.id.ll_my_volunteer, R.id.ll_phone_number, R.id.consult_msg, R.id.ll_dingyue};
        Class<?>[] screens = {OrderActivity.class, CouponsActivity.class, CollectActivity.class, VipActivity.class, BitActivity.class,
                SettingActivity.class, AboutActivity.class, HelpActivity.class, FillVolunteerActivity.class, GradeActivity.class,
                MsgActivity.class, HtmlActivity.class};
        for (int i = 0; i < rows.length; i++) {
            Activity screen = driver.click(me.getView().findViewById(rows[i]));
            assertEquals(screens[i], screen.getClass());
            screen.finish();
            driver.settle();
        }
    }

    @Test
    public void typeOneProvinceTakesOneFirstChoiceSubject() {
        driver.signIn("13800005555", 0, null);
        GradeLoginActivity grade = (GradeLoginActivity) driver.launch();
        pickProvince(grade, 2); // 河南, type 1
        assertEquals(View.VISIBLE, grade.mTypeRecyclerView.getVisibility());
        // A type 1 province shows a two-item first-choice list instead of the grid.
        assertEquals(2, grade.typeAdapter.getData().size());
        grade.etScore.setText("520");
        driver.click(grade.tvSubmit);
        // A score alone is refused until one subject is chosen.
        assertEquals("最少选择1个科目", toast());
        clickItem(grade.mTypeRecyclerView, 1); // 历史
        clickItem(grade.mTypeRecyclerView, 0); // 物理 replaces it
        driver.settle();
        assertEquals("物理", grade.typeAdapter.getData().get(0).getSubject_name());
        assertTrue(grade.typeAdapter.getData().get(0).isSelect() && !grade.typeAdapter.getData().get(1).isSelect());
        MainActivity main = (MainActivity) driver.click(grade.tvSubmit);
        VolunteerFragment volunteer = (VolunteerFragment) driver.tab(main, 2);
        // The volunteer tab shows the single chosen subject and the province.
        assertEquals("/物", volunteer.tvSubject.getText().toString());
        assertEquals("河南", volunteer.tvCity.getText().toString());
    }

    /** Opens LoginActivity from the signed-out me tab and types the phone; answers the screen. */
    private Activity openLogin(CenterFragment me, String mobile) {
        // The header tap while signed out opens LoginActivity. bt_code asks the backend for a
        // code, which the success toast confirms.
        Activity login = driver.click(me.getView().findViewById(2131296760));
        assertTrue(String.valueOf(login), login instanceof xix.exact.pigeon.ui.activity.login.LoginActivity);
        ((TextView) login.findViewById(R.id.et_phone)).setText(mobile);
        driver.click(login.findViewById(R.id.bt_code));
        assertEquals("发送成功！", toast());
        return login;
    }

    @Test
    public void signInFromMeTabRefusesWrongCodeAndUntickedBox() {
        driver.signIn("13900001111", 1, "600"); // a returning user, then signed out
        // Removing only the token keeps the profile on the backend, so signing back in returns to
        // MainActivity rather than to score entry.
        app.util.SpUtil.remove("token");
        MainActivity main = (MainActivity) driver.launch();
        CenterFragment me = (CenterFragment) driver.tab(main, 4);
        Activity login = openLogin(me, "13900001111");
        ((TextView) login.findViewById(R.id.et_phone)).setText("1390000111");
        driver.click(login.findViewById(R.id.bt_code));
        assertEquals("请填写正确的手机号", toast());
        ((TextView) login.findViewById(R.id.et_phone)).setText("13900001111");
        // The code the backend last issued for this number, as the SMS would carry it.
        String code = driver.backend.lastCode("13900001111");
        ((TextView) login.findViewById(R.id.et_code)).setText(code);
        // Typing the code starts sign-in. With the box unticked, the agreement toast comes first.
        driver.settle();
        assertEquals("请先阅读并同意用户协议与隐私政策", toast());
        ((android.widget.CheckBox) login.findViewById(R.id.mCheckBox)).setChecked(true);
        ((TextView) login.findViewById(R.id.et_code)).setText(code.equals("1000") ? "1001" : "1000");
        driver.settle();
        assertEquals("验证码错误", toast());
        // A refused code stores no token.
        assertTrue(app.util.SpUtil.getString("token").isEmpty());
        ((TextView) login.findViewById(R.id.et_code)).setText(code);
        // The right code completes sign-in, and the login screen finishes by itself.
        Activity back = driver.settle();
        assertTrue(login.isFinishing());
        assertEquals(main, back); // complete: back on the me tab
        // The phone number is shown with its middle four digits masked.
        assertEquals("139****1111", me.tvPhone.getText().toString());
        assertEquals("600", me.tvScore.getText().toString());

        me.getView().findViewById(R.id.iv_setting).performClick(); // log out, then a new user signs in
        // Settings opens over the me tab; super_quit logs out and goes back to it.
        Activity setting = driver.settle();
        driver.click(setting.findViewById(R.id.super_quit));
        login = openLogin(me, "13900002222");
        ((android.widget.CheckBox) login.findViewById(R.id.mCheckBox)).setChecked(true);
        ((TextView) login.findViewById(R.id.et_code)).setText(driver.backend.lastCode("13900002222"));
        Activity next = driver.settle();
        // A number with no profile is sent on to score entry.
        assertTrue(String.valueOf(next), next instanceof GradeLoginActivity);
    }

    /** Changes the score in GradeActivity and submits; answers the screen it returns to. */
    private Activity editScore(View opener, String score) {
        GradeActivity grade = (GradeActivity) driver.click(opener);
        grade.etScore.setText(score);
        driver.settle();
        return driver.click(grade.tvSubmit);
    }

    @Test
    public void editScoreUsesRemainingTimesThenOffersUpgrade() {
        String token = driver.signIn("13800006666", 1, "600"); // the first entry used one of three edits
        MainActivity main = (MainActivity) driver.launch();
        MainFragment home = (MainFragment) driver.tab(main, 0);
        GradeActivity first = (GradeActivity) driver.click(home.getView().findViewById(2131296662));
        driver.click(first.findViewById(R.id.btn_action)); // share: no WeChat here, the screen stays
        // btn_back closes GradeActivity and returns to MainActivity.
        assertEquals(main, driver.click(first.findViewById(R.id.btn_back)));
        assertTrue(first.isFinishing());
        // The second edit is made from home, and the third from the volunteer tab below.
        assertEquals(main, editScore(home.getView().findViewById(2131296662), "610"));
        VolunteerFragment volunteer = (VolunteerFragment) driver.tab(main, 2);
        assertEquals("610", volunteer.tvScore.getText().toString());
        editScore(volunteer.getView().findViewById(R.id.btn_grade), "620");
        CenterFragment me = (CenterFragment) driver.tab(main, 4);
        assertEquals("620", me.tvScore.getText().toString());
        com.google.gson.JsonObject req = new com.google.gson.JsonObject();
        req.addProperty("token", token);
        // Three edits are used up (the sign-in entry, 610 and 620), so the backend reports none
        // left.
        assertEquals(0, driver.backend.answer("/user/getUserInfo", req).getAsJsonObject("data").get("remaining_times").getAsInt());

        GradeActivity grade = (GradeActivity) driver.click(me.getView().findViewById(R.id.ll_phone_number));
        // With no edits left, submit becomes an upgrade button and the score field is locked.
        assertEquals("升级服务", grade.tvSubmit.getText().toString());
        assertTrue(!grade.etScore.isEnabled());
        driver.screenshot("grade-upgrade");
        VipActivity vip = (VipActivity) driver.click(grade.tvSubmit);
        // The upgrade opens VipActivity with level 1.
        assertEquals(1, vip.getIntent().getIntExtra("level", 0));
        driver.click(vip.layoutPay); // 立即支付, and the payment goes through
        // paid marks order O1 paid on the backend and delivers a pay response with errCode 0 to
        // WXPayEntryActivity.
        driver.paid("O1");
        assertTrue(vip.isFinishing());
        assertTrue(grade.etScore.isEnabled()); // the upgrade gave the score its changes again
        grade.etScore.setText("630");
        driver.settle();
        assertEquals(main, driver.click(grade.tvSubmit));
        // The backend holds the new score, and home shows it with 分 appended.
        assertEquals("630", driver.backend.answer("/user/getUserInfo", req).getAsJsonObject("data").get("score").getAsString());
        assertEquals("630分", home.tvGrade.getText().toString());
        GradeActivity again = (GradeActivity) driver.click(me.getView().findViewById(R.id.ll_phone_number));
        assertEquals(main, driver.click(again.findViewById(R.id.btn_home))); // 首页
        assertTrue(again.isFinishing());
    }

    @Test
    public void meTabHeaderShowsProfileCountBannerAndVipTerm() {
        String token = driver.signIn("13800007777", 11, "585");
        MainActivity main = (MainActivity) driver.launch();
        CenterFragment me = (CenterFragment) driver.tab(main, 4);
        assertEquals("138****7777", me.tvPhone.getText().toString());
        assertEquals("585", me.tvScore.getText().toString());
        com.google.gson.JsonObject req = new com.google.gson.JsonObject();
        req.addProperty("token", token);
        // The school count must match what the backend reports when asked with the same token.
        assertEquals(driver.backend.answer("/CollegeFilling/schoolCount", req).getAsJsonObject("data").getAsJsonObject("count").get("all").getAsString(),
                me.tvSchool.getText().toString());
        assertEquals("升级为VIP，准确查大学录取率", me.tvVipStatus.getText().toString());
        assertEquals(View.GONE, me.ivConsultMsg.getVisibility()); // no coupon
        // Banner pages sit in the first child of bannerFresco, and their count must equal the type
        // 8 banner list.
        androidx.viewpager.widget.ViewPager banners = (androidx.viewpager.widget.ViewPager) me.bannerFresco.getChildAt(0);
        req.addProperty("type", "8");
        assertEquals(driver.backend.answer("/misc/getBannerList", req).getAsJsonObject("data").getAsJsonArray("list").size(), banners.getAdapter().getCount());
        // Type is removed so the later requests go without it.
        req.remove("type");
        driver.screenshot("me-header");
        Activity vip = driver.click(banners.getChildAt(0)); // 会员特惠
        assertEquals(VipActivity.class, vip.getClass());
        vip.finish();

        req.addProperty("vipProId", 1);
        // Buys VIP straight from the backend and marks that order paid. The refresh below then
        // reloads the me tab.
        driver.backend.markPaid(driver.backend.answer("/pay/genVip", req).getAsJsonObject("data").get("order_id").getAsString());
        // The refresh listener is private in SwipeRefreshLayout, so it is read by reflection and
        // called as a pull would call it.
        me.mSmartRefreshLayout.setRefreshing(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) org.robolectric.util.ReflectionHelpers
                .getField(me.mSmartRefreshLayout, "mListener")).onRefresh();
        driver.settle();
        req.remove("vipProId");
        // vip_valid_period is in seconds. Multiplying by 1000 gives the milliseconds Date needs,
        // and the header shows the date in the same yyyy年MM月dd日 pattern.
        long end = driver.backend.answer("/user/getUserInfo", req).getAsJsonObject("data").get("vip_valid_period").getAsLong();
        assertEquals("有效期至：" + new java.text.SimpleDateFormat("yyyy年MM月dd日").format(new java.util.Date(end * 1000)), me.tvVipStatus.getText().toString());
        // The refresh also stores the VIP flag.
        assertTrue(app.util.SpUtil.getBoolean("vip"));
    }

    /**
     * Depth-first search that returns the first view of the type, the root included, or null when
     * there is none.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T t = find(((android.view.ViewGroup) root).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void settingsSwitchAgreementsCacheAndLogOut() throws Exception {
        driver.signIn("13800008888", 1, "600");
        // Set so the test can check that log-out clears it.
        app.util.SpUtil.put("first_in_login", true);
        // A stored search, which log-out must delete.
        app.db.DbManager.getInstance().getDaoSession().getSearchHistoryBeanDao().insert(new xix.exact.pigeon.bean.SearchHistoryBean("北方理工")); // an earlier search
        java.io.File cached = new java.io.File(driver.app.getCacheDir(), "img.bin");
        // 5000 bytes in the cache directory make the size row show a KB value before it is
        // cleared.
        java.nio.file.Files.write(cached.toPath(), new byte[5000]);
        MainActivity main = (MainActivity) driver.launch();
        CenterFragment me = (CenterFragment) driver.tab(main, 4);
        SettingActivity setting = (SettingActivity) driver.click(me.getView().findViewById(R.id.iv_setting));
        assertEquals("设置", setting.mTitle.getText().toString());

        android.widget.Switch push = find(setting.superPush, android.widget.Switch.class);
        assertTrue(push.isChecked());
        push.setChecked(false);
        assertTrue(app.util.SpUtil.getBoolean("push")); // kept as "push off"

        String[] titles = {"注册服务协议", "隐私服务协议"};
        int[] rows = {R.id.super_agree, R.id.super_private};
        // Both agreement rows open HtmlActivity with their own title, and each page is closed
        // before the next tap.
        for (int i = 0; i < 2; i++) {
            Activity page = driver.click(setting.findViewById(rows[i]));
            assertEquals(HtmlActivity.class, page.getClass());
            assertEquals(titles[i], page.getIntent().getStringExtra("title"));
            page.finish();
            driver.settle();
        }

        TextView size = (TextView) ((android.view.ViewGroup) setting.superClear.getChildAt(2)).getChildAt(0); // the row's right text
        assertTrue(size.getText().toString(), size.getText().toString().endsWith("KB"));
        driver.click(setting.superClear);
        // Clearing deletes the cache file, and the row then reads 0B.
        assertEquals("0B", size.getText().toString());
        assertTrue(!cached.exists());

        // Log-out returns to MainActivity and clears the token, the first_in_login flag and the
        // search history. The me tab then shows the signed-out header and a 0 score.
        Activity back = driver.click(setting.findViewById(R.id.super_quit));
        assertEquals(main, back);
        assertTrue(app.util.SpUtil.getString("token").isEmpty());
        assertTrue(!app.util.SpUtil.getBoolean("first_in_login"));
        assertEquals(0, app.db.DbManager.getInstance().getDaoSession().getSearchHistoryBeanDao().count());
        assertEquals("欢迎注册/登录", me.tvPhone.getText().toString());
        assertEquals("0", me.tvScore.getText().toString());
    }

    @Test
    public void vipRowAfterLogOutOnlyAsksToSignIn() {
        driver.signIn("13800002323", 1, "600");
        MainActivity main = (MainActivity) driver.launch();
        CenterFragment me = (CenterFragment) driver.tab(main, 4);
        SettingActivity setting = (SettingActivity) driver.click(me.getView().findViewById(R.id.iv_setting));
        assertEquals(main, driver.click(setting.findViewById(R.id.super_quit)));
        int shown = driver.shown.size();
        // Signed out, the VIP row opens only LoginActivity.
        Activity next = driver.click(me.getView().findViewById(R.id.golden_vip));
        assertTrue(String.valueOf(next), next instanceof xix.exact.pigeon.ui.activity.login.LoginActivity);
        assertEquals(shown + 1, driver.shown.size()); // the sign-in alone, no VIP screen with it
    }

    /**
     * Returns the first visible TextView with exactly this text, searching depth-first; isShown
     * skips hidden views.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View v = withText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    @Test
    public void deleteAccountAsksThenWipesLikeLogOut() {
        driver.signIn("13800009999", 16, "520");
        app.db.DbManager.getInstance().getDaoSession().getSearchHistoryBeanDao().insert(new xix.exact.pigeon.bean.SearchHistoryBean("中原大学"));
        MainActivity main = (MainActivity) driver.launch();
        CenterFragment me = (CenterFragment) driver.tab(main, 4);
        Activity about = driver.click(me.getView().findViewById(R.id.ll_guanyu));
        assertEquals("应用版本：1.0", ((AboutActivity) about).tvVersion.getText().toString());
        driver.click(about.findViewById(R.id.back));
        SettingActivity setting = (SettingActivity) driver.click(me.getView().findViewById(R.id.iv_setting));
        // The confirmation appears inside the settings window, so its texts and buttons are
        // searched in that decor view.
        driver.click(setting.findViewById(R.id.super_write_off));
        driver.screenshot("delete-account");
        View cancel = withText(setting.getWindow().getDecorView(), "取消");
        assertTrue(cancel != null && withText(setting.getWindow().getDecorView(), "注销账号，将清空账号下所有资料，不可恢复！") != null);
        driver.click(cancel);
        // Cancel keeps the settings screen and the token.
        assertTrue(!setting.isFinishing());
        assertTrue(!app.util.SpUtil.getString("token").isEmpty());
        driver.click(setting.findViewById(R.id.super_write_off));
        // Confirming wipes the account like log-out does: back on MainActivity, with the token and
        // the search history gone.
        Activity back = driver.click(withText(setting.getWindow().getDecorView(), "确认注销"));
        assertEquals(main, back);
        assertTrue(app.util.SpUtil.getString("token").isEmpty());
        assertEquals(0, app.db.DbManager.getInstance().getDaoSession().getSearchHistoryBeanDao().count());
        assertEquals("欢迎注册/登录", me.tvPhone.getText().toString());
    }

    @Test
    public void scoreEntryRefusesFourthSubjectShortScoreAndEmptyRank() {
        String token = driver.signIn("13800001212", 0, null);
        GradeLoginActivity grade = (GradeLoginActivity) driver.launch();
        pickProvince(grade, 0); // 北京, type 2
        for (int i = 0; i < 3; i++) clickItem(grade.mRecyclerView, i);
        // A fourth subject is refused with a toast, and the count stays at 3.
        clickItem(grade.mRecyclerView, 3);
        assertEquals("只能同时选择3个科目", toast());
        assertEquals(3, grade.countSelected(grade.subjectAdapter.getData()));
        grade.etScore.setText("99");
        driver.settle();
        driver.click(grade.tvSubmit);
        assertEquals("省排名不能为空！", toast()); // no rank is looked up for a short score
        // Once a rank is typed, the 99 score itself is refused.
        grade.etRank.setText("50000");
        driver.click(grade.tvSubmit);
        assertEquals("请填写正确的成绩分数", toast());
        // The user is still on score entry, and the backend's score stays empty.
        assertEquals(grade, driver.current());
        com.google.gson.JsonObject req = new com.google.gson.JsonObject();
        req.addProperty("token", token);
        assertEquals("", driver.backend.answer("/user/getUserInfo", req).getAsJsonObject("data").get("score").getAsString());
    }
}
