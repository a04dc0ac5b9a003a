/*
 * Binds the data entity table preview screen's presenter and model for Dagger. The model is built
 * from the template element and data element repositories.
 */
package top.leve.datamap.di.module;

import dagger.Module;
import dagger.Provides;

import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.ui.dataentitytablepreview.DataEntityTablePreviewActivityMVP;
import top.leve.datamap.ui.dataentitytablepreview.DataEntityTablePreviewActivityModel;
import top.leve.datamap.ui.dataentitytablepreview.DataEntityTablePreviewActivityPresenter;

@Module
public class DataEntityTablePreviewActivityModule {
    /**
     * The parameter is the concrete DataEntityTablePreviewActivityModel class, not the MVP.Model
     * interface. The component must therefore supply that class directly, and the interface
     * binding below is a separate binding.
     */
    @Provides
    DataEntityTablePreviewActivityMVP.Presenter provideDataEntityTablePreviewActivityPresenter(DataEntityTablePreviewActivityModel model) {
        return new DataEntityTablePreviewActivityPresenter(model);

    }

    /**
     * Unscoped, so every request builds a new model around the two repositories.
     */
    @Provides
    DataEntityTablePreviewActivityMVP.Model provideDataEntityTablePreviewActivityModel(ProjectTemplateEleRepository projectTemplateEleRepository,
                                                                                       ProjectDataEleRepository projectDataEleRepository) {
        return new DataEntityTablePreviewActivityModel(projectTemplateEleRepository,
                projectDataEleRepository);

    }
}
