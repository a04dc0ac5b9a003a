// Stands in for Couchbase Lite (com.couchbase.lite), which no registry here serves: own code, written from the app's callers.
package com.couchbase.lite;

/** A query with its WHERE condition; may be grouped, ordered or limited further. */
public class Where extends Query {
    Where(Query query, Expression condition) {
        super(query);
        where = condition;
    }

    public GroupBy groupBy(Expression... expressions) {
        return new GroupBy(this, expressions);
    }

    public OrderBy orderBy(Ordering... orderings) {
        return new OrderBy(this, orderings);
    }

    public Limit limit(Expression limit) {
        return new Limit(this, limit, null);
    }

    public Limit limit(Expression limit, Expression offset) {
        return new Limit(this, limit, offset);
    }
}
