/*
 * Wraps a field together with an ordered list of GroupRule objects. It builds the header column
 * name and maps a number to the first rule that contains it.
 */
package top.leve.datamap.data.model.plugin;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组字段：按字段取值分组；有分组规则时按规则把数值归入各组，否则按原值分组。
 */
public class GroupField {

    /**
     * 不属于任何分组规则的数值归入此组
     */
    public static final String OTHER_GROUP_NAME = "其他";

    @SerializedName("field")
    private Field mField;
    @SerializedName("groupRules")
    private List<GroupRule> mGroupRules = new ArrayList<>();

    public Field getField() {
        return mField;
    }

    public boolean hasGroupRules() {
        return mGroupRules != null && !mGroupRules.isEmpty();
    }

    /**
     * 表头中的分组列名：按规则分组时为“字段名分组”，否则为字段名
     */
    public String getFieldNameForTableHeader() {
        // A null field gives an empty name, so when rules exist the header is just the suffix.
        String name = mField == null ? "" : mField.getProjectTemplateEleName();
        return hasGroupRules() ? name + "分组" : name;
    }

    /**
     * 数值所属分组的组名，按规则顺序取第一个包含该值的分组，都不包含时为“其他”
     */
    public String findBelongToGroupName(double value) {
        if (hasGroupRules()) {
            // Rules are checked in list order and overlaps go to the earliest one. With A as >=0
            // and <10 and B as >=10, the value 12 lands in B and -5 falls through to
            // OTHER_GROUP_NAME. A matching rule with no name also maps to OTHER_GROUP_NAME.
            for (GroupRule rule : mGroupRules) {
                if (rule.contains(value)) {
                    return rule.getName() == null ? OTHER_GROUP_NAME : rule.getName();
                }
            }
        }
        return OTHER_GROUP_NAME;
    }

    public void setField(Field field) {
        mField = field;
    }

    public List<GroupRule> getGroupRules() {
        return mGroupRules;
    }

    public void setGroupRules(List<GroupRule> groupRules) {
        mGroupRules = groupRules;
    }
}
