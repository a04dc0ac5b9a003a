/*
 * Runs a started background service that empties the app's temporary directory when it receives a
 * start intent whose ACTION_CODE extra equals CLEAN_TEMPLE_FILES. The work runs on a single worker
 * thread created in onCreate. When clearing ends, the worker posts a TempleFileCleanFinishedEvent
 * on the default EventBus and calls stopSelf. Binding is not supported, since onBind returns null.
 * onDestroy shuts the executor down, which lets a task that is already submitted finish but
 * accepts no new ones.
 */
package top.leve.datamap.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.File;
import java.util.Stack;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

import top.leve.datamap.io.DataStorageUtils;
import top.leve.datamap.service.events.TempleFileCleanFinishedEvent;

public class TempleFileService extends Service {

    /**
     * Value a caller puts under the ACTION_CODE extra to request cleaning; a missing extra reads
     * as -1 and matches no action.
     */
    public static final int CLEAN_TEMPLE_FILES=100;
    public static final String ACTION_CODE="actionCode";

    private ExecutorService mExecutorService;

    @Override
    public void onCreate() {
        super.onCreate();
        // With one thread, two clean requests run one after the other and never walk the same
        // directory at the same time.
        mExecutorService= Executors.newSingleThreadExecutor();
    }

    @Override
    public void onDestroy() {
        mExecutorService.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // intent 在服务被系统重启时可能为 null
        int actionCode=intent!=null?intent.getIntExtra(ACTION_CODE,-1):-1;
        if (actionCode==CLEAN_TEMPLE_FILES){
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    clearTempleFiles();
                    // EventBus delivers to subscribers with the default thread mode on this worker
                    // thread, not on the main thread.
                    EventBus.getDefault().post(new TempleFileCleanFinishedEvent());
                    stopSelf();
                }
            });
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 清除应用临时目录中的文件
     */
    private void clearTempleFiles() {
        // Depth-first deletion with an explicit stack rather than recursion. The temp directory is
        // pushed last, so it is handled first; its files are deleted and its subdirectories are
        // pushed. Each directory is popped and deleted only once it is empty. The temp directory
        // itself is deleted too.
        String tempPath= DataStorageUtils.getAppTempPath();
        File tempDir=new File(tempPath);
        if (tempDir.exists()){
            File[] files=tempDir.listFiles();
            if (files!=null&&files.length!=0){
                // Trace for temp holding a.txt and sub/b.txt: the stack starts as [a.txt, sub,
                // temp]. Visiting temp deletes a.txt and pushes sub again. sub loses b.txt and is
                // then popped and deleted, and temp follows. The stale sub and a.txt entries are
                // popped last.
                Stack<File> stack=new Stack<>();
                for (File f:files){
                    stack.push(f);
                }
                stack.push(tempDir);

                while (!stack.isEmpty()){
                    File topDir=stack.peek();
                    // A directory is only peeked here, so it stays on the stack until a later
                    // visit finds it empty. This is why children are removed before their parent.
                    if (topDir.isDirectory()){
                        File[] children=topDir.listFiles();
                        // A null from listFiles is treated like an empty listing, so the entry is
                        // popped and deleted.
                        if (children==null||children.length<=0){
                            stack.pop().delete();
                            continue;
                        }

                        for (File f:children){
                            if (f.isDirectory()){
                                stack.push(f);
                            }else {
                                f.delete();
                            }
                        }
                    }else {
                        // Plain files land here, and so do entries already deleted on an earlier
                        // visit, which are no longer directories; deleting a missing path just
                        // returns false.
                        stack.pop().delete();
                    }
                }
            }
        }
    }
}
