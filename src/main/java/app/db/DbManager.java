/*
 * Process-wide holder that lazily opens the "RECORD_DB" database and hands out one cached
 * DaoSession. setContext must run before the first getDaoMaster or getDaoSession, because opening
 * the helper needs the context. The master is kept once created; clearDaoSession drops only the
 * session, so the next getDaoSession builds a fresh one from the same master.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 库对应的上下文应越单例越好, 单例意味着只有一份上下文偶存在
 * 所以建议上下文更改只有在应用启动时更改
 */
public class DbManager {
    public Context context;

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    public static volatile DbManager instance = new DbManager();

    public DaoSession daoSession;
    public DaoMaster.DevOpenHelper openHelper;
    public DaoMaster daoMaster;
    public DbManager() {
        initialize();
    }

    public void initialize() {

    }

    public static DbManager getInstance() {
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Empties the caches before dropping the reference, so entities callers still hold are no
     * longer tracked.
     */
    public void clearDaoSession() {
        if (daoSession != null) {
            daoSession.clearIdentityScopes();
            daoSession = null;
        }
    }

    public void clear() {
        clearDaoSession();
    }

    public void closeHelper() {
        if (openHelper != null) {
            openHelper.close();
            openHelper = null;
        }
    }


    /**
     * The first call opens a writable database, which runs onCreate or onUpgrade as needed;
     * context must already be set.
     */
    public DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            // The helper is only used to open the database; it is not kept in openHelper
            SQLiteOpenHelper helper = new DaoMaster.DevOpenHelper(context, "RECORD_DB", null);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    public DaoSession getDaoSession() {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster();
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    /**
     * Closes the stored helper first, then discards the session; daoMaster is kept.
     */
    public void closeAll() {
        closeHelper();
        clearDaoSession();
    }
}
