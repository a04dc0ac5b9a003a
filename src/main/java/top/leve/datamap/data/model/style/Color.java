/*
 * Holds an RGBA color in the form Gson maps it, and converts it to and from the #AARRGGBB text of
 * a color picker. Alpha is stored as a 0–1 fraction and is scaled to 0–255 only when hex text is
 * produced.
 */
package top.leve.datamap.data.model.style;

import com.google.gson.annotations.SerializedName;

/**
 * 颜色：红、绿、蓝各 0–255，透明度 alpha 为 0–1（与地图页面的颜色数组一致）。
 */
public class Color {

    @SerializedName("red")
    private int mRed;
    @SerializedName("green")
    private int mGreen;
    @SerializedName("blue")
    private int mBlue;
    @SerializedName("alpha")
    private double mAlpha = 1;

    public int getRed() {
        return mRed;
    }

    public int getGreen() {
        return mGreen;
    }

    public int getBlue() {
        return mBlue;
    }

    public Color() {
    }

    public Color(int red, int green, int blue, double alpha) {
        mRed = red;
        mGreen = green;
        mBlue = blue;
        mAlpha = alpha;
    }

    /**
     * 解析取色器给出的 #AARRGGBB（或 #RRGGBB，视为不透明）
     *
     * @throws IllegalArgumentException 格式不符时
     */
    public static Color fromArgbHex(String argbHex) {
        String hex = argbHex.startsWith("#") ? argbHex.substring(1) : argbHex;
        // Only 6 or 8 hex digits pass: an optional two-digit alpha, then six RGB digits. This also
        // keeps the value within long range for parseLong.
        if (!hex.matches("([0-9a-fA-F]{2})?[0-9a-fA-F]{6}")) {
            throw new IllegalArgumentException("颜色格式错误：" + argbHex);
        }
        long value = Long.parseLong(hex, 16);
        // Example: ff1e88e5 gives alpha 255, red 30, green 136 and blue 229. A six-digit string
        // gets alpha 255, which is stored as 1.0.
        int alpha = hex.length() == 8 ? (int) (value >> 24 & 0xFF) : 255;
        return new Color((int) (value >> 16 & 0xFF), (int) (value >> 8 & 0xFF), (int) (value & 0xFF), alpha / 255.0);
    }

    /**
     * @return #AARRGGBB
     */
    public String toArgbHex() {
        // Digits are uppercase, and alpha comes first, from getIntAlpha.
        return String.format("#%02X%02X%02X%02X", getIntAlpha(), mRed, mGreen, mBlue);
    }

    /**
     * @return 透明度换算为 0–255
     */
    public int getIntAlpha() {
        // Rounds instead of truncating, so 0.5 gives 127.5, which rounds to 128. Alpha outside 0–1
        // is not clamped.
        return (int) Math.round(mAlpha * 255);
    }
}
