/*
 * Builds PrimaryEditActivityModel objects for Dagger's Factory interface from eight repository
 * providers. The providers are stored at construction and only resolved inside get(), which passes
 * the eight results in constructor order to newInstance. The static create and newInstance methods
 * are shortcuts: the first builds the factory, the second builds the model from repositories that
 * are already resolved.
 */
package top.leve.datamap.ui.primaryeidt;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.leve.datamap.data.repository.EntityDataEleRepository;
import top.leve.datamap.data.repository.EntityTemplateEleRepository;
import top.leve.datamap.data.repository.OptionItemRepository;
import top.leve.datamap.data.repository.ProjectAuthorityRepository;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;
import top.leve.datamap.data.repository.TemplateEntityProfileRepository;

public final class PrimaryEditActivityModel_Factory implements Factory<PrimaryEditActivityModel> {
  /**
   * One provider for each constructor parameter of the model, held unresolved so that no
   * repository is obtained until get() is called.
   */
  private final Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider;

  private final Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider;

  private final Provider<EntityTemplateEleRepository> entityTemplateEleRepositoryProvider;

  private final Provider<EntityDataEleRepository> entityDataEleRepositoryProvider;

  private final Provider<ProjectTemplateEntityProfileRepository>
      projectTemplateEntityProfileRepositoryProvider;

  private final Provider<TemplateEntityProfileRepository> templateEntityProfileRepositoryProvider;

  private final Provider<ProjectAuthorityRepository> projectAuthorityRepositoryProvider;

  private final Provider<OptionItemRepository> optionItemRepositoryProvider;

  /**
   * Only stores the providers; nothing is resolved here.
   */
  public PrimaryEditActivityModel_Factory(
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider,
      Provider<EntityTemplateEleRepository> entityTemplateEleRepositoryProvider,
      Provider<EntityDataEleRepository> entityDataEleRepositoryProvider,
      Provider<ProjectTemplateEntityProfileRepository>
          projectTemplateEntityProfileRepositoryProvider,
      Provider<TemplateEntityProfileRepository> templateEntityProfileRepositoryProvider,
      Provider<ProjectAuthorityRepository> projectAuthorityRepositoryProvider,
      Provider<OptionItemRepository> optionItemRepositoryProvider) {
    this.projectTemplateEleRepositoryProvider = projectTemplateEleRepositoryProvider;
    this.projectDataEleRepositoryProvider = projectDataEleRepositoryProvider;
    this.entityTemplateEleRepositoryProvider = entityTemplateEleRepositoryProvider;
    this.entityDataEleRepositoryProvider = entityDataEleRepositoryProvider;
    this.projectTemplateEntityProfileRepositoryProvider =
        projectTemplateEntityProfileRepositoryProvider;
    this.templateEntityProfileRepositoryProvider = templateEntityProfileRepositoryProvider;
    this.projectAuthorityRepositoryProvider = projectAuthorityRepositoryProvider;
    this.optionItemRepositoryProvider = optionItemRepositoryProvider;
  }

  /**
   * Each call resolves all eight providers and builds a new model. Whether the same repository
   * objects come back each time depends on how the providers are scoped, not on this class.
   */
  @Override
  public PrimaryEditActivityModel get() {
    // Arguments follow the model constructor's parameter order: project template, project data,
    // entity template, entity data, project profile, entity profile, authority, then option item.
    return newInstance(
        projectTemplateEleRepositoryProvider.get(),
        projectDataEleRepositoryProvider.get(),
        entityTemplateEleRepositoryProvider.get(),
        entityDataEleRepositoryProvider.get(),
        projectTemplateEntityProfileRepositoryProvider.get(),
        templateEntityProfileRepositoryProvider.get(),
        projectAuthorityRepositoryProvider.get(),
        optionItemRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor; it wraps the same eight providers in a factory without
   * resolving them.
   */
  public static PrimaryEditActivityModel_Factory create(
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider,
      Provider<EntityTemplateEleRepository> entityTemplateEleRepositoryProvider,
      Provider<EntityDataEleRepository> entityDataEleRepositoryProvider,
      Provider<ProjectTemplateEntityProfileRepository>
          projectTemplateEntityProfileRepositoryProvider,
      Provider<TemplateEntityProfileRepository> templateEntityProfileRepositoryProvider,
      Provider<ProjectAuthorityRepository> projectAuthorityRepositoryProvider,
      Provider<OptionItemRepository> optionItemRepositoryProvider) {
    return new PrimaryEditActivityModel_Factory(
        projectTemplateEleRepositoryProvider,
        projectDataEleRepositoryProvider,
        entityTemplateEleRepositoryProvider,
        entityDataEleRepositoryProvider,
        projectTemplateEntityProfileRepositoryProvider,
        templateEntityProfileRepositoryProvider,
        projectAuthorityRepositoryProvider,
        optionItemRepositoryProvider);
  }

  /**
   * Builds a model directly from repositories that are already resolved, with no providers
   * involved. get() relies on it, and callers that hold plain repositories can use it too.
   */
  public static PrimaryEditActivityModel newInstance(
      ProjectTemplateEleRepository projectTemplateEleRepository,
      ProjectDataEleRepository projectDataEleRepository,
      EntityTemplateEleRepository entityTemplateEleRepository,
      EntityDataEleRepository entityDataEleRepository,
      ProjectTemplateEntityProfileRepository projectTemplateEntityProfileRepository,
      TemplateEntityProfileRepository templateEntityProfileRepository,
      ProjectAuthorityRepository projectAuthorityRepository,
      OptionItemRepository optionItemRepository) {
    // A new model object is made on every call; nothing is cached here.
    return new PrimaryEditActivityModel(
        projectTemplateEleRepository,
        projectDataEleRepository,
        entityTemplateEleRepository,
        entityDataEleRepository,
        projectTemplateEntityProfileRepository,
        templateEntityProfileRepository,
        projectAuthorityRepository,
        optionItemRepository);
  }
}
