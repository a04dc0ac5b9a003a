/*
 * Hosts a local web map page in a WebView and drives it from Java: each action becomes a script
 * string built by OlMapActivityPresenter.buildJs and sent through runJs, which queues scripts
 * until the page has loaded and then runs them in order. The page calls back through JsBridge,
 * whose methods hop to the UI thread before handling drawn geometries, measurements and selected
 * features. GPS fixes (shifted by the stored offsets and optionally converted to GCJ-02), compass
 * azimuth, track-recording service state and "show on map" requests from other pages all arrive
 * here and are turned into page scripts. The control panel container holds one fragment at a time:
 * the control bar, the track panel or the location offset panel. When started for picking data or
 * for measuring, the activity returns the result as the value extra and finishes.
 */
package top.leve.datamap.ui.olmap;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.Point;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import butterknife.ButterKnife;
import dagger.android.AndroidInjection;
import top.leve.datamap.R;
import top.leve.datamap.config.AppConstants;
import top.leve.datamap.config.ConsumeEventUtil;
import top.leve.datamap.config.OlmapJsApi;
import top.leve.datamap.data.enums.RasterDataSourceType;
import top.leve.datamap.data.enums.VectorDataSourceType;
import top.leve.datamap.data.model.GeoData;
import top.leve.datamap.data.model.MapViewState;
import top.leve.datamap.data.model.POI;
import top.leve.datamap.data.model.POIGroup;
import top.leve.datamap.data.model.RasterDataSource;
import top.leve.datamap.data.model.SimpleGeoDataGroup;
import top.leve.datamap.data.model.SimpleWayPoint;
import top.leve.datamap.data.model.Track;
import top.leve.datamap.data.model.VectorDataSource;
import top.leve.datamap.io.DataStorageUtils;
import top.leve.datamap.service.TrackRecordingService;
import top.leve.datamap.service.events.OlMapResourcesPreparedEvent;
import top.leve.datamap.service.events.ShowPoiEvent;
import top.leve.datamap.service.events.ShowSimpleGeoDataEvent;
import top.leve.datamap.service.events.StopRecordingTrackEvent;
import top.leve.datamap.service.events.TrackServiceStatusEvent;
import top.leve.datamap.service.events.TrackUpdateEvent;
import top.leve.datamap.service.events.WayPointAdditionEvent;
import top.leve.datamap.service.net.tianmap.TDTSRespPoi;
import top.leve.datamap.service.net.tianmap.TianMapSearchResponse;
import top.leve.datamap.ui.base.BaseMvpActivity;
import top.leve.datamap.ui.dialog.ConfirmDialog;
import top.leve.datamap.ui.dialog.CoordinateInputDialog;
import top.leve.datamap.ui.dialog.NavigationDialog;
import top.leve.datamap.ui.dialog.SingleInputDialog;
import top.leve.datamap.ui.dialog.VectorDataSourceListDialog;
import top.leve.datamap.ui.fragment.TextIcon;
import top.leve.datamap.ui.fragment.TextIconFragment;
import top.leve.datamap.ui.fragment.tool.Compass;
import top.leve.datamap.utils.LocationUtils;
import top.leve.datamap.utils.MathUtils;
import top.leve.datamap.utils.NavigationUtil;
import top.leve.datamap.utils.ServiceUtil;

/**
 * 地图页：OpenLayers页面（files/olmap/index.html）显示底图、矢量数据、当前位置与轨迹；
 * 下方为控制栏（底图、数据、找点、地名、轨迹），轨迹与位置校正面板在同一位置替换控制栏。
 * 页面函数名见 OlmapJsApi；页面经 DMAndroid 对象回调 onGeometryDrawn、onMeasured、onFeatureSelected。
 * 带 forPickData（及 valueType）或 forMeasure 启动时，把绘制的几何（WKT）或测量值以 value 返回。
 */
public class OlMapActivity extends BaseMvpActivity implements OlMapActivityMVP.View,
        TrackControlPanelFragment.OnTrackStatusInfoPanelInteraction,
        MapLocationOffsetFragment.OnMapLocationOffsetFragmentInteractionListener,
        PoiSearchBottomSheetDialogFragment.OnPoiSearchDialogFragmentInteractionListener,
        TextIconFragment.TextIconFragmentItemInteractionListener,
        LocationListener, Compass.CompassListener {

    /**
     * Name under which JsBridge is exposed to the page's script as a global object; the page must
     * call back through exactly this name.
     */
    static final String JS_BRIDGE_NAME = "DMAndroid";
    /**
     * These keys are used both in the app settings SharedPreferences and in the arguments Bundle
     * handed to MapLocationOffsetFragment, so both places read the same names.
     */
    static final String LATITUDE_OFFSET = "mapLatitudeOffset";
    static final String LONGITUDE_OFFSET = "mapLongitudeOffset";
    static final String GCJ02_ENABLED = "mapGcj02Enabled";
    /**
     * 编辑GeoPackage要素属性页（DataBaseTableEditActivity）的extra
     */
    static final String VECTOR_DATA_SOURCE_ID = "vectorDataSourceId";
    /**
     * Sent with VECTOR_DATA_SOURCE_ID when a GeoPackage feature is opened for attribute editing,
     * so the edit page knows both the layer and the feature.
     */
    static final String FEATURE_ID = "featureId";
    /**
     * 采集页取几何或测量值时的extra；结果以 EXTRA_VALUE 返回（几何为WKT文本）
     */
    static final String EXTRA_FOR_PICK_DATA = "forPickData";
    /**
     * Passed on unchanged to the page's pick-data mode script in onMapPageFinished; it may be null
     * when the caller gives no type.
     */
    static final String EXTRA_VALUE_TYPE = "valueType";
    static final String EXTRA_FOR_MEASURE = "forMeasure";
    static final String EXTRA_VALUE = "value";

    /**
     * Target activities are started by class name string through Intent.setClassName with this
     * activity as the package context.
     */
    private static final String GEO_DATA_TABLE_EDIT_ACTIVITY = "top.leve.datamap.ui.dbtable.DataBaseTableEditActivity";
    private static final String RASTER_DATA_SOURCE_MANAGE_ACTIVITY =
            "top.leve.datamap.ui.rasterdatasourcemanage.RasterDataSourceManageActivity";
    private static final String VECTOR_DATA_SOURCE_MANAGE_ACTIVITY =
            "top.leve.datamap.ui.vectordatasourcemanage.VectorDataSourceManageActivity";
    /**
     * Both permissions are requested together, but startLocationUpdates only checks the fine
     * location permission before registering for GPS.
     */
    private static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    ImageView mBackImageView;
    TextView mTitleView;
    ImageView mMoreMenuImageView;
    TextView mGpsInfoTextView;
    TextView mGpsSatelliteNumTextView;
    FrameLayout mControlPanelContainer;

    /**
     * Injected by AndroidInjection in onCreate, then attached to this view; it is detached again
     * in onDestroy.
     */
    @Inject
    OlMapActivityPresenter mPresenter;

    WebView mWebView;

    /**
     * Gates runJs: while false, scripts are queued instead of evaluated. It is reset to false when
     * the page is reloaded after its resource files are prepared.
     */
    private boolean mPageFinished = false;
    /**
     * Scripts issued before the page finished loading, in call order; emptied and replayed by
     * onMapPageFinished.
     */
    private final List<String> mPendingJs = new ArrayList<>();
    /**
     * Ids of every layer this activity added, including the current project's layer under its
     * template id, so loadVectorLayers can remove them all before adding the layers again.
     */
    private final List<String> mVectorLayerIds = new ArrayList<>();
    /**
     * Set when the user leaves for the base map or data management page; onRestart consumes it to
     * reload layers once on return.
     */
    private boolean mLayersNeedReload = false;
    /**
     * 进入地图时所在的项目，其地理数据免费加载
     */
    private String mProjectTemplateId;
    /**
     * Pick-data and measure modes come from the launching intent; in either mode a result is
     * returned and the activity finishes.
     */
    private boolean mForPickData;
    private String mPickValueType;
    private boolean mForMeasure;

    /**
     * Stays null until startLocationUpdates runs, which happens only through the permission
     * callback; onDestroy checks for null before unregistering.
     */
    private LocationManager mLocationManager;
    private GnssStatus.Callback mGnssStatusCallback;
    /**
     * Raw, uncorrected last GPS fix, null until the first fix; every use goes through
     * getCorrectedLocation, so offset changes re-apply to this same fix.
     */
    private Location mLastLocation;
    private boolean mGpsInfoInDms = false;
    private Compass mCompass;
    /**
     * NaN means no azimuth has been sent to the page yet, which forces the first reading through
     * the 2-degree filter in onAzimuthChanged.
     */
    private float mLastAzimuth = Float.NaN;

    /**
     * 位置校正：经纬度偏移（秒）与是否转为GCJ-02
     */
    private float mLatitudeOffset;
    private float mLongitudeOffset;
    private boolean mGcj02Enabled;

    /**
     * 未完成（记录中或暂停）的轨迹，没有时为null
     */
    private Track mCurrentTrack;
    /**
     * Together with mCurrentTrack this distinguishes recording (running) from paused (unfinished
     * track, service stopped).
     */
    private boolean mTrackServiceRunning = false;
    /**
     * Cleared by the fragment lifecycle callback in initView once the panel's view is destroyed,
     * so a non-null value may still refer to a panel whose view has not yet been created.
     */
    private TrackControlPanelFragment mTrackPanel;

    /**
     * The most recently opened search sheet; search progress callbacks are forwarded to it only
     * when it is not null.
     */
    private PoiSearchBottomSheetDialogFragment mPoiSearchFragment;
    /**
     * 最近找到的点（经度、纬度）与名称，用于导航
     */
    private double[] mNavigationTarget;
    private String mNavigationTargetName;

    /**
     * Layer whose feature is being edited; the edit launcher reloads this layer when the edit page
     * returns RESULT_OK.
     */
    private String mEditingGpkgLayerId;
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private final ActivityResultLauncher<Intent> mFeatureEditLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK && mEditingGpkgLayerId != null) {
                    reloadGpkgLayer(mEditingGpkgLayerId);
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout exists before injection and view binding, and the presenter is
        // attached before any callback can reach it. EventBus registration delivers sticky events
        // at once, and the scripts they produce are simply queued by runJs until the page loads.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_olmap);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        mPresenter.attach(this);
        // May be null, in which case loadVectorLayers adds no project geodata layer.
        mProjectTemplateId = getIntent().getStringExtra(AppConstants.PROJECT_TEMPLATE_ID);
        mForPickData = getIntent().getBooleanExtra(EXTRA_FOR_PICK_DATA, false);
        mPickValueType = getIntent().getStringExtra(EXTRA_VALUE_TYPE);
        mForMeasure = getIntent().getBooleanExtra(EXTRA_FOR_MEASURE, false);
        restoreLocationOffset();
        initView();
        EventBus.getDefault().register(this);
        // startLocationUpdates is passed as the callback and itself re-checks the fine location
        // permission before requesting updates.
        requestPermissionsWithCallBack(LOCATION_PERMISSIONS, "在地图上显示当前位置", this::startLocationUpdates);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        mTitleView.setText("地图");
        mBackImageView.setOnClickListener(v -> finish());
        mMoreMenuImageView.setOnClickListener(v -> showMoreMenu());

        mWebView = findViewById(R.id.webView);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        mWebView.addJavascriptInterface(new JsBridge(), JS_BRIDGE_NAME);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Also fires after the mWebView.reload() in onOlMapResourcesPrepared, so the full
                // layer and mode setup runs again for the reloaded page.
                onMapPageFinished();
            }
        });
        // The page is loaded from the app's olmap data folder rather than from bundled assets.
        mWebView.loadUrl("file://" + DataStorageUtils.getOlMapRootPath() + File.separator + "index.html");

        mCompass = new Compass(this);
        mCompass.setListener(this);
        // 面板（如轨迹面板点击空白处）自行移除后，控制栏回到原处
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                if (f == mTrackPanel) {
                    mTrackPanel = null;
                }
                // The check is posted so it runs after the current transaction finishes; during a
                // replace the old view is destroyed while the new fragment is being added.
                // Controls are restored only if the container really ended up empty and state has
                // not been saved.
                mControlPanelContainer.post(() -> {
                    if (!isFinishing() && !fm.isStateSaved() && fm.findFragmentById(R.id.control_panel_container) == null) {
                        showMapControls();
                    }
                });
            }
        }, false);
        // The control bar is the initial content of the panel container.
        showMapControls();
    }

    /**
     * 页面加载完成：先由Presenter加载底图、视图与图层，再执行此前暂存的脚本
     */
    void onMapPageFinished() {
        // Set before the presenter call so that any script it sends through runJs executes
        // immediately instead of being queued.
        mPageFinished = true;
        mPresenter.onWebViewHasFinishedLoad();
        // The mode is set after the presenter's layer load; pick-data takes precedence if the
        // intent asks for both.
        if (mForPickData) {
            runJs(OlMapActivityPresenter.buildJs(OlmapJsApi.SET_FOR_PICK_DATA, mPickValueType));
        } else if (mForMeasure) {
            runJs(OlMapActivityPresenter.buildJs(OlmapJsApi.SET_FOR_MEASURE));
        }
        // The queue is copied and cleared before replaying; since mPageFinished is now true the
        // replayed calls evaluate directly, and the queue is left empty for a later reload cycle.
        List<String> pending = new ArrayList<>(mPendingJs);
        mPendingJs.clear();
        for (String js : pending) {
            runJs(js);
        }
    }

    /**
     * 执行页面脚本；页面未加载完成时暂存，加载完成后按顺序执行
     */
    public void runJs(String js) {
        if (mPageFinished) {
            // A null callback discards the script's return value; scripts that need a result call
            // evaluateJavascript directly instead.
            mWebView.evaluateJavascript(js, null);
        } else {
            mPendingJs.add(js);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The compass runs only between onResume and onPause.
        mCompass.start();
    }

    @Override
    protected void onPause() {
        mCompass.stop();
        // The view state is read asynchronously, so the presenter receives it after onPause has
        // already returned.
        saveViewState();
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 从底图或数据管理页返回后重新加载图层
        if (mLayersNeedReload && mPageFinished) {
            mLayersNeedReload = false;
            resetBaseMapLayers();
            loadVectorLayers();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(this);
            // The GNSS callback is only created on Android N and later, so it may be null even
            // when location updates were registered.
            if (mGnssStatusCallback != null) {
                mLocationManager.unregisterGnssStatusCallback(mGnssStatusCallback);
            }
        }
        mPresenter.detach();
        super.onDestroy();
    }

    /**
     * 页面 getViewCenter() 返回 {"center":[x,y],"zoom":z}
     */
    private void saveViewState() {
        // The result is needed here, so the script is not queued; before the page loads there is
        // no view to read.
        if (!mPageFinished) {
            return;
        }
        mWebView.evaluateJavascript(OlMapActivityPresenter.buildJs(OlmapJsApi.GET_VIEW_CENTER), value -> {
            // For example, "{\"center\":[116.4,39.9],\"zoom\":12}" gives x 116.4, y 39.9 and zoom
            // 12; a missing key or unparsable result saves nothing.
            JsonObject state = parseJsonObject(value);
            if (state != null && state.has("center") && state.has("zoom")) {
                JsonArray center = state.getAsJsonArray("center");
                mPresenter.saveMapViewState(new MapViewState(center.get(0).getAsDouble(),
                        center.get(1).getAsDouble(), state.get("zoom").getAsDouble()));
            }
        });
    }

    /**
     * evaluateJavascript 的结果是JSON文本；字符串结果会再被引号包一层
     */
    static JsonObject parseJsonObject(String value) {
        // evaluateJavascript returns a JSON encoding of the script result: an object arrives as
        // {"zoom":3} and is used directly, while a JSON string arrives as "{\"zoom\":3}" and is
        // parsed a second time. A result of "null", a number, or malformed text yields null.
        try {
            JsonElement element = JsonParser.parseString(value);
            if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
                element = JsonParser.parseString(element.getAsString());
            }
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ------------------------------ 图层 ------------------------------

    /**
     * 底图；本地瓦片按数图币规则扣费，余额不足时不加载本地瓦片
     */
    public void resetBaseMapLayers() {
        // Only the first LOCAL_XYZ source triggers the charge, and only once per call; local tiles
        // are allowed only when a consume event for today is on record afterwards. With no local
        // source, localAllowed stays false.
        List<RasterDataSource> rasterDataSources = mPresenter.getConfiguredRasterDataSources();
        boolean localAllowed = false;
        for (RasterDataSource source : rasterDataSources) {
            if (source.getType() == RasterDataSourceType.LOCAL_XYZ) {
                mPresenter.onConsumeUseLocalTileSource();
                localAllowed = mPresenter.hasConsumeToday(ConsumeEventUtil.CEC_USE_LOCAL_TILE);
                break;
            }
        }
        runJs(mPresenter.getJsForResetBaseMap(rasterDataSources, localAllowed));
    }

    /**
     * 加载设为“在地图上显示”的矢量数据（先移除已加载的）。需计费的数据按数图币规则扣费，
     * 当天未能扣费（余额不足）的不加载。
     */
    public void loadVectorLayers() {
        // The remove scripts are sent before the ids are cleared, so each layer added last time is
        // dropped from the page before re-adding.
        for (String id : mVectorLayerIds) {
            runJs(OlMapActivityPresenter.buildJs(OlmapJsApi.REMOVE_LAYER_BY_ID, id));
        }
        mVectorLayerIds.clear();
        List<VectorDataSource> dataSources = mPresenter.findAllVectorDataSourceForAdd();
        // One charge call covers all data sources; each source is then checked individually
        // against today's consume record.
        mPresenter.onConsumeUseVectorDataSource();
        for (VectorDataSource dataSource : dataSources) {
            // A null code means the source needs no charge and is always loaded; otherwise it
            // loads only if today's consume for that code exists.
            String code = OlMapActivityPresenter.getConsumeEventCode(dataSource);
            if (code != null && !mPresenter.hasConsumeToday(code)) {
                continue;
            }
            String js = getJsForVectorDataSource(dataSource);
            // Sources that produce no script are not recorded in mVectorLayerIds, so a later
            // reload does not try to remove them.
            if (js == null) {
                continue;
            }
            runJs(js);
            mVectorLayerIds.add(dataSource.getVectorDataSourceId());
            // The presentation entry is assumed to be JSON text; it is parsed so that buildJs
            // receives a JSON element rather than a quoted string.
            Object presentation = dataSource.toMap().get("presentation");
            if (presentation != null) {
                runJs(OlMapActivityPresenter.buildJs(OlmapJsApi.SET_VECTOR_LAYER_STYLE,
                        dataSource.getVectorDataSourceId(), JsonParser.parseString((String) presentation)));
            }
        }
        // The current project's geodata is added last and recorded under the template id, so the
        // next reload removes it as well.
        if (mProjectTemplateId != null) {
            runJs(mPresenter.getJsForLoadCurrentProjectGeoData(mProjectTemplateId));
            mVectorLayerIds.add(mProjectTemplateId);
        }
    }

    /**
     * Data kept in the app's own storage is selected by flag first; an unknown or null flag falls
     * through to the file-based handling by source type, with the file URL built from the vector
     * data root folder and the source's uri.
     */
    private String getJsForVectorDataSource(VectorDataSource dataSource) {
        String id = dataSource.getVectorDataSourceId();
        if (dataSource.getFlag() != null) {
            switch (dataSource.getFlag()) {
                case "track":
                    return getJsForTrack(dataSource, false);
                case "poi_group":
                    return mPresenter.getJsForLoadPoiGroup(id);
                case "simple_geodata_group":
                    return mPresenter.getJsForLoadSimpleGeoDataGroup(id);
                case "projectGeometry":
                    return mPresenter.getJsForLoadProjectGeoData((String) dataSource.getAttribute("projectTemplateId"), id);
                default:
            }
        }
        String fileUrl = "file://" + DataStorageUtils.getMapVectorDataRootFolder() + File.separator + dataSource.getUri();
        switch (dataSource.getSourceType()) {
            case KML:
                return OlMapActivityPresenter.buildJs(OlmapJsApi.ADD_KML_LAYER, id, dataSource.getName(), fileUrl);
            case GEOJSON:
                return OlMapActivityPresenter.buildJs(OlmapJsApi.ADD_GEOJSON_LAYER, id, dataSource.getName(), fileUrl);
            case ESRIJSON:
                return OlMapActivityPresenter.buildJs(OlmapJsApi.ADD_ESRIJSON_LAYER, id, dataSource.getName(), fileUrl);
            case GPKG:
                // A GeoPackage that cannot be read shows a message and returns null, so that layer
                // is skipped and the rest still load.
                try {
                    return mPresenter.getJsForLoadGpkg(dataSource);
                } catch (RuntimeException e) {
                    showMessage("无法读取" + dataSource.getName());
                    return null;
                }
            default:
                return null;
        }
    }

    /**
     * addTrackLayer(轨迹id, 名称, [[经度,纬度],...], 是否为正在记录的轨迹)
     */
    private String getJsForTrack(VectorDataSource track, boolean current) {
        // Points are added in the order the presenter returns them, each as [x, y] from its
        // geometry; current marks the track still being recorded.
        JsonArray coordinates = new JsonArray();
        for (SimpleWayPoint wayPoint : mPresenter.getAllTrackPoint(track.getVectorDataSourceId())) {
            coordinates.add(toCoordinateArray(wayPoint.getGeometry()));
        }
        return OlMapActivityPresenter.buildJs(OlmapJsApi.ADD_TRACK_LAYER, track.getVectorDataSourceId(),
                track.getName(), coordinates, current);
    }

    /**
     * Only the geometry's first coordinate is used, which for a point is the point itself; for
     * example POINT (116.4 39.9) becomes [116.4, 39.9].
     */
    private static JsonArray toCoordinateArray(Geometry geometry) {
        JsonArray coordinate = new JsonArray();
        coordinate.add(geometry.getCoordinate().x);
        coordinate.add(geometry.getCoordinate().y);
        return coordinate;
    }

    /**
     * The layer id stays in mVectorLayerIds; only the page layer is removed and rebuilt from the
     * edited GeoPackage.
     */
    private void reloadGpkgLayer(String layerId) {
        VectorDataSource dataSource = mPresenter.findVectorDataSourceById(layerId);
        if (dataSource != null) {
            runJs(OlMapActivityPresenter.buildJs(OlmapJsApi.REMOVE_LAYER_BY_ID, layerId));
            runJs(mPresenter.getJsForLoadGpkg(dataSource));
        }
    }

    /**
     * 保存到GeoPackage图层的要素：移除绘制的草图，以 addGeoFeatureToMap({wkt, properties, dataSourceName,
     * tableName, id}) 显示
     */
    @Override
    public void addGeoFeatureToMap(Geometry geometry, Map<String, String> attributes, String dataSourceName,
                                   String tableName, String id) {
        // Attribute values are added as JSON strings. The drawn sketch is removed before the saved
        // feature is added, so it is not displayed twice.
        JsonObject feature = new JsonObject();
        feature.addProperty("wkt", geometry.toText());
        JsonObject properties = new JsonObject();
        for (Map.Entry<String, String> entry : attributes.entrySet()) {
            properties.addProperty(entry.getKey(), entry.getValue());
        }
        feature.add("properties", properties);
        feature.addProperty("dataSourceName", dataSourceName);
        feature.addProperty("tableName", tableName);
        feature.addProperty("id", id);
        runJs(OlMapActivityPresenter.buildJs(OlmapJsApi.REMOVE_JUST_SAVED_GEO_FEATURE));
        runJs(OlMapActivityPresenter.buildJs(OlmapJsApi.ADD_GEO_FEATURE_TO_MAP, feature));
    }

    // ------------------------------ 控制栏与面板 ------------------------------

    private void showMapControls() {
        // Uses the closing transition because this is the return path from the track or offset
        // panels.
        showInControlPanel(TextIconFragment.newInstance(MapControlConst.MAP_CONTROLS, MapControlConst.MAP_CONTROLS.size()),
                FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
    }

    /**
     * commitAllowingStateLoss avoids an exception if a panel change happens after the state is
     * saved; such a change may be lost if the activity is recreated.
     */
    private void showInControlPanel(Fragment fragment, int transit) {
        getSupportFragmentManager().beginTransaction()
                .setTransition(transit)
                .replace(R.id.control_panel_container, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onTexIconFragmentItemClicked(TextIcon textIcon) {
        // Base map and data entries set the reload flag before leaving, so onRestart rebuilds the
        // layers on return.
        switch (textIcon.getId()) {
            case MapControlConst.MAP_BASE_MAP:
                mLayersNeedReload = true;
                startActivity(new Intent().setClassName(this, RASTER_DATA_SOURCE_MANAGE_ACTIVITY));
                break;
            case MapControlConst.MAP_DATA:
                mLayersNeedReload = true;
                startActivity(new Intent().setClassName(this, VECTOR_DATA_SOURCE_MANAGE_ACTIVITY));
                break;
            case MapControlConst.MAP_SEARCH_BY_COORDINATE:
                // coordinate[0] is treated as longitude and coordinate[1] as latitude; the
                // dialog's name is ignored, so navigation later falls back to the default
                // destination name.
                CoordinateInputDialog.show(this, "找点", (coordinate, name) -> {
                    setNavigationTarget(coordinate[0], coordinate[1], null);
                    runJs(OlMapActivityPresenter.buildJs(OlmapJsApi.SEARCH_LOCATION_BY_COOR, coordinate[0], coordinate[1]));
                }, "查找", false);
                break;
            case MapControlConst.MAP_SEARCH_BY_ADDRESS:
                // A new sheet is created on each tap and kept so search callbacks from the
                // presenter can reach it.
                mPoiSearchFragment = new PoiSearchBottomSheetDialogFragment();
                mPoiSearchFragment.show(getSupportFragmentManager(), "poi_search");
                break;
            case MapControlConst.MAP_TRACK:
                // The track panel opens only through the permission callback.
                requestPermissionsWithCallBack(LOCATION_PERMISSIONS, "记录轨迹", this::showTrackPanel);
                break;
            default:
        }
    }

    private void showMoreMenu() {
        PopupMenu popupMenu = new PopupMenu(this, mMoreMenuImageView);
        Menu menu = popupMenu.getMenu();
        // Item ids 1 to 4; id 4 has no case of its own and reaches navigateToTarget through
        // default.
        menu.add(0, 1, 1, "测量");
        menu.add(0, 2, 2, "绘制并保存");
        menu.add(0, 3, 3, "位置校正");
        menu.add(0, 4, 4, "导航到所找的点");
        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case 1:
                    // Measuring from this menu only shows the result on the page, because
                    // onMeasured returns early unless the activity was started with forMeasure.
                    runJs(OlMapActivityPresenter.buildJs(OlmapJsApi.SET_FOR_MEASURE));
                    break;
                case 2:
                    // Sent without a value type, and since mForPickData is false the drawn
                    // geometry goes to the save dialog in onGeometryDrawn instead of being
                    // returned.
                    runJs(OlMapActivityPresenter.buildJs(OlmapJsApi.SET_FOR_PICK_DATA));
                    break;
                case 3:
                    // The panel receives the current, possibly unsaved, offsets through the same
                    // keys used in the settings.
                    Bundle offsets = new Bundle();
                    offsets.putFloat(LATITUDE_OFFSET, mLatitudeOffset);
                    offsets.putFloat(LONGITUDE_OFFSET, mLongitudeOffset);
                    offsets.putBoolean(GCJ02_ENABLED, mGcj02Enabled);
                    MapLocationOffsetFragment offsetFragment = new MapLocationOffsetFragment();
                    offsetFragment.setArguments(offsets);
                    showInControlPanel(offsetFragment, FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    break;
                default:
                    navigateToTarget();
            }
            return true;
        });
        popupMenu.show();
    }

    // ------------------------------ 位置、罗盘与位置校正 ------------------------------

    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        // mLocationManager is assigned before the permission check, so onDestroy may call
        // removeUpdates on a manager that never had updates registered.
        mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (mLocationManager == null || ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // GPS provider, at most one update per 1000 ms, no minimum distance, callbacks on the main
        // thread so views can be updated directly.
        mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this, Looper.getMainLooper());
        // GnssStatus requires Android N; on older versions the satellite count text is never
        // updated.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }
        mGnssStatusCallback = new GnssStatus.Callback() {
            @Override
            public void onSatelliteStatusChanged(GnssStatus status) {
                // Counts satellites used in the fix against all reported; for example 7 of 12
                // shows "卫星 7/12".
                int used = 0;
                for (int i = 0; i < status.getSatelliteCount(); i++) {
                    if (status.usedInFix(i)) {
                        used++;
                    }
                }
                mGpsSatelliteNumTextView.setText("卫星 " + used + "/" + status.getSatelliteCount());
            }
        };
        mLocationManager.registerGnssStatusCallback(mGnssStatusCallback, new Handler(Looper.getMainLooper()));
    }

    @Override
    public void onLocationChanged(Location location) {
        mLastLocation = location;
        updateGpsInfo();
        sendLocationToMap();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
        // The text is overwritten by the next successful fix through updateGpsInfo.
        mGpsInfoTextView.setText("GPS未开启");
    }

    /**
     * 当前位置加上校正：偏移（秒）与GCJ-02
     *
     * @return {经度, 纬度}
     */
    double[] getCorrectedLocation() {
        // Offsets are in arc seconds, so dividing by 3600 gives degrees; a latitude offset of 3.6
        // seconds adds 0.001 degree. GCJ-02 conversion is applied after the offset. The caller
        // must ensure mLastLocation is not null.
        double lng = mLastLocation.getLongitude() + mLongitudeOffset / 3600.0;
        double lat = mLastLocation.getLatitude() + mLatitudeOffset / 3600.0;
        return mGcj02Enabled ? CoordinateConverter.wgs84ToGcj02(lng, lat) : new double[]{lng, lat};
    }

    /**
     * onLocationChanged(经度, 纬度, 精度)
     */
    private void sendLocationToMap() {
        if (mLastLocation == null) {
            return;
        }
        double[] lngLat = getCorrectedLocation();
        // Accuracy is the fix's accuracy in metres, sent uncorrected.
        runJs(OlMapActivityPresenter.buildJs(OlmapJsApi.ON_LOCATION_CHANGED, lngLat[0], lngLat[1],
                mLastLocation.getAccuracy()));
    }

    private void updateGpsInfo() {
        if (mLastLocation == null) {
            return;
        }
        double[] lngLat = getCorrectedLocation();
        // The format toggled by toggleGPSInfoFormat chooses between degrees-minutes-seconds and
        // decimal degrees for both axes.
        String lng = mGpsInfoInDms ? LocationUtils.toDMS(lngLat[0], LocationUtils.LONGITUDE)
                : LocationUtils.toDecimal(lngLat[0], LocationUtils.LONGITUDE);
        String lat = mGpsInfoInDms ? LocationUtils.toDMS(lngLat[1], LocationUtils.LATITUDE)
                : LocationUtils.toDecimal(lngLat[1], LocationUtils.LATITUDE);
        mGpsInfoTextView.setText(lng + " " + lat + " 海拔" + MathUtils.format(mLastLocation.getAltitude(), 0)
                + "m ±" + MathUtils.format(mLastLocation.getAccuracy(), 0) + "m");
    }

    /**
     * 经纬度在小数度与度分秒间切换
     */
    void toggleGPSInfoFormat() {
        mGpsInfoInDms = !mGpsInfoInDms;
        updateGpsInfo();
    }

    @Override
    public void onAzimuthChanged(float azimuth) {
        // Sends only changes of at least 2 degrees from the last sent value: after 100, a reading
        // of 101.5 is skipped and 102 is sent. The difference is plain subtraction, so 359
        // followed by 1 counts as 358 and is sent.
        if (Float.isNaN(mLastAzimuth) || Math.abs(azimuth - mLastAzimuth) >= 2) {
            mLastAzimuth = azimuth;
            runJs(OlMapActivityPresenter.buildJs(OlmapJsApi.UPDATE_AZIMUTH, azimuth));
        }
    }

    @Override
    public void onSlopeChanged(float slope) {
    }

    @Override
    public void onScreenDirectionChanged(float screenDirection) {
    }

    private SharedPreferences getAppSetting() {
        return getSharedPreferences(AppConstants.APP_SETTING, MODE_PRIVATE);
    }

    /**
     * Missing settings default to no offset and no GCJ-02 conversion.
     */
    private void restoreLocationOffset() {
        SharedPreferences preferences = getAppSetting();
        mLatitudeOffset = preferences.getFloat(LATITUDE_OFFSET, 0f);
        mLongitudeOffset = preferences.getFloat(LONGITUDE_OFFSET, 0f);
        mGcj02Enabled = preferences.getBoolean(GCJ02_ENABLED, false);
    }

    /**
     * Both the GPS text and the map marker are refreshed from the last fix with the new
     * correction.
     */
    private void onLocationOffsetChanged() {
        updateGpsInfo();
        sendLocationToMap();
    }

    @Override
    public void onOffsetChanged(float latitudeOffset, float longitudeOffset) {
        // Changes are previewed live but kept only in memory until onConfirmed2 writes them.
        mLatitudeOffset = latitudeOffset;
        mLongitudeOffset = longitudeOffset;
        onLocationOffsetChanged();
    }

    @Override
    public void onGcj02Toggled(boolean isChecked) {
        mGcj02Enabled = isChecked;
        onLocationOffsetChanged();
    }

    @Override
    public void onReset2() {
        // Resets only the in-memory values; the stored settings change only if the user then
        // confirms.
        mLatitudeOffset = 0f;
        mLongitudeOffset = 0f;
        mGcj02Enabled = false;
        onLocationOffsetChanged();
    }

    @Override
    public void onConfirmed2() {
        // apply() writes asynchronously; the control bar then replaces the offset panel.
        getAppSetting().edit().putFloat(LATITUDE_OFFSET, mLatitudeOffset).putFloat(LONGITUDE_OFFSET, mLongitudeOffset)
                .putBoolean(GCJ02_ENABLED, mGcj02Enabled).apply();
        showMapControls();
    }

    @Override
    public void onCanceled2() {
        // Reloading from the settings discards the previewed values and restores the last
        // confirmed ones.
        restoreLocationOffset();
        onLocationOffsetChanged();
        showMapControls();
    }

    // ------------------------------ 轨迹 ------------------------------

    private void showTrackPanel() {
        // A fresh panel is built each time: with no unfinished track it keeps its default start
        // button, while recording shows pause with a timer from the track's start and paused shows
        // continue and finish.
        mTrackPanel = new TrackControlPanelFragment();
        if (mCurrentTrack != null) {
            if (mTrackServiceRunning) {
                mTrackPanel.showPauseButton();
                mTrackPanel.startTimer(getTrackStartTime(mCurrentTrack));
            } else {
                mTrackPanel.showContinueAndFinish();
            }
        }
        showInControlPanel(mTrackPanel, FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
    }

    private static Date getTrackStartTime(Track track) {
        // startTime is expected as epoch milliseconds; if it is missing or not a number, the timer
        // starts from now.
        Object startTime = track.getAttribute("startTime");
        return startTime instanceof Number ? new Date(((Number) startTime).longValue()) : new Date();
    }

    private boolean isTrackPanelShown() {
        // The panel counts as shown only while its view exists, since it may have been created but
        // not yet attached.
        return mTrackPanel != null && mTrackPanel.getView() != null;
    }

    /**
     * 进入地图时有未完成的轨迹：画出已记录的航点，服务在运行即为记录中，否则为暂停
     */
    public void onUnfinishedTrackFound(Track track) {
        mCurrentTrack = track;
        // Whether the track is recording or paused is inferred from whether the recording service
        // is currently running.
        mTrackServiceRunning = ServiceUtil.isServiceRunning(this, TrackRecordingService.class);
        runJs(getJsForTrack(track, true));
    }

    @Override
    public void onStartTrackRecording() {
        // Started without a track id, unlike onContinueTrackRecording, which passes the current
        // track's id.
        ContextCompat.startForegroundService(this, new Intent(this, TrackRecordingService.class));
    }

    @Override
    public void onPauseTrackRecording() {
        // Pausing stops the service; the resulting TrackServiceStatusEvent updates the panel.
        stopService(new Intent(this, TrackRecordingService.class));
    }

    @Override
    public void onContinueTrackRecording() {
        if (mCurrentTrack == null) {
            return;
        }
        Intent intent = new Intent(this, TrackRecordingService.class);
        intent.putExtra(TrackRecordingService.TRACK_ID, mCurrentTrack.getVectorDataSourceId());
        ContextCompat.startForegroundService(this, intent);
    }

    @Override
    public void onFinishTrackRecording() {
        // While recording, the service is asked over EventBus to stop, and its status event then
        // finishes the track here. While paused, the track is finished and saved directly.
        if (mTrackServiceRunning) {
            EventBus.getDefault().post(new StopRecordingTrackEvent());
        } else if (mCurrentTrack != null) {
            TrackRecordingService.finishTrack(mCurrentTrack);
            mPresenter.saveTrack(mCurrentTrack);
            onTrackFinished();
        }
    }

    private void onTrackFinished() {
        mCurrentTrack = null;
        runJs(OlMapActivityPresenter.buildJs(OlmapJsApi.REMOVE_CURRENT_TRACK));
        showMessage("轨迹已保存");
        if (isTrackPanelShown()) {
            mTrackPanel.stopTimer();
            mTrackPanel.showStartButton();
        } else if (mTrackPanel != null) {
            // 视图尚未创建：新面板默认即显示“开始”
            mTrackPanel.stopTimer();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTrackServiceStatus(TrackServiceStatusEvent event) {
        // Three cases: started means recording; stopped with no endTime means paused; stopped with
        // endTime set, or with no track found, means finished.
        mTrackServiceRunning = event.isStarted();
        Track track = mPresenter.getTrackById(event.getTrackId());
        if (event.isStarted()) {
            mCurrentTrack = track;
            if (mTrackPanel != null && track != null) {
                mTrackPanel.showPauseButton();
                mTrackPanel.startTimer(getTrackStartTime(track));
            }
        } else if (track != null && track.getAttribute("endTime") == null) {
            mCurrentTrack = track;
            if (mTrackPanel != null) {
                mTrackPanel.stopTimer();
                mTrackPanel.showContinueAndFinish();
            }
        } else {
            onTrackFinished();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTrackUpdate(TrackUpdateEvent event) {
        // Ignored when there is no current track; otherwise the whole current track layer is
        // replaced with the event's points.
        if (mCurrentTrack == null) {
            return;
        }
        JsonArray coordinates = new JsonArray();
        for (SimpleWayPoint wayPoint : event.getWayPoints()) {
            coordinates.add(toCoordinateArray(wayPoint.getGeometry()));
        }
        runJs(OlMapActivityPresenter.buildJs(OlmapJsApi.REMOVE_CURRENT_TRACK));
        runJs(OlMapActivityPresenter.buildJs(OlmapJsApi.ADD_TRACK_LAYER, mCurrentTrack.getVectorDataSourceId(),
                mCurrentTrack.getName(), coordinates, true));
    }

    /**
     * 新航点加到当前轨迹，页面返回轨迹长度（米）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWayPointAddition(WayPointAdditionEvent event) {
        // The script is built first but only evaluated once the page has loaded; it is not queued
        // because its return value, the track length, is needed.
        SimpleWayPoint wayPoint = event.getWayPoint();
        Object altitude = wayPoint.getAttribute("altitude");
        JsonArray coordinate = toCoordinateArray(wayPoint.getGeometry());
        String js = OlMapActivityPresenter.buildJs(OlmapJsApi.ADD_POINT_TO_TRACK_WITH_LENGTH_RETURN,
                coordinate.get(0), coordinate.get(1));
        if (!mPageFinished) {
            return;
        }
        mWebView.evaluateJavascript(js, value -> {
            // A result such as "1234.5" updates the panel's length; a non-numeric result such as
            // "null" throws NumberFormatException and is ignored.
            if (isTrackPanelShown()) {
                try {
                    mTrackPanel.updateTrackStats(Double.parseDouble(value),
                            altitude instanceof Number ? ((Number) altitude).doubleValue() : 0);
                } catch (NumberFormatException e) {
                    // 页面未返回长度
                }
            }
        });
    }

    // ------------------------------ 地名检索与导航 ------------------------------

    /**
     * VIEW：页面 getViewBoundAndZoomLevel() 返回 {"bound":[minX,minY,maxX,maxY],"zoom":z}；
     * NEARBY：以当前位置（没有时以视图中心）为中心
     */
    @Override
    public void onSearchPoi(String searchWords, PoiSearchBottomSheetDialogFragment.PoiSearchQueryType queryType) {
        // Previous result markers are cleared first. NEARBY with a fix searches around the
        // corrected location, sent as "lng,lat", for example "116.4,39.9".
        runJs(OlMapActivityPresenter.buildJs(OlmapJsApi.CLEAR_POI_SEARCH_ITEM));
        if (queryType == PoiSearchBottomSheetDialogFragment.PoiSearchQueryType.NEARBY && mLastLocation != null) {
            double[] lngLat = getCorrectedLocation();
            mPresenter.searchPoiNearBy(searchWords, lngLat[0] + "," + lngLat[1]);
            return;
        }
        boolean inView = queryType == PoiSearchBottomSheetDialogFragment.PoiSearchQueryType.VIEW;
        // NEARBY without a fix falls back to the view center; VIEW asks the page for its bound and
        // zoom level.
        String js = OlMapActivityPresenter.buildJs(inView ? OlmapJsApi.GET_VIEW_BOUND_AND_ZOOM_LEVEL : OlmapJsApi.GET_VIEW_CENTER);
        mWebView.evaluateJavascript(js, value -> {
            JsonObject result = parseJsonObject(value);
            if (inView && result != null && result.has("bound")) {
                JsonArray bound = result.getAsJsonArray("bound");
                // Joined as "minX,minY,maxX,maxY" in the order the page returns them.
                String mapBound = bound.get(0).getAsString() + "," + bound.get(1).getAsString() + ","
                        + bound.get(2).getAsString() + "," + bound.get(3).getAsString();
                mPresenter.searchPoiInView(searchWords, mapBound, result.get("zoom").getAsInt());
            } else if (!inView && result != null && result.has("center")) {
                JsonArray center = result.getAsJsonArray("center");
                mPresenter.searchPoiNearBy(searchWords, center.get(0).getAsString() + "," + center.get(1).getAsString());
            } else {
                onPoiSearchError("无法取得地图范围");
            }
        });
    }

    /**
     * These four methods only forward presenter search progress to the open search sheet, if there
     * is one.
     */
    public void onPoiSearchStart() {
        if (mPoiSearchFragment != null) {
            mPoiSearchFragment.onStartSearch();
        }
    }

    public void onPoiSearchResult(TianMapSearchResponse response) {
        if (mPoiSearchFragment != null) {
            mPoiSearchFragment.onSearchResult(response);
        }
    }

    public void onPoiSearchError(String message) {
        showMessage(message);
        if (mPoiSearchFragment != null) {
            mPoiSearchFragment.onSearchError(message);
        }
    }

    public void onPoiSearchComplete() {
        if (mPoiSearchFragment != null) {
            mPoiSearchFragment.onSearchComplete();
        }
    }

    /**
     * 地名的 lonlat 为“经度,纬度”（或以空格分隔）
     */
    @Override
    public void onPoiSearchResultItemClicked(TDTSRespPoi poi) {
        // "116.4,39.9" or "116.4 39.9" both split into two parts; a missing lonlat or any other
        // part count is rejected with a message.
        String[] lngLat = poi.getLonLat() == null ? new String[0] : poi.getLonLat().trim().split("[,\\s]+");
        if (lngLat.length != 2) {
            showMessage("该地名没有坐标");
            return;
        }
        double lng = Double.parseDouble(lngLat[0]);
        double lat = Double.parseDouble(lngLat[1]);
        setNavigationTarget(lng, lat, poi.getName());
        runJs(OlMapActivityPresenter.buildJs(OlmapJsApi.SHOW_POI_SEARCH_ITEM_AND_PAN_TO, lng, lat, poi.getName()));
        if (mPoiSearchFragment != null) {
            mPoiSearchFragment.hide();
        }
    }

    private void setNavigationTarget(double lng, double lat, String name) {
        // Stored as {longitude, latitude}; name may be null, which navigateToTarget replaces with
        // a default.
        mNavigationTarget = new double[]{lng, lat};
        mNavigationTargetName = name;
    }

    private void navigateToTarget() {
        if (mNavigationTarget == null) {
            showMessage("请先找点或检索地名");
            return;
        }
        // Each external map app receives the target as latitude then longitude, with a WGS84
        // coordinate type given where the call accepts one. If the app is not installed, the
        // resulting ActivityNotFoundException is shown as a message.
        String lng = String.valueOf(mNavigationTarget[0]);
        String lat = String.valueOf(mNavigationTarget[1]);
        String name = mNavigationTargetName == null ? "目的地" : mNavigationTargetName;
        NavigationDialog.show(this, new NavigationDialog.CallBack() {
            @Override
            public void onSelect(NavigationDialog.ThirdMap thirdMap) {
                try {
                    switch (thirdMap) {
                        case BAIDU:
                            NavigationUtil.navigateWithBaidu(OlMapActivity.this, "wgs84", getPackageName(), lat + "," + lng);
                            break;
                        case GAODE:
                            NavigationUtil.navigateWithGaode(OlMapActivity.this, getPackageName(), name, lat, lng, 1, 0);
                            break;
                        default:
                            NavigationUtil.naviateWithTencent(OlMapActivity.this, "drive", "1", null, null,
                                    name, lat + "," + lng, null, getPackageName());
                    }
                } catch (ActivityNotFoundException e) {
                    showMessage("未安装该地图应用");
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    // ------------------------------ 页面回调：保存绘制的几何、操作选中的要素 ------------------------------

    /**
     * 页面上绘制（拾取）了一个几何（GeoJSON几何对象），选择保存方式
     */
    void onGeometryDrawn(String geoJson) {
        // Returns the WKT immediately in pick-data mode; otherwise the user chooses how to save
        // the geometry.
        Geometry geometry = OlMapActivityPresenter.geoJsonToGeometry(geoJson);
        if (geometry == null) {
            showMessage("几何数据无法解析");
            return;
        }
        if (mForPickData) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_VALUE, geometry.toText()));
            finish();
            return;
        }
        // Points get three choices and other geometries two, so the index is shifted by one for
        // non-points to keep choice numbers aligned; for a line, which 0 becomes choice 1, saving
        // simple geodata.
        boolean isPoint = geometry instanceof Point;
        String[] items = isPoint ? new String[]{"保存为兴趣点", "保存为简单地理数据", "保存到GeoPackage图层"}
                : new String[]{"保存为简单地理数据", "保存到GeoPackage图层"};
        new AlertDialog.Builder(this).setTitle("保存几何")
                .setItems(items, (dialog, which) -> {
                    int choice = isPoint ? which : which + 1;
                    if (choice == 0) {
                        savePoi(geometry);
                    } else if (choice == 1) {
                        saveSimpleGeoData(geoJson);
                    } else {
                        saveToGpkg(geometry);
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> removeDrawnGeometry(isPoint))
                .show();
    }

    /**
     * Points and other geometries are removed from the page by different scripts.
     */
    private void removeDrawnGeometry(boolean isPoint) {
        runJs(OlMapActivityPresenter.buildJs(isPoint ? OlmapJsApi.REMOVE_LAST_ADDED_POI : OlmapJsApi.REMOVE_JUST_SAVED_GEO_FEATURE));
    }

    private void savePoi(Geometry geometry) {
        SingleInputDialog.show(this, "兴趣点名称", AppConstants.POI_NAME_TIPS, "", AppConstants.POI_NAME_REGEX,
                false, false, new SingleInputDialog.CallBack() {
                    @Override
                    public void onConfirmed(String value) {
                        // New points always go into the default POI group.
                        POI poi = new POI(new GeoData());
                        poi.setName(value);
                        poi.setGeometry(geometry);
                        poi.setDataSourceId(POIGroup.getDefaultPoiGroupId());
                        mPresenter.savePoi(poi);
                        showMessage("兴趣点已保存");
                    }

                    @Override
                    public void onDelete() {
                    }

                    @Override
                    public void onCanceled() {
                        removeDrawnGeometry(true);
                    }
                });
    }

    private void saveSimpleGeoData(String geoJson) {
        SingleInputDialog.show(this, "地理数据名称", AppConstants.GEO_DATA_NAME_TIPS, "", AppConstants.GEO_DATA_NAME_REGEX,
                false, false, new SingleInputDialog.CallBack() {
                    @Override
                    public void onConfirmed(String value) {
                        mPresenter.saveSimpleGeoData(geoJson, value, SimpleGeoDataGroup.getDefaultSimpleGeoDataGroupId());
                        showMessage("地理数据已保存");
                    }

                    @Override
                    public void onDelete() {
                    }

                    @Override
                    public void onCanceled() {
                        removeDrawnGeometry(false);
                    }
                });
    }

    private void saveToGpkg(Geometry geometry) {
        // Only GeoPackage layers whose geometry class matches are offered; a LineString, for
        // example, lists only line layers.
        List<VectorDataSource> dataSources = mPresenter.getLoadedGpkgByGeometryClazz(geometry.getClass());
        if (dataSources.isEmpty()) {
            showMessage("地图上没有几何类型相同的GeoPackage图层");
            removeDrawnGeometry(false);
            return;
        }
        VectorDataSourceListDialog.show(this, dataSources, new VectorDataSourceListDialog.Callback() {
            @Override
            public void onConfirm(VectorDataSource vectorDataSource) {
                // The feature is saved with an empty attribute map; attributes can be added later
                // through the edit page.
                mPresenter.saveGpkgFeature(geometry, new HashMap<>(), vectorDataSource);
            }

            @Override
            public void onCancel() {
                removeDrawnGeometry(false);
            }
        });
    }

    /**
     * 页面上选中了图层 layerId 的要素 featureId：删除，或编辑GeoPackage要素的属性
     */
    void onFeatureSelected(String layerId, String featureId) {
        // Tracks can be deleted; GeoPackage features can be edited or deleted; features from POI
        // or simple geodata groups, or from an unknown layer, are looked up as geodata by feature
        // id. Selections in any other kind of layer do nothing.
        VectorDataSource dataSource = mPresenter.findVectorDataSourceById(layerId);
        String flag = dataSource == null ? null : dataSource.getFlag();
        if (dataSource != null && "track".equals(flag)) {
            ConfirmDialog.show(this, "删除轨迹“" + dataSource.getName() + "”及其全部航点？", whenConfirmed(() -> {
                mPresenter.deleteTrack(dataSource);
                // The id is dropped from mVectorLayerIds so the next reload does not try to remove
                // a layer that is already gone.
                mVectorLayerIds.remove(layerId);
                runJs(OlMapActivityPresenter.buildJs(OlmapJsApi.REMOVE_LAYER_BY_ID, layerId));
            }));
        } else if (dataSource != null && dataSource.getSourceType() == VectorDataSourceType.GPKG) {
            new AlertDialog.Builder(this).setTitle(dataSource.getName())
                    .setItems(new String[]{"编辑属性", "删除要素"}, (dialog, which) -> {
                        if (which == 0) {
                            // Remembered so the result launcher reloads this layer after a
                            // successful edit.
                            mEditingGpkgLayerId = layerId;
                            mFeatureEditLauncher.launch(new Intent().setClassName(this, GEO_DATA_TABLE_EDIT_ACTIVITY)
                                    .putExtra(VECTOR_DATA_SOURCE_ID, layerId).putExtra(FEATURE_ID, featureId));
                        } else {
                            mPresenter.deleteGeoPackageFeature(dataSource.getUri(), featureId);
                            runJs(OlMapActivityPresenter.buildJs(OlmapJsApi.REMOVE_FEATURE_CALLBACK, layerId, featureId));
                        }
                    }).show();
        } else if (dataSource == null || "poi_group".equals(flag) || "simple_geodata_group".equals(flag)) {
            GeoData geoData = mPresenter.findSimpleGeoDataById(featureId);
            if (geoData == null) {
                return;
            }
            ConfirmDialog.show(this, "删除“" + geoData.getName() + "”？", whenConfirmed(() -> {
                // The geodata's flag decides whether it is deleted as a POI or as simple geodata.
                if ("poi".equals(geoData.getFlag())) {
                    mPresenter.deletePoi(featureId);
                } else {
                    mPresenter.deleteSimpleGeoData(featureId);
                }
                runJs(OlMapActivityPresenter.buildJs(OlmapJsApi.REMOVE_FEATURE_CALLBACK, layerId, featureId));
            }));
        }
    }

    /**
     * 为采集页测量时，确认后交回测量值
     */
    void onMeasured(String value) {
        // Only active when started with forMeasure; the value is returned exactly as the page sent
        // it.
        if (!mForMeasure) {
            return;
        }
        ConfirmDialog.show(this, "测量结果为" + value + "，使用该值？", whenConfirmed(() -> {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_VALUE, value));
            finish();
        }));
    }

    /**
     * 页面调用的Java方法（在页面线程上被调用，转到主线程处理）
     */
    class JsBridge {
        @JavascriptInterface
        public void onGeometryDrawn(String geoJson) {
            runOnUiThread(() -> OlMapActivity.this.onGeometryDrawn(geoJson));
        }

        @JavascriptInterface
        public void onMeasured(String value) {
            runOnUiThread(() -> OlMapActivity.this.onMeasured(value));
        }

        @JavascriptInterface
        public void onFeatureSelected(String layerId, String featureId) {
            runOnUiThread(() -> OlMapActivity.this.onFeatureSelected(layerId, featureId));
        }
    }

    // ------------------------------ 来自其他页面与服务的事件 ------------------------------

    /**
     * 地理数据页“到地图上查看”兴趣点（以 postSticky 发出）：showPoi(id, 名称, 经度, 纬度)
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onShowPoi(ShowPoiEvent event) {
        // Removing the sticky event ensures it is handled once and not delivered again the next
        // time this activity registers.
        EventBus.getDefault().removeStickyEvent(event);
        GeoData poi = event.getPOI();
        if (poi.getGeometry() == null) {
            return;
        }
        JsonArray coordinate = toCoordinateArray(poi.getGeometry());
        // A shown POI also becomes the navigation target, keeping its name.
        setNavigationTarget(coordinate.get(0).getAsDouble(), coordinate.get(1).getAsDouble(), poi.getName());
        runJs(OlMapActivityPresenter.buildJs(OlmapJsApi.SHOW_POI, poi.getGeoDataId(), poi.getName(),
                coordinate.get(0), coordinate.get(1)));
    }

    /**
     * 地理数据页“到地图上查看”简单地理数据（以 postSticky 发出）：showGeometryAndPanTo(wkt, 名称)
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onShowSimpleGeoData(ShowSimpleGeoDataEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        GeoData geoData = event.getSimpleGeoData();
        if (geoData.getGeometry() != null) {
            runJs(OlMapActivityPresenter.buildJs(OlmapJsApi.SHOW_GEOMETRY_AND_PAN_TO, geoData.getGeometry().toText(),
                    geoData.getName()));
        }
    }

    /**
     * 地图页面文件准备好后重新加载页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOlMapResourcesPrepared(OlMapResourcesPreparedEvent event) {
        // The reload drops every page layer, so the ids are cleared and scripts queue again until
        // onPageFinished replays the full setup.
        mPageFinished = false;
        mVectorLayerIds.clear();
        mWebView.reload();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // If a track or offset panel is showing, back returns to the control bar instead of
        // leaving the map.
        if (!(fragmentManager.findFragmentById(R.id.control_panel_container) instanceof TextIconFragment)) {
            showMapControls();
            return;
        }
        super.onBackPressed();
    }
}
