// Stands in for Couchbase Lite (com.couchbase.lite), which no registry here serves: own code, written from the app's callers.
package com.couchbase.lite;

/**
 * One column of a query's result. Its key is the alias given with as(), else the property name
 * (the last part of a dotted path), "id" for Meta.id, the database name for all() (whose value is
 * the whole document without its id), or "$1", "$2", ... by position for other expressions.
 */
public class SelectResult {
    final Expression expression;
    final String alias;

    private SelectResult(Expression expression, String alias) {
        this.expression = expression;
        this.alias = alias;
    }

    public static SelectResult expression(Expression expression) {
        return new SelectResult(expression, null);
    }

    public static SelectResult property(String property) {
        return expression(Expression.property(property));
    }

    public static SelectResult all() {
        return new SelectResult(null, null);
    }

    public SelectResult as(String alias) {
        return new SelectResult(expression, alias);
    }
}
