/*
 * Supplies an existing DepositActivity with its presenter by writing the package-visible
 * mPresenter field, taking a new value from the provider on each injectMembers call.
 */
package top.leve.datamap.ui.deposit;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DepositActivity_MembersInjector implements MembersInjector<DepositActivity> {
  private final Provider<DepositActivityPresenter> mPresenterProvider;

  public DepositActivity_MembersInjector(Provider<DepositActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DepositActivity> create(
      Provider<DepositActivityPresenter> mPresenterProvider) {
    return new DepositActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DepositActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DepositActivity instance,
      DepositActivityPresenter mPresenter) {
    // A direct field write with no null check; a later call replaces the earlier presenter.
    instance.mPresenter = mPresenter;
  }
}
