/*
 * Gathers the names of JavaScript functions and layers used to drive an OpenLayers map page, plus
 * an int version. Each value is a string literal, so renaming a Java constant leaves the text
 * unchanged, while editing a string changes it.
 */
package top.leve.datamap.config;

/**
 * OpenLayer 交互 Api
 */

public class OlmapJsApi {
    public static final String SHOW_SIMPLE_GEODATA = "showSimpleGeoData";
    public static final String SHOW_POI="showPoi";
    public static final String  SIMPLE_GEODATA_LAYER_NAME = "SimpleGeoDataLayer";  //openlayer 里简单地理数据图层的名字
    public static final String  GEO_PACKAGE_LAYER_NAME = "GeoPackageLayer";  //openlayer 里geopackage数据图层的名字
    /**
     * The values here and in the next three constants read addProjectData…, without the Geo part
     * that these constant names carry (spelled GOE). Search the script side by value.
     */
    public static final String ADD_PROJECT_GOE_DATA_LAYER = "addProjectDataLayer";
    public static final String ADD_PROJECT_GOE_DATA_POINTS = "addProjectDataPoints";
    public static final String ADD_PROJECT_GOE_DATA_POLYGONS = "addProjectDataPolygons";
    public static final String ADD_PROJECT_GOE_DATA_POLYLINE = "addProjectDataPolyline";
    /**
     * This is an int placed among the string names, not a function name.
     */
    public static final int VERSION = 99;
    public static final String GET_VIEW_CENTER = "getViewCenter";
    public static final String ADD_TRACK_LAYER = "addTrackLayer";
    public static final String ADD_POI_LAYER = "addPoiLayer";
    public static final String ADD_POINT_TO_TRACK_WITH_LENGTH_RETURN = "addPointToTrackWithLengthReturn";
    public static final String REMOVE_CURRENT_TRACK = "removeCurrentTrack";
    public static final String ON_LOCATION_CHANGED = "onLocationChanged";
    public static final String GET_VIEW_BOUND = "getViewBound";
    public static final String GET_VIEW_BOUND_AND_ZOOM_LEVEL = "getViewBoundAndZoomLevel";
    public static final String SET_FOR_PICK_DATA = "setForPickData";
    public static final String REMOVE_LAYER_BY_ID = "removeLayerById";
    public static final String ADD_GEOJSON_LAYER = "addGeojsonLayer";
    /**
     * The value capitalises Json, unlike addGeojsonLayer just above.
     */
    public static final String ADD_ESRIJSON_LAYER = "addEsriJsonLayer";
    /**
     * The value is the shorter addGpkgLayer, not the constant's wording.
     */
    public static final String ADD_GEOPACKAGE_LAYER = "addGpkgLayer";
    public static final String ADD_KML_LAYER = "addKmlLayer";
    public static final String ADD_GEO_FEATURE_TO_MAP = "addGeoFeatureToMap";
    public static final String REMOVE_JUST_SAVED_GEO_FEATURE = "removeJustSavedGeoFeature";
    public static final String RECOVER_VIEW_STATE = "recoverViewState";
    public static final String SHOW_GEOMETRY_AND_PAN_TO = "showGeometryAndPanTo";
    public static final String SET_FOR_MEASURE = "setForMeasure";
    public static final String UPDATE_AZIMUTH = "updateAzimuth";
    /**
     * The word order differs from the constant name: the value is updateFeatureOnGeoPackageLayer.
     */
    public static final String UPDATE_GEOPACKAGE_LAYER_FEATURE = "updateFeatureOnGeoPackageLayer";
    public static final String REMOVE_FEATURE_CALLBACK = "removeFeatureCallback";
    public static final String RESET_BASE_MAP_XYZ_LAYERS = "resetBaseMapXYZLayers";
    /**
     * The value setLayerStyle leaves out the word Vector that the constant name has.
     */
    public static final String SET_VECTOR_LAYER_STYLE = "setLayerStyle";
    public static final String SEARCH_LOCATION_BY_COOR = "searchLocationByCoor";
    public static final String SHOW_POI_SEARCH_ITEM_AND_PAN_TO = "showPoiSearchItemAndPanTo";
    public static final String CLEAR_POI_SEARCH_ITEM = "clearPoiSearchItem";
    public static final String REMOVE_LAST_ADDED_POI = "removeLastAddedPoi";
}
