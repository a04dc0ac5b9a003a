/*
 * Stores geo data and reads it back in three shapes: full GeoData, SimpleGeoData and POI. Each
 * shape is queried by data source, by group or by name match. The data-source queries, the
 * group-filtered POI lookup and findAllSimpleWayPoint return plain lists. The full listings, the
 * name matches and the group lookup also come with Page overloads that take a Pageable.
 */
package top.leve.datamap.data.repository;

import androidx.annotation.NonNull;

import java.util.List;

import top.leve.datamap.data.model.GeoData;
import top.leve.datamap.data.model.POI;
import top.leve.datamap.data.model.SimpleGeoData;
import top.leve.datamap.data.model.SimpleWayPoint;

/**
 * 地理数据代理
 */
public interface GeoDataRepository extends CBDocumentRepository<GeoData> {

    List<GeoData> findAllByDataSourceId(@NonNull String vectorDataSourceId);

    /**
     * Filters one data source by a geometry-type pattern string rather than a single
     * SimpleGeometryType value.
     */
    List<GeoData> findAllSimpleGeoDataByDataSourceIdAndGeometryTypeRegex(@NonNull String vectorDataSourceId,
                                                                         @NonNull String geometryTypeRegex);

    void deleteAllByDataSourceId(@NonNull String vectorDataSourceId);

    List<SimpleGeoData> findAllSimpleGeoData();

    Page<SimpleGeoData> findAllSimpleGeoData(@NonNull Pageable pageable);

    List<SimpleGeoData> findAllSimpleGeoDataByNameLikely(@NonNull String likelyName);

    Page<SimpleGeoData> findAllSimpleGeoDataByNameLikely(@NonNull String likelyName,
                                                         @NonNull Pageable pageable);

    List<POI> findAllPOI();

    /**
     * 当groupId属性为空字符串时，找出不属于任何分组的POI，当groupId为无效的字符串时，返回所有的POI
     * @param groupId 分组Id
     * @return POI集合
     */
    List<POI> findAllPOI(@NonNull String groupId);

    Page<POI> findAllPOI(@NonNull Pageable pageable);

    List<POI> findAllPOIByNameLikely(@NonNull String likelyName);

    Page<POI> findAllPOIByNameLikely(@NonNull String likelyName, Pageable pageable);

    List<SimpleWayPoint> findAllSimpleWayPoint(@NonNull String groupId);

    /**
     * The wildcard result type lets callers read each element as GeoData but not add to the list.
     */
    List<? extends GeoData> findAllGeoDataByGroupId(@NonNull String downloadGroupId);

    Page<? extends GeoData> findAllGeoDataByGroupId(@NonNull String downloadGroupId,
                                                    @NonNull Pageable pageable);
}
