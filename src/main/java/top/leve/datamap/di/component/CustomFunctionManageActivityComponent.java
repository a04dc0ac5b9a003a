/*
 * dagger.android subcomponent that injects CustomFunctionManageActivity from
 * CustomFunctionManageActivityModule. The nested Factory is what dagger.android calls to build it
 * for each activity instance.
 */
package top.leve.datamap.di.component;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.leve.datamap.di.module.CustomFunctionManageActivityModule;
import top.leve.datamap.ui.customfuncmanage.CustomFunctionManageActivity;

@Subcomponent(modules = {CustomFunctionManageActivityModule.class})
public interface CustomFunctionManageActivityComponent extends AndroidInjector<CustomFunctionManageActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CustomFunctionManageActivity>{

    }
}
