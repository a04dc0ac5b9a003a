/*
 * Base for started services that queue work. onStartCommand hands each Intent to a single-thread
 * executor, which calls the subclass's runTask and then stopSelf with that start id. Subclasses
 * build their state in onCreate after calling super, which also creates the executor. From runTask
 * they use getDatabase, post and the chosen-file helpers. The helpers read a file either from the
 * file_path extra or from the Intent's data Uri, with the extra taking precedence.
 */
package top.leve.datamap.service;

import android.app.Service;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import com.couchbase.lite.Database;

import org.greenrobot.eventbus.EventBus;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import top.leve.datamap.data.utils.DatabaseManager;
import top.leve.datamap.data.utils.UriUtil;
import top.leve.datamap.io.DataStorageUtils;

/**
 * 以 Intent 启动的后台任务服务的基类：任务按启动顺序在一个工作线程上逐个执行，结果以 EventBus 事件通知界面
 * （事件在工作线程上发出），最后一个任务完成后服务自行停止。
 */
abstract class BackgroundTaskService extends Service {

    private static final String TAG = BackgroundTaskService.class.getSimpleName();

    /**
     * 导入任务中被选文件的路径；没有时读 Intent 的 data Uri
     */
    public static final String FILE_PATH = "file_path";

    private ExecutorService mExecutorService;

    @Override
    public void onCreate() {
        super.onCreate();
        mExecutorService = Executors.newSingleThreadExecutor();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // intent 在服务被系统重启时可能为 null
        if (intent == null) {
            // Nothing is queued for a null intent, so the service stops at once for that start.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        mExecutorService.execute(() -> {
            try {
                runTask(intent);
            } catch (RuntimeException e) {
                Log.e(TAG, "后台任务执行失败", e);
            } finally {
                // stopSelf(startId) stops the service only when startId is the latest start, so a
                // later queued task keeps it running until that task also finishes.
                stopSelf(startId);
            }
        });
        // START_NOT_STICKY means the system does not recreate the service after killing it unless
        // new start requests are pending.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // shutdown accepts no new tasks but lets tasks already queued or running finish.
        mExecutorService.shutdown();
        super.onDestroy();
    }

    /**
     * 在工作线程上执行一个任务，并发出它的结束事件
     */
    protected abstract void runTask(Intent intent);

    /**
     * 应用共用的数据库；服务先于界面启动时在此打开
     */
    protected Database getDatabase() {
        DatabaseManager databaseManager = DatabaseManager.getSharedInstance();
        if (databaseManager.getDatabase() == null) {
            databaseManager.initCouchbaseLite(getApplicationContext());
            databaseManager.openDatabase();
        }
        return databaseManager.getDatabase();
    }

    protected static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * 删除目录及其下的全部文件和子目录（对文件则只删除该文件）
     */
    protected static void deleteFolder(File folder) {
        DataStorageUtils.deleteFolder(folder);
    }

    /**
     * 被选文件的名称（含扩展名），没有选择文件时为 null；content Uri 的名称是其显示名称
     */
    protected String getChosenFileName(Intent intent) {
        String path = intent.getStringExtra(FILE_PATH);
        if (path != null) {
            return new File(path).getName();
        }
        Uri uri = intent.getData();
        if (uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return UriUtil.getFileName(this, uri);
        }
        // Non-content Uris, such as file Uris, use their last path segment as the name.
        return uri == null ? null : uri.getLastPathSegment();
    }

    /**
     * 打开被选文件：路径由 extra "file_path" 给出，或为 Intent 的 data Uri（如文件选择器返回的 content Uri）
     */
    protected InputStream openChosenFile(Intent intent) throws IOException {
        String path = intent.getStringExtra(FILE_PATH);
        if (path != null) {
            return new FileInputStream(path);
        }
        Uri uri = intent.getData();
        if (uri == null) {
            throw new IOException("未选择文件");
        }
        InputStream inputStream = getContentResolver().openInputStream(uri);
        // ContentResolver.openInputStream can return null. That case is turned into an
        // IOException, so callers see a single failure path.
        if (inputStream == null) {
            throw new IOException("无法打开文件：" + uri);
        }
        return inputStream;
    }

    /**
     * 用 io 中的 SAX handler 解析被选文件，handler 边读边存入数据库
     */
    protected void importChosenFile(Intent intent, DefaultHandler handler) throws IOException, SAXException {
        try (InputStream inputStream = openChosenFile(intent)) {
            // A new parser is created for each call, and try-with-resources closes the stream once
            // parsing ends or fails.
            SAXParserFactory.newInstance().newSAXParser().parse(inputStream, handler);
        } catch (ParserConfigurationException e) {
            // The parser configuration error is wrapped, so callers only need to handle
            // IOException and SAXException.
            throw new SAXException(e);
        }
    }
}
