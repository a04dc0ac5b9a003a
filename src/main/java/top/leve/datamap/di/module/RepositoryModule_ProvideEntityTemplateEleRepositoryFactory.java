/*
 * Adapts RepositoryModule.provideEntityTemplateEleRepository to
 * Factory<EntityTemplateEleRepository>. It holds the module and a Database provider, set by the
 * constructor or create. get() resolves the Database and delegates to the static provide method,
 * which invokes the module and rejects a null repository.
 */
package top.leve.datamap.di.module;

import com.couchbase.lite.Database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.EntityTemplateEleRepository;

public final class RepositoryModule_ProvideEntityTemplateEleRepositoryFactory implements Factory<EntityTemplateEleRepository> {
  private final RepositoryModule module;

  private final Provider<Database> databaseProvider;

  public RepositoryModule_ProvideEntityTemplateEleRepositoryFactory(RepositoryModule module,
      Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public EntityTemplateEleRepository get() {
    // Each invocation resolves the Database again and calls the module anew. This class does no
    // caching, so sharing one instance relies on how the factory is wrapped.
    return provideEntityTemplateEleRepository(module, databaseProvider.get());
  }

  public static RepositoryModule_ProvideEntityTemplateEleRepositoryFactory create(
      RepositoryModule module, Provider<Database> databaseProvider) {
    return new RepositoryModule_ProvideEntityTemplateEleRepositoryFactory(module, databaseProvider);
  }

  public static EntityTemplateEleRepository provideEntityTemplateEleRepository(
      RepositoryModule instance, Database database) {
    // A null from the module surfaces as a NullPointerException with this message instead of
    // propagating to injection sites.
    return Preconditions.checkNotNull(instance.provideEntityTemplateEleRepository(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
