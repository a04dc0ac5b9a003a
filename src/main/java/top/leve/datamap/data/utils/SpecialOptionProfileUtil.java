/*
 * Builds the fixed option profiles and two-item option lists that describe yes/no attribute
 * settings, plus a profile for the attribute value type. Each list puts real value "0" with the
 * false meaning at index 0 and "1" with the true meaning at index 1. The
 * getOptionItemByRealValueFor methods rely on that order to map a boolean to its item. Every call
 * builds new objects and a new creation Date, so changing a returned object leaves later calls
 * unaffected.
 */
package top.leve.datamap.data.utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.model.OptionItem;
import top.leve.datamap.data.model.OptionProfile;

public class SpecialOptionProfileUtil {

    private static final String TAG = SpecialOptionProfileUtil.class.getSimpleName();

    /**
     * false maps to index 0 (real value "0") and true to index 1 (real value "1"); for example,
     * true returns the 多选/多值 item. The whole list is rebuilt just to pick one item.
     */
    public static OptionItem getOptionItemByRealValueForMultiple(boolean bool) {
        if (!bool) {
            return getMultipleOptions().get(0);
        } else {
            return getMultipleOptions().get(1);
        }
    }

    /**
     * Same false-to-0, true-to-1 mapping, over the required/not-required list.
     */
    public static OptionItem getOptionItemByRealValueForEssential(boolean bool) {
        if (!bool) {
            return getEssentialOptions().get(0);
        } else {
            return getEssentialOptions().get(1);
        }
    }

    /**
     * Same mapping over the free-option list, whose items also carry the TEXT face value type.
     */
    public static OptionItem getOptionItemByRealValueForHasFreeOption(boolean bool) {
        if (!bool) {
            return getHasFreeOptOptions().get(0);
        } else {
            return getHasFreeOptOptions().get(1);
        }
    }

    /**
     * Same mapping over the calculated/not-calculated list.
     */
    public static OptionItem getOptionItemByRealValueForCalculated(boolean bool) {
        if (!bool) {
            return getCalculatedOptions().get(0);
        } else {
            return getCalculatedOptions().get(1);
        }
    }

    /**
     * Amount 2 matches the two items in getMultipleOptions; the ID is a fixed string, so repeated
     * calls give equal IDs but different creation times.
     */
    public static OptionProfile getOptionProfileForMultiple() {
        OptionProfile result = new OptionProfile();
        result.setTitle("单选/单值-多选/多值");
        result.setIntroduction("单选或多选，单值或多值");
        result.setAmount(2);
        result.setCreateAt(new Date());
        result.setOptionProfileId("multiple_id");
        return result;
    }

    public static OptionProfile getOptionProfileForEssential() {
        OptionProfile result = new OptionProfile();
        result.setTitle("是否必填");
        result.setIntroduction("是否必填项");
        result.setAmount(2);
        result.setCreateAt(new Date());
        result.setOptionProfileId("essential_id");

        return result;
    }

    public static OptionProfile getOptionProfileForCalculated() {
        OptionProfile result = new OptionProfile();
        result.setTitle("是否计算项");
        result.setIntroduction("是否计算项");
        result.setAmount(2);
        result.setCreateAt(new Date());
        result.setOptionProfileId("calculated_id");

        return result;
    }

    public static OptionProfile getOptionProfileForHasFreeOption() {
        OptionProfile result = new OptionProfile();
        result.setTitle("包含自由选项");
        result.setIntroduction("如包含，则提供输入框，允许用户自行输入");
        result.setAmount(2);
        result.setCreateAt(new Date());
        result.setOptionProfileId("has_free_option");

        return result;
    }

    /**
     * Amount follows the ValueType enum size, so adding an enum constant changes it without any
     * edit here.
     */
    public static OptionProfile getOptionProfileForValueType() {
        OptionProfile result = new OptionProfile();
        result.setTitle("属性取值类型");
        result.setIntroduction("属性的取值类型");
        result.setAmount(ValueType.values().length);
        result.setOptionProfileId("value_type_id");
        result.setCreateAt(new Date());

        return result;
    }


    /**
     * Real values are the strings "0" and "1", not booleans, and the lookup methods above depend
     * on this index order.
     */
    public static List<OptionItem> getMultipleOptions() {
        List<OptionItem> result = new ArrayList<>();
        OptionItem op1 = new OptionItem("0", "单选/单值");
        result.add(op1);
        OptionItem op2 = new OptionItem("1", "多选/多值");
        result.add(op2);
        return result;
    }

    public static List<OptionItem> getEssentialOptions() {
        List<OptionItem> result = new ArrayList<>();
        OptionItem op1 = new OptionItem("0", "非必填");
        result.add(op1);
        OptionItem op2 = new OptionItem("1", "必填");
        result.add(op2);
        return result;
    }

    public static List<OptionItem> getCalculatedOptions() {
        List<OptionItem> result = new ArrayList<>();
        OptionItem op1 = new OptionItem("0", "非计算项");
        result.add(op1);
        OptionItem op2 = new OptionItem("1", "计算项");
        result.add(op2);
        return result;
    }

    /**
     * Unlike the other lists, both items here also set their face value type to TEXT.
     */
    public static List<OptionItem> getHasFreeOptOptions() {
        List<OptionItem> result = new ArrayList<>();
        OptionItem op1 = new OptionItem("0", "无自由选项");
        op1.setFaceValueType(ValueType.TEXT);
        result.add(op1);
        OptionItem op2 = new OptionItem("1", "有自由选项");
        op2.setFaceValueType(ValueType.TEXT);
        result.add(op2);
        return result;
    }
}
