/*
 * Declares the field-bind screen's MVP wiring: the Model is built from the project template
 * element, project template entity profile and project data element repositories, and the
 * Presenter is built around that Model. Both methods are public and unscoped, so each call
 * constructs a new object.
 */
package top.leve.datamap.di.module;

import dagger.Module;
import dagger.Provides;

import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;
import top.leve.datamap.ui.fieldbind.FieldBindActivityMVP;
import top.leve.datamap.ui.fieldbind.FieldBindActivityModel;
import top.leve.datamap.ui.fieldbind.FieldBindActivityPresenter;

@Module
public class FieldBindActivityModule {

    @Provides
    public FieldBindActivityMVP.Presenter provideFieldBindActivityMvpPresenter(FieldBindActivityMVP.Model model) {
        return new FieldBindActivityPresenter(model);
    }

    @Provides
    public FieldBindActivityMVP.Model provideFieldBindActivityMvpModel(
            ProjectTemplateEleRepository projectTemplateEleRepository,
            ProjectTemplateEntityProfileRepository projectTemplateEntityProfileRepository,
            ProjectDataEleRepository projectDataEleRepository) {
        // The repositories are passed by position, so their order must follow the
        // FieldBindActivityModel constructor.
        return new FieldBindActivityModel(
                projectTemplateEleRepository,
                projectTemplateEntityProfileRepository,
                projectDataEleRepository);
    }

}
