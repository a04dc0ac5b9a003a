/*
 * Carries a message describing a required parameter that was absent.
 */
package top.leve.datamap.service.events;

public class ParameterMissingEvent {
    private final String mMessage;

    public ParameterMissingEvent(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
