/*
 * Creates DataCollectSingleEntityActivityPresenter for Dagger. get builds it through newInstance
 * with a model from modelProvider, which the constructor stores in mModel, then calls the members
 * injector to set mModel once more from mModelProvider.
 */
package top.leve.datamap.ui.datacollectsingleentity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataCollectSingleEntityActivityPresenter_Factory implements Factory<DataCollectSingleEntityActivityPresenter> {
  private final Provider<DataCollectSingleEntityActivityMVP.Model> modelProvider;

  private final Provider<DataCollectSingleEntityActivityMVP.Model> mModelProvider;

  public DataCollectSingleEntityActivityPresenter_Factory(
      Provider<DataCollectSingleEntityActivityMVP.Model> modelProvider,
      Provider<DataCollectSingleEntityActivityMVP.Model> mModelProvider) {
    this.modelProvider = modelProvider;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public DataCollectSingleEntityActivityPresenter get() {
    DataCollectSingleEntityActivityPresenter instance = newInstance(modelProvider.get());
    // This second write wins. If the two providers return different objects, the presenter keeps
    // the one from mModelProvider, not the constructor argument.
    DataCollectSingleEntityActivityPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    return instance;
  }

  public static DataCollectSingleEntityActivityPresenter_Factory create(
      Provider<DataCollectSingleEntityActivityMVP.Model> modelProvider,
      Provider<DataCollectSingleEntityActivityMVP.Model> mModelProvider) {
    return new DataCollectSingleEntityActivityPresenter_Factory(modelProvider, mModelProvider);
  }

  public static DataCollectSingleEntityActivityPresenter newInstance(
      DataCollectSingleEntityActivityMVP.Model model) {
    return new DataCollectSingleEntityActivityPresenter(model);
  }
}
