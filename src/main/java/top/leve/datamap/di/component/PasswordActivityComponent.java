/*
 * Dagger subcomponent that injects PasswordActivity, relying on ApiModule alone for its bindings.
 */
package top.leve.datamap.di.component;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.leve.datamap.di.module.ApiModule;
import top.leve.datamap.ui.account.password.PasswordActivity;

@Subcomponent(modules = ApiModule.class)
public interface PasswordActivityComponent extends AndroidInjector<PasswordActivity> {

    /**
     * Given a PasswordActivity, create returns the injector for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PasswordActivity> {
    }
}
