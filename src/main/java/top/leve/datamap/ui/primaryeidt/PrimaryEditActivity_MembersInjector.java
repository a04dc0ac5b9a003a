/*
 * Gives PrimaryEditActivity its presenter by assigning the mPresenter field from a provider once
 * the activity object exists.
 */
package top.leve.datamap.ui.primaryeidt;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrimaryEditActivity_MembersInjector implements MembersInjector<PrimaryEditActivity> {
  private final Provider<PrimaryEditActivityPresenter> mPresenterProvider;

  public PrimaryEditActivity_MembersInjector(
      Provider<PrimaryEditActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PrimaryEditActivity> create(
      Provider<PrimaryEditActivityPresenter> mPresenterProvider) {
    return new PrimaryEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PrimaryEditActivity instance) {
    // Asks the provider on every injection, so whether activities share a presenter depends on the
    // provider's binding.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PrimaryEditActivity instance, 
     PrimaryEditActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
