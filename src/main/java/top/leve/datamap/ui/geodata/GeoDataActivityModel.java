/*
 * Implements the model half of the contract by forwarding each call to one of two repositories.
 * Geo data items and their deletion go to the geo data repository, while group lists and group
 * saves go to the vector data source repository. The name search is the one method with logic: it
 * picks a repository query from a flag string.
 */
package top.leve.datamap.ui.geodata;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import top.leve.datamap.data.model.GeoData;
import top.leve.datamap.data.model.POI;
import top.leve.datamap.data.model.SimpleGeoData;
import top.leve.datamap.data.model.VectorDataSource;
import top.leve.datamap.data.repository.GeoDataRepository;
import top.leve.datamap.data.repository.Page;
import top.leve.datamap.data.repository.Pageable;
import top.leve.datamap.data.repository.VectorDataSourceRepository;

public class GeoDataActivityModel implements GeoDataActivityMVP.Model {

    /**
     * Both repository fields are set by the constructor and may be set again by field injection;
     * the last assignment wins.
     */
    @Inject
    GeoDataRepository mGeoDataRepository;

    @Inject
    VectorDataSourceRepository mVectorDataSourceRepository;

    @Inject
    public GeoDataActivityModel(
            GeoDataRepository geoDataRepository,
            VectorDataSourceRepository vectorDataSourceRepository) {
        mGeoDataRepository = geoDataRepository;
        mVectorDataSourceRepository = vectorDataSourceRepository;
    }

    @Override
    public void save(GeoData geoData) {
        mGeoDataRepository.save(geoData);
    }

    @Override
    public void save(VectorDataSource vectorDataSource) {
        mVectorDataSourceRepository.save(vectorDataSource);
    }

    @Override
    public void delete(GeoData geoData) {
        // Deletion goes by the item's document id, not by passing the object itself.
        mGeoDataRepository.deleteByCBDocId(geoData.getDocId());
    }

    @Override
    public Page<POI> findAllPoi(Pageable pageable) {
        return mGeoDataRepository.findAllPOI(pageable);
    }

    @Override
    public Page<? extends GeoData> findAllGeoDataByGroupId(String groupId, Pageable pageable) {
        return mGeoDataRepository.findAllGeoDataByGroupId(groupId, pageable);
    }

    @Override
    public List<VectorDataSource> findAllPOIGroup() {
        return mVectorDataSourceRepository.findAllPOIGroups();
    }

    @Override
    public Page<SimpleGeoData> findAllSimpleGeoData(Pageable pageable) {
        return mGeoDataRepository.findAllSimpleGeoData(pageable);
    }

    @Override
    public List<VectorDataSource> findAllSimpleGeoDataGroup() {
        return mVectorDataSourceRepository.findAllSimpleGeoDataGroups();
    }

    /**
     * Matches dataFlag against the same two literals the presenter uses; for example "dataFlagPoi"
     * with name "park" runs the likely-name query over POI items only.
     */
    @Override
    public Page<? extends GeoData> findAllGeodataByNameWithFlag(String name,
                                                                String dataFlag,
                                                                Pageable pageable) {
        if ("dataFlagPoi".equals(dataFlag)){
            return mGeoDataRepository.findAllPOIByNameLikely(name, pageable);
        } else if ("dataFlagSimpleGeodata".equals(dataFlag)) {
            return mGeoDataRepository.findAllSimpleGeoDataByNameLikely(name, pageable);
        }
        // Any other flag, including null, gets a Page made from 0, an empty list and the caller's
        // pageable instead of an exception.
        return new Page<>(0, new ArrayList<>(), pageable);
    }
}
