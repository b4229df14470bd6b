package xix.exact.pigeon.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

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
import app.util.ClickUtils;
import xix.exact.pigeon.AppDriver;
import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.VolunteerSchoolBean;
import xix.exact.pigeon.ui.activity.volunteer.FillVolunteerActivity;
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
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /** A tap after a pause (the app drops taps closer than 500 ms), then the app settles. */
    private Activity click(View v) {
        ClickUtils.lastClickTime = 0;
        assertTrue(v.performClick());
        return driver.settle();
    }

    private VolunteerFragment volunteerTab(String score) {
        driver.signIn("13800001111", 1, score);
        MainActivity main = (MainActivity) driver.launch();
        main.navigationController.setSelect(2);
        driver.settle();
        return (VolunteerFragment) ((xix.exact.pigeon.widget.MyViewPagerAdapter) main.viewPager.getAdapter()).getItem(2);
    }

    /** The texts of the TextViews under a view, in order. */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** The first view under root that passes the test, depth first. */
    private static View find(View root, Predicate<View> test) {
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
        return find(a.getWindow().getDecorView(), v -> v.getId() == id && v.isShown());
    }

    private static View text(View root, String text) {
        View v = find(root, t -> t instanceof TextView && ((TextView) t).getText().toString().equals(text));
        assertNotNull(text, v);
        return v;
    }

    /** A tab of the filter bar. */
    private static View menuTab(Activity a, String title) {
        return (View) text(a.findViewById(R.id.dropDownMenu), title).getParent();
    }

    /** Lays the screen out as a tall phone would, so that list rows exist. */
    private static void layout(Activity a) {
        View d = a.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 6000);
    }

    /** The row of a list that shows this text, scrolling the list to it. */
    private static View row(Activity a, RecyclerView rv, String text) {
        layout(a);
        Predicate<View> shows = t -> t instanceof TextView && ((TextView) t).getText().toString().equals(text);
        for (int i = 0; find(rv, shows) == null && i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            layout(a);
        }
        View v = text(rv, text);
        while (v.getParent() != rv) v = (View) v.getParent();
        return v;
    }

    /** Ticks (or unticks) a major of a school on the fill screen, opening the school's majors first. */
    private void tick(Activity fill, String school, String major) {
        RecyclerView schools = fill.findViewById(R.id.rv_filter);
        RecyclerView majors = row(fill, schools, school).findViewById(R.id.m_major_recycler_view);
        if (majors.getVisibility() != View.VISIBLE) click(row(fill, schools, school).findViewById(R.id.layout_major_2));
        majors = row(fill, schools, school).findViewById(R.id.m_major_recycler_view);
        click(row(fill, majors, major).findViewById(R.id.tv_menu_all));
    }

    private static List<String> tabs(Activity fill) {
        return texts(fill.findViewById(R.id.magic_indicator));
    }

    /** Pays for VIP from the sheet on the screen: the order it makes is paid, and the pay result is posted. */
    private void payVip(FragmentActivity a, String order) {
        VipDialogFragment vip = (VipDialogFragment) a.getSupportFragmentManager().findFragmentByTag("vip1");
        assertTrue(vip.getDialog().isShowing());
        click(vip.getView().findViewById(R.id.iv_vip_image));
        driver.backend.markPaid(order);
        EventBus.getDefault().post(new WeiXin(3, 0));
        driver.settle();
    }

    private static List<String> schools(Activity fill) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = fill.findViewById(R.id.rv_filter);
        for (VolunteerSchoolBean.ListBean b : ((VolunteerAdapter) rv.getAdapter()).getData()) out.add(b.getSchool());
        return out;
    }

    @Test
    public void volunteerTabEntriesOpenFillWithTheirPriority() {
        VolunteerFragment tab = volunteerTab("600");
        click(tab.getView().findViewById(R.id.simpleDialog));
        DialogFragment simple = (DialogFragment) tab.getChildFragmentManager().findFragmentByTag("simple");
        assertTrue(simple.getDialog().isShowing());
        click(simple.getView().findViewById(R.id.btn_known));
        assertFalse(simple.isAdded());

        Activity fill = click(tab.getView().findViewById(R.id.layout_login_simulate));
        assertTrue(String.valueOf(fill), fill instanceof FillVolunteerActivity);
        assertEquals(List.of("可冲击2", "较稳妥5", "可保底5"), texts(fill.findViewById(R.id.magic_indicator)));
        assertEquals(List.of("钱塘大学", "北方理工大学"), schools(fill)); // by line
        driver.screenshot("fill");
        fill.finish();

        Activity job = click(tab.getView().findViewById(R.id.btn_fillPriority1));
        assertEquals(1, job.getIntent().getIntExtra("priority", 0));
        assertEquals(List.of("北方理工大学", "钱塘大学"), schools(job)); // by employment rate
    }

    @Test
    public void fillFiltersAreForVipThenChangeCountsAndComeBack() {
        VolunteerFragment tab = volunteerTab("600");
        FragmentActivity fill = (FragmentActivity) click(tab.getView().findViewById(R.id.layout_login_simulate));
        click(menuTab(fill, "地区"));
        assertFalse(fill.findViewById(R.id.rv_page_city).isShown());
        payVip(fill, "O1");

        click(menuTab(fill, "地区"));
        TextView confirm = (TextView) shown(fill, R.id.btn_confirm);
        click(row(fill, fill.findViewById(R.id.rv_page_city), "杭州"));
        assertEquals("确定(所选高校2所)", confirm.getText().toString());
        click(row(fill, fill.findViewById(R.id.rv_page_city), "北京"));
        assertEquals("确定(所选高校6所)", confirm.getText().toString());
        click(confirm);
        assertEquals(List.of("可冲击2", "较稳妥2", "可保底2"), tabs(fill));

        click(menuTab(fill, "类型"));
        click(row(fill, fill.findViewById(R.id.rv_rank), "985"));
        click(shown(fill, R.id.btn_confirm));
        assertEquals(List.of("可冲击2", "较稳妥0", "可保底0"), tabs(fill));

        click(menuTab(fill, "查询范围"));
        ((RangeSeekBar) fill.findViewById(R.id.seek_bar_one)).setProgress(-10, -8);
        click(fill.findViewById(R.id.tv_reset));
        assertEquals(List.of("可冲击1", "较稳妥0", "可保底0"), tabs(fill));
        assertEquals(List.of("钱塘大学"), schools(fill));
        driver.screenshot("fill-filtered");

        fill.finish();
        Activity again = click(tab.getView().findViewById(R.id.layout_login_simulate));
        assertEquals(List.of("可冲击1", "较稳妥0", "可保底0"), tabs(again));
        assertEquals(List.of("钱塘大学"), schools(again));
    }

    @Test
    public void fillTicksMajorsWithinTheLimitsAndKeepsTheDraft() {
        VolunteerFragment tab = volunteerTab("600");
        FragmentActivity fill = (FragmentActivity) click(tab.getView().findViewById(R.id.layout_login_simulate));
        View guide = fill.findViewById(R.id.layout_guide_view);
        assertEquals(View.VISIBLE, guide.getVisibility());
        click(guide);
        assertEquals(View.GONE, guide.getVisibility());
        Activity help = click(fill.findViewById(R.id.help));
        assertEquals("使用帮助", help.getIntent().getStringExtra("title"));
        help.finish();

        tick(fill, "北方理工大学", "计算机科学与技术");
        payVip(fill, "O1");
        click(text(fill.findViewById(R.id.magic_indicator), "较稳妥5"));
        tick(fill, "京华师范大学", "汉语言文学");
        tick(fill, "之江医科大学", "临床医学");
        assertEquals("本科提前批学校已选最大数量，请选择其他批次院校", ShadowToast.getTextOfLatestToast());
        click(text(fill.findViewById(R.id.magic_indicator), "可冲击2"));
        tick(fill, "北方理工大学", "计算机科学与技术");
        tick(fill, "北方理工大学", "软件工程");
        tick(fill, "北方理工大学", "电子信息工程");
        tick(fill, "北方理工大学", "经济学");
        assertEquals("当前院校最多可选3个专业", ShadowToast.getTextOfLatestToast());
        assertEquals("2", ((TextView) fill.findViewById(R.id.tv_select_count)).getText().toString());
        click(row(fill, fill.findViewById(R.id.rv_filter), "北方理工大学").findViewById(R.id.v_can_obedience));
        assertEquals("建议服从调剂,以免滑档!", ShadowToast.getTextOfLatestToast());
        driver.screenshot("fill-ticked");

        fill.finish();
        Activity again = click(tab.getView().findViewById(R.id.layout_login_simulate));
        assertEquals("2", ((TextView) again.findViewById(R.id.tv_select_count)).getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.layout_guide_view).getVisibility());
    }
}
