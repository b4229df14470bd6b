/*
 * Maps SubjectBean objects to rows of the SUBJECT_BEAN SQLite table for greenDAO. Properties fixes
 * each field's position. That position is the cursor column offset in readEntity and, plus one,
 * the statement parameter index in both bindValues overloads, and createTable lays the columns out
 * in the same order. Writing goes entity to bindValues to insert, after which updateKeyAfterInsert
 * puts the new row id back on the entity; reading goes cursor to readEntity. The column order, the
 * Properties ordinals and the bind and read indexes must change together, or values land in the
 * wrong columns.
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

import xix.exact.pigeon.bean.SubjectBean;

public class SubjectBeanDao extends AbstractDao<SubjectBean, Long> {

    public static final String TABLENAME = "SUBJECT_BEAN";

    
    /**
     * Query handles for each column. The first constructor argument is the ordinal shared with the
     * cursor and bind positions, and only Id is marked as the primary key, mapped to the _id
     * column.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Index = new Property(1, int.class, "index", false, "INDEX");
        public final static Property Major_name = new Property(2, String.class, "major_name", false, "MAJOR_NAME");
        public final static Property Parent_id = new Property(3, int.class, "parent_id", false, "PARENT_ID");
        public final static Property Tag = new Property(4, String.class, "tag", false, "TAG");
        public final static Property Level_code = new Property(5, String.class, "level_code", false, "LEVEL_CODE");
        public final static Property Degree = new Property(6, String.class, "degree", false, "DEGREE");
        public final static Property Popular_value = new Property(7, int.class, "popular_value", false, "POPULAR_VALUE");
        public final static Property Salary = new Property(8, int.class, "salary", false, "SALARY");
        public final static Property Length = new Property(9, String.class, "length", false, "LENGTH");
        public final static Property Select = new Property(10, boolean.class, "select", false, "SELECT");
        public final static Property Major_id = new Property(11, String.class, "major_id", false, "MAJOR_ID");
        public final static Property ParentMajorName = new Property(12, String.class, "parentMajorName", false, "PARENT_MAJOR_NAME");
        public final static Property GrandfatherMajorName = new Property(13, String.class, "grandfatherMajorName", false, "GRANDFATHER_MAJOR_NAME");
    }


    public SubjectBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column name is double-quoted because INDEX and SELECT are SQL keywords and would
        // not parse bare. Primitive fields get NOT NULL, while String fields and the id stay
        // nullable. Declaring _id as INTEGER PRIMARY KEY makes it the SQLite row id, so a row
        // inserted with a null id receives a generated one.
        db.execSQL("CREATE TABLE " + constraint + "\"SUBJECT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"INDEX\" INTEGER NOT NULL ," + // 1: index
                "\"MAJOR_NAME\" TEXT," + // 2: major_name
                "\"PARENT_ID\" INTEGER NOT NULL ," + // 3: parent_id
                "\"TAG\" TEXT," + // 4: tag
                "\"LEVEL_CODE\" TEXT," + // 5: level_code
                "\"DEGREE\" TEXT," + // 6: degree
                "\"POPULAR_VALUE\" INTEGER NOT NULL ," + // 7: popular_value
                "\"SALARY\" INTEGER NOT NULL ," + // 8: salary
                "\"LENGTH\" TEXT," + // 9: length
                "\"SELECT\" INTEGER NOT NULL ," + // 10: select
                "\"MAJOR_ID\" TEXT," + // 11: major_id
                "\"PARENT_MAJOR_NAME\" TEXT," + // 12: parentMajorName
                "\"GRANDFATHER_MAJOR_NAME\" TEXT);"); // 13: grandfatherMajorName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping deletes every stored row; with ifExists false the statement fails when the
        // table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUBJECT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SubjectBean entity) {
        // Clearing first is what makes a null field store NULL. A skipped bindString leaves that
        // parameter unbound; without the clear it would keep the value bound for the previous
        // entity. Example: an entity whose tag is null leaves parameter 5 empty, so TAG is written
        // as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 unbound, letting SQLite assign the key on insert.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getIndex());
 
        String major_name = entity.getMajor_name();
        if (major_name != null) {
            stmt.bindString(3, major_name);
        }
        stmt.bindLong(4, entity.getParent_id());
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(5, tag);
        }
 
        String level_code = entity.getLevel_code();
        if (level_code != null) {
            stmt.bindString(6, level_code);
        }
 
        String degree = entity.getDegree();
        if (degree != null) {
            stmt.bindString(7, degree);
        }
        stmt.bindLong(8, entity.getPopular_value());
        stmt.bindLong(9, entity.getSalary());
 
        String length = entity.getLength();
        if (length != null) {
            stmt.bindString(10, length);
        }
        // The boolean is stored as 1 or 0 in an INTEGER column; readEntity turns any non-zero
        // value back into true.
        stmt.bindLong(11, entity.getSelect() ? 1L: 0L);
 
        String major_id = entity.getMajor_id();
        if (major_id != null) {
            stmt.bindString(12, major_id);
        }
 
        String parentMajorName = entity.getParentMajorName();
        if (parentMajorName != null) {
            stmt.bindString(13, parentMajorName);
        }
 
        String grandfatherMajorName = entity.getGrandfatherMajorName();
        if (grandfatherMajorName != null) {
            stmt.bindString(14, grandfatherMajorName);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, SubjectBean entity) {
        // Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement.
        // The two must be kept identical, with each parameter index being the Properties ordinal
        // plus one.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getIndex());
 
        String major_name = entity.getMajor_name();
        if (major_name != null) {
            stmt.bindString(3, major_name);
        }
        stmt.bindLong(4, entity.getParent_id());
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(5, tag);
        }
 
        String level_code = entity.getLevel_code();
        if (level_code != null) {
            stmt.bindString(6, level_code);
        }
 
        String degree = entity.getDegree();
        if (degree != null) {
            stmt.bindString(7, degree);
        }
        stmt.bindLong(8, entity.getPopular_value());
        stmt.bindLong(9, entity.getSalary());
 
        String length = entity.getLength();
        if (length != null) {
            stmt.bindString(10, length);
        }
        stmt.bindLong(11, entity.getSelect() ? 1L: 0L);
 
        String major_id = entity.getMajor_id();
        if (major_id != null) {
            stmt.bindString(12, major_id);
        }
 
        String parentMajorName = entity.getParentMajorName();
        if (parentMajorName != null) {
            stmt.bindString(13, parentMajorName);
        }
 
        String grandfatherMajorName = entity.getGrandfatherMajorName();
        if (grandfatherMajorName != null) {
            stmt.bindString(14, grandfatherMajorName);
        }
    }

    @Override
    public Long getKey(SubjectBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public SubjectBean readEntity(Cursor cursor, int offset) {
        // Column offset+k holds property k; offset is nonzero when this entity's columns follow
        // others in a joined cursor. String and id columns are null-checked, while int columns,
        // declared NOT NULL, are read directly.
        SubjectBean entity = new SubjectBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // index
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // major_name
            cursor.getInt(offset + 3), // parent_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tag
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // level_code
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // degree
            cursor.getInt(offset + 7), // popular_value
            cursor.getInt(offset + 8), // salary
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // length
            cursor.getShort(offset + 10) != 0, // select
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // major_id
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // parentMajorName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // grandfatherMajorName
        );
        return entity;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column, returning null when the row has no id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public final Long updateKeyAfterInsert(SubjectBean entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, the row id returned by the insert is the new primary
        // key. Writing it onto the entity keeps the object in step with its stored row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public void readEntity(Cursor cursor, SubjectBean entity, int offset) {
        // Fills an existing instance instead of constructing one, using the same column-to-field
        // mapping as the other readEntity, so the two must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIndex(cursor.getInt(offset + 1));
        entity.setMajor_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParent_id(cursor.getInt(offset + 3));
        entity.setTag(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLevel_code(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDegree(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPopular_value(cursor.getInt(offset + 7));
        entity.setSalary(cursor.getInt(offset + 8));
        entity.setLength(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSelect(cursor.getShort(offset + 10) != 0);
        entity.setMajor_id(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setParentMajorName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setGrandfatherMajorName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

    @Override
    public boolean hasKey(SubjectBean entity) {
        // A null id means the entity has never been given a key, as before its first insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that stored instances may be updated and refreshed in
        // place through setters, which the in-place readEntity relies on.
        return true;
    }

}
