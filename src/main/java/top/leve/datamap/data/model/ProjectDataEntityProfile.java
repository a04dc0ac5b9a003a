/*
 * Summary of one data entity in a project: its templates, parent entity, display name, label and
 * timestamps. Parentage decides whether it is a root, and a fake flag marks placeholder nodes with
 * no data behind them.
 */
package top.leve.datamap.data.model;

import java.util.Date;

/**
 * 数据实体概要：所属模板、父数据实体、名称和标签，由仓库组装。
 */
public class ProjectDataEntityProfile {

    private String mProjectTemplateId;
    private String mEntityTemplateId;
    private String mDataEntityId;
    /**
     * 父数据实体id，根数据实体为null
     */
    private String mParentDataEntityId;
    private String mEntityName;
    private String mLabel;
    /**
     * Timestamps have setters only; nothing here reads them.
     */
    private Date mCreateAt;
    private Date mEditAt;
    /**
     * 伪节点：尚无数据的实体节点，组装实体链时需重新生成
     */
    private boolean mFake;

    public String getProjectTemplateId() {
        return mProjectTemplateId;
    }

    public void setProjectTemplateId(String projectTemplateId) {
        mProjectTemplateId = projectTemplateId;
    }

    public String getEntityTemplateId() {
        return mEntityTemplateId;
    }

    public void setEntityTemplateId(String entityTemplateId) {
        mEntityTemplateId = entityTemplateId;
    }

    public String getDataEntityId() {
        return mDataEntityId;
    }

    public void setDataEntityId(String dataEntityId) {
        mDataEntityId = dataEntityId;
    }

    public String getParentDataEntityId() {
        return mParentDataEntityId;
    }

    public void setParentDataEntityId(String parentDataEntityId) {
        mParentDataEntityId = parentDataEntityId;
    }

    public String getEntityName() {
        return mEntityName;
    }

    public void setEntityName(String entityName) {
        mEntityName = entityName;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    public void setCreateAt(Date createAt) {
        mCreateAt = createAt;
    }

    public void setEditAt(Date editAt) {
        mEditAt = editAt;
    }

    /**
     * 没有父数据实体即为根
     */
    public boolean isRoot() {
        // Both null and an empty string count as no parent. "" is root, "abc" is not.
        return mParentDataEntityId == null || mParentDataEntityId.isEmpty();
    }

    public boolean isFake() {
        return mFake;
    }

    public void setFake(boolean fake) {
        mFake = fake;
    }
}
