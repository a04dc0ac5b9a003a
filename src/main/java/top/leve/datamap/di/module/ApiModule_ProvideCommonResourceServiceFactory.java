/*
 * Supplies SettingService to the injector through ApiModule.provideCommonResourceService, whose
 * name differs from the type it returns; the service is created from the "default" Retrofit entry.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

import top.leve.datamap.service.net.SettingService;

public final class ApiModule_ProvideCommonResourceServiceFactory implements Factory<SettingService> {
  private final ApiModule module;

  /**
   * Keeps a provider, not the map, so the map and its Retrofit instances are obtained only when
   * get runs.
   */
  private final Provider<Map<String, Retrofit>> retrofitMapProvider;

  public ApiModule_ProvideCommonResourceServiceFactory(ApiModule module,
      Provider<Map<String, Retrofit>> retrofitMapProvider) {
    this.module = module;
    this.retrofitMapProvider = retrofitMapProvider;
  }

  @Override
  public SettingService get() {
    return provideCommonResourceService(module, retrofitMapProvider.get());
  }

  public static ApiModule_ProvideCommonResourceServiceFactory create(ApiModule module,
      Provider<Map<String, Retrofit>> retrofitMapProvider) {
    return new ApiModule_ProvideCommonResourceServiceFactory(module, retrofitMapProvider);
  }

  public static SettingService provideCommonResourceService(ApiModule instance,
      Map<String, Retrofit> retrofitMap) {
    // A null from the module method is rejected here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideCommonResourceService(retrofitMap), "Cannot return null from a non-@Nullable @Provides method");
  }
}
