/*
 * Copies each source Uri in the intent's file pair list to its target path and gathers the pairs
 * that copied without error. runTask reads the task code and the pair list, then calls copy for
 * each pair in turn. It posts one CopyFilesTaskFinishedEvent that carries the successful pairs and
 * the same task code, so a receiver can pick out its own request. A failure on one pair is logged
 * and skipped, and the remaining pairs still run.
 */
package top.leve.datamap.service;

import android.content.Intent;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.config.AppConstants;
import top.leve.datamap.io.FilePathPair;
import top.leve.datamap.service.events.CopyFilesTaskFinishedEvent;

/**
 * 把 "filePairs4Copy" 中每个来源 Uri 的文件复制到目标路径（如项目封面图的任务码 88、选项图片等的随机任务码），
 * 完成后发出带同一任务码的 CopyFilesTaskFinishedEvent，其中只含复制成功的文件对。
 */
public class CopyFileService extends BackgroundTaskService {

    private static final String TAG = CopyFileService.class.getSimpleName();

    @Override
    protected void runTask(Intent intent) {
        // Defaults to 0 when the caller sets no code; the code is only handed back in the event.
        int taskCode = intent.getIntExtra(AppConstants.COPY_FILE_TASK_CODE, 0);
        List<FilePathPair> pairs = intent.getParcelableArrayListExtra(AppConstants.FILE_PAIRS_FOR_COPY);
        List<FilePathPair> copied = new ArrayList<>();
        // A missing list still leads to a finished event, with an empty result list.
        if (pairs != null) {
            for (FilePathPair pair : pairs) {
                try {
                    copy(pair);
                    copied.add(pair);
                } catch (IOException | RuntimeException e) {
                    Log.e(TAG, "文件复制失败：" + pair.getTargetPath(), e);
                }
            }
        }
        post(new CopyFilesTaskFinishedEvent(copied, taskCode));
    }

    /**
     * Creates any missing parent folders, then streams the source into the target through an 8 KB
     * buffer, overwriting an existing file.
     */
    private void copy(FilePathPair pair) throws IOException {
        File target = new File(pair.getTargetPath());
        File folder = target.getParentFile();
        if (folder != null && !folder.exists()) {
            // The result of mkdirs is ignored; if the folder still does not exist, the
            // FileOutputStream below throws FileNotFoundException, which runTask logs.
            folder.mkdirs();
        }
        try (InputStream in = getContentResolver().openInputStream(pair.getSourceUri())) {
            // A null stream becomes an IOException, so the pair is not counted as copied.
            if (in == null) {
                throw new IOException("无法打开：" + pair.getSourceUri());
            }
            try (OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                // Removes the partly written file so a failed pair leaves no truncated target,
                // then rethrows to runTask.
                target.delete();
                throw e;
            }
        }
    }
}
