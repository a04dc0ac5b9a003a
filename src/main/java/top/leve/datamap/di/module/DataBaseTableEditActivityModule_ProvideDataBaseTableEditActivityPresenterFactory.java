/*
 * Adapts the module's presenter method to Dagger's Factory interface. get asks modelProvider for a
 * model and passes it to the static helper, which calls the module and rejects null. create and
 * the helper let wiring code build the factory or a presenter directly.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.ui.dbtable.DataBaseTableEditActivityMVP;

public final class DataBaseTableEditActivityModule_ProvideDataBaseTableEditActivityPresenterFactory implements Factory<DataBaseTableEditActivityMVP.Presenter> {
  private final DataBaseTableEditActivityModule module;

  private final Provider<DataBaseTableEditActivityMVP.Model> modelProvider;

  public DataBaseTableEditActivityModule_ProvideDataBaseTableEditActivityPresenterFactory(
      DataBaseTableEditActivityModule module,
      Provider<DataBaseTableEditActivityMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DataBaseTableEditActivityMVP.Presenter get() {
    // The model is fetched on every get, so repeated calls may build presenters over different
    // models.
    return provideDataBaseTableEditActivityPresenter(module, modelProvider.get());
  }

  public static DataBaseTableEditActivityModule_ProvideDataBaseTableEditActivityPresenterFactory create(
      DataBaseTableEditActivityModule module,
      Provider<DataBaseTableEditActivityMVP.Model> modelProvider) {
    return new DataBaseTableEditActivityModule_ProvideDataBaseTableEditActivityPresenterFactory(module, modelProvider);
  }

  public static DataBaseTableEditActivityMVP.Presenter provideDataBaseTableEditActivityPresenter(
      DataBaseTableEditActivityModule module,
      DataBaseTableEditActivityMVP.Model model) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideDataBaseTableEditActivityPresenter(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
