/*
 * Persists SearchSchoolResultBean objects, an id and a text tv, in a two-column SQLite table via
 * greenDAO's AbstractDao. The id uses slot 1 and offset 0, and tv uses slot 2 and offset 1. Null
 * fields are left unbound and read back as null. Inserts with a null id get SQLite's rowid, which
 * updateKeyAfterInsert copies back into the entity.
 */
package xix.exact.pigeon.greendao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.db.DaoSession;

import xix.exact.pigeon.bean.SearchSchoolResultBean;

/** DAO for SEARCH_SCHOOL_RESULT_BEAN rows keyed by the Long id; column order is the same in Properties, createTable, bindValues and readEntity. */
public class SearchSchoolResultBeanDao extends AbstractDao<SearchSchoolResultBean, Long> {

    public static final String TABLENAME = "SEARCH_SCHOOL_RESULT_BEAN";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Tv = new Property(1, String.class, "tv", false, "TV");
    }

    public SearchSchoolResultBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The table name here, TABLENAME and the one in dropTable must stay the same string, or
        // the table created would not be the one dropped.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_SCHOOL_RESULT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TV\" TEXT);"); // 1: tv
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_SCHOOL_RESULT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SearchSchoolResultBean entity) {
        // Clearing first keeps a null tv from inheriting the tv bound for the previous entity when
        // the statement is reused.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String tv = entity.getTv();
        if (tv != null) {
            stmt.bindString(2, tv);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, SearchSchoolResultBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String tv = entity.getTv();
        if (tv != null) {
            stmt.bindString(2, tv);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SearchSchoolResultBean readEntity(Cursor cursor, int offset) {
        // Example: a row (5, 'x') starting at offset 2 of a wider cursor is read from columns 2
        // and 3, giving id 5 and tv 'x'.
        SearchSchoolResultBean entity = new SearchSchoolResultBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // tv
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchSchoolResultBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTv(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public final Long updateKeyAfterInsert(SearchSchoolResultBean entity, long rowId) {
        // After this, hasKey returns true for the entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SearchSchoolResultBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchSchoolResultBean entity) {
        // Calls getId without a null check, so entity must not be null; an entity with a null id
        // reports false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
