/*
 * Binds the data entity profile screen's presenter and model for Dagger. The model is built from
 * the profile repository and the template element repository, and the presenter is built around
 * that model. Asking for a presenter therefore first resolves both repositories.
 */
package top.leve.datamap.di.module;

import dagger.Module;
import dagger.Provides;

import top.leve.datamap.data.repository.ProjectDataEntityProfileRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.ui.dataentity.DataEntityProfileActivityMVP;
import top.leve.datamap.ui.dataentity.DataEntityProfileActivityModel;
import top.leve.datamap.ui.dataentity.DataEntityProfileActivityPresenter;

@Module
public class DataEntityProfileActivityModule {
    /**
     * The method has no scope annotation, so each request builds a new presenter.
     */
    @Provides
    DataEntityProfileActivityMVP.Presenter provideDataEntityProfileActivityPresenter(DataEntityProfileActivityMVP.Model model) {
        return new DataEntityProfileActivityPresenter(model);

    }

    /**
     * Repository order here is profile first, then template element, and the matching factory
     * keeps this order.
     */
    @Provides
    DataEntityProfileActivityMVP.Model provideDataEntityProfileActivityModel(ProjectDataEntityProfileRepository projectDataEntityProfileRepository,
                                                                             ProjectTemplateEleRepository projectTemplateEleRepository) {
        return new DataEntityProfileActivityModel(projectDataEntityProfileRepository,
                projectTemplateEleRepository);

    }
}
