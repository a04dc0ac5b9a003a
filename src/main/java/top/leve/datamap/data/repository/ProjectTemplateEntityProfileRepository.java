/*
 * Declares lookups of project template entity profiles: the children of an entity within a project
 * template, all project templates as a list or a Page, a guest's set, one profile by two ids, and
 * the chain from a given node toward the root.
 */
package top.leve.datamap.data.repository;

import java.util.List;

import top.leve.datamap.data.model.ProjectTemplateEntityProfile;

public interface ProjectTemplateEntityProfileRepository {

    List<ProjectTemplateEntityProfile> findAllChild(String entityTemplateId, String projectTemplateId);

    List<ProjectTemplateEntityProfile> findAllProjectTemplates();

    Page<ProjectTemplateEntityProfile> findAllProjectTemplates(Pageable pageable);

    List<ProjectTemplateEntityProfile> findAllProjectTemplatesOfGuest();

    // 查找向根走，所有的节点
    List<ProjectTemplateEntityProfile> findEntityProfileChainByEndNode(ProjectTemplateEntityProfile node);

    /**
     * Takes the project template id first, the reverse of the argument order in findAllChild.
     */
    ProjectTemplateEntityProfile findOneByProjectTemplateIdAndEntityTemplateId(String projectTemplateId, String entityTemplateId);

    ProjectTemplateEntityProfile findProjectProfileByProjectTemplateId(String projectTemplateId);
}
