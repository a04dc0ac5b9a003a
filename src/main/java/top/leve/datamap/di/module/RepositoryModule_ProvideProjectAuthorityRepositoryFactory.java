/*
 * Exposes RepositoryModule.provideProjectAuthorityRepository as
 * Factory<ProjectAuthorityRepository>. It captures the module and a Database provider, through the
 * constructor or create. get() resolves the Database and delegates to the static provide method,
 * which runs the module's provider and rejects a null repository.
 */
package top.leve.datamap.di.module;

import com.couchbase.lite.Database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.ProjectAuthorityRepository;

public final class RepositoryModule_ProvideProjectAuthorityRepositoryFactory implements Factory<ProjectAuthorityRepository> {
  private final RepositoryModule module;

  private final Provider<Database> databaseProvider;

  public RepositoryModule_ProvideProjectAuthorityRepositoryFactory(RepositoryModule module,
      Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ProjectAuthorityRepository get() {
    // Nothing is memoised. Each call resolves a Database and builds a repository through the
    // module, so one shared instance depends on a caching wrapper around this factory.
    return provideProjectAuthorityRepository(module, databaseProvider.get());
  }

  public static RepositoryModule_ProvideProjectAuthorityRepositoryFactory create(
      RepositoryModule module, Provider<Database> databaseProvider) {
    return new RepositoryModule_ProvideProjectAuthorityRepositoryFactory(module, databaseProvider);
  }

  public static ProjectAuthorityRepository provideProjectAuthorityRepository(
      RepositoryModule instance, Database database) {
    // A null returned by the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideProjectAuthorityRepository(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
