/*
 * Dagger factory that builds a GeoDataActivityModel in two steps. It calls the constructor with
 * one pair of repository providers, then assigns the two fields again through the members injector
 * with a second pair. Each get() call asks all four providers for a value and returns a new model,
 * so any sharing of repositories depends on what the providers return.
 */
package top.leve.datamap.ui.geodata;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.leve.datamap.data.repository.GeoDataRepository;
import top.leve.datamap.data.repository.VectorDataSourceRepository;

public final class GeoDataActivityModel_Factory implements Factory<GeoDataActivityModel> {
  private final Provider<GeoDataRepository> geoDataRepositoryProvider;

  private final Provider<VectorDataSourceRepository> vectorDataSourceRepositoryProvider;

  /**
   * Providers for the field injection step; their values overwrite what the constructor stored.
   */
  private final Provider<GeoDataRepository> mGeoDataRepositoryProvider;

  private final Provider<VectorDataSourceRepository> mVectorDataSourceRepositoryProvider;

  public GeoDataActivityModel_Factory(
      Provider<GeoDataRepository> geoDataRepositoryProvider,
      Provider<VectorDataSourceRepository> vectorDataSourceRepositoryProvider,
      Provider<GeoDataRepository> mGeoDataRepositoryProvider,
      Provider<VectorDataSourceRepository> mVectorDataSourceRepositoryProvider) {
    this.geoDataRepositoryProvider = geoDataRepositoryProvider;
    this.vectorDataSourceRepositoryProvider = vectorDataSourceRepositoryProvider;
    this.mGeoDataRepositoryProvider = mGeoDataRepositoryProvider;
    this.mVectorDataSourceRepositoryProvider = mVectorDataSourceRepositoryProvider;
  }

  @Override
  public GeoDataActivityModel get() {
    // The constructor step comes first, so the later field assignments decide the final
    // repositories.
    GeoDataActivityModel instance =
        newInstance(geoDataRepositoryProvider.get(), vectorDataSourceRepositoryProvider.get());
    GeoDataActivityModel_MembersInjector.injectMGeoDataRepository(
        instance, mGeoDataRepositoryProvider.get());
    GeoDataActivityModel_MembersInjector.injectMVectorDataSourceRepository(
        instance, mVectorDataSourceRepositoryProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the four providers; nothing is requested from them until
   * get().
   */
  public static GeoDataActivityModel_Factory create(
      Provider<GeoDataRepository> geoDataRepositoryProvider,
      Provider<VectorDataSourceRepository> vectorDataSourceRepositoryProvider,
      Provider<GeoDataRepository> mGeoDataRepositoryProvider,
      Provider<VectorDataSourceRepository> mVectorDataSourceRepositoryProvider) {
    return new GeoDataActivityModel_Factory(
        geoDataRepositoryProvider,
        vectorDataSourceRepositoryProvider,
        mGeoDataRepositoryProvider,
        mVectorDataSourceRepositoryProvider);
  }

  /**
   * Builds a model from the given repositories without any field injection.
   */
  public static GeoDataActivityModel newInstance(
      GeoDataRepository geoDataRepository, VectorDataSourceRepository vectorDataSourceRepository) {
    return new GeoDataActivityModel(geoDataRepository, vectorDataSourceRepository);
  }
}
