/*
 * Answers the presenter's element queries by passing both template ids straight to the injected
 * repository and returning its list unchanged, so any filtering happens in the presenter.
 */
package top.leve.datamap.ui.entitytablepluginitem;

import java.util.List;

import javax.inject.Inject;

import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;

public class DETPluginItemEditorActivityModel implements DETPluginItemEditorActivityMVP.Model {

    /**
     * Set by the constructor and, when the model is built through its factory, assigned again by
     * member injection.
     */
    @Inject
    ProjectTemplateEleRepository mProjectTemplateEleRepository;

    @Inject
    public DETPluginItemEditorActivityModel(ProjectTemplateEleRepository projectTemplateEleRepository) {
        mProjectTemplateEleRepository = projectTemplateEleRepository;
    }

    @Override
    public List<ProjectTemplateEle> findAllElesNotPrimaryByProjectTemplateIdAndEntityTemplateId(String projectTemplateId, String entityTemplateId) {
        return mProjectTemplateEleRepository.findAllElesNotPrimaryByProjectTemplateIdAndEntityTemplateId(projectTemplateId,entityTemplateId);
    }
}
