/*
 * Keeps one process-wide Couchbase Lite database named "datamap" in the app's files directory.
 * Callers take the shared instance, call initCouchbaseLite with a Context, then call openDatabase,
 * which opens the database and builds value indexes, and later fetch it with getDatabase. The
 * database is held in a static field but the Context is held on the instance, so init and open
 * must be called on the same instance.
 */
package top.leve.datamap.data.utils;

import android.content.Context;
import android.util.Log;

import com.couchbase.lite.CouchbaseLite;
import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.Database;
import com.couchbase.lite.DatabaseConfiguration;
import com.couchbase.lite.IndexBuilder;
import com.couchbase.lite.ValueIndexItem;

public class DatabaseManager {
    private static final String FLAG = DatabaseManager.class.getSimpleName();

    private static final String DATABASE_NAME = "datamap";
    /**
     * Static, so every caller sees the same opened database; it stays null until openDatabase
     * succeeds.
     */
    private static Database mDatabase;
    private static DatabaseManager mInstance;

    private Context appContext = null;

    protected DatabaseManager() {
    }

    /**
     * Must run before openDatabase, which reads appContext to find the files directory; otherwise
     * appContext is still null there.
     */
    public void initCouchbaseLite(Context context) {
        if (mInstance == null) {
            mInstance = new DatabaseManager();
        }
        CouchbaseLite.init(context);
        appContext = context;
    }

    /**
     * If opening fails, the error is logged and indexes are skipped, and the previous database
     * reference is left unchanged.
     */
    public void openDatabase() {
        DatabaseConfiguration config = new DatabaseConfiguration();
        config.setDirectory(appContext.getFilesDir().getAbsolutePath());
        try {
            mDatabase = new Database(DATABASE_NAME, config);
        } catch (CouchbaseLiteException e) {
            Log.e(FLAG, "数据库打开失败。", e);
            return;
        }

        // 创建索引
        createIndex();
    }

    private void createIndex() {
        try {
            // Indexes elementType, the property the converters check to pick a model type. The two
            // composite indexes list projectDataEleId and projectTemplateEleId first.
            mDatabase.createIndex("elementTypeIndex", IndexBuilder.valueIndex(
                    ValueIndexItem.property("elementType")
            ));
            mDatabase.createIndex("projectDataEleIdIndex", IndexBuilder.valueIndex(
                    ValueIndexItem.property("projectDataEleId"),
                    ValueIndexItem.property("dataEntityId"),
                    ValueIndexItem.property("parentDataEntityId"),
                    ValueIndexItem.property("projectTemplateEleId"),
                    ValueIndexItem.property("entityTemplateId"),
                    ValueIndexItem.property("projectTemplateId")
            ));
            mDatabase.createIndex("projectTemplateEleIdIndex", IndexBuilder.valueIndex(
                    ValueIndexItem.property("projectTemplateEleId"),
                    ValueIndexItem.property("entityTemplateId")
            ));
        } catch (CouchbaseLiteException e) {
            // Index creation failures are only printed, so the opened database is still used
            // without them.
            e.printStackTrace();
        }
    }

    public static DatabaseManager getSharedInstance() {
        if (mInstance == null) {
            mInstance = new DatabaseManager();
        }
        return mInstance;
    }

    /**
     * Returns null only when no shared instance exists; otherwise it returns the static database,
     * which is still null before openDatabase succeeds.
     */
    public Database getDatabase() {
        if (mInstance == null) {
            Log.e(FLAG, "数据库管理器未实例化。");
            return null;
        }
        return mDatabase;
    }
}
