/*
 * Gson-mapped point symbol with a radius, a fill color and an outline stroke, set and read through
 * unchecked accessors. Unset objects stay null and the radius stays 0.
 */
package top.leve.datamap.data.model.style;

import com.google.gson.annotations.SerializedName;

/**
 * 点要素的圆形符号。
 */
public class Circle {

    /**
     * The JSON keys come from these annotations, so the m-prefixed field names can be renamed
     * freely, but changing a key changes the stored format.
     */
    @SerializedName("radius")
    private int mRadius;
    @SerializedName("fillColor")
    private Color mFillColor;
    @SerializedName("stroke")
    private Stroke mStroke;

    public int getRadius() {
        return mRadius;
    }

    public Color getFillColor() {
        return mFillColor;
    }

    public Stroke getStroke() {
        return mStroke;
    }

    public void setRadius(int radius) {
        mRadius = radius;
    }

    public void setFillColor(Color fillColor) {
        mFillColor = fillColor;
    }

    public void setStroke(Stroke stroke) {
        mStroke = stroke;
    }
}
