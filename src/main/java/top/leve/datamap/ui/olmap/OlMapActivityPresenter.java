/*
 * Connects the map activity's view to its model and to the map web page: it saves and deletes
 * POIs, simple geo data, tracks and GeoPackage features, and it builds JavaScript call strings
 * through buildJs that the view runs in the page. Geometry goes to and from the page as WGS84
 * (EPSG:4326) WKT or GeoJSON, and GeoPackage geometry is transformed between the table's
 * projection and 4326 on every read and write. Place search runs on an IO thread and reports to
 * view callbacks on the main thread. Charging looks up the latest deposit for an event code and
 * raises the event in the view only when that deposit is not from today.
 */
package top.leve.datamap.ui.olmap;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.MultiLineString;
import org.locationtech.jts.geom.MultiPoint;
import org.locationtech.jts.geom.MultiPolygon;
import org.locationtech.jts.geom.Point;
import org.locationtech.jts.geom.Polygon;
import org.locationtech.jts.io.ParseException;
import org.locationtech.jts.io.WKTReader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.GeoPackageFactory;
import mil.nga.geopackage.db.GeoPackageDataType;
import mil.nga.geopackage.features.user.FeatureCursor;
import mil.nga.geopackage.features.user.FeatureDao;
import mil.nga.geopackage.features.user.FeatureRow;
import mil.nga.geopackage.geom.GeoPackageGeometryData;
import mil.nga.sf.geojson.Feature;
import mil.nga.sf.geojson.FeatureConverter;
import mil.nga.sf.proj.GeometryTransform;
import mil.nga.sf.wkt.GeometryReader;
import mil.nga.sf.wkt.GeometryWriter;
import top.leve.datamap.App;
import top.leve.datamap.config.ConsumeEventUtil;
import top.leve.datamap.config.MapServiceConstants;
import top.leve.datamap.config.OlmapJsApi;
import top.leve.datamap.data.enums.RasterDataSourceType;
import top.leve.datamap.data.enums.SimpleGeometryType;
import top.leve.datamap.data.model.Deposit;
import top.leve.datamap.data.model.GeoData;
import top.leve.datamap.data.model.MapViewState;
import top.leve.datamap.data.model.POI;
import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectDataEntityProfile;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.RasterDataSource;
import top.leve.datamap.data.model.SimpleGeoData;
import top.leve.datamap.data.model.SimpleWayPoint;
import top.leve.datamap.data.model.Track;
import top.leve.datamap.data.model.VectorDataSource;
import top.leve.datamap.data.repository.impl.CBDepositRepository;
import top.leve.datamap.data.utils.DatabaseManager;
import top.leve.datamap.io.DataStorageUtils;
import top.leve.datamap.service.net.MapSearchService;
import top.leve.datamap.service.net.tianmap.TainMapNearBySearchParam;
import top.leve.datamap.service.net.tianmap.TianMapSearchParamBase;
import top.leve.datamap.service.net.tianmap.TianMapSearchResponse;
import top.leve.datamap.service.net.tianmap.TianMapViewSearchParam;
import top.leve.datamap.ui.base.BasePresenter;
import top.leve.datamap.utils.DateUtil;
import top.leve.datamap.utils.StringUtil;

/**
 * 地图页的Presenter：读写地图用到的数据，生成调用页面（OpenLayers）函数的脚本，地名检索，数图币扣费。
 * 页面上的几何一律为WGS84经纬度的WKT文本。
 */
public class OlMapActivityPresenter extends BasePresenter<OlMapActivity> implements OlMapActivityMVP.Presenter {

    /**
     * 附近检索的半径（米）
     */
    private static final int NEARBY_RADIUS_IN_METER = 5000;

    @Inject
    OlMapActivityMVP.Model mModel;

    @Inject
    MapSearchService mMapSearchService;

    @Inject
    public OlMapActivityPresenter(OlMapActivityMVP.Model model, MapSearchService mapSearchService) {
        mModel = model;
        mMapSearchService = mapSearchService;
    }

    /**
     * 生成页面函数调用：每个参数转成JSON字面量，JsonElement原样写入。
     */
    public static String buildJs(String function, Object... args) {
        // Builds the text of one call from the arguments. For example, buildJs("f", "a\"b", 3,
        // someJsonArray) gives f("a\"b",3,[...]). Gson escapes strings, so quotes in names cannot
        // break the script. With no arguments the result is f().
        Gson gson = new Gson();
        StringBuilder sb = new StringBuilder(function).append("(");
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                sb.append(",");
            }
            // A JsonElement is already JSON, so its own compact text is written directly. Any
            // other value goes through Gson, which turns null into null and a String into a quoted
            // literal.
            sb.append(args[i] instanceof JsonElement ? args[i].toString() : gson.toJson(args[i]));
        }
        return sb.append(")").toString();
    }

    @Override
    public void saveMapViewState(MapViewState pos) {
        mModel.saveMapViewStateSetting(pos);
    }

    /**
     * @param centerLonLat 中心点，形如"经度,纬度"
     */
    @Override
    public void searchPoiNearBy(String keyword, final String centerLonLat) {
        // The nearby search always uses the fixed 5000 m radius around the given centre point.
        TainMapNearBySearchParam param = new TainMapNearBySearchParam();
        param.setKeyWord(keyword);
        param.setCenterPointLonlat(centerLonLat);
        param.setQueryRadiusInMeter(NEARBY_RADIUS_IN_METER);
        searchPoi(param);
    }

    /**
     * @param mapBound 视图范围，形如"最小经度,最小纬度,最大经度,最大纬度"
     * @param level    缩放级别
     */
    @Override
    public void searchPoiInView(String keyword, final String mapBound, int level) {
        TianMapViewSearchParam param = new TianMapViewSearchParam();
        param.setKeyWord(keyword);
        param.setMapBound(mapBound);
        param.setLevel(level);
        searchPoi(param);
    }

    private void searchPoi(TianMapSearchParamBase param) {
        // The request is subscribed on the IO scheduler and observed on the Android main thread,
        // so every view callback runs on the UI thread. Under the Rx contract, onSubscribe comes
        // first, then onNext for the response, then either onComplete or onError but never both.
        // Each callback checks mView for null because the view may be gone when it runs.
        mMapSearchService.searchPoi(param.toJson(), MapServiceConstants.TIAN_DI_TU_KEY, "query")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TianMapSearchResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mView != null) {
                            mView.onPoiSearchStart();
                        }
                    }

                    @Override
                    public void onNext(TianMapSearchResponse response) {
                        if (mView != null) {
                            mView.onPoiSearchResult(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.onPoiSearchError("地名检索失败：" + e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onPoiSearchComplete();
                        }
                    }
                });
    }

    @Override
    public void savePoi(POI poi) {
        // The "poi" flag and the current user's id are stamped on the record before the model
        // stores it.
        poi.setFlag("poi");
        poi.setOwnerId(App.getCurrUser().getUserId());
        mModel.savePoi(poi);
    }

    @Override
    public void deleteSimpleGeoData(String id) {
        // Simple geo data and POIs are both deleted through deleteGeoDataById, so both kinds are
        // removed by their geo data id alone.
        mModel.deleteGeoDataById(id);
    }

    @Override
    public void deletePoi(String poiId) {
        mModel.deleteGeoDataById(poiId);
    }

    @Override
    public void saveSimpleGeoData(SimpleGeoData simpleGeoData) {
        // The "simpleGeoData" flag and the owner are set here, so both saveSimpleGeoData overloads
        // store records the same way.
        simpleGeoData.setFlag("simpleGeoData");
        simpleGeoData.setOwnerId(App.getCurrUser().getUserId());
        mModel.saveGeoData(simpleGeoData);
    }

    /**
     * 保存页面上绘制的几何（GeoJSON几何对象）为简单地理数据。
     */
    @Override
    public void saveSimpleGeoData(String geoJson, String geoDataName, String groupId) {
        // geoJsonToGeometry returns null for any input it cannot parse; in that case only a
        // message is shown and nothing is saved.
        Geometry geometry = geoJsonToGeometry(geoJson);
        if (geometry == null) {
            mView.showMessage("几何数据无法解析，未保存");
            return;
        }
        // groupId becomes the record's data source id, which is the key that
        // getJsForLoadSimpleGeoDataGroup later uses to load the group. Saving is passed to the
        // other overload so that the flag and owner are set.
        SimpleGeoData simpleGeoData = new SimpleGeoData(new GeoData());
        simpleGeoData.setName(geoDataName);
        simpleGeoData.setDataSourceId(groupId);
        simpleGeoData.setGeometry(geometry);
        saveSimpleGeoData(simpleGeoData);
    }

    @Override
    public void deleteTrack(VectorDataSource trackDataSource) {
        // Tracks are deleted by the id of their vector data source.
        mModel.deleteTrack(trackDataSource.getVectorDataSourceId());
    }

    @Override
    public Track getUnfinishedTrack() {
        return mModel.getUnfinishedTrack();
    }

    @Override
    public List<SimpleWayPoint> getAllTrackPoint(String trackId) {
        return mModel.getAllTrackPoints(trackId);
    }

    @Override
    public Track getTrackById(String trackId) {
        return mModel.getTrackById(trackId);
    }

    /**
     * Returns the same result as getTrackById through the same model call.
     */
    @Override
    public Track findTrackById(String trackId) {
        return mModel.getTrackById(trackId);
    }

    @Override
    public void saveTrack(Track track) {
        // The edit time is updated before every save.
        track.updateEditAt();
        mModel.saveTrack(track);
    }

    @Override
    public List<RasterDataSource> getConfiguredRasterDataSources() {
        return mModel.findAllRasterDataSourceForAdd();
    }

    @Override
    public String getSavedViewStateJsObject() {
        return mModel.getViewStateJsObject();
    }

    @Override
    public VectorDataSource findVectorDataSourceById(String dataSourceId) {
        return mModel.findVectorDataSourceById(dataSourceId);
    }

    /**
     * 读出GeoPackage表的全部要素（转为WGS84），生成 addGpkgLayer(图层id, 名称, 要素集合)。
     */
    @Override
    public String getJsForLoadGpkg(VectorDataSource vectorDataSource) {
        // splitGpkgUri yields the .gpkg file name at index 0 and the table name at index 1;
        // openGeoPackage resolves the file under the vector data root folder.
        String[] paths = VectorDataSource.splitGpkgUri(vectorDataSource.getUri());
        GeoPackage geoPackage = openGeoPackage(paths[0]);
        try {
            FeatureDao featureDao = geoPackage.getFeatureDao(paths[1]);
            // A single transform from the table's projection to EPSG:4326 is created and reused
            // for every row.
            GeometryTransform transform = GeometryTransform.create(featureDao.getProjection(), 4326L);
            JsonArray features = new JsonArray();
            // try-with-resources closes the cursor before the outer finally block closes the
            // package.
            try (FeatureCursor cursor = featureDao.queryForAll()) {
                while (cursor.moveToNext()) {
                    FeatureRow row = cursor.getRow();
                    GeoPackageGeometryData data = row.getGeometry();
                    // Rows without geometry are skipped, so the collection can hold fewer features
                    // than the table has rows.
                    if (data == null || data.getGeometry() == null) {
                        continue;
                    }
                    Feature feature = FeatureConverter.toFeature(transform.transform(data.getGeometry()));
                    // The feature id is the row id as text. deleteGeoPackageFeature parses this
                    // same value back with Long.parseLong.
                    feature.setId(String.valueOf(row.getId()));
                    // The library serializes the feature and Gson parses it back into a
                    // JsonObject, so the properties can be replaced and the object embedded as a
                    // JsonElement.
                    JsonObject json = JsonParser.parseString(FeatureConverter.toStringValue(feature)).getAsJsonObject();
                    JsonObject properties = new JsonObject();
                    // Every non-null column except the geometry column becomes a string property.
                    // For example, a row with geom, name "A" and area 12.5 gives
                    // {"name":"A","area":"12.5"}, so numbers reach the page as strings.
                    for (String column : row.getColumnNames()) {
                        Object value = row.getValue(column);
                        if (!column.equals(row.getGeometryColumnName()) && value != null) {
                            properties.addProperty(column, value.toString());
                        }
                    }
                    json.add("properties", properties);
                    features.add(json);
                }
            }
            JsonObject collection = new JsonObject();
            collection.addProperty("type", "FeatureCollection");
            collection.add("features", features);
            // The collection is passed as a JsonElement, so buildJs writes it as an object literal
            // and not as a quoted string.
            return buildJs(OlmapJsApi.ADD_GEOPACKAGE_LAYER, vectorDataSource.getVectorDataSourceId(),
                    vectorDataSource.getName(), collection);
        } finally {
            // The package is closed even when reading or converting a row throws.
            geoPackage.close();
        }
    }

    private static GeoPackage openGeoPackage(String fileName) {
        // fileName is taken relative to the vector data root folder.
        File file = new File(DataStorageUtils.getMapVectorDataRootFolder() + File.separator + fileName);
        return GeoPackageFactory.getExternalManager().openExternal(file.getPath());
    }

    @Override
    public boolean getVectorSourceLoadOnMap(String dataSourceId) {
        VectorDataSource dataSource = mModel.findVectorDataSourceById(dataSourceId);
        // Returns false both when no source has this id and when the source is not marked as
        // added.
        return dataSource != null && dataSource.isAddedOnMap();
    }

    /**
     * 当前项目的地理数据，不计费
     */
    @Override
    public String getJsForLoadCurrentProjectGeoData(String projectId) {
        // For the current project, the project id serves as both the template id and the layer id.
        return getJsForLoadProjectGeoData(projectId, projectId);
    }

    /**
     * 项目中点、线、面属性的全部取值分三组加入图层：addProjectDataLayer(图层id) 之后
     * addProjectDataPoints/Polyline/Polygons(图层id, [{id, name, label, wkt}])。
     *
     * @param layerId 图层id
     */
    @Override
    public String getJsForLoadProjectGeoData(String projectTemplateId, String layerId) {
        JsonArray points = new JsonArray();
        JsonArray polylines = new JsonArray();
        JsonArray polygons = new JsonArray();
        // Every data value of every geometry element in the template is collected, and each value
        // is sorted into one of three arrays by the element's value type.
        for (ProjectTemplateEle ele : mModel.findAllGeometryEles(projectTemplateId)) {
            for (ProjectDataEle dataEle : mModel.findAllDataElesByProjectTemplateEleId(ele.getProjectTemplateEleId())) {
                // Empty values are skipped, so elements that were never filled in draw nothing.
                if (StringUtil.isEmpty(dataEle.getValue())) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("id", dataEle.getProjectDataEleId());
                item.addProperty("name", ele.getName());
                ProjectDataEntityProfile profile = mModel.findOneByDataEntityId(dataEle.getDataEntityId());
                // The label comes from the data entity's profile; when there is no profile it is
                // the empty string.
                item.addProperty("label", profile == null ? "" : profile.getLabel());
                item.addProperty("wkt", dataEle.getValue());
                switch (ele.getValueType()) {
                    case POINT:
                        points.add(item);
                        break;
                    case POLYLINE:
                        polylines.add(item);
                        break;
                    // Any value type other than POINT and POLYLINE ends up in the polygons array.
                    default:
                        polygons.add(item);
                }
            }
        }
        // The four calls are joined with ";" into one script. The layer is created first, so the
        // three add calls that follow can find it by the same layerId. Empty arrays are still sent
        // as [].
        return buildJs(OlmapJsApi.ADD_PROJECT_GOE_DATA_LAYER, layerId) + ";"
                + buildJs(OlmapJsApi.ADD_PROJECT_GOE_DATA_POINTS, layerId, points) + ";"
                + buildJs(OlmapJsApi.ADD_PROJECT_GOE_DATA_POLYLINE, layerId, polylines) + ";"
                + buildJs(OlmapJsApi.ADD_PROJECT_GOE_DATA_POLYGONS, layerId, polygons);
    }

    /**
     * @param tableName 数据源地址（xxx.gpkg + 文件分隔符 + 表名）
     */
    @Override
    public void deleteGeoPackageFeature(String tableName, String featureId) {
        // Although the parameter is named tableName, it is the full data source uri in the
        // file-plus-table form. featureId must be a numeric row id, and if parsing throws, the
        // package is still closed.
        String[] paths = VectorDataSource.splitGpkgUri(tableName);
        GeoPackage geoPackage = openGeoPackage(paths[0]);
        try {
            geoPackage.getFeatureDao(paths[1]).deleteById(Long.parseLong(featureId));
        } finally {
            geoPackage.close();
        }
    }

    /**
     * 地图加载需计费的矢量数据：对每种待加载数据的消费事件按数图币规则扣费（同一事件每天一次，余额不足则拒绝）。
     */
    @Override
    public void onConsumeUseVectorDataSource() {
        // The LinkedHashSet removes duplicate codes and keeps first-seen order. For example, two
        // GeoJSON sources plus one KML source give two events, not three.
        Set<String> codes = new LinkedHashSet<>();
        for (VectorDataSource dataSource : mModel.findAllVectorDataSourceForAdd()) {
            String code = getConsumeEventCode(dataSource);
            if (code != null) {
                codes.add(code);
            }
        }
        for (String code : codes) {
            // The view is asked to handle the charge only for codes that have no deposit dated
            // today.
            if (!hasConsumeToday(code)) {
                mView.onConsumeEvent(code);
            }
        }
    }

    /**
     * 地图加载本地瓦片：按数图币规则扣费。
     */
    @Override
    public void onConsumeUseLocalTileSource() {
        if (!hasConsumeToday(ConsumeEventUtil.CEC_USE_LOCAL_TILE)) {
            mView.onConsumeEvent(ConsumeEventUtil.CEC_USE_LOCAL_TILE);
        }
    }

    /**
     * @return 加载该矢量数据源对应的消费事件，免费的（轨迹、兴趣点、简单地理数据）及未标明类型的为null
     */
    public static String getConsumeEventCode(VectorDataSource dataSource) {
        // The flag is checked first, so a project-geometry source maps to its own event whatever
        // its source type.
        if ("projectGeometry".equals(dataSource.getFlag())) {
            return ConsumeEventUtil.CEC_USE_PROJECT_GEOMETRY;
        }
        // A null source type returns early because switching on a null enum would throw
        // NullPointerException.
        if (dataSource.getSourceType() == null) {
            return null;
        }
        switch (dataSource.getSourceType()) {
            case KML:
                return ConsumeEventUtil.CEC_USE_KML;
            case GEOJSON:
                return ConsumeEventUtil.CEC_USE_GEOJSON;
            case ESRIJSON:
                return ConsumeEventUtil.CEC_USE_ESRIJSON;
            case GPKG:
                return ConsumeEventUtil.CEC_USE_GPKG;
            default:
                return null;
        }
    }

    /**
     * 今天已为该事件扣费（即今天可以使用）
     */
    public boolean hasConsumeToday(String eventCode) {
        // Each call creates a repository on the shared database and fetches the most recent
        // deposit for the event code.
        Deposit deposit = new CBDepositRepository(DatabaseManager.getSharedInstance().getDatabase())
                .findLastOneByEventCode(eventCode);
        // Only a deposit on the same calendar day counts. A deposit from yesterday gives false, so
        // the event is raised again.
        return deposit != null && DateUtil.isSameDay(deposit.getAtTime(), new Date());
    }

    /**
     * 页面加载完成：底图、上次的视图、矢量图层，再接续未完成的轨迹。
     */
    @Override
    public void onWebViewHasFinishedLoad() {
        // Base layers go first, then the saved view, then the vector layers; an unfinished track
        // is reported to the view last.
        mView.resetBaseMapLayers();
        String viewState = getSavedViewStateJsObject();
        if (!StringUtil.isEmpty(viewState)) {
            // The saved state text is parsed into a JsonElement, so the page receives an object
            // and not a quoted string.
            mView.runJs(buildJs(OlmapJsApi.RECOVER_VIEW_STATE, JsonParser.parseString(viewState)));
        }
        mView.loadVectorLayers();
        Track track = getUnfinishedTrack();
        if (track != null) {
            mView.onUnfinishedTrackFound(track);
        }
    }

    /**
     * 生成 resetBaseMapXYZLayers([{id, name, type, uri}])，本地瓦片的地址为文件地址；
     * withLocalTiles 为假时不含本地瓦片。
     */
    public String getJsForResetBaseMap(List<RasterDataSource> rasterDataSources, boolean withLocalTiles) {
        JsonArray layers = new JsonArray();
        for (RasterDataSource source : rasterDataSources) {
            // Only LOCAL_XYZ sources count as local tiles, and only those are dropped when
            // withLocalTiles is false.
            boolean local = source.getType() == RasterDataSourceType.LOCAL_XYZ;
            if (local && !withLocalTiles) {
                continue;
            }
            JsonObject layer = new JsonObject();
            layer.addProperty("id", source.getDocId());
            layer.addProperty("name", source.getName());
            layer.addProperty("type", source.getType().name());
            layer.addProperty("uri", local && !source.getUri().startsWith("file://")
                    ? "file://" + DataStorageUtils.getMapRasterDataRootFolder() + File.separator + source.getUri()
                    : source.getUri());
            layers.add(layer);
        }
        return buildJs(OlmapJsApi.RESET_BASE_MAP_XYZ_LAYERS, layers);
    }

    @Override
    public String getJsForLoadPoiGroup(String poiGroupId) {
        VectorDataSource group = mModel.findVectorDataSourceById(poiGroupId);
        // When no group has this id, the layer name is empty, but the POIs are still loaded by the
        // group id.
        return buildJs(OlmapJsApi.ADD_POI_LAYER, poiGroupId, group == null ? "" : group.getName(),
                toFeatureArray(new ArrayList<>(findAllPoiByPoiGroupId(poiGroupId))));
    }

    @Override
    public String getJsForLoadSimpleGeoDataGroup(String simpleGeoDataGroupId) {
        VectorDataSource group = mModel.findVectorDataSourceById(simpleGeoDataGroupId);
        return buildJs(OlmapJsApi.SHOW_SIMPLE_GEODATA, simpleGeoDataGroupId, group == null ? "" : group.getName(),
                toFeatureArray(mModel.finAllGeoDataByDataSourceId(simpleGeoDataGroupId)));
    }

    /**
     * [{id, name, wkt}]
     */
    static JsonArray toFeatureArray(List<? extends GeoData> geoDataList) {
        JsonArray array = new JsonArray();
        for (GeoData geoData : geoDataList) {
            // Items without geometry are skipped, and the wkt comes from JTS toText on the stored
            // geometry.
            if (geoData.getGeometry() == null) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", geoData.getGeoDataId());
            item.addProperty("name", geoData.getName());
            item.addProperty("wkt", geoData.getGeometry().toText());
            array.add(item);
        }
        return array;
    }

    @Override
    public List<POI> findAllPoiByPoiGroupId(String poiGroupId) {
        return mModel.findAllPoiByPoiGroupId(poiGroupId);
    }

    @Override
    public List<VectorDataSource> findAllVectorDataSourceForAdd() {
        return mModel.findAllVectorDataSourceForAdd();
    }

    /**
     * 已加载到地图、几何类型与给定几何相同的GeoPackage图层
     */
    @Override
    public List<VectorDataSource> getLoadedGpkgByGeometryClazz(Class<? extends Geometry> clazz) {
        SimpleGeometryType type;
        // A multi geometry maps to the same simple type as its single form; for example,
        // MultiPolygon maps to POLYGON. Any other class, such as a geometry collection, yields an
        // empty list without querying the model.
        if (Point.class.isAssignableFrom(clazz) || MultiPoint.class.isAssignableFrom(clazz)) {
            type = SimpleGeometryType.POINT;
        } else if (LineString.class.isAssignableFrom(clazz) || MultiLineString.class.isAssignableFrom(clazz)) {
            type = SimpleGeometryType.LINESTRING;
        } else if (Polygon.class.isAssignableFrom(clazz) || MultiPolygon.class.isAssignableFrom(clazz)) {
            type = SimpleGeometryType.POLYGON;
        } else {
            return new ArrayList<>();
        }
        return mModel.findAllGPKGVectorDataSourceIsLoadedAndSimpleGeometryType(type);
    }

    @Override
    public GeoData findSimpleGeoDataById(String simpleGeoDataId) {
        return mModel.findGeoDataByGeoDataId(simpleGeoDataId);
    }

    /**
     * 把几何（WGS84）与属性写入GeoPackage表的新行，再在地图上显示它。
     */
    @Override
    public void saveGpkgFeature(Geometry geometry, Map<String, String> attributes, VectorDataSource dataSource) {
        String[] paths = VectorDataSource.splitGpkgUri(dataSource.getUri());
        GeoPackage geoPackage = openGeoPackage(paths[0]);
        long id;
        try {
            FeatureDao featureDao = geoPackage.getFeatureDao(paths[1]);
            FeatureRow row = featureDao.newRow();
            // The reverse of the load transform: the JTS geometry goes through WKT into the
            // library's geometry and from EPSG:4326 into the table's projection.
            mil.nga.sf.Geometry sfGeometry = GeometryTransform.create(4326L, featureDao.getProjection())
                    .transform(GeometryReader.readGeometry(geometry.toText()));
            // The geometry data is tagged with the table's SRS id, and its envelope is built from
            // the transformed geometry.
            row.setGeometry(GeoPackageGeometryData.createAndBuildEnvelope(featureDao.getSrsId(), sfGeometry));
            for (Map.Entry<String, String> entry : attributes.entrySet()) {
                // Each attribute's text is converted to a value that fits its column's declared
                // data type before it is set.
                row.setValue(entry.getKey(), toColumnValue(row, entry.getKey(), entry.getValue()));
            }
            // insert returns the new row id, which becomes the feature id the map uses for later
            // deletes.
            id = featureDao.insert(row);
        } catch (IOException e) {
            // On an IOException only a message is shown, and the early return keeps the feature
            // off the map. The finally block still closes the package.
            mView.showMessage("几何数据无法写入：" + e.getMessage());
            return;
        } finally {
            geoPackage.close();
        }
        // The view is told only after the package is closed and the insert has succeeded; the
        // table name and new id identify the feature.
        mView.addGeoFeatureToMap(geometry, attributes, dataSource.getName(), paths[1], String.valueOf(id));
    }

    /**
     * 按列的数据类型转换属性文本，数值列的空文本为null
     */
    private static Object toColumnValue(FeatureRow row, String column, String value) {
        GeoPackageDataType type = row.getColumn(column).getDataType();
        // When a column has no data type or the value is null, the value is returned unchanged.
        if (type == null || value == null) {
            return value;
        }
        // Values are trimmed before parsing. For example, " 42 " in an INTEGER column gives Long
        // 42, and an empty value in a numeric or boolean column becomes null. Boolean.parseBoolean
        // gives false for anything except "true" in any case. Column types not listed keep the
        // original untrimmed text.
        String text = value.trim();
        switch (type) {
            case BOOLEAN:
                return text.isEmpty() ? null : Boolean.parseBoolean(text);
            case TINYINT:
                return text.isEmpty() ? null : Byte.parseByte(text);
            case SMALLINT:
                return text.isEmpty() ? null : Short.parseShort(text);
            case MEDIUMINT:
                return text.isEmpty() ? null : Integer.parseInt(text);
            case INT:
            case INTEGER:
                return text.isEmpty() ? null : Long.parseLong(text);
            case FLOAT:
                return text.isEmpty() ? null : Float.parseFloat(text);
            case DOUBLE:
            case REAL:
                return text.isEmpty() ? null : Double.parseDouble(text);
            default:
                return value;
        }
    }

    /**
     * GeoJSON几何对象转为JTS几何，无法解析时为null
     */
    public static Geometry geoJsonToGeometry(String geoJson) {
        try {
            // The GeoJSON is parsed by the sf library, written out as WKT and read back by JTS.
            // Any IOException, ParseException or RuntimeException along the way gives null.
            mil.nga.sf.geojson.Geometry geometry = FeatureConverter.toGeometry(geoJson);
            return new WKTReader().read(GeometryWriter.writeGeometry(geometry.getGeometry()));
        } catch (IOException | ParseException | RuntimeException e) {
            return null;
        }
    }
}
