/*
 * Builds one session's set of twelve greenDAO DAOs from the master's config map. For each DAO
 * class, the constructor clones its config and gives the clone an identity scope of the requested
 * type. It then creates the DAO over that clone and registers the DAO under its entity class, in
 * that order. Each DAO holds this session and its own config copy, so its cache belongs to one
 * session only. clearIdentityScopes empties all twelve caches at once, and the getters return the
 * same DAO instances as the public fields.
 */
package app.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import xix.exact.pigeon.bean.CityBean;
import xix.exact.pigeon.bean.CityListBean;
import xix.exact.pigeon.bean.DbVolunteerBean;
import xix.exact.pigeon.bean.ExcludeFilterBean;
import xix.exact.pigeon.bean.NatureListBean;
import xix.exact.pigeon.bean.SchoolLevelBean;
import xix.exact.pigeon.bean.SchoolTypeListBean;
import xix.exact.pigeon.bean.ScopeBean;
import xix.exact.pigeon.bean.SearchHistoryBean;
import xix.exact.pigeon.bean.SearchMajorHistoryBean;
import xix.exact.pigeon.bean.SearchSchoolResultBean;
import xix.exact.pigeon.bean.SubjectBean;
import xix.exact.pigeon.greendao.db.CityBeanDao;
import xix.exact.pigeon.greendao.db.CityListBeanDao;
import xix.exact.pigeon.greendao.db.DbVolunteerBeanDao;
import xix.exact.pigeon.greendao.db.ExcludeFilterBeanDao;
import xix.exact.pigeon.greendao.db.NatureListBeanDao;
import xix.exact.pigeon.greendao.db.SchoolLevelBeanDao;
import xix.exact.pigeon.greendao.db.SchoolTypeListBeanDao;
import xix.exact.pigeon.greendao.db.ScopeBeanDao;
import xix.exact.pigeon.greendao.db.SearchHistoryBeanDao;
import xix.exact.pigeon.greendao.db.SearchMajorHistoryBeanDao;
import xix.exact.pigeon.greendao.db.SearchSchoolResultBeanDao;
import xix.exact.pigeon.greendao.db.SubjectBeanDao;

/**
 * Holds one DAO per entity, each built from its own copy of the DAO config.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-entity config copies; each holds the identity scope its DAO uses, and
     * clearIdentityScopes reaches the caches through these fields.
     */
    public final DaoConfig cityBeanIdentityScope;
    public final DaoConfig cityListBeanIdentityScope;
    public final DaoConfig dbVolunteerBeanIdentityScope;
    public final DaoConfig excludeFilterBeanIdentityScope;
    public final DaoConfig natureListBeanIdentityScope;
    public final DaoConfig schoolLevelBeanIdentityScope;
    public final DaoConfig schoolTypeListBeanIdentityScope;
    public final DaoConfig scopeBeanIdentityScope;
    public final DaoConfig searchHistoryBeanIdentityScope;
    public final DaoConfig searchMajorHistoryBeanIdentityScope;
    public final DaoConfig searchSchoolResultBeanIdentityScope;
    public final DaoConfig subjectBeanIdentityScope;

    /**
     * Created once in the constructor and final, so a session keeps the same DAO objects for its
     * whole life.
     */
    public final CityBeanDao cityBeanDao;
    public final CityListBeanDao cityListBeanDao;
    public final DbVolunteerBeanDao dbVolunteerBeanDao;
    public final ExcludeFilterBeanDao excludeFilterBeanDao;
    public final NatureListBeanDao natureListBeanDao;
    public final SchoolLevelBeanDao schoolLevelBeanDao;
    public final SchoolTypeListBeanDao schoolTypeListBeanDao;
    public final ScopeBeanDao scopeBeanDao;
    public final SearchHistoryBeanDao searchHistoryBeanDao;
    public final SearchMajorHistoryBeanDao searchMajorHistoryBeanDao;
    public final SearchSchoolResultBeanDao searchSchoolResultBeanDao;
    public final SubjectBeanDao subjectBeanDao;

    /**
     * daoConfigMap must hold an entry for each of the twelve DAO classes, as DaoMaster registers
     * them; a missing entry gives null, and the clone call then throws NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Stores the database for the base session's generic operations before any DAO is built.
        super(db);

        // Cloning keeps initIdentityScope from changing the master's shared config, so two
        // sessions from one master never share a cache.
        cityBeanIdentityScope = daoConfigMap.get(CityBeanDao.class).clone();
        // Attaches a cache of the given type; with Session, loading the same primary key twice
        // returns the same object.
        cityBeanIdentityScope.initIdentityScope(type);

        cityListBeanIdentityScope = daoConfigMap.get(CityListBeanDao.class).clone();
        cityListBeanIdentityScope.initIdentityScope(type);

        dbVolunteerBeanIdentityScope = daoConfigMap.get(DbVolunteerBeanDao.class).clone();
        dbVolunteerBeanIdentityScope.initIdentityScope(type);

        excludeFilterBeanIdentityScope = daoConfigMap.get(ExcludeFilterBeanDao.class).clone();
        excludeFilterBeanIdentityScope.initIdentityScope(type);

        natureListBeanIdentityScope = daoConfigMap.get(NatureListBeanDao.class).clone();
        natureListBeanIdentityScope.initIdentityScope(type);

        schoolLevelBeanIdentityScope = daoConfigMap.get(SchoolLevelBeanDao.class).clone();
        schoolLevelBeanIdentityScope.initIdentityScope(type);

        schoolTypeListBeanIdentityScope = daoConfigMap.get(SchoolTypeListBeanDao.class).clone();
        schoolTypeListBeanIdentityScope.initIdentityScope(type);

        scopeBeanIdentityScope = daoConfigMap.get(ScopeBeanDao.class).clone();
        scopeBeanIdentityScope.initIdentityScope(type);

        searchHistoryBeanIdentityScope = daoConfigMap.get(SearchHistoryBeanDao.class).clone();
        searchHistoryBeanIdentityScope.initIdentityScope(type);

        searchMajorHistoryBeanIdentityScope = daoConfigMap.get(SearchMajorHistoryBeanDao.class).clone();
        searchMajorHistoryBeanIdentityScope.initIdentityScope(type);

        searchSchoolResultBeanIdentityScope = daoConfigMap.get(SearchSchoolResultBeanDao.class).clone();
        searchSchoolResultBeanIdentityScope.initIdentityScope(type);

        // Adding an entity needs a clone-and-init pair like this one, a field, a DAO construction,
        // a registerDao call, a clear call in clearIdentityScopes, and the master's registration.
        subjectBeanIdentityScope = daoConfigMap.get(SubjectBeanDao.class).clone();
        subjectBeanIdentityScope.initIdentityScope(type);

        // DAOs are built only after every config has its scope, because each DAO takes its config
        // when constructed; passing this lets a DAO reach its session.
        cityBeanDao = new CityBeanDao(cityBeanIdentityScope, this);
        cityListBeanDao = new CityListBeanDao(cityListBeanIdentityScope, this);
        dbVolunteerBeanDao = new DbVolunteerBeanDao(dbVolunteerBeanIdentityScope, this);
        excludeFilterBeanDao = new ExcludeFilterBeanDao(excludeFilterBeanIdentityScope, this);
        natureListBeanDao = new NatureListBeanDao(natureListBeanIdentityScope, this);
        schoolLevelBeanDao = new SchoolLevelBeanDao(schoolLevelBeanIdentityScope, this);
        schoolTypeListBeanDao = new SchoolTypeListBeanDao(schoolTypeListBeanIdentityScope, this);
        scopeBeanDao = new ScopeBeanDao(scopeBeanIdentityScope, this);
        searchHistoryBeanDao = new SearchHistoryBeanDao(searchHistoryBeanIdentityScope, this);
        searchMajorHistoryBeanDao = new SearchMajorHistoryBeanDao(searchMajorHistoryBeanIdentityScope, this);
        searchSchoolResultBeanDao = new SearchSchoolResultBeanDao(searchSchoolResultBeanIdentityScope, this);
        subjectBeanDao = new SubjectBeanDao(subjectBeanIdentityScope, this);

        // Maps each entity class to its DAO so the base session's generic methods, such as insert
        // or load, can find the right DAO from an entity's class.
        registerDao(CityBean.class, cityBeanDao);
        registerDao(CityListBean.class, cityListBeanDao);
        registerDao(DbVolunteerBean.class, dbVolunteerBeanDao);
        registerDao(ExcludeFilterBean.class, excludeFilterBeanDao);
        registerDao(NatureListBean.class, natureListBeanDao);
        registerDao(SchoolLevelBean.class, schoolLevelBeanDao);
        registerDao(SchoolTypeListBean.class, schoolTypeListBeanDao);
        registerDao(ScopeBean.class, scopeBeanDao);
        registerDao(SearchHistoryBean.class, searchHistoryBeanDao);
        registerDao(SearchMajorHistoryBean.class, searchMajorHistoryBeanDao);
        registerDao(SearchSchoolResultBean.class, searchSchoolResultBeanDao);
        registerDao(SubjectBean.class, subjectBeanDao);
    }

    /**
     * Empties every entity cache; later loads read fresh rows, while objects already handed out
     * stay as they were and are no longer the cached copies.
     */
    public void clearIdentityScopes() {
        cityBeanIdentityScope.clearIdentityScope();
        cityListBeanIdentityScope.clearIdentityScope();
        dbVolunteerBeanIdentityScope.clearIdentityScope();
        excludeFilterBeanIdentityScope.clearIdentityScope();
        natureListBeanIdentityScope.clearIdentityScope();
        schoolLevelBeanIdentityScope.clearIdentityScope();
        schoolTypeListBeanIdentityScope.clearIdentityScope();
        scopeBeanIdentityScope.clearIdentityScope();
        searchHistoryBeanIdentityScope.clearIdentityScope();
        searchMajorHistoryBeanIdentityScope.clearIdentityScope();
        searchSchoolResultBeanIdentityScope.clearIdentityScope();
        subjectBeanIdentityScope.clearIdentityScope();
    }

    /**
     * Same as clearIdentityScopes; the DAOs and the database are left untouched.
     */
    public void clear() {
        clearIdentityScopes();
    }

    /**
     * Returns the same instance as the public field, so callers can mix getters and fields.
     */
    public CityBeanDao getCityBeanDao() {
        return cityBeanDao;
    }

    public CityListBeanDao getCityListBeanDao() {
        return cityListBeanDao;
    }

    public DbVolunteerBeanDao getDbVolunteerBeanDao() {
        return dbVolunteerBeanDao;
    }

    public NatureListBeanDao getNatureListBeanDao() {
        return natureListBeanDao;
    }

    public SchoolLevelBeanDao getSchoolLevelBeanDao() {
        return schoolLevelBeanDao;
    }

    public SchoolTypeListBeanDao getSchoolTypeListBeanDao() {
        return schoolTypeListBeanDao;
    }

    public ScopeBeanDao getScopeBeanDao() {
        return scopeBeanDao;
    }

    public SearchHistoryBeanDao getSearchHistoryBeanDao() {
        return searchHistoryBeanDao;
    }

    public SearchMajorHistoryBeanDao getSearchMajorHistoryBeanDao() {
        return searchMajorHistoryBeanDao;
    }

    public SearchSchoolResultBeanDao getSearchSchoolResultBeanDao() {
        return searchSchoolResultBeanDao;
    }

    /**
     * Like the other getters, returns the final field set in the constructor, which is non-null
     * once construction has finished.
     */
    public SubjectBeanDao getSubjectBeanDao() {
        return subjectBeanDao;
    }

}
