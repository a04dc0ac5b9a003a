/*
 * Injects a DataCollectActivity through dagger.android using DataCollectActivityModule's bindings.
 * The Factory creates one subcomponent per activity instance it injects.
 */
package top.leve.datamap.di.component;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.leve.datamap.di.module.DataCollectActivityModule;
import top.leve.datamap.ui.datacollect.DataCollectActivity;

@Subcomponent(modules = {DataCollectActivityModule.class})
public interface DataCollectActivityComponent extends AndroidInjector<DataCollectActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DataCollectActivity>{

    }
}
