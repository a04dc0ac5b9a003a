/*
 * Supplies DataHelperActivityPresenter instances by constructing with one model provider and then
 * reassigning the model field from a second provider. Nothing is fetched until get(), which
 * queries both providers each time.
 */
package top.leve.datamap.ui.datahelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataHelperActivityPresenter_Factory
    implements Factory<DataHelperActivityPresenter> {
  private final Provider<DataHelperActivityMVP.Model> modelProvider;

  private final Provider<DataHelperActivityMVP.Model> mModelProvider;

  public DataHelperActivityPresenter_Factory(
      Provider<DataHelperActivityMVP.Model> modelProvider,
      Provider<DataHelperActivityMVP.Model> mModelProvider) {
    this.modelProvider = modelProvider;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public DataHelperActivityPresenter get() {
    // The constructor receives the first provider's model, but the following field injection
    // replaces it, so the presenter ends up using the second provider's model.
    DataHelperActivityPresenter instance = newInstance(modelProvider.get());
    DataHelperActivityPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    return instance;
  }

  public static DataHelperActivityPresenter_Factory create(
      Provider<DataHelperActivityMVP.Model> modelProvider,
      Provider<DataHelperActivityMVP.Model> mModelProvider) {
    return new DataHelperActivityPresenter_Factory(modelProvider, mModelProvider);
  }

  public static DataHelperActivityPresenter newInstance(DataHelperActivityMVP.Model model) {
    return new DataHelperActivityPresenter(model);
  }
}
