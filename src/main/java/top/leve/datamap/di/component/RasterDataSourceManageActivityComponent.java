/*
 * Dagger subcomponent that injects RasterDataSourceManageActivity with the bindings declared in
 * RasterDataSourceManageActivityModule.
 */
package top.leve.datamap.di.component;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.leve.datamap.di.module.RasterDataSourceManageActivityModule;
import top.leve.datamap.ui.rasterdatasourcemanage.RasterDataSourceManageActivity;

@Subcomponent(modules = RasterDataSourceManageActivityModule.class)
public interface RasterDataSourceManageActivityComponent extends AndroidInjector<RasterDataSourceManageActivity> {

  /**
   * Given the activity, create builds the injector that fills its fields.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RasterDataSourceManageActivity>{}
}
