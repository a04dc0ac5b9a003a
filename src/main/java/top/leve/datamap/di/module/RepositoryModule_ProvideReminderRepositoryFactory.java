/*
 * Supplies a ReminderRepository to Dagger. get() fetches a Couchbase Lite Database from its
 * provider and passes it to the module's provide method through a static proxy that rejects null.
 */
package top.leve.datamap.di.module;

import com.couchbase.lite.Database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.ReminderRepository;

public final class RepositoryModule_ProvideReminderRepositoryFactory implements Factory<ReminderRepository> {
  private final RepositoryModule module;

  /**
   * Queried on every get(); whether the same Database comes back each time depends on that
   * provider's scope.
   */
  private final Provider<Database> databaseProvider;

  public RepositoryModule_ProvideReminderRepositoryFactory(
      RepositoryModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ReminderRepository get() {
    return provideReminderRepository(module, databaseProvider.get());
  }

  /**
   * Stores the arguments only, so nothing is resolved until get().
   */
  public static RepositoryModule_ProvideReminderRepositoryFactory create(
      RepositoryModule module, Provider<Database> databaseProvider) {
    return new RepositoryModule_ProvideReminderRepositoryFactory(module, databaseProvider);
  }

  /** Proxies {@link RepositoryModule#provideReminderRepository} */
  public static ReminderRepository provideReminderRepository(
      RepositoryModule instance, Database database) {
    // Throws NullPointerException with this message if the module method yields null.
    return Preconditions.checkNotNull(
        instance.provideReminderRepository(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
