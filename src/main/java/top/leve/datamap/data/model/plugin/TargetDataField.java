/*
 * Pairs the extraction target field with the reduce type applied to it, and builds the matching
 * header text.
 */
package top.leve.datamap.data.model.plugin;

import com.google.gson.annotations.SerializedName;

/**
 * 提取表的目标字段及其归约方式，提取最接近归约值的数据实体。
 */
public class TargetDataField {

    @SerializedName("field")
    private Field mField;
    @SerializedName("reduceType")
    private ReduceType mReduceType;

    public Field getField() {
        return mField;
    }

    public ReduceType getReduceType() {
        return mReduceType;
    }

    /**
     * 表头中归约值一列的列名，如“胸径平均值”
     */
    public String getReduceNameForTableHead() {
        String name = mField == null ? "" : mField.getProjectTemplateEleName();
        // Either part may be missing: with no field only the reduce name is left, and with no
        // reduce type only the field name is left.
        return mReduceType == null ? name : name + mReduceType.getPlainName();
    }

    public void setField(Field field) {
        mField = field;
    }

    public void setReduceType(ReduceType reduceType) {
        mReduceType = reduceType;
    }
}
