/*
 * Supplies UserDataService to the injector by delegating to ApiModule.provideUserDataService,
 * which creates it from the "default" Retrofit entry.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

import top.leve.datamap.service.net.UserDataService;

public final class ApiModule_ProvideUserDataServiceFactory implements Factory<UserDataService> {
  private final ApiModule module;

  /**
   * Holds a provider rather than the map, so the map and the Retrofit instances in it are obtained
   * only when get is called.
   */
  private final Provider<Map<String, Retrofit>> retrofitMapProvider;

  public ApiModule_ProvideUserDataServiceFactory(ApiModule module,
      Provider<Map<String, Retrofit>> retrofitMapProvider) {
    this.module = module;
    this.retrofitMapProvider = retrofitMapProvider;
  }

  @Override
  public UserDataService get() {
    return provideUserDataService(module, retrofitMapProvider.get());
  }

  public static ApiModule_ProvideUserDataServiceFactory create(ApiModule module,
      Provider<Map<String, Retrofit>> retrofitMapProvider) {
    return new ApiModule_ProvideUserDataServiceFactory(module, retrofitMapProvider);
  }

  public static UserDataService provideUserDataService(ApiModule instance,
      Map<String, Retrofit> retrofitMap) {
    // A null result from the module method is turned into a NullPointerException carrying this
    // message instead of being injected.
    return Preconditions.checkNotNull(instance.provideUserDataService(retrofitMap), "Cannot return null from a non-@Nullable @Provides method");
  }
}
