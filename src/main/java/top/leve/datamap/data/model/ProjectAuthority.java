/*
 * Record that the current user may use another user's project template until an expiry time. It is
 * flattened by toMap with the authority id as docId.
 */
package top.leve.datamap.data.model;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import top.leve.datamap.App;
import top.leve.datamap.data.utils.UUIDGenerator;

/**
 * 项目授权：当前用户获准使用他人（adminUserId）的项目模板，至 expireTime 为止。
 * 文档id即projectAuthorityId。
 */
public class ProjectAuthority implements Documentable {

    private String mProjectAuthorityId;
    private String mProjectTemplateId;
    private String mAdminUserId;
    private Date mExpireTime;
    private String mUserId;

    /**
     * 新授权属于当前用户，授权查询只看当前用户的记录
     */
    public ProjectAuthority() {
        mProjectAuthorityId = UUIDGenerator.getUUID();
        // The owner is taken from the current app user at construction time; setUserId can
        // override it when loading.
        mUserId = App.getCurrUser().getUserId();
    }

    public void setProjectAuthorityId(String projectAuthorityId) {
        mProjectAuthorityId = projectAuthorityId;
    }

    public void setProjectTemplateId(String projectTemplateId) {
        mProjectTemplateId = projectTemplateId;
    }

    public void setAdminUserId(String adminUserId) {
        mAdminUserId = adminUserId;
    }

    public void setExpireTime(Date expireTime) {
        mExpireTime = expireTime;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    /**
     * 没有期限的授权视为已过期
     */
    public boolean isExpired() {
        // A null expiry counts as expired. An expiry one second in the past is also expired; one
        // in the future is not.
        return mExpireTime == null || mExpireTime.before(new Date());
    }

    @Override
    public String getDocId() {
        return mProjectAuthorityId;
    }

    @Override
    public void setDocId(String docId) {
        mProjectAuthorityId = docId;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("elementType", "project_authority");
        // Map keys mix snake_case for the three ids with camelCase for expireTime and userId;
        // queries must use these exact spellings.
        map.put("project_authority_id", mProjectAuthorityId);
        map.put("project_template_id", mProjectTemplateId);
        map.put("admin_user_id", mAdminUserId);
        map.put("expireTime", mExpireTime);
        map.put("userId", mUserId);
        return map;
    }
}
