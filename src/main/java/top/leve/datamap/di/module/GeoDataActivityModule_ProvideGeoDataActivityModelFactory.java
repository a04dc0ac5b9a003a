/*
 * Provides GeoDataActivityMVP.Model values: get() resolves a GeoDataRepository and a
 * VectorDataSourceRepository from the stored providers and passes them to the static
 * provideGeoDataActivityModel, which calls the module and rejects null. create builds the factory
 * from the same three arguments the constructor takes.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.GeoDataRepository;
import top.leve.datamap.data.repository.VectorDataSourceRepository;
import top.leve.datamap.ui.geodata.GeoDataActivityMVP;

public final class GeoDataActivityModule_ProvideGeoDataActivityModelFactory implements Factory<GeoDataActivityMVP.Model> {
  private final GeoDataActivityModule module;

  private final Provider<GeoDataRepository> geoDataRepositoryProvider;

  private final Provider<VectorDataSourceRepository> vectorDataSourceRepositoryProvider;

  /**
   * Only stores the module and the providers; resolution waits until get(), so a null provider
   * fails there and not here.
   */
  public GeoDataActivityModule_ProvideGeoDataActivityModelFactory(GeoDataActivityModule module,
      Provider<GeoDataRepository> geoDataRepositoryProvider,
      Provider<VectorDataSourceRepository> vectorDataSourceRepositoryProvider) {
    this.module = module;
    this.geoDataRepositoryProvider = geoDataRepositoryProvider;
    this.vectorDataSourceRepositoryProvider = vectorDataSourceRepositoryProvider;
  }

  @Override
  public GeoDataActivityMVP.Model get() {
    // Both repositories are fetched on each call, geodata first, and passed in the module method's
    // parameter order; the new Model is not cached.
    return provideGeoDataActivityModel(module, geoDataRepositoryProvider.get(), vectorDataSourceRepositoryProvider.get());
  }

  public static GeoDataActivityModule_ProvideGeoDataActivityModelFactory create(
      GeoDataActivityModule module, Provider<GeoDataRepository> geoDataRepositoryProvider,
      Provider<VectorDataSourceRepository> vectorDataSourceRepositoryProvider) {
    return new GeoDataActivityModule_ProvideGeoDataActivityModelFactory(module, geoDataRepositoryProvider, vectorDataSourceRepositoryProvider);
  }

  public static GeoDataActivityMVP.Model provideGeoDataActivityModel(GeoDataActivityModule module,
      GeoDataRepository geoDataRepository,
      VectorDataSourceRepository vectorDataSourceRepository) {
    // The shown module always returns a newly constructed GeoDataActivityModel; a null would be
    // raised as a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideGeoDataActivityModel(geoDataRepository, vectorDataSourceRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
