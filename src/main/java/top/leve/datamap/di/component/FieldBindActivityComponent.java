/*
 * Dagger subcomponent that injects FieldBindActivity, taking its bindings from
 * FieldBindActivityModule only.
 */
package top.leve.datamap.di.component;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.leve.datamap.di.module.FieldBindActivityModule;
import top.leve.datamap.ui.fieldbind.FieldBindActivity;

@Subcomponent(modules = {FieldBindActivityModule.class})
public interface FieldBindActivityComponent extends AndroidInjector<FieldBindActivity> {

    // Dagger.android calls create with the activity to get that activity's injector.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FieldBindActivity> {}

}
