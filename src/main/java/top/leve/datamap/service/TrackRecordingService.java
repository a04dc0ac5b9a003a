/*
 * Foreground service that records GPS way points into a track stored as a vector data source.
 * onStartCommand loads the track given by TRACK_ID or creates a new one, shows an ongoing
 * notification and requests GPS updates on the main looper. Each fix that passes the accuracy
 * check is saved as GeoData and announced. mTrack is the shared state: non-null means recording,
 * and start commands are ignored while it is set. A StopRecordingTrackEvent adds an end time and
 * saves the track before stopping; onDestroy removes updates, unregisters and posts the stopped
 * status.
 */
package top.leve.datamap.service;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.GeometryFactory;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import top.leve.datamap.App;
import top.leve.datamap.R;
import top.leve.datamap.config.AppConstants;
import top.leve.datamap.data.model.GeoData;
import top.leve.datamap.data.model.SimpleWayPoint;
import top.leve.datamap.data.model.Track;
import top.leve.datamap.data.model.VectorDataSource;
import top.leve.datamap.data.repository.GeoDataRepository;
import top.leve.datamap.data.repository.VectorDataSourceRepository;
import top.leve.datamap.data.repository.impl.CBGeoDataRepository;
import top.leve.datamap.data.repository.impl.CBVectorDataSourceRepository;
import top.leve.datamap.data.utils.DatabaseManager;
import top.leve.datamap.service.events.StopRecordingTrackEvent;
import top.leve.datamap.service.events.TrackServiceStatusEvent;
import top.leve.datamap.service.events.TrackUpdateEvent;
import top.leve.datamap.service.events.WayPointAdditionEvent;

/**
 * 记录轨迹的前台服务：以GPS定位记录航点（精度优于 TRACK_ACCURACY_THRESHOLD 米的才记录），
 * 航点存为轨迹下的地理数据。启动时带 TRACK_ID 则接续该轨迹，否则新建轨迹。
 * 停止服务即暂停（轨迹仍未完成）；收到 StopRecordingTrackEvent 则写入结束时间后停止。
 * 状态与航点以 TrackServiceStatusEvent、TrackUpdateEvent、WayPointAdditionEvent 通知。
 */
public class TrackRecordingService extends Service implements LocationListener {

    /**
     * Extra holding the vector data source id of a track to continue; an absent or unknown id
     * starts a new track.
     */
    public static final String TRACK_ID = "trackId";

    private static final String CHANNEL_ID = "track_recording";
    /**
     * A fixed id, so the foreground notification is always the same one.
     */
    private static final int NOTIFICATION_ID = 2001;
    /**
     * Passed to requestLocationUpdates as the minimum time between updates, together with a
     * minimum distance of 2 m.
     */
    private static final long MIN_TIME_IN_MILLIS = 2000;
    private static final float MIN_DISTANCE_IN_METERS = 2;

    private LocationManager mLocationManager;
    private VectorDataSourceRepository mVectorDataSourceRepository;
    private GeoDataRepository mGeoDataRepository;
    private final GeometryFactory mGeometryFactory = new GeometryFactory();
    /**
     * Set on the first start command and never cleared, so its presence marks a recording in
     * progress.
     */
    private Track mTrack;

    @Override
    public void onCreate() {
        super.onCreate();
        mVectorDataSourceRepository = new CBVectorDataSourceRepository(DatabaseManager.getSharedInstance().getDatabase());
        mGeoDataRepository = new CBGeoDataRepository(DatabaseManager.getSharedInstance().getDatabase(),
                mVectorDataSourceRepository);
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        EventBus.getDefault().register(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 已在记录时忽略重复启动
        if (mTrack != null) {
            return START_NOT_STICKY;
        }
        // Without fine location permission the service stops before startForeground or
        // requestLocationUpdates runs.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // The intent is null-checked before its extra is read; a missing id leads to a new track.
        String trackId = intent == null ? null : intent.getStringExtra(TRACK_ID);
        mTrack = trackId == null ? null : mVectorDataSourceRepository.findTrackByTrackId(trackId);
        if (mTrack == null) {
            mTrack = createTrack();
        }
        // buildNotification reads the track name, so mTrack is resolved before this call.
        startForeground(NOTIFICATION_ID, buildNotification());
        mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_IN_MILLIS,
                MIN_DISTANCE_IN_METERS, this, Looper.getMainLooper());
        String id = mTrack.getVectorDataSourceId();
        EventBus.getDefault().post(new TrackServiceStatusEvent(true, id));
        // Sends the way points already stored, so a continued track appears in full straight away.
        EventBus.getDefault().post(new TrackUpdateEvent(mGeoDataRepository.findAllSimpleWayPoint(id)));
        return START_NOT_STICKY;
    }

    /**
     * Creates and saves a new track named 轨迹 plus the start time in yyyyMMddHHmmss form; a start
     * at 14:05:09 makes the name end in 140509. The startTime attribute is stored, and the track
     * is saved before way points refer to its id.
     */
    private Track createTrack() {
        long now = System.currentTimeMillis();
        Track track = new Track(new VectorDataSource(
                "轨迹" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(now)));
        track.setOwnerId(App.getCurrUser().getUserId());
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("startTime", now);
        track.setAttributes(attributes);
        mVectorDataSourceRepository.save(track);
        return track;
    }

    private android.app.Notification buildNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26; creating a channel with an existing id
        // again does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "轨迹记录",
                    NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.icon_map_track)
                .setContentTitle("正在记录轨迹")
                .setContentText(mTrack.getName())
                .setOngoing(true)
                .build();
    }

    /**
     * 精度不足的定位不记录
     */
    @Override
    public void onLocationChanged(Location location) {
        // Fixes without an accuracy value are dropped, and so are fixes above the threshold: with
        // a threshold of 20, a 25 m fix is dropped and a 20 m fix is kept.
        if (mTrack == null || !location.hasAccuracy()
                || location.getAccuracy() > AppConstants.TRACK_ACCURACY_THRESHOLD) {
            return;
        }
        GeoData geoData = new GeoData();
        geoData.setFlag("wayPoint");
        geoData.setDataSourceId(mTrack.getVectorDataSourceId());
        geoData.setOwnerId(App.getCurrUser().getUserId());
        // JTS coordinates take x then y, so longitude goes first.
        geoData.setGeometry(mGeometryFactory.createPoint(new Coordinate(location.getLongitude(), location.getLatitude())));
        geoData.setAttribute("time", location.getTime());
        geoData.setAttribute("altitude", location.getAltitude());
        geoData.setAttribute("accuracy", (double) location.getAccuracy());
        mGeoDataRepository.save(geoData);
        EventBus.getDefault().post(new WayPointAdditionEvent(new SimpleWayPoint(geoData)));
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    /**
     * 结束记录：写入结束时间后停止服务
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopRecordingTrack(StopRecordingTrackEvent event) {
        if (mTrack != null) {
            finishTrack(mTrack);
            mVectorDataSourceRepository.save(mTrack);
        }
        stopSelf();
    }

    /**
     * 给轨迹写入结束时间（保留开始时间），轨迹即为已完成
     */
    public static void finishTrack(Track track) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("startTime", track.getAttribute("startTime"));
        attributes.put("endTime", System.currentTimeMillis());
        track.setAttributes(attributes);
        track.updateEditAt();
    }

    @Override
    public void onDestroy() {
        // Also runs when the permission check stopped the service before any updates were
        // requested.
        mLocationManager.removeUpdates(this);
        EventBus.getDefault().unregister(this);
        // No stopped status is posted when no track was ever started.
        if (mTrack != null) {
            EventBus.getDefault().post(new TrackServiceStatusEvent(false, mTrack.getVectorDataSourceId()));
        }
        super.onDestroy();
    }
}
