/*
 * Adds raster data source queries to the generic document repository: map-loaded ones, an ordered
 * list and a count.
 */
package top.leve.datamap.data.repository;

import java.util.List;

import top.leve.datamap.data.model.RasterDataSource;

public interface RasterDataSourceRepository extends CBDocumentRepository<RasterDataSource>{

    List<RasterDataSource> findAllLoadOnMapIsTrue();

    List<RasterDataSource> findAllWithOrder();

    int getDataAmount();
}
