// Stands in for Couchbase Lite (com.couchbase.lite), which no registry here serves: own code, written from the app's callers.
package com.couchbase.lite;

/** A sort key of a query, ascending unless descending() is called; sort order as in Expression. */
public class Ordering {
    final Expression expression;
    final boolean descending;

    private Ordering(Expression expression, boolean descending) {
        this.expression = expression;
        this.descending = descending;
    }

    public static Ordering property(String property) {
        return expression(Expression.property(property));
    }

    public static Ordering expression(Expression expression) {
        return new Ordering(expression, false);
    }

    public Ordering ascending() {
        return new Ordering(expression, false);
    }

    public Ordering descending() {
        return new Ordering(expression, true);
    }
}
