/*
 * Creates presenter instances for dependency injection. get() builds a presenter through its
 * constructor with a model from the first provider. It then assigns the model field again from the
 * second provider through the members injector. Each get() call makes a new presenter and asks
 * each provider once.
 */
package top.leve.datamap.ui.dataentity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataEntityProfileActivityPresenter_Factory implements Factory<DataEntityProfileActivityPresenter> {
  private final Provider<DataEntityProfileActivityMVP.Model> modelProvider;

  private final Provider<DataEntityProfileActivityMVP.Model> mModelProvider;

  public DataEntityProfileActivityPresenter_Factory(
      Provider<DataEntityProfileActivityMVP.Model> modelProvider,
      Provider<DataEntityProfileActivityMVP.Model> mModelProvider) {
    this.modelProvider = modelProvider;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public DataEntityProfileActivityPresenter get() {
    DataEntityProfileActivityPresenter instance = newInstance(modelProvider.get());
    // This second assignment overwrites the constructor's model, so the presenter keeps whatever
    // mModelProvider returns.
    DataEntityProfileActivityPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    return instance;
  }

  public static DataEntityProfileActivityPresenter_Factory create(
      Provider<DataEntityProfileActivityMVP.Model> modelProvider,
      Provider<DataEntityProfileActivityMVP.Model> mModelProvider) {
    return new DataEntityProfileActivityPresenter_Factory(modelProvider, mModelProvider);
  }

  /**
   * Calls only the constructor, so a presenter built here gets no field injection.
   */
  public static DataEntityProfileActivityPresenter newInstance(
      DataEntityProfileActivityMVP.Model model) {
    return new DataEntityProfileActivityPresenter(model);
  }
}
