// Stands in for Couchbase Lite (com.couchbase.lite), which no registry here serves: own code, written from the app's callers.
package com.couchbase.lite;

import android.content.Context;

/** Library start-up. The stand-in needs no native library, so there is nothing to load. */
public final class CouchbaseLite {
    public static void init(Context context) {
    }
}
