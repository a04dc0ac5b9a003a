/*
 * Declares the contracts for the data-entity-table preview screen. The Model looks up template
 * elements and data elements by their ids and deletes a template element. The View is empty. The
 * Presenter returns a plugin and strings built from a data entity profile.
 */
package top.leve.datamap.ui.dataentitytablepreview;

import java.util.List;

import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectDataEntityProfile;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.plugin.DataEntityTablePlugin;

public interface DataEntityTablePreviewActivityMVP {
    interface Model {
        List<ProjectTemplateEle> getFieldList(String projectTemplateId, String entityTemplateId);

        /**
         * The second parameter is named as a parent data entity id, and the Model implementation
         * passes it first when it calls the repository.
         */
        List<String> findAllSiblingDataEntityId(String entityTemplateId, String parentDataEntityId);

        List<ProjectDataEle> findAllByDataEntityId(String dataEntityId);

        ProjectTemplateEle findDETPluginTemplateEle(String projectTemplateId, String entityTemplateId);

        ProjectDataEle findDETPluginDataEle(String projectTemplateEleId);

        void delete(ProjectTemplateEle ele);
    }

    interface View {

    }

    interface Presenter {
        DataEntityTablePlugin getPlugin(String projectTemplateId, String entityTemplateId);
        String getSiblingTableJs(ProjectDataEntityProfile dataEntityProfile);
        String getPluginJs(DataEntityTablePlugin plugin, ProjectDataEntityProfile dataEntityProfile);
    }
}
