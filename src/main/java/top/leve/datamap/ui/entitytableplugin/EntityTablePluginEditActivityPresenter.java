/*
 * Turns the edit activity's plugin requests into model calls. A plugin is stored as a pair: a
 * template element carrying a fixed primary attribute flag, and a for-template data element whose
 * value is the plugin serialized to JSON with Gson. saveNewPlugin builds and saves that pair,
 * getPluginDataEle reads it back, and deletePlugin removes both parts. getFieldNames also caches
 * the id-to-name field map in mFieldMap as a side effect.
 */
package top.leve.datamap.ui.entitytableplugin;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;
import top.leve.datamap.data.model.plugin.DataEntityTablePlugin;
import top.leve.datamap.ui.base.BasePresenter;

public class EntityTablePluginEditActivityPresenter extends BasePresenter<DataEntityTablePluginEditActivity>
        implements DataEntityTablePluginEditActivityMVP.Presenter{
    /**
     * Only getFieldNames fills this, so it is null until that method has run.
     */
    private LinkedHashMap<String, String> mFieldMap;
    @Inject
    DataEntityTablePluginEditActivityMVP.Model mModel;

    @Inject
    public EntityTablePluginEditActivityPresenter(DataEntityTablePluginEditActivityMVP.Model model) {
        mModel = model;
    }

    private List<String> getFieldNames(ProjectTemplateEntityProfile profile) {
        mFieldMap = getFieldMap(profile.getProjectTemplateId(), profile.getEntityTemplateId());
        return new ArrayList<>(mFieldMap.values());
    }

    private LinkedHashMap<String, String> getFieldMap(String projectTemplateId, String entityTemplateId) {
        return mModel.getFieldMap(projectTemplateId, entityTemplateId);
    }

    @Override
    public ProjectDataEle getPluginDataEle(ProjectTemplateEntityProfile profile) {
        // A null profile returns null without calling the model.
        if(profile != null) {
            return mModel.findPluginDataEleByProjectTemplateIdAndEntityTemplateId(profile.getProjectTemplateId(), profile.getEntityTemplateId());
        }
        return null;
    }

    @Override
    public void savePluginDataEle(ProjectDataEle projectDataEle) {
        mModel.save(projectDataEle);
    }

    @Override
    public ProjectDataEle saveNewPlugin(DataEntityTablePlugin plugin, ProjectTemplateEntityProfile entityProfile) {

        ProjectTemplateEle latestTemplateEle = new ProjectTemplateEle();

        latestTemplateEle.setProjectTemplateId(entityProfile.getProjectTemplateId());
        latestTemplateEle.setEntityTemplateId(entityProfile.getEntityTemplateId());
        latestTemplateEle.setPrimaryAttributeIDFlag("primary_entity_det_plugin");
        latestTemplateEle.setName("数据预览插件");

        ProjectDataEle dataEle = new ProjectDataEle();
        // The data element links to the template element by copying its id, so that id must
        // already be set on the new template element at this point. Both elements also share the
        // project and entity template ids.
        dataEle.setProjectTemplateEleId(latestTemplateEle.getProjectTemplateEleId());
        dataEle.setEntityTemplateId(latestTemplateEle.getEntityTemplateId());
        dataEle.setProjectTemplateId(latestTemplateEle.getProjectTemplateId());
        dataEle.setAttributeName("数据预览插件");
        dataEle.setForTemplate(true);
        dataEle.setValue(new Gson().toJson(plugin));

        // 保存新的插件
        mModel.save(latestTemplateEle);
        // The template element is saved before the data element that refers to it. The returned
        // object is the same data element that was just saved.
        mModel.save(dataEle);

        return dataEle;
    }

    @Override
    public void deletePlugin(ProjectDataEle pluginDataEle) {
        mModel.deleteProjectTemplateEle(pluginDataEle.getProjectTemplateEleId());
        mModel.deleteProjectDataEle(pluginDataEle);
    }
}
