/*
 * Sets the activity's mPresenter field from a provider each time injectMembers is called. The
 * static injectMPresenter does only the assignment, so it can also be applied to an activity
 * obtained elsewhere. It writes the field directly, which works because this class shares the
 * activity's package.
 */
package top.leve.datamap.ui.vectordatasourcemanage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VectorDataSourceManageActivity_MembersInjector
    implements MembersInjector<VectorDataSourceManageActivity> {
  private final Provider<VectorDataSourceManageActivityPresenter> mPresenterProvider;

  public VectorDataSourceManageActivity_MembersInjector(
      Provider<VectorDataSourceManageActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VectorDataSourceManageActivity> create(
      Provider<VectorDataSourceManageActivityPresenter> mPresenterProvider) {
    return new VectorDataSourceManageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VectorDataSourceManageActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(VectorDataSourceManageActivity instance,
      VectorDataSourceManageActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
