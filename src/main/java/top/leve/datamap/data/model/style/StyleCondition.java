/*
 * Gson-mapped match rule: a property key with its accepted values. getValues replaces a null list
 * and returns the live list for in-place edits. The key has no such guard and may be null.
 */
package top.leve.datamap.data.model.style;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 样式的适用条件：属性 key 的值属于 values 之一。
 */
public class StyleCondition {

    @SerializedName("key")
    private String mKey;
    @SerializedName("values")
    private List<String> mValues = new ArrayList<>();

    public List<String> getValues() {
        if (mValues == null) {
            mValues = new ArrayList<>();
        }
        return mValues;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }
}
