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
        list.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 540, Math.max(list.getMeasuredHeight(), 960));
        int header = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        return click(list.findViewHolderForAdapterPosition(header + position).itemView);
    }

    private JsonObject ask(String path, Object... kv) {
        JsonObject req = new JsonObject();
        req.addProperty("token", token);
        for (int i = 0; i < kv.length; i += 2) req.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        return driver.backend.answer(path, req);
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
