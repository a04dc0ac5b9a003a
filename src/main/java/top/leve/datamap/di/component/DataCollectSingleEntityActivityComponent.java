/*
 * dagger.android subcomponent for DataCollectSingleEntityActivity, bound by
 * DataCollectSingleEntityActivityModule. The nested Factory builds one subcomponent for each
 * activity instance it injects.
 */
package top.leve.datamap.di.component;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.leve.datamap.di.module.DataCollectSingleEntityActivityModule;
import top.leve.datamap.ui.datacollectsingleentity.DataCollectSingleEntityActivity;

@Subcomponent(modules = {DataCollectSingleEntityActivityModule.class})
public interface DataCollectSingleEntityActivityComponent extends AndroidInjector<DataCollectSingleEntityActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DataCollectSingleEntityActivity>{

    }
}
