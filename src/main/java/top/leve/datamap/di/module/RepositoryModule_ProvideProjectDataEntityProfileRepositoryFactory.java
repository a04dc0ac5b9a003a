/*
 * Supplies a ProjectDataEntityProfileRepository to Dagger by holding the module and two providers,
 * then calling the module's provide method with fresh values from them. get() asks for one
 * ProjectTemplateEleRepository and then one ProjectDataEleRepository, and passes both through the
 * static proxy, which rejects a null result.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectDataEntityProfileRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;

public final class RepositoryModule_ProvideProjectDataEntityProfileRepositoryFactory implements Factory<ProjectDataEntityProfileRepository> {
  /**
   * Module whose provideProjectDataEntityProfileRepository method builds each result; every get()
   * call reuses this one instance.
   */
  private final RepositoryModule module;

  private final Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider;

  private final Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider;

  public RepositoryModule_ProvideProjectDataEntityProfileRepositoryFactory(
      RepositoryModule module,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider) {
    this.module = module;
    this.projectTemplateEleRepositoryProvider = projectTemplateEleRepositoryProvider;
    this.projectDataEleRepositoryProvider = projectDataEleRepositoryProvider;
  }

  @Override
  public ProjectDataEntityProfileRepository get() {
    // Both providers are asked again on every call and nothing is cached here, so whether the
    // repositories are shared or new depends only on how those providers are scoped.
    return provideProjectDataEntityProfileRepository(
        module,
        projectTemplateEleRepositoryProvider.get(),
        projectDataEleRepositoryProvider.get());
  }

  /**
   * Static entry point for wiring code; it only stores the arguments and resolves nothing until
   * get() runs.
   */
  public static RepositoryModule_ProvideProjectDataEntityProfileRepositoryFactory
      create(
          RepositoryModule module,
          Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
          Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider) {
    return new RepositoryModule_ProvideProjectDataEntityProfileRepositoryFactory(
        module, projectTemplateEleRepositoryProvider, projectDataEleRepositoryProvider);
  }

  /** Proxies {@link RepositoryModule#provideProjectDataEntityProfileRepository} */
  public static ProjectDataEntityProfileRepository
      provideProjectDataEntityProfileRepository(
          RepositoryModule instance,
          ProjectTemplateEleRepository projectTemplateEleRepository,
          ProjectDataEleRepository projectDataEleRepository) {
    // If the module method returns null, this throws NullPointerException with the message below,
    // so get() never hands out null.
    return Preconditions.checkNotNull(
        instance.provideProjectDataEntityProfileRepository(
            projectTemplateEleRepository, projectDataEleRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
