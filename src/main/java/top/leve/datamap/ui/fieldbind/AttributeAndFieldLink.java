/*
 * Links one entity attribute to a CSV field and records the entity profile it belongs to and up to
 * two ancestor profiles. Only the attribute is fixed at construction. The profiles and CSV field
 * are set afterwards and stay null until then.
 */
package top.leve.datamap.ui.fieldbind;

import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;

/**
 * 一个实体属性与表格字段的关联：属性、其所属实体及上两级实体，以及关联的表格字段（未关联时为null）。
 */
public class AttributeAndFieldLink {

    private final ProjectTemplateEle mAttribute;
    private ProjectTemplateEntityProfile mMyProfile;
    private ProjectTemplateEntityProfile mParentProfile;
    private ProjectTemplateEntityProfile mGrandParentProfile;
    /**
     * Null while unlinked; FieldBindActivity counts an attribute as linked exactly when this is
     * non-null.
     */
    private CsvField mCsvField;

    public AttributeAndFieldLink(ProjectTemplateEle attribute) {
        mAttribute = attribute;
    }

    public ProjectTemplateEle getAttribute() {
        return mAttribute;
    }

    public ProjectTemplateEntityProfile getMyProfile() {
        return mMyProfile;
    }

    /**
     * Stores the value that getMyProfile returns, although the names differ.
     */
    public void setBelongToProfile(ProjectTemplateEntityProfile profile) {
        mMyProfile = profile;
    }

    public ProjectTemplateEntityProfile getParentProfile() {
        return mParentProfile;
    }

    public void setParentProfile(ProjectTemplateEntityProfile parentProfile) {
        mParentProfile = parentProfile;
    }

    public ProjectTemplateEntityProfile getGrandParentProfile() {
        return mGrandParentProfile;
    }

    public void setGrandParentProfile(ProjectTemplateEntityProfile grandParentProfile) {
        mGrandParentProfile = grandParentProfile;
    }

    public CsvField getCsvField() {
        return mCsvField;
    }

    public void setCsvField(CsvField csvField) {
        mCsvField = csvField;
    }
}
