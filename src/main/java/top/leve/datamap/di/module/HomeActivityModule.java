/*
 * Binds the home screen's presenter and model interfaces to concrete classes. Dagger resolves the
 * seven repositories and passes them to the model, then passes that model to the presenter.
 * Neither method has a scope annotation, so each injection point gets a freshly built presenter
 * and model rather than a shared one.
 */
package top.leve.datamap.di.module;

import dagger.Provides;

import top.leve.datamap.data.repository.CustomFunctionRepository;
import top.leve.datamap.data.repository.DepositRepository;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;
import top.leve.datamap.data.repository.UserRepository;
import top.leve.datamap.data.repository.VectorDataSourceRepository;
import top.leve.datamap.ui.home.HomeActivityModel;
import top.leve.datamap.ui.home.HomeActivityMvp;
import top.leve.datamap.ui.home.HomeActivityPresenter;

@dagger.Module
public class HomeActivityModule {
    @Provides
    public HomeActivityMvp.Presenter provideHomeActivityPresenter(HomeActivityMvp.Model model) {
        // The presenter gets only the model built by provideHomeActivityModel, so the repositories
        // reach it only through that model.
        return new HomeActivityPresenter(model);
    }

    @Provides
    public HomeActivityMvp.Model provideHomeActivityModel(
            ProjectTemplateEntityProfileRepository profileRepository,
            VectorDataSourceRepository vectorDataSourceRepository,
            UserRepository userRepository,
            DepositRepository depositRepository,
            ProjectTemplateEleRepository projectTemplateEleRepository,
            ProjectDataEleRepository projectDataEleRepository,
            CustomFunctionRepository customFunctionRepository) {
        // The arguments go in the order HomeActivityModel's constructor declares them, so any
        // change to that constructor means editing this call to match.
        return new HomeActivityModel(profileRepository, vectorDataSourceRepository, userRepository,
                depositRepository, projectTemplateEleRepository, projectDataEleRepository, customFunctionRepository);
    }
}
