/*
 * Assigns the two repository fields of an existing GeoDataActivityModel from providers.
 * injectMembers fetches a value from each provider at call time and writes it through the static
 * helpers, which the model factory also calls directly. The helpers write package-private fields,
 * so they work only from this package.
 */
package top.leve.datamap.ui.geodata;

import dagger.MembersInjector;

import javax.inject.Provider;

import top.leve.datamap.data.repository.GeoDataRepository;
import top.leve.datamap.data.repository.VectorDataSourceRepository;

public final class GeoDataActivityModel_MembersInjector implements MembersInjector<GeoDataActivityModel> {
  private final Provider<GeoDataRepository> mGeoDataRepositoryProvider;

  private final Provider<VectorDataSourceRepository> mVectorDataSourceRepositoryProvider;

  public GeoDataActivityModel_MembersInjector(
      Provider<GeoDataRepository> mGeoDataRepositoryProvider,
      Provider<VectorDataSourceRepository> mVectorDataSourceRepositoryProvider) {
    this.mGeoDataRepositoryProvider = mGeoDataRepositoryProvider;
    this.mVectorDataSourceRepositoryProvider = mVectorDataSourceRepositoryProvider;
  }

  public static MembersInjector<GeoDataActivityModel> create(
      Provider<GeoDataRepository> mGeoDataRepositoryProvider,
      Provider<VectorDataSourceRepository> mVectorDataSourceRepositoryProvider) {
    return new GeoDataActivityModel_MembersInjector(
        mGeoDataRepositoryProvider, mVectorDataSourceRepositoryProvider);
  }

  /**
   * Each call draws fresh values from the providers and replaces whatever the fields held before.
   */
  @Override
  public void injectMembers(GeoDataActivityModel instance) {
    injectMGeoDataRepository(instance, mGeoDataRepositoryProvider.get());
    injectMVectorDataSourceRepository(instance, mVectorDataSourceRepositoryProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null repository is stored as given.
   */
  public static void injectMGeoDataRepository(
      GeoDataActivityModel instance, GeoDataRepository mGeoDataRepository) {
    instance.mGeoDataRepository = mGeoDataRepository;
  }

  /**
   * Same rule as the geo data field, applied to the vector data source repository.
   */
  public static void injectMVectorDataSourceRepository(
      GeoDataActivityModel instance, VectorDataSourceRepository mVectorDataSourceRepository) {
    instance.mVectorDataSourceRepository = mVectorDataSourceRepository;
  }
}
