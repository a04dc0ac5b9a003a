/*
 * Dagger subcomponent that injects PresentationActivity with the bindings declared in
 * PresentationActivityModule.
 */
package top.leve.datamap.di.component;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.leve.datamap.di.module.PresentationActivityModule;
import top.leve.datamap.ui.presentation.PresentationActivity;

@Subcomponent(modules = PresentationActivityModule.class)
public interface PresentationActivityComponent extends AndroidInjector<PresentationActivity> {

    /**
     * Builds the injector for one PresentationActivity, given that activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PresentationActivity> {}
}
