/*
 * Fills the package-visible mPresenter field of an existing activity from a presenter provider. It
 * works through injectMembers or directly through the static injectMPresenter.
 */
package top.leve.datamap.ui.customfuncmanage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomFunctionManageActivity_MembersInjector implements MembersInjector<CustomFunctionManageActivity> {
  private final Provider<CustomFunctionManageActivityPresenter> mPresenterProvider;

  public CustomFunctionManageActivity_MembersInjector(
      Provider<CustomFunctionManageActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CustomFunctionManageActivity> create(
      Provider<CustomFunctionManageActivityPresenter> mPresenterProvider) {
    return new CustomFunctionManageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CustomFunctionManageActivity instance) {
    // Every injection calls get() on the provider, so whether activities share a presenter depends
    // on that provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CustomFunctionManageActivity instance,
      CustomFunctionManageActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
