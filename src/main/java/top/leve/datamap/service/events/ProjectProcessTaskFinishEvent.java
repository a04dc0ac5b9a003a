/*
 * Outcome of a project processing task as a message and a success flag, without any file path.
 */
package top.leve.datamap.service.events;

public class ProjectProcessTaskFinishEvent {

    private final boolean mSuccess;
    private final String mMessage;

    /**
     * A bare message means success; pass false through the other constructor to flag an error.
     */
    public ProjectProcessTaskFinishEvent(String message) {
        mSuccess = true;
        mMessage = message;
    }

    public ProjectProcessTaskFinishEvent(boolean success, String message) {
        mSuccess = success;
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }

    public boolean isSuccess() {
        return mSuccess;
    }
}
