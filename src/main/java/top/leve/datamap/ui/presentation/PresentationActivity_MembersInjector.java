/*
 * Hands a PresentationActivity its presenter after the activity is created, through Dagger's
 * MembersInjector contract. Each injectMembers call draws one presenter from the held Provider,
 * and the static injectMPresenter writes it into mPresenter. That field cannot be private, and it
 * stays null until injection runs.
 */
package top.leve.datamap.ui.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresentationActivity_MembersInjector implements MembersInjector<PresentationActivity> {
  private final Provider<PresentationActivityPresenter> mPresenterProvider;

  public PresentationActivity_MembersInjector(
      Provider<PresentationActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PresentationActivity> create(
      Provider<PresentationActivityPresenter> mPresenterProvider) {
    return new PresentationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PresentationActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PresentationActivity instance,
      PresentationActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
