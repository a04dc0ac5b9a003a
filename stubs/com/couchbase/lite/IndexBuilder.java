// Stands in for Couchbase Lite (com.couchbase.lite), which no registry here serves: own code, written from the app's callers.
package com.couchbase.lite;

/** Builds value indexes for Database.createIndex. */
public final class IndexBuilder {
    public static ValueIndex valueIndex(ValueIndexItem... items) {
        return new ValueIndex();
    }

    /** An index definition. Queries scan the documents in memory, so the stand-in keeps nothing of it. */
    public static final class ValueIndex {
    }
}
