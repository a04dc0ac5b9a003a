/*
 * Dagger subcomponent that injects RegisterActivity, relying on ApiModule as its single module.
 */
package top.leve.datamap.di.component;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.leve.datamap.di.module.ApiModule;
import top.leve.datamap.ui.account.register.RegisterActivity;

@Subcomponent(modules = {ApiModule.class})
public interface RegisterActivityComponent extends AndroidInjector<RegisterActivity> {

    // Returns the injector for the RegisterActivity passed to create.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RegisterActivity> {}
}
