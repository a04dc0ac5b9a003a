/*
 * Groups the argument slots and the ordered list of condition-formula pairs of one calculation
 * expression, under the Gson keys arguments and functions.
 */
package top.leve.datamap.data.model.dmexpression;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 计算表达式：参数及按顺序尝试的条件公式，以JSON存于项目模板元素的 calcExp 键。
 */
public class DMExpression {

    /**
     * 参数按位置存放，未设置的位置为null
     */
    @SerializedName("arguments")
    private DMEArgument[] mDMEArguments = new DMEArgument[0];
    /**
     * This list has no setter; getDMEFunctions returns the live list itself, not a copy.
     */
    @SerializedName("functions")
    private List<DMEFunction> mDMEFunctions = new ArrayList<>();

    public DMEArgument[] getDMEArguments() {
        return mDMEArguments;
    }

    public List<DMEFunction> getDMEFunctions() {
        return mDMEFunctions;
    }

    public void setDMEArguments(DMEArgument[] dmeArguments) {
        mDMEArguments = dmeArguments;
    }
}
