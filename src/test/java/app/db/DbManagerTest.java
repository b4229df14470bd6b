package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import xix.exact.pigeon.bean.SearchHistoryBean;
import xix.exact.pigeon.greendao.db.SearchHistoryBeanDao;

/** The search history's round trip through DbManager and greenDAO, as SearchAllActivity uses it. */
@RunWith(RobolectricTestRunner.class)
public class DbManagerTest {
    @Test
    public void insertQueryDeleteAll() {
        DbManager db = DbManager.getInstance();
        db.daoMaster = null; // the database of this test's application, not one from an earlier test
        db.clear();
        SearchHistoryBeanDao dao = db.getDaoSession().getSearchHistoryBeanDao();
        dao.insert(new SearchHistoryBean("北京"));
        dao.insert(new SearchHistoryBean("计算机"));
        List<SearchHistoryBean> all = dao.loadAll();
        assertEquals(2, all.size());
        assertTrue(all.contains(new SearchHistoryBean("计算机")));
        assertEquals(1, dao.queryBuilder().where(SearchHistoryBeanDao.Properties.Tv.eq("北京")).list().size());
        db.clear();
        assertEquals(2, db.getDaoSession().getSearchHistoryBeanDao().loadAll().size());
        dao.deleteAll();
        assertEquals(0, dao.loadAll().size());
    }
}
