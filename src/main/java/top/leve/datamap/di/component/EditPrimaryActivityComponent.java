/*
 * dagger.android subcomponent that injects PrimaryEditActivity from PrimaryEditActivityModule. Its
 * Factory builds one subcomponent for each activity instance it injects.
 */
package top.leve.datamap.di.component;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.leve.datamap.di.module.PrimaryEditActivityModule;
import top.leve.datamap.ui.primaryeidt.PrimaryEditActivity;

@Subcomponent(modules = {PrimaryEditActivityModule.class})
public interface EditPrimaryActivityComponent extends AndroidInjector<PrimaryEditActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrimaryEditActivity>{

    }
}
