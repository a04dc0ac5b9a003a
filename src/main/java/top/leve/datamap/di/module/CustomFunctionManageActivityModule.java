/*
 * Tells Dagger how to build the custom function manage screen's model and presenter. The model
 * wraps a CustomFunctionRepository that the graph must supply, and the presenter takes that model,
 * so requesting a presenter first builds a model.
 */
package top.leve.datamap.di.module;

import dagger.Module;
import dagger.Provides;

import top.leve.datamap.data.repository.CustomFunctionRepository;
import top.leve.datamap.ui.customfuncmanage.CustomFunctionManageActivityMVP;
import top.leve.datamap.ui.customfuncmanage.CustomFunctionManageActivityModel;
import top.leve.datamap.ui.customfuncmanage.CustomFunctionManageActivityPresenter;

@Module
public class CustomFunctionManageActivityModule {

    @Provides
    public CustomFunctionManageActivityMVP.Presenter provideCustomFunctionManageActivityPresenter(CustomFunctionManageActivityMVP.Model model){
        return new CustomFunctionManageActivityPresenter(model);
    }

    @Provides
    public CustomFunctionManageActivityMVP.Model provideCustomFunctionManageActivityModel(
            CustomFunctionRepository customFunctionRepository){
        return new CustomFunctionManageActivityModel(customFunctionRepository);
    }

}
