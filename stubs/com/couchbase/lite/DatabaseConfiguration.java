// Stands in for Couchbase Lite (com.couchbase.lite), which no registry here serves: own code, written from the app's callers.
package com.couchbase.lite;

/** Where a database keeps its file. */
public class DatabaseConfiguration {
    private String mDirectory;

    public DatabaseConfiguration setDirectory(String directory) {
        mDirectory = directory;
        return this;
    }

    String getDirectory() {
        return mDirectory;
    }
}
