/*
 * Sets up the greenDAO schema for twelve entity tables at schema version 13. The constructors
 * register each DAO class with the base master, which builds one config per class, and newSession
 * passes that config map to a DaoSession. The static createAllTables and dropAllTables run each
 * DAO's table statement in the same fixed order. BaseOpenHelper creates every table when the
 * database is first made. DevOpenHelper handles a version change by dropping all tables and
 * recreating them, which discards stored rows.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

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
 * Master of DAO (schema version 13): knows all DAO classes and takes care of creating (and upgrading) the database.
 */
public class DaoMaster extends AbstractDaoMaster {
    /** Current schema version (v13) of greenDAO. */
    public static final int SCHEMA_VERSION = 13;

    /**
     * Wraps the given {@link SQLiteDatabase} in a {@link StandardDatabase}.
     */
    public DaoMaster(SQLiteDatabase db) {
        // Adapts a raw Android database to greenDAO's Database interface and defers to the other
        // constructor, so both paths register the same DAOs.
        this(new StandardDatabase(db));
    }

    /**
     * Registers all DAO classes for the given database and the schema version.
     */
    public DaoMaster(Database db) {
        // Each registerDaoClass below adds the map entry that DaoSession later looks up by DAO
        // class, so a DAO left out here makes session construction fail.
        super(db, SCHEMA_VERSION);
        registerDaoClass(CityBeanDao.class);
        registerDaoClass(CityListBeanDao.class);
        registerDaoClass(DbVolunteerBeanDao.class);
        registerDaoClass(ExcludeFilterBeanDao.class);
        registerDaoClass(NatureListBeanDao.class);
        registerDaoClass(SchoolLevelBeanDao.class);
        registerDaoClass(SchoolTypeListBeanDao.class);
        registerDaoClass(ScopeBeanDao.class);
        registerDaoClass(SearchHistoryBeanDao.class);
        registerDaoClass(SearchMajorHistoryBeanDao.class);
        registerDaoClass(SearchSchoolResultBeanDao.class);
        registerDaoClass(SubjectBeanDao.class);
    }

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, greenDAO issues a plain CREATE TABLE, so this fails on a
        // database that already has one of these tables; true adds IF NOT EXISTS.
        CityBeanDao.createTable(db, ifNotExists);
        CityListBeanDao.createTable(db, ifNotExists);
        DbVolunteerBeanDao.createTable(db, ifNotExists);
        ExcludeFilterBeanDao.createTable(db, ifNotExists);
        NatureListBeanDao.createTable(db, ifNotExists);
        SchoolLevelBeanDao.createTable(db, ifNotExists);
        SchoolTypeListBeanDao.createTable(db, ifNotExists);
        ScopeBeanDao.createTable(db, ifNotExists);
        SearchHistoryBeanDao.createTable(db, ifNotExists);
        SearchMajorHistoryBeanDao.createTable(db, ifNotExists);
        SearchSchoolResultBeanDao.createTable(db, ifNotExists);
        SubjectBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, IF EXISTS is added, so an absent table is skipped instead of raising
        // an error.
        CityBeanDao.dropTable(db, ifExists);
        CityListBeanDao.dropTable(db, ifExists);
        DbVolunteerBeanDao.dropTable(db, ifExists);
        ExcludeFilterBeanDao.dropTable(db, ifExists);
        NatureListBeanDao.dropTable(db, ifExists);
        SchoolLevelBeanDao.dropTable(db, ifExists);
        SchoolTypeListBeanDao.dropTable(db, ifExists);
        ScopeBeanDao.dropTable(db, ifExists);
        SearchHistoryBeanDao.dropTable(db, ifExists);
        SearchMajorHistoryBeanDao.dropTable(db, ifExists);
        SearchSchoolResultBeanDao.dropTable(db, ifExists);
        SubjectBeanDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all tables on upgrade and creates them again.
     */
    public static class DevOpenHelper extends BaseOpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Runs when the stored version is older than 13, for example 12 to 13. It drops every
            // table with IF EXISTS so partly missing schemas do not fail, then rebuilds through
            // onCreate, and all saved rows are lost.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            DaoMaster.dropAllTables(db, true);
            onCreate(db);
        }
    }

    public static abstract class BaseOpenHelper extends DatabaseOpenHelper {
        public BaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // Gives version 13 to the open helper, which compares it with the version stored in
            // the file to choose onCreate, onUpgrade or neither.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false works because onCreate runs on a database with no schema yet, or right
            // after DevOpenHelper has dropped every table.
            createAllTables(db, false);
        }
    }

    /** Creates a new {@linkplain DaoSession} for this master. */
    public DaoSession newSession() {
        // Session scope caches loaded entities per session, so loading one key twice returns the
        // same object until the session's scopes are cleared.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the cache mode, for example None to skip entity caching.
        return new DaoSession(db, type, daoConfigMap);
    }

}
