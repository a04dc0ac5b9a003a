/*
 * Dagger subcomponent that injects OptionItemManageActivity, although its module is named
 * OptionEditActivityModule.
 */
package top.leve.datamap.di.component;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.leve.datamap.di.module.OptionEditActivityModule;
import top.leve.datamap.ui.optionitemmanage.OptionItemManageActivity;

@Subcomponent(modules = {OptionEditActivityModule.class})
public interface OptionEditActivityComponent extends AndroidInjector<OptionItemManageActivity> {

    // Builds the injector for one OptionItemManageActivity from that activity.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OptionItemManageActivity> {}
}
