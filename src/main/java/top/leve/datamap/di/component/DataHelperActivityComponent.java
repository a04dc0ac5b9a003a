/*
 * dagger.android subcomponent that injects DataHelperActivity using DataHelperActivityModule. Its
 * Factory creates one subcomponent for each activity instance it injects.
 */
package top.leve.datamap.di.component;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.leve.datamap.di.module.DataHelperActivityModule;
import top.leve.datamap.ui.datahelper.DataHelperActivity;

@Subcomponent(modules = {DataHelperActivityModule.class})
public interface DataHelperActivityComponent extends AndroidInjector<DataHelperActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DataHelperActivity>{

    }
}
