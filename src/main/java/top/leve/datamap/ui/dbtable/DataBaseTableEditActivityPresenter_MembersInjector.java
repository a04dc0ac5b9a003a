/*
 * Assigns the presenter's mModel field from a provider after construction. injectMembers asks the
 * provider on each call, and the static injectMModel is the same step the factory calls, so both
 * paths set the field in the same way.
 */
package top.leve.datamap.ui.dbtable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataBaseTableEditActivityPresenter_MembersInjector
    implements MembersInjector<DataBaseTableEditActivityPresenter> {
  private final Provider<DataBaseTableEditActivityMVP.Model> mModelProvider;

  public DataBaseTableEditActivityPresenter_MembersInjector(
      Provider<DataBaseTableEditActivityMVP.Model> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  public static MembersInjector<DataBaseTableEditActivityPresenter> create(
      Provider<DataBaseTableEditActivityMVP.Model> mModelProvider) {
    return new DataBaseTableEditActivityPresenter_MembersInjector(mModelProvider);
  }

  @Override
  public void injectMembers(DataBaseTableEditActivityPresenter instance) {
    injectMModel(instance, mModelProvider.get());
  }

  public static void injectMModel(
      DataBaseTableEditActivityPresenter instance, DataBaseTableEditActivityMVP.Model mModel) {
    // This direct write works only because mModel is public.
    instance.mModel = mModel;
  }
}
