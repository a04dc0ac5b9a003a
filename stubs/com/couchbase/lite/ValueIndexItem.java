// Stands in for Couchbase Lite (com.couchbase.lite), which no registry here serves: own code, written from the app's callers.
package com.couchbase.lite;

/** One indexed property of a value index. */
public final class ValueIndexItem {
    final String property;

    private ValueIndexItem(String property) {
        this.property = property;
    }

    public static ValueIndexItem property(String property) {
        return new ValueIndexItem(property);
    }
}
