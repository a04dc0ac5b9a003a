/*
 * Couchbase Lite repository for geo data documents (elementType "geo_data"), showing only
 * documents that have no ownerId or are owned by the current user. Queries extend
 * getBaseExpression and go through the inherited findAll, whose results are rewrapped as
 * SimpleGeoData, POI or SimpleWayPoint views. A VectorDataSourceRepository resolves data source
 * ids, used here as group ids, to names and flags. Within one call, names are cached in a local
 * map so that each source is looked up once. A group's flag, "simple_geodata_group" or
 * "poi_group", decides which view its documents become.
 */
package top.leve.datamap.data.repository.impl;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.DataSource;
import com.couchbase.lite.Database;
import com.couchbase.lite.DictionaryInterface;
import com.couchbase.lite.Expression;
import com.couchbase.lite.Meta;
import com.couchbase.lite.Ordering;
import com.couchbase.lite.Query;
import com.couchbase.lite.QueryBuilder;
import com.couchbase.lite.Result;
import com.couchbase.lite.ResultSet;
import com.couchbase.lite.SelectResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import top.leve.datamap.App;
import top.leve.datamap.data.model.GeoData;
import top.leve.datamap.data.model.POI;
import top.leve.datamap.data.model.SimpleGeoData;
import top.leve.datamap.data.model.SimpleWayPoint;
import top.leve.datamap.data.model.VectorDataSource;
import top.leve.datamap.data.repository.GeoDataRepository;
import top.leve.datamap.data.repository.Page;
import top.leve.datamap.data.repository.Pageable;
import top.leve.datamap.data.repository.VectorDataSourceRepository;
import top.leve.datamap.data.utils.CBDictionaryToBeanUtil;

public class CBGeoDataRepository extends CBDocumentRepositoryImpl<GeoData> implements GeoDataRepository {
    private static final String TAG = "CBGeoDataRepository";

    /**
     * Used by deleteAllByDataSourceId, which queries document ids directly.
     */
    private final Database mDatabase;

    /**
     * Assigned by the constructor and then again by member injection; queries use whichever value
     * was assigned last.
     */
    @Inject
    VectorDataSourceRepository mVectorDataSourceRepository;

    @Inject
    public CBGeoDataRepository(Database database, VectorDataSourceRepository vectorDataSourceRepository) {
        super(database,"elementType","geo_data");
        this.mDatabase = database;
        mVectorDataSourceRepository = vectorDataSourceRepository;
    }

    @Override
    public Expression getBaseExpression() {
        // Every query built in this class adds this owner filter to the inherited one. The current
        // user is read on each call, so a user change applies to the next query.
        return super.getBaseExpression()
                .and(Expression.property("ownerId").isNullOrMissing()
                        .or(Expression.property("ownerId").equalTo(Expression.string(App.getCurrUser().getUserId()))));
    }

    @Override
    GeoData cbDictionaryToBean(DictionaryInterface dictionary) {
        return CBDictionaryToBeanUtil.toGeoData(dictionary);
    }

    @Override
    public List<GeoData> findAll() {
        // Newest documents come first.
        Ordering ordering = Ordering.property("createAt").descending();
        return findAll(getBaseExpression(), ordering);
    }

    @Override
    public List<GeoData> findAllByDataSourceId(String dataSourceId) {
       // The data source link is stored under the snake_case property data_source_id.
       return findAll(getBaseExpression().and(Expression.property("data_source_id").equalTo(Expression.string(dataSourceId))),
                Ordering.property("createAt").descending());
    }

    @Override
    public void deleteAllByDataSourceId(String dataSourceId) {
        Expression expression = getBaseExpression().and(Expression.property("data_source_id").equalTo(Expression.string(dataSourceId)));
        // Selects only document ids and deletes them one at a time through deleteByCBDocId.
        // Because of the owner filter, other users' documents in the same source are kept. If a
        // query fails partway, deletions already made stay done.
        final Query deleteAllGeoData = QueryBuilder.select(SelectResult.expression(Meta.id))
                .from(DataSource.database(mDatabase))
                .where(expression);
        try {
            ResultSet geoDataResultSet = deleteAllGeoData.execute();
            for (Result r:geoDataResultSet
                 ) {
                deleteByCBDocId(r.getString(0));
            }
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<SimpleGeoData> findAllSimpleGeoData() {
        // The cast is valid because findAllGeoDataByGroupId wraps every element of a group flagged
        // "simple_geodata_group" as SimpleGeoData. Groups are visited in the order the source
        // repository returns them.
        List<VectorDataSource> vectorDataSourceList = mVectorDataSourceRepository.findAllByFlagWithOrder("simple_geodata_group");
        List<SimpleGeoData> result = new ArrayList<>();

        for (VectorDataSource vds:vectorDataSourceList
             ) {
            findAllGeoDataByGroupId(vds.getVectorDataSourceId()).forEach(geoData -> result.add((SimpleGeoData) geoData));
        }
        return result;
    }

    @Override
    public Page<SimpleGeoData> findAllSimpleGeoData(Pageable pageable) {

        // Selects by the document's own flag "simpleGeoData", not by the flag of its group.
        Page<GeoData> simpleGeoDataPage = findAll(getBaseExpression().and(Expression.property("flag").equalTo(Expression.string("simpleGeoData"))),
                Ordering.property("createAt").descending(),pageable);

        // A zero total and an empty page both return no content. In the second case the page is
        // past the end, so the real total is kept.
        if (simpleGeoDataPage.getAmount()==0)
            return new Page<>(0,new ArrayList<>(),pageable);
        if (simpleGeoDataPage.getContent().isEmpty())
            return new Page<>(simpleGeoDataPage.getAmount(),new ArrayList<>(),pageable);
        List<SimpleGeoData> content = new ArrayList<>();
        Map<String, String> dataSourceIdNameMap = new HashMap<>();
        for (GeoData geoData:simpleGeoDataPage.getContent()
        ) {
            SimpleGeoData simpleGeoData = new SimpleGeoData(geoData);
            // Uses containsKey, so a missing source is cached as null and looked up only once per
            // call.
            if (dataSourceIdNameMap.containsKey(simpleGeoData.getDataSourceId())){
                simpleGeoData.setDataSourceName(dataSourceIdNameMap.get(simpleGeoData.getDataSourceId()));
            }else {
                simpleGeoData.setDataSourceName(getDataSourceNameById(simpleGeoData.getDataSourceId()));
                dataSourceIdNameMap.put(simpleGeoData.getDataSourceId(),simpleGeoData.getDataSourceName());
            }
            content.add(simpleGeoData);
        }

        return new Page<>(simpleGeoDataPage.getAmount(),content,pageable);
    }

    @Override
    public List<GeoData> findAllSimpleGeoDataByDataSourceIdAndGeometryTypeRegex(String dataSourceId, String geometryType) {
        // The geometryType argument is used as a regular expression against the geometry property,
        // not as a literal.
        return findAll(getBaseExpression().and(Expression.property("data_source_id").equalTo(Expression.string(dataSourceId)))
                .and(Expression.property("geometry").regex(Expression.string(geometryType))));
    }

    @Override
    public List<POI> findAllPOIByNameLikely(String name) {
        // LIKE with % on both sides makes this a contains-match; any % or _ inside name also acts
        // as a wildcard.
        List<GeoData> geoDataList = findAll(getBaseExpression()
                .and(Expression.property("flag").equalTo(Expression.string("poi")))
                .and(Expression.property("name").like(Expression.string("%" + name + "%"))));

        final Map<String, String> dataSourceIdAndName = new HashMap<>();
        List<POI> poiList = new ArrayList<>();
        for (GeoData geoData : geoDataList) {
            POI poi = new POI(geoData);
            String dataSourceName = dataSourceIdAndName.get(poi.getDataSourceId());
            // Only names that are found get cached; for a missing source the name stays unset and
            // is looked up again for each later POI from that source.
            if (dataSourceName == null) {
                VectorDataSource vectorDataSource = mVectorDataSourceRepository.findOneByCBDocId(geoData.getDataSourceId());
                if (vectorDataSource != null) {
                    dataSourceIdAndName.put(geoData.getDataSourceId(), vectorDataSource.getName());
                    poi.setDataSourceName(vectorDataSource.getName());
                }
            } else {
                poi.setDataSourceName(dataSourceName);
            }
            poiList.add(poi);
        }
        return poiList;
    }

    @Override
    public Page<POI> findAllPOIByNameLikely(String name, Pageable pageable) {
        Page<GeoData> poiPage = findAll(getBaseExpression()
                .and(Expression.property("flag").equalTo(Expression.string("poi")))
                .and(Expression.property("name").like(Expression.string("%" + name + "%"))),null,pageable);
        // An empty page still carries the total, for example when the offset is past the last
        // match.
        if (poiPage.getContent().isEmpty())
            return new Page<>(poiPage.getAmount(),new ArrayList<>(),pageable);

        final Map<String, String> dataSourceIdAndName = new HashMap<>();
        List<POI> poiList = new ArrayList<>();
        for (GeoData geoData : poiPage.getContent()) {
            POI poi = new POI(geoData);
            String dataSourceName = dataSourceIdAndName.get(poi.getDataSourceId());
            if (dataSourceName == null) {
                VectorDataSource vectorDataSource = mVectorDataSourceRepository.findOneByCBDocId(geoData.getDataSourceId());
                if (vectorDataSource != null) {
                    dataSourceIdAndName.put(geoData.getDataSourceId(), vectorDataSource.getName());
                    poi.setDataSourceName(vectorDataSource.getName());
                }
            } else {
                poi.setDataSourceName(dataSourceName);
            }
            poiList.add(poi);
        }
        return new Page<>(poiPage.getAmount(),poiList,pageable);
    }

    @Override
    public List<SimpleGeoData> findAllSimpleGeoDataByNameLikely(String name) {
        // Same contains-match and name caching as the POI search, but for documents flagged
        // "simpleGeoData".
        List<GeoData> geoDataList = findAll(getBaseExpression()
                .and(Expression.property("flag").equalTo(Expression.string("simpleGeoData")))
                .and(Expression.property("name").like(Expression.string("%" + name + "%"))));

        final Map<String, String> dataSourceIdAndName = new HashMap<>();
        List<SimpleGeoData> simpleGeoDataList = new ArrayList<>();
        for (GeoData geoData : geoDataList) {
            SimpleGeoData simpleGeoData = new SimpleGeoData(geoData);
            String dataSourceName = dataSourceIdAndName.get(simpleGeoData.getDataSourceId());
            if (dataSourceName == null) {
                VectorDataSource vectorDataSource = mVectorDataSourceRepository.findOneByCBDocId(geoData.getDataSourceId());
                if (vectorDataSource != null) {
                    dataSourceIdAndName.put(geoData.getDataSourceId(), vectorDataSource.getName());
                    simpleGeoData.setDataSourceName(vectorDataSource.getName());
                }
            } else {
                simpleGeoData.setDataSourceName(dataSourceName);
            }
            simpleGeoDataList.add(simpleGeoData);
        }
        return simpleGeoDataList;
    }

    @Override
    public Page<SimpleGeoData> findAllSimpleGeoDataByNameLikely(String name, Pageable pageable) {
        // Paged form of the search above, with no explicit ordering.
        Page<GeoData> simpleGeoDataPage = findAll(getBaseExpression()
                .and(Expression.property("flag").equalTo(Expression.string("simpleGeoData")))
                .and(Expression.property("name").like(Expression.string("%" + name + "%"))),null,pageable);
        if (simpleGeoDataPage.getContent().isEmpty())
            return new Page<>(simpleGeoDataPage.getAmount(),new ArrayList<>(),pageable);

        final Map<String, String> dataSourceIdAndName = new HashMap<>();
        List<SimpleGeoData> simpleGeoDataList = new ArrayList<>();
        for (GeoData geoData : simpleGeoDataPage.getContent()) {
            SimpleGeoData simpleGeoData = new SimpleGeoData(geoData);
            String dataSourceName = dataSourceIdAndName.get(simpleGeoData.getDataSourceId());
            if (dataSourceName == null) {
                VectorDataSource vectorDataSource = mVectorDataSourceRepository.findOneByCBDocId(geoData.getDataSourceId());
                if (vectorDataSource != null) {
                    dataSourceIdAndName.put(geoData.getDataSourceId(), vectorDataSource.getName());
                    simpleGeoData.setDataSourceName(vectorDataSource.getName());
                }
            } else {
                simpleGeoData.setDataSourceName(dataSourceName);
            }
            simpleGeoDataList.add(simpleGeoData);
        }
        return new Page<>(simpleGeoDataPage.getAmount(),simpleGeoDataList,pageable);
    }

    @Override
    public List<? extends GeoData> findAllGeoDataByGroupId(String groupId) {
        VectorDataSource vectorDataSource = mVectorDataSourceRepository.findOneByCBDocId(groupId);

        List<GeoData> geoDataList = findAllByDataSourceId(groupId);
        // The group name is set on each element before wrapping, so the view carries it.
        if ("simple_geodata_group".equals(vectorDataSource.getFlag())) {
            List<SimpleGeoData> simpleGeoDataList = new ArrayList<>();
            for (GeoData geoData : geoDataList) {
                geoData.setDataSourceName(vectorDataSource.getName());
                SimpleGeoData simpleGeoData = new SimpleGeoData(geoData);
                simpleGeoDataList.add(simpleGeoData);
            }
            return simpleGeoDataList;
        }
        if ("poi_group".equals(vectorDataSource.getFlag())) {
            List<POI> poiList = new ArrayList<>();
            for (GeoData geoData : geoDataList) {
                geoData.setDataSourceName(vectorDataSource.getName());
                POI poi = new POI(geoData);
                poiList.add(poi);
            }
            return poiList;
        }

        // Groups with any other flag get their documents back as plain GeoData without a source
        // name.
        return geoDataList;
    }

    @Override
    public Page<? extends GeoData> findAllGeoDataByGroupId(String groupId, Pageable pageable) {
        VectorDataSource vds = mVectorDataSourceRepository.findOneByCBDocId(groupId);
        // A group id that resolves to no source gives an empty page with total 0, before any geo
        // data query runs.
        if (vds ==null)
            return new Page<>(0,new ArrayList<>(),pageable);
        Page<GeoData> geoDataPage = findAll(getBaseExpression().and(Expression.property("data_source_id").equalTo(Expression.string(groupId))),
                Ordering.property("createAt").descending(),pageable);
        if (geoDataPage.getContent().isEmpty())
            return new Page<>(geoDataPage.getAmount(),new ArrayList<>(),pageable);
        if ("simple_geodata_group".equals(vds.getFlag())) {
            List<SimpleGeoData> simpleGeoDataList = new ArrayList<>();
            for (GeoData geoData : geoDataPage.getContent()) {
                geoData.setDataSourceName(vds.getName());
                SimpleGeoData simpleGeoData = new SimpleGeoData(geoData);
                simpleGeoDataList.add(simpleGeoData);
            }
            return new Page<>(geoDataPage.getAmount(),simpleGeoDataList,pageable);
        }
        if ("poi_group".equals(vds.getFlag())) {
            List<POI> poiList = new ArrayList<>();
            for (GeoData geoData : geoDataPage.getContent()) {
                geoData.setDataSourceName(vds.getName());
                POI poi = new POI(geoData);
                poiList.add(poi);
            }
            return new Page<>(geoDataPage.getAmount(),poiList,pageable);
        }
        // For other flags the page from findAll is returned unchanged, without source names.
        return geoDataPage;
    }


    @Override
    public List<POI> findAllPOI(String dataSourceId){

        // Every document of the source is wrapped as a POI, with the source's name, whatever the
        // source's flag is.
        VectorDataSource poiVectorDataSouce = mVectorDataSourceRepository.findOneByCBDocId(dataSourceId);
        List<GeoData> geoDataList = findAllByDataSourceId(dataSourceId);

        List<POI> poiList = new ArrayList<>();
        for (GeoData geoData:geoDataList
             ) {
             geoData.setDataSourceName(poiVectorDataSouce.getName());
             POI poi = new POI(geoData);
             poiList.add(poi);
        }
        return poiList;
    }

    @Override
    public Page<POI> findAllPOI(Pageable pageable) {
        Page<GeoData> geoDataPage = findAll(getBaseExpression()
                .and(Expression.property("flag").equalTo(Expression.string("poi"))),Ordering.property("createAt").descending(),pageable);
        int totalAmount = geoDataPage.getAmount();
        if (totalAmount==0)
            return new Page<>(0,new ArrayList<>(),pageable);
        List<GeoData> pagePoiList = geoDataPage.getContent();
        if (pagePoiList.isEmpty())
            return new Page<>(totalAmount,new ArrayList<>(),pageable);
        List<POI> poiList = new ArrayList<>();
        Map<String, String> dataSourceIdAndName = new HashMap<>();
        for (GeoData geoData:pagePoiList
             ) {
            POI poi = new POI(geoData);
            if (dataSourceIdAndName.containsKey(poi.getDataSourceId())){
                poi.setDataSourceName(dataSourceIdAndName.get(poi.getDataSourceId()));
            }else {
                poi.setDataSourceName(getDataSourceNameById(poi.getDataSourceId()));
                dataSourceIdAndName.put(poi.getDataSourceId(),poi.getDataSourceName());
            }
            poiList.add(poi);
        }
        return new Page<>(totalAmount,poiList,pageable);

    }


    /**
     * Returns null when the source cannot be found; callers store that null as the name.
     */
    private String getDataSourceNameById(String dataSourceId){
        VectorDataSource vectorDataSource = mVectorDataSourceRepository.findOneByCBDocId(dataSourceId);
        return vectorDataSource!=null?vectorDataSource.getName():null;
    }

    @Override
    public List<POI> findAllPOI() {
        // Concatenates the POIs of each "poi_group" source, in the source repository's order.
        List<VectorDataSource> vectorDataSourceList = mVectorDataSourceRepository.findAllByFlagWithOrder("poi_group");
        List<POI> poiList = new ArrayList<>();
        for (VectorDataSource vectorDataSource:vectorDataSourceList
             ) {
            poiList.addAll(findAllPOI(vectorDataSource.getVectorDataSourceId()));
        }
        return poiList;
    }


    /**
     * Matches documents by their own flag property, within the owner filter.
     */
    private List<GeoData> findAllByFlag(String flag){
       return findAll(getBaseExpression().and(Expression.property("flag").equalTo(Expression.string(flag))));
    }

    @Override
    public List<SimpleWayPoint> findAllSimpleWayPoint(String dataSourceId) {


        // The dotted path reads the time key inside the attributes dictionary, and points are
        // sorted by that value in ascending order.
        List<GeoData> geoDataList = findAll(getBaseExpression().and(Expression.property("data_source_id").equalTo(Expression.string(dataSourceId))),
                Ordering.property("attributes.time").ascending());
        List<SimpleWayPoint> wayPointList = new ArrayList<>();
        for (GeoData geoData:geoDataList
             ) {
            wayPointList.add(new SimpleWayPoint(geoData));
        }
        return wayPointList;
    }
}
