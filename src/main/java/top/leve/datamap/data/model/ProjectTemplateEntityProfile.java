/*
 * Summary of one entity template within a project template, adding the project, parent, owner,
 * cover image and timestamps to the inherited entity fields. It is Serializable so it can be
 * passed as one object. isIAmAdmin compares the owner with the current app user.
 */
package top.leve.datamap.data.model;

import java.io.Serializable;
import java.util.Date;

import top.leve.datamap.App;

/**
 * 项目模板中实体模板的概要；根实体即项目本身，其实体模板id与项目模板id相同。
 */
public class ProjectTemplateEntityProfile extends TemplateEntityProfile implements Serializable {

    /**
     * Fixed version id for Java serialization; changing it stops previously serialized instances
     * from being read back.
     */
    private static final long serialVersionUID = 1L;

    private String mProjectTemplateId;
    /**
     * 父实体模板id，根实体为null
     */
    private String mParentEntityTemplateId;
    private String mAdminUserId;
    /**
     * 封面图的绝对路径
     */
    private String mProfileImage;
    private Date mCreateAt;
    private Date mEditAt;

    public String getProjectTemplateId() {
        return mProjectTemplateId;
    }

    public void setProjectTemplateId(String projectTemplateId) {
        mProjectTemplateId = projectTemplateId;
    }

    public String getParentEntityTemplateId() {
        return mParentEntityTemplateId;
    }

    public void setParentEntityTemplateId(String parentEntityTemplateId) {
        mParentEntityTemplateId = parentEntityTemplateId;
    }

    public String getAdminUserId() {
        return mAdminUserId;
    }

    public void setAdminUserId(String adminUserId) {
        mAdminUserId = adminUserId;
    }

    public String getProfileImage() {
        return mProfileImage;
    }

    public void setProfileImage(String profileImage) {
        mProfileImage = profileImage;
    }

    public void setCreateAt(Date createAt) {
        mCreateAt = createAt;
    }

    public void setEditAt(Date editAt) {
        mEditAt = editAt;
    }

    /**
     * 当前用户是否为项目管理员
     */
    public boolean isIAmAdmin() {
        // A null owner gives false. Otherwise true only when the owner id equals the current
        // user's id.
        return mAdminUserId != null && mAdminUserId.equals(App.getCurrUser().getUserId());
    }

    @Override
    public String toString() {
        // Lists only the ids and entity name, leaving out owner, image and timestamps.
        return "ProjectTemplateEntityProfile{projectTemplateId=" + mProjectTemplateId
                + ", entityTemplateId=" + getEntityTemplateId()
                + ", parentEntityTemplateId=" + mParentEntityTemplateId
                + ", entityName=" + getEntityName() + "}";
    }
}
