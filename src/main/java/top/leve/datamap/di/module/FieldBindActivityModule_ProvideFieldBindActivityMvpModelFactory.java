/*
 * Provides FieldBindActivityMVP.Model values. The factory keeps the module and three repository
 * providers. get() resolves the providers and calls the static provideFieldBindActivityMvpModel,
 * which delegates to the module method and rejects null. create and that static method expose the
 * same steps to callers that have no factory instance.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;
import top.leve.datamap.ui.fieldbind.FieldBindActivityMVP;

public final class FieldBindActivityModule_ProvideFieldBindActivityMvpModelFactory implements Factory<FieldBindActivityMVP.Model> {
  private final FieldBindActivityModule module;

  /**
   * The three providers are stored unresolved, so repositories are only obtained inside get().
   */
  private final Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider;

  private final Provider<ProjectTemplateEntityProfileRepository> projectTemplateEntityProfileRepositoryProvider;

  private final Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider;

  /**
   * Stores its arguments without resolving or null-checking them, so a null provider would only
   * fail on the first get().
   */
  public FieldBindActivityModule_ProvideFieldBindActivityMvpModelFactory(
      FieldBindActivityModule module,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<ProjectTemplateEntityProfileRepository> projectTemplateEntityProfileRepositoryProvider,
      Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider) {
    this.module = module;
    this.projectTemplateEleRepositoryProvider = projectTemplateEleRepositoryProvider;
    this.projectTemplateEntityProfileRepositoryProvider = projectTemplateEntityProfileRepositoryProvider;
    this.projectDataEleRepositoryProvider = projectDataEleRepositoryProvider;
  }

  @Override
  public FieldBindActivityMVP.Model get() {
    // Resolves the providers again on every call, in the order template element, template entity
    // profile, data element, which matches the module method's parameter list.
    return provideFieldBindActivityMvpModel(module, projectTemplateEleRepositoryProvider.get(), projectTemplateEntityProfileRepositoryProvider.get(), projectDataEleRepositoryProvider.get());
  }

  public static FieldBindActivityModule_ProvideFieldBindActivityMvpModelFactory create(
      FieldBindActivityModule module,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<ProjectTemplateEntityProfileRepository> projectTemplateEntityProfileRepositoryProvider,
      Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider) {
    return new FieldBindActivityModule_ProvideFieldBindActivityMvpModelFactory(module, projectTemplateEleRepositoryProvider, projectTemplateEntityProfileRepositoryProvider, projectDataEleRepositoryProvider);
  }

  public static FieldBindActivityMVP.Model provideFieldBindActivityMvpModel(
      FieldBindActivityModule module,
      ProjectTemplateEleRepository projectTemplateEleRepository,
      ProjectTemplateEntityProfileRepository projectTemplateEntityProfileRepository,
      ProjectDataEleRepository projectDataEleRepository) {
    // With the shown module, which returns a newly constructed FieldBindActivityModel, this check
    // never trips; a null would raise a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideFieldBindActivityMvpModel(projectTemplateEleRepository, projectTemplateEntityProfileRepository, projectDataEleRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
