/*
 * Dagger subcomponent that injects LoginActivity, pairing LoginActivityModule with ApiModule so
 * both sets of bindings are available.
 */
package top.leve.datamap.di.component;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.leve.datamap.di.module.ApiModule;
import top.leve.datamap.di.module.LoginActivityModule;
import top.leve.datamap.ui.account.login.LoginActivity;

@Subcomponent(modules={LoginActivityModule.class, ApiModule.class})
public interface LoginActivityComponent extends AndroidInjector<LoginActivity> {

    // Creates the injector for one LoginActivity from that activity.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginActivity> {}
}
