package top.leve.datamap.di.module;

import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

/**
 * Factory for the OkHttpClient that both Retrofit instances share; the components call its static
 * method directly.
 */
public final class ApiModule_ProvideOkHttpClientFactory {

  public static OkHttpClient provideOkHttpClient(ApiModule instance) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
