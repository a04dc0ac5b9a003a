/*
 * Dagger subcomponent that injects OptionProfileManageActivity with bindings from
 * OptionManageActivityModule, so the activity and module names differ.
 */
package top.leve.datamap.di.component;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.leve.datamap.di.module.OptionManageActivityModule;
import top.leve.datamap.ui.optionprofilemanage.OptionProfileManageActivity;

@Subcomponent(modules = {OptionManageActivityModule.class})
public interface OptionManageActivityComponent extends AndroidInjector<OptionProfileManageActivity> {

    // Its create method takes the activity and returns its injector.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OptionProfileManageActivity> {}
}
