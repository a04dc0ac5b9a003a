// Stands in for Couchbase Lite (com.couchbase.lite), which no registry here serves: own code, written from the app's callers.
package com.couchbase.lite;

import java.util.List;
import java.util.Map;
import java.util.function.IntPredicate;
import java.util.regex.Pattern;

/**
 * A query expression, evaluated in process against one document at a time. Rules where Couchbase
 * Lite's documentation leaves the app's needs open:
 * - A property path is split at dots into nested dictionaries; an absent key gives MISSING.
 * - MISSING compares to nothing (equalTo, notEqualTo, like, in are all false), but a stored JSON null
 *   is a value: equalTo(string(null)) matches a property stored as null (not a missing one), and
 *   null notEqualTo "x" holds. isNullOrMissing covers both null and missing.
 * - Values of different types are never equal; numbers compare by value (1 equals 1.0).
 * - like: % is any run of characters, _ is one character; ASCII letters match regardless of case
 *   (the app's searches take what a user types); the whole string must match.
 * - regex: Java regular expression, found anywhere in the string.
 * - and/or: a condition passes only when it is true; with no NOT in the app, two values suffice.
 * - Sort order (Ordering, max): missing < null < false < true < numbers < strings < arrays < dictionaries.
 */
public class Expression {
    static final Object MISSING = new Object();

    /** Evaluates an expression for one document, given its id and properties. */
    interface Eval {
        Object of(String id, Map<String, Object> doc);
    }

    /** Default result-column name (property name or "id"), or null. */
    final String name;
    final Eval eval;

    Expression(String name, Eval eval) {
        this.name = name;
        this.eval = eval;
    }

    public static Expression property(String path) {
        String[] keys = path.split("\\.");
        return new Expression(keys[keys.length - 1], (id, doc) -> {
            Object v = doc;
            for (String key : keys) {
                if (!(v instanceof Map) || !((Map<?, ?>) v).containsKey(key)) {
                    return MISSING;
                }
                v = ((Map<?, ?>) v).get(key);
            }
            return v;
        });
    }

    public static Expression string(String value) {
        return value(value);
    }

    public static Expression intValue(int value) {
        return value((long) value);
    }

    public static Expression longValue(long value) {
        return value(value);
    }

    public static Expression booleanValue(boolean value) {
        return value(value);
    }

    /** The whole document ("*"), as in count(*). */
    public static Expression all() {
        return new Expression(null, (id, doc) -> doc);
    }

    private static Expression value(Object value) {
        return new Expression(null, (id, doc) -> value);
    }

    public Expression and(Expression other) {
        return new Expression(null, (id, doc) -> isTrue(eval.of(id, doc)) && isTrue(other.eval.of(id, doc)));
    }

    public Expression or(Expression other) {
        return new Expression(null, (id, doc) -> isTrue(eval.of(id, doc)) || isTrue(other.eval.of(id, doc)));
    }

    public Expression equalTo(Expression other) {
        return compare(other, c -> c == 0);
    }

    public Expression notEqualTo(Expression other) {
        return compare(other, c -> c != 0);
    }

    public Expression like(Expression pattern) {
        return new Expression(null, (id, doc) -> {
            Object v = eval.of(id, doc);
            Object p = pattern.eval.of(id, doc);
            return v instanceof String && p instanceof String
                    && likePattern((String) p).matcher((String) v).matches();
        });
    }

    public Expression regex(Expression pattern) {
        return new Expression(null, (id, doc) -> {
            Object v = eval.of(id, doc);
            Object p = pattern.eval.of(id, doc);
            return v instanceof String && p instanceof String
                    && Pattern.compile((String) p).matcher((String) v).find();
        });
    }

    public Expression in(Expression... values) {
        return new Expression(null, (id, doc) -> {
            Object v = eval.of(id, doc);
            for (Expression value : values) {
                Object w = value.eval.of(id, doc);
                if (v != MISSING && w != MISSING && collate(v, w) == 0) {
                    return true;
                }
            }
            return false;
        });
    }

    public Expression isNullOrMissing() {
        return new Expression(null, (id, doc) -> {
            Object v = eval.of(id, doc);
            return v == null || v == MISSING;
        });
    }

    public Expression notNullOrMissing() {
        return new Expression(null, (id, doc) -> {
            Object v = eval.of(id, doc);
            return v != null && v != MISSING;
        });
    }

    private Expression compare(Expression other, IntPredicate test) {
        return new Expression(null, (id, doc) -> {
            Object a = eval.of(id, doc);
            Object b = other.eval.of(id, doc);
            return a != MISSING && b != MISSING && test.test(collate(a, b));
        });
    }

    static boolean isTrue(Object v) {
        return Boolean.TRUE.equals(v);
    }

    private static Pattern likePattern(String like) {
        StringBuilder regex = new StringBuilder();
        for (String part : like.split("(?=[%_])|(?<=[%_])")) {
            regex.append(part.equals("%") ? ".*" : part.equals("_") ? "." : Pattern.quote(part));
        }
        return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    }

    private static int rank(Object v) {
        if (v == MISSING) {
            return 0;
        }
        if (v == null) {
            return 1;
        }
        if (v instanceof Boolean) {
            return 2;
        }
        if (v instanceof Number) {
            return 3;
        }
        if (v instanceof String) {
            return 4;
        }
        return v instanceof List ? 5 : 6;
    }

    static int collate(Object a, Object b) {
        int ra = rank(a);
        int rb = rank(b);
        if (ra != rb) {
            return Integer.compare(ra, rb);
        }
        switch (ra) {
            case 2:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 3:
                return a instanceof Long && b instanceof Long ? Long.compare((Long) a, (Long) b)
                        : Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 4:
                return ((String) a).compareTo((String) b);
            case 5:
            case 6:
                return a.equals(b) ? 0 : a.toString().compareTo(b.toString());
            default:
                return 0;
        }
    }
}
