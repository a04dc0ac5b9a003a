/*
 * Builds a new raster data source presenter on each get call. The first provider's model goes to
 * the constructor, then the second provider's model overwrites mModel through the members
 * injector. Nothing is cached between calls.
 */
package top.leve.datamap.ui.rasterdatasourcemanage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RasterDataSourceManageActivityPresenter_Factory implements Factory<RasterDataSourceManageActivityPresenter> {
  private final Provider<RasterDataSourceManageActivityMVP.Model> modelProvider;

  /**
   * This provider feeds only field injection, never the constructor.
   */
  private final Provider<RasterDataSourceManageActivityMVP.Model> mModelProvider;

  public RasterDataSourceManageActivityPresenter_Factory(
      Provider<RasterDataSourceManageActivityMVP.Model> modelProvider,
      Provider<RasterDataSourceManageActivityMVP.Model> mModelProvider) {
    this.modelProvider = modelProvider;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public RasterDataSourceManageActivityPresenter get() {
    RasterDataSourceManageActivityPresenter instance = newInstance(modelProvider.get());
    // This runs after construction, so mModel ends up holding this provider's value.
    RasterDataSourceManageActivityPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    return instance;
  }

  public static RasterDataSourceManageActivityPresenter_Factory create(
      Provider<RasterDataSourceManageActivityMVP.Model> modelProvider,
      Provider<RasterDataSourceManageActivityMVP.Model> mModelProvider) {
    return new RasterDataSourceManageActivityPresenter_Factory(modelProvider, mModelProvider);
  }

  /**
   * This bypasses field injection, so the model passed here stays in mModel.
   */
  public static RasterDataSourceManageActivityPresenter newInstance(
      RasterDataSourceManageActivityMVP.Model model) {
    return new RasterDataSourceManageActivityPresenter(model);
  }
}
