/*
 * Reports that deleting a project template with its data ended, carrying only a message.
 */
package top.leve.datamap.service.events;

public class ProjectTemplateAndDataDeleteTaskFinishedEvent {
    private final String mMessage;

    public ProjectTemplateAndDataDeleteTaskFinishedEvent(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
