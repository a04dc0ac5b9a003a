/*
 * One collected value: the value of a single project template element for a single data entity. It
 * carries links to the template element, project template, entity template, entity and parent
 * entity. New elements get an id and matching create/edit times. Loaded ones use the boolean
 * constructor and have their id and times filled in afterwards. toMap writes the link fields and
 * then appends the inherited holder fields for storage.
 */
package top.leve.datamap.data.model;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import top.leve.datamap.data.utils.UUIDGenerator;

/**
 * 项目数据元素：项目中某一数据实体在某一项目模板元素上的取值。
 */
public class ProjectDataEle extends DataHolder implements Documentable {

    private String mProjectDataEleId;
    private String mProjectTemplateEleId;
    private String mProjectTemplateId;
    private String mEntityTemplateId;
    private String mDataEntityId;
    private String mParentDataEntityId;
    private String mAttributeName;
    private String mDataCollectorId;
    /**
     * 为true时是模板自身的取值（如实体名称），而非采集的数据
     */
    private boolean mForTemplate;
    /**
     * 尚未保存过，不写入数据库
     */
    private transient boolean mBrandNew;

    /**
     * 新建的数据元素，生成id和时间
     */
    public ProjectDataEle() {
        mProjectDataEleId = UUIDGenerator.getUUID();
        // One Date instance is used for both timestamps, so a new element starts with createAt
        // equal to editAt.
        Date now = new Date();
        setCreateAt(now);
        setEditAt(now);
    }

    /**
     * 从数据库读出的数据元素，id和时间随后读入
     */
    public ProjectDataEle(boolean loaded) {
    }

    /**
     * 由纯实体的数据元素生成项目数据元素，复制取值和属性名，id为新生成的
     */
    public static ProjectDataEle fromEntityDataEle(EntityDataEle entityDataEle, String projectTemplateEleId,
                                                   String projectTemplateId, String dataEntityId,
                                                   String parentDataEntityId) {
        // Uses the generating constructor, so the copy always gets a new id and fresh timestamps,
        // never the entity element's.
        ProjectDataEle ele = new ProjectDataEle();
        ele.setProjectTemplateEleId(projectTemplateEleId);
        ele.setProjectTemplateId(projectTemplateId);
        ele.setDataEntityId(dataEntityId);
        ele.setParentDataEntityId(parentDataEntityId);
        // With a null source, the element keeps its links but has no value or attribute name, and
        // forTemplate stays false. entityTemplateId is never set here, so callers supply it.
        if (entityDataEle != null) {
            ele.setValue(entityDataEle.getValue());
            ele.setAttributeName(entityDataEle.getAttributeName());
            ele.setForTemplate(entityDataEle.isForTemplate());
        }
        return ele;
    }

    public String getProjectDataEleId() {
        return mProjectDataEleId;
    }

    public void setProjectDataEleId(String projectDataEleId) {
        mProjectDataEleId = projectDataEleId;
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

    public void setAttributeName(String attributeName) {
        mAttributeName = attributeName;
    }

    public String getDataCollectorId() {
        return mDataCollectorId;
    }

    public void setDataCollectorId(String dataCollectorId) {
        mDataCollectorId = dataCollectorId;
    }

    public void setForTemplate(boolean forTemplate) {
        mForTemplate = forTemplate;
    }

    public void setBrandNew(boolean brandNew) {
        mBrandNew = brandNew;
    }

    @Override
    public String getDocId() {
        return mProjectDataEleId;
    }

    @Override
    public void setDocId(String docId) {
        mProjectDataEleId = docId;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("elementType", "project_data_ele");
        map.put("projectDataEleId", mProjectDataEleId);
        map.put("projectTemplateEleId", mProjectTemplateEleId);
        map.put("projectTemplateId", mProjectTemplateId);
        map.put("entityTemplateId", mEntityTemplateId);
        map.put("dataEntityId", mDataEntityId);
        map.put("parentDataEntityId", mParentDataEntityId);
        map.put("attributeName", mAttributeName);
        map.put("dataCollectorId", mDataCollectorId);
        map.put("forTemplate", mForTemplate);
        // Appends the inherited holder fields after the element's own keys; a clashing key from
        // the holder would overwrite the earlier one.
        putHolderFields(map);
        return map;
    }
}
