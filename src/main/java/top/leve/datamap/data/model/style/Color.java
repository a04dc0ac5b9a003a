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

    /**
     * @return 透明度换算为 0–255
     */
    public int getIntAlpha() {
        return (int) Math.round(mAlpha * 255);
    }
}
