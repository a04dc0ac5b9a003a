/*
 * Reports the end of a geo feature import, holding only an outcome message.
 */
package top.leve.datamap.service.events;

public class GeoFeatureImportTaskFinishEvent {
    private final String mMessage;

    public GeoFeatureImportTaskFinishEvent(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
