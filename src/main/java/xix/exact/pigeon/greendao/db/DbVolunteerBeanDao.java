/*
 * Maps DbVolunteerBean objects to DB_VOLUNTEER_BEAN, a table with only an id key and one TEXT
 * column. That column holds the whole school list, turned into JSON text by
 * VolunteerSchoolListConverter on write and parsed back on read. bindValues and the readers call
 * the converter only for non-null values, so NULL in the database and a null list correspond. The
 * inserted row id is written back into the entity.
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

import xix.exact.pigeon.bean.VolunteerSchoolListConverter;
import xix.exact.pigeon.bean.VolunteerSchoolBean;
import xix.exact.pigeon.bean.DbVolunteerBean;

/** DAO for DB_VOLUNTEER_BEAN rows keyed by the Long id; column order is the same in Properties, createTable, bindValues and readEntity. */
public class DbVolunteerBeanDao extends AbstractDao<DbVolunteerBean, Long> {

    public static final String TABLENAME = "DB_VOLUNTEER_BEAN";

    public static class Properties {
        /**
         * The field named List is a Property. Java keeps field and type names apart, so
         * java.util.List still resolves as a type in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property List = new Property(1, String.class, "list", false, "LIST");
    }

    /**
     * Shared by both write overloads and both readers, so one JSON scheme is used in each
     * direction.
     */
    private final VolunteerSchoolListConverter listConverter = new VolunteerSchoolListConverter();

    public DbVolunteerBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adds IF NOT EXISTS when asked, making the call harmless if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DB_VOLUNTEER_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LIST\" TEXT);"); // 1: list
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_VOLUNTEER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DbVolunteerBean entity) {
        // Earlier bindings survive between executions, so clearing ensures a null list is stored
        // as NULL rather than the previous entity's JSON.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        List<VolunteerSchoolBean.ListBean> list = entity.getList();
        // The guard keeps a null list unbound, so column 2 stays NULL. A non-null list, even an
        // empty one, is stored as converter text.
        if (list != null) {
            stmt.bindString(2, listConverter.convertToDatabaseValue(list));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DbVolunteerBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        List<VolunteerSchoolBean.ListBean> list = entity.getList();
        if (list != null) {
            stmt.bindString(2, listConverter.convertToDatabaseValue(list));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at offset, returning null when the column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DbVolunteerBean readEntity(Cursor cursor, int offset) {
        // A NULL LIST column yields a null list without calling the converter. Otherwise the JSON
        // text is parsed back into ListBean objects.
        DbVolunteerBean entity = new DbVolunteerBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : listConverter.convertToEntityProperty(cursor.getString(offset + 1)) // list
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DbVolunteerBean entity, int offset) {
        // Refreshes an existing entity in place with the same mapping as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setList(cursor.isNull(offset + 1) ? null : listConverter.convertToEntityProperty(cursor.getString(offset + 1)));
    }

    @Override
    public final Long updateKeyAfterInsert(DbVolunteerBean entity, long rowId) {
        // Copies SQLite's row id, which equals _id here, into the entity after insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DbVolunteerBean entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbVolunteerBean entity) {
        // An entity without an id has not been inserted yet and has no key to look up.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
