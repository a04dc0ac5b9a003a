/*
 * Dagger subcomponent that injects VectorDataSourceManageActivity, taking its bindings from
 * VectorDataSourceManageActivityModule.
 */
package top.leve.datamap.di.component;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.leve.datamap.di.module.VectorDataSourceManageActivityModule;
import top.leve.datamap.ui.vectordatasourcemanage.VectorDataSourceManageActivity;

@Subcomponent(modules = VectorDataSourceManageActivityModule.class)
public interface VectorDataSourceManageActivityComponent extends AndroidInjector<VectorDataSourceManageActivity> {

  /**
   * Takes the activity and returns the injector that Dagger.android uses to fill its fields.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<VectorDataSourceManageActivity>{}
}
