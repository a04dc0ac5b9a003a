/*
 * dagger.android subcomponent that injects DETPluginItemEditorActivity using
 * DETPluginItemEditorActivityModule's bindings. Its Factory builds one subcomponent for each
 * activity instance it injects.
 */
package top.leve.datamap.di.component;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.leve.datamap.di.module.DETPluginItemEditorActivityModule;
import top.leve.datamap.ui.entitytablepluginitem.DETPluginItemEditorActivity;

@Subcomponent(modules = {DETPluginItemEditorActivityModule.class})
public interface DETPluginItemEditorActivityComponent extends AndroidInjector<DETPluginItemEditorActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DETPluginItemEditorActivity> {
    }
}
