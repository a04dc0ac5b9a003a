/*
 * Models a user-defined or built-in formula: a group, a name, an expression and an ordered list of
 * named arguments, each pairing a meaning with the letter that stands for it in the expression.
 * Each instance gets a UUID document id when it is built. toMap stores the arguments as one Gson
 * JSON string under namedArgsJson, and setNamedArguments takes the parsed list back, turning null
 * into an empty list. clone rebuilds the argument list, so edits to a copy leave the source
 * untouched.
 */
package top.leve.datamap.data.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import top.leve.datamap.data.utils.UUIDGenerator;

/**
 * 自定义函数：分组、名称、命名参数和公式，供函数计算器使用。
 */
public class CustomFunction implements Documentable, Cloneable {

    /**
     * 未指定分组的函数归入此组
     */
    public static final String DEFAULT_GROUP = "常用";

    private String mCustomFunctionId;
    private String mGroup;
    private String mName;
    /**
     * Starts empty rather than null, so addNamedArgument and toMap work before any arguments are
     * set.
     */
    private List<NamedArgument> mNamedArguments = new ArrayList<>();
    private String mExpression;
    /**
     * 为false时是内置函数，不可编辑和删除
     */
    private boolean mEditable;

    /**
     * The single-name constructor files the function under DEFAULT_GROUP and marks it not
     * editable, which is the built-in case.
     */
    public CustomFunction(String name) {
        this(DEFAULT_GROUP, name, false);
    }

    public CustomFunction(String name, boolean editable) {
        this(DEFAULT_GROUP, name, editable);
    }

    public CustomFunction(String group, String name, boolean editable) {
        // A new id is generated on every construction. Loaded functions overwrite it through
        // setDocId or setCustomFunctionId.
        mCustomFunctionId = UUIDGenerator.getUUID();
        mGroup = group;
        mName = name;
        mEditable = editable;
    }

    public void setCustomFunctionId(String customFunctionId) {
        mCustomFunctionId = customFunctionId;
    }

    public String getGroup() {
        return mGroup;
    }

    public void setGroup(String group) {
        mGroup = group;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    /**
     * Returns the live list, so changes made by callers alter this function directly.
     */
    public List<NamedArgument> getNamedArguments() {
        return mNamedArguments;
    }

    /**
     * 读入的JSON为空时保留空列表
     */
    public void setNamedArguments(List<NamedArgument> namedArguments) {
        mNamedArguments = namedArguments == null ? new ArrayList<>() : namedArguments;
    }

    public void addNamedArgument(NamedArgument namedArgument) {
        mNamedArguments.add(namedArgument);
    }

    public String getExpression() {
        return mExpression;
    }

    public void setExpression(String expression) {
        mExpression = expression;
    }

    public boolean isEditable() {
        return mEditable;
    }

    public void setEditable(boolean editable) {
        mEditable = editable;
    }

    /**
     * 副本带有各命名参数的副本，修改副本不影响原函数
     */
    @Override
    public CustomFunction clone() {
        try {
            // super.clone copies fields shallowly, so without the rebuild below the copy would
            // share the argument list.
            CustomFunction copy = (CustomFunction) super.clone();
            copy.mNamedArguments = new ArrayList<>();
            for (NamedArgument argument : mNamedArguments) {
                // Each copy is a new NamedArgument with the same name and letter. Since equals
                // compares exactly these two fields, each copy equals its original.
                copy.mNamedArguments.add(new NamedArgument(argument.getName(), argument.getLetter()));
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            // This cannot happen, because the class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    @Override
    public String getDocId() {
        return mCustomFunctionId;
    }

    @Override
    public void setDocId(String docId) {
        mCustomFunctionId = docId;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("elementType", "custom_func");
        map.put("customFunctionId", mCustomFunctionId);
        map.put("name", mName);
        map.put("group", mGroup);
        // Stored as a JSON string whose field names come from NamedArgument's SerializedName keys,
        // name and letter.
        map.put("namedArgsJson", new Gson().toJson(mNamedArguments));
        map.put("expression", mExpression);
        map.put("editable", mEditable);
        return map;
    }

    /**
     * 命名参数：参数含义和公式中代表它的字母
     */
    public static class NamedArgument {

        @SerializedName("name")
        private String mName;
        @SerializedName("letter")
        private String mLetter;

        public NamedArgument() {
        }

        public NamedArgument(String name, String letter) {
            mName = name;
            mLetter = letter;
        }

        public String getName() {
            return mName;
        }

        public void setName(String name) {
            mName = name;
        }

        /**
         * 公式中代表该参数的字母，也是在计算器中注册的参数名
         */
        public String getLetter() {
            return mLetter;
        }

        public void setLetter(String letter) {
            mLetter = letter;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            NamedArgument that = (NamedArgument) o;
            return Objects.equals(mName, that.mName) && Objects.equals(mLetter, that.mLetter);
        }

        @Override
        public int hashCode() {
            return Objects.hash(mName, mLetter);
        }
    }
}
