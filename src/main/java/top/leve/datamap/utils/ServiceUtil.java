/*
 * Reports whether a service of a given class is listed among the running services.
 */
package top.leve.datamap.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ServiceUtil {

    /**
     * 判断服务是否正在运行
     *
     * @param context      activity上下文
     * @param serviceClass 服务class
     * @return 服务是否运行标志
     */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 100 entries are scanned, and a match needs the exact fully-qualified
        // class name; on recent Android versions this list covers only the caller's own services.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(100);
        for (ActivityManager.RunningServiceInfo service : services) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
