/*
 * Implements the Model contract by forwarding each call straight to one of two repositories, one
 * for template elements and one for data elements, with no logic of its own. The constructor sets
 * both repository fields, and both are also marked for field injection. So they can be assigned a
 * second time after construction, and the later value is the one the methods use.
 */
package top.leve.datamap.ui.dataentitytablepreview;

import java.util.List;

import javax.inject.Inject;

import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;

public class DataEntityTablePreviewActivityModel implements DataEntityTablePreviewActivityMVP.Model {

    @Inject
    ProjectTemplateEleRepository mProjectTemplateEleRepository;

    @Inject
    ProjectDataEleRepository mProjectDataEleRepository;

    @Inject
    public DataEntityTablePreviewActivityModel(ProjectTemplateEleRepository pProjectTemplateEleRepository,
                                               ProjectDataEleRepository pProjectDataEleRepository) {
        this.mProjectTemplateEleRepository = pProjectTemplateEleRepository;
        this.mProjectDataEleRepository = pProjectDataEleRepository;
    }

    @Override
    public List<ProjectTemplateEle> getFieldList(String projectTemplateId, String entityTemplateId) {
        return mProjectTemplateEleRepository.findAllElesNotPrimaryByProjectTemplateIdAndEntityTemplateId(projectTemplateId, entityTemplateId);
    }

    @Override
    public List<String> findAllSiblingDataEntityId(String pEntityTemplatePluginDocId, String pCurrentDataEntityProfileId) {
        // The contract orders the arguments as (entity template id, parent data entity id), but
        // this call hands them to the repository in the opposite order, parent id first. For
        // example, arguments ("T", "P") reach the repository as ("P", "T").
        return mProjectDataEleRepository.findAllChildDataEntityIdByParentDataEntityIdAndEntityTemplateId(pCurrentDataEntityProfileId, pEntityTemplatePluginDocId);
    }

    @Override
    public List<ProjectDataEle> findAllByDataEntityId(String pDataEntityId) {
        return mProjectDataEleRepository.findAllByDataEntityId(pDataEntityId);
    }

    @Override
    public ProjectTemplateEle findDETPluginTemplateEle(String pProjectTemplateId, String pEntityTemplateId) {
        return mProjectTemplateEleRepository.findDETPluginEleByProjectTemplateIdAndEntityTemplateId(pProjectTemplateId, pEntityTemplateId);
    }

    @Override
    public ProjectDataEle findDETPluginDataEle(String pProjectTemplateEleId) {
        return mProjectDataEleRepository.findOneIsForTemplateByProjectTemplateEleId(pProjectTemplateEleId);
    }

    @Override
    public void delete(ProjectTemplateEle pDETPluginEle) {
        // Deletes by the element's doc id, so a null pDETPluginEle throws NullPointerException
        // before the repository is reached.
        mProjectTemplateEleRepository.deleteByCBDocId(pDETPluginEle.getDocId());
    }
}
