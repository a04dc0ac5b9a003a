package top.leve.datamap.ui.fieldbind;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;
import top.leve.datamap.data.utils.TemplateHelper;
import top.leve.datamap.data.utils.UUIDGenerator;
import top.leve.datamap.ui.base.BasePresenter;
import top.leve.datamap.utils.StringUtil;

public class FieldBindActivityPresenter extends BasePresenter<FieldBindActivity> implements FieldBindActivityMVP.Presenter{
    @Inject
    FieldBindActivityMVP.Model mModel;

    /**
     * The model comes in through this constructor and again through the annotated field, and the
     * later field injection wins.
     */
    @Inject
    public FieldBindActivityPresenter(FieldBindActivityMVP.Model mModel) {
        this.mModel = mModel;
    }

    /**
     * Builds one link per non-primary element, with its own profile and up to two ancestor
     * profiles. Profiles are cached by entity template id, so each is queried at most once. This
     * holds even for a null result, because containsKey sees the null entry.
     */
    @Override
    public List<AttributeAndFieldLink> getAllAttributeAndFieldLinks(String projectTemplateId) {
        final List<ProjectTemplateEle> elements = mModel.findAllNotPrimaryEles(projectTemplateId);
        final Map<String, ProjectTemplateEntityProfile> profileMap = new HashMap<>();
        final List<AttributeAndFieldLink> results = new ArrayList<>();
        for(ProjectTemplateEle projectTemplateEle : elements){
            final AttributeAndFieldLink link = new AttributeAndFieldLink(projectTemplateEle);
            ProjectTemplateEntityProfile myProfile;
            if (!profileMap.containsKey(projectTemplateEle.getEntityTemplateId())){
                myProfile = mModel.findProfileByProjectTemplateIdAndEntityTemplateId(projectTemplateId, projectTemplateEle.getEntityTemplateId());
                profileMap.put(projectTemplateEle.getEntityTemplateId(), myProfile);
            } else {
                myProfile = profileMap.get(projectTemplateEle.getEntityTemplateId());
            }
            // 若为项目的属性
            if (myProfile != null && myProfile.getParentEntityTemplateId() == null){
                // A profile with no parent entity template id is the root, and its entity name is
                // replaced by the fixed label. Cached profiles are shared, so every link sees the
                // change.
                myProfile.setEntityName("项目");
            }
            link.setBelongToProfile(myProfile);
            // An element with no parent entity template id gets neither a parent nor a grandparent
            // profile.
            if (projectTemplateEle.getParentEntityTemplateId() != null){
                ProjectTemplateEntityProfile parentProfile;
                if (profileMap.containsKey(projectTemplateEle.getParentEntityTemplateId())){
                    parentProfile = profileMap.get(projectTemplateEle.getParentEntityTemplateId());
                } else {
                    parentProfile = mModel.findProfileByProjectTemplateIdAndEntityTemplateId(projectTemplateId, projectTemplateEle.getParentEntityTemplateId());
                    profileMap.put(projectTemplateEle.getParentEntityTemplateId(), parentProfile);
                }
                // 若为项目的属性
                if (parentProfile != null && parentProfile.getParentEntityTemplateId() == null){
                    parentProfile.setEntityName("项目");
                }
                link.setParentProfile(parentProfile);
                // The grandparent id is read from the parent profile, not the element. The chain
                // stops here, so deeper ancestors are never attached.
                if (parentProfile != null && parentProfile.getParentEntityTemplateId() != null){
                    ProjectTemplateEntityProfile grandParentProfile;
                    if (profileMap.containsKey(parentProfile.getParentEntityTemplateId())){
                        grandParentProfile = profileMap.get(parentProfile.getParentEntityTemplateId());
                    } else {
                        grandParentProfile = mModel.findProfileByProjectTemplateIdAndEntityTemplateId(projectTemplateId, parentProfile.getParentEntityTemplateId());
                        profileMap.put(parentProfile.getParentEntityTemplateId(), grandParentProfile);
                    }
                    // 若为项目的属性
                    if (grandParentProfile != null && grandParentProfile.getParentEntityTemplateId() == null){
                        grandParentProfile.setEntityName("项目");
                    }
                    link.setGrandParentProfile(grandParentProfile);
                }
            }
            results.add(link);
        }
        return results;
    }

    /**
     * 只导入非项目层的属性，且关联的实体须在同一分支上、自项目的下一级起逐级相连。每行自上而下逐级对应
     * 一个数据实体：同一上级下本级取值相同的行归入同一个数据实体，否则新建。
     */
    @Override
    public int importCsvRows(String projectTemplateId, List<AttributeAndFieldLink> links, List<String[]> rows) {
        // 按实体模板分组，并按层级自上而下排列
        Map<String, List<AttributeAndFieldLink>> levelMap = new HashMap<>();
        for (AttributeAndFieldLink link : links) {
            if (link.getCsvField() == null) {
                continue;
            }
            if (link.getMyProfile() == null || link.getMyProfile().getParentEntityTemplateId() == null) {
                mView.showMessageDialog("项目的属性不能从表格导入：" + link.getAttribute().getName());
                return 0;
            }
            levelMap.computeIfAbsent(link.getMyProfile().getEntityTemplateId(), k -> new ArrayList<>()).add(link);
        }
        if (levelMap.isEmpty()) {
            mView.showMessageDialog("请至少关联一个属性与表格字段");
            return 0;
        }
        List<List<AttributeAndFieldLink>> levels = new ArrayList<>();
        String parentEntityTemplateId = projectTemplateId;
        while (!levelMap.isEmpty()) {
            List<AttributeAndFieldLink> level = null;
            for (List<AttributeAndFieldLink> candidate : levelMap.values()) {
                if (parentEntityTemplateId.equals(candidate.get(0).getMyProfile().getParentEntityTemplateId())) {
                    level = candidate;
                    break;
                }
            }
            if (level == null) {
                mView.showMessageDialog("关联的实体须在同一分支上，并自项目的下一级起逐级关联");
                return 0;
            }
            levelMap.remove(level.get(0).getMyProfile().getEntityTemplateId());
            levels.add(level);
            parentEntityTemplateId = level.get(0).getMyProfile().getEntityTemplateId();
        }
        String rootDataEntityId = mModel.findRootDataEntityId(projectTemplateId);
        if (rootDataEntityId == null) {
            mView.showMessageDialog("未找到项目数据");
            return 0;
        }
        Map<String, String> dataEntityIds = new HashMap<>();
        for (String[] row : rows) {
            String parentDataEntityId = rootDataEntityId;
            for (List<AttributeAndFieldLink> level : levels) {
                StringBuilder key = new StringBuilder(parentDataEntityId);
                for (AttributeAndFieldLink link : level) {
                    key.append('\u0000').append(cellOf(row, link.getCsvField().getColumnNum()));
                }
                String dataEntityId = dataEntityIds.get(key.toString());
                if (dataEntityId == null) {
                    dataEntityId = UUIDGenerator.getUUID();
                    dataEntityIds.put(key.toString(), dataEntityId);
                    for (AttributeAndFieldLink link : level) {
                        ProjectTemplateEle attribute = link.getAttribute();
                        String value = cellOf(row, link.getCsvField().getColumnNum());
                        ProjectDataEle dataEle = TemplateHelper.getProjectDataEle(attribute.getProjectTemplateEleId(),
                                projectTemplateId, attribute.getEntityTemplateId(), attribute.getName(),
                                StringUtil.isEmpty(value) ? null : value, false);
                        dataEle.setDataEntityId(dataEntityId);
                        dataEle.setParentDataEntityId(parentDataEntityId);
                        dataEle.syncTimes();
                        mModel.saveProjectDataEle(dataEle);
                    }
                }
                parentDataEntityId = dataEntityId;
            }
        }
        return rows.size();
    }

    private static String cellOf(String[] row, int column) {
        return column < row.length ? row[column].trim() : "";
    }
}
