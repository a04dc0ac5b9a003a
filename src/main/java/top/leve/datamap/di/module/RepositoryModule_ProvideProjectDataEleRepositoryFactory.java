/*
 * Adapts RepositoryModule.provideProjectDataEleRepository to Factory<ProjectDataEleRepository>.
 * The repository it yields depends on the Database and on ProjectTemplateEleRepository, so the
 * factory keeps a provider for each alongside the module. get() resolves both and passes them to
 * the static provide method, which calls the module and rejects a null result. Because the
 * template repository is fetched through a provider at call time, its own factory can be set up
 * independently of this one.
 */
package top.leve.datamap.di.module;

import com.couchbase.lite.Database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;

public final class RepositoryModule_ProvideProjectDataEleRepositoryFactory implements Factory<ProjectDataEleRepository> {
  private final RepositoryModule module;

  private final Provider<Database> databaseProvider;

  /**
   * Supplies the template repository this data repository is built on. Whether successive calls
   * share one instance is decided by this provider.
   */
  private final Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider;

  public RepositoryModule_ProvideProjectDataEleRepositoryFactory(RepositoryModule module,
      Provider<Database> databaseProvider,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.projectTemplateEleRepositoryProvider = projectTemplateEleRepositoryProvider;
  }

  @Override
  public ProjectDataEleRepository get() {
    // Arguments are evaluated left to right, so the Database is resolved before the template
    // repository. Each call resolves both again and builds a new repository through the module.
    return provideProjectDataEleRepository(module, databaseProvider.get(), projectTemplateEleRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideProjectDataEleRepositoryFactory create(
      RepositoryModule module, Provider<Database> databaseProvider,
      Provider<ProjectTemplateEleRepository> projectTemplateEleRepositoryProvider) {
    return new RepositoryModule_ProvideProjectDataEleRepositoryFactory(module, databaseProvider, projectTemplateEleRepositoryProvider);
  }

  public static ProjectDataEleRepository provideProjectDataEleRepository(RepositoryModule instance,
      Database database, ProjectTemplateEleRepository projectTemplateEleRepository) {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(instance.provideProjectDataEleRepository(database, projectTemplateEleRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
