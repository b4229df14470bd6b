package xix.exact.pigeon.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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

import xix.exact.pigeon.AppDriver;
import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.RankSchool;
import xix.exact.pigeon.ui.activity.search.SearchSchoolActivity;
import xix.exact.pigeon.ui.fragment.MainFragment;

/** The colleges area's jobs, each run from SplashActivity as the app joins them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollegeJobsTest {
    private AppDriver driver;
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
        token = driver.signIn("13800002222", 1, score);
        MainActivity main = (MainActivity) driver.launch();
        main.navigationController.setSelect(0);
        driver.settle();
        return (MainFragment) ((xix.exact.pigeon.widget.MyViewPagerAdapter) main.viewPager.getAdapter()).getItem(0);
    }

    private Activity click(View v) {
        assertTrue(v.performClick());
        return driver.settle();
    }

    /** Clicks the row of a list as the user taps it (after the adapter's header rows). */
    private Activity clickRow(RecyclerView list, int position) {
        layout(list);
        int header = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        return click(list.findViewHolderForAdapterPosition(header + position).itemView);
    }

    private void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 540, Math.max(list.getMeasuredHeight(), 960));
    }

    private JsonObject ask(String path, Object... kv) {
        JsonObject req = new JsonObject();
        req.addProperty("token", token);
        for (int i = 0; i < kv.length; i += 2) req.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        return driver.backend.answer(path, req);
    }

    /** Ticks the option rows (by name) of a dropdown's list, then its confirm button; answers the listed school names. */
    private java.util.List<String> filter(PickSchoolActivity pick, View dropdown, int listId, String... names) {
        RecyclerView list = dropdown.findViewById(listId);
        for (String name : names) {
            java.util.List<?> options = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
            int at = -1;
            for (int i = 0; i < options.size(); i++) if (new com.google.gson.Gson().toJson(options.get(i)).contains("\"name\":\"" + name + "\"")) at = i;
            clickRow(list, at);
        }
        click(dropdown.findViewById(R.id.bt_confirm));
        java.util.List<String> shown = new java.util.ArrayList<>();
        for (RankSchool.SchoolListBean s : pick.schoolAdapter.getData()) shown.add(s.getSchool_name());
        return shown;
    }

    @Test
    public void browseCollegesByFiltersAndPages() {
        MainFragment home = home("600");
        PickSchoolActivity pick = (PickSchoolActivity) click(home.getView().findViewById(2131297441));
        assertEquals(3, pick.cityAdapter.getData().size());
        assertEquals(20, pick.schoolAdapter.getData().size());
        driver.screenshot("college-finder");
        RecyclerView list = pick.findViewById(R.id.nr_recycleView);
        list.scrollToPosition(19);
        layout(list); // the rows at the end are bound, which asks for the next page
        driver.settle();
        assertEquals(23, pick.schoolAdapter.getData().size());
        assertEquals(7, filter(pick, pick.dropDownViews.get(0), R.id.rv_filter, "北京").size());
        assertEquals(java.util.Arrays.asList("北方理工大学", "京华师范大学"), filter(pick, pick.dropDownViews.get(2), R.id.rv_filter, "211"));
        assertEquals(2, filter(pick, pick.dropDownViews.get(1), R.id.rv_filter, "本科").size());
        assertEquals(java.util.Arrays.asList("京华师范大学"), filter(pick, pick.dropDownViews.get(3), R.id.rv_ai_tags_filter, "师范"));
        assertEquals(0, filter(pick, pick.dropDownViews.get(3), R.id.rv_sx_filter, "民办").size());
        filter(pick, pick.dropDownViews.get(3), R.id.rv_sx_filter, "民办");
        SchoolDetailsActivity page = (SchoolDetailsActivity) clickRow(list, 0);
        assertEquals("京华师范大学", page.mTitle.getText().toString());
        click(page.ivBack);
        click(pick.findViewById(2131296782)); // 输出志愿: the first tap loads my profile, the next one goes on
        assertEquals(xix.exact.pigeon.ui.activity.volunteer.FillVolunteerActivity.class, click(pick.findViewById(2131296782)).getClass());
    }

    @Test
    public void searchOpensCollegePageWhoseHeartCollects() {
        MainFragment home = home("600");
        PickSchoolActivity pick = (PickSchoolActivity) click(home.getView().findViewById(2131297441));
        SearchSchoolActivity search = (SearchSchoolActivity) click(pick.findViewById(2131297116));
        search.etInput.setText("师范");
        driver.settle();
        assertEquals(1, search.searchAdapter.getData().size());
        SchoolDetailsActivity page = (SchoolDetailsActivity) clickRow(search.mRecyclerView, 0);
        assertEquals("京华师范大学", page.tvSchoolName.getText().toString());
        assertEquals("北京", page.schoolDetail.getUser_info_province_name());
        driver.screenshot("college-page");
        click(page.ivCollect);
        assertEquals(1, ask("/collection/lists", "type", 1, "page", 1, "limit", 10).getAsJsonObject("data").getAsJsonArray("list").size());
    }
}
