/*
 * Holds the settings of one statistics table: the data field, up to two grouping fields and the
 * chosen reduce types. It computes nothing itself.
 */
package top.leve.datamap.data.model.plugin;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

/**
 * 统计表：（可按一至两个字段分组）对数据字段做计数、求和等统计。
 */
public class DataEntityStatistic {

    @SerializedName("dataField")
    private Field mDataField;
    /**
     * 两个分组字段，未设置的为null
     */
    @SerializedName("groupFields")
    private GroupField[] mGroupFields = new GroupField[2];
    /**
     * The LinkedHashSet keeps reduce types in the order they were first added and drops repeats;
     * there is no setter, so changes go through the set that is returned.
     */
    @SerializedName("reduceTypes")
    private Set<ReduceType> mReduceTypes = new LinkedHashSet<>();

    public Field getDataField() {
        return mDataField;
    }

    public GroupField[] getGroupFields() {
        return mGroupFields;
    }

    public boolean hasGroupFields() {
        return mGroupFields != null && Arrays.stream(mGroupFields).anyMatch(Objects::nonNull);
    }

    public Set<ReduceType> getReduceTypes() {
        return mReduceTypes;
    }

    public void setDataField(Field dataField) {
        mDataField = dataField;
    }
}
