/*
 * dagger.android subcomponent that injects DataBaseTableEditActivity with bindings from
 * DataBaseTableEditActivityModule. Its Factory builds one subcomponent per activity instance.
 */
package top.leve.datamap.di.component;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.leve.datamap.di.module.DataBaseTableEditActivityModule;
import top.leve.datamap.ui.dbtable.DataBaseTableEditActivity;

@Subcomponent(modules = {DataBaseTableEditActivityModule.class})
public interface DataBaseTableEditActivityComponent extends AndroidInjector<DataBaseTableEditActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DataBaseTableEditActivity>{

    }
}
