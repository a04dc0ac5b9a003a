// Stands in for Couchbase Lite (com.couchbase.lite), which no registry here serves: own code, written from the app's callers.
package com.couchbase.lite;

/** Checked, as the callers' catch blocks need: thrown when the database file cannot be read or written. */
public class CouchbaseLiteException extends Exception {
    CouchbaseLiteException(String message, Throwable cause) {
        super(message, cause);
    }
}
