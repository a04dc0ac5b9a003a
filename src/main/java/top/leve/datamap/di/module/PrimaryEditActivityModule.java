/*
 * Dagger module for the primary edit screen. It assembles PrimaryEditActivityModel from eight
 * repositories, covering project and entity templates and data, template profiles, project
 * authority and option items, and builds the presenter around that model. Because the presenter
 * method depends on the model binding, a request for the presenter makes Dagger first satisfy all
 * eight repository dependencies. Neither method has a scope annotation, so each request builds new
 * objects.
 */
package top.leve.datamap.di.module;

import dagger.Module;
import dagger.Provides;

import top.leve.datamap.data.repository.EntityDataEleRepository;
import top.leve.datamap.data.repository.EntityTemplateEleRepository;
import top.leve.datamap.data.repository.OptionItemRepository;
import top.leve.datamap.data.repository.ProjectAuthorityRepository;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;
import top.leve.datamap.data.repository.TemplateEntityProfileRepository;
import top.leve.datamap.ui.primaryeidt.PrimaryEditActivityModel;
import top.leve.datamap.ui.primaryeidt.PrimaryEditActivityMvp;
import top.leve.datamap.ui.primaryeidt.PrimaryEditActivityPresenter;

/**
 * The component that installs this module must bind every repository named below, or Dagger
 * reports a missing binding when the project is built.
 */
@Module
public class PrimaryEditActivityModule {

    /**
     * Unscoped, so each injection creates a new presenter and, through the model binding, a new
     * model as well.
     */
    @Provides
    PrimaryEditActivityMvp.Presenter provideEditPrimaryActivityPresenter(PrimaryEditActivityMvp.Model model) {
        return new PrimaryEditActivityPresenter(model);
    }

    /**
     * None of the eight parameters is optional; every one must be resolvable for this screen to be
     * injected at all.
     */
    @Provides
    PrimaryEditActivityMvp.Model provideEditPrimaryActivityModel(ProjectTemplateEleRepository projectTemplateEleRepository,
                                                                 ProjectDataEleRepository projectDataEleRepository,
                                                                 EntityTemplateEleRepository entityTemplateEleRepository,
                                                                 EntityDataEleRepository entityDataEleRepository,
                                                                 ProjectTemplateEntityProfileRepository projectTemplateEntityProfileRepository,
                                                                 TemplateEntityProfileRepository templateEntityProfileRepository,
                                                                 ProjectAuthorityRepository projectAuthorityRepository,
                                                                 OptionItemRepository optionItemRepository) {
        // Passes the repositories positionally in parameter order, so the PrimaryEditActivityModel
        // constructor's signature fixes this order, and adding or removing a repository means
        // changing the parameters here too.
        return new PrimaryEditActivityModel(projectTemplateEleRepository,
                projectDataEleRepository,
                entityTemplateEleRepository,
                entityDataEleRepository,
                projectTemplateEntityProfileRepository,
                templateEntityProfileRepository,
                projectAuthorityRepository,
                optionItemRepository);
    }
}
