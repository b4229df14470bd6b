/*
 * Saves ScopeBean objects, an id plus six int fields, in a SQLite table through greenDAO's
 * AbstractDao. The six ints are primitives, so bindValues binds each one on every call and
 * createTable declares their columns NOT NULL. Only the id may be absent; in that case SQLite
 * assigns it and updateKeyAfterInsert stores it back. readEntity rebuilds an object from a cursor
 * row starting at the given offset, either as a new ScopeBean or into an existing one.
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

import xix.exact.pigeon.bean.ScopeBean;

/** DAO for SCOPE_BEAN rows keyed by the Long id; column order is the same in Properties, createTable, bindValues and readEntity. */
public class ScopeBeanDao extends AbstractDao<ScopeBean, Long> {

    public static final String TABLENAME = "SCOPE_BEAN";

    /**
     * Property ordinals run 0 to 6. Ordinal n is read at cursor offset+n and bound at statement
     * index n+1, so Id is bound at 1 and SeekBar_three_end at 7.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SeekBar_one_start = new Property(1, int.class, "seekBar_one_start", false, "SEEK_BAR_ONE_START");
        public final static Property SeekBar_one_end = new Property(2, int.class, "seekBar_one_end", false, "SEEK_BAR_ONE_END");
        public final static Property SeekBar_two_start = new Property(3, int.class, "seekBar_two_start", false, "SEEK_BAR_TWO_START");
        public final static Property SeekBar_two_end = new Property(4, int.class, "seekBar_two_end", false, "SEEK_BAR_TWO_END");
        public final static Property SeekBar_three_start = new Property(5, int.class, "seekBar_three_start", false, "SEEK_BAR_THREE_START");
        public final static Property SeekBar_three_end = new Property(6, int.class, "seekBar_three_end", false, "SEEK_BAR_THREE_END");
    }

    public ScopeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every value column is NOT NULL with no default, so an insert must supply all six.
        // bindValues always does, and SQLite would reject a row lacking one.
        db.execSQL("CREATE TABLE " + constraint + "\"SCOPE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SEEK_BAR_ONE_START\" INTEGER NOT NULL," + // 1: seekBar_one_start
                "\"SEEK_BAR_ONE_END\" INTEGER NOT NULL," + // 2: seekBar_one_end
                "\"SEEK_BAR_TWO_START\" INTEGER NOT NULL," + // 3: seekBar_two_start
                "\"SEEK_BAR_TWO_END\" INTEGER NOT NULL," + // 4: seekBar_two_end
                "\"SEEK_BAR_THREE_START\" INTEGER NOT NULL," + // 5: seekBar_three_start
                "\"SEEK_BAR_THREE_END\" INTEGER NOT NULL);"); // 6: seekBar_three_end
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCOPE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ScopeBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // bindLong takes a long, so each int widens without loss. For example, a seekBar_one_start
        // of 30 is bound as 30 at slot 2 and read back with getInt at offset+1 as 30.
        stmt.bindLong(2, entity.getSeekBar_one_start());
        stmt.bindLong(3, entity.getSeekBar_one_end());
        stmt.bindLong(4, entity.getSeekBar_two_start());
        stmt.bindLong(5, entity.getSeekBar_two_end());
        stmt.bindLong(6, entity.getSeekBar_three_start());
        stmt.bindLong(7, entity.getSeekBar_three_end());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ScopeBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSeekBar_one_start());
        stmt.bindLong(3, entity.getSeekBar_one_end());
        stmt.bindLong(4, entity.getSeekBar_two_start());
        stmt.bindLong(5, entity.getSeekBar_two_end());
        stmt.bindLong(6, entity.getSeekBar_three_start());
        stmt.bindLong(7, entity.getSeekBar_three_end());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ScopeBean readEntity(Cursor cursor, int offset) {
        // Example: a row (3, 0, 100, 10, 50, 20, 80) read at offset 0 gives id 3,
        // seekBar_one_start 0 and seekBar_one_end 100, then the remaining four values in order.
        // The argument order must match ScopeBean's constructor parameters.
        ScopeBean entity = new ScopeBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // seekBar_one_start
            cursor.getInt(offset + 2), // seekBar_one_end
            cursor.getInt(offset + 3), // seekBar_two_start
            cursor.getInt(offset + 4), // seekBar_two_end
            cursor.getInt(offset + 5), // seekBar_three_start
            cursor.getInt(offset + 6) // seekBar_three_end
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ScopeBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSeekBar_one_start(cursor.getInt(offset + 1));
        entity.setSeekBar_one_end(cursor.getInt(offset + 2));
        entity.setSeekBar_two_start(cursor.getInt(offset + 3));
        entity.setSeekBar_two_end(cursor.getInt(offset + 4));
        entity.setSeekBar_three_start(cursor.getInt(offset + 5));
        entity.setSeekBar_three_end(cursor.getInt(offset + 6));
    }

    @Override
    public final Long updateKeyAfterInsert(ScopeBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ScopeBean entity) {
        // Returns null both for a null entity and for one whose id is null, so callers cannot tell
        // the two apart from the result.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ScopeBean entity) {
        // Reports whether the object already carries a row key; a ScopeBean whose id is null gives
        // false until an insert fills it in through updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
