/*
 * Result of an entity-chain export, shaped like CreateNewFileTaskFinishedEvent but standalone, so
 * it cannot be handled as one.
 */
package top.leve.datamap.service.events;

public class ExportDataEntityChainFinishedEvent {
    private final boolean mSuccess;
    private final String mMessage;
    private final String mFilePath;

    public ExportDataEntityChainFinishedEvent(String message, boolean success) {
        mMessage = message;
        mSuccess = success;
        // Only the path-bearing constructor sets a path, so a failure result always returns null
        // from getFilePath.
        mFilePath = null;
    }

    /**
     * The argument order is (message, filePath), the reverse of the file-task base class; a given
     * path means success, so the flag is true.
     */
    public ExportDataEntityChainFinishedEvent(String message, String filePath) {
        mSuccess = true;
        mMessage = message;
        mFilePath = filePath;
    }

    public String getMessage() {
        return mMessage;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public String getFilePath() {
        return mFilePath;
    }
}
