/*
 * Supplies the Retrofit bound under "tianDiTu" by passing the client from its provider into
 * ApiModule.provideTianDiTuRetrofit.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideTianDiTuRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  /**
   * The client is taken from this provider on each get, so every Retrofit built here wraps
   * whatever client the provider returns at that moment.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideTianDiTuRetrofitFactory(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideTianDiTuRetrofit(module, okHttpClientProvider.get());
  }

  public static ApiModule_ProvideTianDiTuRetrofitFactory create(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideTianDiTuRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideTianDiTuRetrofit(ApiModule instance, OkHttpClient okHttpClient) {
    // A null Retrofit from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTianDiTuRetrofit(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
