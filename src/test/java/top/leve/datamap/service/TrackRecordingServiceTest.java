/*
 * Runs the track recording service under Robolectric against the shared Couchbase Lite database
 * and watches what it posts on the default EventBus. Each test grants fine location (or not),
 * starts the service, and checks the result through the repositories and the captured events. A
 * start with no track id opens a new unfinished track. A start with an id carries on that track
 * and republishes its stored points. Fixes delivered through the shadow LocationManager become way
 * points only when accurate enough. A posted StopRecordingTrackEvent makes the service stop itself
 * and close the track with an endTime.
 */
package top.leve.datamap.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.GeometryFactory;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.leve.datamap.App;
import top.leve.datamap.data.model.GeoData;
import top.leve.datamap.data.model.Track;
import top.leve.datamap.data.model.VectorDataSource;
import top.leve.datamap.data.repository.impl.CBGeoDataRepository;
import top.leve.datamap.data.repository.impl.CBVectorDataSourceRepository;
import top.leve.datamap.data.utils.DatabaseManager;
import top.leve.datamap.service.events.StopRecordingTrackEvent;
import top.leve.datamap.service.events.TrackServiceStatusEvent;
import top.leve.datamap.service.events.TrackUpdateEvent;
import top.leve.datamap.service.events.WayPointAdditionEvent;

/**
 * Job M6, the service side: a track is created or continued, fixes within the accuracy threshold
 * become way points, and a stop request finishes the track.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackRecordingServiceTest {

    /**
     * Events in arrival order for the current test. JUnit builds a new instance for each test, so
     * the list starts empty every time.
     */
    private final List<Object> mEvents = new ArrayList<>();
    /**
     * Track repository. The point repository is built on top of it, so both must use the same open
     * database.
     */
    private CBVectorDataSourceRepository mTracks;
    private CBGeoDataRepository mPoints;

    /**
     * Subscribes to Object, so with EventBus's default event inheritance every event posted to the
     * default bus lands here. That includes the StopRecordingTrackEvent the test posts itself.
     */
    @Subscribe
    public void onEvent(Object event) {
        mEvents.add(event);
    }

    @Before
    public void setUp() {
        // Initialises and opens the shared database before either repository is made, because both
        // constructors take manager.getDatabase().
        DatabaseManager manager = DatabaseManager.getSharedInstance();
        manager.initCouchbaseLite(App.getAppContext());
        manager.openDatabase();
        mTracks = new CBVectorDataSourceRepository(manager.getDatabase());
        mPoints = new CBGeoDataRepository(manager.getDatabase(), mTracks);
        // Registered after the repositories exist so no event arrives before the test can query
        // them. The tearDown unregister matters because the default bus is process-wide and would
        // keep feeding old test instances.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private static void grantLocation() {
        // Without this grant the service refuses to start a track, as the last test shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static ServiceController<TrackRecordingService> start(Intent intent) {
        // Points the caller's intent at the service, so callers need only add extras such as
        // TRACK_ID.
        intent.setClass(App.getAppContext(), TrackRecordingService.class);
        // Runs onCreate and then onStartCommand with flags 0 and start id 1. The returned
        // controller is later used to read isStoppedBySelf and to call destroy.
        return Robolectric.buildService(TrackRecordingService.class, intent).create().startCommand(0, 1);
    }

    /**
     * Builds a GPS fix with a fixed altitude of 820 and the current wall-clock time. Only position
     * and accuracy change between calls.
     */
    private static Location fix(double lng, double lat, float accuracy) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLongitude(lng);
        location.setLatitude(lat);
        location.setAccuracy(accuracy);
        location.setAltitude(820);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /**
     * Picks the captured events of one type in the order they were posted, so get(0) is the first
     * such event and get(1) the second.
     */
    private <T> List<T> events(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Object event : mEvents) {
            if (type.isInstance(event)) {
                found.add(type.cast(event));
            }
        }
        return found;
    }

    @Test
    public void recordsAccurateFixesAsWayPointsAndFinishesOnStop() {
        grantLocation();
        ServiceController<TrackRecordingService> controller = start(new Intent());
        // No TRACK_ID extra was given, so the service must have created an unfinished track on
        // start.
        Track track = mTracks.findLastUnfinishedTrack();
        assertNotNull(track);
        // The first status event reports a start and carries the new track's id.
        assertTrue(events(TrackServiceStatusEvent.class).get(0).isStarted());
        assertEquals(track.getVectorDataSourceId(), events(TrackServiceStatusEvent.class).get(0).getTrackId());

        LocationManager locationManager = (LocationManager) App.getAppContext().getSystemService(LocationManager.class);
        shadowOf(locationManager).simulateLocation(fix(116.1, 40.1, 8f));
        // Runs the location callback that simulateLocation queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // Advances the main looper clock by five seconds, so the second fix comes later in looper
        // time than the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Same shape of fix as the first, but with 35 m accuracy against 8 m. The test expects
        // this fix to be dropped.
        shadowOf(locationManager).simulateLocation(fix(116.2, 40.2, 35f));
        shadowOf(Looper.getMainLooper()).idle();

        List<?> wayPoints = mPoints.findAllSimpleWayPoint(track.getVectorDataSourceId());
        // Only the 8 m fix was stored, and exactly one addition event was posted for it.
        assertEquals(1, wayPoints.size());
        assertEquals(1, events(WayPointAdditionEvent.class).size());
        // The WKT puts longitude first. The first fix, fix(116.1, 40.1, ...), therefore reads back
        // as POINT (116.1 40.1).
        assertEquals("POINT (116.1 40.1)", events(WayPointAdditionEvent.class).get(0).getWayPoint().getGeometry().toText());
        // The altitude of the fix is kept as a numeric way point attribute: 820 in, 820.0 out.
        assertEquals(820.0, ((Number) events(WayPointAdditionEvent.class).get(0).getWayPoint().getAttribute("altitude")).doubleValue(), 0);

        EventBus.getDefault().post(new StopRecordingTrackEvent());
        // Posting is enough for the service to stop itself, so it handles the event on the posting
        // thread before this check.
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        controller.destroy();

        // After destroy no unfinished track remains, the finished track has an endTime, and the
        // second status event reports a stop.
        assertNull(mTracks.findLastUnfinishedTrack());
        assertNotNull(mTracks.findTrackByTrackId(track.getVectorDataSourceId()).getAttribute("endTime"));
        assertFalse(events(TrackServiceStatusEvent.class).get(1).isStarted());
    }

    @Test
    public void twoTracksRecordedOneAfterTheOtherAreFoundByTheirOwnIds() {
        grantLocation();
        ServiceController<TrackRecordingService> controller = start(new Intent());
        // The first track is finished by the stop event before the second start. The second start
        // must therefore open a new track instead of resuming.
        String first = mTracks.findLastUnfinishedTrack().getVectorDataSourceId();
        EventBus.getDefault().post(new StopRecordingTrackEvent());
        controller.destroy();
        start(new Intent());
        String second = mTracks.findLastUnfinishedTrack().getVectorDataSourceId();

        assertNotEquals(first, second);
        // findTrackByTrackId returns each track by its own id: the first has an endTime and the
        // second, still recording, has none.
        assertEquals(first, mTracks.findTrackByTrackId(first).getVectorDataSourceId());
        assertNotNull(mTracks.findTrackByTrackId(first).getAttribute("endTime"));
        assertEquals(second, mTracks.findTrackByTrackId(second).getVectorDataSourceId());
        assertNull(mTracks.findTrackByTrackId(second).getAttribute("endTime"));
    }

    @Test
    public void continuesTheGivenTrackWithItsPoints() {
        grantLocation();
        // Seeds an unfinished track, with a startTime and no endTime, plus one stored point,
        // before the service starts.
        Track track = new Track(new VectorDataSource("轨迹"));
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("startTime", 1000L);
        track.setAttributes(attributes);
        mTracks.save(track);
        GeoData point = new GeoData();
        point.setDataSourceId(track.getVectorDataSourceId());
        point.setAttribute("time", 2000L);
        point.setGeometry(new GeometryFactory().createPoint(new Coordinate(116.1, 40.1)));
        mPoints.save(point);

        // Passing the seeded id makes the service continue that track instead of creating one.
        start(new Intent().putExtra(TrackRecordingService.TRACK_ID, track.getVectorDataSourceId()));

        // Adds the tracks found by the "track" flag to whether an unfinished track exists. A total
        // of 1 means continuing the given id did not add a second track.
        assertEquals(1, mTracks.findAllByFlagWithOrder("track").size() + countUnfinished());
        assertEquals(track.getVectorDataSourceId(), events(TrackServiceStatusEvent.class).get(0).getTrackId());
        // The first update event carries the one point saved before the start.
        assertEquals(1, events(TrackUpdateEvent.class).get(0).getWayPoints().size());
    }

    private int countUnfinished() {
        // Returns 1 when an unfinished track exists and 0 when none does.
        return mTracks.findLastUnfinishedTrack() == null ? 0 : 1;
    }

    @Test
    public void withoutLocationPermissionNoTrackIsStarted() {
        // No grantLocation here, so the service stops itself right away, no track is created and
        // no status event is posted.
        ServiceController<TrackRecordingService> controller = start(new Intent());

        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        assertNull(mTracks.findLastUnfinishedTrack());
        assertTrue(events(TrackServiceStatusEvent.class).isEmpty());
    }
}
