/*
 * Supplies the single-entity data collection presenter to Dagger. Each get() asks the stored model
 * provider for a model and passes it to the module's presenter method. The static helper makes
 * that same call for a caller that already holds a model, and it rejects a null presenter. The
 * constructor and create() only store the module and the provider, so nothing is resolved until
 * get() runs.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.ui.datacollectsingleentity.DataCollectSingleEntityActivityMVP;

public final class DataCollectSingleEntityActivityModule_ProvideDataCollectSingleEntityPresenterFactory
    implements Factory<DataCollectSingleEntityActivityMVP.Presenter> {
  private final DataCollectSingleEntityActivityModule module;

  private final Provider<DataCollectSingleEntityActivityMVP.Model> modelProvider;

  public DataCollectSingleEntityActivityModule_ProvideDataCollectSingleEntityPresenterFactory(
      DataCollectSingleEntityActivityModule module,
      Provider<DataCollectSingleEntityActivityMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DataCollectSingleEntityActivityMVP.Presenter get() {
    // The model is resolved before the module method runs, so a failing model provider stops the
    // call before any presenter is built.
    return provideDataCollectSingleEntityPresenter(module, modelProvider.get());
  }

  public static DataCollectSingleEntityActivityModule_ProvideDataCollectSingleEntityPresenterFactory create(
      DataCollectSingleEntityActivityModule module,
      Provider<DataCollectSingleEntityActivityMVP.Model> modelProvider) {
    return new DataCollectSingleEntityActivityModule_ProvideDataCollectSingleEntityPresenterFactory(module, modelProvider);
  }

  public static DataCollectSingleEntityActivityMVP.Presenter provideDataCollectSingleEntityPresenter(
      DataCollectSingleEntityActivityModule instance,
      DataCollectSingleEntityActivityMVP.Model model) {
    // A null from the module method throws a NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        instance.provideDataCollectSingleEntityPresenter(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
