/*
 * Dagger factory that builds CBGeoDataRepository. get() first calls the constructor with a
 * database and a VectorDataSourceRepository, then uses the members injector to set
 * mVectorDataSourceRepository again from a separate provider, replacing the value the constructor
 * assigned. create and newInstance are static entry points for building the factory or building an
 * instance without injection.
 */
package top.leve.datamap.data.repository.impl;

import com.couchbase.lite.Database;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.leve.datamap.data.repository.VectorDataSourceRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CBGeoDataRepository_Factory implements Factory<CBGeoDataRepository> {
  private final Provider<Database> databaseProvider;

  private final Provider<VectorDataSourceRepository> vectorDataSourceRepositoryProvider;

  // A separate provider for the field injection; it may hand out a different instance from the
  // constructor's provider.
  private final Provider<VectorDataSourceRepository> mVectorDataSourceRepositoryProvider;

  public CBGeoDataRepository_Factory(Provider<Database> databaseProvider,
      Provider<VectorDataSourceRepository> vectorDataSourceRepositoryProvider,
      Provider<VectorDataSourceRepository> mVectorDataSourceRepositoryProvider) {
    this.databaseProvider = databaseProvider;
    this.vectorDataSourceRepositoryProvider = vectorDataSourceRepositoryProvider;
    this.mVectorDataSourceRepositoryProvider = mVectorDataSourceRepositoryProvider;
  }

  @Override
  public CBGeoDataRepository get() {
    // The constructor runs first; the member injection on the next line then overwrites the field.
    CBGeoDataRepository instance = newInstance(databaseProvider.get(), vectorDataSourceRepositoryProvider.get());
    CBGeoDataRepository_MembersInjector.injectMVectorDataSourceRepository(instance, mVectorDataSourceRepositoryProvider.get());
    return instance;
  }

  public static CBGeoDataRepository_Factory create(Provider<Database> databaseProvider,
      Provider<VectorDataSourceRepository> vectorDataSourceRepositoryProvider,
      Provider<VectorDataSourceRepository> mVectorDataSourceRepositoryProvider) {
    return new CBGeoDataRepository_Factory(databaseProvider, vectorDataSourceRepositoryProvider, mVectorDataSourceRepositoryProvider);
  }

  // Builds an instance without member injection, so the field keeps the value passed to the
  // constructor.
  public static CBGeoDataRepository newInstance(Database database,
      VectorDataSourceRepository vectorDataSourceRepository) {
    return new CBGeoDataRepository(database, vectorDataSourceRepository);
  }
}
