/*
 * Sets the two repository fields of a model that already exists. injectMembers takes a fresh value
 * from each provider on every call and sets the deposit repository first, then the raster
 * repository. The static inject methods let the factory set one field at a time without an
 * injector instance.
 */
package top.leve.datamap.ui.rasterdatasourcemanage;

import dagger.MembersInjector;

import javax.inject.Provider;

import top.leve.datamap.data.repository.DepositRepository;
import top.leve.datamap.data.repository.RasterDataSourceRepository;

public final class RasterDataSourceManageActivityModel_MembersInjector implements MembersInjector<RasterDataSourceManageActivityModel> {
  /**
   * Each provider is queried once per injectMembers call.
   */
  private final Provider<DepositRepository> mDepositRepositoryProvider;

  private final Provider<RasterDataSourceRepository> mRasterDataSourceRepositoryProvider;

  public RasterDataSourceManageActivityModel_MembersInjector(
      Provider<DepositRepository> mDepositRepositoryProvider,
      Provider<RasterDataSourceRepository> mRasterDataSourceRepositoryProvider) {
    this.mDepositRepositoryProvider = mDepositRepositoryProvider;
    this.mRasterDataSourceRepositoryProvider = mRasterDataSourceRepositoryProvider;
  }

  public static MembersInjector<RasterDataSourceManageActivityModel> create(
      Provider<DepositRepository> mDepositRepositoryProvider,
      Provider<RasterDataSourceRepository> mRasterDataSourceRepositoryProvider) {
    return new RasterDataSourceManageActivityModel_MembersInjector(mDepositRepositoryProvider, mRasterDataSourceRepositoryProvider);
  }

  @Override
  public void injectMembers(RasterDataSourceManageActivityModel instance) {
    // The two fields are independent, so the order of these calls has no effect on the result.
    injectMDepositRepository(instance, mDepositRepositoryProvider.get());
    injectMRasterDataSourceRepository(instance, mRasterDataSourceRepositoryProvider.get());
  }

  public static void injectMDepositRepository(RasterDataSourceManageActivityModel instance,
      DepositRepository mDepositRepository) {
    // This is a direct write to a package-private field, so the class must stay in the model's
    // package.
    instance.mDepositRepository = mDepositRepository;
  }

  public static void injectMRasterDataSourceRepository(RasterDataSourceManageActivityModel instance,
      RasterDataSourceRepository mRasterDataSourceRepository) {
    instance.mRasterDataSourceRepository = mRasterDataSourceRepository;
  }
}
