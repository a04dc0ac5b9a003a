/*
 * Defines the contract for the geo data screen in three nested interfaces. The presenter loads
 * pages of points of interest or simple geo data through the model and pushes them to the view.
 * The view supplies the pageable that restarts a list and stores the one for the next page.
 */
package top.leve.datamap.ui.geodata;

import java.util.List;

import top.leve.datamap.data.model.GeoData;
import top.leve.datamap.data.model.POI;
import top.leve.datamap.data.model.SimpleGeoData;
import top.leve.datamap.data.model.VectorDataSource;
import top.leve.datamap.data.repository.Page;
import top.leve.datamap.data.repository.Pageable;

public interface GeoDataActivityMVP {

    interface View {

        void clearSelectedGeoDataList();

        /**
         * Returns the pageable used whenever a list is reloaded from its start, as after deletes,
         * moves or regrouping.
         */
        Pageable getFirstPageable();

        /**
         * Receives the pageable of the page after the one just shown, so that loading more
         * continues from there.
         */
        void updateNextPageable(Pageable pageable);
    }

    interface Presenter {

        void populateData(String dataFlag, Pageable pageable);

        void save(GeoData geoData);

        void deleteAll(List<GeoData> geoDataList);

        void crateNewGroupAndAddItems(String groupName, List<GeoData> geoDataList);

        void populateDataWithDataSourceId(String docId, Pageable getFirstPageable);

        void populateDataIntoVectorDataSourcePopupFragment();

        void moveGeoDataListIntoVectorDataSource(List<GeoData> selectedGeoData, VectorDataSource vectorDataSource);

        void savePOIs(List<POI> parsedPointList);

        void searchByName(String name, String dataFlag, Pageable pageable);
    }

    interface Model {

        void save(GeoData geoData);

        void save(VectorDataSource vectorDataSource);

        void delete(GeoData geoData);

        Page<POI> findAllPoi(Pageable pageable);

        Page<? extends GeoData> findAllGeoDataByGroupId(String groupId, Pageable pageable);

        List<VectorDataSource> findAllPOIGroup();

        Page<SimpleGeoData> findAllSimpleGeoData(Pageable pageable);

        List<VectorDataSource> findAllSimpleGeoDataGroup();

        Page<? extends GeoData> findAllGeodataByNameWithFlag(String name, String dataFlag, Pageable pageable);
    }
}
