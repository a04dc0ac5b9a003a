/*
 * Reads and deletes vector data source documents in a Couchbase Lite database, restricted to the
 * current user. Every query starts from getBaseExpression, which extends the parent's base filter
 * (set up from the element-type key and value passed to its constructor) with an owner check. The
 * list methods hand their filter and ordering to the inherited findAll, findOne or findFirst. The
 * two paged methods build their own count query and a limited, ordered select over the same
 * filter. A document flagged "track" counts as finished only when its nested attributes.endTime is
 * present.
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
import com.couchbase.lite.ResultSet;
import com.couchbase.lite.SelectResult;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.App;
import top.leve.datamap.data.enums.VectorDataSourceType;
import top.leve.datamap.data.model.Track;
import top.leve.datamap.data.model.VectorDataSource;
import top.leve.datamap.data.repository.Page;
import top.leve.datamap.data.repository.Pageable;
import top.leve.datamap.data.repository.VectorDataSourceRepository;
import top.leve.datamap.data.utils.CBDictionaryToBeanUtil;

public class CBVectorDataSourceRepository extends CBDocumentRepositoryImpl<VectorDataSource> implements VectorDataSourceRepository {

    /**
     * Kept here because the paged methods build queries directly against this database and read
     * each result row under the database's name.
     */
    private final Database mDatabase;

    public CBVectorDataSourceRepository(Database database) {
        super(database, "elementType", "vector_data_source");
        mDatabase = database;
    }

    @Override
    public Expression getBaseExpression() {
        // The current user is looked up on every query, so results follow whoever is logged in
        // now. Documents whose ownerId is null or missing are visible to every user.
        String currUserId = App.getCurrUser().getUserId();
        return super.getBaseExpression()
                .and(Expression.property("ownerId").equalTo(Expression.string(currUserId))
                        .or(Expression.property("ownerId").isNullOrMissing()));
    }

    @Override
    VectorDataSource cbDictionaryToBean(DictionaryInterface dictionary) {
        return CBDictionaryToBeanUtil.toVectorDataSource(dictionary);
    }

    @Override
    public VectorDataSource findOneByUri(String uri) {
        // Exact match on uri within the owner-filtered set.
        return findOne(getBaseExpression().and(Expression.property("uri").equalTo(Expression.string(uri))));
    }

    @Override
    public List<VectorDataSource> findAllWithOrderWithoutDeleted() {
        // Keeps documents that are not deleted and are either not tracks or are tracks whose
        // attributes.endTime exists. This leaves out tracks that are still being recorded.
        Expression expression = getBaseExpression()
                .and(Expression.property("deleted").equalTo(Expression.booleanValue(false)))
                .and(
                        Expression.property("flag").notEqualTo(Expression.string("track"))
                                .or(Expression.property("flag").equalTo(Expression.string("track"))
                                        .and(Expression.property(getAttributePropertyKeyPath("endTime"))
                                                .notNullOrMissing())
                                )
                );
        // Sorting on added_on_map descending puts layers shown on the map (true) before hidden
        // ones. Ties are then ordered by ascending order_number, then by most recent edit_at.
        return findAll(expression,
                Ordering.property("added_on_map").descending(),
                Ordering.property("order_number").ascending(),
                Ordering.property("edit_at").descending());
    }

    @Override
    public Page<VectorDataSource> findAllWithOrderWithoutDeleted(Pageable pageable) {
        Expression expression = getBaseExpression()
                .and(Expression.property("deleted").equalTo(Expression.booleanValue(false)))
                .and(
                        Expression.property("flag").notEqualTo(Expression.string("track"))
                                .or(Expression.property("flag").equalTo(Expression.string("track"))
                                        .and(Expression.property(getAttributePropertyKeyPath("endTime"))
                                                .notNullOrMissing())
                                )
                );
        // Counts matches with the same filter as the page query, so Page gets the full total
        // rather than just this page's size.
        Query countQuery = QueryBuilder.select(SelectResult.expression(Function.count(Expression.all())).as("amount"))
                .from(DataSource.database(mDatabase))
                .where(expression);

        // If the count query throws, amount stays 0 and the method returns an empty page.
        int amount = 0;
        try {
            amount = countQuery.execute().next().getInt("amount");
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }

        // Returning here skips the second query when nothing matches.
        if (amount == 0)
            return new Page<>(0, new ArrayList<>(), pageable);

        Ordering order1 = Ordering.property("added_on_map").descending();
        Ordering order2 = Ordering.property("order_number").ascending();
        Ordering order3 = Ordering.property("edit_at").descending();

        // limit takes the page size first and the offset second. For example, a page size of 20
        // with an offset of 40 returns sorted rows 41 to 60.
        Query query = QueryBuilder.select(SelectResult.all())
                .from(DataSource.database(mDatabase))
                .where(expression)
                .orderBy(order1, order2, order3)
                .limit(Expression.intValue(pageable.getPageSize())
                        , Expression.intValue(pageable.getOffset()));

        List<VectorDataSource> list = new ArrayList<>();
        try {
            ResultSet resultSet = query.execute();
            List<Result> resultList = resultSet.allResults();
            for (Result result : resultList) {
                // With SelectResult.all(), each row holds the whole document as a dictionary keyed
                // by the database name, so it is fetched under mDatabase.getName().
                VectorDataSource bean = cbDictionaryToBean(result.getDictionary(mDatabase.getName()));
                list.add(bean);
            }
        } catch (CouchbaseLiteException e) {
            // If this query fails, the page still carries the counted total, but the list holds
            // only the rows converted so far.
            e.printStackTrace();
        }

        return new Page<>(amount, list, pageable);
    }

    @Override
    public List<VectorDataSource> findAllLoadOnMapIsTrue() {
        return findAll(getBaseExpression()
                        .and(Expression.property("added_on_map").equalTo(Expression.booleanValue(true)))
                        .and(Expression.property("deleted").equalTo(Expression.booleanValue(false)))
                , Ordering.property("order_number").descending());
    }

    @Override
    public List<VectorDataSource> findAllByFlagWithOrder(String flag) {
        Expression expression = getBaseExpression()
                .and(Expression.property("flag").equalTo(Expression.string(flag)));

        // For tracks, only finished ones (endTime present) are returned. This overload applies no
        // deleted filter, unlike the paged one, and sorts by create_at only, newest first.
        if ("track".equals(flag)) {
            expression = expression.and(Expression.property(getAttributePropertyKeyPath("endTime")).notNullOrMissing());
        }
        return findAll(expression, Ordering.property("create_at").descending());
    }

    @Override
    public Page<VectorDataSource> findAllByFlagWithOrder(String category, Pageable pageable) {
        // In this paged overload, the category parameter plays the role of the flag.
        Expression expression = getBaseExpression()
                .and(Expression.property("deleted").equalTo(Expression.booleanValue(false)));

        if (category != null){
            expression = expression.and(Expression.property("flag").equalTo(Expression.string(category)));
            if ("track".equals(category)) {
                expression = expression.and(Expression.property(getAttributePropertyKeyPath("endTime")).notNullOrMissing());
            }
        } else {
            // A null category selects documents that have no flag at all, not all documents.
            expression = expression.and(Expression.property("flag").isNullOrMissing());
        }
        Query countQuery = QueryBuilder.select(SelectResult.expression(Function.count(Expression.all())).as("amount"))
                .from(DataSource.database(mDatabase))
                .where(expression);

        int amount = 0;
        try {
            amount = countQuery.execute().next().getInt("amount");
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }

        if (amount == 0)
            return new Page<>(0, new ArrayList<>(), pageable);

        Ordering order1 = Ordering.property("added_on_map").descending();
        Ordering order2 = Ordering.property("order_number").ascending();
        Ordering order3 = Ordering.property("edit_at").descending();

        Query query = QueryBuilder.select(SelectResult.all())
                .from(DataSource.database(mDatabase))
                .where(expression)
                .orderBy(order1, order2, order3)
                .limit(Expression.intValue(pageable.getPageSize())
                        , Expression.intValue(pageable.getOffset()));

        List<VectorDataSource> list = new ArrayList<>();
        try {
            ResultSet resultSet = query.execute();
            List<Result> resultList = resultSet.allResults();
            for (Result result : resultList) {
                VectorDataSource bean = cbDictionaryToBean(result.getDictionary(mDatabase.getName()));
                list.add(bean);
            }
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }

        return new Page<>(amount, list, pageable);
    }

    @Override
    public List<VectorDataSource> findAllPOIGroups() {
        // POI groups are documents whose flag is "poi_group", newest create_at first.
        return findAllByFlagWithOrder("poi_group");
    }

    @Override
    public List<VectorDataSource> findAllSoftDeleted() {
        return findAll(getBaseExpression()
                .and(Expression.property("deleted").equalTo(Expression.booleanValue(true))));
    }

    @Override
    public Track findLastUnfinishedTrack() {
        // An unfinished track has flag "track" and no attributes.endTime.
        Expression expression = getBaseExpression()
                .and(Expression.property("flag").equalTo(Expression.string("track")))
                .and(Expression.property(getAttributePropertyKeyPath("endTime")).isNullOrMissing());

        // Sorting descending on the nested startTime lets findFirst return the most recently
        // started unfinished track, or null if there is none.
        VectorDataSource dataSource = findFirst(expression, Ordering.expression(Expression.property(getAttributePropertyKeyPath("startTime"))).descending());

        if (dataSource != null)
            return new Track(dataSource);

        return null;
    }

    @Override
    public Track findTrackByTrackId(String trackId) {
        // The track id is matched against the vector_data_src_id property and restricted to track
        // documents.
        VectorDataSource dataSource = findOne(getBaseExpression()
                .and(Expression.property("flag").equalTo(Expression.string("track")))
                .and(Expression.property("vector_data_src_id").equalTo(Expression.string(trackId)))
        );
        if (dataSource != null)
            return new Track(dataSource);
        return null;
    }

    @Override
    public List<VectorDataSource> findAllProjectGeometryVectorDataSource() {
        return findAll(getBaseExpression()
                .and(Expression.property("flag").equalTo(Expression.string("projectGeometry"))));
    }

    @Override
    public List<VectorDataSource> findAllSimpleGeoDataGroups() {
        return findAllByFlagWithOrder("simple_geodata_group");
    }

    @Override
    public boolean hasDbOnesWithUri(String uri) {
        // Prefix match via LIKE with a trailing wildcard. For example, uri "/a/b" matches "/a/b",
        // "/a/b/c.kml" and "/a/bc". The result is true if any owned document matches.
        return !findAll(getBaseExpression()
                .and(Expression.property("uri").like(Expression.string(uri + "%")))).isEmpty();
    }

    @Override
    public void deleteDbOnesWithUri(String uri) {
        List<VectorDataSource> entityList = findAll(
                getBaseExpression()
                        .and(Expression.property("uri").like(Expression.string(uri + "%")))
        );
        // Uses the same prefix match as hasDbOnesWithUri and deletes each match one at a time by
        // its document id.
        for (int i = 0; i < entityList.size(); i++) {
            deleteByCBDocId(entityList.get(i).getDocId());
        }
    }

    @Override
    public List<VectorDataSource> findAllGPKGVectorDataSourceLoadOnMapIsTrueAndSimpleGeometryType(String simpleGeometryType) {
        // Selects GPKG sources that are shown on the map and have the given geometry type. They
        // are ordered by order_number descending, the opposite direction from the paged lists.
        return findAll(
                getBaseExpression()
                        .and(Expression.property("added_on_map").equalTo(Expression.booleanValue(true)))
                        .and(Expression.property("vector_data_src_type")
                                .equalTo(Expression.string(VectorDataSourceType.GPKG.name())))
                        .and(Expression.property("simpleGeometryType").equalTo(Expression.string(simpleGeometryType)))
                , Ordering.property("order_number").descending());
    }

    @Override
    public List<VectorDataSource> findAllWithFile() {
        // Keeps only sources whose type is one of the four file-based formats listed, compared by
        // enum name.
        return findAll(getBaseExpression()
                .and(Expression.property("vector_data_src_type").in(
                        Expression.string(VectorDataSourceType.KML.name()),
                        Expression.string(VectorDataSourceType.GEOJSON.name()),
                        Expression.string(VectorDataSourceType.ESRIJSON.name()),
                        Expression.string(VectorDataSourceType.GPKG.name())
                )));
    }

    private String getAttributePropertyKeyPath(String key) {
        // Track times live inside the nested attributes dictionary, so they are addressed with a
        // dotted key path such as "attributes.endTime".
        return "attributes." + key;
    }
}
