/*
 * Gives an existing raster data source activity its presenter field and never constructs the
 * activity itself. Each injectMembers call takes a new value from the provider, and the static
 * injectMPresenter lets callers set the field without an injector.
 */
package top.leve.datamap.ui.rasterdatasourcemanage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RasterDataSourceManageActivity_MembersInjector implements MembersInjector<RasterDataSourceManageActivity> {
  private final Provider<RasterDataSourceManageActivityPresenter> mPresenterProvider;

  public RasterDataSourceManageActivity_MembersInjector(
      Provider<RasterDataSourceManageActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RasterDataSourceManageActivity> create(
      Provider<RasterDataSourceManageActivityPresenter> mPresenterProvider) {
    return new RasterDataSourceManageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RasterDataSourceManageActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RasterDataSourceManageActivity instance,
      RasterDataSourceManageActivityPresenter mPresenter) {
    // Any presenter already held is replaced. The write needs package access to mPresenter.
    instance.mPresenter = mPresenter;
  }
}
