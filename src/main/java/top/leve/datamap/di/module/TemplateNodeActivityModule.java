/*
 * Dagger bindings for the template node screen. The presenter is built from the model, and the
 * model is built from six repositories covering attributes, project template entity profiles,
 * project template and data elements, and entity template and data elements. Dagger must therefore
 * resolve all six repositories before the model, and the model before the presenter.
 */
package top.leve.datamap.di.module;

import dagger.Module;
import dagger.Provides;

import top.leve.datamap.data.repository.AttributeRepository;
import top.leve.datamap.data.repository.EntityDataEleRepository;
import top.leve.datamap.data.repository.EntityTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;
import top.leve.datamap.ui.templatenode.TemplateNodeActivityMVP;
import top.leve.datamap.ui.templatenode.TemplateNodeActivityModel;
import top.leve.datamap.ui.templatenode.TemplateNodeActivityPresenter;

@Module
public class TemplateNodeActivityModule {

    @Provides
    TemplateNodeActivityMVP.Presenter provideTemplateNodeActivityPresenter(TemplateNodeActivityMVP.Model model){
        // Unscoped, so each request creates a new presenter around the given model.
        return new TemplateNodeActivityPresenter(model);
    }


    /**
     * All six repositories must be bound elsewhere in the component graph; if any one is missing,
     * Dagger cannot build this model.
     */
    @Provides
    TemplateNodeActivityMVP.Model provideTemplateNodeActivityModel(AttributeRepository attributeRepository,
                                                                   ProjectTemplateEntityProfileRepository projectTemplateEntityProfileRepository,
                                                                   ProjectTemplateEleRepository projectTemplateEleRepository,
                                                                   ProjectDataEleRepository projectDataEleRepository,
                                                                   EntityTemplateEleRepository entityTemplateEleRepository,
                                                                   EntityDataEleRepository entityDataEleRepository
    ){
        // Arguments are passed in the same order as the parameters; the constructor's parameter
        // types must match that order.
        return new TemplateNodeActivityModel(attributeRepository, projectTemplateEntityProfileRepository,
                projectTemplateEleRepository, projectDataEleRepository, entityTemplateEleRepository,
                entityDataEleRepository);
    }

}
