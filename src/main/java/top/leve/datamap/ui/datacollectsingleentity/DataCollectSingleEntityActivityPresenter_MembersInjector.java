/*
 * Writes the Model into a DataCollectSingleEntityActivityPresenter's mModel field. It does so
 * either per instance through injectMembers or through the static injectMModel that the presenter
 * factory calls right after construction. The field has package access, so the setter must sit in
 * the presenter's own package to reach it.
 */
package top.leve.datamap.ui.datacollectsingleentity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataCollectSingleEntityActivityPresenter_MembersInjector implements MembersInjector<DataCollectSingleEntityActivityPresenter> {
  private final Provider<DataCollectSingleEntityActivityMVP.Model> mModelProvider;

  public DataCollectSingleEntityActivityPresenter_MembersInjector(
      Provider<DataCollectSingleEntityActivityMVP.Model> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  public static MembersInjector<DataCollectSingleEntityActivityPresenter> create(
      Provider<DataCollectSingleEntityActivityMVP.Model> mModelProvider) {
    return new DataCollectSingleEntityActivityPresenter_MembersInjector(mModelProvider);
  }

  @Override
  public void injectMembers(DataCollectSingleEntityActivityPresenter instance) {
    // Pulls a new value from the provider for each instance injected.
    injectMModel(instance, mModelProvider.get());
  }

  public static void injectMModel(DataCollectSingleEntityActivityPresenter instance,
      DataCollectSingleEntityActivityMVP.Model mModel) {
    instance.mModel = mModel;
  }
}
