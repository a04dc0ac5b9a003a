// Stands in for Couchbase Lite (com.couchbase.lite), which no registry here serves: own code, written from the app's callers.
package com.couchbase.lite;

/** Document metadata in queries: the document id, a result column named "id". */
public final class Meta {
    public static final Expression id = new Expression("id", (docId, doc) -> docId);
}
