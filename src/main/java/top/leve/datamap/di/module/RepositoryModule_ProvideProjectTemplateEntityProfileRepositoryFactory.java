/*
 * Supplies a ProjectTemplateEntityProfileRepository to Dagger from two other repositories. get()
 * asks the ProjectTemplateEleRepository provider first and then the ProjectDataEleRepository
 * provider. It passes both to the module's provide method through the static proxy, which rejects
 * a null result.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;

public final class RepositoryModule_ProvideProjectTemplateEntityProfileRepositoryFactory implements Factory<ProjectTemplateEntityProfileRepository> {
  /**
   * Module whose provideProjectTemplateEntityProfileRepository method builds the result; it is
   * kept for the factory's lifetime and used on every get().
   */
  private final RepositoryModule module;

  private final Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider;

  private final Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider;

  public RepositoryModule_ProvideProjectTemplateEntityProfileRepositoryFactory(
      RepositoryModule module,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
      Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider) {
    this.module = module;
    this.projectTemplateEleRepositoryProvider = projectTemplateEleRepositoryProvider;
    this.projectDataEleRepositoryProvider = projectDataEleRepositoryProvider;
  }

  @Override
  public ProjectTemplateEntityProfileRepository get() {
    // Each call resolves both providers anew and caches nothing, so sharing of the two
    // repositories follows from the providers' own scoping.
    return provideProjectTemplateEntityProfileRepository(
        module,
        projectTemplateEleRepositoryProvider.get(),
        projectDataEleRepositoryProvider.get());
  }

  /**
   * Static entry point for wiring code; construction resolves nothing, so dependency lookups
   * happen lazily on get().
   */
  public static RepositoryModule_ProvideProjectTemplateEntityProfileRepositoryFactory
      create(
          RepositoryModule module,
          Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider,
          Provider<ProjectDataEleRepository> projectDataEleRepositoryProvider) {
    return new RepositoryModule_ProvideProjectTemplateEntityProfileRepositoryFactory(
        module, projectTemplateEleRepositoryProvider, projectDataEleRepositoryProvider);
  }

  /** Proxies {@link RepositoryModule#provideProjectTemplateEntityProfileRepository} */
  public static ProjectTemplateEntityProfileRepository
      provideProjectTemplateEntityProfileRepository(
          RepositoryModule instance,
          ProjectTemplateEleRepository projectTemplateEleRepository,
          ProjectDataEleRepository projectDataEleRepository) {
    // Turns a null from the module method into a NullPointerException with this message, so
    // consumers can rely on a non-null repository.
    return Preconditions.checkNotNull(
        instance.provideProjectTemplateEntityProfileRepository(
            projectTemplateEleRepository, projectDataEleRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
