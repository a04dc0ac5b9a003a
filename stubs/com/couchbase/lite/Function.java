// Stands in for Couchbase Lite (com.couchbase.lite), which no registry here serves: own code, written from the app's callers.
package com.couchbase.lite;

import java.util.List;

/** The aggregate functions the app calls. They are evaluated over the rows of a group. */
public final class Function {
    /** Number of rows whose argument is neither null nor missing; count(Expression.all()) counts all rows. */
    public static Expression count(Expression expression) {
        return new Aggregate(expression, values -> (long) values.size());
    }

    /** The greatest non-null value in sort order, or null when there is none. */
    public static Expression max(Expression expression) {
        return new Aggregate(expression, values -> values.stream().max(Expression::collate).orElse(null));
    }

    interface Reducer {
        Object reduce(List<Object> values);
    }

    static final class Aggregate extends Expression {
        final Expression argument;
        final Reducer reducer;

        Aggregate(Expression argument, Reducer reducer) {
            super(null, (id, doc) -> {
                throw new UnsupportedOperationException("an aggregate belongs in the select list");
            });
            this.argument = argument;
            this.reducer = reducer;
        }
    }
}
