// Stands in for Couchbase Lite (com.couchbase.lite), which no registry here serves: own code, written from the app's callers.
package com.couchbase.lite;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A read-only dictionary of document properties. Values are kept as Couchbase Lite keeps them:
 * String, Boolean, Long (every integral number), Double, null, nested Map and List; a Date is kept as
 * an ISO-8601 UTC string with milliseconds, so dates sort chronologically as strings.
 * Getters answer like Couchbase Lite for a missing key or a value of another type: getString,
 * getDate and getDictionary give null, getBoolean false, getInt and getLong 0.
 * (Document extends this class here, to share the getters.)
 */
public class Dictionary implements DictionaryInterface {
    private static final DateTimeFormatter ISO =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    final Map<String, Object> data;

    Dictionary(Map<String, Object> data) {
        this.data = data;
    }

    @Override
    public String getString(String key) {
        return asString(data.get(key));
    }

    @Override
    public boolean getBoolean(String key) {
        Object v = data.get(key);
        return v instanceof Boolean ? (Boolean) v : v instanceof Number && ((Number) v).doubleValue() != 0;
    }

    @Override
    public int getInt(String key) {
        return (int) getLong(key);
    }

    @Override
    public long getLong(String key) {
        return asLong(data.get(key));
    }

    @Override
    public Date getDate(String key) {
        return asDate(data.get(key));
    }

    @Override
    public Dictionary getDictionary(String key) {
        return asDictionary(data.get(key));
    }

    @Override
    public boolean contains(String key) {
        return data.containsKey(key);
    }

    /** A deep copy as plain Java maps and lists. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> toMap() {
        return (Map<String, Object>) copy(data);
    }

    static String asString(Object v) {
        return v instanceof String ? (String) v : null;
    }

    static long asLong(Object v) {
        if (v instanceof Number) {
            return ((Number) v).longValue();
        }
        return Boolean.TRUE.equals(v) ? 1 : 0;
    }

    static Date asDate(Object v) {
        if (!(v instanceof String)) {
            return null;
        }
        try {
            return Date.from(Instant.parse((String) v));
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    static Dictionary asDictionary(Object v) {
        return v instanceof Map ? new Dictionary((Map<String, Object>) v) : null;
    }

    /** Converts a value given by the app into the stored form; other types are refused, as Couchbase Lite does. */
    static Object normalize(Object v) {
        if (v == null || v instanceof String || v instanceof Boolean) {
            return v;
        }
        if (v instanceof Double || v instanceof Float) {
            return ((Number) v).doubleValue();
        }
        if (v instanceof Integer || v instanceof Long || v instanceof Short || v instanceof Byte) {
            return ((Number) v).longValue();
        }
        if (v instanceof Number) {
            String s = v.toString();
            return s.matches("-?\\d+") ? (Object) Long.parseLong(s) : (Object) Double.parseDouble(s);
        }
        if (v instanceof Date) {
            return ISO.format(((Date) v).toInstant());
        }
        if (v instanceof Dictionary) {
            return copy(((Dictionary) v).data);
        }
        if (v instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            ((Map<?, ?>) v).forEach((k, value) -> map.put(String.valueOf(k), normalize(value)));
            return map;
        }
        if (v instanceof Collection) {
            List<Object> list = new ArrayList<>();
            ((Collection<?>) v).forEach(item -> list.add(normalize(item)));
            return list;
        }
        throw new IllegalArgumentException("Unsupported value type: " + v.getClass().getName());
    }

    /** A deep copy of a stored value, so that the copy can change without touching the original. */
    static Object copy(Object v) {
        if (v instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            ((Map<?, ?>) v).forEach((k, value) -> map.put((String) k, copy(value)));
            return map;
        }
        if (v instanceof List) {
            List<Object> list = new ArrayList<>();
            ((List<?>) v).forEach(item -> list.add(copy(item)));
            return list;
        }
        return v;
    }
}
