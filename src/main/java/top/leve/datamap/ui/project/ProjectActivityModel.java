/*
 * Backs the project screen's model contract with four injected repositories: template elements,
 * data elements, authorizations and project template entity profiles. Callers get element lists,
 * child entity profiles, authorization checks and the profile image data element, and saves go
 * straight to the matching repository. The four fields are set both by the constructor and by
 * field injection, and the model keeps no other state.
 */
package top.leve.datamap.ui.project;

import java.util.List;

import javax.inject.Inject;

import top.leve.datamap.data.model.ProjectAuthority;
import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;
import top.leve.datamap.data.repository.ProjectAuthorityRepository;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;

/**
 * Repository-backed model for the project screen. Each method is one repository call, except the
 * profile image lookup, which needs two, and the child entity lookup, which also reads each child's
 * name element.
 */
public class ProjectActivityModel implements ProjectActivityMVP.Model {

    /**
     * Used for element lists, child template ids, the name element check on children and the
     * profile image element.
     */
    @Inject
    public ProjectTemplateEleRepository mProjectTemplateEleRepository;

    /**
     * Read for template-linked data elements and written by the ProjectDataEle save overload.
     */
    @Inject
    public ProjectDataEleRepository mProjectDataEleRepository;

    /**
     * Serves both the authority save and the authorization check.
     */
    @Inject
    public ProjectAuthorityRepository mProjectAuthorityRepository;

    /**
     * Queried for child profiles and for the project's own profile.
     */
    @Inject
    public ProjectTemplateEntityProfileRepository mProjectTemplateEntityProfileRepository;

    /**
     * Assigns all four repositories. When the model is built through its factory, field injection
     * then assigns them again.
     */
    @Inject
    @SuppressWarnings("unused")
    public ProjectActivityModel(ProjectTemplateEleRepository projectTemplateEleRepository,
                                ProjectDataEleRepository projectDataEleRepository,
                                ProjectAuthorityRepository projectAuthorityRepository,
                                ProjectTemplateEntityProfileRepository projectTemplateEntityProfileRepository) {
        mProjectTemplateEleRepository = projectTemplateEleRepository;
        mProjectDataEleRepository = projectDataEleRepository;
        mProjectAuthorityRepository = projectAuthorityRepository;
        mProjectTemplateEntityProfileRepository = projectTemplateEntityProfileRepository;
    }


    @Override
    public List<ProjectTemplateEle> getAllNotPrimary(String projectTemplateId, String entityTemplateId) {
        return mProjectTemplateEleRepository.findAllElesNotPrimaryByProjectTemplateIdAndEntityTemplateId(projectTemplateId, entityTemplateId);
    }

    @Override
    public List<ProjectTemplateEle> findAllEles(String projectTemplateId, String entityTemplateId) {
        return mProjectTemplateEleRepository.findAllElesByProjectTemplateIdAndEntityTemplateId(projectTemplateId, entityTemplateId);
    }

    @Override
    public ProjectDataEle getProjectDataEleForTemplateByProjTmplEleId(String projectTemplateEleId) {
        return mProjectDataEleRepository.findOneIsForTemplateByProjectTemplateEleId(projectTemplateEleId);
    }

    @Override
    public List<String> findAllChildEntityTemplateId(String projectTemplateId, String parentEntityTemplateId) {
        return mProjectTemplateEleRepository.findAllChildEntityTemplateIdByProjectTemplateIdAndParentEntityTemplateId(projectTemplateId, parentEntityTemplateId);
    }

    /**
     * Takes the child profiles under one parent entity template and drops each child whose name
     * element is marked deleted, making one extra repository query per child. The repository's
     * list is changed in place, so it must be mutable, and every child needs a name element.
     * Example: three children, one with a deleted name element, gives a list of two in the
     * original order.
     */
    @Override
    public List<ProjectTemplateEntityProfile> findAllChildEntityProfiles(String projectTemplateId, String parentEntityTemplateId) {
        List<ProjectTemplateEntityProfile> children = mProjectTemplateEntityProfileRepository.findAllChild(projectTemplateId, parentEntityTemplateId);
        // Soft-deleted entities keep their data but are no longer part of the template.
        children.removeIf(child -> mProjectTemplateEleRepository.findNameEleByProjectTemplateIdAndEntityTemplateId(projectTemplateId, child.getEntityTemplateId()).isDeleted());
        return children;
    }

    /**
     * One of two save overloads; the argument type selects the authority repository here, or the
     * data element repository below.
     */
    @Override
    public void save(ProjectAuthority exposeAuthorization) {
        mProjectAuthorityRepository.save(exposeAuthorization);
    }

    /**
     * The id and type are passed to the authority repository in the same order.
     */
    @Override
    public boolean hasAuthorization(String projectTemplateId, String authorizationType) {
        return mProjectAuthorityRepository.checkAuthorization(projectTemplateId,authorizationType);
    }

    /**
     * Two-step lookup: first the project's primary element flagged
     * "primary_project_profile_image", then the template-linked data element for that element's
     * id. The project must have such a primary element, since its id is read without a check.
     */
    @Override
    public ProjectDataEle getProjectDataEleForProjectProfileImage(String projectTemplateId) {
        ProjectTemplateEle projectTemplateEle = mProjectTemplateEleRepository.findProjectPrimaryEleByProjectTemplateIdAndFlag(projectTemplateId, "primary_project_profile_image");
        return mProjectDataEleRepository.findOneIsForTemplateByProjectTemplateEleId(projectTemplateEle.getProjectTemplateEleId());
    }

    @Override
    public void save(ProjectDataEle projectDataEleForProfileImage) {
        mProjectDataEleRepository.save(projectDataEleForProfileImage);
    }

    @Override
    public ProjectTemplateEntityProfile fetchProjectProfile(String projectTemplateId) {
        return mProjectTemplateEntityProfileRepository.findProjectProfileByProjectTemplateId(projectTemplateId);
    }
}
