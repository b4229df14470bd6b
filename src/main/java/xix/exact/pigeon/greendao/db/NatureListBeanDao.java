/*
 * Maps NatureListBean objects to rows of a four-column SQLite table through greenDAO's
 * AbstractDao. createTable builds the table. bindValues copies an entity's fields into a prepared
 * statement by 1-based bind index, and the readEntity overloads copy a cursor row back by 0-based
 * offset from the row's first column. A null id is left unbound so SQLite assigns the rowid, and
 * updateKeyAfterInsert then writes it back into the entity. The boolean select is stored as 0 or 1
 * and read back as true for any non-zero value.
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

import xix.exact.pigeon.bean.NatureListBean;

/** DAO for NATURE_LIST_BEAN rows keyed by the Long id; column order is the same in Properties, createTable, bindValues and readEntity. */
public class NatureListBeanDao extends AbstractDao<NatureListBean, Long> {

    public static final String TABLENAME = "NATURE_LIST_BEAN";

    /**
     * Each Property's first argument is its column position, the same number readEntity adds to
     * offset. The fourth argument marks id as the primary key, and the last is the quoted column
     * name used in createTable.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Value = new Property(2, String.class, "value", false, "VALUE");
        public final static Property Select = new Property(3, boolean.class, "select", false, "SELECT");
    }

    public NatureListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SELECT is an SQL keyword, so the column names are wrapped in double quotes; without them
        // this statement would fail to parse. INTEGER PRIMARY KEY makes _id the rowid alias, so an
        // insert with a NULL id gets a new id.
        db.execSQL("CREATE TABLE " + constraint + "\"NATURE_LIST_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"VALUE\" TEXT," + // 2: value
                "\"SELECT\" INTEGER NOT NULL);"); // 3: select
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NATURE_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, NatureListBean entity) {
        // Clearing first matters when the statement is reused. A null name or value is skipped
        // below, and without this call the previous entity's binding would be written instead of
        // NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
        // Always bound, since the column is NOT NULL; true becomes 1 and false becomes 0.
        stmt.bindLong(4, entity.isSelect() ? 1L: 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, NatureListBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
        stmt.bindLong(4, entity.isSelect() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NatureListBean readEntity(Cursor cursor, int offset) {
        NatureListBean entity = new NatureListBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // value
            cursor.getShort(offset + 3) != 0 // select
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NatureListBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSelect(cursor.getShort(offset + 3) != 0);
    }

    @Override
    public final Long updateKeyAfterInsert(NatureListBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NatureListBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NatureListBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
