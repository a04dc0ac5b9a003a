/*
 * dagger.android subcomponent for DataEntityTablePluginEditActivity, whose bindings come only from
 * DataEntityTablePluginEditActivityModule. The nested Factory creates one subcomponent for each
 * activity instance it injects.
 */
package top.leve.datamap.di.component;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.leve.datamap.di.module.DataEntityTablePluginEditActivityModule;
import top.leve.datamap.ui.entitytableplugin.DataEntityTablePluginEditActivity;

@Subcomponent(modules = {
        DataEntityTablePluginEditActivityModule.class
})
public interface DataEntityTablePluginEditActivityComponent extends AndroidInjector<DataEntityTablePluginEditActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DataEntityTablePluginEditActivity>{

    }
}
