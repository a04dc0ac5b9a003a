/*
 * Gson-mapped label text settings, a color and an integer size, with unchecked accessors. When
 * unset, the color is null and the size is 0.
 */
package top.leve.datamap.data.model.style;

import com.google.gson.annotations.SerializedName;

/**
 * 标注文字：颜色与字号（像素）。
 */
public class TextStyle {

    @SerializedName("color")
    private Color mColor;
    @SerializedName("size")
    private int mSize;

    public Color getColor() {
        return mColor;
    }

    public int getSize() {
        return mSize;
    }

    public void setColor(Color color) {
        mColor = color;
    }

    public void setSize(int size) {
        mSize = size;
    }
}
