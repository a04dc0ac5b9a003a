/*
 * Serves data entity profile queries by delegating to two repositories. Profile pages come from
 * ProjectDataEntityProfileRepository, and the label element of an entity template comes from
 * ProjectTemplateEleRepository. Both repositories arrive through the constructor and again through
 * the annotated fields, and the methods read the fields only at call time.
 */
package top.leve.datamap.ui.dataentity;

import javax.inject.Inject;

import top.leve.datamap.data.model.ProjectDataEntityProfile;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.repository.Page;
import top.leve.datamap.data.repository.Pageable;
import top.leve.datamap.data.repository.ProjectDataEntityProfileRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;

public class DataEntityProfileActivityModel implements DataEntityProfileActivityMVP.Model {
    @Inject
    ProjectDataEntityProfileRepository mProjectDataEntityProfileRepository;
    @Inject
    ProjectTemplateEleRepository mProjectTemplateEleRepository;

    @Inject
    public DataEntityProfileActivityModel(ProjectDataEntityProfileRepository repository,ProjectTemplateEleRepository projectTemplateEleRepository) {
        this.mProjectDataEntityProfileRepository = repository;
        this.mProjectTemplateEleRepository = projectTemplateEleRepository;
    }

    @Override
    public Page<ProjectDataEntityProfile> findAllDataEntityByProjTmplIdAndEntityTmplIdAndParentDataEntityId(String projTmplId, String entityTmplId, String parentId, Pageable pageable) {
        // Calls the repository's child-entity query with the arguments unchanged.
        return mProjectDataEntityProfileRepository.findAllChildDataEntityByProjTmplIdAndEntityTmplIdAndParentDataEntityId(projTmplId,entityTmplId,parentId,pageable);
    }

    @Override
    public String getLabelAttributeName(String projTmplId, String entityTmplId){
        // If the lookup returns null, this method returns null too rather than throwing, so
        // callers must handle a null name.
        ProjectTemplateEle ele = mProjectTemplateEleRepository.findOneIsLabelByProjTmplIdAndEntityTmplId(projTmplId, entityTmplId);
        if(ele != null){
            return ele.getName();
        }
        return null;
    }

    @Override
    public ProjectTemplateEle getLabelEle(String projTmplId, String entityTmplId){
        // Unlike getLabelAttributeName, this returns the element itself and passes a null result
        // through unchecked.
        return mProjectTemplateEleRepository.findOneIsLabelByProjTmplIdAndEntityTmplId(projTmplId,entityTmplId);
    }

    @Override
    public Page<ProjectDataEntityProfile> findAllDataEntityByProjTmplEleIdAndParentDataEntityIdWithValueLikely(String projTmplEleId, String parentId, String keyword, Pageable pageable) {
        // The trailing true is a fixed fifth argument to the repository, so callers of this method
        // cannot change it.
        return mProjectDataEntityProfileRepository.findAllDataEntityByProjTmplEleIdAndParentDataEntityIdWithValueLikely(projTmplEleId,parentId,keyword,pageable,true);
    }
}
