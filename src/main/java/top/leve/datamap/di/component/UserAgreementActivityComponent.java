/*
 * Dagger subcomponent that injects UserAgreementActivity with the bindings declared in
 * UserAgreementActivityModule.
 */
package top.leve.datamap.di.component;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.leve.datamap.di.module.UserAgreementActivityModule;
import top.leve.datamap.ui.useragreement.UserAgreementActivity;

@Subcomponent(modules = {UserAgreementActivityModule.class})
public interface UserAgreementActivityComponent extends AndroidInjector<UserAgreementActivity> {

    // Given a UserAgreementActivity, create returns the injector that fills its fields.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UserAgreementActivity> {}
}
