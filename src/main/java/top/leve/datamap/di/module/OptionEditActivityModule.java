/*
 * Dagger module for the option item management screen. The model is built from three repositories
 * and the presenter is built around that model, so a request for the presenter makes Dagger build
 * the model first.
 */
package top.leve.datamap.di.module;

import dagger.Module;
import dagger.Provides;

import top.leve.datamap.data.repository.OptionItemRepository;
import top.leve.datamap.data.repository.OptionProfileRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.ui.optionitemmanage.OptionItemManageActivityMVP;
import top.leve.datamap.ui.optionitemmanage.OptionItemMangeActivityModel;
import top.leve.datamap.ui.optionitemmanage.OptionItemMangeActivityPresenter;

@Module
public class OptionEditActivityModule {

    /**
     * Has no scope annotation, so each injection gets a new presenter; the parameter named mode is
     * the model.
     */
    @Provides
    OptionItemManageActivityMVP.Presenter provideOptionEditActivityPresenter(OptionItemManageActivityMVP.Model mode) {
        return new OptionItemMangeActivityPresenter(mode);
    }

    /**
     * Passes the item, profile and template repositories straight to OptionItemMangeActivityModel
     * in that order, so that constructor's signature decides what this method must request.
     */
    @Provides
    OptionItemManageActivityMVP.Model provideOptionEditActivityModel(OptionItemRepository optionItemRepository, OptionProfileRepository optionProfileRepository, ProjectTemplateEleRepository projectTemplateEleRepository) {
        return new OptionItemMangeActivityModel(optionItemRepository, optionProfileRepository, projectTemplateEleRepository);
    }
}
