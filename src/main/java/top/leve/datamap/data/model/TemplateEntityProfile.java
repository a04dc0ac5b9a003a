/*
 * Carries a serializable summary of one entity template (id, name, introduction and order).
 * Equality and hashing rest only on the template id.
 */
package top.leve.datamap.data.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * 实体模板概要：实体名称、说明和顺序，由仓库根据模板元素组装。
 */
public class TemplateEntityProfile implements Serializable {

    private static final long serialVersionUID = 1L;

    private String mEntityTemplateId;
    private String mEntityName;
    private String mIntroduction;
    private int mOrderNum;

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

    public String getIntroduction() {
        return mIntroduction;
    }

    public void setIntroduction(String introduction) {
        mIntroduction = introduction;
    }

    public int getOrderNum() {
        return mOrderNum;
    }

    public void setOrderNum(int orderNum) {
        mOrderNum = orderNum;
    }

    /**
     * 同类且实体模板id相同即为同一实体模板
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // A null id never equals another instance, even one that also has a null id; only the same
        // reference matches, through the identity check above.
        return mEntityTemplateId != null && mEntityTemplateId.equals(((TemplateEntityProfile) o).mEntityTemplateId);
    }

    @Override
    public int hashCode() {
        // Hashes only the id, and a null id hashes to 0, so equal profiles always share a hash.
        return Objects.hashCode(mEntityTemplateId);
    }
}
