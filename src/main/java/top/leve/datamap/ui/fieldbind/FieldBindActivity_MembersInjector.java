/*
 * Fills the activity's mPresenter field for Dagger member injection. The presenter Provider is
 * kept from construction, and each injectMembers call takes one presenter from it and assigns it
 * through injectMPresenter.
 */
package top.leve.datamap.ui.fieldbind;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FieldBindActivity_MembersInjector implements MembersInjector<FieldBindActivity> {
  private final Provider<FieldBindActivityPresenter> mPresenterProvider;

  public FieldBindActivity_MembersInjector(
      Provider<FieldBindActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FieldBindActivity> create(
      Provider<FieldBindActivityPresenter> mPresenterProvider) {
    return new FieldBindActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FieldBindActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FieldBindActivity instance,
      FieldBindActivityPresenter mPresenter) {
    // Direct assignment, so mPresenter must stay non-private and reachable from this package.
    instance.mPresenter = mPresenter;
  }
}
