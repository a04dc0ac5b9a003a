/*
 * Declares how Dagger builds the project screen's Model and Presenter. The Model is assembled from
 * four repositories, and the Presenter takes that Model, so Dagger must resolve the Model binding
 * before it can supply a Presenter.
 */
package top.leve.datamap.di.module;

import dagger.Module;
import dagger.Provides;

import top.leve.datamap.data.repository.ProjectAuthorityRepository;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;
import top.leve.datamap.ui.project.ProjectActivityMVP;
import top.leve.datamap.ui.project.ProjectActivityModel;
import top.leve.datamap.ui.project.ProjectActivityPresenter;

@Module
public class ProjectActivityModule {

    /**
     * No scope annotation appears here, so each request constructs a new ProjectActivityPresenter
     * around the supplied model.
     */
    @Provides
    public ProjectActivityMVP.Presenter provideProjectActivityMVPPresenter(ProjectActivityMVP.Model model) {
        return new ProjectActivityPresenter(model);
    }

    @Provides
    public ProjectActivityMVP.Model provideProjectActivityModel(ProjectTemplateEleRepository projectTemplateEleRepository,
                                                                ProjectDataEleRepository projectDataEleRepository,
                                                                ProjectAuthorityRepository projectAuthorityRepository,
                                                                ProjectTemplateEntityProfileRepository projectTemplateEntityProfileRepository) {
        // The repositories go to ProjectActivityModel's constructor in the same order this method
        // receives them, and a new Model is built on every call.
        return new ProjectActivityModel(projectTemplateEleRepository, projectDataEleRepository,
                projectAuthorityRepository, projectTemplateEntityProfileRepository);

    }


}
