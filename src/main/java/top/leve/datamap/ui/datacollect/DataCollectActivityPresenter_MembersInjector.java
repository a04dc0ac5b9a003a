/*
 * Assigns a DataCollectActivityPresenter's package-visible mModel field from a provider. It does
 * this either on an existing instance via injectMembers or directly via the static injectMModel,
 * which the presenter factory also calls.
 */
package top.leve.datamap.ui.datacollect;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataCollectActivityPresenter_MembersInjector implements MembersInjector<
    DataCollectActivityPresenter> {
  private final Provider<DataCollectActivityMVP.Model> mModelProvider;

  public DataCollectActivityPresenter_MembersInjector(
      Provider<DataCollectActivityMVP.Model> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  public static MembersInjector<DataCollectActivityPresenter> create(
      Provider<DataCollectActivityMVP.Model> mModelProvider) {
    return new DataCollectActivityPresenter_MembersInjector(mModelProvider);
  }

  @Override
  public void injectMembers(DataCollectActivityPresenter instance) {
    // The provider is asked again on every call, so whether presenters share a model depends on
    // the provider's scope.
    injectMModel(instance, mModelProvider.get());
  }

  public static void injectMModel(DataCollectActivityPresenter instance,
      DataCollectActivityMVP.Model mModel) {
    instance.mModel = mModel;
  }
}
