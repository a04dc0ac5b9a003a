/*
 * Holds the settings of one extraction table as Gson-mapped fields; it performs no extraction
 * itself.
 */
package top.leve.datamap.data.model.plugin;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.Objects;

/**
 * 提取表：（可按一至两个字段分组）提取目标字段最接近归约值的若干数据实体。
 */
public class DataEntityExtract {

    /**
     * 两个分组字段，未设置的为null
     */
    @SerializedName("groupFields")
    private GroupField[] mGroupFields = new GroupField[2];
    @SerializedName("targetDataField")
    private TargetDataField mTargetDataField;
    /**
     * Defaults to 1, and the setter accepts any int without checks.
     */
    @SerializedName("topAmount")
    private int mTopAmount = 1;

    public GroupField[] getGroupFields() {
        return mGroupFields;
    }

    public boolean hasGroupFields() {
        // True when the array exists and at least one slot is filled, so [null, g] counts as
        // grouped just as [g, null] does.
        return mGroupFields != null && Arrays.stream(mGroupFields).anyMatch(Objects::nonNull);
    }

    public TargetDataField getTargetDataField() {
        return mTargetDataField;
    }

    public int getTopAmount() {
        return mTopAmount;
    }

    public void setTargetDataField(TargetDataField targetDataField) {
        mTargetDataField = targetDataField;
    }

    public void setTopAmount(int topAmount) {
        mTopAmount = topAmount;
    }
}
