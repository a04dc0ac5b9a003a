/*
 * Count of data entities under one child entity template, with that template's name, for display
 * beside a parent entity.
 */
package top.leve.datamap.data.model;

/**
 * 某一数据实体下，一个子实体模板的数据实体数量。
 */
public class ProjectDataEntityStatistic {

    private String mProjectTemplateId;
    private String mEntityTemplateId;
    private String mEntityName;
    /**
     * Stored as given; this class does no counting itself.
     */
    private int mAmount;

    public void setProjectTemplateId(String projectTemplateId) {
        mProjectTemplateId = projectTemplateId;
    }

    public String getEntityTemplateId() {
        return mEntityTemplateId;
    }

    public void setEntityTemplateId(String entityTemplateId) {
        mEntityTemplateId = entityTemplateId;
    }

    public String getEntityName() {
        return mEntityName;
    }

    public void setEntityName(String entityName) {
        mEntityName = entityName;
    }

    public int getAmount() {
        return mAmount;
    }

    public void setAmount(int amount) {
        mAmount = amount;
    }
}
