/*
 * Stores SearchMajorHistoryBean objects, an id and a text word, in a two-column SQLite table for
 * greenDAO's AbstractDao. Writes pass through bindValues, and reads pass through readKey and the
 * two readEntity overloads. Inserts without an id receive SQLite's rowid through
 * updateKeyAfterInsert. Nothing here limits how many rows the table holds or removes repeats of
 * the same word.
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

import xix.exact.pigeon.bean.SearchMajorHistoryBean;

/** DAO for SEARCH_MAJOR_HISTORY_BEAN rows keyed by the Long id; column order is the same in Properties, createTable, bindValues and readEntity. */
public class SearchMajorHistoryBeanDao extends AbstractDao<SearchMajorHistoryBean, Long> {

    public static final String TABLENAME = "SEARCH_MAJOR_HISTORY_BEAN";

    public static class Properties {
        /**
         * Only Id is flagged as primary key; Word's column is WORD, read at offset+1 and bound at
         * index 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Word = new Property(1, String.class, "word", false, "WORD");
    }

    public SearchMajorHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which in SQLite makes it the rowid, so leaving it
        // NULL on insert lets SQLite pick the next free key.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_MAJOR_HISTORY_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"WORD\" TEXT);"); // 1: word
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_MAJOR_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SearchMajorHistoryBean entity) {
        // Without this reset, a reused statement given an entity whose word is null would still
        // carry the last bound word, because the null case below binds nothing.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(2, word);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, SearchMajorHistoryBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(2, word);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SearchMajorHistoryBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order, id first and then word, each null when its
        // column is NULL.
        SearchMajorHistoryBean entity = new SearchMajorHistoryBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // word
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchMajorHistoryBean entity, int offset) {
        // Sets id as well as word, so an object refreshed from a different row takes on that row's
        // key.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWord(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public final Long updateKeyAfterInsert(SearchMajorHistoryBean entity, long rowId) {
        // Returns the same rowId it stores, boxed as the key of the new row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SearchMajorHistoryBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchMajorHistoryBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
