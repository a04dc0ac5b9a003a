/*
 * Project data import result with a message and a success flag; unlike the file-task events it has
 * no path.
 */
package top.leve.datamap.service.events;

/**
 * 当项目数据导入任务执行完毕时，抛出此事件
 */
public class ProjectDataImportTaskFinishedEvent {

    private final String mMessage;
    private final boolean mSuccess;

    public ProjectDataImportTaskFinishedEvent(boolean success, String message) {
        mSuccess = success;
        mMessage = message;
    }

    /**
     * The message-only form assumes the import worked; use the two-argument form, whose boolean
     * comes first, to report failure.
     */
    public ProjectDataImportTaskFinishedEvent(String message) {
        mMessage = message;
        mSuccess = true;
    }

    public String getMessage() {
        return mMessage;
    }

    public boolean isSuccess() {
        return mSuccess;
    }
}
