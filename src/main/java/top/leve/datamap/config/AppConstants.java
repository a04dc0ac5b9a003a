/*
 * Gathers the string keys and fixed numbers the app shares across screens: keys for stored
 * settings and passed values, file names, help URIs, name rules with their tips, and a few limits
 * and codes. Nothing here is computed; each constant is read where it is used.
 */
package top.leve.datamap.config;

public class AppConstants {
    /**
     * Begins with the application ID from BuildConfig followed by ".fileProvider".
     */
    public static final String FILE_PROVIDER_AUTHORITY = "top.leve.datamap.fileProvider";

    public static final String CAMERA_STORAGE_PATH = "datamap";
    /**
     * Suffixes for point, line and polygon geometry, each beginning with an underscore.
     */
    public static final String POINT = "_point";
    public static final String POLYLINE = "_polyline";
    public static final String POLYGON = "_polygon";

    public static final String CAMERA_PREVIEW_SCALE_IN_TOOLS = "CameraPreviewScaleInTools";

    public static final String IS_FIRST_LAUNCH = "isFirstLaunch";

    public static final String DATA_DESCRIPTOR = "dataDescriptor";

    public static final String ACTION_FLAG = "action";
    public static final String DATA_ENTITY_ID = "dataEntityId";
    public static final String PROJECT_TEMPLATE_ID = "projectTemplateId";
    public static final String PROJECT_DATA_ELE_ID = "projectDataEleId";

    public static final String LAST_NEW_VERSION_REMIND_TIME = "lastNewVersionRemind";
    public static final String MY_OLMAP_VERSION = "myOlmapVersion";
    public static final String MY_DMTREE_VERSION = "myDmTreeVersion";

    public static final String PERSONAL_INFORMATION_AGREE = "personalInformationAgree";

    public static final String BAIDU_STATISTICS_PERMISSION = "baiduStatPermission";

    public static final String APP_SETTING = "app_setting";
    /**
     * Keys of the settings that point the app at its server, the place search and the server's pages;
     * without them the app uses the addresses that ApiModule and UserAgreementActivity name.
     */
    public static final String BASE_URL = "baseUrl";
    public static final String TIAN_DI_TU_BASE_URL = "tianDiTuBaseUrl";
    public static final String SERVE_URL = "serveUrl";
    /**
     * A float limit of 20, not a settings key like its neighbours.
     */
    public static final float TRACK_ACCURACY_THRESHOLD = 20.0F;
    public static final String COMPASS_CORRECTION = "compass_correction";
    public static final String MEASURE_REFERENCE_HEIGHT = "measureRefHeight";
    public static final String MEASURE_REFERENCE_HEIGHT_IN_DOUBLE = "measureRefHeightInDouble";

    /**
     * Fixed int caps, 20 and 10, for the number of counters and timers.
     */
    public static final int COUNTER_MAX_AMOUNT = 20;
    public static final int TIMER_MAX_AMOUNT = 10;
    /**
     * Both file names begin with an underscore and share one stem, differing only in the .css or
     * .js extension.
     */
    public static final String CSS_FILE_NAME_FOR_EXPORT_HTML = "_datamap-html-data.css";
    public static final String JS_FILE_NAME_FOR_EXPORT_HTML = "_datamap-html-data.js";

    public static final String SELF_WIFI_DIRECT_DEVICE_NAME = "selfWifiDeviceName";
    public static final String FILE_PAIRS_FOR_COPY = "filePairs4Copy";
    public static final String COPY_FILE_TASK_CODE = "copyFileTaskCode";

    public static final String CUSTOM_FUNCTION_VERSION = "customFuncVersion";
    public static final String RASTER_DATA_SOURCE_VERSION = "rasterDataSourceVersion";
    public static final String TEMPLATE_ENTITY_PROFILE = "template_entity_profile";
    public static final String PROJECT_TEMPLATE_ENTITY_PROFILE = "project_template_entity_profile";

    public static final String HELP = "help";
    public static final String TEMPLATE_NODE_HELP_URI = "assets:///html/help_template_node.html";

    public static final String TACK_BACK_PROJECT_INFO_PANEL_SHOW_COUNT = "tackBackProjInfoPanelShowCount";
    public static final int TACK_BACK_PROJECT_INFO_PANEL_MAX_SHOW_COUNT = 3;

    /**
     * Both values equal their own constant names, so the key and the stored text read the same.
     */
    public static final String CREATE_ATTRIBUTE = "CREATE_ATTRIBUTE";
    public static final String EDIT_ATTRIBUTE = "EDIT_ATTRIBUTE";

    public static final String OPTION_PROFILE = "optionProfile";
    public static final String OPTION_PROFILE_ID = "optionProfileId";
    /**
     * These ids are lower-case snake case, unlike OPTION_PROFILE and OPTION_PROFILE_ID above,
     * which are camel case, and the last one has no _id suffix, so match ids exactly rather than
     * by suffix.
     */
    public static final String OPTION_PROFILE_ID_CALCULATED = "calculated_id";
    public static final String OPTION_PROFILE_ID_ESSENTIAL = "essential_id";
    public static final String OPTION_PROFILE_ID_MULTIPLE = "multiple_id";
    public static final String OPTION_PROFILE_ID_VALUE_TYPE = "value_type_id";
    public static final String OPTION_PROFILE_ID_HAS_FREE_OPTION = "has_free_option";

    public static final String PHOTOS = "photos";
    public static final String DATA_CELL = "data_cell";
    public static final String CONSUME_EVENT_CODE = "consume_event_code";

    /**
     * Plain int values, 3000 and 6, unlike the string keys around them.
     */
    public final static int PHOTO_BROWSING = 3000;
    public final static int OPTION_MEDIA_PICK_RESULT = 6;

    public static final String SELECTED_OPTION_ITEMS = "selected_option_items";

    /**
     * The character class excludes whitespace, commas, both quote marks and curly braces, and the
     * regex allows 1 to 50 such characters; "road 1" fails on its space, while "road_1" passes.
     */
    public static final String VECTOR_DATA_SOURCE_NAME_REGEX = "^[^\\s,\"'{}]{1,50}$";
    public static final String VECTOR_DATA_SOURCE_NAME_TIPS = "1-25个且不含,\"等字符";

    /**
     * Same excluded characters as above but only 1 to 15 of them, so a 16-character name fails.
     */
    public static final String POI_NAME_REGEX = "^[^\\s,\"'{}]{1,15}$";
    public static final String POI_NAME_TIPS = "1-15个且不含,\"等字符";

    /**
     * Identical to the POI pattern and tip, kept as separate constants.
     */
    public static final String GEO_DATA_NAME_REGEX = "^[^\\s,\"'{}]{1,15}$";
    public static final String GEO_DATA_NAME_TIPS = "1-15个且不含,\"等字符";

}
