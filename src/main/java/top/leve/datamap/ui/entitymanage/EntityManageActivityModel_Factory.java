/*
 * Builds EntityManageActivityModel instances from six repository providers. Five feed the
 * constructor, and the sixth is used afterwards to set the template entity profile field through
 * the members injector. Construction and field injection happen in that order inside get, so the
 * field ends up holding the sixth provider's repository. The static create and newInstance helpers
 * let other wiring build the factory or the model without an instance.
 */
package top.leve.datamap.ui.entitymanage;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.leve.datamap.data.repository.EntityDataEleRepository;
import top.leve.datamap.data.repository.EntityTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.TemplateEntityProfileRepository;

public final class EntityManageActivityModel_Factory
  implements Factory<EntityManageActivityModel> {
  /**
   * Feeds the constructor's first argument; mTemplateEntityProfileRepositoryProvider supplies the
   * same type for the later field write.
   */
  private final Provider<TemplateEntityProfileRepository> templateEntityProfileRepositoryProvider;

  private final Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider;

  private final Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider;

  private final Provider<EntityTemplateEleRepository> entityTemplateEleRepositoryProvider;

  private final Provider<EntityDataEleRepository> entityDataEleRepositoryProvider;

  /**
   * Used only in get after construction, for the field write through
   * EntityManageActivityModel_MembersInjector.
   */
  private final Provider<TemplateEntityProfileRepository> mTemplateEntityProfileRepositoryProvider;

  public EntityManageActivityModel_Factory(
      Provider<TemplateEntityProfileRepository> templateEntityProfileRepositoryProvider,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider,
      Provider<EntityTemplateEleRepository> entityTemplateEleRepositoryProvider,
      Provider<EntityDataEleRepository> entityDataEleRepositoryProvider,
      Provider<TemplateEntityProfileRepository> mTemplateEntityProfileRepositoryProvider) {
    this.templateEntityProfileRepositoryProvider = templateEntityProfileRepositoryProvider;
    this.projectTemplateEleRepositoryProvider = projectTemplateEleRepositoryProvider;
    this.projectDataEleRepositoryProvider = projectDataEleRepositoryProvider;
    this.entityTemplateEleRepositoryProvider = entityTemplateEleRepositoryProvider;
    this.entityDataEleRepositoryProvider = entityDataEleRepositoryProvider;
    this.mTemplateEntityProfileRepositoryProvider = mTemplateEntityProfileRepositoryProvider;
  }

  @Override
  public EntityManageActivityModel get() {
    // Each of the five providers is asked once per call, and its value goes to the constructor
    // parameter of the same type.
    EntityManageActivityModel instance =
        newInstance(templateEntityProfileRepositoryProvider.get(),
            projectTemplateEleRepositoryProvider.get(),
            projectDataEleRepositoryProvider.get(),
            entityTemplateEleRepositoryProvider.get(),
            entityDataEleRepositoryProvider.get());
    // Runs after construction and overwrites the template entity profile repository passed as the
    // constructor's first argument; the other four repositories stay as constructed because they
    // have no field injection.
    EntityManageActivityModel_MembersInjector.injectMTemplateEntityProfileRepository(instance, mTemplateEntityProfileRepositoryProvider.get());
    return instance;
  }

  public static EntityManageActivityModel_Factory create(
      Provider<TemplateEntityProfileRepository> templateEntityProfileRepositoryProvider,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider,
      Provider<EntityTemplateEleRepository> entityTemplateEleRepositoryProvider,
      Provider<EntityDataEleRepository> entityDataEleRepositoryProvider,
      Provider<TemplateEntityProfileRepository> mTemplateEntityProfileRepositoryProvider) {
    // Argument order must match the constructor, whose first and last parameters are both
    // TemplateEntityProfileRepository providers; swapping them would still compile but would
    // change which provider feeds the constructor and which feeds the field write.
    return new EntityManageActivityModel_Factory(templateEntityProfileRepositoryProvider, projectTemplateEleRepositoryProvider, projectDataEleRepositoryProvider, entityTemplateEleRepositoryProvider, entityDataEleRepositoryProvider, mTemplateEntityProfileRepositoryProvider);
  }

  public static EntityManageActivityModel newInstance(
      TemplateEntityProfileRepository templateEntityProfileRepository,
      ProjectTemplateEleRepository projectTemplateEleRepository,
      ProjectDataEleRepository projectDataEleRepository,
      EntityTemplateEleRepository entityTemplateEleRepository,
      EntityDataEleRepository entityDataEleRepository) {
    return new EntityManageActivityModel(templateEntityProfileRepository, projectTemplateEleRepository, projectDataEleRepository, entityTemplateEleRepository, entityDataEleRepository);
  }
}
