/*
 * Sets a DataCollectActivity's mPresenter field. injectMembers pulls a presenter from the provider
 * and hands it to the static injectMPresenter, which writes the field directly. The activity
 * therefore has to be injected before anything reads mPresenter.
 */
package top.leve.datamap.ui.datacollect;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataCollectActivity_MembersInjector implements MembersInjector<DataCollectActivity> {
  private final Provider<DataCollectActivityPresenter> mPresenterProvider;

  public DataCollectActivity_MembersInjector(
      Provider<DataCollectActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DataCollectActivity> create(
      Provider<DataCollectActivityPresenter> mPresenterProvider) {
    return new DataCollectActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DataCollectActivity instance) {
    // A fresh provider call is made for every activity injected.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DataCollectActivity instance,
      DataCollectActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
