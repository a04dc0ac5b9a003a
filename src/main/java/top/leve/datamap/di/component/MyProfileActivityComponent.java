/*
 * Dagger subcomponent that injects MyProfileActivity; it has no screen module and draws only on
 * ApiModule.
 */
package top.leve.datamap.di.component;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.leve.datamap.di.module.ApiModule;
import top.leve.datamap.ui.myprofile.MyProfileActivity;

@Subcomponent(modules = {ApiModule.class})
public interface MyProfileActivityComponent extends AndroidInjector<MyProfileActivity> {

    // Returns the injector for the activity passed to create.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyProfileActivity> {}
}
