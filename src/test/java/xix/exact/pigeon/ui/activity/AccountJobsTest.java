package xix.exact.pigeon.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    private Fragment tab(MainActivity main, int index) {
        main.navigationController.setSelect(index);
        driver.settle();
        return ((xix.exact.pigeon.widget.MyViewPagerAdapter) main.viewPager.getAdapter()).getItem(index);
    }

    private Activity click(View v) {
        v.performClick();
        return driver.settle();
    }

    private void clickItem(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 540, list.getMeasuredHeight());
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Picks the province (by its place in the stand-in's list) in GradeLoginActivity's dialog. */
    private void pickProvince(GradeLoginActivity grade, int position) {
        click(grade.layoutProvince);
        ProvinceDialogFragment dialog = (ProvinceDialogFragment) grade.getSupportFragmentManager().findFragmentByTag("province");
        clickItem(dialog.getView().findViewById(R.id.recyclerView), position);
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void firstScoreEntryWithThreeSubjectsShowsTheProfileOnEveryTab() {
        driver.signIn("13800003333", 0, null);
        GradeLoginActivity grade = (GradeLoginActivity) driver.launch();
        pickProvince(grade, 1); // 浙江, type 2: three of the grid
        assertEquals("浙江", grade.tvCity.getText().toString());
        assertEquals(View.VISIBLE, grade.mRecyclerView.getVisibility());
        clickItem(grade.mRecyclerView, 0); // 物理
        clickItem(grade.mRecyclerView, 1); // 化学
        click(grade.tvSubmit);
        assertEquals("最少选择3个科目", toast());
        clickItem(grade.mRecyclerView, 4); // 地理
        click(grade.tvSubmit);
        assertEquals("请输入预估分数", toast());
        grade.etScore.setText("585");
        driver.settle();
        String rank = grade.etRank.getText().toString();
        assertTrue(rank, Integer.parseInt(rank) > 0);
        driver.screenshot("grade-login");
        Activity main = click(grade.tvSubmit);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        MainFragment home = (MainFragment) tab((MainActivity) main, 0);
        assertEquals("浙江/物化地", home.tvSubject.getText().toString());
        VolunteerFragment volunteer = (VolunteerFragment) tab((MainActivity) main, 2);
        assertEquals("/物化地", volunteer.tvSubject.getText().toString());
        assertEquals("585", volunteer.tvScore.getText().toString());
        CenterFragment me = (CenterFragment) tab((MainActivity) main, 4);
        assertEquals("585", me.tvScore.getText().toString());
        assertEquals(rank, me.tvGrade.getText().toString());
    }

    @Test
    public void meTabRowsOpenTheirScreens() {
        driver.signIn("13800004444", 1, "600");
        MainActivity main = (MainActivity) driver.launch();
        CenterFragment me = (CenterFragment) tab(main, 4);
        int[] rows = {R.id.all_order, 2131297200, R.id.ll_tuiguang, R.id.golden_vip, R.id.zhuanye_tiaojian, R.id.iv_setting,
                R.id.ll_guanyu, R.id.ll_bangzhu, R.id.ll_my_volunteer, R.id.ll_phone_number, R.id.consult_msg, R.id.ll_dingyue};
        Class<?>[] screens = {OrderActivity.class, CouponsActivity.class, CollectActivity.class, VipActivity.class, BitActivity.class,
                SettingActivity.class, AboutActivity.class, HelpActivity.class, FillVolunteerActivity.class, GradeActivity.class,
                MsgActivity.class, HtmlActivity.class};
        for (int i = 0; i < rows.length; i++) {
            Activity screen = click(me.getView().findViewById(rows[i]));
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
        assertEquals(2, grade.typeAdapter.getData().size());
        grade.etScore.setText("520");
        click(grade.tvSubmit);
        assertEquals("最少选择1个科目", toast());
        clickItem(grade.mTypeRecyclerView, 1); // 历史
        clickItem(grade.mTypeRecyclerView, 0); // 物理 replaces it
        driver.settle();
        assertEquals("物理", grade.typeAdapter.getData().get(0).getSubject_name());
        assertTrue(grade.typeAdapter.getData().get(0).isSelect() && !grade.typeAdapter.getData().get(1).isSelect());
        MainActivity main = (MainActivity) click(grade.tvSubmit);
        VolunteerFragment volunteer = (VolunteerFragment) tab(main, 2);
        assertEquals("/物", volunteer.tvSubject.getText().toString());
        assertEquals("河南", volunteer.tvCity.getText().toString());
    }

    /** Opens LoginActivity from the signed-out me tab and types the phone; answers the screen. */
    private Activity openLogin(CenterFragment me, String mobile) {
        Activity login = click(me.getView().findViewById(2131296760));
        assertTrue(String.valueOf(login), login instanceof xix.exact.pigeon.ui.activity.login.LoginActivity);
        ((TextView) login.findViewById(R.id.et_phone)).setText(mobile);
        click(login.findViewById(R.id.bt_code));
        assertEquals("发送成功！", toast());
        return login;
    }

    @Test
    public void signInFromMeTabRefusesWrongCodeAndUntickedBox() {
        driver.signIn("13900001111", 1, "600"); // a returning user, then signed out
        app.util.SpUtil.remove("token");
        MainActivity main = (MainActivity) driver.launch();
        CenterFragment me = (CenterFragment) tab(main, 4);
        Activity login = openLogin(me, "13900001111");
        String code = driver.backend.lastCode("13900001111");
        ((TextView) login.findViewById(R.id.et_code)).setText(code);
        driver.settle();
        assertEquals("请先阅读并同意用户协议与隐私政策", toast());
        ((android.widget.CheckBox) login.findViewById(R.id.mCheckBox)).setChecked(true);
        ((TextView) login.findViewById(R.id.et_code)).setText(code.equals("1000") ? "1001" : "1000");
        driver.settle();
        assertEquals("验证码错误", toast());
        assertTrue(app.util.SpUtil.getString("token").isEmpty());
        ((TextView) login.findViewById(R.id.et_code)).setText(code);
        Activity back = driver.settle();
        assertTrue(login.isFinishing());
        assertEquals(main, back); // complete: back on the me tab
        assertEquals("139****1111", me.tvPhone.getText().toString());
        assertEquals("600", me.tvScore.getText().toString());

        me.getView().findViewById(R.id.iv_setting).performClick(); // log out, then a new user signs in
        Activity setting = driver.settle();
        click(setting.findViewById(R.id.super_quit));
        login = openLogin(me, "13900002222");
        ((android.widget.CheckBox) login.findViewById(R.id.mCheckBox)).setChecked(true);
        ((TextView) login.findViewById(R.id.et_code)).setText(driver.backend.lastCode("13900002222"));
        Activity next = driver.settle();
        assertTrue(String.valueOf(next), next instanceof GradeLoginActivity);
    }
}
