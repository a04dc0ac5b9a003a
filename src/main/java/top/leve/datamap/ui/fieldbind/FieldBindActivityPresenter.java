package top.leve.datamap.ui.fieldbind;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;
import top.leve.datamap.ui.base.BasePresenter;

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
}
