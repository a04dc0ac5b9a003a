/*
 * Wraps RepositoryModule.provideOptionItemRepository as Factory<OptionItemRepository>. It stores
 * the module and a Database provider from the constructor or create. get() resolves a Database and
 * passes it to the static method, which calls the module and null-checks what it returns.
 */
package top.leve.datamap.di.module;

import com.couchbase.lite.Database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.OptionItemRepository;

public final class RepositoryModule_ProvideOptionItemRepositoryFactory implements Factory<OptionItemRepository> {
  private final RepositoryModule module;

  private final Provider<Database> databaseProvider;

  public RepositoryModule_ProvideOptionItemRepositoryFactory(RepositoryModule module,
      Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OptionItemRepository get() {
    // Holds no built repository. Every call resolves the Database and has the module construct
    // another one, unless a caching provider wraps this factory.
    return provideOptionItemRepository(module, databaseProvider.get());
  }

  public static RepositoryModule_ProvideOptionItemRepositoryFactory create(RepositoryModule module,
      Provider<Database> databaseProvider) {
    return new RepositoryModule_ProvideOptionItemRepositoryFactory(module, databaseProvider);
  }

  public static OptionItemRepository provideOptionItemRepository(RepositoryModule instance,
      Database database) {
    // A null from the module method is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideOptionItemRepository(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
