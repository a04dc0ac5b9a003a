/*
 * Declares the contracts for the OlMap screen. The View accepts features to draw. The Presenter
 * takes user actions and hands back data or the getJs... strings for the map. The Model reads and
 * writes POIs, tracks, geo data, data sources, reminders and the saved view state. Several
 * Presenter methods mirror Model methods with different signatures.
 */
package top.leve.datamap.ui.olmap;

import java.util.List;
import java.util.Map;

import org.locationtech.jts.geom.Geometry;

import top.leve.datamap.data.enums.SimpleGeometryType;
import top.leve.datamap.data.model.GeoData;
import top.leve.datamap.data.model.MapViewState;
import top.leve.datamap.data.model.POI;
import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectDataEntityProfile;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.RasterDataSource;
import top.leve.datamap.data.model.Reminder;
import top.leve.datamap.data.model.SimpleGeoData;
import top.leve.datamap.data.model.SimpleWayPoint;
import top.leve.datamap.data.model.Track;
import top.leve.datamap.data.model.VectorDataSource;

public interface OlMapActivityMVP {

    interface View {
        /**
         * Adds one feature: a geometry with string attributes, tagged with the data source name,
         * table name and feature id it belongs to.
         */
        void addGeoFeatureToMap(Geometry geometry, Map<String, String> attributes, String dataSourceName,
                                String tableName, String id);
    }

    interface Presenter {

        void saveMapViewState(MapViewState pos);

        /**
         * Both search variants take a keyword and a POI group id; only the in-view variant also
         * takes a result limit.
         */
        void searchPoiNearBy(String keyword, final String poiGroupId);

        void searchPoiInView(String keyword, final String poiGroupId, int limit);

        void savePoi(POI poi);

        void deleteSimpleGeoData(String id);

        void deletePoi(String poiId);

        void saveSimpleGeoData(SimpleGeoData simpleGeoData);

        /**
         * Overload that takes the geometry as a GeoJSON string plus a name and a POI group id,
         * instead of a built SimpleGeoData.
         */
        void saveSimpleGeoData(String geoJson, String geoDataName, String poiGroupId);

        /**
         * Takes the track's data source object, whereas Model.deleteTrack takes only an id string.
         */
        void deleteTrack(VectorDataSource trackDataSource);

        Track getUnfinishedTrack();

        List<SimpleWayPoint> getAllTrackPoint(String trackId);

        /**
         * getTrackById and findTrackById have the same signature; any difference between them lies
         * in the implementation.
         */
        Track getTrackById(String trackId);

        Track findTrackById(String trackId);

        void saveTrack(Track track);

        List<RasterDataSource> getConfiguredRasterDataSources();

        String getSavedViewStateJsObject();

        VectorDataSource findVectorDataSourceById(String dataSourceId);

        String getJsForLoadGpkg(VectorDataSource vectorDataSource);

        boolean getVectorSourceLoadOnMap(String dataSourceId);

        String getJsForLoadCurrentProjectGeoData(String projectId);

        String getJsForLoadProjectGeoData(String projectTemplateId, String projectId);

        void deleteGeoPackageFeature(String tableName, String featureId);

        void onConsumeUseVectorDataSource();

        void onConsumeUseLocalTileSource();

        void onWebViewHasFinishedLoad();

        String getJsForLoadPoiGroup(String poiGroupId);

        String getJsForLoadSimpleGeoDataGroup(String simpleGeoDataGroupId);

        List<POI> findAllPoiByPoiGroupId(String poiGroupId);

        List<VectorDataSource> findAllVectorDataSourceForAdd();
        /**
         * Filters loaded geopackage sources by geometry class; the Model's matching query filters
         * by SimpleGeometryType instead.
         */
        List<VectorDataSource> getLoadedGpkgByGeometryClazz(Class<? extends  Geometry> clazz);

        GeoData findSimpleGeoDataById(String simpleGeoDataId);

        /**
         * Writes a feature into the given vector data source; it takes the same
         * geometry-and-attributes pair that the view's addGeoFeatureToMap receives.
         */
        void saveGpkgFeature(Geometry geometry, Map<String, String> attributes,
                             VectorDataSource dataSource);

    }
    interface Model {
        List<RasterDataSource> findAllRasterDataSourceForAdd();

        List<POI> findAllPoiByPoiGroupId(String id);

        List<VectorDataSource> findAllVectorDataSourceForAdd();

        Track getUnfinishedTrack();

        List<SimpleWayPoint> getAllTrackPoints(String trackId);

        Track getTrackById(String trackId);

        void saveTrack(Track track);

        /**
         * Paired with getViewStateJsObject: one stores the view state, the other returns it as a
         * string.
         */
        void saveMapViewStateSetting(MapViewState pos);

        String getViewStateJsObject();

        void savePoi(POI poi);

        /**
         * Reminders are looked up by name and saved whole.
         */
        Reminder getReminderByName(String name);

        void saveReminder(Reminder reminder);

        void deleteTrack(String trackId);

        VectorDataSource findVectorDataSourceById(String dataSourceId);

        ProjectDataEntityProfile findOneByDataEntityId(String projectId);

        GeoData findGeoDataByGeoDataId(String geoDataId);

        void saveGeoData(GeoData geoData);

        void deleteGeoDataById(String geoDataId);

        /**
         * The parameter is called layerName but is matched as a data source id.
         */
        List<GeoData> finAllGeoDataByDataSourceId(String layerName);

        List<ProjectDataEle> findAllDataElesByProjectTemplateEleId(String eleId);

        List<VectorDataSource> findAllGPKGVectorDataSourceIsLoadedAndSimpleGeometryType(
                SimpleGeometryType type);

        List<ProjectTemplateEle> findAllGeometryEles(String projectId);

    }
}
