// Stands in for Couchbase Lite (com.couchbase.lite), which no registry here serves: own code, written from the app's callers.
package com.couchbase.lite;

import java.util.Map;

/** A stored document as read: its id and an unchanging snapshot of its properties. */
public class Document extends Dictionary {
    final String id;

    Document(String id, Map<String, Object> data) {
        super(data);
        this.id = id;
    }

    public MutableDocument toMutable() {
        return new MutableDocument(id, data);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + id + ": " + data + "}";
    }
}
