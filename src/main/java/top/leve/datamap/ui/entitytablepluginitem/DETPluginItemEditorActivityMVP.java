/*
 * Contracts for the plugin item editor screen: the model supplies a project's non-primary template
 * elements, and the presenter filters them into candidates for data fields and group fields. The
 * view contract declares no methods.
 */
package top.leve.datamap.ui.entitytablepluginitem;

import java.util.List;

import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;

public interface DETPluginItemEditorActivityMVP {
    interface View{

    }

    interface Model{
        List<ProjectTemplateEle> findAllElesNotPrimaryByProjectTemplateIdAndEntityTemplateId(String projectTemplateId, String entityTemplateId);
    }

    interface Presenter {
        List<ProjectTemplateEle> findAllElesForDataField(ProjectTemplateEntityProfile mEntityProfile);

        List<ProjectTemplateEle> findAllElesForGroupField(ProjectTemplateEntityProfile mEntityProfile);
    }
}
