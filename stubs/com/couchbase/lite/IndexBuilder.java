// Stands in for Couchbase Lite (com.couchbase.lite), which no registry here serves: own code, written from the app's callers.
package com.couchbase.lite;

import java.util.Arrays;
import java.util.List;

/** Builds value indexes for Database.createIndex. */
public final class IndexBuilder {
    private IndexBuilder() {
    }

    public static ValueIndex valueIndex(ValueIndexItem... items) {
        return new ValueIndex(Arrays.asList(items));
    }

    /** An index definition: the properties it covers. */
    public static final class ValueIndex {
        final List<ValueIndexItem> items;

        ValueIndex(List<ValueIndexItem> items) {
            this.items = items;
        }
    }
}
