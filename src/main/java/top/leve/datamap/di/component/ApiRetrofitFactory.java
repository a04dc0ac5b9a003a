/*
 * Singleton-scoped Dagger component built from ApiModule. It provides Retrofit instances keyed by
 * name and an AccountService created from them.
 */
package top.leve.datamap.di.component;

import dagger.Component;

import java.util.Map;

import javax.inject.Singleton;

import retrofit2.Retrofit;

import top.leve.datamap.di.module.ApiModule;
import top.leve.datamap.service.account.AccountService;

@Singleton
@Component(modules = {ApiModule.class})
public interface ApiRetrofitFactory {
    Map<String, Retrofit> retrofitMap();

    AccountService accountService();
}
