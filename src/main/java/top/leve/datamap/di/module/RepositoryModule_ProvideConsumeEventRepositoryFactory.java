/*
 * Wraps RepositoryModule.provideConsumeEventRepository as Factory<ConsumeEventRepository>. The
 * module and a Database provider are captured once, at construction or through create. Each get()
 * resolves the Database and forwards to the static method, which invokes the module and
 * null-checks its result.
 */
package top.leve.datamap.di.module;

import com.couchbase.lite.Database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.ConsumeEventRepository;

public final class RepositoryModule_ProvideConsumeEventRepositoryFactory implements Factory<ConsumeEventRepository> {
  private final RepositoryModule module;

  private final Provider<Database> databaseProvider;

  public RepositoryModule_ProvideConsumeEventRepositoryFactory(RepositoryModule module,
      Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ConsumeEventRepository get() {
    // The Database is fetched from its provider on every call, not stored. A fresh module call,
    // and with it a new repository, happens each time unless this factory is wrapped in a caching
    // provider.
    return provideConsumeEventRepository(module, databaseProvider.get());
  }

  public static RepositoryModule_ProvideConsumeEventRepositoryFactory create(
      RepositoryModule module, Provider<Database> databaseProvider) {
    return new RepositoryModule_ProvideConsumeEventRepositoryFactory(module, databaseProvider);
  }

  public static ConsumeEventRepository provideConsumeEventRepository(RepositoryModule instance,
      Database database) {
    // A null from the module method becomes a NullPointerException carrying this message, rather
    // than a null repository handed to callers.
    return Preconditions.checkNotNull(instance.provideConsumeEventRepository(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
