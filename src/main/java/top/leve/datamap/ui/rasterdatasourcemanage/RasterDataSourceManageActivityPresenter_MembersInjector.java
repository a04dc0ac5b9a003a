/*
 * Sets mModel on a presenter that already exists. injectMembers takes a fresh model from the
 * provider on every call, and the static injectMModel lets the factory set the field directly.
 */
package top.leve.datamap.ui.rasterdatasourcemanage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RasterDataSourceManageActivityPresenter_MembersInjector implements MembersInjector<RasterDataSourceManageActivityPresenter> {
  private final Provider<RasterDataSourceManageActivityMVP.Model> mModelProvider;

  public RasterDataSourceManageActivityPresenter_MembersInjector(
      Provider<RasterDataSourceManageActivityMVP.Model> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  public static MembersInjector<RasterDataSourceManageActivityPresenter> create(
      Provider<RasterDataSourceManageActivityMVP.Model> mModelProvider) {
    return new RasterDataSourceManageActivityPresenter_MembersInjector(mModelProvider);
  }

  @Override
  public void injectMembers(RasterDataSourceManageActivityPresenter instance) {
    injectMModel(instance, mModelProvider.get());
  }

  public static void injectMModel(RasterDataSourceManageActivityPresenter instance,
      RasterDataSourceManageActivityMVP.Model mModel) {
    // This is a direct write to a package-private field, so the class must stay in the presenter's
    // package.
    instance.mModel = mModel;
  }
}
