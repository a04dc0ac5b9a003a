/*
 * Supplies the raster data source management Model. get() fetches the raster data source
 * repository and the deposit repository from their Providers and passes both to the module's
 * providesRasterDataSourceManageActivityModel. The static method of that name does the delegation
 * and rejects a null result.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.data.repository.DepositRepository;
import top.leve.datamap.data.repository.RasterDataSourceRepository;
import top.leve.datamap.ui.rasterdatasourcemanage.RasterDataSourceManageActivityMVP;

public final class RasterDataSourceManageActivityModule_ProvidesRasterDataSourceManageActivityModelFactory implements Factory<RasterDataSourceManageActivityMVP.Model> {
  private final RasterDataSourceManageActivityModule module;

  /**
   * Both providers stay unresolved until get() runs.
   */
  private final Provider<RasterDataSourceRepository> rasterDataSourceRepositoryProvider;

  private final Provider<DepositRepository> depositRepositoryProvider;

  public RasterDataSourceManageActivityModule_ProvidesRasterDataSourceManageActivityModelFactory(RasterDataSourceManageActivityModule module, Provider<RasterDataSourceRepository> rasterDataSourceRepositoryProvider, Provider<DepositRepository> depositRepositoryProvider) {
    this.module = module;
    this.rasterDataSourceRepositoryProvider = rasterDataSourceRepositoryProvider;
    this.depositRepositoryProvider = depositRepositoryProvider;
  }

  @Override 
  public RasterDataSourceManageActivityMVP.Model get() {  
    // The raster provider is asked first and the deposit provider second. If the first throws, the
    // deposit provider is not asked and the module is not called.
    return providesRasterDataSourceManageActivityModel(module, rasterDataSourceRepositoryProvider.get(), depositRepositoryProvider.get());
  }

  /**
   * Builds the same factory as the constructor.
   */
  public static RasterDataSourceManageActivityModule_ProvidesRasterDataSourceManageActivityModelFactory create(RasterDataSourceManageActivityModule module, Provider<RasterDataSourceRepository> rasterDataSourceRepositoryProvider, Provider<DepositRepository> depositRepositoryProvider) {  
    return new RasterDataSourceManageActivityModule_ProvidesRasterDataSourceManageActivityModelFactory(module, rasterDataSourceRepositoryProvider, depositRepositoryProvider);
  }

  public static RasterDataSourceManageActivityMVP.Model providesRasterDataSourceManageActivityModel(RasterDataSourceManageActivityModule instance, RasterDataSourceRepository rasterDataSourceRepository, DepositRepository depositRepository) {  
    // A null Model from the module ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesRasterDataSourceManageActivityModel(rasterDataSourceRepository, depositRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
