// Stands in for Couchbase Lite (com.couchbase.lite), which no registry here serves: own code, written from the app's callers.
package com.couchbase.lite;

/** One indexed property of a value index (kept by no index here: see IndexBuilder.ValueIndex). */
public final class ValueIndexItem {
    private ValueIndexItem() {
    }

    public static ValueIndexItem property(String property) {
        return new ValueIndexItem();
    }
}
