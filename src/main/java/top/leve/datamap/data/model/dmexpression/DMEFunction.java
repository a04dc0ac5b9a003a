/*
 * Pairs a condition string with a formula string, both kept as raw text under the JSON keys
 * condition and function; nothing here parses or evaluates them.
 */
package top.leve.datamap.data.model.dmexpression;

import com.google.gson.annotations.SerializedName;

/**
 * 条件公式：条件计算结果为1时，用公式计算取值。
 */
public class DMEFunction {

    @SerializedName("condition")
    private String mCondition;
    @SerializedName("function")
    private String mFunction;

    public String getCondition() {
        return mCondition;
    }

    public String getFunction() {
        return mFunction;
    }

    public void setCondition(String condition) {
        mCondition = condition;
    }

    public void setFunction(String function) {
        mFunction = function;
    }
}
