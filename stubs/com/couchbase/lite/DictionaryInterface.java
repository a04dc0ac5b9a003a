// Stands in for Couchbase Lite (com.couchbase.lite), which no registry here serves: own code, written from the app's callers.
package com.couchbase.lite;

import java.util.Date;

/** Read access to a document or a nested dictionary (missing-key answers: see Dictionary). */
public interface DictionaryInterface {
    String getString(String key);

    boolean getBoolean(String key);

    int getInt(String key);

    long getLong(String key);

    Date getDate(String key);

    Dictionary getDictionary(String key);

    boolean contains(String key);
}
