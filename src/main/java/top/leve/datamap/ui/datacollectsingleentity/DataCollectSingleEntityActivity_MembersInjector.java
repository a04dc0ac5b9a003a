/*
 * Sets the mPresenter field of a DataCollectSingleEntityActivity from a presenter provider.
 * injectMembers fetches the presenter and passes it to the static injectMPresenter, which assigns
 * the package-visible field directly with no checks.
 */
package top.leve.datamap.ui.datacollectsingleentity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataCollectSingleEntityActivity_MembersInjector implements MembersInjector<DataCollectSingleEntityActivity> {
  private final Provider<DataCollectSingleEntityActivityPresenter> mPresenterProvider;

  public DataCollectSingleEntityActivity_MembersInjector(
      Provider<DataCollectSingleEntityActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DataCollectSingleEntityActivity> create(
      Provider<DataCollectSingleEntityActivityPresenter> mPresenterProvider) {
    return new DataCollectSingleEntityActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DataCollectSingleEntityActivity instance) {
    // One provider call is made per activity injected, so each activity gets whatever instance the
    // provider's scope yields.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DataCollectSingleEntityActivity instance,
      DataCollectSingleEntityActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
