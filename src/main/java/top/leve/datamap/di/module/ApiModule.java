/*
 * Builds the network layer for injection: one OkHttpClient feeds two Retrofit instances, which are
 * gathered into a map keyed "default" and "tianDiTu", and each service interface is created from
 * one of those entries. Each base URL comes from the app settings with a fixed fallback, and HTTP
 * logging runs only in debuggable builds. No method carries a scope annotation, so each injection
 * of a service can run this chain again and build a new client and Retrofit.
 */
package top.leve.datamap.di.module;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import top.leve.datamap.App;
import top.leve.datamap.config.AppConstants;
import top.leve.datamap.service.account.AccountService;
import top.leve.datamap.service.net.ArticleService;
import top.leve.datamap.service.net.DMCoinService;
import top.leve.datamap.service.net.DeviceIdService;
import top.leve.datamap.service.net.MapSearchService;
import top.leve.datamap.service.net.SettingService;
import top.leve.datamap.service.net.UserDataService;

@dagger.Module
public class ApiModule {

    @Provides
    SettingService provideCommonResourceService(Map<String, Retrofit> retrofitMap) {
        return retrofitMap.get("default").create(SettingService.class);
    }

    @Provides
    DMCoinService provideDMCoinService(Map<String, Retrofit> retrofitMap) {
        return retrofitMap.get("default").create(DMCoinService.class);
    }

    @Provides
    UserDataService provideUserDataService(Map<String, Retrofit> retrofitMap) {
        return retrofitMap.get("default").create(UserDataService.class);
    }

    @Provides
    AccountService provideAccountService(Map<String, Retrofit> retrofitMap) {
        return retrofitMap.get("default").create(AccountService.class);
    }

    @Provides
    DeviceIdService provideDeviceIdService(Map<String, Retrofit> retrofitMap) {
        return retrofitMap.get("default").create(DeviceIdService.class);
    }

    @Provides
    ArticleService provideArticleService(Map<String, Retrofit> retrofitMap) {
        return retrofitMap.get("default").create(ArticleService.class);
    }

    @Provides
    MapSearchService provideMapSearchService(Map<String, Retrofit> retrofitMap) {
        // Uses the "tianDiTu" entry instead. The lookup string must match the @StringKey exactly,
        // because a mismatch returns null from the map and the create call then throws
        // NullPointerException.
        return retrofitMap.get("tianDiTu").create(MapSearchService.class);
    }

    @Provides
    @IntoMap
    @StringKey("default")
    Retrofit provideDefaultRetrofit(OkHttpClient okHttpClient) {
        // Retrofit rejects a base URL whose path does not end in "/", so a value stored under the
        // setting key must keep the trailing slash or building fails with
        // IllegalArgumentException.
        return new Retrofit.Builder().baseUrl(getBaseUrl(AppConstants.BASE_URL, "https://datamap.example/api/"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).build();
    }

    @Provides
    @IntoMap
    @StringKey("tianDiTu")
    Retrofit provideTianDiTuRetrofit(OkHttpClient okHttpClient) {
        return new Retrofit.Builder().baseUrl(getBaseUrl(AppConstants.TIAN_DI_TU_BASE_URL, "https://api.tianditu.gov.cn/v2/"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).build();
    }

    /**
     * The base URL kept in the app's settings under key, or defaultUrl when none is kept.
     */
    private static String getBaseUrl(String key, String defaultUrl) {
        // Read when the Retrofit is built, so a changed setting only reaches Retrofit instances
        // built afterwards.
        return App.getAppContext().getSharedPreferences(AppConstants.APP_SETTING, Context.MODE_PRIVATE)
                .getString(key, defaultUrl);
    }

    @Provides
    OkHttpClient provideOkHttpClient() {
        //OKHttp日志拦截器
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String msg) {
                try {
                    // Decodes percent escapes so logged URLs and form bodies are readable; for
                    // example "q=a%20b+c" is logged as "q=a b c", since '+' also becomes a space.
                    Log.i("OKHttp:-------", URLDecoder.decode(msg, "utf-8"));
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    // Falls back to the raw message if the charset name or an escape is rejected.
                    Log.i("OKHttp:-------", msg);
                    e.printStackTrace();
                }
            }
        });
        // Masks the debuggable bit out of the application flags; BODY logs request and response
        // lines, headers and bodies, while NONE turns logging off, so non-debuggable builds write
        // nothing.
        boolean debuggable = (App.getAppContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        httpLoggingInterceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return new OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        Request newRequest = chain.request();
                        return chain.proceed(newRequest);
                    }
                }).build();
    }
}
