/*
 * Maps CityListBean objects to the four-column CITY_LIST_BEAN table for greenDAO's AbstractDao.
 * Columns are the id key, name, pinyin and a select flag. bindValues fills a statement, and the
 * readers rebuild an entity from a cursor row at a given offset. The key assigned by SQLite on
 * insert is copied back into the entity. Ordinals in Properties, bind indices minus one and cursor
 * positions minus offset must stay in step.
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

import xix.exact.pigeon.bean.CityListBean;

/** DAO for CITY_LIST_BEAN rows keyed by the Long id; column order is the same in Properties, createTable, bindValues and readEntity. */
public class CityListBeanDao extends AbstractDao<CityListBean, Long> {

    public static final String TABLENAME = "CITY_LIST_BEAN";

    /**
     * Ordinal order is id 0, name 1, pinyin 2, isSelect 3. The readers use these numbers plus
     * offset, and bindValues uses them plus one.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Pinyin = new Property(2, String.class, "pinyin", false, "PINYIN");
        public final static Property IsSelect = new Property(3, boolean.class, "isSelect", false, "IS_SELECT");
    }

    public CityListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so calling this when CITY_LIST_BEAN already exists
        // leaves it untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CITY_LIST_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"PINYIN\" TEXT," + // 2: pinyin
                "\"IS_SELECT\" INTEGER NOT NULL);"); // 3: isSelect
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CityListBean entity) {
        // Clears leftovers from the previous execution of this statement. A null name or pinyin
        // then becomes NULL rather than the last entity's text.
        stmt.clearBindings();

        Long id = entity.getId();
        // Leaving the id unbound inserts NULL, which SQLite replaces with a fresh row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(3, pinyin);
        }
        // isSelect is always bound as 1 or 0, which is why its column is NOT NULL.
        stmt.bindLong(4, entity.getIsSelect() ? 1L: 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CityListBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(3, pinyin);
        }
        stmt.bindLong(4, entity.getIsSelect() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, returning null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CityListBean readEntity(Cursor cursor, int offset) {
        // Argument order must match the CityListBean constructor. The flag turns back into true
        // for any nonzero stored value.
        CityListBean entity = new CityListBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pinyin
            cursor.getShort(offset + 3) != 0 // isSelect
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CityListBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPinyin(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsSelect(cursor.getShort(offset + 3) != 0);
    }

    @Override
    public final Long updateKeyAfterInsert(CityListBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CityListBean entity) {
        // A null entity gives a null key instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CityListBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
