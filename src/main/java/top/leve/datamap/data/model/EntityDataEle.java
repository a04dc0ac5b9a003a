/*
 * A data holder keyed by its own id that records one value of a plain entity for one entity
 * template element, linked by the template and element ids. The no-argument constructor is for new
 * values and stamps an id and times. The boolean constructor leaves them empty for loading. toMap
 * writes the linking fields and flags, then the inherited value, times and memo.
 */
package top.leve.datamap.data.model;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import top.leve.datamap.data.utils.UUIDGenerator;

/**
 * 实体数据元素：纯实体在某一实体模板元素上的取值。
 */
public class EntityDataEle extends DataHolder implements Documentable {

    private String mEntityDataEleId;
    private String mEntityTemplateEleId;
    private String mEntityTemplateId;
    private String mAttributeName;
    /**
     * 为true时取值为实体的名称
     */
    private boolean mForName;
    private boolean mForTemplate;

    /**
     * 新建的数据元素，生成id和时间
     */
    public EntityDataEle() {
        // The creation and edit times start equal.
        mEntityDataEleId = UUIDGenerator.getUUID();
        Date now = new Date();
        setCreateAt(now);
        setEditAt(now);
    }

    /**
     * 从数据库读出的数据元素，id和时间随后读入
     */
    public EntityDataEle(boolean loaded) {
    }

    public void setEntityDataEleId(String entityDataEleId) {
        mEntityDataEleId = entityDataEleId;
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

    /**
     * Package-private, so only code in this package reads the attribute name and the template
     * flag.
     */
    String getAttributeName() {
        return mAttributeName;
    }

    public void setAttributeName(String attributeName) {
        mAttributeName = attributeName;
    }

    public boolean isForName() {
        return mForName;
    }

    public void setForName(boolean forName) {
        mForName = forName;
    }

    boolean isForTemplate() {
        return mForTemplate;
    }

    public void setForTemplate(boolean forTemplate) {
        mForTemplate = forTemplate;
    }

    @Override
    public String getDocId() {
        return mEntityDataEleId;
    }

    @Override
    public void setDocId(String docId) {
        mEntityDataEleId = docId;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("elementType", "entity_data_ele");
        map.put("entityDataEleId", mEntityDataEleId);
        map.put("entityTemplateId", mEntityTemplateId);
        map.put("entityTemplateEleId", mEntityTemplateEleId);
        map.put("attributeName", mAttributeName);
        map.put("forName", mForName);
        map.put("forTemplate", mForTemplate);
        // The holder fields go in last. Their keys (value, createAt, editAt, memo) do not clash
        // with those above.
        putHolderFields(map);
        return map;
    }
}
