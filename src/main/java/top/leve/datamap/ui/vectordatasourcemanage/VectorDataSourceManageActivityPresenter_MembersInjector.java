/*
 * Fills the presenter's mModel field from a provider, taking a value from it on each injectMembers
 * call. injectMModel is static and does only the assignment, so the presenter factory can reuse it
 * on an instance it has just built. It writes the non-private field directly, which works because
 * this class shares the presenter's package.
 */
package top.leve.datamap.ui.vectordatasourcemanage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VectorDataSourceManageActivityPresenter_MembersInjector
    implements MembersInjector<VectorDataSourceManageActivityPresenter> {
  private final Provider<VectorDataSourceManageActivityMVP.Model> mModelProvider;

  public VectorDataSourceManageActivityPresenter_MembersInjector(
      Provider<VectorDataSourceManageActivityMVP.Model> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  public static MembersInjector<VectorDataSourceManageActivityPresenter> create(
      Provider<VectorDataSourceManageActivityMVP.Model> mModelProvider) {
    return new VectorDataSourceManageActivityPresenter_MembersInjector(mModelProvider);
  }

  @Override
  public void injectMembers(VectorDataSourceManageActivityPresenter instance) {
    injectMModel(instance, mModelProvider.get());
  }

  public static void injectMModel(VectorDataSourceManageActivityPresenter instance,
      VectorDataSourceManageActivityMVP.Model mModel) {
    instance.mModel = mModel;
  }
}
