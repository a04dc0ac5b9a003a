/*
 * Supplies the expression-calculation screen's presenter and model to Dagger. The model combines a
 * project template element repository with a project template entity profile repository, and the
 * presenter is built on that model, so resolving the presenter resolves both repositories.
 */
package top.leve.datamap.di.module;

import dagger.Module;
import dagger.Provides;

import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;
import top.leve.datamap.ui.calculateexpression.CalculateExpressionActivityMVP;
import top.leve.datamap.ui.calculateexpression.CalculateExpressionActivityModel;
import top.leve.datamap.ui.calculateexpression.CalculateExpressionActivityPresenter;

@Module
public class CalculateExpressionActivityModule {

    @Provides
    public CalculateExpressionActivityMVP.Presenter provideCalculateExpressionActivityPresenter(CalculateExpressionActivityMVP.Model model) {
        return new CalculateExpressionActivityPresenter(model);
    }

    /**
     * Creates a new model on each call from the two repositories.
     */
    @Provides
    public CalculateExpressionActivityMVP.Model provideCalculateExpressionActivityModel(ProjectTemplateEleRepository repository, ProjectTemplateEntityProfileRepository entityProfileRepository ) {
        return new CalculateExpressionActivityModel(repository, entityProfileRepository);
    }
}
