package top.leve.datamap.ui.fieldbind;

import java.util.List;

import javax.inject.Inject;

import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;

/**
 * Each query goes straight to a repository, with no caching or filtering here.
 */
public class FieldBindActivityModel implements FieldBindActivityMVP.Model{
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
}
