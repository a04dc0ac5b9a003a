/*
 * Request body holding one field name and its new value, which Gson writes under the field and
 * value keys.
 */
package top.leve.datamap.service.net;

import com.google.gson.annotations.SerializedName;

/**
 * 修改用户资料时提交的一项属性：属性名（如realName、organization、position）及其新值。
 */
public class FieldValueModel {

    @SerializedName("field")
    private String mField;

    @SerializedName("value")
    private String mValue;

    public FieldValueModel(String field, String value) {
        mField = field;
        mValue = value;
    }
}
