/*
 * Binds the entity table plugin edit screen's presenter and model for Dagger. The model is built
 * from the template element and data element repositories, and the presenter is built around that
 * model.
 */
package top.leve.datamap.di.module;

import dagger.Module;
import dagger.Provides;

import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.ui.entitytableplugin.DataEntityTablePluginEditActivityMVP;
import top.leve.datamap.ui.entitytableplugin.EntityTablePluginEditActivityModel;
import top.leve.datamap.ui.entitytableplugin.EntityTablePluginEditActivityPresenter;

@Module
public class DataEntityTablePluginEditActivityModule {
    /**
     * The MVP.Presenter interface is bound to EntityTablePluginEditActivityPresenter. Since the
     * method has no scope, a new one is built for each request.
     */
    @Provides
    DataEntityTablePluginEditActivityMVP.Presenter provideDataEntityTablePluginEditActivityPresenter(DataEntityTablePluginEditActivityMVP.Model model) {
        return new EntityTablePluginEditActivityPresenter(model);

    }

    /**
     * Argument order is the template repository, then the data repository, and the factory for
     * this method follows that order.
     */
    @Provides
    DataEntityTablePluginEditActivityMVP.Model provideDataEntityTablePluginEditActivityModel(ProjectTemplateEleRepository projectTemplateEleRepository,
                                                                                             ProjectDataEleRepository projectDataEleRepository) {
        return new EntityTablePluginEditActivityModel(projectTemplateEleRepository,
                projectDataEleRepository);

    }
}
