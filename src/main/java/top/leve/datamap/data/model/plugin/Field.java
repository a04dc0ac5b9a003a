/*
 * Refers to one project template element by its id and keeps the element's name alongside.
 */
package top.leve.datamap.data.model.plugin;

import com.google.gson.annotations.SerializedName;

/**
 * 插件引用的字段，即实体的一个项目模板元素。
 */
public class Field {

    @SerializedName("projectTemplateEleId")
    private String mProjectTemplateEleId;
    /**
     * GroupField and TargetDataField put this stored name into table headers; it is not refreshed
     * from the id here.
     */
    @SerializedName("projectTemplateEleName")
    private String mProjectTemplateEleName;

    public String getProjectTemplateEleId() {
        return mProjectTemplateEleId;
    }

    public String getProjectTemplateEleName() {
        return mProjectTemplateEleName;
    }

    public void setProjectTemplateEleId(String projectTemplateEleId) {
        mProjectTemplateEleId = projectTemplateEleId;
    }

    public void setProjectTemplateEleName(String projectTemplateEleName) {
        mProjectTemplateEleName = projectTemplateEleName;
    }
}
