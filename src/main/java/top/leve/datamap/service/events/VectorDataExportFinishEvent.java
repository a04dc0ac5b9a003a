/*
 * Result of a vector data export that may yield several files, holding an error message, a success
 * flag and the output paths.
 */
package top.leve.datamap.service.events;

public class VectorDataExportFinishEvent {
    private final String mErrorMessage;
    private final boolean mSuccess;
    private final String[] mFilePaths;

    public VectorDataExportFinishEvent(String errorMessage, boolean success) {
        mErrorMessage = errorMessage;
        mSuccess = success;
        // An empty array rather than null, so callers can loop over getFilePaths without a null
        // check.
        mFilePaths = new String[0];
    }

    public VectorDataExportFinishEvent(String errorMessage, String... filepaths) {
        mErrorMessage = errorMessage;
        // Success is derived from the paths rather than passed in: two paths give true, and a call
        // with only a message gives false.
        mSuccess = filepaths.length > 0;
        mFilePaths = filepaths;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public String[] getFilePaths() {
        return mFilePaths;
    }
}
