/*
 * Dagger subcomponent that injects HomeActivity, combining the screen's own HomeActivityModule
 * with the shared ApiModule bindings.
 */
package top.leve.datamap.di.component;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.leve.datamap.di.module.ApiModule;
import top.leve.datamap.di.module.HomeActivityModule;
import top.leve.datamap.ui.home.HomeActivity;

@Subcomponent(modules={HomeActivityModule.class, ApiModule.class})
public interface HomeActivityComponent extends AndroidInjector<HomeActivity> {

    // Given a HomeActivity, create returns the injector bound to it.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeActivity> {}
}
