/*
 * Creates the raster data source model from four providers. Two providers feed the constructor and
 * two feed field injection of the same two repositories. Each get builds the model and then
 * overwrites mDepositRepository and mRasterDataSourceRepository, in that order, so the fields keep
 * what the last two providers return. Every get asks every provider again, and nothing is cached.
 */
package top.leve.datamap.ui.rasterdatasourcemanage;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.leve.datamap.data.repository.DepositRepository;
import top.leve.datamap.data.repository.RasterDataSourceRepository;

public final class RasterDataSourceManageActivityModel_Factory implements Factory<RasterDataSourceManageActivityModel> {
  /**
   * This provider and depositRepositoryProvider supply only the constructor arguments.
   */
  private final Provider<RasterDataSourceRepository> rasterDataSourceRepositoryProvider;

  private final Provider<DepositRepository> depositRepositoryProvider;

  /**
   * This provider and mRasterDataSourceRepositoryProvider supply only field injection.
   */
  private final Provider<DepositRepository> mDepositRepositoryProvider;

  private final Provider<RasterDataSourceRepository> mRasterDataSourceRepositoryProvider;

  public RasterDataSourceManageActivityModel_Factory(
      Provider<RasterDataSourceRepository> rasterDataSourceRepositoryProvider,
      Provider<DepositRepository> depositRepositoryProvider,
      Provider<DepositRepository> mDepositRepositoryProvider,
      Provider<RasterDataSourceRepository> mRasterDataSourceRepositoryProvider) {
    this.rasterDataSourceRepositoryProvider = rasterDataSourceRepositoryProvider;
    this.depositRepositoryProvider = depositRepositoryProvider;
    this.mDepositRepositoryProvider = mDepositRepositoryProvider;
    this.mRasterDataSourceRepositoryProvider = mRasterDataSourceRepositoryProvider;
  }

  @Override
  public RasterDataSourceManageActivityModel get() {
    // The argument order, raster repository first and deposit repository second, must match the
    // constructor's parameter order.
    RasterDataSourceManageActivityModel instance = newInstance(rasterDataSourceRepositoryProvider.get(), depositRepositoryProvider.get());
    // These writes replace the repositories stored by the constructor. If both providers of a type
    // return the same instance, the final state is the same.
    RasterDataSourceManageActivityModel_MembersInjector.injectMDepositRepository(instance, mDepositRepositoryProvider.get());
    RasterDataSourceManageActivityModel_MembersInjector.injectMRasterDataSourceRepository(instance, mRasterDataSourceRepositoryProvider.get());
    return instance;
  }

  /**
   * Two providers share each type, so passing them in the wrong order would still compile but
   * would wire constructor and field providers the other way round.
   */
  public static RasterDataSourceManageActivityModel_Factory create(
      Provider<RasterDataSourceRepository> rasterDataSourceRepositoryProvider,
      Provider<DepositRepository> depositRepositoryProvider,
      Provider<DepositRepository> mDepositRepositoryProvider,
      Provider<RasterDataSourceRepository> mRasterDataSourceRepositoryProvider) {
    return new RasterDataSourceManageActivityModel_Factory(rasterDataSourceRepositoryProvider, depositRepositoryProvider, mDepositRepositoryProvider, mRasterDataSourceRepositoryProvider);
  }

  /**
   * This builds the model with constructor arguments only; no field injection follows.
   */
  public static RasterDataSourceManageActivityModel newInstance(
      RasterDataSourceRepository rasterDataSourceRepository,
      DepositRepository depositRepository) {
    return new RasterDataSourceManageActivityModel(rasterDataSourceRepository, depositRepository);
  }
}
