/*
 * Reports that an attribute import finished, carrying only a message string and no success flag.
 */
package top.leve.datamap.service.events;

public class AttributeImportTaskFinishedEvent {

    private final String mMessage;

    public AttributeImportTaskFinishedEvent(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }

}
