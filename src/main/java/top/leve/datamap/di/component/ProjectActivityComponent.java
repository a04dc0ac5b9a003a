/*
 * Dagger subcomponent that injects ProjectActivity from the bindings in ProjectActivityModule.
 */
package top.leve.datamap.di.component;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.leve.datamap.di.module.ProjectActivityModule;
import top.leve.datamap.ui.project.ProjectActivity;

@Subcomponent(modules = ProjectActivityModule.class)
public interface ProjectActivityComponent extends AndroidInjector<ProjectActivity> {

    /**
     * Takes a ProjectActivity and returns the injector bound to it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProjectActivity> {}
}
