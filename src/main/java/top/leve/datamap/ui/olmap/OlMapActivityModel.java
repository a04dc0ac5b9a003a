/*
 * Implements the OlMap screen's model as a thin layer over eight repositories. Each method
 * forwards to a single repository call, except deleteTrack, which makes two. The view state is
 * stored in the settings repository under the key "last_location" and read back from that same
 * key. Tracks are saved and found through the vector data source repository. deleteTrack removes
 * the geo data whose data source id equals the track id.
 */
package top.leve.datamap.ui.olmap;

import java.util.List;

import javax.inject.Inject;

import top.leve.datamap.data.enums.SimpleGeometryType;
import top.leve.datamap.data.model.GeoData;
import top.leve.datamap.data.model.MapViewState;
import top.leve.datamap.data.model.POI;
import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectDataEntityProfile;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.RasterDataSource;
import top.leve.datamap.data.model.Reminder;
import top.leve.datamap.data.model.SimpleWayPoint;
import top.leve.datamap.data.model.Track;
import top.leve.datamap.data.model.VectorDataSource;
import top.leve.datamap.data.repository.GeoDataRepository;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectDataEntityProfileRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.RasterDataSourceRepository;
import top.leve.datamap.data.repository.ReminderRepository;
import top.leve.datamap.data.repository.SettingRepository;
import top.leve.datamap.data.repository.VectorDataSourceRepository;

public class OlMapActivityModel implements OlMapActivityMVP.Model {

    @Inject
    SettingRepository mSettingRepository;
    @Inject
    VectorDataSourceRepository mVectorDataSourceRepository;
    @Inject
    GeoDataRepository mGeoDataRepository;
    @Inject
    ReminderRepository mReminderRepository;
    @Inject
    RasterDataSourceRepository mRasterDataSourceRepository;
    @Inject
    ProjectTemplateEleRepository mProjectTemplateEleRepository;
    @Inject
    ProjectDataEleRepository mProjectDataEleRepository;
    @Inject
    ProjectDataEntityProfileRepository mProjectDataEntityProfileRepository;

    /**
     * The parameter order differs from the order of assignment below. Callers must still pass the
     * repositories in parameter order, with the raster repository second.
     */
    @Inject
    public OlMapActivityModel(SettingRepository settingRepository,
                              RasterDataSourceRepository rasterDataSourceRepository,
                              VectorDataSourceRepository vectorDataSourceRepository,
                              GeoDataRepository geoDataRepository,
                              ReminderRepository reminderRepository,
                              ProjectTemplateEleRepository projectTemplateEleRepository,
                              ProjectDataEleRepository projectDataEleRepository,
                              ProjectDataEntityProfileRepository projectDataEntityProfileRepository) {
        this.mSettingRepository = settingRepository;
        this.mVectorDataSourceRepository = vectorDataSourceRepository;
        this.mGeoDataRepository = geoDataRepository;
        this.mReminderRepository = reminderRepository;
        this.mRasterDataSourceRepository = rasterDataSourceRepository;
        this.mProjectTemplateEleRepository = projectTemplateEleRepository;
        this.mProjectDataEleRepository = projectDataEleRepository;
        this.mProjectDataEntityProfileRepository = projectDataEntityProfileRepository;
    }

    @Override
    public List<RasterDataSource> findAllRasterDataSourceForAdd() {
        return mRasterDataSourceRepository.findAllLoadOnMapIsTrue();
    }

    @Override
    public Track getUnfinishedTrack() {
        return mVectorDataSourceRepository.findLastUnfinishedTrack();
    }

    @Override
    public List<SimpleWayPoint> getAllTrackPoints(String trackId) {
        return mGeoDataRepository.findAllSimpleWayPoint(trackId);
    }

    @Override
    public Track getTrackById(String trackId) {
        return mVectorDataSourceRepository.findTrackByTrackId(trackId);
    }

    @Override
    public void saveTrack(Track track) {
        mVectorDataSourceRepository.save(track);
    }

    @Override
    public void saveMapViewStateSetting( MapViewState pos) {
        // Stores the state's toJsObject() form under "last_location"; getViewStateJsObject reads
        // the same key, so renaming the key here means renaming it there too.
        mSettingRepository.saveByKey("last_location",
                pos.toJsObject());
    }

    @Override
    public List<VectorDataSource> findAllVectorDataSourceForAdd() {
        return mVectorDataSourceRepository.findAllLoadOnMapIsTrue();
    }

    @Override
    public String getViewStateJsObject() {
        // The cast requires whatever is stored under the key to be a String or null; any other
        // type throws ClassCastException.
        return
                (String) mSettingRepository.findByKey("last_location");

    }

    @Override
    public void savePoi(POI poi) {
        mGeoDataRepository.save(poi);
    }

    @Override
    public List<POI> findAllPoiByPoiGroupId(String id) {
        return mGeoDataRepository.findAllPOI(id);
    }

    @Override
    public Reminder getReminderByName(String name) {
        // The name is passed to a lookup by document id, so a reminder's name serves as its
        // document id.
        return mReminderRepository.findOneByCBDocId(name);
    }

    @Override
    public void saveReminder(Reminder reminder) {
        mReminderRepository.save(reminder);
    }

    @Override
    public List<ProjectTemplateEle> findAllGeometryEles(String projectId) {
        return mProjectTemplateEleRepository.findAllGeometryEles(projectId);
    }

    @Override
    public List<ProjectDataEle> findAllDataElesByProjectTemplateEleId(String eleId) {
        return mProjectDataEleRepository.findAllEleByProjectTemplateEleId(eleId);
    }

    @Override
    public ProjectDataEntityProfile findOneByDataEntityId(String projectId) {
        // The projectId parameter is passed on as a project data entity id.
        return mProjectDataEntityProfileRepository.findOneByProjectDataEntityId(projectId);
    }

    @Override
    public GeoData findGeoDataByGeoDataId(String geoDataId) {
        return mGeoDataRepository.findOneByCBDocId(geoDataId);
    }

    @Override
    public void saveGeoData(GeoData geoData) {
        mGeoDataRepository.save(geoData);
    }

    @Override
    public List<GeoData> finAllGeoDataByDataSourceId(String layerName) {
        // layerName is passed on as the data source id.
        return mGeoDataRepository.findAllByDataSourceId(layerName);
    }

    @Override
    public VectorDataSource findVectorDataSourceById(String dataSourceId) {
        return mVectorDataSourceRepository.findOneByCBDocId(dataSourceId);
    }

    @Override
    public void deleteGeoDataById(String geoDataId) {
        mGeoDataRepository.deleteByCBDocId(geoDataId);
    }

    @Override
    public List<VectorDataSource> findAllGPKGVectorDataSourceIsLoadedAndSimpleGeometryType(SimpleGeometryType simpleGeometryType) {
        // The enum is passed as its constant name string, so the repository matches on name()
        // rather than on the enum value itself.
        return mVectorDataSourceRepository.findAllGPKGVectorDataSourceLoadOnMapIsTrueAndSimpleGeometryType(
                simpleGeometryType.name());
    }

    @Override
    public void deleteTrack(String trackId) {
        // Removes the track's geo data first, keyed by the track id as data source id, and then
        // the track's own record. If the first call throws, the track record is left in place.
        mGeoDataRepository.deleteAllByDataSourceId(trackId);
        mVectorDataSourceRepository.deleteByCBDocId(trackId);

    }
}
