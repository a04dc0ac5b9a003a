/*
 * Dagger subcomponent that injects TemplateNodeActivity using the bindings declared in
 * TemplateNodeActivityModule.
 */
package top.leve.datamap.di.component;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.leve.datamap.di.module.TemplateNodeActivityModule;
import top.leve.datamap.ui.templatenode.TemplateNodeActivity;

@Subcomponent(modules = TemplateNodeActivityModule.class)
public interface TemplateNodeActivityComponent extends AndroidInjector<TemplateNodeActivity> {

  /**
   * Takes a TemplateNodeActivity and returns the injector for that instance.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<TemplateNodeActivity>{}
}
