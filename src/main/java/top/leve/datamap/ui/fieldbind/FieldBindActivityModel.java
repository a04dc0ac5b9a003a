/*
 * Implements the model by delegating to three repositories, one each for element lookups, entity
 * profile lookups and data element saves. Its one method with logic finds the project's root data
 * entity id. It tries first through the data of a root element and then through a project-wide
 * query.
 */
package top.leve.datamap.ui.fieldbind;

import java.util.List;

import javax.inject.Inject;

import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;

public class FieldBindActivityModel implements FieldBindActivityMVP.Model{
    /**
     * Fields are package-private so that FieldBindActivityModel_MembersInjector, in the same
     * package, can assign them directly.
     */
    @Inject
    ProjectTemplateEleRepository mProjectTemplateEleRepository;
    @Inject
    ProjectTemplateEntityProfileRepository mProjectTemplateEntityProfileRepository;
    @Inject
    ProjectDataEleRepository mProjectDataEleRepository;

    public FieldBindActivityModel(ProjectTemplateEleRepository projectTemplateEleRepository, ProjectTemplateEntityProfileRepository projectTemplateEntityProfileRepository, ProjectDataEleRepository projectDataEleRepository) {
        mProjectTemplateEleRepository = projectTemplateEleRepository;
        mProjectTemplateEntityProfileRepository = projectTemplateEntityProfileRepository;
        mProjectDataEleRepository = projectDataEleRepository;
    }

    @Override
    public List<ProjectTemplateEle> findAllNotPrimaryEles(String projectTemplateId) {
        return mProjectTemplateEleRepository.findAllElesNotPrimaryByProjectTemplateId(projectTemplateId);
    }

    @Override
    public ProjectTemplateEntityProfile findProfileByProjectTemplateIdAndEntityTemplateId(String projectTemplateId, String entityTemplateId) {
        return mProjectTemplateEntityProfileRepository.findOneByProjectTemplateIdAndEntityTemplateId(projectTemplateId, entityTemplateId);
    }

    /**
     * 项目根数据实体的id：由根实体的第一个非主属性的数据字段找到；尚无这样的数据时为项目自身的数据实体
     */
    @Override
    public String findRootDataEntityId(String projectTemplateId) {
        // The root entity template is looked up with the project template id passed as its own
        // entity template id.
        for (ProjectTemplateEle ele : mProjectTemplateEleRepository.findAllElesNotPrimaryByProjectTemplateIdAndEntityTemplateId(projectTemplateId, projectTemplateId)) {
            String rootDataEntityId = mProjectDataEleRepository.findRootDataEntityIdByProjTmplIdAndOneRootNotPrimaryEleId(projectTemplateId, ele.getProjectTemplateEleId());
            if (rootDataEntityId != null) {
                return rootDataEntityId;
            }
            // Only the first element is ever tried. A null answer for it breaks out to the
            // project-wide lookup, and an empty element list reaches the same lookup.
            break;
        }
        // May return null, which importCsvRows reports as missing project data.
        return mProjectDataEleRepository.findRootDataEntityIdByProjectTemplateId(projectTemplateId);
    }

    @Override
    public void saveProjectDataEle(ProjectDataEle projectDataEle) {
        mProjectDataEleRepository.save(projectDataEle);
    }
}
