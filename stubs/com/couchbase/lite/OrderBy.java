// Stands in for Couchbase Lite (com.couchbase.lite), which no registry here serves: own code, written from the app's callers.
package com.couchbase.lite;

/** A query with its sort keys, the first key deciding first; ties keep the documents' stored order. */
public class OrderBy extends Query {
    OrderBy(Query query, Ordering[] orderings) {
        super(query);
        orderBy = orderings;
    }

    public Limit limit(Expression limit) {
        return new Limit(this, limit, null);
    }

    public Limit limit(Expression limit, Expression offset) {
        return new Limit(this, limit, offset);
    }
}
