/*
 * Adapts RepositoryModule.provideGeoDataRepository to Factory<GeoDataRepository>. This repository
 * needs two inputs, so the factory keeps a Database provider and a VectorDataSourceRepository
 * provider beside the module. get() resolves both and passes them to the static provide method,
 * which calls the module and rejects a null result. The providers are only stored at construction,
 * so the vector repository is looked up on each get(), not when the factory is built.
 */
package top.leve.datamap.di.module;

import com.couchbase.lite.Database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.GeoDataRepository;
import top.leve.datamap.data.repository.VectorDataSourceRepository;

public final class RepositoryModule_ProvideGeoDataRepositoryFactory implements Factory<GeoDataRepository> {
  private final RepositoryModule module;

  private final Provider<Database> databaseProvider;

  /**
   * Second dependency, beyond the Database. Whether each call gets the same
   * VectorDataSourceRepository depends on this provider, not on this class.
   */
  private final Provider<VectorDataSourceRepository> vectorDataSourceRepositoryProvider;

  public RepositoryModule_ProvideGeoDataRepositoryFactory(RepositoryModule module,
      Provider<Database> databaseProvider,
      Provider<VectorDataSourceRepository> vectorDataSourceRepositoryProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.vectorDataSourceRepositoryProvider = vectorDataSourceRepositoryProvider;
  }

  @Override
  public GeoDataRepository get() {
    // Java evaluates arguments left to right, so the Database is resolved before the vector data
    // source repository on every call. Nothing is cached here.
    return provideGeoDataRepository(module, databaseProvider.get(), vectorDataSourceRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideGeoDataRepositoryFactory create(RepositoryModule module,
      Provider<Database> databaseProvider,
      Provider<VectorDataSourceRepository> vectorDataSourceRepositoryProvider) {
    return new RepositoryModule_ProvideGeoDataRepositoryFactory(module, databaseProvider, vectorDataSourceRepositoryProvider);
  }

  public static GeoDataRepository provideGeoDataRepository(RepositoryModule instance,
      Database database, VectorDataSourceRepository vectorDataSourceRepository) {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(instance.provideGeoDataRepository(database, vectorDataSourceRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
