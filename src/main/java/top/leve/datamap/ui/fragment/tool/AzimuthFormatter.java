/*
 * Turns an azimuth in degrees into a direction label plus its value folded into 0 to 360, shown
 * with one decimal place.
 */
package top.leve.datamap.ui.fragment.tool;

import android.content.Context;

import top.leve.datamap.utils.MathUtils;

/**
 * 方位角文字：八个方向之一加上0-360的度数，例如 45.3 显示为“东北 45.3°”。
 */
public class AzimuthFormatter {

    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    public AzimuthFormatter(Context context) {
    }

    public String format(float azimuth) {
        // 校正值可能使读数越出0-360，先折回该区间：-20 为 340，370 为 10。
        double degrees = ((azimuth % 360) + 360) % 360;
        // 每个方向占45度，以其正方向为中心：337.5-22.5 为北。
        int index = (int) Math.round(degrees / 45) % 8;
        // For 350, the index is round(350 / 45) = round(7.78) = 8, which % 8 folds to 0, the first
        // entry.
        return DIRECTIONS[index] + " " + MathUtils.format(degrees, 1) + "°";
    }
}
