/*
 * Declares the entity-manage screen's MVP wiring: a Model assembled from five repositories,
 * covering template profiles, project template and data elements, and entity template and data
 * elements, and a Presenter built around that Model. Dagger must be able to supply all five
 * repositories before the Presenter can be injected.
 */
package top.leve.datamap.di.module;

import dagger.Module;
import dagger.Provides;

import top.leve.datamap.data.repository.EntityDataEleRepository;
import top.leve.datamap.data.repository.EntityTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.TemplateEntityProfileRepository;
import top.leve.datamap.ui.entitymanage.EntityManageActivityMVP;
import top.leve.datamap.ui.entitymanage.EntityManageActivityModel;
import top.leve.datamap.ui.entitymanage.EntityManageActivityPresenter;

@Module
public class EntityManageActivityModule {

    @Provides
    EntityManageActivityMVP.Presenter provideEntityManageActivityPresenter(
            EntityManageActivityMVP.Model model) {
        return new EntityManageActivityPresenter(model);
    }

    @Provides
    EntityManageActivityMVP.Model provideEntityManageActivityModel(
            TemplateEntityProfileRepository templateEntityProfileRepository,
            ProjectTemplateEleRepository projectTemplateEleRepository,
            ProjectDataEleRepository projectDataEleRepository,
            EntityTemplateEleRepository entityTemplateEleRepository,
            EntityDataEleRepository entityDataEleRepository
    ) {
        // The repositories are passed by position in the parameter order, so keep this order in
        // step with the EntityManageActivityModel constructor if either one changes.
        return new EntityManageActivityModel(templateEntityProfileRepository,
                projectTemplateEleRepository,
                projectDataEleRepository, entityTemplateEleRepository, entityDataEleRepository);
    }

}
