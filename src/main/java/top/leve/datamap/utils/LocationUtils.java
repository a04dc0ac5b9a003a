/*
 * Formats a signed coordinate in degrees as text, either as degrees-minutes-seconds or as plain
 * decimal, with a hemisphere letter in place of the sign; both formatters share the same type and
 * range checks.
 */
package top.leve.datamap.utils;

import java.text.DecimalFormat;

/**
 * Utils for manipulating location data.
 */
public class LocationUtils {

    /**
     * Type codes accepted by both formatters; any other value is rejected with
     * IllegalArgumentException.
     */
    public static final int LONGITUDE = 0;
    public static final int LATITUDE = 1;

    /**
     * 将以度为单位的经纬度坐标值转换为度分秒格式，如：13°21′2.12″N.
     *
     * @param coordinate 经纬度坐标值
     * @param type       坐标类型
     * @return 经纬度文本
     */
    public static String toDMS(double coordinate, int type) {
        if (type != LONGITUDE && type != LATITUDE) {
            throw new IllegalArgumentException("type=" + type);
        }
        // Both types accept values from -180 to 180 and reject NaN.
        if (coordinate < -180 || coordinate > 180 || Double.isNaN(coordinate)) {
            throw new IllegalArgumentException("coordinate=" + coordinate);
        }
        StringBuilder sb = new StringBuilder();
        String suffix = type == LONGITUDE ? "E" : "N";
        // A negative value picks W or S and is made positive, so the digits carry no minus sign.
        if (coordinate < 0) {
            suffix = (type == LONGITUDE ? "W" : "S");
            coordinate = -coordinate;
        }
        // Rounding to whole tenths of an arc second before splitting lets carries reach the
        // minutes and degrees, so seconds never print as 60; for example 13.3506 gives 480622
        // tenths, hence 13°21′2.2″.
        long tenths = Math.round(coordinate * 36000);
        int degrees = (int) (tenths / 36000);
        sb.append(degrees).append('°');
        int minutes = (int) (tenths / 600 % 60);
        sb.append(minutes).append('′');
        coordinate = tenths % 600 / 10.0;
        // The seconds pattern drops a zero fraction, so 2.0 prints as 2″.
        DecimalFormat decimalFormat = new DecimalFormat("###.#″");
        sb.append(decimalFormat.format(coordinate)).append(suffix);
        return sb.toString();
    }

    /**
     * 将以度为单位的经纬度坐标值转换为十进制格式，如：123.334567
     *
     * @param coordinate 经纬度坐标值
     * @param type       坐标类型
     * @return 十进制经纬度文本
     */
    public static String toDecimal(double coordinate, int type) {
        if (type != LONGITUDE && type != LATITUDE) {
            throw new IllegalArgumentException("type=" + type);
        }
        if (coordinate < -180 || coordinate > 180 || Double.isNaN(coordinate)) {
            throw new IllegalArgumentException("coordinate=" + coordinate);
        }
        StringBuilder sb = new StringBuilder();
        String suffix = type == LONGITUDE ? "E" : "N";
        if (coordinate < 0) {
            suffix = (type == LONGITUDE ? "W" : "S");
            coordinate = -coordinate;
        }
        // Prints up to six decimals and drops trailing zeros; for example -123.3345670 with
        // LONGITUDE gives 123.334567W.
        DecimalFormat decimalFormat = new DecimalFormat("###.######");
        sb.append(decimalFormat.format(coordinate)).append(suffix);
        return sb.toString();
    }
}
