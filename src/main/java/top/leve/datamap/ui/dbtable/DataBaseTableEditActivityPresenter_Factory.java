/*
 * Dagger factory for the presenter. get() first builds the presenter with a model from
 * modelProvider, then has the members injector assign mModel again from mModelProvider, matching
 * the presenter's @Inject constructor and its @Inject field. If the two providers yield different
 * models, the field ends up holding the second.
 */
package top.leve.datamap.ui.dbtable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataBaseTableEditActivityPresenter_Factory
    implements Factory<DataBaseTableEditActivityPresenter> {
  private final Provider<DataBaseTableEditActivityMVP.Model> modelProvider;

  private final Provider<DataBaseTableEditActivityMVP.Model> mModelProvider;

  public DataBaseTableEditActivityPresenter_Factory(
      Provider<DataBaseTableEditActivityMVP.Model> modelProvider,
      Provider<DataBaseTableEditActivityMVP.Model> mModelProvider) {
    this.modelProvider = modelProvider;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public DataBaseTableEditActivityPresenter get() {
    DataBaseTableEditActivityPresenter instance = newInstance(modelProvider.get());
    DataBaseTableEditActivityPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    return instance;
  }

  public static DataBaseTableEditActivityPresenter_Factory create(
      Provider<DataBaseTableEditActivityMVP.Model> modelProvider,
      Provider<DataBaseTableEditActivityMVP.Model> mModelProvider) {
    return new DataBaseTableEditActivityPresenter_Factory(modelProvider, mModelProvider);
  }

  /**
   * Runs the constructor only, so mModel holds the constructor's model and no field injection
   * takes place.
   */
  public static DataBaseTableEditActivityPresenter newInstance(
      DataBaseTableEditActivityMVP.Model model) {
    return new DataBaseTableEditActivityPresenter(model);
  }
}
