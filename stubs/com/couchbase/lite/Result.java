// Stands in for Couchbase Lite (com.couchbase.lite), which no registry here serves: own code, written from the app's callers.
package com.couchbase.lite;

import java.util.Date;
import java.util.List;

/** One row of a result set, read by column key or index (0 first); missing-key answers as in Dictionary. */
public final class Result {
    private final List<String> mKeys;
    private final List<Object> mValues;

    Result(List<String> keys, List<Object> values) {
        mKeys = keys;
        mValues = values;
    }

    public Object getValue(int index) {
        return index >= 0 && index < mValues.size() ? mValues.get(index) : null;
    }

    public String getString(int index) {
        return Dictionary.asString(getValue(index));
    }

    public String getString(String key) {
        return getString(mKeys.indexOf(key));
    }

    public int getInt(int index) {
        return (int) Dictionary.asLong(getValue(index));
    }

    public int getInt(String key) {
        return getInt(mKeys.indexOf(key));
    }

    public Date getDate(String key) {
        return Dictionary.asDate(getValue(mKeys.indexOf(key)));
    }

    public Dictionary getDictionary(String key) {
        return Dictionary.asDictionary(getValue(mKeys.indexOf(key)));
    }
}
