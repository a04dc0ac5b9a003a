/*
 * Extends the generic document repository for vector data sources with track lookups, filters by
 * map loading, geometry type, group kind and flag, listings with and without soft-deleted entries,
 * and operations keyed by a URI. Several listings come in two forms, a whole list and a Page
 * driven by a Pageable.
 */
package top.leve.datamap.data.repository;

import java.util.List;

import top.leve.datamap.data.model.Track;
import top.leve.datamap.data.model.VectorDataSource;

public interface VectorDataSourceRepository extends CBDocumentRepository<VectorDataSource> {

    Track findLastUnfinishedTrack();

    List<VectorDataSource> findAllWithFile();

    Track findTrackByTrackId(String trackId);

    List<VectorDataSource> findAllGPKGVectorDataSourceLoadOnMapIsTrueAndSimpleGeometryType(String simpleGeometryType);

    List<VectorDataSource> findAllPOIGroups();

    List<VectorDataSource> findAllSimpleGeoDataGroups();

    List<VectorDataSource> findAllProjectGeometryVectorDataSource();

    List<VectorDataSource> findAllLoadOnMapIsTrue();

    List<VectorDataSource> findAllByFlagWithOrder(String flag);

    Page<VectorDataSource> findAllByFlagWithOrder(String flag, Pageable pageable);

    /**
     * All vector data sources without deleted ones.
     * Users can't see deleted ones. They only can retrieve the deleted ones using specific functions.
     */
    List<VectorDataSource> findAllWithOrderWithoutDeleted();

    Page<VectorDataSource> findAllWithOrderWithoutDeleted(Pageable pageable);

    void deleteDbOnesWithUri(String uri);

    boolean hasDbOnesWithUri(String uri);

    List<VectorDataSource> findAllSoftDeleted();

    VectorDataSource findOneByUri(String uri);
}
