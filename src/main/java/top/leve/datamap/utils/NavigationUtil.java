/*
 * Starts navigation in external map apps: each method builds that app's URI with query parameters
 * and fires an intent with it as data. Parameter values are appended verbatim, so any escaping
 * must already be done by the caller. When no installed app can handle the intent, startActivity
 * throws ActivityNotFoundException.
 */
package top.leve.datamap.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 导航工具类
 */
public class NavigationUtil {
    /**
     * 百度地图
     */
    public static String BAIDU_MAP = "com.baidu.BaiduMap";
    /**
     * 高德地图
     */
    public static String GAODE_MAP = "com.autonavi.minimap";
    /**
     * 腾讯地图
     */
    public static String TENXUN_MAP = "com.tencent.map";

    // 调起高德地图导航
    public static void navigateWithGaode(Context context, String sourceApplication, String poiName, String lat, String lon, int dev, int style) {
        StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=").append(sourceApplication);

        // poiname is the only optional parameter; lat, lon, dev and style are always appended, and
        // a null String among them is written as the text "null".
        if (!StringUtil.isEmpty(poiName))
            stringBuffer.append("&poiname=").append(poiName);
        stringBuffer.append("&lat=").append(lat)
                .append("&lon=").append(lon)
                .append("&dev=").append(dev)
                .append("&style=").append(style);

        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
        // Pinning the package keeps any other app from handling the androidamap URI; it is the
        // same value as GAODE_MAP.
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }

    // 腾讯地图导航
    public static void naviateWithTencent(Context context, String type, String coordType, String from, String fromCoord, String to, String toCoord, String policy, String referer) {
        // type, to, tocoord and referer always go in, and the four optional parameters follow only
        // when non-empty.
        StringBuffer stringBuffer = new StringBuffer("qqmap://map/")
                .append("routeplan?")
                .append("type=").append(type)
                .append("&to=").append(to)
                .append("&tocoord=").append(toCoord)
                .append("&referer=").append(referer);

        if (!StringUtil.isEmpty(from))
            stringBuffer.append("&from=").append(from);
        if (!StringUtil.isEmpty(fromCoord))
            stringBuffer.append("&fromcoord=").append(fromCoord);
        if (!StringUtil.isEmpty(policy))
            stringBuffer.append("&policy=").append(policy);
        if (!StringUtil.isEmpty(coordType))
            stringBuffer.append("&coord_type=").append(coordType);

        // No action and no package are set, so resolution relies on the data URI alone.
        Intent intent = new Intent();
        intent.setData(Uri.parse(stringBuffer.toString()));
        context.startActivity(intent);
    }

    // 调起百度地图
    public static void navigateWithBaidu(Context context, String coorType, String src, String location) {
        StringBuffer stringBuffer = new StringBuffer("baidumap://map/navi?");
        // When coorType is empty the query starts with "&", as in "navi?&src=...".
        if (!StringUtil.isEmpty(coorType))
            stringBuffer.append("coord_type=").append(coorType);
        stringBuffer.append("&src=").append(src);
        stringBuffer.append("&location=").append(location);
        Intent intent = new Intent();
        intent.setData(Uri.parse(stringBuffer.toString()));
        context.startActivity(intent);
    }

}
