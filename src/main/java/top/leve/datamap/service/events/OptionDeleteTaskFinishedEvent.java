/*
 * Reports that an option deletion task ended, carrying one message and no success flag.
 */
package top.leve.datamap.service.events;

public class OptionDeleteTaskFinishedEvent {

    private final String mMessage;

    public OptionDeleteTaskFinishedEvent(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }

}
