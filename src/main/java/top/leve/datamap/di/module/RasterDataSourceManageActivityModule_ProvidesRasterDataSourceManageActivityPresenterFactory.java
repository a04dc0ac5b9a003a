/*
 * Supplies the raster data source management Presenter. Each get() asks modelProvider for a Model
 * and passes it to the module's providesRasterDataSourceManageActivityPresenter, throwing
 * NullPointerException if that method returns null.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.ui.rasterdatasourcemanage.RasterDataSourceManageActivityMVP;

public final class RasterDataSourceManageActivityModule_ProvidesRasterDataSourceManageActivityPresenterFactory implements Factory<RasterDataSourceManageActivityMVP.Presenter> {
  private final RasterDataSourceManageActivityModule module;

  /**
   * The Model is kept as a Provider so it is built only when a Presenter is requested, and again
   * on each request.
   */
  private final Provider<RasterDataSourceManageActivityMVP.Model> modelProvider;

  public RasterDataSourceManageActivityModule_ProvidesRasterDataSourceManageActivityPresenterFactory(RasterDataSourceManageActivityModule module, Provider<RasterDataSourceManageActivityMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override 
  public RasterDataSourceManageActivityMVP.Presenter get() {  
    // This class does no caching, so a second get() produces a second call into the module.
    return providesRasterDataSourceManageActivityPresenter(module, modelProvider.get());
  }

  /**
   * Same as calling the constructor with the same two arguments.
   */
  public static RasterDataSourceManageActivityModule_ProvidesRasterDataSourceManageActivityPresenterFactory create(RasterDataSourceManageActivityModule module, Provider<RasterDataSourceManageActivityMVP.Model> modelProvider) {  
    return new RasterDataSourceManageActivityModule_ProvidesRasterDataSourceManageActivityPresenterFactory(module, modelProvider);
  }

  public static RasterDataSourceManageActivityMVP.Presenter providesRasterDataSourceManageActivityPresenter(RasterDataSourceManageActivityModule instance, RasterDataSourceManageActivityMVP.Model model) {  
    // The null check keeps null from reaching the injection site and reports the failure with this
    // message.
    return Preconditions.checkNotNull(instance.providesRasterDataSourceManageActivityPresenter(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
