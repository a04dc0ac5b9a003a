/*
 * Injects a ConsumeEventActivity through dagger.android using ConsumeEventActivityModule's
 * bindings. The Factory creates one subcomponent per activity instance it injects.
 */
package top.leve.datamap.di.component;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.leve.datamap.di.module.ConsumeEventActivityModule;
import top.leve.datamap.ui.consumeevent.ConsumeEventActivity;

@Subcomponent(modules = {ConsumeEventActivityModule.class})
public interface ConsumeEventActivityComponent extends AndroidInjector<ConsumeEventActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConsumeEventActivity> {
    }
}
