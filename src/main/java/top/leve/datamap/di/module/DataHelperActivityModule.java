/*
 * Binds the data helper screen's presenter and model for Dagger. The model is built from the
 * deposit repository and the custom function repository, and the presenter wraps that model.
 */
package top.leve.datamap.di.module;

import dagger.Module;
import dagger.Provides;

import top.leve.datamap.data.repository.CustomFunctionRepository;
import top.leve.datamap.data.repository.DepositRepository;
import top.leve.datamap.ui.datahelper.DataHelperActivityMVP;
import top.leve.datamap.ui.datahelper.DataHelperActivityModel;
import top.leve.datamap.ui.datahelper.DataHelperActivityPresenter;

@Module
public class DataHelperActivityModule {
    /**
     * A presenter request pulls in the model binding below, and through it both repositories.
     * Being unscoped, it builds a new presenter each time.
     */
    @Provides
    DataHelperActivityMVP.Presenter provideDataHelperActivityPresenter(DataHelperActivityMVP.Model model) {
        return new DataHelperActivityPresenter(model);
    }

    @Provides
    DataHelperActivityMVP.Model provideDataHelperActivityModel(DepositRepository depositRepository,
                                                               CustomFunctionRepository customFunctionRepository) {
        return new DataHelperActivityModel(depositRepository, customFunctionRepository);
    }
}
