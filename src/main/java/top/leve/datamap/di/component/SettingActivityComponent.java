/*
 * Dagger subcomponent that injects SettingActivity from the bindings in SettingActivityModule.
 */
package top.leve.datamap.di.component;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.leve.datamap.di.module.SettingActivityModule;
import top.leve.datamap.ui.setting.SettingActivity;

@Subcomponent(modules = SettingActivityModule.class)
public interface SettingActivityComponent extends AndroidInjector<SettingActivity> {

    /**
     * Dagger.android calls create with the activity to build its injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingActivity> {}
}
