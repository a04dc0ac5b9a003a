/*
 * Dagger module for the presentation screen: it builds a PresentationActivityModel on the vector
 * data source repository and a presenter on that model.
 */
package top.leve.datamap.di.module;

import dagger.Module;
import dagger.Provides;

import top.leve.datamap.data.repository.VectorDataSourceRepository;
import top.leve.datamap.ui.presentation.PresentationActivityMVP;
import top.leve.datamap.ui.presentation.PresentationActivityModel;
import top.leve.datamap.ui.presentation.PresentationActivityPresenter;

@Module
public class PresentationActivityModule {

    /**
     * Declared public, unlike the provider methods in the option modules, so code outside this
     * package can call it directly.
     */
    @Provides
    public PresentationActivityMVP.Presenter providePresentationActivityPresenter(PresentationActivityMVP.Model model) {
        return new PresentationActivityPresenter(model);
    }

    /**
     * The model depends only on vector data sources, so a component that installs this module must
     * bind VectorDataSourceRepository.
     */
    @Provides
    public PresentationActivityMVP.Model providePresentationActivityModel(VectorDataSourceRepository vectorDataSourceRepository) {
        return new PresentationActivityModel(vectorDataSourceRepository);
    }
}
