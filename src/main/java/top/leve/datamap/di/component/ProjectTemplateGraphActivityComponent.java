/*
 * Dagger subcomponent that injects ProjectTemplateGraphActivity, taking every binding it offers
 * from ProjectTemplateGraphActivityModule.
 */
package top.leve.datamap.di.component;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.leve.datamap.di.module.ProjectTemplateGraphActivityModule;
import top.leve.datamap.ui.projecttemplategraph.ProjectTemplateGraphActivity;

@Subcomponent(modules = ProjectTemplateGraphActivityModule.class)
public interface ProjectTemplateGraphActivityComponent extends AndroidInjector<ProjectTemplateGraphActivity> {

  /**
   * Dagger.android passes the activity in and uses the returned injector to fill its fields.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ProjectTemplateGraphActivity> {}
}
