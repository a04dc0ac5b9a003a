/*
 * Describes one named input to a calculation expression. It records which related entity the value
 * comes from, which template element or attribute supplies it, and, for child entities, how many
 * values are collapsed into one. Gson fills it through the SerializedName keys, and by Gson's
 * default handling the enum fields are read and written by constant name.
 */
package top.leve.datamap.data.model.dmexpression;

import com.google.gson.annotations.SerializedName;

/**
 * 计算表达式的参数：取自本实体、父实体或子实体的某一属性值。
 */
public class DMEArgument {

    /**
     * 公式中的参数名
     */
    @SerializedName("name")
    private String mName;
    /**
     * Selects whether the value comes from this entity, its parent or a child, as RelationType
     * defines.
     */
    @SerializedName("relationType")
    private RelationType mRelationType;
    /**
     * Identifies the related entity's template; the name next to it is kept as separate text and
     * is not looked up from the id here.
     */
    @SerializedName("entityTemplateId")
    private String mEntityTemplateId;
    @SerializedName("entityTemplateName")
    private String mEntityTemplateName;
    @SerializedName("projectTemplateEleId")
    private String mProjectTemplateEleId;
    @SerializedName("attributeName")
    private String mAttributeName;
    /**
     * 取自子实体时的汇总方式
     */
    @SerializedName("aggregationType")
    private AggregationType mAggregationType;

    public String getName() {
        return mName;
    }

    public RelationType getRelationType() {
        return mRelationType;
    }

    public String getEntityTemplateId() {
        return mEntityTemplateId;
    }

    public String getEntityTemplateName() {
        return mEntityTemplateName;
    }

    public String getProjectTemplateEleId() {
        return mProjectTemplateEleId;
    }

    public String getAttributeName() {
        return mAttributeName;
    }

    public AggregationType getAggregationType() {
        return mAggregationType;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setRelationType(RelationType relationType) {
        mRelationType = relationType;
    }

    public void setEntityTemplateId(String entityTemplateId) {
        mEntityTemplateId = entityTemplateId;
    }

    public void setEntityTemplateName(String entityTemplateName) {
        mEntityTemplateName = entityTemplateName;
    }

    public void setProjectTemplateEleId(String projectTemplateEleId) {
        mProjectTemplateEleId = projectTemplateEleId;
    }

    public void setAttributeName(String attributeName) {
        mAttributeName = attributeName;
    }

    public void setAggregationType(AggregationType aggregationType) {
        mAggregationType = aggregationType;
    }
}
