/*
 * Supplies MapSearchService to the injector through ApiModule.provideMapSearchService, which
 * creates it from the "tianDiTu" Retrofit entry, unlike the other services.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

import top.leve.datamap.service.net.MapSearchService;

public final class ApiModule_ProvideMapSearchServiceFactory implements Factory<MapSearchService> {
  private final ApiModule module;

  /**
   * Holds a provider rather than the map, so the map and its Retrofit instances are obtained
   * afresh whenever get runs.
   */
  private final Provider<Map<String, Retrofit>> retrofitMapProvider;

  public ApiModule_ProvideMapSearchServiceFactory(ApiModule module,
      Provider<Map<String, Retrofit>> retrofitMapProvider) {
    this.module = module;
    this.retrofitMapProvider = retrofitMapProvider;
  }

  @Override
  public MapSearchService get() {
    return provideMapSearchService(module, retrofitMapProvider.get());
  }

  public static ApiModule_ProvideMapSearchServiceFactory create(ApiModule module,
      Provider<Map<String, Retrofit>> retrofitMapProvider) {
    return new ApiModule_ProvideMapSearchServiceFactory(module, retrofitMapProvider);
  }

  public static MapSearchService provideMapSearchService(ApiModule instance,
      Map<String, Retrofit> retrofitMap) {
    // A null result from the module method is rejected with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideMapSearchService(retrofitMap), "Cannot return null from a non-@Nullable @Provides method");
  }
}
