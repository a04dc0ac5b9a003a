/*
 * Supplies a SettingRepository to Dagger. get() fetches a Couchbase Lite Database from its
 * provider and passes it to the module's provide method through a static proxy that rejects null.
 */
package top.leve.datamap.di.module;

import com.couchbase.lite.Database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.SettingRepository;

public final class RepositoryModule_ProvideSettingRepositoryFactory implements Factory<SettingRepository> {
  private final RepositoryModule module;

  /**
   * Queried on each get() call; this factory holds no Database itself.
   */
  private final Provider<Database> databaseProvider;

  public RepositoryModule_ProvideSettingRepositoryFactory(
      RepositoryModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SettingRepository get() {
    return provideSettingRepository(module, databaseProvider.get());
  }

  /**
   * Only records the module and provider; the Database is first requested in get().
   */
  public static RepositoryModule_ProvideSettingRepositoryFactory create(
      RepositoryModule module, Provider<Database> databaseProvider) {
    return new RepositoryModule_ProvideSettingRepositoryFactory(module, databaseProvider);
  }

  /** Proxies {@link RepositoryModule#provideSettingRepository} */
  public static SettingRepository provideSettingRepository(
      RepositoryModule instance, Database database) {
    // A null from the module method fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideSettingRepository(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
