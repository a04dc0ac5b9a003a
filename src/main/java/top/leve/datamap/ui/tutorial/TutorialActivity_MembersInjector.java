package top.leve.datamap.ui.tutorial;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts a TutorialActivityPresenter from the provider into an existing TutorialActivity's
 * mPresenter field. injectMembers asks the provider on every call, so whether activities share one
 * presenter depends on that provider.
 */
public final class TutorialActivity_MembersInjector implements MembersInjector<TutorialActivity> {
  private final Provider<TutorialActivityPresenter> mPresenterProvider;

  public TutorialActivity_MembersInjector(
      Provider<TutorialActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TutorialActivity> create(
      Provider<TutorialActivityPresenter> mPresenterProvider) {
    return new TutorialActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TutorialActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TutorialActivity instance,
      TutorialActivityPresenter mPresenter) {
    // Assigns the field directly, so mPresenter must be visible within this package.
    instance.mPresenter = mPresenter;
  }
}
