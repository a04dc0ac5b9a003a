/*
 * Pulls a longitude and a latitude out of free text by finding the number after each Chinese
 * keyword, and returns them as a two-element array, or null when either is missing.
 */
package top.leve.datamap.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 经纬度简单的工具类
 */
public class LngLatUtil {

    /**
     * 解析经纬度文本，如果解析不成功，返回null
     *
     * @param lngLat 经纬度文本
     * @return 长度为2的代表经纬度的数组
     */
    public static double[] parserCoors(String lngLat) {
        if (StringUtil.isEmpty(lngLat)) {
            return null;
        }
        double[] res = new double[2];
        try {
            // The longitude may have up to three integer digits, an optional sign and decimals,
            // after the keyword, optional spaces and at most one separator character; for example
            // 经度：120.5 and 纬度：30.25 on separate lines give [120.5, 30.25].
            Pattern pattern = Pattern.compile("^.*经度\\s*.?\\s*(-?[0-9]{1,3}(\\.[0-9]+)?).*$", Pattern.MULTILINE);
            Matcher matcher = pattern.matcher(lngLat);
            if (matcher.find()) {
                res[0] = Double.parseDouble(matcher.group(1));
                // Latitude allows only two integer digits and is searched for only after a
                // longitude was found.
                pattern = Pattern.compile("^.*纬度\\s*.?\\s*(-?[0-9]{1,2}(\\.[0-9]+)?).*$", Pattern.MULTILINE);
                matcher = pattern.matcher(lngLat);
                if (matcher.find()) {
                    res[1] = Double.parseDouble(matcher.group(1));
                    return res;
                }
            }
        } catch (NumberFormatException ignored) {
        }
        return null;
    }
}
