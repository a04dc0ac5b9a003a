/*
 * Reports the end of an entity import with one message; no success flag is kept.
 */
package top.leve.datamap.service.events;

public class EntityImportTaskFinishedEvent {

    private final String mMessage;

    public EntityImportTaskFinishedEvent(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }

}
