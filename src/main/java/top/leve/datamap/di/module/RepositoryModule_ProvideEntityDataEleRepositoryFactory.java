/*
 * Exposes RepositoryModule.provideEntityDataEleRepository as Factory<EntityDataEleRepository>. The
 * module and a Database provider are fixed at construction or through create. get() pulls a
 * Database and calls the static method, which runs the module's provider and rejects null.
 */
package top.leve.datamap.di.module;

import com.couchbase.lite.Database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.EntityDataEleRepository;

public final class RepositoryModule_ProvideEntityDataEleRepositoryFactory implements Factory<EntityDataEleRepository> {
  private final RepositoryModule module;

  private final Provider<Database> databaseProvider;

  public RepositoryModule_ProvideEntityDataEleRepositoryFactory(RepositoryModule module,
      Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public EntityDataEleRepository get() {
    // Stateless apart from its two fields. The Database is looked up and a repository is
    // constructed on every call, so single-instance behaviour has to come from whatever wraps this
    // factory.
    return provideEntityDataEleRepository(module, databaseProvider.get());
  }

  public static RepositoryModule_ProvideEntityDataEleRepositoryFactory create(
      RepositoryModule module, Provider<Database> databaseProvider) {
    return new RepositoryModule_ProvideEntityDataEleRepositoryFactory(module, databaseProvider);
  }

  public static EntityDataEleRepository provideEntityDataEleRepository(RepositoryModule instance,
      Database database) {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(instance.provideEntityDataEleRepository(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
