/*
 * Gson-mapped display scheme for a vector data source: an ordered list of conditional styles, a
 * category field that picks among them, a fallback style, and label settings, each with an on/off
 * flag. The getters for styles and the default style create their value on first access, so they
 * never return null, even when the JSON omits the key. The created value is kept on the object, so
 * it is also serialized next time.
 */
package top.leve.datamap.data.model.style;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 矢量数据源的显示方案：一组按条件匹配的样式，以 JSON 存于数据源的 presentation 键。
 */
public class Presentation {

    /**
     * Initialized here, but Gson sets the field to null when the JSON holds an explicit null;
     * getStyles repairs that.
     */
    @SerializedName("styles")
    private List<Style> mStyles = new ArrayList<>();
    /**
     * 标注表达式，字段以 {字段名} 引用
     */
    @SerializedName("labelExpression")
    private String mLabelExpression;
    /**
     * A missing key leaves the flag false; the same holds for styleCategoryEnabled.
     */
    @SerializedName("labelEnabled")
    private boolean mLabelEnabled;
    /**
     * 分类字段：要素按该字段的值匹配 styles 中的样式
     */
    @SerializedName("styleCategoryField")
    private String mStyleCategoryField;
    @SerializedName("styleCategoryEnabled")
    private boolean mStyleCategoryEnabled;
    /**
     * 不满足任何分类样式的要素使用的样式
     */
    @SerializedName("defaultStyle")
    private Style mDefaultStyle;

    public List<Style> getStyles() {
        // Returns the live list, so callers add, remove or reorder styles in place.
        if (mStyles == null) {
            mStyles = new ArrayList<>();
        }
        return mStyles;
    }

    public String getLabelExpression() {
        return mLabelExpression;
    }

    public void setLabelExpression(String labelExpression) {
        mLabelExpression = labelExpression;
    }

    public boolean isLabelEnabled() {
        return mLabelEnabled;
    }

    public void setLabelEnabled(boolean labelEnabled) {
        mLabelEnabled = labelEnabled;
    }

    public String getStyleCategoryField() {
        return mStyleCategoryField;
    }

    public void setStyleCategoryField(String styleCategoryField) {
        mStyleCategoryField = styleCategoryField;
    }

    public boolean isStyleCategoryEnabled() {
        return mStyleCategoryEnabled;
    }

    public void setStyleCategoryEnabled(boolean styleCategoryEnabled) {
        mStyleCategoryEnabled = styleCategoryEnabled;
    }

    /**
     * @return 默认样式，未设置时为 {@link Style#createDefault()}
     */
    public Style getDefaultStyle() {
        // Created once and kept, so later calls return the same object and edits to it persist.
        if (mDefaultStyle == null) {
            mDefaultStyle = Style.createDefault();
        }
        return mDefaultStyle;
    }

    public void setDefaultStyle(Style defaultStyle) {
        mDefaultStyle = defaultStyle;
    }
}
