/*
 * Exposes RepositoryModule.provideDepositRepository as Factory<DepositRepository>. It stores the
 * module and a Database provider given at construction or through create. get() resolves the
 * Database and hands it to the static provide method, which calls the module and null-checks the
 * result.
 */
package top.leve.datamap.di.module;

import com.couchbase.lite.Database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.DepositRepository;

public final class RepositoryModule_ProvideDepositRepositoryFactory implements Factory<DepositRepository> {
  private final RepositoryModule module;

  private final Provider<Database> databaseProvider;

  public RepositoryModule_ProvideDepositRepositoryFactory(RepositoryModule module,
      Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DepositRepository get() {
    // No result is kept between calls. Every get() resolves a Database and builds a new repository
    // through the module, unless this factory is wrapped in a caching provider.
    return provideDepositRepository(module, databaseProvider.get());
  }

  public static RepositoryModule_ProvideDepositRepositoryFactory create(RepositoryModule module,
      Provider<Database> databaseProvider) {
    return new RepositoryModule_ProvideDepositRepositoryFactory(module, databaseProvider);
  }

  public static DepositRepository provideDepositRepository(RepositoryModule instance,
      Database database) {
    // A null return from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDepositRepository(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
