/*
 * Descriptor for one attribute of one entity template inside a project template. It extends
 * DataDescriptor with project, entity and parent links, ordering, label and soft-delete flags, and
 * an optional calculating expression. Two factories build it from an Attribute or from an
 * EntityTemplateEle; both copy the descriptor and then set the links. toMap writes the descriptor
 * fields first, then this element's keys, with the expression embedded as a Gson JSON string.
 */
package top.leve.datamap.data.model;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import top.leve.datamap.data.model.dmexpression.DMExpression;
import top.leve.datamap.data.utils.UUIDGenerator;

/**
 * 项目模板元素：项目中某一实体模板的一个属性。
 */
public class ProjectTemplateEle extends DataDescriptor {

    private String mProjectTemplateEleId;
    private String mProjectTemplateId;
    private String mEntityTemplateId;
    /**
     * 父实体模板id，根实体为null
     */
    private String mParentEntityTemplateId;
    private String mEntityTemplateEleId;
    /**
     * Copied from the entity template element; fromAttribute leaves it null.
     */
    private String mPrimaryAttributeIDFlag;
    private String mAdminUserId;
    private String mUserId;
    private boolean mAsLabel;
    private boolean mDeleted;
    private int mOrderNum;
    /**
     * Null for ordinary attributes; a non-null value makes isCalculated return true.
     */
    private DMExpression mCalculatingExpression;
    /**
     * 尚未保存过，不写入数据库
     */
    private transient boolean mBrandNew;

    public ProjectTemplateEle() {
        // Each element gets its own UUID, including those made by the factories.
        mProjectTemplateEleId = UUIDGenerator.getUUID();
    }

    /**
     * 由属性生成项目模板元素
     */
    public static ProjectTemplateEle fromAttribute(Attribute attribute, String projectTemplateId,
                                                   String entityTemplateId, String parentEntityTemplateId) {
        ProjectTemplateEle ele = new ProjectTemplateEle();
        // Copy the descriptor first and then set the links, so the links always reflect the
        // arguments. Order number stays 0, asLabel false, and the entity template element id null.
        ele.copyDescriptor(attribute);
        ele.setProjectTemplateId(projectTemplateId);
        ele.setEntityTemplateId(entityTemplateId);
        ele.setParentEntityTemplateId(parentEntityTemplateId);
        return ele;
    }

    /**
     * 由实体模板元素生成项目模板元素，保留主属性标识、标签和顺序，元素id为新生成的
     */
    public static ProjectTemplateEle fromEntityTemplateEle(EntityTemplateEle entityTemplateEle, String projectTemplateId,
                                                           String entityTemplateId, String parentEntityTemplateId) {
        ProjectTemplateEle ele = new ProjectTemplateEle();
        ele.copyDescriptor(entityTemplateEle);
        // Keeps the source element's id as a link, while this element's own id stays the new one
        // from the constructor.
        ele.setEntityTemplateEleId(entityTemplateEle.getEntityTemplateEleId());
        ele.setPrimaryAttributeIDFlag(entityTemplateEle.getPrimaryAttributeIDFlag());
        ele.setAsLabel(entityTemplateEle.isAsLabel());
        ele.setOrderNum(entityTemplateEle.getOrderNum());
        ele.setProjectTemplateId(projectTemplateId);
        ele.setEntityTemplateId(entityTemplateId);
        ele.setParentEntityTemplateId(parentEntityTemplateId);
        return ele;
    }

    public String getProjectTemplateEleId() {
        return mProjectTemplateEleId;
    }

    public void setProjectTemplateEleId(String projectTemplateEleId) {
        mProjectTemplateEleId = projectTemplateEleId;
    }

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

    public String getParentEntityTemplateId() {
        return mParentEntityTemplateId;
    }

    public void setParentEntityTemplateId(String parentEntityTemplateId) {
        mParentEntityTemplateId = parentEntityTemplateId;
    }

    public void setEntityTemplateEleId(String entityTemplateEleId) {
        mEntityTemplateEleId = entityTemplateEleId;
    }

    public String getPrimaryAttributeIDFlag() {
        return mPrimaryAttributeIDFlag;
    }

    public void setPrimaryAttributeIDFlag(String primaryAttributeIDFlag) {
        mPrimaryAttributeIDFlag = primaryAttributeIDFlag;
    }

    public String getAdminUserId() {
        return mAdminUserId;
    }

    public void setAdminUserId(String adminUserId) {
        mAdminUserId = adminUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public void setAsLabel(boolean asLabel) {
        mAsLabel = asLabel;
    }

    public boolean isDeleted() {
        return mDeleted;
    }

    public void setDeleted(boolean deleted) {
        mDeleted = deleted;
    }

    public void setOrderNum(int orderNum) {
        mOrderNum = orderNum;
    }

    public DMExpression getCalculatingExpression() {
        return mCalculatingExpression;
    }

    public void setCalculatingExpression(DMExpression calculatingExpression) {
        mCalculatingExpression = calculatingExpression;
    }

    public void setBrandNew(boolean brandNew) {
        mBrandNew = brandNew;
    }

    /**
     * 设置了计算表达式的元素为计算项，取值由计算得到
     */
    public boolean isCalculated() {
        // Decided by presence alone; the expression's content is not checked.
        return mCalculatingExpression != null;
    }

    @Override
    public String getDocId() {
        return mProjectTemplateEleId;
    }

    @Override
    public void setDocId(String docId) {
        mProjectTemplateEleId = docId;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("elementType", "project_template_ele");
        // Descriptor fields go in first, so any same-named key put below replaces the descriptor's
        // value.
        putDescriptorFields(map);
        map.put("entityTemplateEleId", mEntityTemplateEleId);
        map.put("entityTemplateId", mEntityTemplateId);
        map.put("primaryAttributeIDFlag", mPrimaryAttributeIDFlag);
        map.put("asLabel", mAsLabel);
        map.put("orderNum", mOrderNum);
        map.put("projectTemplateEleId", mProjectTemplateEleId);
        map.put("projectTemplateId", mProjectTemplateId);
        map.put("parentEntityTemplateId", mParentEntityTemplateId);
        map.put("deleted", mDeleted);
        // The calcExp key is written only when an expression exists. A stored map without it means
        // a plain, non-calculated element.
        if (mCalculatingExpression != null) {
            map.put("calcExp", new Gson().toJson(mCalculatingExpression));
        }
        // Owner ids are written even when null.
        map.put("adminUserId", mAdminUserId);
        map.put("userId", mUserId);
        return map;
    }
}
