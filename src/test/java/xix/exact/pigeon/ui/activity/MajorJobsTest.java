package xix.exact.pigeon.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import xix.exact.pigeon.AppDriver;
import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.SearchResultBean;
import xix.exact.pigeon.bean.SubjectBean;
import xix.exact.pigeon.ui.activity.major.MajorDetailsActivity;
import xix.exact.pigeon.ui.activity.major.MajorListActivity;
import xix.exact.pigeon.ui.activity.major.MajorSearchActivity;
import xix.exact.pigeon.ui.fragment.MainFragment;
import xix.exact.pigeon.widget.downMenu.DropDownMenu;

/** The majors area's jobs (majors, a major's page, videos, batch lines, rank analysis), each run from SplashActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MajorJobsTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /** Signs in (北京, 600), launches, and taps the home tab's entry with this id. */
    private Activity fromHome(int entry) {
        driver.signIn("13800001111", 1, "600");
        MainActivity main = (MainActivity) driver.launch();
        main.navigationController.setSelect(0);
        driver.settle();
        MainFragment home = (MainFragment) ((xix.exact.pigeon.widget.MyViewPagerAdapter) main.viewPager.getAdapter()).getItem(0);
        home.getView().findViewById(entry).performClick();
        return driver.settle();
    }

    /** Taps the drop-down menu's tab at this position (the tab row holds a divider between tabs). */
    private void openTab(DropDownMenu menu, int position) {
        ((ViewGroup) menu.getChildAt(0)).getChildAt(position * 2).performClick();
    }

    /** Lays the list out and taps the row of this data position. */
    private Activity tapRow(BaseQuickAdapter<?, ?> adapter, int position) {
        RecyclerView rv = adapter.getRecyclerView();
        rv.scrollToPosition(position + adapter.getHeaderLayoutCount());
        int size = View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY);
        rv.measure(size, size);
        rv.layout(0, 0, 6000, 6000);
        rv.findViewHolderForAdapterPosition(position + adapter.getHeaderLayoutCount()).itemView.performClick();
        return driver.settle();
    }

    private static List<String> names(List<SubjectBean> list) {
        List<String> out = new ArrayList<>();
        for (SubjectBean s : list) out.add(s.getMajor_name());
        return out;
    }

    @Test
    public void browseMajorsByCategoryLevelAndSort() {
        MajorListActivity list = (MajorListActivity) fromHome(2131297440);
        List<String> shown = names(list.listAdapter.getData());
        assertEquals(8, shown.size());
        assertEquals("[计算机科学与技术, 软件工程, 临床医学, 金融学]", shown.subList(0, 4).toString()); // 热度 first
        assertEquals("计算机类", list.listAdapter.getData().get(0).getParentMajorName());
        driver.screenshot("major-list");

        openTab(list.dropDownMenu, 2);
        tapRow(list.secondLabelAdapter, 1); // 薪资
        assertEquals("[计算机科学与技术, 软件工程, 电子信息工程, 金融学]", names(list.listAdapter.getData()).subList(0, 4).toString());
        assertEquals("薪资", list.dropDownMenu.getTabText(4));

        openTab(list.dropDownMenu, 0);
        tapRow(list.titleAdapter, 3); // 经济学
        assertEquals("经济学", list.titleAdapter.getData().get(3).getMajor_name());
        tapRow(list.childAdapter, 2); // 经济学类
        assertEquals("[经济学]", names(list.listAdapter.getData()).toString());
        assertEquals("经济学类", list.dropDownMenu.getTabText(0));

        openTab(list.dropDownMenu, 1);
        tapRow(list.firstLabelAdapter, 1); // 专科
        assertEquals("[软件技术, 计算机应用技术, 护理, 大数据与会计]", names(list.listAdapter.getData()).toString());
        assertEquals("专科", list.dropDownMenu.getTabText(2));

        Activity page = tapRow(list.listAdapter, 2);
        assertTrue(String.valueOf(page), page instanceof MajorDetailsActivity);
        assertEquals("护理", ((TextView) page.findViewById(R.id.tv_specialty_name)).getText().toString());
    }

    @Test
    public void searchMajorsKeepsHistoryAndAnswersNoMatch() {
        MajorListActivity list = (MajorListActivity) fromHome(2131297440);
        list.findViewById(R.id.search).performClick();
        MajorSearchActivity search = (MajorSearchActivity) driver.settle();
        search.etInput.setText("航天");
        driver.settle();
        assertTrue(search.majorAdapter.getData().isEmpty());
        search.etInput.setText("软件");
        driver.settle();
        List<SearchResultBean.MajorListBean> found = search.majorAdapter.getData();
        assertEquals(2, found.size());
        assertEquals("软件工程", found.get(0).getName());
        assertEquals("专科", found.get(1).getType());
        assertEquals(2, search.historyWordAdapter.getData().size());
        driver.screenshot("major-search");
        Activity page = tapRow(search.majorAdapter, 1);
        assertEquals("软件技术", ((TextView) page.findViewById(R.id.tv_specialty_name)).getText().toString());
        page.finish();
        search.finish();
        list.findViewById(R.id.search).performClick();
        MajorSearchActivity again = (MajorSearchActivity) driver.settle();
        assertEquals("航天", ((xix.exact.pigeon.bean.SearchMajorHistoryBean) again.historyWordAdapter.getData().get(0)).getTv());
        tapRow(again.historyWordAdapter, 1);
        assertEquals("软件", again.etInput.getText().toString());
        assertEquals(2, again.majorAdapter.getData().size());
        assertFalse(again.majorAdapter.getData().isEmpty());
    }
}
