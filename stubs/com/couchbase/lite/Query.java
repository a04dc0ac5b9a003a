// Stands in for Couchbase Lite (com.couchbase.lite), which no registry here serves: own code, written from the app's callers.
package com.couchbase.lite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A query over one database, run in process by execute(): the documents matching WHERE are grouped
 * (by GROUP BY, or all into one group when the select list holds an aggregate, so count gives one
 * row even when nothing matches; with GROUP BY no match gives no row), sorted by the orderings, projected
 * to the select list, made distinct for selectDistinct (keeping the first row of each value, so
 * ordering keys need not be selected), and cut by offset and limit.
 * Each step of the builder returns a new query; a query can be executed again.
 */
public class Query {
    SelectResult[] select;
    boolean distinct;
    Database database;
    Expression where;
    Expression[] groupBy;
    Ordering[] orderBy;
    Expression limit;
    Expression offset;

    Query(Query query) {
        if (query != null) {
            select = query.select;
            distinct = query.distinct;
            database = query.database;
            where = query.where;
            groupBy = query.groupBy;
            orderBy = query.orderBy;
            limit = query.limit;
            offset = query.offset;
        }
    }

    public ResultSet execute() throws CouchbaseLiteException {
        List<List<Map.Entry<String, Map<String, Object>>>> groups = group(database.snapshot());
        if (orderBy != null) {
            groups.sort((a, b) -> {
                for (Ordering ordering : orderBy) {
                    int c = Expression.collate(value(ordering.expression, a), value(ordering.expression, b));
                    if (c != 0) {
                        return ordering.descending ? -c : c;
                    }
                }
                return 0;
            });
        }
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < select.length; i++) {
            SelectResult column = select[i];
            keys.add(column.alias != null ? column.alias : column.expression == null ? database.getName()
                    : column.expression.name != null ? column.expression.name : "$" + (i + 1));
        }
        Set<List<Object>> seen = new LinkedHashSet<>();
        List<Result> rows = new ArrayList<>();
        for (List<Map.Entry<String, Map<String, Object>>> rowsOfGroup : groups) {
            List<Object> values = new ArrayList<>();
            for (SelectResult column : select) {
                Object v = column.expression == null ? rowsOfGroup.get(0).getValue() : value(column.expression, rowsOfGroup);
                values.add(v == Expression.MISSING ? null : v);
            }
            if (!distinct || seen.add(values)) {
                rows.add(new Result(keys, values));
            }
        }
        int from = offset == null ? 0 : (int) Math.min(rows.size(), Dictionary.asLong(offset.eval.of(null, null)));
        int to = limit == null ? rows.size() : (int) Math.min(rows.size(), from + Dictionary.asLong(limit.eval.of(null, null)));
        return new ResultSet(new ArrayList<>(rows.subList(from, to)));
    }

    private List<List<Map.Entry<String, Map<String, Object>>>> group(List<Map.Entry<String, Map<String, Object>>> docs) {
        Map<List<Object>, List<Map.Entry<String, Map<String, Object>>>> groups = new LinkedHashMap<>();
        boolean aggregate = false;
        for (SelectResult column : select) {
            aggregate |= column.expression instanceof Function.Aggregate;
        }
        if (aggregate && groupBy == null) {
            groups.put(Collections.emptyList(), new ArrayList<>());
        }
        int n = 0;
        for (Map.Entry<String, Map<String, Object>> doc : docs) {
            if (!Expression.isTrue(where.eval.of(doc.getKey(), doc.getValue()))) {
                continue;
            }
            List<Object> key = new ArrayList<>();
            if (groupBy != null) {
                for (Expression e : groupBy) {
                    key.add(e.eval.of(doc.getKey(), doc.getValue()));
                }
            } else if (!aggregate) {
                key.add(n++);
            }
            groups.computeIfAbsent(key, k -> new ArrayList<>()).add(doc);
        }
        return new ArrayList<>(groups.values());
    }

    /** An expression's value for a group: aggregated over its rows, else taken from its first row. */
    private static Object value(Expression e, List<Map.Entry<String, Map<String, Object>>> rows) {
        if (e instanceof Function.Aggregate) {
            Function.Aggregate aggregate = (Function.Aggregate) e;
            List<Object> values = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> row : rows) {
                Object v = aggregate.argument.eval.of(row.getKey(), row.getValue());
                if (v != null && v != Expression.MISSING) {
                    values.add(v);
                }
            }
            return aggregate.reducer.reduce(values);
        }
        return rows.isEmpty() ? Expression.MISSING : e.eval.of(rows.get(0).getKey(), rows.get(0).getValue());
    }

    /** select(...) / selectDistinct(...). */
    public static class Select extends Query {
        Select(boolean distinct, SelectResult[] results) {
            super(null);
            this.distinct = distinct;
            select = results;
        }

        public From from(DataSource dataSource) {
            return new From(this, dataSource.database);
        }
    }

    /** ... from(database). */
    public static class From extends Query {
        From(Query query, Database database) {
            super(query);
            this.database = database;
        }

        public Where where(Expression condition) {
            return new Where(this, condition);
        }
    }

    /** ... groupBy(expressions). */
    public static class GroupBy extends Query {
        GroupBy(Query query, Expression[] expressions) {
            super(query);
            groupBy = expressions;
        }
    }

    /** ... limit(count[, offset]): at most count rows after skipping offset rows. */
    public static class Limit extends Query {
        Limit(Query query, Expression limit, Expression offset) {
            super(query);
            this.limit = limit;
            this.offset = offset;
        }
    }
}
