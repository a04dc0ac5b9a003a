/*
 * Robolectric tests that build OlMapActivity from an intent, then swap its WebView field for a
 * RecordingWebView. From then on, every evaluateJavascript call is recorded instead of run. The
 * original WebView is kept to fire onPageFinished and to reach the registered JavaScript bridge,
 * which the tests call as the page's script would. Data is seeded through the model's repositories
 * before pageReady(), because the screen pushes layers, view state and pending items when the page
 * reports ready. Values that scripts return are supplied with answer(). Coins and deposits come
 * from App's current user and the shared database, so each test sets the balance it needs.
 */
package top.leve.datamap.ui.olmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static top.leve.datamap.LocalServers.waitUntil;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.Point;
import org.locationtech.jts.io.WKTReader;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import top.leve.datamap.App;
import top.leve.datamap.LocalServers;
import top.leve.datamap.R;
import top.leve.datamap.config.AppConstants;
import top.leve.datamap.config.ConsumeEventUtil;
import top.leve.datamap.config.DMCoinConstants;
import top.leve.datamap.data.enums.RasterDataSourceType;
import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.enums.VectorDataSourceType;
import top.leve.datamap.data.model.GeoData;
import top.leve.datamap.data.model.MapViewState;
import top.leve.datamap.data.model.POI;
import top.leve.datamap.data.model.POIGroup;
import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectGeometryVectorDataSource;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.RasterDataSource;
import top.leve.datamap.data.model.SimpleWayPoint;
import top.leve.datamap.data.model.Track;
import top.leve.datamap.data.model.VectorDataSource;
import top.leve.datamap.data.repository.impl.CBDepositRepository;
import top.leve.datamap.data.utils.DatabaseManager;
import top.leve.datamap.io.DataStorageUtils;
import top.leve.datamap.service.TrackRecordingService;
import top.leve.datamap.service.events.ShowPoiEvent;
import top.leve.datamap.service.events.TrackServiceStatusEvent;
import top.leve.datamap.service.events.WayPointAdditionEvent;
import top.leve.datamap.ui.fragment.TextIcon;
import top.leve.datamap.ui.fragment.TextIconFragment;

/**
 * Jobs M1-M8 of the map screen, started as the app starts it, with the page replaced by a WebView
 * that records the script calls and answers the page functions that return values.
 */
@RunWith(RobolectricTestRunner.class)
public class OlMapActivityTest {

    /** The page: keeps every script the screen runs and the callbacks waiting for a result. */
    static class RecordingWebView extends WebView {
        /**
         * Every script in call order. Index 0 is the first script sent after the swap.
         */
        final List<String> mJs = new ArrayList<>();
        /**
         * Pending result callbacks keyed by the exact script text. An identical later script
         * replaces the earlier callback.
         */
        final Map<String, ValueCallback<String>> mCallbacks = new HashMap<>();

        RecordingWebView(Context context) {
            super(context);
        }

        @Override
        public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
            // Nothing is executed, so a callback fires only when a test calls answer().
            mJs.add(script);
            if (resultCallback != null) {
                mCallbacks.put(script, resultCallback);
            }
        }

        /**
         * Scans backward for the latest script that starts with the function name followed by "(".
         * The parenthesis keeps a name from matching a longer one, and the method returns null
         * when no such call was sent.
         */
        String last(String function) {
            for (int i = mJs.size() - 1; i >= 0; i--) {
                if (mJs.get(i).startsWith(function + "(")) {
                    return mJs.get(i);
                }
            }
            return null;
        }

        /**
         * The script must match character for character. With no pending callback, remove()
         * returns null and this throws NullPointerException. Each callback is removed, so it can
         * be answered only once.
         */
        void answer(String script, String value) {
            mCallbacks.remove(script).onReceiveValue(value);
        }
    }

    @Rule
    public final LocalServers mServers = new LocalServers();

    private ActivityController<OlMapActivity> mController;
    private OlMapActivity mActivity;
    /**
     * The activity's own WebView, kept after the swap because its client and JavaScript interface
     * were set on it during setup.
     */
    private WebView mPage;
    private RecordingWebView mWeb;
    private OlMapActivityModel mModel;

    @Before
    public void setUp() throws Exception {
        // ButterKnife's click debouncing is static and re-enabled through a handler of an earlier
        // test's main looper: start every test with clicks enabled.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Location permissions are granted before any activity is built, so the screen can ask the
        // LocationManager for updates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        // Null when a test failed before open(). Otherwise the activity is driven through pause,
        // stop and destroy so it does not outlive the test.
        if (mController != null) {
            mController.pause().stop().destroy();
        }
    }

    private void open(Intent intent) {
        // setup() creates, starts and resumes the activity, loading the page into the original
        // WebView. The swap happens afterwards, so scripts sent during setup are not recorded.
        mController = Robolectric.buildActivity(OlMapActivity.class, intent).setup();
        mActivity = mController.get();
        // Cast to the concrete model to reach its repositories for seeding.
        mModel = (OlMapActivityModel) mActivity.mPresenter.mModel;
        mPage = mActivity.mWebView;
        mWeb = new RecordingWebView(mActivity);
        mActivity.mWebView = mWeb;
    }

    private void open() {
        open(new Intent());
    }

    private void pageReady() {
        // Fires the page's onPageFinished with the URL it last loaded. This is the moment the
        // screen sends its layers and pending items.
        shadowOf(mPage).getWebViewClient().onPageFinished(mPage, shadowOf(mPage).getLastLoadedUrl());
    }

    private OlMapActivity.JsBridge bridge() {
        // The object the screen registered under JS_BRIDGE_NAME on the original WebView.
        return (OlMapActivity.JsBridge) shadowOf(mPage).getJavascriptInterface(OlMapActivity.JS_BRIDGE_NAME);
    }

    private static TextIcon control(int id) {
        // An id that is not in MAP_CONTROLS fails the test with an AssertionError carrying that
        // id.
        for (TextIcon icon : MapControlConst.MAP_CONTROLS) {
            if (icon.getId() == id) {
                return icon;
            }
        }
        throw new AssertionError(id);
    }

    private static Point point(double lng, double lat) {
        return new GeometryFactory().createPoint(new Coordinate(lng, lat));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Location fix(double lng, double lat, float accuracy) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLongitude(lng);
        location.setLatitude(lat);
        location.setAccuracy(accuracy);
        location.setAltitude(50);
        location.setTime(System.currentTimeMillis());
        // Accuracy, time and elapsed-realtime nanos are all set, so the fix is complete in the
        // sense of Location.isComplete.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    private static double[] lngLatOf(String onLocationChangedJs) {
        // Takes the text between the first "(" and the final character, splits it on commas and
        // returns the first two numbers. For example, "onLocationChanged(116.0,40.0,5.0)" gives
        // 116.0 and 40.0.
        String[] args = onLocationChangedJs.substring(onLocationChangedJs.indexOf('(') + 1,
                onLocationChangedJs.length() - 1).split(",");
        return new double[]{Double.parseDouble(args[0]), Double.parseDouble(args[1])};
    }

    private static RasterDataSource raster(String id, String name, RasterDataSourceType type, String uri, boolean onMap) {
        // A fixed doc id lets the expected JSON name the source, and onMap decides whether it is
        // drawn.
        RasterDataSource source = new RasterDataSource(name, type, uri);
        source.setDocId(id);
        source.setAddedOnMap(onMap);
        return source;
    }

    /**
     * Reads the deposit records that each charge writes in the shared database.
     */
    private CBDepositRepository deposits() {
        return new CBDepositRepository(DatabaseManager.getSharedInstance().getDatabase());
    }

    @Test
    public void showsTheBaseMapsOnTheMapAndTheLastViewOnceThePageIsReady() {
        open();
        assertTrue(shadowOf(mPage).getLastLoadedUrl().endsWith("/olmap/index.html"));
        // Saved after setup but before pageReady, which works because the layers are read when the
        // page reports ready.
        mModel.mRasterDataSourceRepository.save(raster("r1", "天地图影像", RasterDataSourceType.XYZ, "https://t0.example/img/{z}/{x}/{y}", true));
        mModel.mRasterDataSourceRepository.save(raster("r2", "未启用", RasterDataSourceType.XYZ, "https://t1.example/{z}/{x}/{y}", false));
        mModel.mSettingRepository.saveByKey("last_location", new MapViewState(116.3, 39.9, 12).toJsObject());

        pageReady();

        // r2 is not on the map, so the first script lists only r1, and the stored view state
        // follows as the second script.
        assertEquals("resetBaseMapXYZLayers([{\"id\":\"r1\",\"name\":\"天地图影像\",\"type\":\"XYZ\","
                + "\"uri\":\"https://t0.example/img/{z}/{x}/{y}\"}])", mWeb.mJs.get(0));
        assertEquals("recoverViewState({\"center\":[116.3,39.9],\"zoom\":12.0})", mWeb.mJs.get(1));
    }

    @Test
    public void keepsTheViewWhenLeavingTheMap() {
        open();
        pageReady();

        mController.pause();
        // Pausing asks the page for its view center, and the answered center and zoom become the
        // stored view state.
        mWeb.answer("getViewCenter()", "{\"center\":[113.25,23.1],\"zoom\":9}");

        assertEquals(new MapViewState(113.25, 23.1, 9).toJsObject(), mModel.getViewStateJsObject());
    }

    @Test
    public void localTilesAreShownOnlyWhenTheDayIsPaid() {
        open();
        mModel.mRasterDataSourceRepository.save(raster("t1", "乡镇瓦片", RasterDataSourceType.LOCAL_XYZ, "town/{z}/{x}/{y}.png", true));
        // 5 - GUEST_OVERDRAW is too little for the local-tile charge, so the tile layer is left
        // out and no deposit is written.
        App.getCurrUser().setBalance(5 - DMCoinConstants.GUEST_OVERDRAW);

        pageReady();

        assertEquals("resetBaseMapXYZLayers([])", mWeb.mJs.get(0));
        assertNull(deposits().findLastOneByEventCode(ConsumeEventUtil.CEC_USE_LOCAL_TILE));

        App.getCurrUser().setBalance(100);
        // Two resets at a balance of 100 leave 90. The 10-coin charge is made once, and the second
        // reset shows the tiles without charging again.
        mActivity.resetBaseMapLayers();
        mActivity.resetBaseMapLayers();

        assertTrue(mWeb.last("resetBaseMapXYZLayers").contains("\"uri\":\"file://"
                + DataStorageUtils.getMapRasterDataRootFolder() + "/town/{z}/{x}/{y}.png\""));
        assertEquals(90, App.getCurrUser().getBalance());
    }

    @Test
    public void vectorFilesAreChargedByTypeAndLeftOffWhenRefused() {
        open();
        VectorDataSource kml = new VectorDataSource("河流");
        kml.setSourceType(VectorDataSourceType.KML);
        kml.setUri("rivers.kml");
        kml.setAddedOnMap(true);
        mModel.mVectorDataSourceRepository.save(kml);
        POIGroup poiGroup = POIGroup.getDefaultPOIGroup();
        poiGroup.setAddedOnMap(true);
        mModel.mVectorDataSourceRepository.save(poiGroup);
        // At -GUEST_OVERDRAW the KML charge is refused and the KML layer is left off. The POI
        // layer is still added, with its empty point list, and no charge.
        App.getCurrUser().setBalance(-DMCoinConstants.GUEST_OVERDRAW);

        pageReady();

        assertNull(mWeb.last("addKmlLayer"));
        assertEquals("addPoiLayer(\"" + POIGroup.getDefaultPoiGroupId() + "\",\"默认兴趣点分组\",[])", mWeb.last("addPoiLayer"));

        App.getCurrUser().setBalance(50);
        // Reloading first removes the POI layer already on the map and then adds the layers again.
        // The KML now costs one coin, taking 50 to 49.
        mActivity.loadVectorLayers();

        assertEquals("removeLayerById(\"" + POIGroup.getDefaultPoiGroupId() + "\")", mWeb.last("removeLayerById"));
        assertEquals("addKmlLayer(\"" + kml.getVectorDataSourceId() + "\",\"河流\",\"file://"
                + DataStorageUtils.getMapVectorDataRootFolder() + "/rivers.kml\")", mWeb.last("addKmlLayer"));
        assertEquals(-1, deposits().findLastOneByEventCode(ConsumeEventUtil.CEC_USE_KML).getAmount());
        assertEquals(49, App.getCurrUser().getBalance());
    }

    /** One entity "Q1" of entity template "样方" with a point and a polygon field. */
    private void seedProjectGeometry(String projectTemplateId) {
        // Each row is value type, field name and value. The name field is the primary name and is
        // stored for the template with no entity id. The number field is the label. The point and
        // polygon belong to entity-1.
        String[][] fields = {{"TEXT", "名称", "样方"}, {"TEXT", "编号", "Q1"}, {"POINT", "样点", "POINT (116 40)"},
                {"POLYGON", "样地", "POLYGON ((116 40, 117 40, 117 41, 116 40))"}};
        for (String[] field : fields) {
            ProjectTemplateEle ele = new ProjectTemplateEle();
            ele.setProjectTemplateId(projectTemplateId);
            ele.setEntityTemplateId("e1");
            ele.setName(field[1]);
            ele.setValueType(ValueType.valueOf(field[0]));
            ele.setPrimaryAttributeIDFlag(field[1].equals("名称") ? "primary_entity_name" : null);
            ele.setAsLabel(field[1].equals("编号"));
            mModel.mProjectTemplateEleRepository.save(ele);
            ProjectDataEle value = new ProjectDataEle();
            value.setProjectTemplateId(projectTemplateId);
            value.setEntityTemplateId("e1");
            value.setProjectTemplateEleId(ele.getProjectTemplateEleId());
            value.setForTemplate(field[1].equals("名称"));
            value.setDataEntityId(field[1].equals("名称") ? null : "entity-1");
            value.setValue(field[2]);
            mModel.mProjectDataEleRepository.save(value);
        }
    }

    @Test
    public void anotherProjectsGeometryIsChargedAndDrawnByGeometryType() {
        open();
        seedProjectGeometry("p1");
        ProjectGeometryVectorDataSource source = new ProjectGeometryVectorDataSource("项目甲", "p1");
        source.setAddedOnMap(true);
        mModel.mVectorDataSourceRepository.save(source);

        pageReady();

        // One script adds the layer, then points, polylines and polygons in separate calls. With
        // no line field the polyline list is empty, and the point carries Q1 from the field marked
        // as label.
        String id = source.getVectorDataSourceId();
        String js = mWeb.last("addProjectDataLayer");
        assertTrue(js, js.startsWith("addProjectDataLayer(\"" + id + "\");addProjectDataPoints(\"" + id + "\",[{"));
        assertTrue(js, js.contains("\"name\":\"样点\",\"label\":\"Q1\",\"wkt\":\"POINT (116 40)\"}]);addProjectDataPolyline(\"" + id + "\",[]);"));
        assertTrue(js, js.endsWith("\"wkt\":\"POLYGON ((116 40, 117 40, 117 41, 116 40))\"}])"));
        // Drawing another project's geometry writes a deposit of -5.
        assertEquals(-5, deposits().findLastOneByEventCode(ConsumeEventUtil.CEC_USE_PROJECT_GEOMETRY).getAmount());
    }

    @Test
    public void theCurrentProjectsGeometryIsFree() {
        // PROJECT_TEMPLATE_ID names the project open on this screen, and that project's own
        // geometry is drawn without a deposit.
        open(new Intent().putExtra(AppConstants.PROJECT_TEMPLATE_ID, "p2"));
        seedProjectGeometry("p2");

        pageReady();

        assertTrue(mWeb.last("addProjectDataLayer").contains("POINT (116 40)"));
        assertNull(deposits().findLastOneByEventCode(ConsumeEventUtil.CEC_USE_PROJECT_GEOMETRY));
    }

    @Test
    public void showsThePositionWithTheConfirmedOffsetInDegreesOrDms() {
        open();
        pageReady();
        // One GPS fix at 116, 40 with 5 m accuracy reaches the page as longitude, latitude and
        // accuracy.
        shadowOf((LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix(116.0, 40.0, 5f));
        idle();
        assertEquals("onLocationChanged(116.0,40.0,5.0)", mWeb.last("onLocationChanged"));
        TextView info = mActivity.findViewById(R.id.gps_info_text_view);
        String decimal = info.getText().toString();
        // Clicking the position text switches it from decimal degrees to a form with the ° sign.
        info.performClick();
        idle();
        assertTrue(info.getText().toString().contains("°"));
        assertFalse(decimal.contains("°"));

        mActivity.mMoreMenuImageView.performClick();
        ShadowPopupMenu menu = shadowOf(ShadowPopupMenu.getLatestPopupMenu());
        // Choosing the item with id 3 from the more menu brings up the offset controls clicked
        // below.
        menu.getOnMenuItemClickListener().onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(3));
        idle();
        mActivity.findViewById(R.id.plus_lat_button).performClick();
        idle();
        // Each plus-latitude click moves the shown position 0.1 arc-second, so two clicks give 40
        // + 0.2/3600, about 40.0000556.
        mActivity.findViewById(R.id.plus_lat_button).performClick();
        idle();
        assertEquals(40 + 0.2 / 3600, lngLatOf(mWeb.last("onLocationChanged"))[1], 1e-7);
        mActivity.findViewById(R.id.button_confirm).performClick();
        // Confirming keeps the offset and puts the TextIconFragment back in the control panel.
        idle();
        assertTrue(mActivity.getSupportFragmentManager().findFragmentById(R.id.control_panel_container) instanceof TextIconFragment);

        mActivity.mMoreMenuImageView.performClick();
        menu = shadowOf(ShadowPopupMenu.getLatestPopupMenu());
        menu.getOnMenuItemClickListener().onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(3));
        idle();
        // This second session moves longitude by -0.1 arc-second. Cancelling drops only this
        // unconfirmed change, so longitude returns to 116.0 while the confirmed latitude offset
        // stays.
        mActivity.findViewById(R.id.minus_lng_button).performClick();
        idle();
        assertEquals(116 - 0.1 / 3600, lngLatOf(mWeb.last("onLocationChanged"))[0], 1e-7);
        mActivity.findViewById(R.id.button_cancel_offset).performClick();
        double[] restored = lngLatOf(mWeb.last("onLocationChanged"));
        assertEquals(116.0, restored[0], 1e-9);
        assertEquals(40 + 0.2 / 3600, restored[1], 1e-7);

        // The GCJ-02 switch shifts a position in China (WGS-84 116.404, 39.915 lies near 116.4102, 39.9164).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The fix lies 0.2 arc-second south of 39.915, so with the confirmed offset the position
        // is again 116.404, 39.915 before any shift.
        shadowOf((LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix(116.404, 39.915 - 0.2 / 3600, 5f));
        idle();
        mActivity.mMoreMenuImageView.performClick();
        menu = shadowOf(ShadowPopupMenu.getLatestPopupMenu());
        menu.getOnMenuItemClickListener().onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(3));
        idle();
        ((Switch) mActivity.findViewById(R.id.gcj02_switch)).setChecked(true);
        // Turning the switch on re-sends the position shifted to GCJ-02, which moves 116.404,
        // 39.915 to about 116.41024, 39.91640.
        double[] shifted = lngLatOf(mWeb.last("onLocationChanged"));
        assertEquals(116.41024449916938, shifted[0], 1e-9);
        assertEquals(39.91640428150164, shifted[1], 1e-9);
    }

    @Test
    public void aPausedTrackIsShownAndFinishedFromThePanel() {
        open();
        Track track = new Track(new VectorDataSource("轨迹一"));
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("startTime", System.currentTimeMillis() - 60_000);
        track.setAttributes(attributes);
        // Saved with a start time but no end time, together with one point, so the screen restores
        // it as an unfinished track.
        mModel.saveTrack(track);
        GeoData point = new GeoData();
        point.setDataSourceId(track.getVectorDataSourceId());
        point.setGeometry(point(116.5, 40.5));
        point.setAttribute("time", System.currentTimeMillis());
        mModel.saveGeoData(point);

        pageReady();
        // The saved point is drawn as the track's only coordinate.
        assertEquals("addTrackLayer(\"" + track.getVectorDataSourceId() + "\",\"轨迹一\",[[116.5,40.5]],true)",
                mWeb.last("addTrackLayer"));

        // Opening the track control for this track shows the continue and finish buttons rather
        // than start.
        mActivity.onTexIconFragmentItemClicked(control(MapControlConst.MAP_TRACK));
        idle();
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.continueAndFinishViewGroup).getVisibility());
        // Finishing needs a long click. It writes an end time, removes the track from the page and
        // shows the start button again.
        mActivity.findViewById(R.id.finishButton).performLongClick();

        assertNull(mModel.getUnfinishedTrack());
        assertNotNull(mModel.getTrackById(track.getVectorDataSourceId()).getAttribute("endTime"));
        assertEquals("removeCurrentTrack()", mWeb.last("removeCurrentTrack"));
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.startTextView).getVisibility());
    }

    @Test
    public void startingATrackStartsTheServiceEachPointUpdatesTheLengthAndPauseStopsIt() {
        open();
        pageReady();
        mActivity.onTexIconFragmentItemClicked(control(MapControlConst.MAP_TRACK));
        idle();

        // The click starts TrackRecordingService. The panel switches to the pause button only when
        // the status event arrives.
        mActivity.findViewById(R.id.startTextView).performClick();
        idle();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(TrackRecordingService.class.getName(), service.getComponent().getClassName());

        Track track = new Track(new VectorDataSource("轨迹二"));
        mModel.saveTrack(track);
        // The status event carries the id of a saved track, which the screen treats as the one
        // being recorded.
        EventBus.getDefault().post(new TrackServiceStatusEvent(true, track.getVectorDataSourceId()));
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.pauseTextView).getVisibility());

        GeoData point = new GeoData();
        point.setGeometry(point(116.5, 40.5));
        point.setAttribute("altitude", 1234.0);
        EventBus.getDefault().post(new WayPointAdditionEvent(new SimpleWayPoint(point)));
        // Each way point goes to the page in a script that returns the new length in meters.
        // 12345.6 is shown as "12.3km", and the point's altitude 1234.0 as "1234m".
        mWeb.answer("addPointToTrackWithLengthReturn(116.5,40.5)", "12345.6");

        assertEquals("12.3km", ((TextView) mActivity.findViewById(R.id.trackLengthTextView)).getText().toString());
        assertEquals("1234m", ((TextView) mActivity.findViewById(R.id.altitudeTextView)).getText().toString());

        mActivity.findViewById(R.id.pauseTextView).performClick();
        // Pausing stops the service, and the stopped status event then shows the continue and
        // finish buttons.
        assertEquals(TrackRecordingService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        EventBus.getDefault().post(new TrackServiceStatusEvent(false, track.getVectorDataSourceId()));
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.continueAndFinishViewGroup).getVisibility());
    }

    private static List<String> placeNames(Dialog sheet, int count) {
        RecyclerView list = sheet.findViewById(R.id.recycler_view);
        // The list holds one more item than there are places. The helper waits for count + 1, lays
        // out a tall area so every row exists, then reads the first count names.
        waitUntil(() -> list.getAdapter().getItemCount() == count + 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.poi_name_tv)).getText().toString());
        }
        return names;
    }

    @Test
    public void searchesPlacesInTheViewAndNearbyAndPansToTheChosenOne() {
        open();
        pageReady();
        mActivity.onTexIconFragmentItemClicked(control(MapControlConst.MAP_SEARCH_BY_ADDRESS));
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.search_et)).setText("公园");
        sheet.findViewById(R.id.search_button).performClick();
        // A search in the view asks the page for its bounds and zoom, and this answer lets the
        // search run.
        mWeb.answer("getViewBoundAndZoomLevel()", "{\"bound\":[116.38,39.90,116.40,39.93],\"zoom\":14}");
        assertEquals(List.of("中山公园", "北海公园", "景山公园"), placeNames(sheet, 3));

        sheet.findViewById(R.id.query_type_button).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // After switching to nearby, the next search asks for the view center instead and lists
        // six places by distance, the first 1.4km away.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.nearby));
        sheet.findViewById(R.id.search_button).performClick();
        mWeb.answer("getViewCenter()", "{\"center\":[116.4,39.9]}");
        assertEquals(List.of("中山公园", "天坛公园", "景山公园", "北海公园", "陶然亭公园", "日坛公园"), placeNames(sheet, 6));
        RecyclerView list = sheet.findViewById(R.id.recycler_view);
        assertEquals("1.4km", ((TextView) list.getChildAt(0).findViewById(R.id.distance_tv)).getText().toString());

        // Choosing a row pans the page to that place, passing its longitude, latitude and name.
        list.getChildAt(0).performClick();
        assertEquals("showPoiSearchItemAndPanTo(116.3914,39.9111,\"中山公园\")", mWeb.last("showPoiSearchItemAndPanTo"));
    }

    @Test
    public void findsAPointTypedInDegreesAndMinutesWestAndSouthToo() {
        open();
        pageReady();
        mActivity.onTexIconFragmentItemClicked(control(MapControlConst.MAP_SEARCH_BY_COORDINATE));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Accepted as a latitude but not parseable: an error, not a crash.
        ((EditText) dialog.findViewById(R.id.latitude_ev)).setText("39-30");
        ((EditText) dialog.findViewById(R.id.longitude_ev)).setText("-116°30'");
        ((EditText) dialog.findViewById(R.id.latitude_ev)).setText("-39°30'");
        dialog.findViewById(R.id.confirm_tv).performClick();

        // A leading minus on degrees and minutes is kept, so -116°30' is -116.5 and -39°30' is
        // -39.5.
        assertEquals("searchLocationByCoor(-116.5,-39.5)", mWeb.last("searchLocationByCoor"));
    }

    @Test
    public void aGeometryDrawnForTheCollectorGoesBackAsWkt() {
        // Opened to pick a polygon for a data field, so the wanted type is sent to the page once
        // it is ready.
        open(new Intent().putExtra(OlMapActivity.EXTRA_FOR_PICK_DATA, true).putExtra(OlMapActivity.EXTRA_VALUE_TYPE, "POLYGON"));
        pageReady();
        assertEquals("setForPickData(\"POLYGON\")", mWeb.last("setForPickData"));

        // The page reports the drawn shape as GeoJSON. The screen returns it as WKT in EXTRA_VALUE
        // with RESULT_OK and finishes.
        bridge().onGeometryDrawn("{\"type\":\"Polygon\",\"coordinates\":[[[116,40],[117,40],[117,41],[116,40]]]}");

        assertEquals(Activity.RESULT_OK, shadowOf(mActivity).getResultCode());
        assertEquals("POLYGON ((116 40, 117 40, 117 41, 116 40))",
                shadowOf(mActivity).getResultIntent().getStringExtra(OlMapActivity.EXTRA_VALUE));
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void aDrawnPointIsSavedAsAPoiOrAsSimpleGeoData() throws Exception {
        open();
        // The default POI group must exist before a drawn point can be stored in it.
        mModel.mVectorDataSourceRepository.save(POIGroup.getDefaultPOIGroup());
        pageReady();

        bridge().onGeometryDrawn("{\"type\":\"Point\",\"coordinates\":[116.4,39.9]}");
        // A drawn point opens a choice list. Item 0 saves a POI under the entered name in the
        // default group. Item 1 saves plain geo data, flagged "simpleGeoData", in the default
        // simple group.
        chooseItem(0);
        answerInput("水井");
        bridge().onGeometryDrawn("{\"type\":\"Point\",\"coordinates\":[116.5,39.8]}");
        chooseItem(1);
        answerInput("样地");

        List<POI> pois = mModel.findAllPoiByPoiGroupId(POIGroup.getDefaultPoiGroupId());
        assertEquals(1, pois.size());
        assertEquals("水井", pois.get(0).getName());
        assertEquals(new WKTReader().read("POINT (116.4 39.9)"), pois.get(0).getGeometry());
        GeoData simple = mModel.finAllGeoDataByDataSourceId(
                top.leve.datamap.data.model.SimpleGeoDataGroup.getDefaultSimpleGeoDataGroupId()).get(0);
        assertEquals("样地", simple.getName());
        assertEquals("simpleGeoData", simple.getFlag());
    }

    private static void chooseItem(int position) {
        // The row view is built from the adapter because the dialog's list is never laid out in
        // the test.
        ListView items = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
    }

    private static void answerInput(String text) {
        // Types into the latest dialog's input field and confirms it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_et)).setText(text);
        dialog.findViewById(R.id.confirm_tv).performClick();
    }

    @Test
    public void aSelectedPoiIsDeletedOnlyAfterConfirmation() {
        open();
        POI poi = new POI(new GeoData());
        poi.setName("旧井");
        poi.setGeometry(point(116.4, 39.9));
        poi.setDataSourceId(POIGroup.getDefaultPoiGroupId());
        mActivity.mPresenter.savePoi(poi);
        pageReady();

        // Selecting a feature asks for confirmation, and cancelling keeps the POI.
        bridge().onFeatureSelected(POIGroup.getDefaultPoiGroupId(), poi.getGeoDataId());
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_tv).performClick();
        assertNotNull(mModel.findGeoDataByGeoDataId(poi.getGeoDataId()));
        bridge().onFeatureSelected(POIGroup.getDefaultPoiGroupId(), poi.getGeoDataId());
        // Only the confirmed selection deletes the POI and tells the page to remove that feature.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();

        assertNull(mModel.findGeoDataByGeoDataId(poi.getGeoDataId()));
        assertEquals("removeFeatureCallback(\"" + POIGroup.getDefaultPoiGroupId() + "\",\"" + poi.getGeoDataId() + "\")",
                mWeb.last("removeFeatureCallback"));
    }

    @Test
    public void aPoiSentFromTheGeoDataListIsShownOnceThePageIsReady() {
        POI poi = new POI(new GeoData());
        poi.setName("水井");
        poi.setGeometry(point(116.4, 39.9));
        // Posted sticky before the screen exists. The screen holds it until the page is ready.
        EventBus.getDefault().postSticky(new ShowPoiEvent(poi));
        open();
        assertNull(mWeb.last("showPoi"));

        pageReady();

        assertEquals("showPoi(\"" + poi.getGeoDataId() + "\",\"水井\",116.4,39.9)", mWeb.last("showPoi"));
        // Once shown, the sticky event is removed, so it is not shown again on a later start.
        assertNull(EventBus.getDefault().getStickyEvent(ShowPoiEvent.class));
    }
}
