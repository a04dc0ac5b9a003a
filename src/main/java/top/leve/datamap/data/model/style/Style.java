/*
 * One conditional drawing style: a condition plus the symbols for points (circle), lines (stroke),
 * area fill and label text, mapped by Gson. createDefault fills every part, so none of them is
 * null. A Style made with the constructor, or read from partial JSON, may have null parts.
 */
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

    public void setStyleCondition(StyleCondition styleCondition) {
        mStyleCondition = styleCondition;
    }

    public void setCircle(Circle circle) {
        mCircle = circle;
    }

    public void setStroke(Stroke stroke) {
        mStroke = stroke;
    }

    public void setFillColor(Color fillColor) {
        mFillColor = fillColor;
    }

    public void setTextStyle(TextStyle textStyle) {
        mTextStyle = textStyle;
    }

    /**
     * 新样式的初值：蓝色点（半径 5）、蓝色 2 像素线、半透明蓝色填充、14 号黑色文字，条件为空
     */
    public static Style createDefault() {
        Style style = new Style();
        // An empty condition has a null key and an empty value list.
        style.mStyleCondition = new StyleCondition();
        // The circle outline is opaque white and 1 pixel wide, a detail the summary above leaves
        // out.
        Stroke circleStroke = new Stroke();
        circleStroke.setColor(new Color(255, 255, 255, 1));
        circleStroke.setWidth(1);
        // Every call builds fresh objects, so changing one default style never affects another.
        style.mCircle = new Circle();
        style.mCircle.setRadius(5);
        // 30, 136, 229 is the blue used for the point, the line and the fill. The three differ
        // only in alpha: the fill uses 0.3.
        style.mCircle.setFillColor(new Color(30, 136, 229, 1));
        style.mCircle.setStroke(circleStroke);
        style.mStroke = new Stroke();
        style.mStroke.setColor(new Color(30, 136, 229, 1));
        style.mStroke.setWidth(2);
        style.mFillColor = new Color(30, 136, 229, 0.3);
        style.mTextStyle = new TextStyle();
        // 33, 33, 33 is a dark gray, written here as the text color.
        style.mTextStyle.setColor(new Color(33, 33, 33, 1));
        style.mTextStyle.setSize(14);
        return style;
    }
}
