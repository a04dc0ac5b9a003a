/*
 * Dagger subcomponent that injects GeoDataActivity with the bindings declared in
 * GeoDataActivityModule.
 */
package top.leve.datamap.di.component;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.leve.datamap.di.module.GeoDataActivityModule;
import top.leve.datamap.ui.geodata.GeoDataActivity;

@Subcomponent(modules = GeoDataActivityModule.class)
public interface GeoDataActivityComponent extends AndroidInjector<GeoDataActivity> {

    /**
     * Builds the injector for one GeoDataActivity, given that activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GeoDataActivity> {}
}
