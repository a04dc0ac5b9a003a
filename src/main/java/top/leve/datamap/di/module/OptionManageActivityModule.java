/*
 * Dagger module for the option profile management screen. The model wraps the option profile
 * repository and the presenter wraps the model, so a request for the presenter pulls in the
 * repository through the model binding.
 */
package top.leve.datamap.di.module;

import dagger.Module;
import dagger.Provides;

import top.leve.datamap.data.repository.OptionProfileRepository;
import top.leve.datamap.ui.optionprofilemanage.OptionProfileManageActivityMVP;
import top.leve.datamap.ui.optionprofilemanage.OptionProfileManageActivityModel;
import top.leve.datamap.ui.optionprofilemanage.OptionProfileManageActivityPresenter;

@Module
public class OptionManageActivityModule {

    /**
     * Unscoped, so every injection point gets its own presenter instance.
     */
    @Provides
    OptionProfileManageActivityMVP.Presenter provideOptionManageActivityPresenter(OptionProfileManageActivityMVP.Model model) {
        return new OptionProfileManageActivityPresenter(model);
    }

    /**
     * Takes a single option profile repository and builds a new model from it on each call.
     */
    @Provides
    OptionProfileManageActivityMVP.Model provideOptionManageActivityModel(OptionProfileRepository repository) {
        return new OptionProfileManageActivityModel(repository);
    }

}
