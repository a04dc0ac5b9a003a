/*
 * Dagger subcomponent that injects OlMapActivity using the bindings in OlMapActivityModule.
 */
package top.leve.datamap.di.component;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.leve.datamap.di.module.OlMapActivityModule;
import top.leve.datamap.ui.olmap.OlMapActivity;

@Subcomponent(modules = OlMapActivityModule.class)
public interface OlMapActivityComponent extends AndroidInjector<OlMapActivity> {

    /**
     * Dagger.android builds this activity's injector through create.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OlMapActivity> {}
}
