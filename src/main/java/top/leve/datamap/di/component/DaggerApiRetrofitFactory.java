/*
 * Dagger-style implementation of ApiRetrofitFactory. The builder takes an optional ApiModule,
 * defaulting to a new one, and each accessor goes through that module's provider factories. The
 * module is the only stored state: each retrofitMap call asks for an OkHttp client for each
 * Retrofit and builds both Retrofits again. accountService builds a whole map before passing it
 * on.
 */
package top.leve.datamap.di.component;

import com.google.common.collect.ImmutableMap;

import dagger.internal.Preconditions;

import java.util.Map;

import retrofit2.Retrofit;

import top.leve.datamap.di.module.ApiModule;
import top.leve.datamap.di.module.ApiModule_ProvideAccountServiceFactory;
import top.leve.datamap.di.module.ApiModule_ProvideDefaultRetrofitFactory;
import top.leve.datamap.di.module.ApiModule_ProvideOkHttpClientFactory;
import top.leve.datamap.di.module.ApiModule_ProvideTianDiTuRetrofitFactory;
import top.leve.datamap.service.account.AccountService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApiRetrofitFactory implements ApiRetrofitFactory {
  private final ApiModule apiModule;

  private DaggerApiRetrofitFactory(ApiModule apiModuleParam) {
    this.apiModule = apiModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static ApiRetrofitFactory create() {
    return new Builder().build();
  }

  private Retrofit getProvideDefaultRetrofit() {
    return ApiModule_ProvideDefaultRetrofitFactory.provideDefaultRetrofit(apiModule, ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(apiModule));
  }

  private Retrofit getProvideTianDiTuRetrofit() {
    return ApiModule_ProvideTianDiTuRetrofitFactory.provideTianDiTuRetrofit(apiModule, ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(apiModule));
  }

  @Override
  public Map<String, Retrofit> retrofitMap() {
    // The map has the two keys "default" and "tianDiTu". It is immutable, so callers cannot add
    // entries.
    return ImmutableMap.<String, Retrofit>of("default", getProvideDefaultRetrofit(), "tianDiTu", getProvideTianDiTuRetrofit());
  }

  @Override
  public AccountService accountService() {
    return ApiModule_ProvideAccountServiceFactory.provideAccountService(apiModule, retrofitMap());
  }

  public static final class Builder {
    private ApiModule apiModule;

    private Builder() {
    }

    public Builder apiModule(ApiModule apiModule) {
      // checkNotNull rejects a null module here, so a default module comes only from the fallback
      // in build.
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public ApiRetrofitFactory build() {
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerApiRetrofitFactory(apiModule);
    }
  }
}
