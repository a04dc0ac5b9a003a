/*
 * Reports that an option import task ended, carrying one message and no success flag.
 */
package top.leve.datamap.service.events;

public class OptionImportTaskFinishedEvent {

    private final String mMessage;

    public OptionImportTaskFinishedEvent(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }

}
