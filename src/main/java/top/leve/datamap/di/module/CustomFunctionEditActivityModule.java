/*
 * Supplies the custom-function editing screen's presenter and model to Dagger. The model wraps the
 * custom function repository and the presenter wraps the model, so a presenter request resolves
 * the repository and builds the model first.
 */
package top.leve.datamap.di.module;

import dagger.Module;
import dagger.Provides;

import top.leve.datamap.data.repository.CustomFunctionRepository;
import top.leve.datamap.ui.customfuncedit.CustomFunctionEditActivityMVP;
import top.leve.datamap.ui.customfuncedit.CustomFunctionEditActivityModel;
import top.leve.datamap.ui.customfuncedit.CustomFunctionEditActivityPresenter;

@Module
public class CustomFunctionEditActivityModule {

    /**
     * Returns a fresh presenter on every call.
     */
    @Provides
    public CustomFunctionEditActivityMVP.Presenter provideCustomFunctionEditActivityPresenter(CustomFunctionEditActivityMVP.Model model) {
        return new CustomFunctionEditActivityPresenter(model);
    }

    @Provides
    public CustomFunctionEditActivityMVP.Model provideCustomFunctionEditActivityModel(CustomFunctionRepository repository) {
        return new CustomFunctionEditActivityModel(repository);
    }
}
