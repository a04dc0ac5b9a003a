/*
 * Stores raster data source documents in a Couchbase Lite database through the generic base
 * repository, telling it the elementType / raster_data_source pair and converting each result
 * dictionary into a RasterDataSource. Adds a count query and two ordered listings that combine the
 * base filter with extra conditions and sort keys.
 */
package top.leve.datamap.data.repository.impl;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.DataSource;
import com.couchbase.lite.Database;
import com.couchbase.lite.DictionaryInterface;
import com.couchbase.lite.Expression;
import com.couchbase.lite.Function;
import com.couchbase.lite.Ordering;
import com.couchbase.lite.Query;
import com.couchbase.lite.QueryBuilder;
import com.couchbase.lite.Result;
import com.couchbase.lite.SelectResult;

import java.util.List;

import top.leve.datamap.data.model.RasterDataSource;
import top.leve.datamap.data.repository.RasterDataSourceRepository;
import top.leve.datamap.data.utils.CBDictionaryToBeanUtil;

public class CBRasterDataSourceRepository extends CBDocumentRepositoryImpl<RasterDataSource>
        implements RasterDataSourceRepository {
    private final Database mDatabase;

    public CBRasterDataSourceRepository(Database database) {
        super(database, "elementType", "raster_data_source");
        mDatabase = database;
    }

    @Override
    RasterDataSource cbDictionaryToBean(DictionaryInterface dictionary) {
        return CBDictionaryToBeanUtil.toRasterDataSource(dictionary);
    }

    /**
     * Counts matching documents with COUNT(*) under the base filter; returns 0 both for an empty
     * result and when the query throws.
     */
    @Override
    public int getDataAmount() {
        Query imageDatasourceListQuery = QueryBuilder.select(SelectResult.expression(Function.count(Expression.all())))
                .from(DataSource.database(mDatabase))
                .where(getBaseExpression());
        try {
            List<Result> results = imageDatasourceListQuery.execute().allResults();
            if (!results.isEmpty()) {
                // An aggregate query yields one row, whose first column is the count.
                return results.get(0).getInt(0);
            }
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
        return 0;
    }


    @Override
    public List<RasterDataSource> findAllLoadOnMapIsTrue() {
        // Only sources marked as added on the map, with the highest order number first.
        Expression expression = getBaseExpression().and(Expression
                .property("added_on_map").equalTo(Expression.booleanValue(true)));
        Ordering ordering = Ordering.property("order_number").descending();
        return findAll(expression, ordering);
    }

    @Override
    public List<RasterDataSource> findAllWithOrder() {
        // All sources, grouped by added_on_map in descending order, then by ascending order number
        // within each group.
        Ordering ordering1 = Ordering.property("added_on_map").descending();
        Ordering ordering2 = Ordering.property("order_number").ascending();
        return findAll(getBaseExpression(), ordering1, ordering2);
    }
}
