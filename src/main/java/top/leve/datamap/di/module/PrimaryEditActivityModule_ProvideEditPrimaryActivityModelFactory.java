/*
 * Builds the primary edit screen's Model for Dagger whenever it is asked. The factory holds the
 * module and one Provider per repository. Each get() pulls one value from every provider and hands
 * all eight to the module's provideEditPrimaryActivityModel. The static
 * provideEditPrimaryActivityModel does the actual delegation and rejects a null result, so get()
 * and callers that already hold the repositories share one null check. The constructor and the
 * static create method are two ways to build the same factory, and the class caches nothing
 * between calls.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.EntityDataEleRepository;
import top.leve.datamap.data.repository.EntityTemplateEleRepository;
import top.leve.datamap.data.repository.OptionItemRepository;
import top.leve.datamap.data.repository.ProjectAuthorityRepository;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;
import top.leve.datamap.data.repository.TemplateEntityProfileRepository;
import top.leve.datamap.ui.primaryeidt.PrimaryEditActivityMvp;

/**
 * Implements Dagger's Factory, so a component can request a Model any number of times, and each
 * request repeats the full delegation below.
 */
public final class PrimaryEditActivityModule_ProvideEditPrimaryActivityModelFactory implements Factory<PrimaryEditActivityMvp.Model> {
  private final PrimaryEditActivityModule module;

  /**
   * Each Provider field is resolved lazily. No repository is fetched when the factory is built,
   * only when get() runs.
   */
  private final Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider;

  private final Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider;

  private final Provider<EntityTemplateEleRepository> entityTemplateEleRepositoryProvider;

  private final Provider<EntityDataEleRepository> entityDataEleRepositoryProvider;

  private final Provider<ProjectTemplateEntityProfileRepository> projectTemplateEntityProfileRepositoryProvider;

  private final Provider<TemplateEntityProfileRepository> templateEntityProfileRepositoryProvider;

  private final Provider<ProjectAuthorityRepository> projectAuthorityRepositoryProvider;

  private final Provider<OptionItemRepository> optionItemRepositoryProvider;

  /**
   * The constructor only stores its arguments. Its parameter order is the same as in create() and
   * in the static provide method, which pass the eight repositories along by position.
   */
  public PrimaryEditActivityModule_ProvideEditPrimaryActivityModelFactory(PrimaryEditActivityModule module, Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider, Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider, Provider<EntityTemplateEleRepository> entityTemplateEleRepositoryProvider, Provider<EntityDataEleRepository> entityDataEleRepositoryProvider, Provider<ProjectTemplateEntityProfileRepository> projectTemplateEntityProfileRepositoryProvider, Provider<TemplateEntityProfileRepository> templateEntityProfileRepositoryProvider, Provider<ProjectAuthorityRepository> projectAuthorityRepositoryProvider, Provider<OptionItemRepository> optionItemRepositoryProvider) {
    this.module = module;
    this.projectTemplateEleRepositoryProvider = projectTemplateEleRepositoryProvider;
    this.projectDataEleRepositoryProvider = projectDataEleRepositoryProvider;
    this.entityTemplateEleRepositoryProvider = entityTemplateEleRepositoryProvider;
    this.entityDataEleRepositoryProvider = entityDataEleRepositoryProvider;
    this.projectTemplateEntityProfileRepositoryProvider = projectTemplateEntityProfileRepositoryProvider;
    this.templateEntityProfileRepositoryProvider = templateEntityProfileRepositoryProvider;
    this.projectAuthorityRepositoryProvider = projectAuthorityRepositoryProvider;
    this.optionItemRepositoryProvider = optionItemRepositoryProvider;
  }

  @Override 
  public PrimaryEditActivityMvp.Model get() {  
    // Java evaluates the arguments left to right, so the providers are asked in the listed order,
    // project template first and option item last. If, say, the fourth provider throws, the first
    // three have already produced values and the module is never called.
    return provideEditPrimaryActivityModel(module, projectTemplateEleRepositoryProvider.get(), projectDataEleRepositoryProvider.get(), entityTemplateEleRepositoryProvider.get(), entityDataEleRepositoryProvider.get(), projectTemplateEntityProfileRepositoryProvider.get(), templateEntityProfileRepositoryProvider.get(), projectAuthorityRepositoryProvider.get(), optionItemRepositoryProvider.get());
  }

  /**
   * This is the static counterpart of the constructor, with the same parameters in the same order.
   * It adds no checks or caching.
   */
  public static PrimaryEditActivityModule_ProvideEditPrimaryActivityModelFactory create(PrimaryEditActivityModule module, Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider, Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider, Provider<EntityTemplateEleRepository> entityTemplateEleRepositoryProvider, Provider<EntityDataEleRepository> entityDataEleRepositoryProvider, Provider<ProjectTemplateEntityProfileRepository> projectTemplateEntityProfileRepositoryProvider, Provider<TemplateEntityProfileRepository> templateEntityProfileRepositoryProvider, Provider<ProjectAuthorityRepository> projectAuthorityRepositoryProvider, Provider<OptionItemRepository> optionItemRepositoryProvider) {  
    return new PrimaryEditActivityModule_ProvideEditPrimaryActivityModelFactory(module, projectTemplateEleRepositoryProvider, projectDataEleRepositoryProvider, entityTemplateEleRepositoryProvider, entityDataEleRepositoryProvider, projectTemplateEntityProfileRepositoryProvider, templateEntityProfileRepositoryProvider, projectAuthorityRepositoryProvider, optionItemRepositoryProvider);
  }

  /**
   * This method can be used without a factory instance when the caller already has the
   * repositories.
   */
  public static PrimaryEditActivityMvp.Model provideEditPrimaryActivityModel(PrimaryEditActivityModule instance, ProjectTemplateEleRepository projectTemplateEleRepository, ProjectDataEleRepository projectDataEleRepository, EntityTemplateEleRepository entityTemplateEleRepository, EntityDataEleRepository entityDataEleRepository, ProjectTemplateEntityProfileRepository projectTemplateEntityProfileRepository, TemplateEntityProfileRepository templateEntityProfileRepository, ProjectAuthorityRepository projectAuthorityRepository, OptionItemRepository optionItemRepository) {  
    // A null from the module throws NullPointerException carrying the message below instead of
    // being passed on, because the module's method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideEditPrimaryActivityModel(projectTemplateEleRepository, projectDataEleRepository, entityTemplateEleRepository, entityDataEleRepository, projectTemplateEntityProfileRepository, templateEntityProfileRepository, projectAuthorityRepository, optionItemRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
