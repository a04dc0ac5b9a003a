/*
 * Maps a share target keyword to the package name of the app that handles it.
 */
package top.leve.datamap.utils;

public class ShareUtils {
    private static String PACKAGE_QQ = "com.tencent.mobileqq";
    private static String PACKAGE_WECHAT = "com.tencent.mm";
    private static String PACKAGE_BLUETOOTH = "com.android.bluetooth";

    public static final String WECHAT = "wechat";
    public static final String QQ = "qq";
    public static final String BLUETOOTH = "bluetooth";

    public static String getPackage(String shareType) {
        // Unknown keywords return null, and a null keyword throws NullPointerException, because a
        // Java switch on a String calls its hashCode.
        switch (shareType) {
            case WECHAT:
                return PACKAGE_WECHAT;
            case QQ:
                return PACKAGE_QQ;
            case BLUETOOTH:
                return PACKAGE_BLUETOOTH;
            default:
                return null;
        }
    }
}
