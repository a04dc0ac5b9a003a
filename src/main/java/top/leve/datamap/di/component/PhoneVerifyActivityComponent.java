/*
 * Dagger subcomponent that injects PhoneVerifyActivity; ApiModule is its only module.
 */
package top.leve.datamap.di.component;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.leve.datamap.di.module.ApiModule;
import top.leve.datamap.ui.account.phoneverify.PhoneVerifyActivity;

@Subcomponent(modules = {ApiModule.class})
public interface PhoneVerifyActivityComponent extends AndroidInjector<PhoneVerifyActivity> {

    // Dagger.android calls create with the activity to obtain its injector.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PhoneVerifyActivity> {}
}
