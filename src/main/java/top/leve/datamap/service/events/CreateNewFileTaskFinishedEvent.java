/*
 * Base result for tasks that produce a file, holding a message, a success flag and, on success,
 * the new file's path. The export and backup events in this package only forward to its two
 * constructors.
 */
package top.leve.datamap.service.events;

/**
 * 区别于未返回路径只返回是否正常或错误的任务。此类只用于返回带文件路径的任务
 */
public class CreateNewFileTaskFinishedEvent {
    private final String mFilePath;
    private final boolean mSuccess;
    private final String mMessage;

    public CreateNewFileTaskFinishedEvent(String message, boolean success) {
        // No file exists for this result, so getFilePath returns null; check isSuccess or null
        // before using the path.
        mFilePath = null;
        mSuccess = success;
        mMessage = message;
    }

    public CreateNewFileTaskFinishedEvent(String filePath, String message) {
        mFilePath = filePath;
        // Supplying a path implies the task worked, so success is fixed to true here.
        mSuccess = true;
        mMessage = message;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public String getMessage() {
        return mMessage;
    }
}
