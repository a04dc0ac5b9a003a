/*
 * Project template import result as a message and a success flag; unlike the file-task events it
 * has no path.
 */
package top.leve.datamap.service.events;

/**
 * 当项目模板导入任务执行完毕时，抛出此事件
 */
public class ProjectTemplateImportTaskFinishedEvent {

    private final boolean mSuccess;
    private final String mMessage;

    public ProjectTemplateImportTaskFinishedEvent(boolean success, String message) {
        mSuccess = success;
        mMessage = message;
    }

    /**
     * The message-only form assumes success; the other constructor takes the boolean first to
     * report failure.
     */
    public ProjectTemplateImportTaskFinishedEvent(String message) {
        mSuccess = true;
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

}
