/*
 * Dagger subcomponent that injects UsernameActivity, drawing its bindings only from ApiModule.
 */
package top.leve.datamap.di.component;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.leve.datamap.di.module.ApiModule;
import top.leve.datamap.ui.account.username.UsernameActivity;

@Subcomponent(modules={ApiModule.class})
public interface UsernameActivityComponent extends AndroidInjector<UsernameActivity> {
    // Dagger.android passes the activity to create and receives its injector.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UsernameActivity> {}
}
