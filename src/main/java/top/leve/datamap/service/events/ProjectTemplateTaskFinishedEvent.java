/*
 * Reports that a project template task ended, carrying only a message and no flag.
 */
package top.leve.datamap.service.events;

public class ProjectTemplateTaskFinishedEvent {

    private final String mMessage;

    public ProjectTemplateTaskFinishedEvent(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
