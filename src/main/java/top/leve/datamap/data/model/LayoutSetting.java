/*
 * Layout preferences for option-type attributes, stored as JSON under the serialized names:
 * whether options open a separate selecting page, and how many columns they use.
 */
package top.leve.datamap.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * 选项类属性的布局设置，以JSON存储。
 */
public class LayoutSetting {

    /**
     * 0 默认，1 使用选项选择页面，2 不使用选项选择页面
     */
    @SerializedName("useSelectingPage")
    private int mUseSelectingPage = 0;
    /**
     * 选项列数，1-5，默认5列
     */
    @SerializedName("optionColumnNum")
    private int mOptionColumnNum = 5;

    public int getUseSelectingPage() {
        return mUseSelectingPage;
    }

    /**
     * Takes any int; only 0, 1 and 2 carry the meanings listed on the field.
     */
    public void setUseSelectingPage(int useSelectingPage) {
        mUseSelectingPage = useSelectingPage;
    }

    public int getOptionColumnNum() {
        return mOptionColumnNum;
    }

    /**
     * No range check is done here; callers keep the documented 1-5 bound.
     */
    public void setOptionColumnNum(int optionColumnNum) {
        mOptionColumnNum = optionColumnNum;
    }
}
