/*
 * Tells whether a package is installed by asking the package manager for its info; a
 * NameNotFoundException counts as not installed.
 */
package top.leve.datamap.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppInstallCheckUtil {

    /**
     * 检查某包名的应用是否已安装
     */
    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
