/*
 * Builds DataCollectActivityPresenter instances for Dagger in two steps. get constructs the
 * presenter through newInstance with a model from modelProvider, then sets its mModel field again
 * through the members injector with a model from mModelProvider. The two providers are held
 * separately, so the field ends up holding whatever the second one returns.
 */
package top.leve.datamap.ui.datacollect;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataCollectActivityPresenter_Factory implements Factory<DataCollectActivityPresenter> {
  private final Provider<DataCollectActivityMVP.Model> modelProvider;

  private final Provider<DataCollectActivityMVP.Model> mModelProvider;

  public DataCollectActivityPresenter_Factory(
      Provider<DataCollectActivityMVP.Model> modelProvider,
      Provider<DataCollectActivityMVP.Model> mModelProvider) {
    this.modelProvider = modelProvider;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public DataCollectActivityPresenter get() {
    DataCollectActivityPresenter instance = newInstance(modelProvider.get());
    // This runs after newInstance, so it is the last write to mModel and replaces any value the
    // constructor may have set.
    DataCollectActivityPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    return instance;
  }

  public static DataCollectActivityPresenter_Factory create(
      Provider<DataCollectActivityMVP.Model> modelProvider,
      Provider<DataCollectActivityMVP.Model> mModelProvider) {
    return new DataCollectActivityPresenter_Factory(modelProvider, mModelProvider);
  }

  public static DataCollectActivityPresenter newInstance(DataCollectActivityMVP.Model model) {
    return new DataCollectActivityPresenter(model);
  }
}
