/*
 * Serves as the model for the entity table plugin edit screen, working through two repositories:
 * one for template elements and one for data elements. getFieldMap reads the non-primary template
 * elements of one entity into an ordered map from id to name. The plugin lookup finds the plugin's
 * template element first and then its for-template data element. When no such data element exists,
 * it deletes the template element. The save and delete methods pass straight through to the
 * matching repository.
 */
package top.leve.datamap.ui.entitytableplugin;

import java.util.LinkedHashMap;

import javax.inject.Inject;

import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;

public class EntityTablePluginEditActivityModel implements DataEntityTablePluginEditActivityMVP.Model{

    @Inject
    ProjectTemplateEleRepository mProjectTemplateEleRepository;

    @Inject
    ProjectDataEleRepository mProjectDataEleRepository;

    @Inject
    public EntityTablePluginEditActivityModel(ProjectTemplateEleRepository projectTemplateEleRepository,
                                              ProjectDataEleRepository projectDataEleRepository) {
        mProjectTemplateEleRepository = projectTemplateEleRepository;
        mProjectDataEleRepository = projectDataEleRepository;
    }

    @Override
    public LinkedHashMap<String, String> getFieldMap(String projectTemplateId, String entityTemplateId) {
        // A LinkedHashMap keeps the order in which the repository returns elements, so field names
        // later shown follow that order. If the same template element id appears twice, it keeps
        // its first position but takes the last name.
        LinkedHashMap<String, String> fieldMap = new LinkedHashMap<>();
        mProjectTemplateEleRepository.findAllElesNotPrimaryByProjectTemplateIdAndEntityTemplateId(projectTemplateId,
                entityTemplateId).forEach(templateEle -> {
                    String oldValue = fieldMap.put(templateEle.getProjectTemplateEleId(), templateEle.getName());
        });
        return fieldMap;
    }

    @Override
    public ProjectDataEle findPluginDataEleByProjectTemplateIdAndEntityTemplateId(String projectTemplateId, String entityTemplateId) {
        ProjectTemplateEle templateEle = mProjectTemplateEleRepository.findDETPluginEleByProjectTemplateIdAndEntityTemplateId(projectTemplateId, entityTemplateId);
        if(templateEle != null) {
            ProjectDataEle dataEle = mProjectDataEleRepository.findOneIsForTemplateByProjectTemplateEleId(templateEle.getProjectTemplateEleId());
            // A plugin template element with no matching data element is removed here, so the next
            // lookup finds nothing and the caller can create a fresh plugin. Null is returned in
            // this case and also when no template element exists.
            if(dataEle == null) {
                // 删除没有DataEle的PluginTemplateEle
                mProjectTemplateEleRepository.deleteByCBDocId(templateEle.getDocId());
                return null;
            }
            return dataEle;
        }
        return null;
    }

    @Override
    public void save(ProjectDataEle projectDataEle) {
        mProjectDataEleRepository.save(projectDataEle);
    }

    @Override
    public void save(ProjectTemplateEle templateEle) {
        mProjectTemplateEleRepository.save(templateEle);
    }

    @Override
    public void deleteProjectTemplateEle(String docID) {
        mProjectTemplateEleRepository.deleteByCBDocId(docID);
    }

    @Override
    public void deleteProjectDataEle(ProjectDataEle dataEle) {
        mProjectDataEleRepository.deleteByCBDocId(dataEle.getDocId());
    }

}
