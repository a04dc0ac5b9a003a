/*
 * dagger.android subcomponent for CustomFunctionEditActivity, with bindings from
 * CustomFunctionEditActivityModule. Its Factory creates one subcomponent for each activity
 * instance it injects.
 */
package top.leve.datamap.di.component;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.leve.datamap.di.module.CustomFunctionEditActivityModule;
import top.leve.datamap.ui.customfuncedit.CustomFunctionEditActivity;

@Subcomponent(modules = {CustomFunctionEditActivityModule.class})
public interface CustomFunctionEditActivityComponent extends AndroidInjector<CustomFunctionEditActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CustomFunctionEditActivity> {

    }
}
