/*
 * Assigns a presenter taken from the provider to the activity's mPresenter field. injectMembers
 * has to run on an activity before it uses mPresenter, and each call takes a fresh get() from the
 * provider.
 */
package top.leve.datamap.ui.dbtable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataBaseTableEditActivity_MembersInjector
    implements MembersInjector<DataBaseTableEditActivity> {
  private final Provider<DataBaseTableEditActivityPresenter> mPresenterProvider;

  public DataBaseTableEditActivity_MembersInjector(
      Provider<DataBaseTableEditActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DataBaseTableEditActivity> create(
      Provider<DataBaseTableEditActivityPresenter> mPresenterProvider) {
    return new DataBaseTableEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DataBaseTableEditActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      DataBaseTableEditActivity instance, DataBaseTableEditActivityPresenter mPresenter) {
    // Writes the field directly, so mPresenter has to be visible from this package.
    instance.mPresenter = mPresenter;
  }
}
