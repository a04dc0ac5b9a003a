package top.leve.datamap.data.model.style;

import com.google.gson.annotations.SerializedName;

/**
 * 一条样式：满足条件的要素以此绘制点、线、面与文字。
 */
public class Style {

    @SerializedName("styleCondition")
    private StyleCondition mStyleCondition;
    @SerializedName("circle")
    private Circle mCircle;
    @SerializedName("stroke")
    private Stroke mStroke;
    @SerializedName("fillColor")
    private Color mFillColor;
    @SerializedName("textStyle")
    private TextStyle mTextStyle;

    public StyleCondition getStyleCondition() {
        return mStyleCondition;
    }

    public Circle getCircle() {
        return mCircle;
    }

    public Stroke getStroke() {
        return mStroke;
    }

    public Color getFillColor() {
        return mFillColor;
    }

    public TextStyle getTextStyle() {
        return mTextStyle;
    }
}
