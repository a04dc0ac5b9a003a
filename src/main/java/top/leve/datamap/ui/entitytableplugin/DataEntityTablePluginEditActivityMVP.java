/*
 * Declares the contracts of the data-entity table plugin edit screen. The View is empty, the
 * Presenter loads, creates, saves and deletes a plugin's data element for one entity profile, and
 * the Model does the storage work on project data and template elements. Lookups are keyed by a
 * project template id together with an entity template id, and getFieldMap returns a map that
 * keeps insertion order.
 */
package top.leve.datamap.ui.entitytableplugin;

import java.util.LinkedHashMap;

import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;
import top.leve.datamap.data.model.plugin.DataEntityTablePlugin;

public interface DataEntityTablePluginEditActivityMVP {
    interface View {

    }

    interface Presenter {
        ProjectDataEle getPluginDataEle(ProjectTemplateEntityProfile profile);
        ProjectDataEle saveNewPlugin(DataEntityTablePlugin plugin, ProjectTemplateEntityProfile profile);
        void savePluginDataEle(ProjectDataEle pluginDataEle);
        void deletePlugin(ProjectDataEle pluginDataEle);
    }

    interface Model {
        void deleteProjectDataEle(ProjectDataEle projectDataEle);

        void save(ProjectDataEle dataEle);

        void save(ProjectTemplateEle projectTemplateEle);

        LinkedHashMap<String, String> getFieldMap(String projectTemplateId, String entityTemplateId);

        void deleteProjectTemplateEle(String projectTemplateEleId);

        ProjectDataEle findPluginDataEleByProjectTemplateIdAndEntityTemplateId(String projectTemplateId, String entityTemplateId);
    }
}
