/*
 * Dagger subcomponent that injects TutorialActivity. Its presenter comes from the module nested in
 * EntityEditActivityComponent, and ApiModule sits alongside it to supply the remaining bindings.
 */
package top.leve.datamap.di.component;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.leve.datamap.di.module.ApiModule;
import top.leve.datamap.ui.tutorial.TutorialActivity;

// 这里虽然用的是EntityEditActivityComponent的Module，但是用一个新的Subcomponent完成
@Subcomponent(modules = {
        EntityEditActivityComponent.TutorialActivityModule.class,
        ApiModule.class
})
public interface TutorialActivityComponent extends AndroidInjector<TutorialActivity> {

    // Builds the injector for one TutorialActivity from that activity.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TutorialActivity> {}
}
