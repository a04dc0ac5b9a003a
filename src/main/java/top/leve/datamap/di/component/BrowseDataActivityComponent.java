/*
 * Injects a BrowseDataActivity through dagger.android using BrowseDataActivityModule's bindings.
 * The Factory creates one subcomponent per activity instance it injects.
 */
package top.leve.datamap.di.component;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.leve.datamap.di.module.BrowseDataActivityModule;
import top.leve.datamap.ui.browsedata.BrowseDataActivity;

@Subcomponent(modules = {BrowseDataActivityModule.class})
public interface BrowseDataActivityComponent extends AndroidInjector<BrowseDataActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BrowseDataActivity> {
    }
}
