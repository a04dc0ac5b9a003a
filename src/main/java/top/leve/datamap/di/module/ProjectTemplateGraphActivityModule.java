/*
 * Tells Dagger how to build the template graph screen's Presenter and Model. The Presenter wraps
 * the Model, and the Model is assembled from the entity profile repository and the template
 * element repository.
 */
package top.leve.datamap.di.module;

import dagger.Module;
import dagger.Provides;

import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;
import top.leve.datamap.ui.projecttemplategraph.ProjectTemplateGraphActivityMVP;
import top.leve.datamap.ui.projecttemplategraph.ProjectTemplateGraphActivityModel;
import top.leve.datamap.ui.projecttemplategraph.ProjectTemplateGraphActivityPresenter;

@Module
public class ProjectTemplateGraphActivityModule {

    /**
     * The method is package-private, so only code in this package, such as the factories beside
     * it, calls it directly.
     */
    @Provides
    ProjectTemplateGraphActivityMVP.Presenter provideProjectTemplateGraphActivityPresenter(
            ProjectTemplateGraphActivityMVP.Model model) {
        return new ProjectTemplateGraphActivityPresenter(model);
    }

    @Provides
    ProjectTemplateGraphActivityMVP.Model provideProjectTemplateGraphActivityModel(ProjectTemplateEntityProfileRepository projectTemplateEntityProfileRepository,
                                                                                   ProjectTemplateEleRepository projectTemplateEleRepository) {
        // The profile repository goes first, matching the parameter order of this method, and each
        // call builds a new Model.
        return new ProjectTemplateGraphActivityModel(projectTemplateEntityProfileRepository,projectTemplateEleRepository);
    }
}
