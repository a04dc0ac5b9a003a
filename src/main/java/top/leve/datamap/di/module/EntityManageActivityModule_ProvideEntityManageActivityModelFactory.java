/*
 * Provides EntityManageActivityMVP.Model values for injection. The constructor stores the module
 * and one Provider per repository. get() resolves all five in a fixed order and hands them to the
 * static provideEntityManageActivityModel, which calls the module method and rejects a null
 * result. The static create is the entry point for building the factory and takes the same six
 * arguments, in the same order, as the constructor.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.EntityDataEleRepository;
import top.leve.datamap.data.repository.EntityTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.TemplateEntityProfileRepository;
import top.leve.datamap.ui.entitymanage.EntityManageActivityMVP;

public final class EntityManageActivityModule_ProvideEntityManageActivityModelFactory implements Factory<EntityManageActivityMVP.Model> {
  private final EntityManageActivityModule module;

  /**
   * This provider and the other four are held unresolved, so no repository is obtained until get()
   * runs.
   */
  private final Provider<TemplateEntityProfileRepository> templateEntityProfileRepositoryProvider;

  private final Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider;

  private final Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider;

  private final Provider<EntityTemplateEleRepository> entityTemplateEleRepositoryProvider;

  private final Provider<EntityDataEleRepository> entityDataEleRepositoryProvider;

  /**
   * Only stores its arguments, with no resolution or null check at construction, so a null
   * provider fails later, on the first get().
   */
  public EntityManageActivityModule_ProvideEntityManageActivityModelFactory(
      EntityManageActivityModule module,
      Provider<TemplateEntityProfileRepository> templateEntityProfileRepositoryProvider,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider,
      Provider<EntityTemplateEleRepository> entityTemplateEleRepositoryProvider,
      Provider<EntityDataEleRepository> entityDataEleRepositoryProvider) {
    this.module = module;
    this.templateEntityProfileRepositoryProvider = templateEntityProfileRepositoryProvider;
    this.projectTemplateEleRepositoryProvider = projectTemplateEleRepositoryProvider;
    this.projectDataEleRepositoryProvider = projectDataEleRepositoryProvider;
    this.entityTemplateEleRepositoryProvider = entityTemplateEleRepositoryProvider;
    this.entityDataEleRepositoryProvider = entityDataEleRepositoryProvider;
  }

  @Override
  public EntityManageActivityMVP.Model get() {
    // Each get() resolves every provider again, in declaration order: template profile, project
    // template element, project data element, entity template element, entity data element. The
    // results reach the module by position, so this order must match the module method's
    // parameters.
    return provideEntityManageActivityModel(module, templateEntityProfileRepositoryProvider.get(), projectTemplateEleRepositoryProvider.get(), projectDataEleRepositoryProvider.get(), entityTemplateEleRepositoryProvider.get(), entityDataEleRepositoryProvider.get());
  }

  public static EntityManageActivityModule_ProvideEntityManageActivityModelFactory create(
      EntityManageActivityModule module,
      Provider<TemplateEntityProfileRepository> templateEntityProfileRepositoryProvider,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider,
      Provider<EntityTemplateEleRepository> entityTemplateEleRepositoryProvider,
      Provider<EntityDataEleRepository> entityDataEleRepositoryProvider) {
    return new EntityManageActivityModule_ProvideEntityManageActivityModelFactory(module, templateEntityProfileRepositoryProvider, projectTemplateEleRepositoryProvider, projectDataEleRepositoryProvider, entityTemplateEleRepositoryProvider, entityDataEleRepositoryProvider);
  }

  /**
   * Usable without a factory instance: a caller that already holds the five repositories can build
   * the Model directly.
   */
  public static EntityManageActivityMVP.Model provideEntityManageActivityModel(
      EntityManageActivityModule module,
      TemplateEntityProfileRepository templateEntityProfileRepository,
      ProjectTemplateEleRepository projectTemplateEleRepository,
      ProjectDataEleRepository projectDataEleRepository,
      EntityTemplateEleRepository entityTemplateEleRepository,
      EntityDataEleRepository entityDataEleRepository) {
    // A null from the module becomes a NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(module.provideEntityManageActivityModel(templateEntityProfileRepository, projectTemplateEleRepository, projectDataEleRepository, entityTemplateEleRepository, entityDataEleRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
