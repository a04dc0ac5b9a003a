/*
 * An attribute definition bound to one plain entity template. It has its own UUID document id, an
 * optional primary-attribute flag, a label marker and a sort order. fromAttribute creates a fresh
 * element and copies the attribute's definition into it, including the attribute id. toMap writes
 * the shared descriptor fields tagged entity_template_ele, then the element's own fields.
 */
package top.leve.datamap.data.model;

import java.util.HashMap;
import java.util.Map;

import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.utils.UUIDGenerator;
import top.leve.datamap.data.utils.ValueTypeUtil;

/**
 * 实体模板元素：纯实体（不属于项目的实体模板）的一个属性。
 */
public class EntityTemplateEle extends DataDescriptor {

    private String mEntityTemplateEleId;
    private String mEntityTemplateId;
    /**
     * 主属性标识，如 primary_entity_name，普通属性为null
     */
    private String mPrimaryAttributeIDFlag;
    private boolean mAsLabel;
    private int mOrderNum;
    /**
     * 尚未保存过，不写入数据库
     */
    private transient boolean mBrandNew;

    public EntityTemplateEle() {
        mEntityTemplateEleId = UUIDGenerator.getUUID();
    }

    /**
     * 由属性生成绑定到指定实体模板的新元素
     */
    public static EntityTemplateEle fromAttribute(Attribute attribute, String entityTemplateId) {
        EntityTemplateEle ele = new EntityTemplateEle();
        // The element keeps its newly generated id because copyDescriptor never touches
        // mEntityTemplateEleId. The option profile, rules and layout are shared with the
        // attribute.
        ele.copyDescriptor(attribute);
        ele.setEntityTemplateId(entityTemplateId);
        return ele;
    }

    public String getEntityTemplateEleId() {
        return mEntityTemplateEleId;
    }

    public void setEntityTemplateEleId(String entityTemplateEleId) {
        mEntityTemplateEleId = entityTemplateEleId;
    }

    public String getEntityTemplateId() {
        return mEntityTemplateId;
    }

    public void setEntityTemplateId(String entityTemplateId) {
        mEntityTemplateId = entityTemplateId;
    }

    public String getPrimaryAttributeIDFlag() {
        return mPrimaryAttributeIDFlag;
    }

    public void setPrimaryAttributeIDFlag(String primaryAttributeIDFlag) {
        mPrimaryAttributeIDFlag = primaryAttributeIDFlag;
    }

    public boolean isAsLabel() {
        return mAsLabel;
    }

    public void setAsLabel(boolean asLabel) {
        mAsLabel = asLabel;
    }

    public int getOrderNum() {
        return mOrderNum;
    }

    public void setOrderNum(int orderNum) {
        mOrderNum = orderNum;
    }

    /**
     * The field is transient, so Gson skips it, and it has no getter here.
     */
    public void setBrandNew(boolean brandNew) {
        mBrandNew = brandNew;
    }

    /**
     * 单值且取值可直接显示为文本的属性才可作为实体的标签
     */
    public boolean canAsLabel() {
        // Example: a single-valued NOTE element fails, and so does any multiple one. Other types
        // pass only when ValueTypeUtil reports their face and real values equal.
        return !isMultiple() && getValueType() != ValueType.NOTE
                && ValueTypeUtil.isFaceAndRealEqual(getValueType());
    }

    @Override
    public String getDocId() {
        return mEntityTemplateEleId;
    }

    @Override
    public void setDocId(String docId) {
        mEntityTemplateEleId = docId;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("elementType", "entity_template_ele");
        putDescriptorFields(map);
        map.put("entityTemplateEleId", mEntityTemplateEleId);
        map.put("entityTemplateId", mEntityTemplateId);
        // Null for ordinary attributes, and written as null rather than omitted.
        map.put("primaryAttributeIDFlag", mPrimaryAttributeIDFlag);
        map.put("asLabel", mAsLabel);
        map.put("orderNum", mOrderNum);
        return map;
    }
}
