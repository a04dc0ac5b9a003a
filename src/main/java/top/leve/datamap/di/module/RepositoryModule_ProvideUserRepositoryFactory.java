/*
 * Supplies a UserRepository to Dagger. get() takes a Couchbase Lite Database from its provider and
 * passes it to the module's provide method through a static proxy that rejects null.
 */
package top.leve.datamap.di.module;

import com.couchbase.lite.Database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.UserRepository;

public final class RepositoryModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final RepositoryModule module;

  /**
   * Asked once per get() call, with no caching in this factory.
   */
  private final Provider<Database> databaseProvider;

  public RepositoryModule_ProvideUserRepositoryFactory(
      RepositoryModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UserRepository get() {
    return provideUserRepository(module, databaseProvider.get());
  }

  /**
   * Only stores the arguments; the Database is requested lazily in get().
   */
  public static RepositoryModule_ProvideUserRepositoryFactory create(
      RepositoryModule module, Provider<Database> databaseProvider) {
    return new RepositoryModule_ProvideUserRepositoryFactory(module, databaseProvider);
  }

  /** Proxies {@link RepositoryModule#provideUserRepository} */
  public static UserRepository provideUserRepository(RepositoryModule instance, Database database) {
    // Throws NullPointerException with this message when the module method returns null.
    return Preconditions.checkNotNull(
        instance.provideUserRepository(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
