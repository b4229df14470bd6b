/*
 * Maps CityBean objects to rows of CITY_BEAN for greenDAO's AbstractDao. createTable and dropTable
 * manage the schema. bindValues writes an entity into a prepared statement. readKey and readEntity
 * rebuild objects from a cursor row. updateKeyAfterInsert copies SQLite's row id back into the
 * entity. The nested city_list is stored as one TEXT column through a single CityListConverter
 * used for both writing and reading. Property ordinals, bind indices minus one and cursor
 * positions minus offset must stay aligned across every method.
 */
package xix.exact.pigeon.greendao.db;

import java.util.List;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.db.DaoSession;

import xix.exact.pigeon.bean.CityListConverter;
import xix.exact.pigeon.bean.CityBean;

/** DAO for CITY_BEAN rows keyed by the Long id; column order is the same in Properties, createTable, bindValues and readEntity. */
public class CityBeanDao extends AbstractDao<CityBean, Long> {

    public static final String TABLENAME = "CITY_BEAN";

    /**
     * The first Property argument is the column position used by the readers. For example,
     * PROVINCE_NAME has ordinal 7, is bound at index 8 and is read at offset + 7. The true flag on
     * Id marks the primary key stored in "_id".
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Area_id = new Property(1, int.class, "area_id", false, "AREA_ID");
        public final static Property Province_id = new Property(2, int.class, "province_id", false, "PROVINCE_ID");
        public final static Property Level = new Property(3, int.class, "level", false, "LEVEL");
        public final static Property Area_name = new Property(4, String.class, "area_name", false, "AREA_NAME");
        public final static Property Alias_name = new Property(5, String.class, "alias_name", false, "ALIAS_NAME");
        public final static Property IsSelect = new Property(6, boolean.class, "isSelect", false, "IS_SELECT");
        public final static Property Province_name = new Property(7, String.class, "province_name", false, "PROVINCE_NAME");
        public final static Property City_list = new Property(8, String.class, "city_list", false, "CITY_LIST");
    }

    /**
     * One converter instance per DAO, shared by both bindValues overloads and both readEntity
     * forms.
     */
    private final CityListConverter city_listConverter = new CityListConverter();

    public CityBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "CITY_BEAN"
        // (...), which does nothing when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The int and boolean fields become INTEGER NOT NULL because bindValues always binds them.
        // The String and list fields become nullable TEXT because they are bound only when
        // non-null.
        db.execSQL("CREATE TABLE " + constraint + "\"CITY_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"AREA_ID\" INTEGER NOT NULL," + // 1: area_id
                "\"PROVINCE_ID\" INTEGER NOT NULL," + // 2: province_id
                "\"LEVEL\" INTEGER NOT NULL," + // 3: level
                "\"AREA_NAME\" TEXT," + // 4: area_name
                "\"ALIAS_NAME\" TEXT," + // 5: alias_name
                "\"IS_SELECT\" INTEGER NOT NULL," + // 6: isSelect
                "\"PROVINCE_NAME\" TEXT," + // 7: province_name
                "\"CITY_LIST\" TEXT);"); // 8: city_list
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CityBean entity) {
        // A statement can be executed again for another entity, and SQLite keeps earlier bindings.
        // Without clearing, a null field would inherit the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // An unbound id is inserted as NULL, so SQLite chooses the INTEGER PRIMARY KEY value.
        // updateKeyAfterInsert then stores that value in the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getArea_id());
        stmt.bindLong(3, entity.getProvince_id());
        stmt.bindLong(4, entity.getLevel());

        String area_name = entity.getArea_name();
        if (area_name != null) {
            stmt.bindString(5, area_name);
        }

        String alias_name = entity.getAlias_name();
        if (alias_name != null) {
            stmt.bindString(6, alias_name);
        }
        // Booleans are stored as 1 or 0. The readers turn any nonzero value back into true.
        stmt.bindLong(7, entity.getIsSelect() ? 1L: 0L);

        String province_name = entity.getProvince_name();
        if (province_name != null) {
            stmt.bindString(8, province_name);
        }

        List<CityBean> city_list = entity.getCity_list();
        // The converter runs only on a non-null list. A null list leaves column 9 NULL, and the
        // readers map that back to null without calling the converter.
        if (city_list != null) {
            stmt.bindString(9, city_listConverter.convertToDatabaseValue(city_list));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CityBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getArea_id());
        stmt.bindLong(3, entity.getProvince_id());
        stmt.bindLong(4, entity.getLevel());

        String area_name = entity.getArea_name();
        if (area_name != null) {
            stmt.bindString(5, area_name);
        }

        String alias_name = entity.getAlias_name();
        if (alias_name != null) {
            stmt.bindString(6, alias_name);
        }
        stmt.bindLong(7, entity.getIsSelect() ? 1L: 0L);

        String province_name = entity.getProvince_name();
        if (province_name != null) {
            stmt.bindString(8, province_name);
        }

        List<CityBean> city_list = entity.getCity_list();
        if (city_list != null) {
            stmt.bindString(9, city_listConverter.convertToDatabaseValue(city_list));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row: 0 for a plain query, or
        // later when columns of several tables share one row. With offset 3, the id is read from
        // column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CityBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the all-fields constructor, with arguments in column order.
        // The NOT NULL columns are read without null checks.
        CityBean entity = new CityBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // area_id
            cursor.getInt(offset + 2), // province_id
            cursor.getInt(offset + 3), // level
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // area_name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // alias_name
            cursor.getShort(offset + 6) != 0, // isSelect
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // province_name
            cursor.isNull(offset + 8) ? null : city_listConverter.convertToEntityProperty(cursor.getString(offset + 8)) // city_list
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CityBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setArea_id(cursor.getInt(offset + 1));
        entity.setProvince_id(cursor.getInt(offset + 2));
        entity.setLevel(cursor.getInt(offset + 3));
        entity.setArea_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAlias_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsSelect(cursor.getShort(offset + 6) != 0);
        entity.setProvince_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCity_list(cursor.isNull(offset + 8) ? null : city_listConverter.convertToEntityProperty(cursor.getString(offset + 8)));
    }

    @Override
    public final Long updateKeyAfterInsert(CityBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CityBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CityBean entity) {
        // False means the entity has not been given an id yet, neither by the caller nor by an
        // insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
