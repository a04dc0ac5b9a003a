/*
 * Exposes the module's presenter method as a Dagger Factory. get draws a model from modelProvider,
 * which in turn pulls four repositories, and passes it to the static helper. The helper calls the
 * module and rejects a null presenter.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.ui.datacollect.DataCollectActivityMVP;

public final class DataCollectActivityModule_ProvideDataCollectActivityPresenterFactory implements Factory<DataCollectActivityMVP.Presenter> {
  private final DataCollectActivityModule module;

  private final Provider<DataCollectActivityMVP.Model> modelProvider;

  public DataCollectActivityModule_ProvideDataCollectActivityPresenterFactory(
      DataCollectActivityModule module,
      Provider<DataCollectActivityMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DataCollectActivityMVP.Presenter get() {
    // One model is requested per get, so each presenter may receive its own model and its own
    // repositories.
    return provideDataCollectActivityPresenter(module, modelProvider.get());
  }

  public static DataCollectActivityModule_ProvideDataCollectActivityPresenterFactory create(
      DataCollectActivityModule module,
      Provider<DataCollectActivityMVP.Model> modelProvider) {
    return new DataCollectActivityModule_ProvideDataCollectActivityPresenterFactory(module, modelProvider);
  }

  public static DataCollectActivityMVP.Presenter provideDataCollectActivityPresenter(
      DataCollectActivityModule module,
      DataCollectActivityMVP.Model model) {
    // A null presenter fails here with a NullPointerException rather than later inside the
    // activity.
    return Preconditions.checkNotNull(
        module.provideDataCollectActivityPresenter(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
