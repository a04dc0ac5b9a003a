/*
 * Sets the model field of an already built DataHelperActivityPresenter, taking a fresh value from
 * the provider on each injectMembers call.
 */
package top.leve.datamap.ui.datahelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataHelperActivityPresenter_MembersInjector
    implements MembersInjector<DataHelperActivityPresenter> {
  private final Provider<DataHelperActivityMVP.Model> mModelProvider;

  public DataHelperActivityPresenter_MembersInjector(
      Provider<DataHelperActivityMVP.Model> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  public static MembersInjector<DataHelperActivityPresenter> create(
      Provider<DataHelperActivityMVP.Model> mModelProvider) {
    return new DataHelperActivityPresenter_MembersInjector(mModelProvider);
  }

  @Override
  public void injectMembers(DataHelperActivityPresenter instance) {
    injectMModel(instance, mModelProvider.get());
  }

  /**
   * The presenter factory calls this right after construction; it overwrites the constructor's
   * model without any null check.
   */
  public static void injectMModel(
      DataHelperActivityPresenter instance, DataHelperActivityMVP.Model mModel) {
    instance.mModel = mModel;
  }
}
