/*
 * Supplies the entity table plugin edit presenter to Dagger. Each get() asks the stored model
 * provider for a model and passes it to the module's presenter method. The static helper makes
 * that call directly and turns a null presenter into an immediate NullPointerException.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.ui.entitytableplugin.DataEntityTablePluginEditActivityMVP;

public 
final class DataEntityTablePluginEditActivityModule_ProvideDataEntityTablePluginEditActivityPresenterFactory implements Factory<DataEntityTablePluginEditActivityMVP.Presenter> {
  private final DataEntityTablePluginEditActivityModule module;

  private final Provider<DataEntityTablePluginEditActivityMVP.Model> modelProvider;

  public DataEntityTablePluginEditActivityModule_ProvideDataEntityTablePluginEditActivityPresenterFactory(
      DataEntityTablePluginEditActivityModule module,
      Provider<DataEntityTablePluginEditActivityMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DataEntityTablePluginEditActivityMVP.Presenter get() {
    // The model is obtained before the module is called, so the presenter receives whatever the
    // provider yields at that moment, not a cached one.
    return provideDataEntityTablePluginEditActivityPresenter(module, modelProvider.get());
  }

  public static DataEntityTablePluginEditActivityModule_ProvideDataEntityTablePluginEditActivityPresenterFactory create(
      DataEntityTablePluginEditActivityModule module,
      Provider<DataEntityTablePluginEditActivityMVP.Model> modelProvider) {
    // Stores references only; neither the module nor the provider is touched here.
    return new DataEntityTablePluginEditActivityModule_ProvideDataEntityTablePluginEditActivityPresenterFactory(module, modelProvider);
  }

  public static DataEntityTablePluginEditActivityMVP.Presenter provideDataEntityTablePluginEditActivityPresenter(
      DataEntityTablePluginEditActivityModule instance,
      DataEntityTablePluginEditActivityMVP.Model model) {
    // The message states the rule being enforced: a @Provides method not marked @Nullable must not
    // return null.
    return Preconditions.checkNotNull(
        instance.provideDataEntityTablePluginEditActivityPresenter(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
