/*
 * Supplies a VectorDataSourceRepository to Dagger. get() pulls a Couchbase Lite Database from its
 * provider and passes it to the module's provide method via a static proxy that refuses null.
 */
package top.leve.datamap.di.module;

import com.couchbase.lite.Database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.VectorDataSourceRepository;

public final class RepositoryModule_ProvideVectorDataSourceRepositoryFactory implements Factory<VectorDataSourceRepository> {
  private final RepositoryModule module;

  /**
   * Resolved again on every get(); the factory itself keeps no Database between calls.
   */
  private final Provider<Database> databaseProvider;

  public RepositoryModule_ProvideVectorDataSourceRepositoryFactory(
      RepositoryModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public VectorDataSourceRepository get() {
    return provideVectorDataSourceRepository(module, databaseProvider.get());
  }

  /**
   * Records the module and provider only; nothing is looked up until get().
   */
  public static RepositoryModule_ProvideVectorDataSourceRepositoryFactory create(
      RepositoryModule module, Provider<Database> databaseProvider) {
    return new RepositoryModule_ProvideVectorDataSourceRepositoryFactory(module, databaseProvider);
  }

  /** Proxies {@link RepositoryModule#provideVectorDataSourceRepository} */
  public static VectorDataSourceRepository provideVectorDataSourceRepository(
      RepositoryModule instance, Database database) {
    // A null return from the module method surfaces here as a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideVectorDataSourceRepository(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
