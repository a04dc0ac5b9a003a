/*
 * dagger.android subcomponent that injects DataEntityProfileActivity from
 * DataEntityProfileActivityModule's bindings. Its Factory creates one subcomponent for each
 * activity instance it injects.
 */
package top.leve.datamap.di.component;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.leve.datamap.di.module.DataEntityProfileActivityModule;
import top.leve.datamap.ui.dataentity.DataEntityProfileActivity;

@Subcomponent(modules = {DataEntityProfileActivityModule.class})
public interface DataEntityProfileActivityComponent extends AndroidInjector<DataEntityProfileActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DataEntityProfileActivity>{

    }
}
