/*
 * Builds summary profiles of project templates and their entities by joining two stores: template
 * elements, found by a flag string or by entity template ID, and the data elements that hold their
 * values. Listing methods first fetch template IDs and then build each profile through
 * findProjectProfileByProjectTemplateId, dropping any ID that yields null. A project profile needs
 * the name, intro, creation-time and edit-time elements, while the profile image is optional.
 * Entity methods build child lists and walk parent links upward to produce a root-first ancestor
 * chain. The profile image path is resolved under the user name of App's current user.
 */
package top.leve.datamap.data.repository.impl;

import android.util.Log;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.App;
import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;
import top.leve.datamap.data.repository.Page;
import top.leve.datamap.data.repository.Pageable;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;
import top.leve.datamap.data.utils.DateFormatUtil;
import top.leve.datamap.io.DataFileUtil;

/**
 * @description: 获取项目模板实体引用
 */
public class CBProjectTemplateEntityProfileRepository implements
        ProjectTemplateEntityProfileRepository {
    private final String TAG = CBProjectTemplateEntityProfileRepository.class.getSimpleName();

    /**
     * Template elements give structure (flags, entity template IDs, parent links), while the
     * data-element repository supplies the value stored for each template element.
     */
    private final ProjectTemplateEleRepository mProjectTemplateEleRepository;
    private final ProjectDataEleRepository mProjectDataEleRepository;

    public CBProjectTemplateEntityProfileRepository(ProjectTemplateEleRepository projectTemplateEleRepository, ProjectDataEleRepository projectDataEleRepository) {
        mProjectTemplateEleRepository = projectTemplateEleRepository;
        mProjectDataEleRepository = projectDataEleRepository;
    }

    /**
     * Templates for which no full profile can be built are skipped, so the result can be shorter
     * than the ID list.
     */
    @Override
    public List<ProjectTemplateEntityProfile> findAllProjectTemplates() {
        List<String> templateIdList = mProjectTemplateEleRepository.findAllProjectTemplateID();
        List<ProjectTemplateEntityProfile> projectTemplateProfileList = new ArrayList<>();
        for (String templateId : templateIdList) {
            ProjectTemplateEntityProfile projectTemplateProfile = findProjectProfileByProjectTemplateId(templateId);
            if (projectTemplateProfile != null) {
                projectTemplateProfileList.add(projectTemplateProfile);
            }
        }
        return projectTemplateProfileList;
    }

    @Override
    public Page<ProjectTemplateEntityProfile> findAllProjectTemplates(Pageable pageable) {
        Page<String> allProjectTemplateId = mProjectTemplateEleRepository.findAllProjectTemplateID(pageable);
        List<String> templateIdList = allProjectTemplateId.getContent();
        // An empty page still carries the total amount from the ID query, so paging stays
        // consistent.
        if (templateIdList.isEmpty()) {
            return new Page<>(allProjectTemplateId.getAmount(), new ArrayList<>(), pageable);
        }
        List<ProjectTemplateEntityProfile> projectTemplateProfileList = new ArrayList<>();
        for (String templateId : templateIdList) {
            ProjectTemplateEntityProfile projectTemplateProfile = findProjectProfileByProjectTemplateId(templateId);
            if (projectTemplateProfile != null) {
                projectTemplateProfileList.add(projectTemplateProfile);
            }
        }
        // The amount comes from the ID query and not from the built list, so a page can hold fewer
        // profiles than it had IDs; for example, 10 IDs with 2 incomplete templates give 8
        // profiles while the amount is unchanged.
        return new Page<>(allProjectTemplateId.getAmount(), projectTemplateProfileList, pageable);
    }

    /**
     * The profile is filled step by step; if the name, intro, creation-time or edit-time element
     * is missing the whole result is null, and only the profile image may be absent.
     */
    @Override
    public ProjectTemplateEntityProfile findProjectProfileByProjectTemplateId(String id) {
        ProjectTemplateEntityProfile projectTemplateProfile = new ProjectTemplateEntityProfile();
        projectTemplateProfile.setProjectTemplateId(id);
        // The element flagged as the project name is required, since it also supplies the admin
        // user and the entity template ID.
        ProjectTemplateEle primaryIdProjectEle = mProjectTemplateEleRepository.findProjectPrimaryEleByProjectTemplateIdAndFlag(id, "primary_project_name");
        if (primaryIdProjectEle == null) {
            return null;
        }
        projectTemplateProfile.setAdminUserId(primaryIdProjectEle.getAdminUserId());

        //设置项目名称信息
        ProjectDataEle primaryProjectNameEntityEle = mProjectDataEleRepository
                .findOneIsForTemplateByProjectTemplateEleId(primaryIdProjectEle.getProjectTemplateEleId());
        // The value stored for the name element becomes the profile's display name.
        projectTemplateProfile.setEntityName(primaryProjectNameEntityEle.getValue());
        projectTemplateProfile.setEntityTemplateId(primaryIdProjectEle.getEntityTemplateId());
        //设置头像信息
        ProjectTemplateEle primaryProjectProfileImageEle = mProjectTemplateEleRepository
                .findProjectPrimaryEleByProjectTemplateIdAndFlag(id, "primary_project_profile_image");
        // The image is optional; its stored value is turned into an absolute file path under the
        // current user's project folder.
        if (primaryProjectProfileImageEle != null) {
            ProjectDataEle primaryProjectProfileImageEntityEle = mProjectDataEleRepository
                    .findOneIsForTemplateByProjectTemplateEleId(primaryProjectProfileImageEle.getProjectTemplateEleId());
            projectTemplateProfile.setProfileImage(getAbsolutePath(primaryProjectProfileImageEntityEle));
        }

        //设置项目简介
        ProjectTemplateEle primaryProjectIntroEle = mProjectTemplateEleRepository
                .findProjectPrimaryEleByProjectTemplateIdAndFlag(id, "primary_project_intro");
        if (primaryProjectIntroEle != null) {
            ProjectDataEle primaryProjectIntroEntityEle = mProjectDataEleRepository
                    .findOneIsForTemplateByProjectTemplateEleId(primaryProjectIntroEle.getProjectTemplateEleId());
            projectTemplateProfile.setIntroduction(primaryProjectIntroEntityEle.getValue());
        } else {
            // With no intro element the template counts as incomplete and yields no profile.
            return null;
        }
        ProjectTemplateEle projectTemplateEleByFlag = mProjectTemplateEleRepository.
                findProjectPrimaryEleByProjectTemplateIdAndFlag(id, "primary_create_at");
        if (projectTemplateEleByFlag != null) {
            ProjectDataEle projectDataEle = mProjectDataEleRepository.
                    findOneIsForTemplateByProjectTemplateEleId((projectTemplateEleByFlag.getProjectTemplateEleId()));
            // A value that fails to parse still keeps the profile, just with a null creation time;
            // only a missing element discards it.
            try {
                projectTemplateProfile.setCreateAt(DateFormatUtil.fromFormatString(projectDataEle.getValue()));
            } catch (ParseException e) {
                projectTemplateProfile.setCreateAt(null);
            }
        } else {
            // A missing creation-time element drops the whole profile, unlike a value that cannot
            // be parsed.
            return null;
        }

        ProjectTemplateEle primaryProjectEditEle = mProjectTemplateEleRepository
                .findProjectPrimaryEleByProjectTemplateIdAndFlag(id, "primary_edit_at");
        if (primaryProjectEditEle != null) {
            ProjectDataEle primaryProjectEditEntityEle = mProjectDataEleRepository
                    .findOneIsForTemplateByProjectTemplateEleId(primaryProjectEditEle.getProjectTemplateEleId());
            // The edit time follows the same rule: a parse failure gives null, and a missing
            // element returns null for the profile.
            try {
                projectTemplateProfile.setEditAt(DateFormatUtil.fromFormatString(primaryProjectEditEntityEle.getValue()));
            } catch (ParseException e) {
                projectTemplateProfile.setEditAt(null);
            }
        } else {
            return null;
        }

        return projectTemplateProfile;
    }

    @Override
    public List<ProjectTemplateEntityProfile> findAllProjectTemplatesOfGuest() {
        List<String> templateIdListOfGuest = mProjectTemplateEleRepository.findAllProjectTemplateIDOfGuest();
        // Logs the IDs the guest query returned before profiles are built, so dropped templates
        // can be spotted by comparing counts.
        Log.i(TAG, "查询到的真实项目ID: " + templateIdListOfGuest.toString());
        List<ProjectTemplateEntityProfile> projectTemplateProfileList = new ArrayList<>();
        for (String id : templateIdListOfGuest) {
            ProjectTemplateEntityProfile projectTemplateProfile = findProjectProfileByProjectTemplateId(id);
            if (projectTemplateProfile != null) {
                projectTemplateProfileList.add(projectTemplateProfile);
            }
        }
        return projectTemplateProfileList;
    }

    /**
     * Each child entity template ID found under the given parent is turned into a profile through
     * findOneByProjectTemplateIdAndEntityTemplateId, keeping the order of the ID query.
     */
    @Override
    public List<ProjectTemplateEntityProfile> findAllChild(String projectTemplateId, String entityTemplateId) {
        List<ProjectTemplateEntityProfile> entityProfiles = new ArrayList<>();
        List<String> childEntityTmpIds = mProjectTemplateEleRepository
                .findAllChildEntityTemplateIdByProjectTemplateIdAndParentEntityTemplateId(projectTemplateId, entityTemplateId);
        Log.i(TAG, "查询到的子实体模板ID : " + childEntityTmpIds.toString());
        for (String childEntityTmpId : childEntityTmpIds) {
            ProjectTemplateEntityProfile profile = findOneByProjectTemplateIdAndEntityTemplateId(projectTemplateId, childEntityTmpId);
            entityProfiles.add(profile);
        }
        return entityProfiles;
    }

    /**
     * Walks from the given node up through its parents, then reverses the list so the root comes
     * first; for example, C with parent B and B with root A collects [C, B, A] and returns [A, B,
     * C].
     */
    @Override
    public List<ProjectTemplateEntityProfile> findEntityProfileChainByEndNode(ProjectTemplateEntityProfile endEntityProfile) {
        Log.i(TAG, "链末端实体：" + endEntityProfile.toString());
        List<ProjectTemplateEntityProfile> profileChain = new ArrayList<>();
        profileChain.add(endEntityProfile);
        ProjectTemplateEntityProfile parentProfile = endEntityProfile;
        while (true) {
            Log.i(TAG, "子节点：" + parentProfile.toString());
            // A node without a parent entity template ID is the root, so the walk ends there.
            if (parentProfile.getParentEntityTemplateId() == null) {
                break;
            } else {
                // The current node's own entity template ID is passed on; the helper looks up that
                // node's name element and follows its parent link itself.
                String parentEntityTemplateId = parentProfile.getEntityTemplateId();
                String projectTemplateId = parentProfile.getProjectTemplateId();
                ProjectTemplateEntityProfile parentEntityProfile = findParentByProjTmplIdAndChildEntityTmplId(projectTemplateId, parentEntityTemplateId);
                // Ends the walk early when no name element exists for the parent, keeping the part
                // of the chain found so far.
                if (parentEntityProfile == null) {
                    break;
                }
                profileChain.add(parentEntityProfile);
                parentProfile = parentEntityProfile;
            }
        }
        Log.i(TAG, "查询到的完整链：" + profileChain.toString());
        // Collection runs leaf to root, so copying backwards gives a root-first order.
        List<ProjectTemplateEntityProfile> orderedChain = new ArrayList<>();
        for (int i = profileChain.size() - 1; i >= 0; i--) {
            orderedChain.add(profileChain.get(i));
        }
        return orderedChain;
    }

    /**
     * Takes two lookups: the child's name element gives the parent's entity template ID, then the
     * parent's name element gives the parent's name and its own parent link.
     */
    private ProjectTemplateEntityProfile findParentByProjTmplIdAndChildEntityTmplId(String projectTemplateId, String entityTemplateId) {
        ProjectTemplateEntityProfile entityProfile = new ProjectTemplateEntityProfile();
        entityProfile.setProjectTemplateId(projectTemplateId);
        ProjectTemplateEle childEntityEle = mProjectTemplateEleRepository.findNameEleByProjectTemplateIdAndEntityTemplateId(projectTemplateId, entityTemplateId);
        String parentEntityTemplateId = childEntityEle.getParentEntityTemplateId();
        ProjectTemplateEle parentNameEle = mProjectTemplateEleRepository.findNameEleByProjectTemplateIdAndEntityTemplateId(projectTemplateId, parentEntityTemplateId);
        if (parentNameEle == null) return null;
        // The parent's own parent ID is copied so the caller's loop can climb further; a null here
        // marks the root and stops the chain.
        entityProfile.setParentEntityTemplateId(parentNameEle.getParentEntityTemplateId());
        entityProfile.setEntityTemplateId(parentNameEle.getEntityTemplateId());
        ProjectDataEle parentNameDataEle = mProjectDataEleRepository.findOneIsForTemplateByProjectTemplateEleId(parentNameEle.getProjectTemplateEleId());
        entityProfile.setEntityName(parentNameDataEle.getValue());
        Log.i(TAG, "父实体：" + entityProfile.toString());
        return entityProfile;
    }

    /**
     * Needs the entity's name element, otherwise the result is null; the introduction is filled
     * only when an intro element exists.
     */
    @Override
    public ProjectTemplateEntityProfile findOneByProjectTemplateIdAndEntityTemplateId(String projectTemplateId, String entityTemplateId) {
        ProjectTemplateEntityProfile entityProfile = new ProjectTemplateEntityProfile();
        entityProfile.setProjectTemplateId(projectTemplateId);
        entityProfile.setEntityTemplateId(entityTemplateId);
        ProjectTemplateEle nameEle = mProjectTemplateEleRepository.findNameEleByProjectTemplateIdAndEntityTemplateId(projectTemplateId, entityTemplateId);
        if (nameEle == null) return null;
        entityProfile.setParentEntityTemplateId(nameEle.getParentEntityTemplateId());
        ProjectDataEle nameDataEle = mProjectDataEleRepository.findOneIsForTemplateByProjectTemplateEleId(nameEle.getProjectTemplateEleId());
        entityProfile.setEntityName(nameDataEle.getValue());
        // The intro element is optional, so the profile's introduction stays unset when none is
        // found.
        ProjectTemplateEle introEle = mProjectTemplateEleRepository
                .findIntroEleByProjectTemplateIdAndEntityTemplateId(projectTemplateId, entityTemplateId);
        if (introEle != null) {
            ProjectDataEle introDataEle = mProjectDataEleRepository
                    .findOneIsForTemplateByProjectTemplateEleId(introEle.getProjectTemplateEleId());
            entityProfile.setIntroduction(introDataEle.getValue());
        }
        return entityProfile;
    }


    /**
     * The stored value is combined with the current user's name to give an absolute path, so a
     * user must be logged in when this runs.
     */
    private String getAbsolutePath(ProjectDataEle ele) {
        return DataFileUtil.getProjectFileAbsolutePath(App.getCurrUser().getUsername(),
                ele.getValue());
    }


}
