// Stands in for Couchbase Lite (com.couchbase.lite), which no registry here serves: own code, written from the app's callers.
package com.couchbase.lite;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * The rows of an executed query behind one cursor, shared by next(), allResults() and the
 * iterators: next() gives the row at the cursor (null past the end) and moves on; allResults()
 * gives all rows not read yet; an iterator's hasNext() only looks.
 */
public final class ResultSet implements Iterable<Result> {
    private final List<Result> mRows;
    private int mCursor;

    ResultSet(List<Result> rows) {
        mRows = rows;
    }

    public synchronized Result next() {
        return mCursor < mRows.size() ? mRows.get(mCursor++) : null;
    }

    public synchronized List<Result> allResults() {
        List<Result> rest = new ArrayList<>(mRows.subList(mCursor, mRows.size()));
        mCursor = mRows.size();
        return rest;
    }

    @Override
    public Iterator<Result> iterator() {
        return new Iterator<Result>() {
            @Override
            public boolean hasNext() {
                synchronized (ResultSet.this) {
                    return mCursor < mRows.size();
                }
            }

            @Override
            public Result next() {
                Result row = ResultSet.this.next();
                if (row == null) {
                    throw new NoSuchElementException();
                }
                return row;
            }
        };
    }
}
