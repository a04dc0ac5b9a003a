/*
 * Gson-mapped line settings, a color and a float width, with unchecked accessors. When unset, the
 * color is null and the width is 0.
 */
package top.leve.datamap.data.model.style;

import com.google.gson.annotations.SerializedName;

/**
 * 线条：颜色与宽度（像素）。
 */
public class Stroke {

    @SerializedName("color")
    private Color mColor;
    @SerializedName("width")
    private float mWidth;

    public Color getColor() {
        return mColor;
    }

    public float getWidth() {
        return mWidth;
    }

    public void setColor(Color color) {
        mColor = color;
    }

    public void setWidth(float width) {
        mWidth = width;
    }
}
