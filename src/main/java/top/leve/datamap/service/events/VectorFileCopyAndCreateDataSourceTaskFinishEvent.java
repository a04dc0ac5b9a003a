/*
 * Reports that copying a vector file and creating a data source from it ended, carrying only a
 * message.
 */
package top.leve.datamap.service.events;

public class VectorFileCopyAndCreateDataSourceTaskFinishEvent {

    private final String mMessage;

    public VectorFileCopyAndCreateDataSourceTaskFinishEvent(String message) {
        this.mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }

}
