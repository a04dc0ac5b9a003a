/*
 * Reports that deleting project data ended, carrying one message and no success flag.
 */
package top.leve.datamap.service.events;

public class ProjectDataDeleteTaskFinishedEvent {

    private final String mMessage;

    public ProjectDataDeleteTaskFinishedEvent(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }

}
