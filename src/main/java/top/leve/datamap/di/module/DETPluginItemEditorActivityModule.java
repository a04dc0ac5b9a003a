/*
 * Supplies Dagger with the model and presenter for the plugin item editor screen. The model is
 * built around a ProjectTemplateEleRepository taken from the graph, and the presenter is built
 * from that model, so the repository must be bound wherever this module is installed.
 */
package top.leve.datamap.di.module;

import dagger.Module;
import dagger.Provides;

import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.ui.entitytablepluginitem.DETPluginItemEditorActivityMVP;
import top.leve.datamap.ui.entitytablepluginitem.DETPluginItemEditorActivityModel;
import top.leve.datamap.ui.entitytablepluginitem.DETPluginItemEditorActivityPresenter;

@Module
public class DETPluginItemEditorActivityModule {

    @Provides
    public DETPluginItemEditorActivityMVP.Presenter provideDETPluginItemEditorActivityPresenter(
            DETPluginItemEditorActivityMVP.Model model) {
        return new DETPluginItemEditorActivityPresenter(model);
    }

    @Provides
    public DETPluginItemEditorActivityMVP.Model provideDETPluginItemEditorActivityModel(
            ProjectTemplateEleRepository projectTemplateEleRepository) {
        return new DETPluginItemEditorActivityModel(projectTemplateEleRepository);
    }

}
