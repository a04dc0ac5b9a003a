/*
 * Maps the display names of Android app markets to their package names, filling a shared HashMap
 * in a static block when the class first loads.
 */
package top.leve.datamap.config;

import java.util.HashMap;
import java.util.Map;

public class AppMarketConstants {
    /**
     * Public and not final, so other code can replace or change it; lookup goes by market name,
     * and HashMap gives no iteration order.
     */
    public static Map<String, String> MARKET_PACKAGE_NAMES = new HashMap<>();
    public static String PKG_NAME_TENCENT = "com.tencent.android.qqdownloader";
    public static String MARKET_NAME_TENCENT = "应用宝";
    public static String PKG_NAME_360 = "com.qihoo.appstore";
    public static String MARKET_NAME_360 = "360手机助手";
    public static String PKG_NAME_BAIDU = "com.baidu.appsearch";
    public static String MARKET_NAME_BAIDU = "百度手机助手";
    public static String PKG_NAME_WANDOJIA = "com.wandoujia.phoenix2";
    public static String MARKET_NAME_WANDOJIA = "豌豆荚";
    public static String PKG_NAME_PP = "com.pp.assistant";

    static {
        MARKET_PACKAGE_NAMES.put("华为应用市场", "com.huawei.appmarket");
        MARKET_PACKAGE_NAMES.put("OPPO应用商店", "com.oppo.market");
        MARKET_PACKAGE_NAMES.put("VIVO应用商店", "com.bbk.appstore");
        MARKET_PACKAGE_NAMES.put("小米应用商店", "com.xiaomi.market");
        MARKET_PACKAGE_NAMES.put("魅族应用商店", "com.meizu.mstore");
        // Copies the current field values into the map at load time, so later reassigning a name
        // or package field leaves the map unchanged.
        MARKET_PACKAGE_NAMES.put(MARKET_NAME_TENCENT, PKG_NAME_TENCENT);
        MARKET_PACKAGE_NAMES.put(MARKET_NAME_BAIDU, PKG_NAME_BAIDU);
        MARKET_PACKAGE_NAMES.put(MARKET_NAME_360, PKG_NAME_360);
        MARKET_PACKAGE_NAMES.put("PP助手", PKG_NAME_PP);
        MARKET_PACKAGE_NAMES.put(MARKET_NAME_WANDOJIA, PKG_NAME_WANDOJIA);
    }

}
