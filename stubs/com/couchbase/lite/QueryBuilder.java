// Stands in for Couchbase Lite (com.couchbase.lite), which no registry here serves: own code, written from the app's callers.
package com.couchbase.lite;

/** Starts a query: select(...).from(...).where(...) and so on (see Query). */
public final class QueryBuilder {
    public static Query.Select select(SelectResult... results) {
        return new Query.Select(false, results);
    }

    /** Each distinct row once, at the place of its first row in the query's order. */
    public static Query.Select selectDistinct(SelectResult... results) {
        return new Query.Select(true, results);
    }
}
