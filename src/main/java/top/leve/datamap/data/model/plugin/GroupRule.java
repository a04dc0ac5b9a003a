/*
 * Describes one numeric bucket by a name and up to two bounds, each bound being a comparison plus
 * a value. contains checks a number against both bounds, and equals and hashCode compare all five
 * fields.
 */
package top.leve.datamap.data.model.plugin;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * 分组规则：组名及左右边界，如 大于等于10 且 小于20 。未设置比较关系的一侧不限。
 */
public class GroupRule {

    @SerializedName("name")
    private String mName;
    @SerializedName("leftCompareRelationType")
    private CompareRelationType mLeftCompareRelationType;
    /**
     * The value is a boxed Double so that an absent bound can be null; a side counts only when
     * both its relation and its value are set.
     */
    @SerializedName("leftSideValue")
    private Double mLeftSideValue;
    @SerializedName("rightCompareRelationType")
    private CompareRelationType mRightCompareRelationType;
    @SerializedName("rightSideValue")
    private Double mRightSideValue;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public CompareRelationType getLeftCompareRelationType() {
        return mLeftCompareRelationType;
    }

    public void setLeftCompareRelationType(CompareRelationType leftCompareRelationType) {
        mLeftCompareRelationType = leftCompareRelationType;
    }

    public Double getLeftSideValue() {
        return mLeftSideValue;
    }

    public void setLeftSideValue(Double leftSideValue) {
        mLeftSideValue = leftSideValue;
    }

    public CompareRelationType getRightCompareRelationType() {
        return mRightCompareRelationType;
    }

    public void setRightCompareRelationType(CompareRelationType rightCompareRelationType) {
        mRightCompareRelationType = rightCompareRelationType;
    }

    public Double getRightSideValue() {
        return mRightSideValue;
    }

    public void setRightSideValue(Double rightSideValue) {
        mRightSideValue = rightSideValue;
    }

    /**
     * 取值是否落在本组内；两侧都未设置时不包含任何值
     */
    boolean contains(double value) {
        boolean hasLeft = mLeftCompareRelationType != null && mLeftSideValue != null;
        boolean hasRight = mRightCompareRelationType != null && mRightSideValue != null;
        if (!hasLeft && !hasRight) {
            return false;
        }
        // Each side that is set must hold, with the value on the left of the comparison. Left
        // GREATER_EQUAL 10 with right LESS 20 accepts 10 and 19.5 and rejects 20. A rule with only
        // left GREATER 0 accepts any positive value.
        return (!hasLeft || mLeftCompareRelationType.test(value, mLeftSideValue))
                && (!hasRight || mRightCompareRelationType.test(value, mRightSideValue));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GroupRule that = (GroupRule) o;
        // Bound values are compared through Double.equals, so here 0.0 and -0.0 differ and NaN
        // equals NaN, unlike the == used in test.
        return Objects.equals(mName, that.mName)
                && mLeftCompareRelationType == that.mLeftCompareRelationType
                && Objects.equals(mLeftSideValue, that.mLeftSideValue)
                && mRightCompareRelationType == that.mRightCompareRelationType
                && Objects.equals(mRightSideValue, that.mRightSideValue);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal rules always get equal
        // hashes.
        return Objects.hash(mName, mLeftCompareRelationType, mLeftSideValue,
                mRightCompareRelationType, mRightSideValue);
    }
}
