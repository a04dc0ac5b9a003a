/*
 * Lists the Android permissions the app asks for, as one full set and smaller groups per feature,
 * and maps permission strings to display labels. The label map is filled in a static block; lookup
 * by permission string gives the label or null.
 */
package top.leve.datamap.config;

import android.Manifest;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public class AppPermissionConstants {

    /**
     * Eight permissions; background location is left out of this set and appears only in its own
     * group.
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
    };

    public static final Map<String, String> PERMISSION_NAME_MAP = new HashMap<>();

    static {
        PERMISSION_NAME_MAP.put(Manifest.permission.READ_EXTERNAL_STORAGE, "读外部存储");
        PERMISSION_NAME_MAP.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, "写外部存储");
        PERMISSION_NAME_MAP.put(Manifest.permission.ACCESS_NETWORK_STATE, "联网状态");
        PERMISSION_NAME_MAP.put(Manifest.permission.INTERNET, "访问网络");
        PERMISSION_NAME_MAP.put(Manifest.permission.ACCESS_FINE_LOCATION, "精确位置");
        PERMISSION_NAME_MAP.put(Manifest.permission.ACCESS_COARSE_LOCATION, "大概位置");
        // The background location label is added only on API 29 and above; on older devices a
        // lookup for that permission returns null.
        if (Build.VERSION.SDK_INT >= 29) {
            PERMISSION_NAME_MAP.put(Manifest.permission.ACCESS_BACKGROUND_LOCATION, "后台获取位置");
        }
        PERMISSION_NAME_MAP.put(Manifest.permission.CAMERA, "相机");
        PERMISSION_NAME_MAP.put(Manifest.permission.RECORD_AUDIO, "麦克风");

    }

    /**
     * The camera and audio groups each add one device permission to the two storage permissions.
     */
    public static String[] CAMERA_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE ,
            Manifest.permission.WRITE_EXTERNAL_STORAGE ,
            Manifest.permission.CAMERA
    };

    public static String[] AUDIO_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE ,
            Manifest.permission.WRITE_EXTERNAL_STORAGE ,
            Manifest.permission.RECORD_AUDIO
    };

    public static String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE ,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public static String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    public static String[] BACKGROUND_LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
    };

    /**
     * Three of these six, ACCESS_WIFI_STATE, CHANGE_WIFI_STATE and CHANGE_NETWORK_STATE, have no
     * label in the map, so looking them up there returns null.
     */
    public static String[] WIFI_DIRECT_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.CHANGE_NETWORK_STATE
    };
}
