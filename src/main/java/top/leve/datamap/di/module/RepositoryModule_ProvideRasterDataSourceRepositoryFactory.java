/*
 * Supplies a RasterDataSourceRepository to Dagger. get() pulls a Couchbase Lite Database from its
 * provider and passes it to the module's provide method via a static proxy that refuses null.
 */
package top.leve.datamap.di.module;

import com.couchbase.lite.Database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.RasterDataSourceRepository;

public final class RepositoryModule_ProvideRasterDataSourceRepositoryFactory implements Factory<RasterDataSourceRepository> {
  private final RepositoryModule module;

  /**
   * Resolved on each get() call; this factory keeps no Database of its own between calls.
   */
  private final Provider<Database> databaseProvider;

  public RepositoryModule_ProvideRasterDataSourceRepositoryFactory(
      RepositoryModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RasterDataSourceRepository get() {
    return provideRasterDataSourceRepository(module, databaseProvider.get());
  }

  /**
   * Stores the arguments only; no Database is requested until get() is called.
   */
  public static RepositoryModule_ProvideRasterDataSourceRepositoryFactory create(
      RepositoryModule module, Provider<Database> databaseProvider) {
    return new RepositoryModule_ProvideRasterDataSourceRepositoryFactory(module, databaseProvider);
  }

  /** Proxies {@link RepositoryModule#provideRasterDataSourceRepository} */
  public static RasterDataSourceRepository provideRasterDataSourceRepository(
      RepositoryModule instance, Database database) {
    // A null return from the module method is reported here as a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideRasterDataSourceRepository(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
