/*
 * Supplies ArticleService to the injector by delegating to ApiModule.provideArticleService, which
 * creates it from the "default" Retrofit entry.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

import top.leve.datamap.service.net.ArticleService;

public final class ApiModule_ProvideArticleServiceFactory implements Factory<ArticleService> {
  private final ApiModule module;

  /**
   * Keeps a provider, not the map, so the map and its Retrofit instances are obtained afresh on
   * each call to get.
   */
  private final Provider<Map<String, Retrofit>> retrofitMapProvider;

  public ApiModule_ProvideArticleServiceFactory(ApiModule module,
      Provider<Map<String, Retrofit>> retrofitMapProvider) {
    this.module = module;
    this.retrofitMapProvider = retrofitMapProvider;
  }

  @Override
  public ArticleService get() {
    return provideArticleService(module, retrofitMapProvider.get());
  }

  public static ApiModule_ProvideArticleServiceFactory create(ApiModule module,
      Provider<Map<String, Retrofit>> retrofitMapProvider) {
    return new ApiModule_ProvideArticleServiceFactory(module, retrofitMapProvider);
  }

  public static ArticleService provideArticleService(ApiModule instance,
      Map<String, Retrofit> retrofitMap) {
    // Turns a null from the module method into a NullPointerException with this message, so a null
    // service is never injected.
    return Preconditions.checkNotNull(instance.provideArticleService(retrofitMap), "Cannot return null from a non-@Nullable @Provides method");
  }
}
