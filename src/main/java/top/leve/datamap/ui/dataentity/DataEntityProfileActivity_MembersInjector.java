/*
 * Fills an activity's presenter field. injectMembers asks the provider once per call, and the
 * static injectMPresenter assigns a presenter the caller already holds. The activity's mPresenter
 * is only set once one of these has run.
 */
package top.leve.datamap.ui.dataentity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataEntityProfileActivity_MembersInjector implements MembersInjector<DataEntityProfileActivity> {
  private final Provider<DataEntityProfileActivityPresenter> mPresenterProvider;

  public DataEntityProfileActivity_MembersInjector(
      Provider<DataEntityProfileActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DataEntityProfileActivity> create(
      Provider<DataEntityProfileActivityPresenter> mPresenterProvider) {
    return new DataEntityProfileActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DataEntityProfileActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DataEntityProfileActivity instance,
      DataEntityProfileActivityPresenter mPresenter) {
    // A direct field write, so mPresenter must stay visible within this package.
    instance.mPresenter = mPresenter;
  }
}
