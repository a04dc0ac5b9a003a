// Stands in for Couchbase Lite (com.couchbase.lite), which no registry here serves: own code, written from the app's callers.
package com.couchbase.lite;

import java.util.LinkedHashMap;
import java.util.Map;

/** A document being written; Database.save stores a copy of it. */
public class MutableDocument extends Document {
    public MutableDocument(String id) {
        this(id, new LinkedHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public MutableDocument(String id, Map<String, Object> data) {
        super(id, (Map<String, Object>) normalize(data));
    }

    /** Replaces all properties. */
    @SuppressWarnings("unchecked")
    public MutableDocument setData(Map<String, Object> data) {
        this.data.clear();
        this.data.putAll((Map<String, Object>) normalize(data));
        return this;
    }

    public MutableDocument setString(String key, String value) {
        data.put(key, value);
        return this;
    }

    public MutableDocument setValue(String key, Object value) {
        data.put(key, normalize(value));
        return this;
    }
}
